/*
 * Resolves the app's launch intent from the package manager and loads the activity class that the
 * intent names. It builds that activity through create, start and resume, then prints the class
 * name followed by a walk of its view tree. print descends into every ViewGroup and prints each
 * shown TextView's text, or its hint in brackets when the text is empty.
 */
package com.tormetro.mshwari;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, under Robolectric, and prints what the first screen shows.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tormetro.mshwari");
        // This cast is unchecked. If the launcher entry names a class that is not an Activity, the
        // cast still passes and buildActivity fails instead.
        Class<? extends Activity> first =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(first, launcher).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden text is left out. A
        // TextView subclass such as an EditText is printed as one line and not searched further.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
