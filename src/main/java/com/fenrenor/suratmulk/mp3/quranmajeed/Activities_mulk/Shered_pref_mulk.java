/*
 * Persists screen settings in the private "PREFERENCE_DATA" preferences file: three boolean flags
 * under "check", "check1" and "check2", and an int under "item". The loaders also copy the stored
 * values into language's static fields, so those fields act as the shared in-memory copy.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk;

import android.content.Context;
import android.content.SharedPreferences;

public class Shered_pref_mulk {


    /**
     * Set by the constructor and read by every static method, so a Shered_pref_mulk must be
     * constructed before any of them is called.
     */
    private static SharedPreferences sharedpreferences_mulk;

    public static final String PREFERENCE_NAME_mulk = "PREFERENCE_DATA";

    public Shered_pref_mulk(Context context) {
        sharedpreferences_mulk = context.getSharedPreferences(PREFERENCE_NAME_mulk, Context.MODE_PRIVATE);

    }


    public static boolean[] loadFlags_mulk() {
        language.hideUrdu_mulk = sharedpreferences_mulk.getBoolean("check", false);
        language.hideEnglish_mulk = sharedpreferences_mulk.getBoolean("check1", false);
        language.secondQari_mulk = sharedpreferences_mulk.getBoolean("check2", false);
        return new boolean[]{
                language.hideUrdu_mulk,
                language.hideEnglish_mulk,
                language.secondQari_mulk,

        };
    }

    public static void saveFlag_mulk(String key, Boolean value) {
        SharedPreferences.Editor editor = sharedpreferences_mulk.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setdata(String key, int value) {
        SharedPreferences.Editor editorItem_mulk = sharedpreferences_mulk.edit();
        editorItem_mulk.putInt(key, value);
        editorItem_mulk.apply();


    }

    public static int getdata() {
        language.item_mulk = sharedpreferences_mulk.getInt("item", 0);
        return language.item_mulk;

    }
}
