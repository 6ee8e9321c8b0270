/*
 * Decides at launch whether question data must be fetched before the main screen opens. onCreate
 * reads the saved question list and the time since the stored update. With no list it starts
 * MyService when online and waits. With a stale list it starts MyService but moves on anyway;
 * otherwise it moves on directly. The wait ends when a "data_action" local broadcast reaches
 * broadcastReceiver, and every route to the main screen goes through autoIntentHome.
 */
package com.quadetec.daily5questions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.quadetec.daily5questions.ui.home.QuestionModel;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.MyService;

import java.util.List;

public class Splash extends AppCompatActivity {

    ProgressBar progressBar;
    MyPersonalData myPersonalData;
    TextView textView;
    /**
     * Delay in milliseconds handed to postDelayed in autoIntentHome.
     */
    int SPLASH_DISPLAY_LENGTH = 500;
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MIK", "data received");

            autoIntentHome();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        myPersonalData = new MyPersonalData(this);
        textView = findViewById(R.id.textView2);
        progressBar = findViewById(R.id.progressBar2);



        List<QuestionModel> sq = myPersonalData.getSavedQuestionModelDatafromPref(this, "qusaved" + myPersonalData.versionNum());
        // If "updatetime" was never stored, the default 0 makes savetime the whole current
        // timestamp, so an existing list then takes the refresh branch whenever that timestamp
        // exceeds 86400.
        long savetime = myPersonalData.currentTimeStamp() - myPersonalData.findPrefs().getLong("updatetime",0L);

Log.d("MIK", "timegone : "+savetime);


        // No saved list: the main screen opens only once broadcastReceiver hears "data_action".
        // Offline, just the Snackbar is shown and nothing is scheduled.
        if(sq == null){

            Log.d("MIK", "service started");


            if (myPersonalData.isConnectingToInternet()) {
                textView.setText(R.string.loaddata);


                Intent intent = new Intent(this, MyService.class);
                startService(intent);
            } else {

                Snackbar.make(textView, "Check Internet Connectivity.", Snackbar.LENGTH_LONG).show();


            }

        } else if (savetime > 86400L){

            // List older than the threshold: refresh in the background but open the main screen
            // without waiting for the broadcast.
            Log.d("MIK", "service but offline");

            progressBar.setVisibility(View.GONE);
            textView.setText(R.string.congrats);


            Intent intent = new Intent(this, MyService.class);
            startService(intent);

            autoIntentHome();

        } else {
            Log.d("MIK", "no service");

            progressBar.setVisibility(View.GONE);
            textView.setText(R.string.congrats);


            autoIntentHome();

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so a broadcast sent while the activity is paused
        // is not delivered here.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver,
                        new IntentFilter("data_action")
                );
    }

    @Override
    public void onPause() {
        super.onPause();

        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }


    public void autoIntentHome(){

        /* Opens MainActivity and closes this splash screen
         * after SPLASH_DISPLAY_LENGTH milliseconds.*/

        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent mainIntent = new Intent(Splash.this, MainActivity.class);
                Splash.this.startActivity(mainIntent);
                // Finishing drops the splash from the back stack, so Back from MainActivity does
                // not return to it.
                Splash.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
