/*
 * Tracks whether the "remove_ads" in-app product is owned and stores the answer through
 * Share_Preferencehelper_mulk. Construction opens a billing connection at once and, on success,
 * sends existing INAPP purchases to handlePurchases_mulk; an empty result clears the stored flag.
 * initiatePurchase_mulk opens the Play purchase screen, and its outcome reaches
 * onPurchasesUpdated, which uses the same handler. All callbacks are asynchronous, so the flag can
 * change after any method here returns.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Helper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrenor.suratmulk.mp3.quranmajeed.R;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InAppBilling_mulk implements PurchasesUpdatedListener {

    /**
     * Each SKU is lowercased before it is compared with this, so "REMOVE_ADS" also matches.
     */
    public static final String PRODUCT_ID_mulk = "remove_ads";
    private final BillingClient billingClient_mulk;
    private final Activity activity_mulk;


    /**
     * onPurchasesUpdated only receives results if the given client was built with this object as
     * its listener.
     */
    public InAppBilling_mulk(Activity activity, BillingClient billingClient) {
        this.activity_mulk = activity;
        this.billingClient_mulk = billingClient;

        checkPurchases_mulk();
    }

    /**
     * If setup returns anything but OK, or the service disconnects, nothing is queried and the
     * stored flag keeps its old value.
     */
    private void checkPurchases_mulk() {
        billingClient_mulk.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Example: one owned purchase gives a list of size 1, which goes to
                    // handlePurchases_mulk; size 0 stores false.
                    billingClient_mulk.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> {
                        if (list.size() > 0) {
                            handlePurchases_mulk(list);
                        } else {
                            Share_Preferencehelper_mulk.setAppPurchased_mulk(activity_mulk, false);
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Purchases are handled one by one; a failed signature check only shows a toast and leaves the
     * flag untouched.
     */
    public void handlePurchases_mulk(List<Purchase> purchases) {
        for (int i=0; i<purchases.size(); i++)
        {
            Purchase purchase = purchases.get(i);

            //if purchase signature is valid
            if (verifyValidSignature_mulk(purchase.getOriginalJson(), purchase.getSignature()))
            {
                // The acknowledge request is inside the per-SKU loop, so it is sent once for each
                // SKU of an unacknowledged purchase.
                for (int j = 0; j < purchase.getSkus().size(); j++) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient_mulk.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                // This is where a newly acknowledged purchase gets the flag,
                                // because isAcknowledged on this same Purchase object still reads
                                // false in the check below.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    //if purchase is acknowledged
                                    //grant entitlement to the user, and enable features accordingly

                                    Share_Preferencehelper_mulk.setAppPurchased_mulk(activity_mulk, true);

                                    Log.e("TAG",String.valueOf(purchase.getSkus()));
                                    Toast.makeText(activity_mulk, "${subcribeItemIDs[index]} Item Subscribed", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    // All three conditions must hold, so this branch only grants purchases that
                    // were already acknowledged. Example: an acknowledged PURCHASED "remove_ads"
                    // sets the flag, and break skips its remaining SKUs while the outer loop goes
                    // on.
                    if (purchase.getSkus().get(j).toLowerCase().equals(PRODUCT_ID_mulk) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged())
                    {
                        Log.e("TAG",String.valueOf(purchase.getSkus()));

                        Toast.makeText(activity_mulk, "${subcribeItemIDs[index]} Item Subscribed", Toast.LENGTH_SHORT).show();
                        Share_Preferencehelper_mulk.setAppPurchased_mulk(activity_mulk, true);
                        break;
                    }
                    else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // Shown once per SKU; the stored flag is left unchanged.
                        Toast.makeText(activity_mulk, "Your ${subcribeItemIDs[index]} Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        // This clears the flag even if an earlier purchase in the same loop set
                        // it.
                        Share_Preferencehelper_mulk.setAppPurchased_mulk(activity_mulk, false);
                        Toast.makeText(activity_mulk, "${subcribeItemIDs[index]} Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            else
            {
                Toast.makeText(activity_mulk, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An IOException from the check counts as an invalid signature.
     */
    private boolean verifyValidSignature_mulk(String originalJson, String signature) {
        try {
            return JsSecurity_mulk.verifyPurchase_mulk(activity_mulk.getResources().getString(R.string.app_purchase_ads_id), originalJson, signature);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * The parameter hides the class constant, so the caller's id is queried. Only the first
     * returned SkuDetails launches the flow.
     */
    public void initiatePurchase_mulk(String PRODUCT_ID_mulk) {
        List<String> skuList = new ArrayList<>();
        skuList.add(PRODUCT_ID_mulk);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient_mulk.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list != null && list.size() > 0) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(list.get(0))
                                .build();

                        billingClient_mulk.launchBillingFlow(activity_mulk, flowParams);
                    } else {
                        Toast.makeText(activity_mulk, "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity_mulk, "Sorry Purchases not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // OK with a null list falls through to the final error toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases_mulk(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Unlike checkPurchases_mulk, an empty result here leaves the flag unchanged.
            billingClient_mulk.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, purchases) -> {
                if (purchases.size() > 0) {
                    handlePurchases_mulk(purchases);
                }
            });
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity_mulk, "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity_mulk, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
