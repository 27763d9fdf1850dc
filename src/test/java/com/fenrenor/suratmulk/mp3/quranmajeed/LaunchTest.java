/*
 * Checks the splash timing. On the first launch, the privacy dialog keeps the Next button hidden
 * however long the app waits. After consent, the button appears between 3.9 and 4.1 seconds later.
 * On a later launch, the stored consent skips the dialog, and the animation gives way to the
 * button in the same window.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed;

import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.acceptPrivacy;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.idle;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.MainActivity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.SplashActivity_mulk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: the splash screen and the first-launch privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchWaitsForConsentThenNextOpensMainScreen() {
        SplashActivity_mulk splash = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Five seconds with no consent still leave the button hidden, so the timer starts only on
        // accept.
        idle(5000);
        assertEquals(View.GONE, splash.findViewById(R.id.button).getVisibility());

        acceptPrivacy();
        // The two steps bracket the moment the button appears: hidden at 3900 ms after accepting,
        // shown at 4100 ms.
        idle(3900);
        assertEquals(View.GONE, splash.findViewById(R.id.button).getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.button).getVisibility());
        splash.findViewById(R.id.button).performClick();
        AppDriver.next(splash, MainActivity_mulk.class);
    }

    @Test
    public void laterLaunchShowsNoDialogAndNextAfterFourSeconds() {
        launch();
        // Preferences last for the whole test, so the consent given here carries over to the
        // second launch.
        Dialog first = ShadowDialog.getLatestDialog();
        acceptPrivacy();

        SplashActivity_mulk splash = launch();
        // The same dialog object is still the latest, which proves the second launch created no
        // dialog at all.
        assertSame(first, ShadowDialog.getLatestDialog());
        idle(3900);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.button).getVisibility());
        idle(200);
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.button).getVisibility());
        splash.findViewById(R.id.button).performClick();
        AppDriver.next(splash, MainActivity_mulk.class);
    }
}
