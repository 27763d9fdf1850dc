/*
 * Test helpers that drive the app from its real launcher intent. They accept the privacy dialog,
 * advance the main looper's clock and follow each intent a screen starts by building the activity
 * it names. Time passes only through idle: the app's delayed handlers run when the paused looper's
 * clock reaches them, and never on their own.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.MainActivity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.SplashActivity_mulk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Drives the app as a user does: from the launcher activity through the screens it opens. */
final class AppDriver {

    /**
     * idleFor moves the main looper's clock forward by millis and runs every task that falls due
     * within that span.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SplashActivity_mulk launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails the test at once if the manifest's launcher activity is ever changed away from the
        // splash screen.
        assertEquals(SplashActivity_mulk.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so it is visible and its
        // first tasks are queued.
        return Robolectric.buildActivity(SplashActivity_mulk.class, intent).setup().get();
    }

    static void acceptPrivacy() {
        // Expects the newest dialog to be the privacy AlertDialog; on a launch that shows no
        // dialog, this gets an older dialog or null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the accept click queued without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app, accepts the privacy note and taps Next. */
    static MainActivity_mulk mainScreen() {
        SplashActivity_mulk splash = launch();
        acceptPrivacy();
        // 4100 ms is past the 3900 to 4100 ms window after consent in which LaunchTest sees the
        // Next button appear.
        idle(4100);
        splash.findViewById(R.id.button).performClick();
        return next(splash, MainActivity_mulk.class);
    }

    /** Starts the activity that {@code from} asked for, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps play on the home screen and waits for the ayat screen. */
    static RecyclerView ayatScreen(MainActivity_mulk main) {
        main.findViewById(R.id.play_btn).performClick();
        // 100 ms lets the fragment swap and any ad callbacks posted by the play tap run before the
        // list is looked up.
        idle(100);
        return main.findViewById(R.id.ayat_rv);
    }

    static boolean isYellow(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // Requires a laid-out row whose background is a ColorDrawable; an off-screen position
        // gives a null holder.
        int color = ((ColorDrawable) holder.itemView.getBackground()).getColor();
        return color == rows.getContext().getColor(R.color.yellow);
    }
}
