/*
 * One fragment class serves two layouts, chosen through the constructor. The home layout shows a
 * native ad and a play button that swaps in the ayat layout. The ayat layout shows the list of
 * ayat, a banner ad, and play/pause, stop and repeat buttons. A shared static MediaPlayer plays
 * the recitation while a Runnable reposts itself on the main-thread Handler and moves a highlight
 * through MainActivity_mulk.ayatsList_mulk, waiting an estimated time per ayat based on text
 * length. Pause, resume, stop, completion and onStop share state: count_mulk at zero makes the
 * next play create a new player, firstRun_mulk decides whether the loop is started, and
 * ayatIndex_mulk, startTime_mulk and executedTime_mulk keep the highlight in step across pauses.
 */
package com.fenrenor.suratmulk.mp3.quranmajeed.Adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.MainActivity_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.Activities_mulk.language;
import com.fenrenor.suratmulk.mp3.quranmajeed.AdsUtilsislamicAppswing;
import com.fenrenor.suratmulk.mp3.quranmajeed.Helper.Share_Preferencehelper_mulk;
import com.fenrenor.suratmulk.mp3.quranmajeed.R;
import com.fenrenor.suratmulk.mp3.quranmajeed.interstatialislamicappswing.InterstitialMaster;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class fragmentAdapterHandler_mulk extends Fragment implements View.OnClickListener {

    private int layout_mulk;
    private Animation animation_mulk;

    private RecyclerView recyclerView_mulk;
    private customAdapterRecyclerView_mulk customAdapterRecyclerView_mulk;

    private AdView mAdView;

    private ImageView play_pause_btn_mulk;
    private ImageView stop_btn_mulk;
    private ImageView repeat_btn_mulk;

    /**
     * Static, so every instance of this fragment and the static release methods act on the same
     * player. Play replaces it with a new player whenever count_mulk is 0.
     */
    private static MediaPlayer mp_mulk = new MediaPlayer();
    private int audioResource_mulk;
    /**
     * Counts play/pause presses since the last stop, completion or onStop; zero means the next
     * press builds a new player.
     */
    private int count_mulk = 0;
    private Handler mHandler_mulk = new Handler(Looper.getMainLooper());
    private MediaPlayer.OnCompletionListener completionListener_mulk;

    private Runnable mRunnable_mulk;
    /**
     * While playing, this is the index of the next ayat the loop will highlight.
     */
    private int ayatIndex_mulk = 0;
    private boolean playing_mulk = false;
    private boolean firstRun_mulk = true;
    private boolean justPaused_mulk = false;
    /**
     * The time the current ayat's highlight began, moved back by any part of it already played
     * before a pause.
     */
    private long startTime_mulk = 0;
    /**
     * Milliseconds of the current ayat already played when the pause came; zero outside a resume.
     */
    private long executedTime_mulk = 0;
    private ImageView imageView_mulk;
    private CardView nativeAds_view;

    /**
     * The layout passed in decides both which view is inflated and which init method runs in
     * onCreateView.
     */
    public fragmentAdapterHandler_mulk(int layout) {
        layout_mulk = layout;
    }

    public static void media_release_and_stop_mulk() {
        mp_mulk.release();
    }

    public static void media_release_and_stop_mulk1() {
        mp_mulk.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        animation_mulk = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_press_mulk);

        View view = inflater.inflate(layout_mulk, container, false);


        // Only these two layouts get listeners; any other layout is inflated as is.
        switch (layout_mulk) {
            case R.layout.home_fragment_mulk:
                initHomeFragment_mulk(view);
                break;

            case R.layout.ayat_fargment_mulk:
                initAyatFragment_mulk(view);
                break;

        }


        return view;

    }

    @Override
    public void onStop() {
        super.onStop();

        try {

            // Leaves the player and loop in the same state as the stop button, so playback after
            // returning starts at the first ayat with a new player. Any exception is only logged,
            // and the steps after it are skipped.
            mHandler_mulk.removeCallbacks(mRunnable_mulk);
            if (mp_mulk.isPlaying()) {
                clearHighlight_mulk();
            }
            ayatIndex_mulk = 0;
            playing_mulk = false;
            firstRun_mulk = true;

            mp_mulk.stop();
            mp_mulk.reset();
            mp_mulk.release();

            play_pause_btn_mulk.setImageResource(R.drawable.play_button_mulk);
            count_mulk = 0;

        } catch (Exception e) {
            Log.d("Tag", "onCreate: " + e.getMessage());
        }


    }

    private void initHomeFragment_mulk(View view) {


        nativeAds_view = view.findViewById(R.id.cardview_native);

        loadNative();

        imageView_mulk = view.findViewById(R.id.play_btn);
        imageView_mulk.setOnClickListener(this);


    }

    private void initAyatFragment_mulk(View view) {
        initRecyclerView_mulk(view);
        initAudioPlayer_mulk(view);
    }


    private void loadNative() {



        // Ads load only when the purchase flag is not set.
        if (!Share_Preferencehelper_mulk.isAppPurchased_mulk(requireContext())) {

            // Show the ad dynamically
            AdsUtilsislamicAppswing.loadNativeAd(requireContext(), 1, getString(R.string.native_advance), 0, new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                    // Inflated without a parent because it is added to the card below;
                    // removeAllViews keeps a single ad if the callback runs again.
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.admob_orignal_native, null);
                    AdsUtilsislamicAppswing.inflateNativeAdwithmedia(nativeAd, adView);
                    nativeAds_view.removeAllViews();
                    nativeAds_view.addView(adView);

                }
            });
        }

    }

    private void initAudioPlayer_mulk(View view) {

        if (!Share_Preferencehelper_mulk.isAppPurchased_mulk(requireContext())) {
            mAdView = new AdView(requireContext());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getString(R.string.benner_ad));
            CardView adContainerCardView = view.findViewById(R.id.adViewCardViewlang);
            adContainerCardView.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        play_pause_btn_mulk = view.findViewById(R.id.play_pause);
        stop_btn_mulk = view.findViewById(R.id.stop);
        repeat_btn_mulk = view.findViewById(R.id.repeat);

        play_pause_btn_mulk.setOnClickListener(this);
        stop_btn_mulk.setOnClickListener(this);
        repeat_btn_mulk.setOnClickListener(this);

        // The same flag also picks the per-character rate in calculateLengthDelay_mulk, so the
        // recording and the highlight timing change together.
        if (!language.secondQari_mulk) {
            audioResource_mulk = R.raw.surah_mulk;
        } else {
            audioResource_mulk = R.raw.abdurrehmanalsudaisemulk;
        }


        // On completion, returns to the same state the stop button leaves; play gives each new
        // player this listener too.
        completionListener_mulk = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                play_pause_btn_mulk.setImageResource(R.drawable.play_button_mulk);
                count_mulk = 0;

                clearHighlight_mulk();

                ayatIndex_mulk = 0;
                playing_mulk = false;
                firstRun_mulk = true;

                mHandler_mulk.removeCallbacks(mRunnable_mulk);

                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        };
        mp_mulk.setOnCompletionListener(completionListener_mulk);

    }

    private void initRecyclerView_mulk(View view) {
        recyclerView_mulk = view.findViewById(R.id.ayat_rv);
        // The adapter gets the same list object that the highlight code changes, so
        // notifyDataSetChanged shows the new colours.
        customAdapterRecyclerView_mulk = new customAdapterRecyclerView_mulk(getContext(), MainActivity_mulk.ayatsList_mulk, R.layout.ayat_row_mulk);
        recyclerView_mulk.setAdapter(customAdapterRecyclerView_mulk);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_btn:


                // Without a purchase, the switch to the ayat screen runs after the interstitial
                // finishes; with one, it runs at once.
                if (!Share_Preferencehelper_mulk.isAppPurchased_mulk(requireContext())) {
                    InterstitialMaster.show_interstitial(requireActivity(), () -> {
                        view.startAnimation(animation_mulk);
                        initBackPressForFragment_mulk();
                        initFragment_mulk(R.layout.ayat_fargment_mulk);
                    });
                } else {
                    view.startAnimation(animation_mulk);
                    initBackPressForFragment_mulk();
                    initFragment_mulk(R.layout.ayat_fargment_mulk);
                }

                break;
            case R.id.play_pause:

                view.startAnimation(animation_mulk);

                try {
                    // A new player is created after a stop, completion or onStop.
                    // executedTime_mulk is zeroed so that no pause offset from the earlier
                    // playback shortens the first ayat.
                    if (count_mulk == 0) {
                        mp_mulk = MediaPlayer.create(getActivity(), audioResource_mulk);
                        mp_mulk.setLooping(false);
                        mp_mulk.setOnCompletionListener(completionListener_mulk);

                        ayatIndex_mulk = 0;
                        executedTime_mulk = 0;

                    }

                    // Pause branch. Setting playing_mulk to false makes the loop idle, and
                    // justPaused_mulk makes it step back once.
                    if (mp_mulk.isPlaying()) {
                        play_pause_btn_mulk.setImageResource(R.drawable.play_button_mulk);
                        mp_mulk.pause();

                        // Records how far into the current ayat the pause came; the loop subtracts
                        // it from the wait after the resume.
                        executedTime_mulk = System.currentTimeMillis() - startTime_mulk;

                        playing_mulk = false;
                        justPaused_mulk = true;
                        // The loop takes the pause now, not when the ayat's wait ends.
                        mHandler_mulk.removeCallbacks(mRunnable_mulk);
                        mHandler_mulk.post(mRunnable_mulk);

                        count_mulk++;
                    } else {
                        // Start or resume branch. It sets playing_mulk so that the idling loop
                        // goes back to advancing.
                        play_pause_btn_mulk.setImageResource(R.drawable.pause_button_mulk);
                        mp_mulk.start();

                        playing_mulk = true;
                        justPaused_mulk = false;

                        // The loop is started once per playback; later pauses and resumes only
                        // flip playing_mulk and justPaused_mulk.
                        if (firstRun_mulk) {
                            performActionOfHighlight_mulk();
                            firstRun_mulk = false;
                        }

                        count_mulk++;
                    }
                } catch (Exception e) {
                    Log.d("Tag", "onCreate: " + e.getMessage());
                }

                break;
            case R.id.repeat:

                try {
                    // Toggles looping on the current player only. A player created by the next
                    // play after a stop starts without looping.
                    if (mp_mulk.isLooping()) {
                        mp_mulk.setLooping(false);
                    } else {
                        mp_mulk.setLooping(true);
                    }
                } catch (Exception e) {
                    Log.d("Tag", "onCreate: " + e.getMessage());
                }
                view.startAnimation(animation_mulk);

                break;
            case R.id.stop:
                try {
                    view.startAnimation(animation_mulk);

                    // The highlight loop ends, also while paused; the highlight is cleared only
                    // while playing. The counters reset so the next play starts from the first
                    // ayat with a new player.
                    mHandler_mulk.removeCallbacks(mRunnable_mulk);
                    if (mp_mulk.isPlaying()) {
                        clearHighlight_mulk();
                    }
                    ayatIndex_mulk = 0;
                    playing_mulk = false;
                    firstRun_mulk = true;

                    mp_mulk.stop();
                    mp_mulk.reset();
                    mp_mulk.release();

                    play_pause_btn_mulk.setImageResource(R.drawable.play_button_mulk);

                    count_mulk = 0;
                } catch (Exception e) {
                    Log.d("Tag", "onCreate: " + e.getMessage());
                }
                break;
        }
    }


    /**
     * Replaces the container's content with a new instance for the given layout. It records the
     * transaction on the back stack under the name "AllFragment" so the back callback can pop it.
     */
    private void initFragment_mulk(int layout) {
        // creating instance of the fragment
        Fragment frag = new fragmentAdapterHandler_mulk(layout);
        // getting fragment manager
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // beginning of the transaction
        FragmentTransaction ft = fm.beginTransaction();
        // putting fragment to be replaced and its position(which one you want)
        ft.addToBackStack("AllFragment");
        ft.replace(R.id.fragment_container, frag);
        // finally committing the transaction
        ft.commit();
    }

    private void initBackPressForFragment_mulk() {
        // The callback is tied to this fragment's lifecycle. Back pops every entry up to and
        // including "AllFragment", returning to the home screen.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().getSupportFragmentManager().popBackStack("AllFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared static player when this instance is destroyed.
        mp_mulk.release();
    }

    private void highLightAndItemViewControllerMethod_mulk(int position) {

        // Scrolls one row past the target, then smooth-scrolls back to it 10 ms later. The delayed
        // task clears the flag without notifying, so the row stays yellow until it is bound again.
        // Usually that is the next highlight's notifyDataSetChanged, which is how the previous row
        // loses its colour.
        recyclerView_mulk.scrollToPosition(position + 1);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView_mulk.smoothScrollToPosition(position);

                MainActivity_mulk.ayatsList_mulk.get(position).setColor(false);
            }
        }, 10);

        MainActivity_mulk.ayatsList_mulk.get(position).setColor(true);
        recyclerView_mulk.getAdapter().notifyDataSetChanged();
    }

    /**
     * Needs ayatIndex_mulk of at least 1, since it clears the row at ayatIndex_mulk - 1; at 0 the
     * list lookup throws.
     */
    public void clearHighlight_mulk() {
        MainActivity_mulk.ayatsList_mulk.get(ayatIndex_mulk - 1).setColor(false);
        recyclerView_mulk.getAdapter().notifyDataSetChanged();
        recyclerView_mulk.smoothScrollToPosition(0);
    }

    /**
     * Estimated ayat duration of 125 ms per character for the first reciter and 107 ms for the
     * second, never below 3000 ms. The length counts the raw text, hyphens included. For example,
     * 40 characters give 5000 ms or 4280 ms, and 20 characters give 2500 ms, raised to 3000 ms.
     */
    private int calculateLengthDelay_mulk(int position) {
        int holder;

        if (!language.secondQari_mulk) {
            holder = 125 * MainActivity_mulk.ayatsList_mulk.get(position).getAyat().length();
            return Math.max(holder, 3000);
        } else {
            holder = 107 * MainActivity_mulk.ayatsList_mulk.get(position).getAyat().length();
            return Math.max(holder, 3000);
        }


    }

    /**
     * Starts a self-reposting main-thread loop that moves the highlight along with the audio;
     * playing_mulk is true while playing.
     */
    private void performActionOfHighlight_mulk() {

        mRunnable_mulk = new Runnable() {
            @Override
            public void run() {

                if (playing_mulk) {

                    // Moving the start back by the already played part lets a later pause measure
                    // from the ayat's real start. After resuming 1200 ms into an ayat,
                    // startTime_mulk is now minus 1200.
                    startTime_mulk = System.currentTimeMillis() - executedTime_mulk;

                    highLightAndItemViewControllerMethod_mulk(ayatIndex_mulk);
                    // Waits only the remainder of this ayat. executedTime_mulk is zeroed right
                    // after so that the following ayat waits its full time.
                    mHandler_mulk.postDelayed(this, calculateLengthDelay_mulk(ayatIndex_mulk) - executedTime_mulk);
                    executedTime_mulk = 0;

                    // Advances past the ayat just shown, so while playing ayatIndex_mulk points one
                    // ahead of the highlighted row.
                    if (ayatIndex_mulk < MainActivity_mulk.ayatsList_mulk.size() - 1) {
                        ayatIndex_mulk += 1;
                    }

                } else {
                    // First pass after a pause: step back to the ayat that was showing; the first
                    // pass after the resume waits only its remaining time. With a 5000 ms ayat
                    // paused after 1200 ms, the next step comes 3800 ms after the resume.
                    if (justPaused_mulk) {
                        if (ayatIndex_mulk > 0) {
                            ayatIndex_mulk -= 1;
                        }
                        // While paused, the loop polls every 2 ms until playing_mulk becomes true
                        // again.
                        mHandler_mulk.postDelayed(this, 2);
                        highLightAndItemViewControllerMethod_mulk(ayatIndex_mulk);

                        justPaused_mulk = false;
                    } else {
                        mHandler_mulk.postDelayed(this, 2);
                    }

                }
            }
        };
        // The first pass runs immediately and highlights ayat 0.
        mHandler_mulk.post(mRunnable_mulk);
    }
}
