/*
 * Shows one alert in full from the intent's extras, or from fixed placeholder values when started
 * without extras. Title and detail are rendered as HTML, web URLs in the detail become links, and
 * the alert's row in the "alerts" table is marked read as the screen is created. The link line
 * opens the link in a viewer only if the connection check made during creation succeeded, and
 * sharenow sends the detail, app name, link and a store URL as plain text.
 */
package com.quadetec.daily5questions.ui.alerts;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.util.LinkifyCompat;

import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.SqliteHelperClass;

public class AlertActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate and read later by the link click handler and sharenow, so those
     * always see the values the screen was opened with.
     */
    String title, detail, type, dated, link;
    int alertid;
    MyPersonalData myPersonalData;

    /**
     * Sampled once in onCreate, so the link click uses this value even if connectivity changes
     * while the screen is open.
     */
    Boolean isInternetPresent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertlayout);
        myPersonalData = new MyPersonalData(this);
        isInternetPresent = myPersonalData.isConnectingToInternet();
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
            detail = getIntent().getExtras().getString("message");
            type = getIntent().getExtras().getString("type");
            dated = getIntent().getExtras().getString("dated");
            link = getIntent().getExtras().getString("link");
            // getInt gives 0 when "_id" is absent. In the fallback branch alertid keeps its
            // default 0, so the read-status update then targets rows whose _id is 0.
            alertid = getIntent().getExtras().getInt("_id");

        } else {
            title = "......";
            detail = "";
            type = "alert";
            dated = "01.11.2017";
            link = "";
        }
        TextView title_text_view = findViewById(R.id.title_text);
        title_text_view.setText(myPersonalData.showHtml(title));
        TextView detail_text_view = findViewById(R.id.detail_text);
        detail_text_view.setText(myPersonalData.showHtml(detail));
        LinkifyCompat.addLinks(detail_text_view, Linkify.WEB_URLS);

        TextView textView = findViewById(R.id.dated);
        textView.setText(dated);
        final TextView linktext = findViewById(R.id.linktext);
        linktext.setText(link);
        // AlertCursorAdapter puts no "link" extra, so opening from the list gives null here and
        // hides the line. The fallback's empty string leaves an empty, visible line.
        if (link == null) {
            linktext.setVisibility(View.GONE);
        } else {
            linktext.setVisibility(View.VISIBLE);
        }
        linktext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isInternetPresent) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    // Internet Connection is not present
                    Toast.makeText(AlertActivity.this, "Internet not available!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs on every onCreate, including recreation, and rewriting "1" to an already-read row
        // changes nothing.
        update_read_status_Alert(alertid);
    }

    public void okayalert(View v) {
        finish();
    }


    /**
     * Sets status to "1" for the given _id, which AlertCursorAdapter treats as read because only
     * "0" counts as new. Any exception from the update is swallowed, and the database is closed
     * afterwards either way.
     */
    public void update_read_status_Alert(Integer _id) {
        SqliteHelperClass helpclass = new SqliteHelperClass(AlertActivity.this);
        final SQLiteDatabase database = helpclass.getReadableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("status", "1");
        try {
            // The id is concatenated into the where clause; for example, _id 7 gives "_id=7".
            database.update("alerts", cv, "_id=" + _id, null);
        } catch (Exception e) {
            //don't report
        }
        database.close();
    }

    public void sharenow(View sender) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        // Share text is the detail, then the app name with the link, if any, appended, then a
        // store URL built from the package name.
        String message = detail + "  \n " +
                getString(R.string.app_name) + (link == null ? "" : link) + " एप से - \n https://play.google.com/store/apps/details?id=" + getPackageName();
        i.putExtra(Intent.EXTRA_TEXT, message);
        // A chooser is shown so the user picks the target app each time.
        startActivity(Intent.createChooser(i, "Share with friends!"));
    }

    public void gohome() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // gohome only calls finish.
        gohome();
    }
}
