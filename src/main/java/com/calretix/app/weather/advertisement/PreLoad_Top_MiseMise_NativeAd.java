/*
 * Keeps a static list of native ad views for the top slot and fills it up to
 * mMaxNumberOfAdsToLoad_TopMiseMiseNativeBanner entries. preLoadAll_TopMiseMiseNativeBanner first
 * replaces the list with an empty one when TimeStamp_SharedPreference.hasBeenMoreThan1Minutes
 * returns true for the top-banner key. It then calls preLoad_Top_MiseMise_NativeAd for each
 * missing slot. That method gets a blank view from createTopNativeAd, caches it, and removes it
 * again when the activity is destroyed. When the AdLoader delivers the ad, populateTopNativeAdView
 * binds and fills that same view in place, with the media view hidden unless there is no icon.
 * Opens and load failures are sent to Firebase.
 */
package com.calretix.app.weather.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.shared_preference.TimeStamp_SharedPreference;
import com.calretix.app.weather.util.DLog;

import java.util.ArrayList;

public class PreLoad_Top_MiseMise_NativeAd {
    private static final String LOG = "PreLoad_Top_NativeAd";

    /**
     * Ad unit id passed to the loader for every top native request.
     */
    private static final String ADMOB_NATIVE_AD_UNIT_ID = "YOUR_ADMOB_TOP_NATIVE_AD_UNIT_ID";
    private static final String TEST_ADMOB_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * With the value 1, each refill creates a view only when the list is empty.
     */
    public static int mMaxNumberOfAdsToLoad_TopMiseMiseNativeBanner = 1;
    /**
     * Holds views that may still be waiting for their ad.
     */
    public static ArrayList<UnifiedNativeAdView> mTopMiseMiseNativeBanner = new ArrayList<>();

    /**
     * True as soon as a view is cached, whether or not its ad has loaded.
     */
    public static boolean isNotEmpty__TopMiseMiseNativeBanner() {
        return !mTopMiseMiseNativeBanner.isEmpty();
    }

    /**
     * The context is cast to Activity and then to LifecycleOwner, so it must be an activity that
     * has a lifecycle.
     */
    public static void preLoadAll_TopMiseMiseNativeBanner(Context context) {
        Log.d(LOG, "preLoadAll_TopMiseMiseNativeBanner: Starts");

        // A fresh list replaces the old one, so previously cached views stop counting toward the
        // cap and are requested again.
        if (TimeStamp_SharedPreference.hasBeenMoreThan1Minutes(context, TimeStamp_SharedPreference.LAST_ADMOB_AD_REFRESHED__MISEMISE_TOP_BANNER)) {
            Log.d(LOG, "Clear mNativeTopBanner list");
            mTopMiseMiseNativeBanner = new ArrayList<>();
        }

        Log.d(LOG, "preLoadAll_TopMiseMiseNativeBanner: mNativeTopBanner.size = " + mTopMiseMiseNativeBanner.size());

        // Fills from the current size up to the cap: size 0 with cap 1 creates one view, and size
        // 1 creates none.
        for (int i = mTopMiseMiseNativeBanner.size(); i < mMaxNumberOfAdsToLoad_TopMiseMiseNativeBanner; i++) {
            Log.d(LOG, "preLoadAll_TopMiseMiseNativeBanner: mNativeTopBanner");
            preLoad_Top_MiseMise_NativeAd(((Activity) context));
        }
    }

