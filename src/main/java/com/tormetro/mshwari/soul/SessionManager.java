/*
 * Persists login state, user details and credit request details in one private SharedPreferences
 * file. The constructor opens the file and one Editor that all setters reuse. Each setter puts one
 * key and commits synchronously, so the value is on disk when the setter returns. Getters read
 * straight from the preferences and return an empty string or false for keys never written.
 * encrypt and decrypt are static Base64 conversions and do not touch the preferences.
 */
package com.tormetro.mshwari.soul;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class SessionManager {
    private static String TAG = SessionManager.class.getSimpleName();
    /**
     * Mode for the preferences file; MODE_PRIVATE limits access to this app.
     */
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    //sharedHandler child file name
    private static final String PREF_NAME = "AuthDB";

    /**
     * These constants are the keys in the preferences file; renaming one makes values stored under
     * the old key unreachable.
     */
    private static final String SESSION_LOGIN = "isLogin";

    private static final String SESSION_NAME = "isName";
    private static final String SESSION_EMAIL = "isEmail";
    private static final String SESSION_NUMBER = "isNumber";
    private static final String SESSION_PIN = "isPin";
    private static final String SESSION_CREDIT = "isCredit";
    private static final String SESSION_CREDIT_DATE = "isCreditDate";
    private static final String SESSION_CREDIT_NUMBER = "isCreditNumber";
    private static final String SESSION_ELIGIBLE = "isEligible";
    private static final String SESSION_RATINGCOUNT = "isRatingCounter";
    private static final String SESSION_RATING = "isRating";
    private static final String SESSION_DATE = "isDate";
    private static final String SESSION_AMOUNT = "isAmount";
    private static final String SESSION_PERIOD = "isPeriod";

    /**
     * Created once and held open for the life of this object, which is why the lint warning about
     * uncommitted edits is suppressed on the constructor; every setter ends with commit().
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private Context _context;

    /**
     * Opening the file here means all later calls on this instance share the same preferences and
     * editor; a null context throws when getSharedPreferences is called.
     */
    @SuppressLint("CommitPrefEdits")
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Encodes the bytes of input in the platform default charset. Base64.DEFAULT wraps long output
     * and ends it with a line break, which the decode in decrypt accepts.
     */
    public static String encrypt(String input) {
        return Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
    }

    /**
     * Reverses encrypt; input that is not valid Base64 makes decode throw
     * IllegalArgumentException.
     */
    public static String decrypt(String input) {
        return new String(Base64.decode(input, Base64.DEFAULT));
    }

    public void setEmail(String email) {
        editor.putString(SESSION_EMAIL, email);
        // commit() writes synchronously on the calling thread, and every other setter follows the
        // same put-then-commit pattern.
        editor.commit();
    }

    public String getEmail() {
        return pref.getString(SESSION_EMAIL, "");
    }

    public void setName(String name) {
        editor.putString(SESSION_NAME, name);
        editor.commit();
    }

    public String getName() {
        return pref.getString(SESSION_NAME, "");
    }

    public void setNumber(String number) {
        editor.putString(SESSION_NUMBER, number);
        editor.commit();
    }

    public String getNumber() {
        return pref.getString(SESSION_NUMBER, "");
    }

    public void setPin(String pin) {
        editor.putString(SESSION_PIN, pin);
        editor.commit();
    }

    public String getPin() {
        return pref.getString(SESSION_PIN, "");
    }

    public void setCreditNumber(String number) {
        editor.putString(SESSION_CREDIT_NUMBER, number);
        editor.commit();
    }

    public String getCreditNumber() {
        return pref.getString(SESSION_CREDIT_NUMBER, "");
    }

    /**
     * CreditActivity stores the dd-MM-yyyy text from Legion.getCurrentDate here, and clears it
     * with an empty string once it has reported the request complete.
     */
    public void setCreditDate(String credit) {
        editor.putString(SESSION_CREDIT_DATE, credit);
        editor.commit();
    }

    public String getCreditDate() {
        return pref.getString(SESSION_CREDIT_DATE, "");
    }

    public void setCredit(String credit) {
        editor.putString(SESSION_CREDIT, credit);
        editor.commit();
    }

    public String getCredit() {
        return pref.getString(SESSION_CREDIT, "");
    }

    /**
     * The login flag reads false until setLogin is first called.
     */
    public void setLogin(boolean isLogin) {
        editor.putBoolean(SESSION_LOGIN, isLogin);
        editor.commit();
    }

    public boolean getLogin() {
        return pref.getBoolean(SESSION_LOGIN, false);
    }

    public void setEligible(boolean isEligible) {
        editor.putBoolean(SESSION_ELIGIBLE, isEligible);
        editor.commit();
    }

    public boolean getEligible() {
        return pref.getBoolean(SESSION_ELIGIBLE, false);
    }

    /**
     * The rating count is kept as a string, not a number; reading it gives "" until it is first
     * set.
     */
    public void setRatingCount(String ratingCount) {
        editor.putString(SESSION_RATINGCOUNT, ratingCount);
        editor.commit();
    }

    public String getRatingCount() {
        return pref.getString(SESSION_RATINGCOUNT, "");
    }

    public void setRating(boolean rating) {
        editor.putBoolean(SESSION_RATING, rating);
        editor.commit();
    }

    public boolean getRating() {
        return pref.getBoolean(SESSION_RATING, false);
    }

    public void setAmount(String amount) {
        editor.putString(SESSION_AMOUNT, amount);
        editor.commit();
    }

    public String getAmount() {
        return pref.getString(SESSION_AMOUNT, "");
    }

    public void setPeriod(String period) {
        editor.putString(SESSION_PERIOD, period);
        editor.commit();
    }

    public String getPeriod() {
        return pref.getString(SESSION_PERIOD, "");
    }

    public void setDate(String date) {
        editor.putString(SESSION_DATE, date);
        editor.commit();
    }

    public String getDate() {
        return pref.getString(SESSION_DATE, "");
    }

}
