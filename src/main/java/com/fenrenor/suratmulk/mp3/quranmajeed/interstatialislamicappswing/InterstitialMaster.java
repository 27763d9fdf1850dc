package com.fenrenor.suratmulk.mp3.quranmajeed.interstatialislamicappswing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * All state is static, so one interstitial is shared by every activity in the process.
 */
public class InterstitialMaster {

    static InterstitialAd mInterstitialAd;
    static boolean isAlreadyLoaded;
    static boolean isAdDecided;
    public static NativeAd mNativeAd;

    static String logTag = "Ads_";
    /**
     * These keep the last request's context and id so that show_interstitial can request the next
     * ad itself.
     */
    static Context mContext;
    static String interstitial_id;

    public InterstitialMaster() {

    }

    /**
     * Use this function to send request for Interstitial Ad request.
     * No request is sent while an Interstitial is already loaded.
     * Interstitial is shown by using show_interstitial. Please use that Function
     * To Show Interstitials and use this function to Send Request for Interstitial Ad Response
     *
     * @param mContext               Context object send a context of an  activity.
     * @param interstitial_id        Send Interstitial id that You want to Show.
     * @param interstitialLoadedListener Called when the Interstitial has loaded or failed to load.
     */

    public static void request_interstitial(final Context mContext, String interstitial_id, final InterstitialLoadedListenerMaster interstitialLoadedListener) {
        try {
            InterstitialMaster.mContext = mContext;
            InterstitialMaster.interstitial_id = interstitial_id;
            // While an ad is loaded, new requests are skipped and the listener passed in is never
            // called.
            if (!isAlreadyLoaded) {

                // isAdDecided stays false until this load either succeeds or fails.
                InterstitialMaster.isAdDecided = false;

                Log.d(logTag, "Interstitial Load Request Sent.");


                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(InterstitialMaster.mContext, InterstitialMaster.interstitial_id, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        Log.d(logTag, "Insterstitial Loaded.");

                        // Both flags are set before the listener runs, so the listener sees the
                        // final state.
                        isAlreadyLoaded = true;
                        isAdDecided = true;
                        interstitialLoadedListener.onInterstitialLoaded();


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.d(logTag, "Interstitial Failed to Load." + loadAdError.getMessage());
                        // Failure calls the same listener as success, so callers wait on one
                        // callback either way.
                        mInterstitialAd = null;
                        isAlreadyLoaded = false;
                        isAdDecided = true;
                        interstitialLoadedListener.onInterstitialLoaded();
                    }
                });
            } else {
                Log.d(logTag, "Interstitial Already Loaded. Request not Sent.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Use this Method to Show Interstitial Ads.
     * After showing, a new Interstitial request is sent automatically.
     * <p>
     * Make sure you have called request_Interstitial once for this Interstitial to be Ready.
     * otherwise the closed callback is called right away.
     *
     * @param mCurrentActivity       Current Activity.
     * @param actionOnAdClosedListener CallBack Using Closed CallBack
     */
    public static void show_interstitial(final Activity mCurrentActivity, ActionOnAdClosedListener actionOnAdClosedListener) {
        try {
                if (InterstitialMaster.isAlreadyLoaded) {
                    InterstitialMaster.mInterstitialAd.show(mCurrentActivity);
                    Log.d(logTag, "Interstitial Shown.");
                    // This must be cleared before re-requesting; otherwise request_interstitial
                    // would skip the load.
                    InterstitialMaster.isAlreadyLoaded = false;
                    // The reload listener does nothing; a later show relies only on
                    // isAlreadyLoaded.
                    InterstitialMaster.request_interstitial(mContext, interstitial_id, new InterstitialLoadedListenerMaster() {
                        @Override
                        public void onInterstitialLoaded() {
                        }
                    });
                    // Dismissal and show failure both run the caller's action, so the caller's
                    // flow continues in either case.
                    InterstitialMaster.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.d(logTag, "Interstitial Closed.");

                            actionOnAdClosedListener.ActionAfterAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.d(logTag, "Interstitial Failed to Show.");

                            actionOnAdClosedListener.ActionAfterAd();
                        }
                    });

                } else {
                    Log.d(logTag, "Interstitial was not Loaded.");
                    // Without a loaded ad the action runs immediately, so callers need no separate
                    // branch for that case.
                    actionOnAdClosedListener.ActionAfterAd();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
