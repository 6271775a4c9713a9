/*
 * Exercises MainActivity as a signed-in user sees it. open sets the login flag in the shared
 * preferences and builds the activity through resume. Tests tap tiles by id and read the result
 * through Screens, either the latest dialog's views or the name of the started activity. Session
 * values such as the loan date, amount and rating date decide which branch a tile takes, so they
 * are set before each tap. Timed behaviour is checked by moving Robolectric's main looper clock
 * forward with waitSeconds, not by sleeping.
 */
package com.tormetro.mshwari.ui;

import static com.tormetro.mshwari.Screens.dayFromToday;
import static com.tormetro.mshwari.Screens.inDialog;
import static com.tormetro.mshwari.Screens.started;
import static com.tormetro.mshwari.Screens.text;
import static com.tormetro.mshwari.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.Legion;
import com.tormetro.mshwari.soul.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The dashboard, as a signed-in user sees it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    private MainActivity open() {
        session.setLogin(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void welcomesByNameAndRefreshesTheAwardLine() {
        session.setName("Ann");
        session.setLogin(true);
        // The controller is kept so the test can later take the activity through pause, stop and
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("Dashboard: Welcome Ann", text(main.findViewById(R.id.am_welcome)));
        TextView notification = main.findViewById(R.id.am_notification);
        // A masked number: "2547", a digit from 0 to 3, four x's and three digits, followed by an
        // amount from 1,000 to 6,000. For example "25471xxxx123 was just awarded 3,000/= Loan".
        String award = "2547[0-3]xxxx\\d{3} was just awarded [1-6],000/= Loan";
        assertTrue(text(notification).matches(award));
        notification.setText("");
        // Clearing the line and moving five seconds on shows that it is rewritten on a timer, not
        // set only once.
        waitSeconds(5);
        assertTrue(text(notification).matches(award));

        // Once the screen is gone the line is no longer refreshed.
        controller.pause().stop().destroy();
        notification.setText("");
        waitSeconds(5);
        assertEquals("", text(notification));
    }

    @Test
    public void loanAndRequestTilesFollowThePendingLoan() {
        MainActivity main = open();
        for (int tile : new int[]{R.id.am_loan, R.id.am_request}) {
            // An empty loan date means no pending loan, so the tile opens LoanActivity. With
            // today's date and an amount it shows a status dialog instead. Both tiles follow the
            // same branches.
            session.setDate("");
            main.findViewById(tile).performClick();
            assertEquals("LoanActivity", started(main));

            session.setDate(Legion.getCurrentDate());
            session.setAmount("1000");
            main.findViewById(tile).performClick();
            assertEquals("Check the status of your 1000 Ksh loan.", text(inDialog(R.id.dls_description)));
            // In the status dialog, the rate button opens LoanStatusActivity and the dismiss
            // button starts an ACTION_VIEW intent.
            inDialog(R.id.dls_rate).performClick();
            assertEquals("LoanStatusActivity", started(main));

            main.findViewById(tile).performClick();
            inDialog(R.id.dls_dismiss).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void otherTilesOpenTheirDialogsAndScreens() {
        MainActivity main = open();
        int[] tiles = {R.id.am_withdraw, R.id.am_repay, R.id.am_topup};
        // Withdraw, repay and top-up each show a dialog with one of these titles, and its dismiss
        // button closes it.
        String[] titles = {"You balance is zero", "You have zero loans", "You have zero loans"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(titles[i], text(inDialog(R.id.de_title)));
            inDialog(R.id.de_dismiss).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        main.findViewById(R.id.am_credit).performClick();
        assertEquals("CreditActivity", started(main));
        main.findViewById(R.id.am_help).performClick();
        assertEquals("HelpActivity", started(main));
        main.findViewById(R.id.am_faq).performClick();
        assertEquals("FaqActivity", started(main));

        main.findViewById(R.id.am_share).performClick();
        // Share goes through a chooser. The shared text is read from the wrapped intent and must
        // start with the app_share string and end with the app's store id.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(main.getString(R.string.app_share)));
        assertTrue(shared.endsWith("details?id=com.tormetro.mshwari"));
    }

    @Test
    public void ratingDialogShowsThreeDaysAfterTheFirstOpen() {
        open();
        // The first open records today as the rating date and shows no dialog. Setting that date
        // three days back makes the next open show the rating dialog.
        assertEquals(Legion.getCurrentDate(), session.getRatingCount());
        assertNull(ShadowDialog.getLatestDialog());

        session.setRatingCount(dayFromToday(-3));
        MainActivity main = open();
        inDialog(R.id.drr_dismiss).performClick();
        // Dismissing resets the date to today, which postpones the next prompt. Rating instead
        // starts a view intent and sets the rating flag.
        assertEquals(Legion.getCurrentDate(), session.getRatingCount());

        session.setRatingCount(dayFromToday(-3));
        main = open();
        inDialog(R.id.drr_rate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(session.getRating());
    }

    @Test
    public void deniedPermissionsAreReported() {
        MainActivity main = open();
        // A cancelled request gives no results and no alert.
        main.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // Each group of requested permissions, when all are denied, must bring up the same alert.
        String[][] requests = {{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                {Manifest.permission.READ_PHONE_STATE}};
        for (String[] asked : requests) {
            int[] denied = new int[asked.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            // Clears the previous alert so that inDialog reads the one shown for this request.
            ShadowDialog.reset();
            main.onRequestPermissionsResult(0, asked, denied);
            assertEquals("Permissions not granted", text(inDialog(android.R.id.message)));
        }
    }

    @Test
    public void logoutTileSignsOut() {
        MainActivity main = open();
        main.findViewById(R.id.am_login).performClick();
        assertFalse(session.getLogin());
        assertEquals("SignInActivity", started(main));
        // With the login flag now cleared, a new SignInActivity stays on screen instead of
        // forwarding.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity main = open();
        // The first back press opens a dialog. Its dismiss button closes it. Its logout button
        // shows the loader and finishes the activity only after time passes, within five seconds.
        main.onBackPressed();
        inDialog(R.id.dl_logout_dismiss).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        inDialog(R.id.dl_logout_logout).performClick();
        assertEquals(View.VISIBLE, inDialog(R.id.dl_logout_loader).getVisibility());
        assertFalse(main.isFinishing());
        waitSeconds(5);
        assertTrue(main.isFinishing());

        main = open();
        main.onBackPressed();
        // A second back press while the dialog is open finishes the activity at once.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
