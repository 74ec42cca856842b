/*
 * Keeps a static, process-wide list of medium-rectangle AdMob banners for the middle slot and
 * refills it up to mMaxNumberOfAdsToLoad_BigMiddleBanner entries. The list is replaced by an empty
 * one whenever TimeStamp_SharedPreference.hasBeenMoreThan1Minutes returns true for the
 * middle-banner key, so the banners are requested again. Each entry is an Ads wrapper holding the
 * banner view and no native view. If a banner later fails to load, its listener switches the same
 * entry to a native ad from PreLoadAd_Native_Middle. When the banner is already in a layout, the
 * native view also takes its place there. Loads, opens and failures are reported to Firebase.
 */
package com.calretix.app.weather.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.object.Ads;
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.AdmobPopulaterManager;
import com.calretix.app.weather.shared_preference.TimeStamp_SharedPreference;
import com.calretix.app.weather.util.DLog;

import java.util.ArrayList;

public class PreLoadAd_Big_Middle_Banner {
    public static String LOG_TAG = "PreLoadAd_Big_Middle_Banner";

    /**
     * With the value 1, each refill adds a banner only when the list is empty.
     */
    public static int mMaxNumberOfAdsToLoad_BigMiddleBanner = 1;
    /**
     * Entries are appended in position order, so an entry's index matches the position its
     * banner's listener captured.
     */
    public static ArrayList<Ads> mAdmobBigMiddleBannerList = new ArrayList<>();

    public static void preLoadAll_BigMiddleBanner(Context context) {
        Log.d(LOG_TAG, "preLoadAll_BigMiddleBanner: Starts");

        // The list is replaced rather than cleared, so banners already on screen keep working but
        // no longer count toward the cap.
        if (TimeStamp_SharedPreference.hasBeenMoreThan1Minutes(context, TimeStamp_SharedPreference.LAST_ADMOB_AD_REFRESHED__MIDDLE_BANNER)) {
            Log.d(LOG_TAG, "Clear middle banner list");
            mAdmobBigMiddleBannerList = new ArrayList<>();
        }

        Log.d(LOG_TAG, "preLoadAll_BigMiddleBanner: mAdmobBigMiddleBannerList.size = " + mAdmobBigMiddleBannerList.size());

        // Starts at the current size to fill only missing slots: size 0 with cap 1 loads one
        // banner at position 0, and size 1 loads none.
        for (int i = mAdmobBigMiddleBannerList.size(); i < mMaxNumberOfAdsToLoad_BigMiddleBanner; i++) {
            Log.d(LOG_TAG, "preLoadAll_BigMiddleBanner: Adding Big Banner");
            preLoad_BigMiddleBanner(context, i);
        }
    }

    private static void preLoad_BigMiddleBanner(Context context, int position) {
        Log.d(LOG_TAG, "preLoad_BigMiddleBanner");

        final AdView newAd = get_BigMiddleBanner(context, position);

        // Appended before the ad has loaded, so the list counts pending requests as well.
        mAdmobBigMiddleBannerList.add(new Ads(newAd, null));
    }

    private static AdView get_BigMiddleBanner(Context context, int position) {
        Log.d(LOG_TAG, "get_BigMiddleBanner");
        AdRequest adRequest = AdmobHelper.getAdRequest();

        AdView newAd = new AdView(context);
        // Keeps the ad's child views from taking focus.
        newAd.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        newAd.setAdSize(AdSize.MEDIUM_RECTANGLE);

        newAd.setAdUnitId(getAdUnitId__admobAdTesting_for_middleBanner());

        newAd.loadAd(adRequest);
        newAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(LOG_TAG, "get_BigMiddleBanner: onAdFailedToLoad: " + i);

                // The error code is part of the event name, for example
                // ad_failed_to_load__middle_banner_3 for code 3.
                WeatherAnalyticsAPI.Companion.setEventJustFirebase(
                        context,
                        "ad_failed_to_load__middle_banner_" + i,
                        null);

                // fall back to a native ad in the same slot
                middleNativeAd_requestAndGetAdViewForOnAdmobFailed(context, position);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // A click is passed to AdmobPopulaterManager before the ad_click event tagged
                // middle_banner is logged.
                AdmobPopulaterManager.clickAdmob__invisibleOnDay(context);

                Bundle bundle = new Bundle();
                bundle.putString("ad_type", "middle_banner");
                WeatherAnalyticsAPI.Companion.setEventJustFirebase(context, "ad_click", bundle);

                Log.d(LOG_TAG, "get_BigMiddleBanner: onAdOpened");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                DLog.d("onAdClicked");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(LOG_TAG, "get_BigMiddleBanner: onAdLoaded");

                WeatherAnalyticsAPI.Companion.setEventJustFirebase(context, "ad_loaded__middle_banner", null);
            }
        });

        return newAd;
    }

    /**
     * The native view comes back empty and is filled later, when its own request loads.
     */
    private static void middleNativeAd_requestAndGetAdViewForOnAdmobFailed(Context context, int position) {
        if (!mAdmobBigMiddleBannerList.isEmpty() && mAdmobBigMiddleBannerList.get(position) != null) {
            Log.d(LOG_TAG, "mAdmobBigMiddleBannerList is not null");

            UnifiedNativeAdView nativeAdView = PreLoadAd_Native_Middle.createMiddleNativeAd(((Activity) context));
            // If the banner is already in a layout, the native view takes its place in the same
            // parent; otherwise only the list entry changes.
            ViewGroup parentView = (ViewGroup) mAdmobBigMiddleBannerList.get(position).admobView.getParent();

            if (parentView != null) {
                Log.e(LOG_TAG, "BigMiddleBanner parentView is not null");

                parentView.removeView(mAdmobBigMiddleBannerList.get(position).admobView);
                parentView.addView(nativeAdView);
            }

            // After the switch the entry holds only the native view.
            mAdmobBigMiddleBannerList.get(position).admobView = null;
            mAdmobBigMiddleBannerList.get(position).nativeAdView = nativeAdView;
        }
    }

    /**
     * Every middle banner uses this same ad unit id.
     */
    private static String getAdUnitId__admobAdTesting_for_middleBanner() {
        return "YOUR_ADMOB_MIDDLE_BANNER_AD_UNIT_ID";
    }
}
