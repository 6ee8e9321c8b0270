/*
 * Checks one launch of MainActivity: home in the container, the banner ad's unit id, the push
 * topic subscriptions and the notification channel. It also covers tab switching through the
 * bottom bar and checks that a second launch subscribes to nothing.
 */
package com.quadetec.daily5questions;

import static com.quadetec.daily5questions.TestSupport.app;
import static com.quadetec.daily5questions.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quadetec.daily5questions.ui.aboutus.AboutusFragment;
import com.quadetec.daily5questions.ui.favorite.FavoriteFragment;
import com.quadetec.daily5questions.ui.home.HomeFragment;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The main screen: tabs, banner, push topics and the notification channel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithBannerTopicsAndChannelAndSwitchesTabs() {
        // The subscribed topic set is cleared first so only this launch's subscriptions count.
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        topics.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        FrameLayout banner = main.findViewById(R.id.adContainerView);
        assertEquals(main.getString(R.string.ad_banner_id), ((AdView) banner.getChildAt(0)).getAdUnitId());

        String topic = main.getString(R.string.topic_firebase_msg);
        // A first launch subscribes to the base topic and to the base topic with "1" appended, and
        // records the latter under "fcmtopic".
        assertEquals(new HashSet<>(Arrays.asList(topic, topic + "1")), topics);
        MyPersonalData data = new MyPersonalData(app());
        assertEquals(topic + "1", data.readSharedPref("fcmtopic"));

        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(main.getString(R.string.default_notification_channel_id)));
        // The channel's flag is stored under "channelcreated1".
        assertEquals("yes", data.readSharedPref("channelcreated1"));

        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Each tab puts a new fragment of its type in the container; the idle is needed because
        // the fragment commit is applied later.
        nav.setSelectedItemId(R.id.navigation_favorite);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavoriteFragment);
        nav.setSelectedItemId(R.id.navigation_more);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutusFragment);
        nav.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        // A second launch, with the topic already recorded, must not subscribe again.
        topics.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("subscribed again", topics.isEmpty());
    }
}
