/*
 * Checks the Legion helpers, the SessionManager preference store and Configuration's permission
 * check under Robolectric. The date tests build their inputs with Screens.dayFromToday, so they
 * pass on any day they run. The random test draws many times so that both ends of the range can
 * appear. The session test reads values back through new SessionManager instances, which shows
 * they are stored beyond a single object.
 */
package com.tormetro.mshwari.soul;

import static com.tormetro.mshwari.Screens.dayFromToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoulTest {

    @Test
    public void daysAreNegativeInThePast() {
        // getDays counts days from today to a dd-MM-yyyy date: today gives 0, two days ago gives
        // -2, three days ahead gives 3.
        assertEquals(0, Legion.getDays(Legion.getCurrentDate()));
        assertEquals(-2, Legion.getDays(dayFromToday(-2)));
        assertEquals(3, Legion.getDays(dayFromToday(3)));
    }

    @Test
    public void monthNames() {
        assertEquals("JAN", Legion.monthParams("01"));
        assertEquals("NOV", Legion.monthParams("11"));
        assertEquals("DEC", Legion.monthParams("12"));
        // A one-digit "1" gives DEC, not JAN, so callers must pass two-digit months.
        assertEquals("DEC", Legion.monthParams("1"));
    }

    @Test
    public void numbersArePaddedAndCut() {
        assertEquals("00042", Legion.formatNumber(42, 5));
        // Shorter numbers are zero-padded on the left to the width. Longer ones keep their leading
        // digits, so 123456 at width 4 gives 1234.
        assertEquals("1234", Legion.formatNumber(123456, 4));
        assertEquals("7", Legion.formatNumber(7, 1));
    }

    @Test
    public void randomNumberStaysInRangeEitherWayRound() {
        boolean low = false, high = false;
        // Both argument orders must stay within 2..5. Over 400 rounds each end must show up at
        // least once, which shows both bounds are inclusive.
        for (int i = 0; i < 400; i++) {
            int forward = Legion.randomNumber(2, 5), backward = Legion.randomNumber(5, 2);
            assertTrue(forward >= 2 && forward <= 5 && backward >= 2 && backward <= 5);
            low |= forward == 2 || backward == 2;
            high |= forward == 5 || backward == 5;
        }
        assertTrue(low && high);
    }

    @Test
    public void sessionDefaultsStoresAndEncrypts() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager session = new SessionManager(app);
        // Keys that were never set read back as an empty string or false.
        assertEquals("", session.getPin());
        assertEquals("", session.getCreditDate());
        assertFalse(session.getLogin());
        assertFalse(session.getRating());

        session.setName("Ann");
        session.setLogin(true);
        assertEquals("Ann", new SessionManager(app).getName());
        assertTrue(new SessionManager(app).getLogin());

        String secret = SessionManager.encrypt("1234");
        assertNotEquals("1234", secret);
        assertEquals("1234", SessionManager.decrypt(secret));
    }

    @Test
    public void permissionsHeldOnlyWhenAllThreeAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Configuration conf = new Configuration(activity);
        // Robolectric grants nothing by default. The check still fails after two of the three
        // permissions are granted and passes only once the third is added.
        assertFalse(conf.checkPermission());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(conf.checkPermission());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(conf.checkPermission());
    }
}
