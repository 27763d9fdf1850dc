/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is an outside service and not served here.
 * Only the members this app calls; ads are answered locally on the main thread.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
