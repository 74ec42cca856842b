/*
 * Keeps a static list of current-main native ad containers filled up to a maximum count, starting
 * one AdLoader request for each empty slot. Each container is added to the list at once, holding
 * an inflated ad view, and the loader callback fills in its ad data later. On load or on failure a
 * Signal_CurrentMainAd_OnLoadedOrOnFailed goes out on the application's bus, so listeners learn
 * that the request has settled. The container stays in the list either way.
 */
package com.calretix.app.weather.advertisement.main_admob;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calretix.app.weather.R;
import com.calretix.app.weather.advertisement.AdmobHelper;
import com.calretix.app.weather.application.BaseApplication;
import com.calretix.app.weather.object.native_ad.CurrentMainAdContainer;
import com.calretix.app.weather.object.native_ad.Signal_CurrentMainAd_OnLoadedOrOnFailed;

import java.util.ArrayList;

/**
 * Caches native ads for the current-main slot. Each load, or failure, is announced on the app bus
 * with Signal_CurrentMainAd_OnLoadedOrOnFailed.
 */
public class PreLoadAd_Native_CurrentMain {
    private static final String ADMOB_NATIVE_AD_UNIT_ID = "YOUR_ADMOB_CURRENT_MAIN_NATIVE_AD_UNIT_ID";
    /**
     * Upper bound on the list size; with 1, a preload call never makes more than one request.
     */
    public static int mMaxNumberOfAdsToLoad_CurrentMainNativeAd = 1;
    public static ArrayList<CurrentMainAdContainer> mCurrentMain_NativeAd = new ArrayList<>();

    /** Requests only the missing slots. */
    public static void preLoadAll_CurrentMain_NativeAd(Context context) {
        // Starts at the current size, so containers already in the list count as filled whether
        // their ad arrived or not: size 0 with max 1 makes one request, and size 1 makes none.
        for (int i = mCurrentMain_NativeAd.size(); i < mMaxNumberOfAdsToLoad_CurrentMainNativeAd; i++) {
            mCurrentMain_NativeAd.add(createCurrentMainNativeAd(context));
        }
    }

    private static CurrentMainAdContainer createCurrentMainNativeAd(Context context) {
        // The application context is kept for the callbacks because sendSignal casts it to
        // BaseApplication, and the context passed in may be an Activity.
        final Context appContext = context.getApplicationContext();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.current_main_native_ad, null);
        // The container is returned before the ad arrives, and nativeAdData is only assigned in
        // the success callback.
        final CurrentMainAdContainer container = new CurrentMainAdContainer(adView);

        AdLoader adLoader = new AdLoader.Builder(context, ADMOB_NATIVE_AD_UNIT_ID)
                .forUnifiedNativeAd(ad -> {
                    container.nativeAdData = ad;
                    sendSignal(appContext);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failure sends the same signal as success, so a listener has to look at
                        // nativeAdData to tell them apart.
                        sendSignal(appContext);
                    }
                })
                .build();
        adLoader.loadAd(AdmobHelper.getAdRequest());
        return container;
    }

    private static void sendSignal(Context appContext) {
        ((BaseApplication) appContext).bus().send(new Signal_CurrentMainAd_OnLoadedOrOnFailed());
    }
}
