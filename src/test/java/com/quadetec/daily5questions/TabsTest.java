/*
 * Drives MainActivity's bottom-navigation tabs under Robolectric, after seeding the question list
 * and saved ids through TestSupport and MyPersonalData the same way the app stores them. Each test
 * opens a fresh activity on one tab through openTab, then reads and clicks its views. Intents the
 * clicks start are taken from the activity's shadow one at a time, in the order they were started.
 */
package com.quadetec.daily5questions;

import static com.quadetec.daily5questions.TestSupport.app;
import static com.quadetec.daily5questions.TestSupport.idle;
import static com.quadetec.daily5questions.TestSupport.question;
import static com.quadetec.daily5questions.TestSupport.showsText;
import static com.quadetec.daily5questions.TestSupport.storeQuestions;
import static com.quadetec.daily5questions.TestSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadetec.daily5questions.ui.alerts.AlertListActivity;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The favourites and "more" tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Writes and reads the app's shared preferences, so the saved-id list that the favourites tab
     * reads can be seeded and checked.
     */
    private final MyPersonalData data = new MyPersonalData(app());

    /**
     * setup() takes the activity through create, start and resume, and the tab is chosen only
     * after that. idle() then runs what the selection posted to the main looper, so the tab's
     * views exist when the caller looks them up.
     */
    private static MainActivity openTab(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
        return main;
    }

    @Test
    public void favouritesListsSavedQuestionsAndUnsavesThem() {
        storeQuestions(Arrays.asList(question("101", "Q1", "A1", today()), question("102", "Q2", "A2", today())), 60);
        // Saved ids form a space-separated string, which is why the check after the unsave splits
        // on spaces. Only 101 is saved, so of the two stored questions only Q1 is listed.
        data.storeSharedPref("savedquestions", " 101");
        MainActivity main = openTab(R.id.navigation_favorite);
        assertEquals(main.getString(R.string.favqu), ((TextView) main.findViewById(R.id.textView)).getText().toString());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("Q1", ((TextView) card.findViewById(R.id.question_tv)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.answer_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nodatabox).getVisibility());

        card.findViewById(R.id.bookmark).performClick();
        // The count drops at once on the click. The empty box and the Deleted text are looked for
        // only after idle(), once queued main-looper work has run.
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(Arrays.asList(data.readSharedPref("savedquestions").split(" ")).contains("101"));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodatabox).getVisibility());
        assertTrue(showsText(main.getWindow().getDecorView(), "Deleted"));
    }

    @Test
    public void favouritesWithNoneSavedShowsTheEmptyBox() {
        storeQuestions(Arrays.asList(question("101", "Q1", "A1", today())), 60);
        MainActivity main = openTab(R.id.navigation_favorite);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nodatabox).getVisibility());
    }

    @Test
    public void moreListsAppsAndOpensStorePagesAndAlerts() {
        MainActivity main = openTab(R.id.navigation_more);
        RecyclerView apps = main.findViewById(R.id.recycler_view);
        assertEquals(12, apps.getAdapter().getItemCount());
        // RecyclerView binds only the rows it lays out. Position 4 is scrolled to and laid out by
        // idle() first, because otherwise findViewHolderForAdapterPosition would return null.
        apps.scrollToPosition(4);
        idle();
        View app = apps.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Science World", ((TextView) app.findViewById(R.id.appname)).getText().toString());
        ImageView icon = app.findViewById(R.id.imageView);
        // The cast fails unless the icon holds a bitmap drawable.
        assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());

        icon.performClick();
        assertEquals("market://details?id=com.gktalk.science_world", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.moreapps).performClick();
        assertEquals("market://search?q=pub:example_publisher", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.fab).performClick();
        assertEquals(AlertListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
