/*
 * Builds native ads for the middle slot. createMiddleNativeAd inflates an empty
 * UnifiedNativeAdView, starts an AdLoader request and returns the view at once. When the ad
 * arrives, the loader's callback hands it to populateMiddleAdView, which binds the asset views,
 * fills headline, body or rating, call to action and icon, and then attaches the ad to that same
 * view. PreLoadAd_Big_Middle_Banner calls it when a middle banner fails to load. Clicks go to
 * AdmobPopulaterManager and Firebase, and load failures go to Firebase.
 */
package com.calretix.app.weather.advertisement;

import android.app.Activity;
import android.graphics.Color;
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
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.AdmobPopulaterManager;

import java.util.Locale;

public class PreLoadAd_Native_Middle {
    private static final String LOG = "PreLoadAd_Native_Middle";

    /**
     * Ad unit id passed to the loader for every middle native request.
     */
    private static final String ADMOB_NATIVE_AD_UNIT_ID = "YOUR_ADMOB_MIDDLE_NATIVE_AD_UNIT_ID";
    private static final String TEST_ADMOB_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Needs an Activity for its layout inflater. The returned view is filled in place only if the
     * request succeeds, so after a failure it stays as inflated.
     */
    public static UnifiedNativeAdView createMiddleNativeAd(Activity activity) {
        Log.d(LOG, "PreLoadAd_Native_Middle createMiddleNativeAd");

        AdLoader.Builder builder = new AdLoader.Builder(activity, ADMOB_NATIVE_AD_UNIT_ID);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated with a null parent, so the root's XML layout attributes are not applied until
        // the caller adds the view to a container.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) layoutInflater.inflate(R.layout.adview_layout_big_middle_native, null);

        // The lambda captures adView, so the loaded ad fills exactly the view this method
        // returned.
        builder.forUnifiedNativeAd(ad -> {
            populateMiddleAdView(ad, adView);
        });

        // Video ads start muted, and the ad choices badge goes in the bottom right corner.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                .build();

        builder.withNativeAdOptions(adOptions);
        // The chained build().loadAd starts the request before the method returns, using the
        // request from AdmobHelper.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                Log.d(LOG, "PreLoadAd_Native_Middle onAdOpened");
                AdmobPopulaterManager.clickAdmob__invisibleOnDay(activity);

                Bundle bundle = new Bundle();
                bundle.putString("ad_type", "middle_native");
                WeatherAnalyticsAPI.Companion.setEventJustFirebase(activity, "ad_click", bundle);
            }

            @Override
            public void onAdLoaded() {
                Log.d(LOG, "PreLoadAd_Native_Middle onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG, "PreLoadAd_Native_Middle onAdFailedToLoad ErrorCode : " + errorCode);
                // The error code is part of the event name, for example
                // ad_fail__android__main_middle_native_3 for code 3.
                WeatherAnalyticsAPI.Companion.setEventJustFirebase(
                        activity,
                        "ad_fail__android__main_middle_native_" + errorCode,
                        null);
            }
        }).build().loadAd(AdmobHelper.getAdRequest());

        return adView;
    }

    /**
     * Each asset view is registered with adView before its content is set, so the SDK knows which
     * child shows which asset; setNativeAd comes last.
     */
    private static void populateMiddleAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        Log.d(LOG, "PreLoadAd_Native_Middle populateMiddleAdView");

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Checked after the headline text is written. When a headline view is bound, the
        // attribution label and icon cover are shown and the background turns white, and the
        // headline length then picks the layout.
        if (adView.getHeadlineView() != null) {
            adView.findViewById(R.id.ad_attribution).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.ad_app_icon_cover).setVisibility(View.VISIBLE);
            adView.setBackgroundColor(Color.WHITE);

            // Headlines over 17 characters get two lines and skip body and rating: an 18-character
            // headline leaves both as inflated, while a 17-character one goes on to the body
            // checks.
            if (nativeAd.getHeadline().length() > 17) {
                ((TextView) adView.getHeadlineView()).setMaxLines(2);
            } else {
                // On the short-headline path, a missing body hides the body view; otherwise the
                // presence of a rating decides between body text and stars.
                if (nativeAd.getBody() == null)
                    adView.getBodyView().setVisibility(View.GONE);
                else {
                    if (nativeAd.getStarRating() == null) {

                        // Without a rating, only a body under 40 characters is shown: a
                        // 39-character body appears, while a 40-character one stays as inflated.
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

        // A missing call to action makes the button INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Without an icon, both the icon and its cover are removed from the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            adView.findViewById(R.id.ad_app_icon_cover).setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after all assets are set; the SDK fills the media view from this
        // call.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // For video ads this only logs the aspect ratio and the end of playback; other ads skip
        // the block.
        if (videoController.hasVideoContent()) {
            Log.d(LOG, String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.getAspectRatio()));

            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    Log.d(LOG, "Video status End!");
                    super.onVideoEnd();
                }
            });
        }
    }
}
