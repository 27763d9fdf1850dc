/*
 * Reads and writes two booleans in the private "APP_NAME" preferences file: the purchase flag,
 * false when absent, and the watermark flag, true when absent. Setters use apply, so the disk
 * write is asynchronous while later reads see the new value.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class Share_Preferencehelper_mulk {
    private static final String PREF_NAME_mulk = "APP_NAME";
    private static final String PURCHASE_KEY_mulk = "PURCHASE_KEY";
    private static final String WATERMARK_mulk = "WATERMARK";

    public static Boolean isAppPurchased_mulk(Context context) {
        return context.getSharedPreferences(PREF_NAME_mulk, Context.MODE_PRIVATE)
                .getBoolean(PURCHASE_KEY_mulk, false);
    }

    /**
     * A null value is unboxed for putBoolean and throws NullPointerException.
     */
    public static void setAppPurchased_mulk(Context context, Boolean value) {

        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME_mulk, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PURCHASE_KEY_mulk, value);
        editor.apply();
    }

    public static Boolean getWaterMarkShow_mulk(Context context) {
        return context.getSharedPreferences(PREF_NAME_mulk, Context.MODE_PRIVATE)
                .getBoolean(WATERMARK_mulk, true);
    }

    public static void setWatermarkShow_mulk(Context context, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME_mulk, Context.MODE_PRIVATE).edit();
        editor.putBoolean(WATERMARK_mulk, value);
        editor.apply();
    }
}