    /**
     * The view is cached before its ad arrives, so a cached entry may stay empty if loading fails.
     * The view holds the activity, so it leaves the cache when that activity is destroyed.
     */
    public static void preLoad_Top_MiseMise_NativeAd(Activity activity) {
        UnifiedNativeAdView ad = createTopNativeAd(activity);

        Log.d(LOG, "add native Ad!");
        mTopMiseMiseNativeBanner.add(ad);
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Removes the view from whichever list the field holds at destroy time; a view
                // dropped by an earlier refresh is simply not found there.
                mTopMiseMiseNativeBanner.remove(ad);
            }
        });
    }

    /**
     * Returns the inflated view at once. It is filled in place by populateTopNativeAdView only if
     * the request succeeds.
     */
    public static UnifiedNativeAdView createTopNativeAd(Activity activity) {
        //region AdUnitID Configuration
        AdLoader.Builder builder = new AdLoader.Builder(activity, ADMOB_NATIVE_AD_UNIT_ID);
        //endregion

        //region define Top AdView
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated without a parent, so whoever shows the cached view decides where it goes.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) layoutInflater
                .inflate(R.layout.adview_layout_top_misemise_native, null);
        //endregion

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                populateTopNativeAdView(ad, adView);
            }
        });

        //region define Video Options
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Video starts muted, and the ad choices badge is placed in the bottom right corner.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                .build();

        builder.withNativeAdOptions(adOptions);
        //endregion

        builder.withAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                DLog.d("preLoad_Top_MiseMise_NativeAd onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                DLog.d("preLoad_Top_MiseMise_NativeAd onAdOpened");

                Bundle params = new Bundle();
                params.putString("ad_type", "misemise_native");
                // Each open is logged as ad_click with ad_type misemise_native; unlike the middle
                // ads, no call to AdmobPopulaterManager is made here.
                WeatherAnalyticsAPI.Companion.setEventJustFirebase(activity, "ad_click", params);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                DLog.d("onAdClicked");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                DLog.d("preLoad_Top_MiseMise_NativeAd onAdFailedToLoad ErrorCode : " + errorCode);
                // The error code is part of the event name, for example
                // ad_fail__android__misemise_native_2 for code 2.
                WeatherAnalyticsAPI.Companion.setEventJustFirebase(
                        activity,
                        "ad_fail__android__misemise_native_" + errorCode,
                        null);
            }
        }).build().loadAd(new AdRequest.Builder().build());

        return adView;
    }

    /**
     * Follows the same body and rating rules as the middle native ad, but with a 15-character
     * headline limit and different container views. Every asset view is bound before content is
     * set, and the ad is attached last.
     */
    public static void populateTopNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        //region Set the media view. Media content will be automatically populated in the media view once adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // don't show the media view
        mediaView.setVisibility(View.GONE);
        //endregion

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Only once a headline view is bound are the ad container and the attribution container
        // made visible.
        if (adView.getHeadlineView() != null) {

            adView.findViewById(R.id.nativeAdLayout).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.ad_attributionContainer).setVisibility(View.VISIBLE);

            // Headlines over 15 characters get two lines and skip body and rating: a 16-character
            // headline takes this branch, while a 15-character one goes on to the body checks.
            if (nativeAd.getHeadline().length() > 15) {
                ((TextView) adView.getHeadlineView()).setMaxLines(2);
            } else {
                // A missing body hides the body view; otherwise the presence of a rating decides
                // between body text and stars.
                if (nativeAd.getBody() == null)
                    adView.getBodyView().setVisibility(View.GONE);
                else {
                    if (nativeAd.getStarRating() == null) {

                        // Without a rating, only a body under 40 characters is shown; longer
                        // bodies stay as inflated.
                        if (nativeAd.getBody().length() < 40) {
                            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                            adView.getBodyView().setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With a rating, stars show only above 3.5, so 4.0 displays them and 3.5
                        // does not; the body text is not set on this path.
                        if (nativeAd.getStarRating().floatValue() > 3.5f) {
                            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        //region Call To Action
        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            // A missing call to action, handled just above, leaves the button INVISIBLE so it
            // keeps its space in the layout.
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        //endregion

        //region Icon
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);

            // With no icon, the media view hidden earlier is shown again if one is bound, taking
            // the icon's place; otherwise the media view and the icon cover are both hidden.
            if (adView.getMediaView() != null) {
                adView.getMediaView().setVisibility(View.VISIBLE);
            } else {
                mediaView.setVisibility(View.GONE);
                adView.findViewById(R.id.ad_app_icon_cover).setVisibility(View.GONE);
            }
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            // When an icon exists, the media view stays hidden and only the icon is shown.
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        //endregion

        adView.setNativeAd(nativeAd);
    }
}
