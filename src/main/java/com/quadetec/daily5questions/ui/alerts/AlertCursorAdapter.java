/*
 * Binds each row of an alerts cursor to a list item, showing title and message as HTML, the date,
 * and a "new" marker with colors chosen by the row's status. Tapping a row opens AlertActivity
 * with that row's title, message, date and _id. Long-pressing the item's full layout or pressing
 * its delete button asks for confirmation, deletes the row and starts AlertListActivity again. The
 * share button sends the title and message as plain text.
 */
package com.quadetec.daily5questions.ui.alerts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;
import com.quadetec.daily5questions.ui.utils.SqliteHelperClass;

@SuppressWarnings("deprecation")
public class AlertCursorAdapter extends ResourceCursorAdapter {
    /**
     * Kept from the constructor for showAlert and shareAlert. Inside bindView the parameter of the
     * same name hides it, so the row click uses the context passed to bindView.
     */
    private Context context;
    MyPersonalData myPersonalData;
    public AlertCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
        this.context = context;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // A fresh helper is created on every bind and kept in the field for this bind's use.
        myPersonalData = new MyPersonalData(context);
        final String title = cursor.getString(cursor.getColumnIndex("title"));
        final String message = cursor.getString(cursor.getColumnIndex("message"));
        final String dated = cursor.getString(cursor.getColumnIndex("dated"));
        // These values are captured as finals so each listener acts on its own row even after the
        // cursor has moved to other rows.
        final int alertid = cursor.getInt(cursor.getColumnIndex("_id"));


        TextView dateboxestv = view.findViewById(R.id.dated);
        TextView title_text_view = view.findViewById(R.id.title_text);
        TextView detail_text_view = view.findViewById(R.id.detail_text);
        TextView newtext = view.findViewById(R.id.newtext);
        title_text_view.setText(myPersonalData.showHtml(title));
        detail_text_view.setText(myPersonalData.showHtml(message));
        Linkify.addLinks(detail_text_view, Linkify.ALL);
        // Only the exact string "0" marks an unread alert, which gets the "new" marker and darker
        // colors. Any other value counts as read, and AlertActivity writes "1" when opened.
        if (cursor.getString(cursor.getColumnIndex("status")).equals("0")) {
            newtext.setVisibility(View.VISIBLE);
            detail_text_view.setTextColor(context.getResources().getColor(R.color.primary_text));
            title_text_view.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            detail_text_view.setTextColor(context.getResources().getColor(R.color.secondary_text));
            newtext.setVisibility(View.GONE);
            title_text_view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        dateboxestv.setText(dated);
        LinearLayout fulllayout = view.findViewById(R.id.fullalert);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "link" or "type" extra is added, so AlertActivity receives null for both and
                // hides its link line.
                Intent intent = new Intent(context, AlertActivity.class);
                intent.putExtra("title", String.valueOf(title));
                intent.putExtra("_id", alertid);
                intent.putExtra("message", String.valueOf(message));
                intent.putExtra("dated", dated);
                context.startActivity(intent);
            }
        });
        // Long-pressing the full layout and pressing the delete button both lead to the same
        // confirmation dialog.
        fulllayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showAlert(alertid);
                return true;
            }
        });

        Button delb = view.findViewById(R.id.delb);
        Button share = view.findViewById(R.id.share_alert);

        delb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                showAlert(alertid);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                shareAlert(title, message);
            }
        });
    }

    /**
     * Builds a confirmation dialog that back or outside taps cannot dismiss, so only Delete or
     * Cancel closes it. Delete removes the row by _id, shows a toast for the outcome, and on
     * success starts AlertListActivity so a fresh query shows the remaining rows; this adapter's
     * cursor is not requeried.
     */
    public void showAlert(final int _id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this entry?").setPositiveButton("Delete"
                , new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        SqliteHelperClass helpclass = new SqliteHelperClass(context);
                        SQLiteDatabase database = helpclass.getWritableDatabase();
                        // delete returns the number of rows removed, so an id with no matching row
                        // yields false and the ERROR toast.
                        boolean deleted = database.delete("alerts", "_id=" + _id, null) > 0;
                        database.close();

                        if (deleted) {//true if a row was deleted, and false if no rows were deleted.
                            Toast.makeText(context, "DELETED", Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                            Intent intent = new Intent(context, AlertListActivity.class);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                        }
                    }
                }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The subject is the app name, not the alert title. The text is the title, a newline, the
     * message, then a store URL built from the package name. The flag marks the chooser to be
     * cleared from the task when the task is reset.
     */
    public void shareAlert(CharSequence title, CharSequence message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + message + "\n From - \n https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "How do you want to share?"));
    }

}
