/*
 * Starts the launcher activity, takes the first activity it starts, builds that screen with the
 * same intent, runs the main looper once, then prints the screen's class, title and every visible
 * text, walking the view tree depth-first.
 */
package com.brivovan.restauranteamerica;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivovan.restauranteamerica.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric, the app's host, builds the launcher from the manifest and follows where it
 * goes; the screen reached and its texts are printed. Run by the README's start command, which sets
 * the endpoint to the backend stand-in it started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        // setup() runs the full start-up sequence through to visible, so by here the launcher has
        // already asked for its next activity.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Robolectric records started intents instead of launching them; if the launcher started
        // nothing this is null, and the next line throws.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The intent is passed along so the screen receives whatever extras the launcher put into
        // it.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Runs the tasks already posted to the main looper before the views are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named by the intent's explicit component; the cast is unchecked,
            // hence the suppression above.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A hidden or gone view returns at once, so none of its children are printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView falls back to its hint, so an empty input field still prints its
            // prompt; Buttons and EditTexts count here too, being TextViews.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts print in layout order rather than in
            // screen position.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
