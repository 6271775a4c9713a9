/*
 * Checks the expanding entries on the help and FAQ screens, and the loader drawable in
 * CreditActivity's request dialog. assertEntriesToggle taps each title twice. The first tap must
 * show that entry's description and no other, and the second must hide it, so at most one entry is
 * open at a time. The loader test pulls the drawable out of the dialog's first view, makes the
 * window visible by hand to see Indicator's visibility hook start it, and then cancels the dialog
 * to see it stop.
 */
package com.tormetro.mshwari.ui;

import static com.tormetro.mshwari.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.views.loader.BallTriangleLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Help and FAQ entries, and the loader in the loader dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HelpLoaderTest {

    private static void assertEntriesToggle(Activity screen, int[] titles, int[] descriptions) {
        for (int i = 0; i < titles.length; i++) {
            View description = screen.findViewById(descriptions[i]);
            // Every description starts hidden, including after the previous entry's second tap.
            assertEquals(View.GONE, description.getVisibility());
            screen.findViewById(titles[i]).performClick();
            assertEquals(View.VISIBLE, description.getVisibility());
            // Compares ids, so only the tapped entry's description may be visible.
            for (int other : descriptions) {
                assertEquals(other == descriptions[i], screen.findViewById(other).getVisibility() == View.VISIBLE);
            }
            screen.findViewById(titles[i]).performClick();
            assertEquals(View.GONE, description.getVisibility());
        }
    }

    @Test
    public void helpTitlesShowAndHideTheirDescriptions() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEntriesToggle(help,
                new int[]{R.id.help_title, R.id.help_title_two, R.id.help_title_three, R.id.help_title_four,
                        R.id.help_title_five, R.id.help_title_six},
                new int[]{R.id.help_description_one, R.id.help_description_two, R.id.help_description_three,
                        R.id.help_description_four, R.id.help_description_five, R.id.help_description_six});

        Toolbar toolbar = help.findViewById(R.id.toolbar_);
        // The toolbar's navigation button is found by type among the toolbar's children and
        // clicked. It must open MainActivity and finish the help screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals("MainActivity", started(help));
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqTitlesShowAndHideTheirDescriptions() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEntriesToggle(faq,
                new int[]{R.id.faq_title, R.id.faq_title_two, R.id.faq_title_three, R.id.faq_title_four,
                        R.id.faq_title_five},
                new int[]{R.id.faq_description_one, R.id.faq_description_two, R.id.faq_description_three,
                        R.id.faq_description_four, R.id.faq_description_five});
    }

    @Test
    public void loaderTurnsWhileItsDialogShows() {
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
        ((TextView) credit.findViewById(R.id.ac_number_input)).setText("0712345678");
        credit.findViewById(R.id.ac_request).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        // Relies on the dialog layout's root group holding the loader's ImageView as its first
        // child.
        ImageView image = (ImageView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        BallTriangleLoader loader = (BallTriangleLoader) image.getDrawable();

        shadowOf(Looper.getMainLooper()).idle();
        // Idling alone does not start the loader, because the window has not yet been reported
        // visible.
        assertFalse(loader.isRunning());
        // Robolectric never reports a window visible: play the host's part, then run its tasks one
        // by one until the window shows the loader.
        image.getRootView().getViewRootImpl().dispatchAppVisibility(true);
        // At most 20 tasks are run, so the test fails instead of looping forever if the loader
        // never starts.
        for (int task = 0; task < 20 && !loader.isRunning(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(loader.isRunning());

        // Cancelling the dialog hides the drawable, which ends its animators, so isRunning is
        // false at once.
        dialog.cancel();
        assertFalse(loader.isRunning());
    }
}
