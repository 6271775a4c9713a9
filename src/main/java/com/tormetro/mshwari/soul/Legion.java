/*
 * Static helpers with no shared state: clock and date strings, month abbreviations, bounded random
 * numbers, zero-padded numbers, connection type and a device description. getCurrentDate and
 * getDays use the same dd-MM-yyyy pattern, so a date saved from getCurrentDate can later be passed
 * to getDays to count days relative to today.
 */
package com.tormetro.mshwari.soul;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Legion {

    public static String getTime() {
        Calendar calendar = Calendar.getInstance();
        // HOUR is the 12-hour field (0-11) and the parts are not zero-padded, so 3:07:05 in the
        // afternoon gives "3-7-5".
        int current_hour = calendar.get(Calendar.HOUR);
        int current_minute = calendar.get(Calendar.MINUTE);
        int current_second = calendar.get(Calendar.SECOND);

        return current_hour + "-" + current_minute + "-" + current_second;
    }

    /**
     * Maps a two-digit month string to its abbreviation. Any value other than "01" to "11" falls
     * to the default and yields DEC, and a null value throws NullPointerException from the string
     * switch.
     */
    public static String monthParams(String value) {
        String month = "";
        switch (value) {
            case "01":
                month = "JAN";
                break;
            case "02":
                month = "FEB";
                break;
            case "03":
                month = "MAR";
                break;
            case "04":
                month = "APR";
                break;
            case "05":
                month = "MAY";
                break;
            case "06":
                month = "JUN";
                break;
            case "07":
                month = "JUL";
                break;
            case "08":
                month = "AUG";
                break;
            case "09":
                month = "SEP";
                break;
            case "10":
                month = "OCT";
                break;
            case "11":
                month = "NOV";
                break;
            default:
                month = "DEC";
                break;
        }
        return month;
    }

    /**
     * The range is inclusive between the two bounds in either order. For min 5 and max 2 the span
     * is 4, Math.random()*4 truncates to 0..3, and adding the smaller bound 2 gives 2..5.
     */
    public static int randomNumber(int min, int max) {
        int random = Math.abs(max - min) + 1;
        random = (int) (Math.random() * random) + (min > max ? max : min);
        return random;
    }

    /**
     * Keeps at most the first max characters of count and left-pads with zeros to exactly max
     * characters. Count 42 with max 5 gives "00042"; count 123456 with max 4 gives "1234".
     */
    public static String formatNumber(int count, int max) {
        StringBuilder tempString = new StringBuilder(Integer.toString(count));
        if (tempString.length() > max) {
            tempString = new StringBuilder(tempString.substring(0, max));
        }
        int padding = max - tempString.length();
        for (int i = 0; i < padding; i++) {
            tempString.insert(0, "0");
        }
        return tempString.toString();
    }

    /**
     * checks network state.
     *
     * @param context context used to get the connectivity service
     * @return String defining state
     */
    public static String getConnectivity(Context context) {
        // Returned when neither mobile nor Wi-Fi is connected or connecting; it is the text
        // "null", not a null reference.
        String connectivity_status = "null";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean is3g = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        boolean isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();

        // Mobile is checked first, so a device with both links reports "mobile".
        if (is3g) {
            connectivity_status = "mobile";
        } else if (isWifi) {
            connectivity_status = "Wi-Fi";
        }
        return connectivity_status;
    }

    public static String getModel() {
        // Joins manufacturer, model and release version, followed by the name of the VERSION_CODES
        // field found at index SDK_INT of getFields().
        String model = Build.MANUFACTURER
                + " " + Build.MODEL + " " + Build.VERSION.RELEASE
                + " " + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
        return model;
    }

    public static int getDays(String date) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy");
        // Both values are parsed with the same pattern, so today becomes midnight and the result
        // counts whole calendar days. A string not in dd-MM-yyyy form makes parseDateTime throw
        // IllegalArgumentException.
        DateTime passedDate = formatter.parseDateTime(date);
        DateTime nowTime = formatter.parseDateTime(simpleDateFormat.format(calendar.getTime()));

        // Measured from today to the passed date: a future date is positive, today is 0, and a
        // date two days ago gives -2.
        Days d = Days.daysBetween(nowTime, passedDate);
        return d.getDays();
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return simpleDateFormat.format(calendar.getTime());
    }

}
