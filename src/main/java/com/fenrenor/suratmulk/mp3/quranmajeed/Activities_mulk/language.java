/*
 * Settings screen with two checkboxes that toggle hiding of the Urdu and English text. On create
 * it loads the saved flags into its static fields, sets the boxes from them, and shows a native ad
 * unless the app is purchased; checkbox changes only update the statics. On Back it opens the main
 * screen and writes all three flags and the item index back through Shered_pref_mulk.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk;

import android.content.Intent;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import com.fenrenor.suratmulk.mp3.quranmajeed.AdsManager.AdsClassAdmob;
import com.fenrenor.suratmulk.mp3.quranmajeed.AdsUtilsislamicAppswing;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.Share_Preferencehelper_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class language extends AdsClassAdmob {

    /**
     * Filled from preferences by Shered_pref_mulk.loadFlags_mulk and written back on Back; qari
     * also saves the first two.
     */
    public static boolean hideUrdu_mulk,hideEnglish_mulk,secondQari_mulk;
    private CheckBox urdu_mulk;
    private CardView nativeAds_view;

    private CheckBox english_mulk;
    public static int item_mulk=0;
    public static int audioResource_mulk = 0;
    CardView frameLayout;



    public Shered_pref_mulk shered_pref_mulk;

    @Override
    public String setActivityLayoutResourceBinding() {
        setContentView(R.layout.language);
        return "settings";
    }

    @Override
    public void activityOnCreate() {
        urdu_mulk = findViewById(R.id.checkbox1);
        nativeAds_view = findViewById(R.id.languageCardView_native);
        if (!Share_Preferencehelper_mulk.isAppPurchased_mulk(this)) {
            AdsUtilsislamicAppswing.loadNativeAd(this, 1, getString(R.string.native_advance), 0, new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_orignal_native, null);
                    AdsUtilsislamicAppswing.inflateNativeAdwithmedia(nativeAd, nativeAdView);
                    // Clearing first keeps a single ad in the card if the listener runs more than
                    // once.
                    nativeAds_view.removeAllViews();
                    nativeAds_view.addView(nativeAdView);
                }
            });
        }
        english_mulk = findViewById(R.id.checkbox2);
        // Must run before loadFlags_mulk, which reads the preferences handle this constructor
        // sets.
        shered_pref_mulk = new Shered_pref_mulk(this);
        boolean[] check = Shered_pref_mulk.loadFlags_mulk();
        // The boxes are set before listeners are attached, so these initial values fire no
        // listener; check[2] is not used on this screen.
        urdu_mulk.setChecked(check[0]);
        english_mulk.setChecked(check[1]);
        urdu_mulk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton btnSwitch, boolean isChecked) {

                if (isChecked) {
                    hideUrdu_mulk = true;

                } else {
                    hideUrdu_mulk = false;
                }
            }

        });
        english_mulk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton btnSwitch, boolean isChecked) {

                if (isChecked) {
                    hideEnglish_mulk = true;

                } else {
                    hideEnglish_mulk = false;
                }
            }

        });

    }

    @Override
    public void onBackPressed() {

        // Opens a new main screen in place of this one.
        Intent intent = new Intent(this, MainActivity_mulk.class);
        startActivity(intent);
        finish();
        Log.d("TAG", "onDestroy: " + hideUrdu_mulk);
        Shered_pref_mulk.saveFlag_mulk("check", hideUrdu_mulk);
        Shered_pref_mulk.saveFlag_mulk("check1", hideEnglish_mulk);
        // secondQari_mulk here is this class's static, loaded from "check2" on create and not
        // changed on this screen, so the stored value is written back.
        Shered_pref_mulk.saveFlag_mulk("check2", secondQari_mulk);
        // item_mulk here holds the value from the last Shered_pref_mulk.getdata() call, or 0 if
        // none ran.
        Shered_pref_mulk.setdata("item", item_mulk);
    }

}
