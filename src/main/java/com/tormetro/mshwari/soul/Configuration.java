/*
 * Wraps a host Activity to handle runtime permissions and network checks. loadPermissions asks for
 * location first, and for phone state once both location permissions are held. checkPermission
 * reports whether internet and external storage access are all granted, and isConnected scans the
 * connectivity service for any connected network. Every check and dialog goes through the activity
 * passed to the constructor. onRequestPermissionsResult reacts to the single request code shared
 * by both requests and shows a non-cancelable alert when the first result is denied.
 */
package com.tormetro.mshwari.soul;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.tormetro.mshwari.R;

public class Configuration extends AppCompatActivity {
    /**
     * One request code is used for both the phone-state request and the location request, so the
     * result handler treats the two the same way.
     */
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 0;
    /**
     * Host activity used as the context for permission checks, dialogs and system services; it is
     * set once by the constructor.
     */
    private final Activity activity;

    public Configuration(Activity currentActivity) {
        this.activity = currentActivity;
    }

    /**
     * Two-step flow: while either location permission is missing, both are requested together, and
     * once both are granted the next call requests READ_PHONE_STATE instead. A caller that wants
     * all three must call this again after the location result arrives.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void loadPermissions() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_READ_PHONE_STATE);
        }
    }

    /**
     * True only when INTERNET, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are all granted; a
     * single denied one makes the OR true and the negation false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkPermission() {
        return !(ActivityCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);

    }

    /**
     * Only the first entry of grantResults is inspected, so for the two-permission location
     * request the second entry raises no alert. An empty array, which the platform delivers when a
     * request is interrupted, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //does nothing. if permission is granted
                    } else {
                        // The OK listener does nothing; because the alert is built with
                        // setCancelable(false), this button is the only way to close it.
                        alertPerm("Permissions not granted",
                                (dialoginterface, i) -> {
                                    // Do nothing.
                                });
                    }
                }
                break;
            default:
                break;
        }
    }

    private void alertPerm(String s, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission Request")
                .setMessage(s)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, okListener)
                .setIcon(R.mipmap.ic_launcher_round)
                .show();
    }

    // internet checking code

    /**
     * check connectivity by network state
     *
     * @return network state : true or false
     */
    public boolean isConnected() {
        // Returns true at the first network in CONNECTED state. A missing service or a null array
        // falls through to false, and networks that are still connecting count as not connected.
        ConnectivityManager connectivity = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
