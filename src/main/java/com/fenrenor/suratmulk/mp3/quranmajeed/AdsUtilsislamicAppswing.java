package com.fenrenor.suratmulk.mp3.quranmajeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Static helpers that load AdMob native ads and fill a NativeAdView whose layout has the ids
 * ad_headline, ad_app_icon, ad_body and ad_call_to_action, plus ad_media for the media variant.
 */
public class AdsUtilsislamicAppswing {

    // requests native ads and hands each loaded ad to the given listener
    public static void loadNativeAd(Context context, int numberOfAds, String adUnitId, int adChoicesPlacement, NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(onNativeAdLoadedListener)
                .withNativeAdOptions(new NativeAdOptions.Builder()                                        // customizing the position of advertise choices
                        .setAdChoicesPlacement(adChoicesPlacement)
                        .build())
                .build();
        // The second argument asks for numberOfAds ads at once; the listener is called once for
        // each ad that loads, so with more than one it runs more than once.
        adLoader.loadAds(new AdRequest.Builder()
                .build(), numberOfAds);
    }

    // populating a native ad view that includes a media container
    public static void inflateNativeAdwithmedia(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Locate the view that will hold the headline, set its text, and use the
        // NativeAd object to populate it.
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        ImageView icon = nativeAdView.findViewById(R.id.ad_app_icon);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        TextView callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setIconView(icon);
        // The layout's ad_media view must be a MediaView: another view type throws
        // ClassCastException here, and a missing id gives null and fails on the listener call
        // below.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);

        // Populate the Native Ad View
        headline.setText(nativeAd.getHeadline());

        // Set the media view; images added to it are center-cropped.
        nativeAdView.setMediaView(mediaView);
        // The SDK adds the image as a child view after this point, so the crop is applied from the
        // hierarchy callback and not set directly.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        if (nativeAd.getBody() != null) {
            body.setText(nativeAd.getBody());
        } else {
            body.setVisibility(View.GONE);
        }


        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }


        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            // The button is registered as a click target only when the ad has a call to action;
            // otherwise it stays hidden and unregistered.
            nativeAdView.setCallToActionView(callToAction);
        }

        // Runs after every asset view is filled and registered, and the ad view is shown only
        // after that.
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);

    }

    // populating a native ad view that does not include a media container
    public static void inflateNativeAdWithOutMedia(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Locate the view that will hold the headline, set its text, and use the
        // NativeAd object to populate it.
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        // Same as the media variant, except no MediaView is looked up or registered, so the layout
        // needs no ad_media.
        ImageView icon = nativeAdView.findViewById(R.id.ad_app_icon);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        TextView callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setIconView(icon);

        // Populate the Native Ad View
        headline.setText(nativeAd.getHeadline());

        if (nativeAd.getBody() != null) {
            body.setText(nativeAd.getBody());
        } else {
            body.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToAction);
        }

        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }
}
