/*
 * Started service that fetches questions through HomeViewModel and caches a non-empty result in
 * the default preferences under "qusaved" plus versionNum. It also records the Unix-second update
 * time in the app_name file. One second later it announces the refresh with a "data_action" intent
 * whose "refresh" extra is "yes". Binding is not supported.
 */
package com.quadetec.daily5questions.ui.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quadetec.daily5questions.ui.home.HomeViewModel;
import com.quadetec.daily5questions.ui.home.QuestionModel;

import java.util.List;

public class MyService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        MyPersonalData myPersonalData = new MyPersonalData(this);
        loaddata(myPersonalData);
        // The base Service's return value is used, which is START_STICKY for current targets.
        return super.onStartCommand(intent, flags, startId);
    }

    public void loaddata(MyPersonalData myPersonalData) {
        // A view model created here has no lifecycle owner, which is why observeForever is used
        // and the observer must remove itself.
        HomeViewModel homeViewModel = new HomeViewModel();
        // The fetch answers once, so the observer removes itself on that answer.
        homeViewModel.getQuestionsData().observeForever(new Observer<List<QuestionModel>>() {
            @Override
            public void onChanged(List<QuestionModel> records) {
                Log.d("MIK", "New data loaded");
                homeViewModel.getQuestionsData().removeObserver(this);

                // A null or empty result leaves the previous cache and update time untouched and
                // sends no broadcast.
                if (records != null) {
                    if (records.size() > 0) {
                        myPersonalData.saveQuModels(getApplicationContext(), records, "qusaved" + myPersonalData.versionNum());

                        //Store datatime as unix time
                        // Unix seconds are stored as a Long in the app_name preference file.
                        myPersonalData.storeSharedPref("updatetime", myPersonalData.currentTimeStamp());
                        sendbroadcast();
                    }
                }
            }
        });
    }

    //----->>> BROADCAST WITH DELAYED
    public void sendbroadcast() {
        // onChanged runs on the main thread, so this Handler posts to the main looper. The intent
        // is sent both system-wide and through LocalBroadcastManager, so receivers registered
        // either way get it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("MIK", "sendbroadcast");
                Intent intent = new Intent("data_action");
                intent.putExtra("refresh", "yes");
                sendBroadcast(intent);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }, 1000);
    }
}
