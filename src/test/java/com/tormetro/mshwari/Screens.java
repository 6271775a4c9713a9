package com.tormetro.mshwari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** What the tests read off the screens, as a user sees them. */
public final class Screens {

    private Screens() {
    }

    /** A dd-MM-yyyy date, days after today (negative: before). */
    public static String dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    /** Simple name of the activity the given one started last, or null. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null
                : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static <T extends View> T inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    public static void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
