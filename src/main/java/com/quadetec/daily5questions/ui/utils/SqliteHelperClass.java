/*
 * Manages the SQLite database daily5qu.db, which holds a single "alerts" table of title, message,
 * date text and status. The table is created in onCreate when the database is first opened. The
 * column-name constants are used by callers such as saveAlert for ContentValues keys. onUpgrade
 * does nothing, so raising DATABASE_VERSION alone leaves an existing table unchanged.
 */
package com.quadetec.daily5questions.ui.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqliteHelperClass extends SQLiteOpenHelper {

    public static final String TAG = "MIK Sqlitehelper:";

    public static final String TABLE_NAME = "alerts";

    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String MSG = "message";
    public static final String DATED = "dated";
    public static final String STATUS = "status";

    public static final String DATABASE_NAME = "daily5qu.db";
    private static final int DATABASE_VERSION = 1;


    public SqliteHelperClass(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d(TAG, "db access");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Title and message are NOT NULL, so inserts must supply both. _id increases automatically
        // and is never reused.
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                TITLE + " TEXT NOT NULL, " +
                MSG + " TEXT NOT NULL, " +

                DATED + " TEXT, " +
                STATUS + " TEXT);";
        try {
            db.execSQL(CREATE_TABLE);
            Log.d(TAG, "db created");
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
