/*
 * Lists every row of the "alerts" table through AlertCursorAdapter and shows an empty-state box
 * when there are no rows. The database and cursor stay open for the activity's whole life, because
 * the adapter reads the cursor as it binds rows, and both are closed in onDestroy.
 */
package com.quadetec.daily5questions.ui.alerts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.SqliteHelperClass;

public class AlertListActivity extends AppCompatActivity {
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maincategory);
        MyPersonalData javaUtils = new MyPersonalData(this);
        // Each time the list opens, an empty string is stored under "catnewdata100".
        javaUtils.storeSharedPref("catnewdata100", "");
        SqliteHelperClass helpclass = new SqliteHelperClass(AlertListActivity.this);
        database = helpclass.getReadableDatabase();

        ListView alertlist = findViewById(R.id.listView1);

        String sql1 = "SELECT * FROM alerts";
        // The cursor goes to the adapter and stays open until onDestroy. With no ORDER BY,
        // row order is whatever SQLite returns.
        cursor = database.rawQuery(sql1, null);
        AlertCursorAdapter alertCursorAdapter = new AlertCursorAdapter(this, R.layout.alertlone, cursor, 0);

        alertlist.setAdapter(alertCursorAdapter);
        // The list fills from the bottom, so the last rows returned sit nearest the bottom edge
        // and are in view first.
        alertlist.setStackFromBottom(true);

        // The count is taken once, so the empty box is decided here only. After a deletion the
        // adapter starts a new instance, which counts again.
        int n = cursor.getCount();
        LinearLayout box = findViewById(R.id.nullbox);
        if (n < 1) {
            box.setVisibility(View.VISIBLE);
        } else {
            box.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the database it was read from.
        cursor.close();
        database.close();
        super.onDestroy();
    }

    public void gohome() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gohome();
    }
}
