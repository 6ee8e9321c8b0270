/*
 * Builds the main screen. It inflates the layout, shows the banner, subscribes to push topics and
 * creates the notification channel once. It then swaps a fresh fragment into the container for
 * each bottom-navigation tab, starting on home.
 */
package com.quadetec.daily5questions;

import android.app.NotificationManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.quadetec.daily5questions.databinding.ActivityMainBinding;
import com.quadetec.daily5questions.ui.aboutus.AboutusFragment;
import com.quadetec.daily5questions.ui.favorite.FavoriteFragment;
import com.quadetec.daily5questions.ui.home.HomeFragment;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

/**
 * Main screen: three tabs (home, favourites, more) shown in the container above the bottom
 * navigation, with the banner on top.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These steps run on every creation. The channel is created only while the preference
        // named "channelcreated" plus versionNum() is not "yes".
        MyPersonalData myPersonalData = new MyPersonalData(this);
        myPersonalData.showAdaptiveBanner(this, binding.adContainerView, null);
        myPersonalData.subscribeFCMTopic(this);
        if (!myPersonalData.readSharedPref("channelcreated" + myPersonalData.versionNum()).equals("yes")) {
            myPersonalData.createNotificationChannel(getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_DEFAULT);
        }

        // Any id other than favourites or more falls through to home. Returning true lets the bar
        // mark the tapped item as selected.
        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.navigation_favorite) {
                    showFragment(new FavoriteFragment());
                } else if (id == R.id.navigation_more) {
                    showFragment(new AboutusFragment());
                } else {
                    showFragment(new HomeFragment());
                }
                return true;
            }
        });
        // After recreation the fragment manager restores the fragment already in the container, so
        // home is added only on a first start.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    /**
     * replace drops whatever fragment sits in the container, and commit is applied later on the
     * main thread, not at once.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
