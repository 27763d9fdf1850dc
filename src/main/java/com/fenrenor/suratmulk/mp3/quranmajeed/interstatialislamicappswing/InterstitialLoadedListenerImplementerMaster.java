/*
 * Keeps one listener in a static field shared by every instance; setOnInterstitialLoadedMaster
 * replaces it and onInterstitialLoadedCalled forwards to it, throwing NullPointerException if none
 * was set.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.interstatialislamicappswing;

public class InterstitialLoadedListenerImplementerMaster {
    static InterstitialLoadedListenerMaster interstitialLoadedListenerMaster;

    public InterstitialLoadedListenerImplementerMaster() {

    }

    public static void setOnInterstitialLoadedMaster(InterstitialLoadedListenerMaster interstitialLoadedListener) {
        InterstitialLoadedListenerImplementerMaster.interstitialLoadedListenerMaster = interstitialLoadedListener;
    }


    static void onInterstitialLoadedCalled() {
        interstitialLoadedListenerMaster.onInterstitialLoaded();
    }

}
