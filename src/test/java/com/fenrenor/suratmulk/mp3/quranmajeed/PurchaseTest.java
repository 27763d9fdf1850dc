/*
 * Covers purchase verification. Signatures are produced with the same SHA1withRSA and Base64
 * scheme that JsSecurity_mulk checks. The first test calls the verifier directly with matching,
 * altered and malformed inputs. The second feeds a purchase signed by a fresh key into the splash
 * screen's update handler, expecting an invalid-purchase toast and no purchase flag.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed;

import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.SplashActivity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.JsSecurity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.Share_Preferencehelper_mulk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;

/** Jobs 8 and 9: a purchase counts only with a signature valid under the app's key. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Replacing every 0 with 1 changes purchaseState, so an unchanged signature must no longer
     * match.
     */
    private static final String PURCHASE_JSON =
            "{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}";

    /**
     * Signs the bytes of data in the default charset, matching the verifier's use of getBytes, and
     * returns standard Base64, which android.util.Base64 with DEFAULT decodes.
     */
    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(data.getBytes());
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    @Test
    public void verifyPurchaseAcceptsOnlyASignatureOfTheTextUnderTheKey() throws Exception {
        // A new key pair is generated each run, so no fixed key appears in the test.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String key = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String signature = sign(pair.getPrivate(), PURCHASE_JSON);

        assertTrue(JsSecurity_mulk.verifyPurchase_mulk(key, PURCHASE_JSON, signature));
        assertFalse(JsSecurity_mulk.verifyPurchase_mulk(key, PURCHASE_JSON.replace("0", "1"), signature));
        // A valid signature, but over different text, must be refused.
        assertFalse(JsSecurity_mulk.verifyPurchase_mulk(key, PURCHASE_JSON, sign(pair.getPrivate(), "other")));
        // An empty key returns false before any parsing is attempted.
        assertFalse(JsSecurity_mulk.verifyPurchase_mulk("", PURCHASE_JSON, signature));
        // A key string that KeyFactory cannot turn into a public key makes the method throw
        // IOException instead of returning false.
        assertThrows(IOException.class, () -> JsSecurity_mulk.verifyPurchase_mulk("bm90IGEga2V5", PURCHASE_JSON, signature));
    }

    @Test
    public void purchaseNotSignedByTheAppKeyIsRefused() throws Exception {
        SplashActivity_mulk splash = AppDriver.launch();
        // This key is not the app's, so a purchase that is correctly signed under it must still be
        // rejected.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Purchase purchase = new Purchase(PURCHASE_JSON, sign(pair.getPrivate(), PURCHASE_JSON));
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // Calls the handler directly with OK, as the billing listener would after a purchase.
        splash.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        idle(100);
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(Share_Preferencehelper_mulk.isAppPurchased_mulk(splash));
    }
}
