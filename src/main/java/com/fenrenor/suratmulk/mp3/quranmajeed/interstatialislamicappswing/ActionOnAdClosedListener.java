/*
 * Callback run by InterstitialMaster.show_interstitial once the ad closes, fails to show, or was
 * never loaded.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.interstatialislamicappswing;

public interface ActionOnAdClosedListener {
    void ActionAfterAd();
}
