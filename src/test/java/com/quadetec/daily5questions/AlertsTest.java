/*
 * Checks the alert list and alert detail screens over alerts written to the database through the
 * messaging service's saveAlert. Helpers read the alerts table directly for row counts and read
 * status, open screens through Robolectric, and find list rows by title. Each test saves its
 * alerts first, then drives clicks and dialogs and checks started intents, toasts and view
 * visibility.
 */
package com.quadetec.daily5questions;

import static com.quadetec.daily5questions.TestSupport.app;
import static com.quadetec.daily5questions.TestSupport.idle;
import static com.quadetec.daily5questions.TestSupport.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quadetec.daily5questions.ui.alerts.AlertActivity;
import com.quadetec.daily5questions.ui.alerts.AlertListActivity;
import com.quadetec.daily5questions.ui.utils.MyFirebaseMessagingService;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.SqliteHelperClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The alert list and the alert detail, over alerts stored as push messages store them. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    /**
     * Alerts get ids in save order, so the first saved is _id 1 and the second _id 2, which the
     * tests rely on.
     */
    private static void saveAlert(String title, String message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().saveAlert(title, message);
    }

    /**
     * Status is read as text: "0" for a saved, unread alert and "1" once its detail has been
     * opened.
     */
    private static String status(int id) {
        return DatabaseUtils.stringForQuery(new SqliteHelperClass(app()).getReadableDatabase(),
                "SELECT status FROM alerts WHERE _id = ?", new String[] {String.valueOf(id)});
    }

    private static long alertCount() {
        return DatabaseUtils.queryNumEntries(new SqliteHelperClass(app()).getReadableDatabase(), "alerts");
    }

    private static AlertListActivity openList() {
        AlertListActivity list = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        idle();
        return list;
    }

    /** The row of the list whose title is this. */
    private static View row(AlertListActivity list, String title) {
        // Only rows currently laid out as children are searched, so a title whose row is not on
        // screen fails with an AssertionError naming it.
        ListView rows = list.findViewById(R.id.listView1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title_text)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the detail with the extras the list hands on, and more. */
    private static AlertActivity openAlert(int id, String title, String message, String... extras) {
        // The date is a fixed value so the detail can be checked to show the extra exactly as
        // given.
        Intent intent = new Intent(app(), AlertActivity.class).putExtra("_id", id).putExtra("title", title)
                .putExtra("message", message).putExtra("dated", "17-12-2026");
        // Extras come as key, value pairs; an odd count would throw at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
    }

    /**
     * Clicks the given button, such as DialogInterface.BUTTON_POSITIVE, of the most recently shown
     * dialog.
     */
    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void listShowsRowsMarksUnreadOnesAndOpensAnAlert() {
        saveAlert("First", "Hello");
        saveAlert("Second", "World");
        // Opening alert 2 marks it read, so in the list only the row of First keeps its newtext
        // marker visible.
        openAlert(2, "Second", "World");
        assertEquals("1", status(2));

        AlertListActivity list = openList();
        // nullbox is the empty-list view; it hides once any alert exists.
        assertEquals(View.GONE, list.findViewById(R.id.nullbox).getVisibility());
        assertEquals(2, ((ListView) list.findViewById(R.id.listView1)).getCount());
        assertEquals(View.VISIBLE, row(list, "First").findViewById(R.id.newtext).getVisibility());
        assertEquals(View.GONE, row(list, "Second").findViewById(R.id.newtext).getVisibility());

        // A row tap hands the alert's title, message, _id and the date it was saved, today as
        // dd-MM-yyyy, to AlertActivity.
        row(list, "First").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("First", open.getStringExtra("title"));
        assertEquals("Hello", open.getStringExtra("message"));
        assertEquals(1, open.getIntExtra("_id", 0));
        assertEquals(new MyPersonalData(app()).todayDate("dd-MM-yyyy"),
                open.getStringExtra("dated"));

        // Sharing from a row puts the title and the message on separate lines at the start of the
        // text.
        row(list, "First").findViewById(R.id.share_alert).performClick();
        assertTrue(sharedText(list).startsWith("First\nHello\n"));
    }

    @Test
    public void noAlertsShowsTheEmptyBox() {
        assertEquals(View.VISIBLE, openList().findViewById(R.id.nullbox).getVisibility());
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheAlert() {
        saveAlert("First", "Hello");
        AlertListActivity list = openList();
        // Both the delete button and a long press on the alert ask for confirmation. Cancel keeps
        // the row, while OK deletes it, shows a toast and restarts the list.
        row(list, "First").findViewById(R.id.delb).performClick();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, alertCount());

        row(list, "First").findViewById(R.id.fullalert).performLongClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, alertCount());
        assertEquals("DELETED", ShadowToast.getTextOfLatestToast());
        assertEquals(AlertListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheAlertMarksItReadSharesAndCloses() {
        // The title keeps its HTML in storage but shows as plain text, and the web address in the
        // message becomes a URLSpan.
        saveAlert("<b>News</b>", "See https://example.com today");
        AlertActivity alert = openAlert(1, "<b>News</b>", "See https://example.com today");
        assertEquals("News", ((TextView) alert.findViewById(R.id.title_text)).getText().toString());
        TextView detail = alert.findViewById(R.id.detail_text);
        URLSpan[] links = ((Spanned) detail.getText()).getSpans(0, detail.length(), URLSpan.class);
        assertEquals("https://example.com", links[0].getURL());
        assertEquals("17-12-2026", ((TextView) alert.findViewById(R.id.dated)).getText().toString());
        // Without a link extra the link text stays hidden.
        assertEquals(View.GONE, alert.findViewById(R.id.linktext).getVisibility());
        assertEquals("1", status(1));

        View share = alert.findViewById(R.id.share);
        share.performClick();
        String text = sharedText(alert);
        assertTrue(text.startsWith("See https://example.com today"));
        // The absent link extra must not show up as the word null in the shared text.
        assertFalse(text, text.contains("null"));
        String appName = alert.getString(R.string.app_name);
        assertTrue(text.contains(appName + " "));

        // With a link extra, the shared text has the app name followed directly by the link and
        // then a space, instead of the app name and a space alone.
        AlertActivity linked = openAlert(1, "News", "Text", "link", "https://example.org/page");
        linked.findViewById(R.id.share).performClick();
        assertTrue(sharedText(linked).contains(appName + "https://example.org/page "));

        // The OK button is taken as the second child of the share button's parent; clicking it
        // finishes the activity.
        View ok = ((ViewGroup) share.getParent()).getChildAt(1);
        assertEquals(alert.getString(R.string.ok), ((TextView) ok).getText().toString());
        ok.performClick();
        assertTrue(alert.isFinishing());
    }

    @Test
    public void linkOpensWhenOnlineOnly() {
        // A link extra makes the link text visible, and tapping it while online starts ACTION_VIEW
        // on that address.
        AlertActivity online = openAlert(1, "News", "Text", "link", "https://example.org/page");
        assertEquals(View.VISIBLE, online.findViewById(R.id.linktext).getVisibility());
        online.findViewById(R.id.linktext).performClick();
        Intent view = shadowOf(online).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());

        // Reporting no active default network makes the next tap take the offline path.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        AlertActivity offline = openAlert(1, "News", "Text", "link", "https://example.org/page");
        offline.findViewById(R.id.linktext).performClick();
        assertEquals("Internet not available!", ShadowToast.getTextOfLatestToast());
    }
}
