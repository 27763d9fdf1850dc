/*
 * Builds the main screen around a static ayat list that the fragments read. On the first creation
 * in a process, it fills the list from three parallel string arrays. It then loads the saved
 * settings, puts the home fragment in the container and wires a billing client whose purchase
 * updates go to InAppBilling_mulk. The language and qari buttons start those screens, and
 * remove-ads starts the purchase flow. onDestroy closes the billing connection that onCreate
 * opened.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.fenrenor.suratmulk.mp3.quranmajeed.Adapter.fragmentAdapterHandler_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.AdsManager.AdsClassAdmob;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.InAppBilling_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Model.ayatModel_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.R;

import java.util.ArrayList;

/**
 * Main screen: holds the ayat list the fragments read, loads the saved settings, shows the home
 * fragment and opens the settings, reciter and remove-ads flows.
 */
public class MainActivity_mulk extends AdsClassAdmob {

    /**
     * Filled once per process; the screen is created again each time a settings screen returns.
     */
    public static ArrayList<ayatModel_mulk> ayatsList_mulk = new ArrayList<>();
    /**
     * Created after the billing client because it needs it; the client's listener forwards every
     * purchase update here.
     */
    private InAppBilling_mulk billingInApp_mulk;
    /**
     * Kept so onDestroy can end the connection; it stays null if activityOnCreate never ran.
     */
    private BillingClient billingClient_mulk;

    @Override
    public String setActivityLayoutResourceBinding() {
        setContentView(R.layout.activity_main_mulk);
        return "main";
    }

    @Override
    public void activityOnCreate() {
        // The emptiness check stops a re-created screen from appending a second copy;
        // MainScreenTest expects 30 entries both before and after a second launch.
        if (ayatsList_mulk.isEmpty()) {
            String[] arabic = getResources().getStringArray(R.array.ayat_arabic_mulk);
            String[] urdu = getResources().getStringArray(R.array.ayat_urdu_mulk);
            String[] english = getResources().getStringArray(R.array.ayat_english_mulk);
            // The loop runs over the Arabic array's length, so the Urdu and English arrays must be
            // at least as long or indexing them throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < arabic.length; i++) {
                ayatsList_mulk.add(new ayatModel_mulk(arabic[i], urdu[i], english[i], false));
            }
        }
        // The rows, the player and the settings screens read these from language's static fields.
        new Shered_pref_mulk(this);
        Shered_pref_mulk.loadFlags_mulk();
        Shered_pref_mulk.getdata();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new fragmentAdapterHandler_mulk(R.layout.home_fragment_mulk))
                .commit();

        // The lambda reads billingInApp_mulk only when an update arrives, not when it is built, so
        // assigning that field on the following statement is enough.
        billingClient_mulk = BillingClient.newBuilder(this)
                .setListener((billingResult, list) -> billingInApp_mulk.onPurchasesUpdated(billingResult, list))
                .enablePendingPurchases()
                .build();
        billingInApp_mulk = new InAppBilling_mulk(this, billingClient_mulk);

        findViewById(R.id.language_btn_mulk).setOnClickListener(view -> startActivity(new Intent(this, language.class)));
        findViewById(R.id.qari_btn_mulk).setOnClickListener(view -> startActivity(new Intent(this, qari.class)));
        findViewById(R.id.remove_ads_btn_mulk).setOnClickListener(view -> billingInApp_mulk.initiatePurchase_mulk(InAppBilling_mulk.PRODUCT_ID_mulk));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before activityOnCreate assigned the
        // client.
        if (billingClient_mulk != null) {
            billingClient_mulk.endConnection();
        }
    }
}
