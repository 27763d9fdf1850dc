/*
 * Splash screen that sets up billing and ads, then shows a button leading to the main screen.
 * activityOnCreate builds the billing client first, requests an interstitial, starts the Mobile
 * Ads SDK and wires the button. It then either opens the privacy dialog or, if the dialog was
 * already shown, reveals the button after a 4-second delay. Purchase results arrive through
 * onPurchasesUpdated and go to the InAppBilling_mulk helper, and the billing connection is closed
 * in onDestroy.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrenor.suratmulk.mp3.quranmajeed.AdsManager.AdsClassAdmob;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.InAppBilling_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.PrivacyDialog_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.R;
import com.fenrenor.suratmulk.mp3.quranmajeed.interstatialislamicappswing.InterstitialMaster;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class SplashActivity_mulk extends AdsClassAdmob implements PurchasesUpdatedListener {
    CardView buttonnext;
    LottieAnimationView lottieAnimationView;
    private InAppBilling_mulk billingInApp_mulk;
    /**
     * Stays null until initActivity_mulk runs; onDestroy checks for that.
     */
    private BillingClient billingClient_mulk = null;

    @Override
    public String setActivityLayoutResourceBinding() {
        setContentView(R.layout.activity_splash_mulk);
        return "splash";
    }

    @Override
    public void activityOnCreate() {
        initActivity_mulk();
        buttonnext = findViewById(R.id.button);
        lottieAnimationView = findViewById(R.id.animationView);
        InterstitialMaster.request_interstitial(SplashActivity_mulk.this, getString(R.string.intrestitial_ad), () -> {
        });
        MobileAds.initialize(this, initializationStatus ->
        {
        });
        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Intent intent = new Intent(SplashActivity_mulk.this, MainActivity_mulk.class);

                    // The splash is not finished, so Back from the main screen returns here.
                    startActivity(intent);

            }
        });
        Log.e("TAG","Into Splash");
        // When the privacy dialog is shown, moveToStart_mulk is not scheduled here, so this method
        // does not reveal the button in that branch.
        if (!PrivacyDialog_mulk.isPrivacyShown_yaseen(this)) {
            new PrivacyDialog_mulk().onPrivacyMPClick_yaseen(SplashActivity_mulk.this, "splash");
        } else {
            moveToStart_mulk();
        }
    }

    private void initActivity_mulk() {
        billingClient_mulk = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingInApp_mulk = new InAppBilling_mulk(this, billingClient_mulk);
    }

    public void moveToStart_mulk() {
        // After 4000 ms, swaps the animation for the button; posting to the main looper keeps the
        // view changes on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            buttonnext.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
        }, 4000);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        // An OK code with a null list fails this test and, matching none of the later codes, falls
        // through to the "Error" toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            billingInApp_mulk.handlePurchases_mulk(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            PurchasesResponseListener purchasesResponseListener_mulk = (billingResult1, list1) -> billingInApp_mulk.handlePurchases_mulk(list1);
            // The item is already owned, so the owned in-app purchases are fetched asynchronously
            // and given to the same handler.
            billingClient_mulk.queryPurchasesAsync(BillingClient.SkuType.INAPP, purchasesResponseListener_mulk);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(this, "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient_mulk != null) {
            billingClient_mulk.endConnection();
        }
    }
}
