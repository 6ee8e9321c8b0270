/*
 * Checks the home tab of MainActivity. It lists only the stored questions dated with the shown
 * day, numbered from 1 with answers hidden. The previous, next and today buttons restart
 * MainActivity with a "dated" extra one day off, or without one. It also checks that a missing or
 * day-old list shows only the progress bar, and that a card reveals its answer, shares it and
 * toggles its bookmark in the "savedquestions" preference.
 */
package com.quadetec.daily5questions;

import static com.quadetec.daily5questions.TestSupport.app;
import static com.quadetec.daily5questions.TestSupport.idle;
import static com.quadetec.daily5questions.TestSupport.question;
import static com.quadetec.daily5questions.TestSupport.sharedText;
import static com.quadetec.daily5questions.TestSupport.storeQuestions;
import static com.quadetec.daily5questions.TestSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The home tab (questions of a day, previous / next / today) and its question cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A fixed day that is not today. */
    private final String day = today().equals("15-Jun") ? "15-Jul" : "15-Jun";

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Cards are read with getChildAt, so every expected card must be laid out; the number shown on
     * a card starts at 1.
     */
    private static void assertCards(MainActivity main, String... questions) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(questions.length, list.getAdapter().getItemCount());
        for (int i = 0; i < questions.length; i++) {
            View card = list.getChildAt(i);
            assertEquals(String.valueOf(i + 1), text(card, R.id.quno));
            assertEquals(questions[i], text(card, R.id.question_tv));
            assertEquals(View.GONE, card.findViewById(R.id.answer_tv).getVisibility());
        }
    }

    /**
     * Day buttons start a new MainActivity; its "dated" extra, null when absent, is returned for
     * comparison.
     */
    private static String datedOfNextStart(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("dated");
    }

    @Test
    public void showsTheQuestionsOfADayAndMovesBetweenDays() {
        // Q1 and Q3 are dated today and Q2 the other day, so today's list shows Q1 and Q3 in
        // stored order.
        storeQuestions(Arrays.asList(question("101", "Q1", "A1", today()), question("102", "Q2", "A2", day),
                question("103", "Q3", "A3", today())), 60);
        MainActivity main = start(new Intent(app(), MainActivity.class));
        assertEquals(today(), text(main.findViewById(R.id.headerdate), R.id.textView));
        assertCards(main, "Q1", "Q3");
        // On today the next and today buttons are hidden; on another day both show.
        assertEquals(View.GONE, main.findViewById(R.id.buttonnext).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.buttonreset).getVisibility());
        main.findViewById(R.id.buttonpre).performClick();
        assertFalse(today().equals(datedOfNextStart(main)));

        MainActivity other = start(new Intent(app(), MainActivity.class).putExtra("dated", day));
        assertCards(other, "Q2");
        assertEquals(View.VISIBLE, other.findViewById(R.id.buttonnext).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.buttonreset).getVisibility());
        other.findViewById(R.id.buttonpre).performClick();
        // day is always the 15th of a month, so previous gives the 14th and next the 16th with the
        // same month part, both valid dates.
        assertEquals("14" + day.substring(2), datedOfNextStart(other));
        other.findViewById(R.id.buttonnext).performClick();
        assertEquals("16" + day.substring(2), datedOfNextStart(other));
        other.findViewById(R.id.buttonreset).performClick();
        // The today button restarts without a "dated" extra.
        assertNull(datedOfNextStart(other));
    }

    @Test
    public void listOlderThanADayOrNoneShowsOnlyTheProgressBar() {
        // The first run has nothing stored. The second run sees the list stored at the end of the
        // first, dated one day and a minute back (86400 + 60 seconds). Both runs must show the
        // progress bar and no adapter.
        for (int run = 0; run < 2; run++) {
            MainActivity main = start(new Intent(app(), MainActivity.class));
            assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar).getVisibility());
            assertNull(((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter());
            storeQuestions(Collections.singletonList(question("101", "Q1", "A1", today())), 86400 + 60);
        }
    }

    @Test
    public void cardRevealsSharesAndBookmarks() {
        storeQuestions(Collections.singletonList(question("101", "Q1", "A1", today())), 60);
        MyPersonalData data = new MyPersonalData(app());
        // Saved ids are kept space-separated, so " 101" marks question 101 as bookmarked.
        data.storeSharedPref("savedquestions", " 101");
        MainActivity main = start(new Intent(app(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        View card = list.getChildAt(0);
        // The share button stays hidden until the answer button reveals the answer.
        assertEquals(View.GONE, card.findViewById(R.id.share).getVisibility());
        card.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.answer_tv).getVisibility());
        assertEquals("A1", text(card, R.id.answer_tv));

        card.findViewById(R.id.share).performClick();
        assertTrue(sharedText(main).startsWith("Qu. Q1\nAns. A1"));

        ImageButton bookmark = card.findViewById(R.id.bookmark);
        // ic_bookmark_b marks a saved question and ic_bookmark_a an unsaved one; each tap toggles
        // 101 in the preference and swaps the icon.
        assertEquals(R.drawable.ic_bookmark_b, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        bookmark.performClick();
        assertFalse(Arrays.asList(data.readSharedPref("savedquestions").split(" ")).contains("101"));
        // Bound again, as when scrolled away and back, the card still shows the removal.
        list.getAdapter().notifyItemChanged(0);
        idle();
        // After notifyItemChanged the card may be bound to a new view, so the button is looked up
        // again.
        bookmark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmark);
        assertEquals(R.drawable.ic_bookmark_a, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        bookmark.performClick();
        assertTrue(Arrays.asList(data.readSharedPref("savedquestions").split(" ")).contains("101"));
        assertEquals(R.drawable.ic_bookmark_b, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
    }
}
