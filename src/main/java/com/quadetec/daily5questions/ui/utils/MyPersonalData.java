/*
 * Wraps a Context to give shared helpers: preferences, date and Base64 conversion, HTML clean-up,
 * banner ads, sharing, Play Store links and Firebase topic subscription. Preferences live in two
 * stores. The default preferences hold booleans such as "nightmode" and "notisound" and the cached
 * question list as JSON. A private file named after app_name plus "_prefs" holds values written by
 * storeSharedPref, such as "updatetime", "fcmtopic" and the channel flag. Constructing an instance
 * immediately applies the night-mode preference, so every new MyPersonalData re-sets the app-wide
 * theme mode.
 */
package com.quadetec.daily5questions.ui.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.home.QuestionModel;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPersonalData {

    private Context context;

    public MyPersonalData(Context context) {
        this.context = context;
        // The night-mode call runs on every construction, including in services, so the theme
        // follows the preference whenever any caller creates this object.
        nightmodeinfo();
    }

    public String versionName() {
        return "1.0";
    }

    /**
     * This number is appended to keys such as "qusaved1" and "channelcreated1" and to the
     * versioned topic name. Changing it makes those keys start empty.
     */
    public int versionNum() {
        return 1;
    }
// =======================Utility Methodes====================================

    private static String toProperCase(String s) {
        // "hELLO" becomes "Hello", a single character is just uppercased, and "" stays "".
        if (s.length() > 1) {
            return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        }
        return (s.toUpperCase());
    }

    public Spanned showHtml(String html) {
        // Newlines become <br> because HTML rendering collapses plain line breaks. For example,
        // "a\nb" shows on two lines.
        html = html.replace("\n", "<br>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    public String removeHtml(String html) {
        if (html != null) {
            // The lazy match removes each complete tag on one line. For example, "a<b>c" becomes
            // "a c".
            html = html.replaceAll("<(.*?)\\>", " ");//Removes all items in brackets
            // The second pattern removes an unclosed "<" up to and including the following
            // newline. For example, "x<br\ny" becomes "x y".
            html = html.replaceAll("<(.*?)\\\n", " ");//Must be undeneath
            // After the passes above, only a ">" whose "<" was not in the string can remain. This
            // removes everything from the start up to that first ">", so "ul>text" becomes "
            // text".
            html = html.replaceFirst("(.*?)\\>", " ");//Removes any connected item to the last bracket
            html = html.replaceAll("&nbsp;", " ");
            // &amp; becomes a space, not "&".
            html = html.replaceAll("&amp;", " ");
        }
        return html;
    }


    /**
     * A new AdView is created with the banner unit id from resources and added to the frame. The
     * activity is used only to measure the screen width for the ad size.
     */
    public void showAdaptiveBanner(Activity activity, FrameLayout frameLayout, AdView adView) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(context.getResources().getString(R.string.ad_banner_id));
        frameLayout.addView(mAdView);
        loadBanner(mAdView, activity);
    }

    private void loadBanner(AdView mAdView, Activity activity) {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // Set the ad size and initiate the ad request.
        mAdView.setAdSize(getAdSize(activity));
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The width is converted from pixels to dp, as the adaptive size API expects. For example,
        // 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * The list is stored as one JSON string in the default preferences, not in the app_name file,
     * so clearpref does not remove it. apply() writes to disk in the background.
     */
    public void saveQuModels(Context context, List<QuestionModel> list, String prefkey) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(prefkey, json);
        editor.apply();
    }

    /**
     * When the key was never saved, json is null and Gson returns null, so callers must handle a
     * null list.
     */
    public List<QuestionModel> getSavedQuestionModelDatafromPref(Context context, String prefkey) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(prefkey, null);
        Type type = new TypeToken<List<QuestionModel>>() {}.getType();
        return gson.fromJson(json, type);  // This is for JSonArray
    }


    /**
     * The market: URI opens the Play Store app. If no app can handle it, the exception falls back
     * to the web page, and that second start is not guarded.
     */
    public void openAppatPlaystore(Context context, String packagename) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packagename));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packagename));
            context.startActivity(intent);
        }
    }

    public void showimage(Context context, String imageName, ImageView imageView) {
        String PACKAGE_NAME = context.getPackageName();
        // getIdentifier returns 0 when no drawable has that name.
        int imgId = context.getResources().getIdentifier(PACKAGE_NAME + ":drawable/" + imageName, null, null);
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imgId);
        imageView.setImageBitmap(bm);
    }

    /**
     * Items are joined with single spaces, and the trailing space is cut, so ["a","b"] gives "a
     * b". The list must hold at least one item, because with none setLength gets -1 and throws.
     */
    public String convertToString(ArrayList<String> al) {
        StringBuilder sb = new StringBuilder();
        for (String a : al) {
            sb.append(a);
            sb.append(" ");
        }
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    public void shareQu(String str) {
        Intent sendIntent = new Intent().setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, str);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        context.startActivity(shareIntent);
    }

    /**
     * The "channelcreated" flag, suffixed with versionNum, is written to the app_name file only
     * after a successful creation on API 26 and above. Below that, nothing is created or stored.
     */
    public void createNotificationChannel(String CHANNEL_ID, int importance) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Build.VERSION_CODES.O
            CharSequence namestr = context.getString(R.string.channel_name);
            String descriptionText = context.getString(R.string.channel_description);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, namestr, importance);
            channel.setDescription(descriptionText);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            try {
                notificationManager.createNotificationChannel(channel);
                storeSharedPref("channelcreated" + versionNum(), "yes");
            } catch (Exception e) {
                Log.d("MIK", e.toString());
            }
        }
    }

    //--------(1)------SHARED PREFERENCE FUNCTIONS BELOW---------------------------------------
    public void nightmodeinfo() {
        // The preference defaults to false, so night mode is off until the user turns it on.
        boolean nightmode = getBooleanDefaultPref("nightmode");
        if (nightmode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Reads the default preferences, where androidx preference screens save their values. A
     * missing key gives false.
     */
    public boolean getBooleanDefaultPref(String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(key, false);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. If the service or the list is null,
     * the result is false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public SharedPreferences findPrefs() {
        String PREFS_NAME = context.getResources().getString(R.string.app_name) + "_prefs";
        // Renaming app_name switches to a different, empty file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only String, Integer, Float and Long are written. Any other type, such as a Boolean, is
     * silently not stored, though apply() still runs.
     */
    public void storeSharedPref(String key, Object object) {
        String PREFS_NAME = context.getResources().getString(R.string.app_name) + "_prefs";
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }


    /**
     * A missing key gives "". A key stored as another type, such as the Long "updatetime", makes
     * getString throw ClassCastException, so those keys must be read through findPrefs with the
     * matching getter.
     */
    public String readSharedPref(String key) {
        String PREFS_NAME = context.getResources().getString(R.string.app_name) + "_prefs";
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * Only the app_name file is cleared. The default preferences, which hold the question list,
     * night mode and sound settings, keep their values.
     */
    public void clearpref() {
        String PREFS_NAME = context.getResources().getString(R.string.app_name) + "_prefs";
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            preferences.edit().clear().apply();
            Log.d("MIK", "Cleared Prefs");
        } catch (Exception e) {
            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        }
    }

    public void clearSinglePref(String key) {
        String PREFS_NAME = context.getResources().getString(R.string.app_name) + "_prefs";
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().remove(key).apply();
    }


    // ============== * * COMMON FUNCTION * */==================

    public String removeCharacters(String html) {
        if (html != null) {
            // For example, "*bold*_x" becomes "boldx".
            html = html.replaceAll("[*_~\n]", "");// These chars are converted as bold or italic in textview
        }
        return html;
    }


    /**
     * If parsing fails, the current date and time is returned instead of null.
     */
    public Date change_to_right_Dateformat(String inputDateString, String format) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        Date date = new Date();
        try {
            date = inputFormat.parse(inputDateString);
            System.out.println("Date is: " + date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public String todayDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date date = new Date();
        return sdf.format(date);
    }

    public long currentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Returns the seconds from the given yyyy-MM-dd HH:mm:ss time to now. A time one hour ago
     * gives 3600, a future time gives a negative value, and an unparsable string gives 0.
     */
    public long time_diffrence(String datestr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date ciDate = null, coDate = new Date();
        long diffr = 0;
        try {
            ciDate = simpleDateFormat.parse(datestr);
            diffr = coDate.getTime() - ciDate.getTime(); //result in millis
            diffr = diffr / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffr;
    }

    public String date_ddmmyyyy(String dstr, String pattern) {
        // The input is always read as yyyy-MM-dd hh:mm:ss and re-formatted with the pattern
        // argument.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        Date dateObj = null;
        try {
            dateObj = curFormater.parse(dstr);
            curFormater = new SimpleDateFormat(pattern, Locale.ENGLISH);
        } catch (ParseException e) {
            Log.d("MIK", "Date Error");
        }
        // A string that does not parse is returned as it is.
        return dateObj == null ? dstr : curFormater.format(dateObj);
    }

    public Long timeinfo() {
        return System.currentTimeMillis() / 1000;
    }

    // The first argument is ignored; the date is always read as dd/MM/yyyy
    public Date stringToDate(String aFormat, String aDate) throws ParseException {
        // Unlike the other parsers here, a bad string throws ParseException to the caller.
        SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return sf.parse(aDate);
    }

    /**
     * The pattern is the caller's. On any failure, including a null string, the current date is
     * returned.
     */
    public Date stringtoDate(String fnformat, String fnstr) {
        Date date = new Date();
        try {
            SimpleDateFormat format = new SimpleDateFormat(fnformat, Locale.ENGLISH);
            date = format.parse(fnstr);
            Log.d("MIK jU", date.toString());
        } catch (Exception e) {
            Log.d("MIK", "");
        }

        return date;
    }

    /**
     * Base64.DEFAULT wraps lines and ends the output with a newline. If encoding fails, for
     * example on null input, the fixed marker string is returned instead.
     */
    public String encodeBase64(String str1) {
        String enc = "....**";
        try {
            byte[] data = str1.getBytes("UTF-8");
            enc = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return enc;
    }

    /**
     * Invalid Base64 or null input returns the fixed marker string rather than throwing.
     */
    public String decodeBase64(String base64) {
        String dec = "..**..";
        try {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            dec = new String(data, "UTF-8");
        } catch (Exception e) {
        }
        return dec;
    }

    /**
     * Runs only while "fcmtopic" is unset. It subscribes to the base topic and to the base topic
     * with versionNum appended, then stores the versioned name so later calls do nothing.
     */
    public void subscribeFCMTopic(Context context) {
        String topicstr = readSharedPref("fcmtopic");
        if (topicstr.equals("")) {
            FirebaseApp.initializeApp(context);
            FirebaseMessaging.getInstance().subscribeToTopic(context.getResources().getString(R.string.topic_firebase_msg));
            int versionnum = versionNum();
            String topicversion = context.getResources().getString(R.string.topic_firebase_msg) + versionnum;
            FirebaseMessaging.getInstance().subscribeToTopic(topicversion);
            storeSharedPref("fcmtopic", topicversion);
        }
    }


}
