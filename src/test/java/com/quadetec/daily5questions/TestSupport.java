package com.quadetec.daily5questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadetec.daily5questions.ui.home.QuestionModel;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the app's data as the app itself stores it, and waiting on the looper. */
final class TestSupport {

    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A question as the server sends it: every field Base64-encoded. */
    static QuestionModel question(String id, String qu, String ans, String dated) {
        MyPersonalData data = new MyPersonalData(app());
        return new QuestionModel(data.encodeBase64(id), data.encodeBase64(qu), data.encodeBase64(ans), data.encodeBase64(dated));
    }

    /** Stores a question list as MyService does, fetched ageSeconds ago. */
    static void storeQuestions(List<QuestionModel> questions, long ageSeconds) {
        MyPersonalData data = new MyPersonalData(app());
        data.saveQuModels(app(), questions, "qusaved" + data.versionNum());
        data.storeSharedPref("updatetime", data.currentTimeStamp() - ageSeconds);
    }

    static String today() {
        return new MyPersonalData(app()).todayDate("dd-MMM");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while other threads (network) go on. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text handed to the share chooser that the activity started last. */
    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** True when a shown TextView under root has exactly this text. */
    static boolean showsText(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
