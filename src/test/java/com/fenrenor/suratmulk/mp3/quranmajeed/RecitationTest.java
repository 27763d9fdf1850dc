/*
 * Drives recitation on the ayat screen against a player that knows a single 60-second recording.
 * Each ayat stays highlighted for max(125 × its text length, 3000) ms with the default reciter and
 * max(107 × length, 3000) ms with the second, the figures these tests derive. The tests cover
 * pause and resume timing, stop, the end of the recording, and callbacks left queued when leaving
 * the screen. A restart is simulated by resetting the settings screens' static fields, so a hidden
 * Urdu line and a chosen reciter must come back from saved preferences.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed;

import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.ayatScreen;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.idle;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.isYellow;
import static com.fenrenor.suratmulk.mp3.quranmajeed.AppDriver.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.MainActivity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.language;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.qari;
import com.fenrenor.suratmulk.mp3.quranmajeed.Adapter.fragmentAdapterHandler_mulk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 5, 6 and 7: recitation with its highlight, translation settings and reciter choice. */
@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

    /** Only this recording can be played; the player fails on any other. */
    private static void recording(int rawId) {
        // The URI must match exactly what the app hands the player, or the player finds no media
        // info for it.
        DataSource source = DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + rawId);
        // 60,000 ms is the recording's length; 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private static int ayatLength(int position) {
        // The length of the text getAyat returns sets that ayat's highlight time.
        return MainActivity_mulk.ayatsList_mulk.get(position).getAyat().length();
    }

    private static void assertIcon(int drawable, ImageView button) {
        // The button's image is identified by the resource id its drawable was created from.
        assertEquals(drawable, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    /**
     * Only rows currently attached to the list are checked, not every adapter position.
     */
    private static boolean anyRowYellow(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (isYellow(rows, rows.getChildAdapterPosition(rows.getChildAt(i)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playHighlightsAyatInTurnAndPauseStopAndEndWork() throws InterruptedException {
        recording(R.raw.surah_mulk);
        MainActivity_mulk main = mainScreen();
        RecyclerView rows = ayatScreen(main);
        ImageView play = main.findViewById(R.id.play_pause);
        // For example, a 40-character ayat gets 125 × 40 = 5000 ms, while a 20-character ayat gets
        // 2500 ms, raised to the 3000 ms floor.
        int first = Math.max(125 * ayatLength(0), 3000);
        int second = Math.max(125 * ayatLength(1), 3000);

        play.performClick();
        idle(50);
        assertIcon(R.drawable.pause_button_mulk, play);
        assertTrue(isYellow(rows, 0));
        // After the earlier 50 ms, the clock stands at first − 100 ms with the first ayat still
        // current, and 100 ms later, at exactly first, the second ayat is highlighted.
        idle(first - 150);
        assertFalse(isYellow(rows, 1));
        idle(100);
        assertTrue(isYellow(rows, 1));

        // paused 500 ms into the ayat (the app times it by the wall clock): after resuming, the
        // next ayat comes after the rest of it
        Thread.sleep(500);
        play.performClick();
        assertIcon(R.drawable.play_button_mulk, play);
        // While paused, twice the second ayat's time passes with no change of highlight.
        idle(2L * second);
        assertTrue(isYellow(rows, 1));
        assertFalse(isYellow(rows, 2));
        play.performClick();
        // After resuming, the next ayat must not come within second − 750 ms but must have come by
        // second − 450 ms, the rest of the ayat once the 500 ms already played is taken away.
        idle(second - 500 - 250);
        assertFalse(isYellow(rows, 2));
        idle(300);
        assertTrue(isYellow(rows, 2));

        // Stop resets the icon to play and clears every highlight.
        main.findViewById(R.id.stop).performClick();
        idle(50);
        assertIcon(R.drawable.play_button_mulk, play);
        assertFalse(anyRowYellow(rows));

        play.performClick();
        // Sixty seconds reaches the end of the recording, which likewise resets the icon and
        // clears the highlight.
        idle(60_000);
        assertIcon(R.drawable.play_button_mulk, play);
        assertFalse(anyRowYellow(rows));
        // Playing again after the end starts over from the first ayat.
        play.performClick();
        idle(50);
        assertIcon(R.drawable.pause_button_mulk, play);
        assertTrue(isYellow(rows, 0));

        // stop while paused ends the highlight loop: play again starts one loop, from the first ayat
        play.performClick();
        // Paused for twice the first ayat's time and then stopped; if a second highlight loop were
        // still running, ayat 1 would already be yellow 50 ms after play.
        idle(2L * first);
        main.findViewById(R.id.stop).performClick();
        play.performClick();
        idle(50);
        assertTrue(isYellow(rows, 0));
        assertFalse(isYellow(rows, 1));

        // leaving the screen while paused leaves none of its callbacks queued
        play.performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        assertFalse(queue.toString(), queue.toString().contains(fragmentAdapterHandler_mulk.class.getName()));
    }

    @Test
    public void hiddenUrduIsSavedAndFollowedAfterRestart() {
        MainActivity_mulk main = mainScreen();
        main.findViewById(R.id.language_btn_mulk).performClick();
        language settings = AppDriver.next(main, language.class);
        ((CheckBox) settings.findViewById(R.id.checkbox1)).setChecked(true);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        RecyclerView rows = ayatScreen(AppDriver.next(settings, MainActivity_mulk.class));
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.urdu_tv).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.english_tv).getVisibility());

        // With the static field back at its default, the hidden state can come only from the saved
        // preferences.
        language.hideUrdu_mulk = false; // a new process starts with the defaults
        rows = ayatScreen(mainScreen());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.urdu_tv).getVisibility());
    }

    @Test
    public void secondReciterIsSavedShownAgainAndPlayedWithItsTiming() {
        recording(R.raw.abdurrehmanalsudaisemulk);
        MainActivity_mulk main = mainScreen();
        main.findViewById(R.id.qari_btn_mulk).performClick();
        qari reciters = AppDriver.next(main, qari.class);
        ((Spinner) reciters.findViewById(R.id.spinner)).setSelection(1);
        idle(50);
        reciters.onBackPressed();
        assertTrue(reciters.isFinishing());

        // a new process starts with the defaults
        qari.item_mulk = 0;
        qari.secondQari_mulk = false;
        language.item_mulk = 0;
        language.secondQari_mulk = false;
        main = mainScreen();
        main.findViewById(R.id.qari_btn_mulk).performClick();
        Spinner spinner = AppDriver.next(main, qari.class).findViewById(R.id.spinner);
        // The spinner shows the saved reciter even though the static fields were reset.
        assertEquals(1, spinner.getSelectedItemPosition());

        RecyclerView rows = ayatScreen(main);
        main.findViewById(R.id.play_pause).performClick();
        idle(50);
        assertTrue(isYellow(rows, 0));
        // The earlier 50 ms plus this step add up to exactly max(107 × length, 3000) ms, at which
        // point ayat 1 must be highlighted.
        idle(Math.max(107 * ayatLength(0), 3000) - 50);
        assertTrue(isYellow(rows, 1));
    }
}
