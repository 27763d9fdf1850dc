/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is an outside service and not served here.
 * Only the members this app calls; ads are answered locally on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded it shows a plain label naming its ad unit. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        post(() -> {
            TextView label = new TextView(getContext());
            label.setText("Banner ad " + adSize.width + "x" + adSize.height + ": " + adUnitId);
            removeAllViews();
            addView(label);
        });
    }
}
