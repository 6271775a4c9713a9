/*
 * Robolectric tests drive the loan, loan status and credit screens through their views, then check
 * the screen text, the dialogs shown and what the session store holds. Each test builds a fresh
 * activity, picks entries from drop-down fields with choose, and clicks buttons. Where a request
 * runs a delayed step, the test waits with waitSeconds before checking its result. The status
 * tests store a date some days back with dayFromToday, then read the text the screen picks for
 * that count of days.
 */
package com.tormetro.mshwari.ui;

import static com.tormetro.mshwari.Screens.dayFromToday;
import static com.tormetro.mshwari.Screens.inDialog;
import static com.tormetro.mshwari.Screens.started;
import static com.tormetro.mshwari.Screens.text;
import static com.tormetro.mshwari.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.Legion;
import com.tormetro.mshwari.soul.SessionManager;
import com.tormetro.mshwari.views.spinner.SpinnerPoa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Loan request, loan status and credit. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * Built on the test application; tests store dates through it before building a status screen
     * and read the stored amount, period and credit values from it after a request.
     */
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    /** Taps the field and picks the choice at position from the list it drops down. */
    private static void choose(SpinnerPoa field, int position) {
        field.performClick();
        // Fails here, rather than on a stale popup, if the click did not open the list.
        assertTrue(field.isPopupShowing());
        // Takes the most recently opened list popup, which is the one the click above just opened.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Passes position as both the position and the row id, with no row view.
        list.performItemClick(null, position, position);
    }

    @Test
    public void choosingAnAmountShowsTheRepayment() throws InterruptedException {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        SpinnerPoa amount = loan.findViewById(R.id.al_amount);
        TextView repay = loan.findViewById(R.id.al_repay);
        choose(amount, 2);
        assertEquals("1000", text(amount));
        assertEquals("1110.0", text(repay));

        // Text set again, as on a restore, does not narrow the choices either.
        amount.setText("1000");
        // Lets time pass and then runs what is queued on the main looper, so any work set off by
        // setText is done before the list opens again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is the prompt entry; choosing it leaves the repayment from the earlier 1000
        // choice as it was.
        choose(amount, 0);
        assertEquals("Choose amount", text(amount));
        assertEquals("1110.0", text(repay));
        // Seven entries means the list was not narrowed to the single match for the text "1000".
        assertEquals(7, amount.getAdapter().getCount());
    }

    @Test
    public void requestStoresTheLoanAndEndsInSuccess() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        choose(loan.findViewById(R.id.al_amount), 2);
        choose(loan.findViewById(R.id.al_period), 2);
        // The click stores amount, date and period at once and shows the loader; the success
        // dialog only comes later.
        loan.findViewById(R.id.al_request).performClick();
        assertEquals("1000", session.getAmount());
        assertEquals(Legion.getCurrentDate(), session.getDate());
        assertEquals("1 Month", session.getPeriod());
        assertEquals("Requesting Loan", text(inDialog(R.id.dl_loader_message)));

        // After five seconds the delayed step has replaced the loader with the success dialog.
        waitSeconds(5);
        assertEquals("Loan request success", text(inDialog(R.id.ds_title)));
        inDialog(R.id.ds_dismiss).performClick();
        assertTrue(loan.isFinishing());
    }

    @Test
    public void leavingDuringARequestDropsItsDelayedStep() {
        ActivityController<LoanActivity> loanScreen = Robolectric.buildActivity(LoanActivity.class).setup();
        choose(loanScreen.get().findViewById(R.id.al_amount), 2);
        choose(loanScreen.get().findViewById(R.id.al_period), 2);
        loanScreen.get().findViewById(R.id.al_request).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        loader.cancel();
        // Cancels the loader and destroys the screen before the five-second step is due.
        loanScreen.pause().stop().destroy();
        waitSeconds(5);
        // No newer dialog appeared, so the destroyed screen's delayed step never ran.
        assertSame(loader, ShadowDialog.getLatestDialog());

        ActivityController<CreditActivity> creditScreen = Robolectric.buildActivity(CreditActivity.class).setup();
        ((TextView) creditScreen.get().findViewById(R.id.ac_number_input)).setText("071234567");
        creditScreen.get().findViewById(R.id.ac_request).performClick();
        creditScreen.pause().stop().destroy();
        // Destroying the credit screen leaves no dialog showing, but the credit date stored at the
        // click is still there after the wait.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitSeconds(5);
        assertEquals(Legion.getCurrentDate(), session.getCreditDate());
    }

    @Test
    public void loanStatusFollowsTheDaysPassed() {
        String[] pending = {"Loan request received", "Loan request being processed", "Loan processing complete"};
        int[] status = {R.string.loan_day_zero, R.string.loan_day_one, R.string.loan_day_two};
        // Day 0, 1 and 2 each map to their own pending text and status string; the request button
        // shows only on day 2.
        for (int days = 0; days <= 2; days++) {
            session.setDate(dayFromToday(-days));
            LoanStatusActivity screen = Robolectric.buildActivity(LoanStatusActivity.class).setup().get();
            assertEquals(pending[days], text(screen.findViewById(R.id.als_pending)));
            assertEquals(screen.getString(status[days]), text(screen.findViewById(R.id.als_status)));
            assertEquals(days == 2 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.als_request).getVisibility());
        }
        // By the end of the loop the stored loan date reads empty, and a screen built with no date
        // shows no pending request.
        assertEquals("", session.getDate());
        LoanStatusActivity screen = Robolectric.buildActivity(LoanStatusActivity.class).setup().get();
        assertEquals("You have no pending loan request", text(screen.findViewById(R.id.als_pending)));
        assertEquals(View.GONE, screen.findViewById(R.id.als_request).getVisibility());

        // The date is stored again because the loop left it empty.
        session.setDate(dayFromToday(-2));
        screen = Robolectric.buildActivity(LoanStatusActivity.class).setup().get();
        screen.findViewById(R.id.als_request).performClick();
        assertEquals("CreditActivity", started(screen));
    }

    @Test
    public void creditStatusFollowsTheDaysPassed() {
        String[] pending = {"Credit request received", "Credit request being processed", "Credit processing complete"};
        for (int days = 0; days <= 2; days++) {
            session.setCreditDate(dayFromToday(-days));
            CreditActivity screen = Robolectric.buildActivity(CreditActivity.class).setup().get();
            assertEquals(pending[days], text(screen.findViewById(R.id.ac_pending)));
        }
        assertEquals("", session.getCreditDate());
    }

    @Test
    public void creditRequestChecksTheNumber() {
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
        TextView number = credit.findViewById(R.id.ac_number_input);
        assertEquals("You have no pending credit request", text(credit.findViewById(R.id.ac_pending)));
        // Eight digits are refused: the field gets an error and no credit date is stored.
        number.setText("07123456");
        credit.findViewById(R.id.ac_request).performClick();
        assertEquals("Invalid Number", number.getError().toString());
        assertEquals("", session.getCreditDate());

        // Nine digits are accepted, and the number and today's date are stored at the click.
        number.setText("071234567");
        credit.findViewById(R.id.ac_request).performClick();
        assertEquals("071234567", session.getCreditNumber());
        assertEquals(Legion.getCurrentDate(), session.getCreditDate());
        // After the delay the screen shows the pending number, asks the user to wait and clears
        // the input.
        waitSeconds(5);
        assertEquals("You have one pending credit request for 071234567", text(credit.findViewById(R.id.ac_pending)));
        assertEquals("Please wait", text(credit.findViewById(R.id.ac_wait)));
        assertEquals("", text(number));
    }
}
