// Stand-in for the mobile ads service, which no registry serves: never called, since no ad loads.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
