/*
 * Launches the app the way its launcher would and reports what appears, without asserting
 * anything. It builds the splash activity, runs the main looper for 4100 ms so the splash's
 * delayed start fires, and then builds whichever activity that start named. It prints the
 * application class, the launcher, whether the splash finished, the class now showing and every
 * visible non-empty text on its screen. If the splash started nothing, the splash itself is what
 * gets printed.
 */
package com.ralviria.foldergallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralviria.foldergallery.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app in its host (`mvn test -Pstart`): the launcher activity, past the splash delay,
 * then prints the activity that shows and the texts on its screen. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Launcher: " + splash.getClass().getSimpleName());
        // 4100 ms is past the 4000 ms splash delay that SplashHomeTest pins down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity showing = splash;
        if (next != null) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(classOf(next), next).setup();
            showing = controller.get();
        }
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Showing: " + showing.getClass().getName());
        printTexts(showing.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class named in the component is assumed to be an Activity; a name that cannot be
            // loaded becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so every text prints at the same depth
                // whatever its nesting.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
