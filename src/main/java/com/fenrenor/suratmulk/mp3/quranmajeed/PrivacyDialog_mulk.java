/*
 * Shows a privacy dialog that cannot be cancelled. Tapping accept stores a flag in the PRIVACY
 * preferences file. When the caller passes "splash", accepting also calls
 * SplashActivity_mulk.moveToStart_mulk. isPrivacyShown_yaseen reads the same flag and gives false
 * until the first accept.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.SplashActivity_mulk;

/**
 * First-launch privacy note. Acceptance is kept in private preferences; from the splash screen it
 * lets the next button appear.
 */
public class PrivacyDialog_mulk {
    private static final String PREF_NAME_mulk = "PRIVACY";
    private static final String PRIVACY_SHOWN_mulk = "PRIVACY_SHOWN";

    public static boolean isPrivacyShown_yaseen(Context context) {
        return context.getSharedPreferences(PREF_NAME_mulk, Context.MODE_PRIVATE)
                .getBoolean(PRIVACY_SHOWN_mulk, false);
    }

    /**
     * If from is "splash", the activity must be a SplashActivity_mulk, or the cast in the accept
     * handler throws ClassCastException.
     */
    public void onPrivacyMPClick_yaseen(Activity activity, String from) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title_mulk)
                .setMessage(R.string.privacy_message_mulk)
                .setCancelable(false)
                .setPositiveButton(R.string.accept_mulk, (dialog, which) -> {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // an isPrivacyShown_yaseen call right after accepting already sees true.
                    activity.getSharedPreferences(PREF_NAME_mulk, Context.MODE_PRIVATE).edit()
                            .putBoolean(PRIVACY_SHOWN_mulk, true).apply();
                    // Calling equals on the literal means a null from simply skips the splash
                    // step.
                    if ("splash".equals(from)) {
                        ((SplashActivity_mulk) activity).moveToStart_mulk();
                    }
                })
                .show();
    }
}
