/*
 * Checks the Splash launch and the fetch of the question list against a MockWebServer, whose
 * address reaches ApiClient through the "api.base.url" system property. Offline, Splash stays put.
 * With no list it starts MyService and opens MainActivity only after the service's broadcast; with
 * a day-old list it refreshes while opening MainActivity; with a fresh list it opens it at once. A
 * fetched list lands in the "qusaved1" preference with "updatetime" set, while a failed or empty
 * answer leaves both unchanged.
 */
package com.quadetec.daily5questions;

import static com.quadetec.daily5questions.TestSupport.app;
import static com.quadetec.daily5questions.TestSupport.idleFor;
import static com.quadetec.daily5questions.TestSupport.idleUntil;
import static com.quadetec.daily5questions.TestSupport.question;
import static com.quadetec.daily5questions.TestSupport.showsText;
import static com.quadetec.daily5questions.TestSupport.storeQuestions;
import static com.quadetec.daily5questions.TestSupport.today;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadetec.daily5questions.ui.home.QuestionModel;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.MyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Launch (Splash) and fetching the question list (MyService, HomeViewModel, ApiClient). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final MockWebServer server = new MockWebServer();
    private final List<QuestionModel> questions = Collections.singletonList(question("101", "Q?", "A", today()));
    private MyPersonalData data;

    /**
     * The property is read each time ApiClient builds a client, so it must be set before the
     * service runs. server.url("/") ends in a slash, as Retrofit requires of a base URL.
     */
    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        data = new MyPersonalData(app());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests fall back to the default base URL.
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    private List<QuestionModel> stored() {
        return data.getSavedQuestionModelDatafromPref(app(), "qusaved1");
    }

    private void assertMainOpenedBy(Splash splash) {
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchOnlineFetchesStoresAndOpensMain() throws Exception {
        server.enqueue(new MockResponse().setBody(new Gson().toJson(questions)));
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertEquals(app().getString(R.string.loaddata), ((TextView) splash.findViewById(R.id.textView2)).getText().toString());

        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, which sends the
        // request.
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        assertEquals("/questions_api.php", server.takeRequest(5, SECONDS).getPath());
        // The response callback is posted to the main looper, so the test idles until the list is
        // stored.
        idleUntil(() -> stored() != null);
        assertEquals(questions.get(0).getQu(), stored().get(0).getQu());
        // updatetime holds the fetch time on the same clock as currentTimeStamp; a gap under 5
        // means it was just set.
        assertTrue(data.currentTimeStamp() - data.findPrefs().getLong("updatetime", 0) < 5);

        // Main stays closed until both the broadcast and the splash delay have run.
        assertNull(shadowOf(app()).getNextStartedActivity());
        idleFor(1000); // MyService's "data_action" broadcast
        idleFor(500);  // the splash's delay
        assertMainOpenedBy(splash);
    }

    @Test
    public void firstLaunchOfflineStaysOnSplash() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Two seconds give any delayed start time to happen before checking that none did.
        idleFor(2000);
        assertTrue(showsText(splash.getWindow().getDecorView(), "Check Internet Connectivity."));
        assertNull(shadowOf(app()).getNextStartedService());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Snackbars queue in a static manager that outlives the test, so this one is let time out.
        idleFor(4000);
    }

    @Test
    public void listOlderThanADayIsRefreshedWhileMainOpens() {
        storeQuestions(questions, 86400 + 60);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // A stale list shows the congrats text and starts a refresh, yet main still opens after
        // the usual delay.
        assertEquals(app().getString(R.string.congrats), ((TextView) splash.findViewById(R.id.textView2)).getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        idleFor(500);
        assertMainOpenedBy(splash);
    }

    @Test
    public void listYoungerThanADayOpensMainWithoutFetching() {
        storeQuestions(questions, 60);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idleFor(500);
        assertNull(shadowOf(app()).getNextStartedService());
        assertMainOpenedBy(splash);
    }

    @Test
    public void errorOrEmptyAnswerKeepsTheStoredList() throws Exception {
        // The first run gets the 500 answer and the second the "[]" body, in queue order.
        storeQuestions(questions, 100);
        long updated = data.findPrefs().getLong("updatetime", 0);
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("[]"));
        for (int i = 0; i < 2; i++) {
            Robolectric.buildService(MyService.class).create().startCommand(0, 1);
            server.takeRequest(5, SECONDS);
            // Idling and sleeping in turns lets the network thread finish and its callback, posted
            // to the main looper, run.
            for (int step = 0; step < 25; step++) {
                idleFor(100);
                Thread.sleep(20);
            }
            assertEquals(questions.get(0).getQu(), stored().get(0).getQu());
            // Neither answer may replace the list or change updatetime.
            assertEquals(updated, data.findPrefs().getLong("updatetime", 0));
        }
    }
}
