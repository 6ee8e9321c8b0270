/*
 * Handles incoming Firebase data messages: reads title, message and an optional image link from
 * the data map, stores an alert row in SQLite, then shows a system notification that opens
 * AlertListActivity. Text shown in the notification is stripped of HTML by
 * MyPersonalData.removeHtml, while the stored row keeps the raw text. With an image link, Glide
 * loads the bitmap first, and the notification is posted from its success or failure callback.
 * Without one, it is posted at once. The "notisound" preference decides whether the notification
 * has the default sound or is silent.
 */
package com.quadetec.daily5questions.ui.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.alerts.AlertListActivity;

public class MyFirebaseMessagingService  extends FirebaseMessagingService  {

    MyPersonalData myPersonalData;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        myPersonalData=new MyPersonalData(getApplicationContext());
        String title,msg,imgstr;
        title=""; msg="";imgstr="";
        // A missing key becomes "" rather than null, which matters because the alerts table
        // declares title and message NOT NULL. An empty imgstr later means no image is fetched.
        if(remoteMessage.getData().get("title")==null){title="";}else {title = remoteMessage.getData().get("title");}
        if(remoteMessage.getData().get("message")==null){msg="";}else {msg = remoteMessage.getData().get("message");}
        if(remoteMessage.getData().get("imglink")!=null){imgstr=remoteMessage.getData().get("imglink");}
        // The alert is saved before the notification is built, so it is in the list even if
        // posting or image loading fails.
        saveAlert(title, msg);
        sendNotification(myPersonalData.removeHtml(title), myPersonalData.removeHtml(msg), imgstr);
    }

    private void sendNotification(String messageTitle, String messageBody, String imgstr) {
        Uri defaultSoundUri=null;
        // The sound is attached only when the "notisound" preference is on; otherwise it stays
        // null and createNotification silences the notification, as the channel's sound would
        // still play from API 26.
        boolean notisound= myPersonalData.getBooleanDefaultPref("notisound");
        if(notisound){
             defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }


        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The id comes from the clock. Posting with an id that is already shown replaces that
        // notification instead of adding another.
        int notifyID = (int) System.currentTimeMillis() / 1000;
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);// The id of the channel.
        CharSequence name = getString(R.string.channel_name);// The user-visible name of the channel.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        // Creating a channel whose id already exists does not add a second channel, so doing this
        // on every message only keeps the channel present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        if (!imgstr.equals("")) {
            // A copy is needed because defaultSoundUri is reassigned above, and the anonymous
            // target can only capture an effectively final variable.
            Uri finalDefaultSoundUri =  defaultSoundUri;
            Glide.with(this)
                    .asBitmap()
                    .load(imgstr)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The notification is posted from here, so it appears only once the
                            // bitmap has loaded, or without the picture if it fails to load.
                            createNotification(notificationManager, CHANNEL_ID, messageTitle, messageBody, resource, finalDefaultSoundUri, pendingIntent(), notifyID);
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            createNotification(notificationManager, CHANNEL_ID, messageTitle, messageBody, null, finalDefaultSoundUri, pendingIntent(), notifyID);
                        }
                        // Nothing is held to release here, since the bitmap is handed straight to
                        // the notification in onResourceReady.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) { }
                    });
        }else{
            createNotification(notificationManager,CHANNEL_ID, messageTitle, messageBody, null, defaultSoundUri, pendingIntent(), notifyID );
        }
    }

    /**
     * Posts a notification on the given channel. A non-null bitmap gives the big-picture layout;
     * null gives a plain one. A null sound gives a silent notification.
     */
    public void createNotification(NotificationManager notificationManager,String CHANNEL_ID, String title, String message, Bitmap bitmap,Uri defaultSoundUri, PendingIntent pendingIntent, Integer notifyID) {
        // Both branches set the same title, text, auto-cancel, sound and tap intent. They differ
        // only in the large icon and the style. setSilent(true) when the URI is null keeps the
        // channel's sound from playing.
        if(bitmap!= null) {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_star)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setLargeIcon(bitmap)//large icon On left side
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
                            .setSound(defaultSoundUri)
                            .setSilent(defaultSoundUri == null)
                            .setContentIntent(pendingIntent);
            notificationManager.notify(notifyID, notificationBuilder.build());

        }else{
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_star)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle())
                            .setSound(defaultSoundUri)
                            .setSilent(defaultSoundUri == null)
                            .setContentIntent(pendingIntent);
            notificationManager.notify(notifyID, notificationBuilder.build());
        }
    }


    public PendingIntent pendingIntent(){
        Intent intent = new Intent(this, AlertListActivity.class);
        // NEW_TASK is needed because the activity is started from a service context. CLEAR_TASK
        // makes the alert list the only activity in its task when the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification shares this one intent, so it is not one-shot: each of them opens the
        // list when tapped.
        return PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A refreshed token is not stored or sent anywhere here.
     */
    @Override
    public void onNewToken(String refreshedToken) {
    }


    /**
     * A new helper and database connection are opened for every alert and closed afterwards. Each
     * row gets today's date as dd-MM-yyyy and status "0". db.insert reports failure by returning
     * -1 rather than throwing, and any exception that does occur is swallowed, so a failed save is
     * silent.
     */
    public void saveAlert(String title, String msg){
        SqliteHelperClass sqliteHelper=new SqliteHelperClass(this);
        SQLiteDatabase db = sqliteHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SqliteHelperClass.TITLE, title);
        contentValues.put(SqliteHelperClass.MSG, msg);
        String dated=new MyPersonalData(this).todayDate("dd-MM-yyyy");
        contentValues.put(SqliteHelperClass.DATED, dated);
        contentValues.put(SqliteHelperClass.STATUS, "0");
        try {
            db.insert(SqliteHelperClass.TABLE_NAME, null, contentValues);
        }catch (Exception e){
        }
        db.close();
    }
}
