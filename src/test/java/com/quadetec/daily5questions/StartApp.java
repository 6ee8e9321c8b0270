package com.quadetec.daily5questions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Starts the app the way a device would, with Robolectric as the host: it launches the manifest's
 * launcher activity, creates each service the app starts and each activity it opens, lets the
 * main looper run, and prints each screen that shows with the texts on it. Not part of the test
 * run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    private static final int QUIET_STEPS_TO_STOP = 40;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int quietSteps = 0;
        while (intent != null || quietSteps < QUIET_STEPS_TO_STOP) {
            if (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                run(Duration.ofMillis(300));
                printScreen(activity);
                quietSteps = 0;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                System.out.println("-- service " + service.getComponent().getShortClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
                quietSteps = 0;
            }
            run(Duration.ofMillis(100));
            quietSteps++;
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets the main looper run for this long, while the app's network threads run in real time. */
    private static void run(Duration duration) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        Thread.sleep(duration.toMillis() / 2);
    }

    private static void printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
