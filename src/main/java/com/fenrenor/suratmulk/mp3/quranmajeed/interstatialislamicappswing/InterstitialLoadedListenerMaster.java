/*
 * Callback InterstitialMaster.request_interstitial calls when a load either succeeds or fails.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.interstatialislamicappswing;

public interface InterstitialLoadedListenerMaster {
    void onInterstitialLoaded();
}
