/*
 * Drives the account screens under Robolectric. It shares one SessionManager over the app's
 * preferences with the activities, so the test seeds and reads the same stored values they use.
 * launch resolves the launcher intent and asserts that it names SignInActivity before building it.
 * Robolectric records started activities instead of running them, so each test builds the next
 * screen itself after Screens.started names it.
 */
package com.tormetro.mshwari.ui;

import static com.tormetro.mshwari.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tormetro.mshwari.R;
import com.tormetro.mshwari.soul.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in, sign up and PIN setup, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Robolectric gives each test a fresh application, so these preferences start empty in every
     * test.
     */
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    private SignInActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tormetro.mshwari");
        // Guards that the manifest still makes SignInActivity the launcher, since launch stands
        // for opening the app.
        assertEquals(SignInActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, launcher).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void newUserSignsUpFromTheSignInScreen() throws InterruptedException {
        SignInActivity signIn = launch();
        signIn.findViewById(R.id.asi_register).performClick();
        // Only the start is recorded, so SignupActivity is built by hand below.
        assertEquals("SignupActivity", started(signIn));

        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // The padding around the email and the name checks that both are trimmed before they are
        // stored.
        type(signup, R.id.as_email, " ann@example.com ");
        type(signup, R.id.as_name, " Ann ");
        type(signup, R.id.as_number, "0712345678");
        signup.findViewById(R.id.as_register).performClick();
        assertEquals("ann@example.com", session.getEmail());
        assertEquals("Ann", session.getName());
        assertEquals("0712345678", session.getNumber());

        // The loader stays 2.5 s on a thread of its own before SecurityActivity opens.
        String next = null;
        // The delay runs on a real thread, so real sleeping is needed. Each pass idles the main
        // looper to run what that thread posted. The loop ends once an activity has started, or
        // after 100 passes of 100 ms, about 10 s.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = started(signup);
        }
        assertEquals("SecurityActivity", next);
        assertTrue(signup.isFinishing());
    }

    @Test
    public void signUpMarksOnlyTheFirstBadFieldThenLinksAway() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(signup, R.id.as_name, "Ann");
        type(signup, R.id.as_number, "0712345678");
        signup.findViewById(R.id.as_register).performClick();
        // With the email missing, the email field gets this error and the valid number gets none.
        assertEquals("Please enter valid Email", error(signup, R.id.as_email));
        assertNull(error(signup, R.id.as_number));

        type(signup, R.id.as_email, "ann@example.com");
        // Nine digits instead of ten are rejected. The still-empty email and name show that
        // nothing was stored.
        type(signup, R.id.as_number, "071234567");
        signup.findViewById(R.id.as_register).performClick();
        assertNotNull(error(signup, R.id.as_number));
        assertEquals("", session.getEmail());
        assertEquals("", session.getName());

        // The sign-in link starts SignInActivity; back only finishes this screen.
        signup.findViewById(R.id.as_login).performClick();
        assertEquals("SignInActivity", started(signup));
        signup.findViewById(R.id.as_back).performClick();
        assertTrue(signup.isFinishing());
    }

    @Test
    public void pinSetupStoresThePinEncryptedAndSignsIn() {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // Three characters are below the four-character minimum, so nothing is stored.
        type(security, R.id.ase_pin, "123");
        security.findViewById(R.id.ase_save).performClick();
        assertNotNull(error(security, R.id.ase_pin));
        assertEquals("", session.getPin());

        type(security, R.id.ase_pin, "1234");
        security.findViewById(R.id.ase_save).performClick();
        // The expected value is encrypt of the same input, which matches only because encrypt
        // gives the same output for the same input.
        assertEquals(SessionManager.encrypt("1234"), session.getPin());
        assertTrue(session.getLogin());
        assertEquals("MainActivity", started(security));
        assertTrue(security.isFinishing());
    }

    @Test
    public void signInChecksThePin() {
        session.setPin(SessionManager.encrypt("1234"));
        SignInActivity signIn = launch();
        // Both an empty PIN and a wrong one set an error, leave the session signed out and start
        // nothing.
        signIn.findViewById(R.id.asi_login).performClick();
        assertNotNull(error(signIn, R.id.asi_pin));

        type(signIn, R.id.asi_pin, "4321");
        signIn.findViewById(R.id.asi_login).performClick();
        assertNotNull(error(signIn, R.id.asi_pin));
        assertFalse(session.getLogin());
        assertNull(started(signIn));

        type(signIn, R.id.asi_pin, "1234");
        signIn.findViewById(R.id.asi_login).performClick();
        assertTrue(session.getLogin());
        assertEquals("MainActivity", started(signIn));
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToTheDashboard() {
        // With the login flag already set, SignInActivity forwards to MainActivity and finishes
        // before showing its layout.
        session.setLogin(true);
        SignInActivity signIn = launch();
        assertEquals("MainActivity", started(signIn));
        assertTrue(signIn.isFinishing());
    }
}
