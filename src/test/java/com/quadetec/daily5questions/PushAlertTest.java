/*
 * Checks what MyFirebaseMessagingService does with a push message built from key/value pairs. The
 * alert is stored with its raw title and message, today's date and unread status, and a
 * notification on the default channel opens the alert list. Sound depends on the "notisound"
 * preference, and empty messages are still stored and shown. An "imglink" holds the notification
 * back until the picture has loaded or failed.
 */
package com.quadetec.daily5questions;

import static com.quadetec.daily5questions.TestSupport.app;
import static com.quadetec.daily5questions.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.quadetec.daily5questions.ui.alerts.AlertListActivity;
import com.quadetec.daily5questions.ui.utils.MyFirebaseMessagingService;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.SqliteHelperClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A push message handed to MyFirebaseMessagingService, as the push service does. */
@RunWith(RobolectricTestRunner.class)
public class PushAlertTest {

    /**
     * Keys and values alternate; an odd count would throw at keysAndValues[i + 1].
     */
    private static void deliver(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Fails unless the alerts table holds exactly one row, and returns its columns in select
     * order.
     */
    private static String[] storedAlert() {
        try (Cursor row = new SqliteHelperClass(app()).getReadableDatabase()
                .rawQuery("SELECT title, message, dated, status FROM alerts", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            return new String[] {row.getString(0), row.getString(1), row.getString(2), row.getString(3)};
        }
    }

    @Test
    public void messageIsStoredAndNotifiedAndOpensTheAlertList() throws Exception {
        deliver("title", "<b>Hello</b>", "message", "Read <i>this</i>&nbsp;now");
        String today = new MyPersonalData(app()).todayDate("dd-MM-yyyy");
        // Title and message are stored with their HTML untouched, and status "0" means unread.
        assertEquals(String.join("|", "<b>Hello</b>", "Read <i>this</i>&nbsp;now", today, "0"), String.join("|", storedAlert()));

        Notification notification = notifications().get(0);
        assertEquals(app().getString(R.string.default_notification_channel_id), notification.getChannelId());
        // The notification shows the text without tags: "Read <i>this</i>&nbsp;now" is expected as
        // "Read  this  now", with two spaces on each side of "this".
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().trim());
        assertEquals("Read  this  now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().trim());
        deliver("title", "Second", "message", "M");
        // Each of two notifications posted before a tap still opens the alert list.
        for (Notification posted : Arrays.asList(notification, notifications().get(notifications().size() - 1))) {
            posted.contentIntent.send();
            assertEquals(AlertListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void notificationIsSilentUnlessNotisoundIsOn() {
        deliver("title", "T", "message", "M");
        // By default the notification is grouped and alerts only for the group summary, which
        // keeps it silent; with notisound on it alerts for all.
        assertEquals(Notification.GROUP_ALERT_SUMMARY, notifications().get(0).getGroupAlertBehavior());
        assertNotNull(notifications().get(0).getGroup());
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("notisound", true).commit();
        // Clearing the first notification makes get(0) the second one.
        app().getSystemService(NotificationManager.class).cancelAll();
        deliver("title", "T", "message", "M");
        assertEquals(Notification.GROUP_ALERT_ALL, notifications().get(0).getGroupAlertBehavior());
    }

    @Test
    public void messageWithoutTitleOrMessageIsStoredEmpty() {
        // With neither key present, title and message are stored as empty strings and one
        // notification is still posted.
        deliver();
        assertEquals("", storedAlert()[0]);
        assertEquals("", storedAlert()[1]);
        assertEquals(1, notifications().size());
    }

    @Test
    public void imageLinkPostsTheNotificationWithThePictureOrWithoutItIfItFails() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // a1.png from the app resources is served as the picture.
            Buffer png = new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/a1.png")));
            server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png));
            deliver("title", "T", "message", "M", "imglink", server.url("/picture.png").toString());
            // With an image link nothing is posted right away; the notification comes once the
            // download ends.
            assertTrue(notifications().isEmpty());
            idleUntil(() -> !notifications().isEmpty());
            Bitmap picture = (Bitmap) notifications().get(0).extras.get(Notification.EXTRA_PICTURE);
            assertNotNull(picture);
            // The test expects the attached picture to be 96 pixels wide.
            assertEquals(96, picture.getWidth());

            server.enqueue(new MockResponse().setResponseCode(404));
            app().getSystemService(NotificationManager.class).cancelAll();
            // A 404 for the picture still posts the notification, only without EXTRA_PICTURE.
            deliver("title", "T", "message", "M", "imglink", server.url("/missing.png").toString());
            idleUntil(() -> !notifications().isEmpty());
            assertNull(notifications().get(0).extras.get(Notification.EXTRA_PICTURE));
        }
    }
}
