/*
 * Exercises the main screen. It checks that the home fragment is shown, that the settings and
 * reciter buttons start their screens, and that the ayat list stays at 30 entries after the screen
 * is re-created. It also covers the ad cases: a native ad on home plus an interstitial and a
 * banner on the ayat screen when unpaid, and none of them once the purchase flag is set. The
 * remove-ads tap is expected to report the billing answer as a toast.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed;

import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.ayatScreen;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.idle;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.MainActivity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.language;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.qari;
import com.fenrenor.suratmulk.mp3.quranmajeed.Adapter.fragmentAdapterHandler_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.Share_Preferencehelper_mulk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4 and 8: the main screen, the home and ayat screens with their ads, and Remove ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The interstitial is detected only through this exact log message under the Ads_ tag, so
     * rewording that log line breaks these checks.
     */
    private static boolean interstitialShown() {
        return ShadowLog.getLogsForTag("Ads_").stream().anyMatch(log -> log.msg.equals("Interstitial Shown."));
    }

    @Test
    public void mainScreenShowsHomeAndOpensSettingsScreens() {
        MainActivity_mulk main = mainScreen();
        // 30 is the number of entries in each of the three ayat string arrays.
        assertEquals(30, MainActivity_mulk.ayatsList_mulk.size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof fragmentAdapterHandler_mulk);
        assertTrue(main.findViewById(R.id.play_btn).isShown());

        main.findViewById(R.id.language_btn_mulk).performClick();
        AppDriver.next(main, language.class);
        main.findViewById(R.id.qari_btn_mulk).performClick();
        AppDriver.next(main, qari.class);

        // created again, as when a settings screen returns: the list does not grow
        mainScreen();
        assertEquals(30, MainActivity_mulk.ayatsList_mulk.size());
    }

    @Test
    public void unpaidHomeShowsNativeAdAndPlayShowsInterstitialThenAyatScreen() {
        MainActivity_mulk main = mainScreen();
        // The native ad arrives through a posted callback, so the clock must move before the card
        // has a child.
        idle(100);
        ViewGroup card = main.findViewById(R.id.cardview_native);
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
        TextView headline = card.findViewById(R.id.ad_headline);
        assertTrue(headline.getText().toString().contains(main.getString(R.string.native_advance)));

        RecyclerView rows = ayatScreen(main);
        assertTrue(interstitialShown());
        assertEquals(30, rows.getAdapter().getItemCount());
        ViewGroup banner = main.findViewById(R.id.adViewCardViewlang);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Going back from the ayat screen removes the list and shows the home play button again.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertNull(main.findViewById(R.id.ayat_rv));
        assertTrue(main.findViewById(R.id.play_btn).isShown());
    }

    @Test
    public void purchasedAppShowsNoAds() {
        // The flag is stored before launch, so every screen reads the paid state from its very
        // first creation.
        Share_Preferencehelper_mulk.setAppPurchased_mulk(RuntimeEnvironment.getApplication(), true);
        MainActivity_mulk main = mainScreen();
        idle(100);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.cardview_native)).getChildCount());

        RecyclerView rows = ayatScreen(main);
        assertFalse(interstitialShown());
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adViewCardViewlang)).getChildCount());
    }

    @Test
    public void removeAdsReportsTheBillingAnswer() {
        MainActivity_mulk main = mainScreen();
        main.findViewById(R.id.remove_ads_btn_mulk).performClick();
        idle(100);
        // Under this test runtime the billing answer is the not-supported toast, and the purchase
        // flag must stay unset.
        assertEquals("Sorry Purchases not Supported. Please Update Play Store", ShadowToast.getTextOfLatestToast());
        assertFalse(Share_Preferencehelper_mulk.isAppPurchased_mulk(main));
    }
}
