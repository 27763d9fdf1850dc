/*
 * Reciter settings screen. On create it loads the saved flags, shows a native ad unless the app is
 * purchased, fills the spinner from the Qari_names array and positions it at the saved index; the
 * selection listener then updates this class's statics. On Back it opens the main screen and saves
 * the language flags unchanged together with the reciter choice.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.fenrenor.suratmulk.mp3.quranmajeed.AdsManager.AdsClassAdmob;
import com.fenrenor.suratmulk.mp3.quranmajeed.AdsUtilsislamicAppswing;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.Share_Preferencehelper_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Reciter picker. The spinner position chooses the raw audio resource and sets secondQari_mulk,
 * which is saved on back press.
 */
public class qari extends AdsClassAdmob {
    Spinner spinner_mulk;
    /**
     * Separate from language's same-named fields: loadFlags_mulk fills language's copies, not
     * these.
     */
    public static boolean hideUrdu_mulk,hideEnglish_mulk,secondQari_mulk;
    public static int item_mulk=0;
    public static int audioResource_mulk = 0;
    CardView nativeAds_view;
    public Shered_pref_mulk shered_pref_mulk;
    @Override
    public String setActivityLayoutResourceBinding() {
        setContentView(R.layout.qari);
        return "settings";
    }

    @Override
    public void activityOnCreate() {
        spinner_mulk = findViewById(R.id.spinner);
        // Constructing sets the shared preferences handle that loadFlags_mulk and getdata need.
        shered_pref_mulk= new Shered_pref_mulk(this);
        // The return value is discarded; the call only refreshes language's static flags, which
        // onBackPressed saves.
        Shered_pref_mulk.loadFlags_mulk();

        nativeAds_view = findViewById(R.id.qariCardView_native);
        if (!Share_Preferencehelper_mulk.isAppPurchased_mulk(this)) {
            AdsUtilsislamicAppswing.loadNativeAd(this, 1, getString(R.string.native_advance), 0, new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_orignal_native, null);
                    AdsUtilsislamicAppswing.inflateNativeAdwithmedia(nativeAd, nativeAdView);
                    nativeAds_view.removeAllViews();
                    nativeAds_view.addView(nativeAdView);
                }
            });
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(qari.this,
                R.array.Qari_names, android.R.layout.simple_spinner_dropdown_item);
        spinner_mulk.setAdapter(adapter);
        // Starts at the saved "item", which getdata() reads.
        spinner_mulk.setSelection(Shered_pref_mulk.getdata());
        // Positions other than 0 and 1 change nothing, so the statics keep their previous values.
        spinner_mulk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing position 1 sets item_mulk to 1 and secondQari_mulk to true;
                // after Back saves them, the next visit's setSelection(getdata()) selects position
                // 1 again.
                if (position == 0) {
                    item_mulk = 0;
                    secondQari_mulk = false;
                    audioResource_mulk = R.raw.surah_mulk;


                } else if (position == 1) {
                    item_mulk = 1;
                    secondQari_mulk = true;
                    audioResource_mulk = R.raw.abdurrehmanalsudaisemulk;

                }
            }


            // Nothing selected leaves the previous choice in place.
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, MainActivity_mulk.class);
        startActivity(intent);
        // finish() only schedules teardown, so the preference writes below still run.
        finish();
        Log.d("TAG", "onDestroy: " + hideUrdu_mulk);
        // the language flags are owned by the language screen; keep the values loaded from preferences
        Shered_pref_mulk.saveFlag_mulk("check", language.hideUrdu_mulk);
        Shered_pref_mulk.saveFlag_mulk("check1", language.hideEnglish_mulk);
        // secondQari_mulk and item_mulk come from this screen's own selection.
        Shered_pref_mulk.saveFlag_mulk("check2", secondQari_mulk);
        // The saved index is the spinner position, so it has to match the order of Qari_names.
        Shered_pref_mulk.setdata("item", item_mulk);
    }
}
