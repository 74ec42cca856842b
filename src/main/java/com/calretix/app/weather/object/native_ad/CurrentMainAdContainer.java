/*
 * Pairs a native ad view with its loaded data and the page showing it. Whether the ad counts as
 * loaded depends only on nativeAdData being set.
 */
package com.calretix.app.weather.object.native_ad;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * A preloaded current-main native ad: its view, the ad data once loaded, and the page it is shown
 * on (-1 while on none).
 */
public class CurrentMainAdContainer {
    public final UnifiedNativeAdView nativeAdView;
    public UnifiedNativeAd nativeAdData;
    public int pagePosition = -1;

    public CurrentMainAdContainer(UnifiedNativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    /**
     * Setting nativeAdData back to null makes this report false again.
     */
    public boolean isLoaded() {
        return nativeAdData != null;
    }
}
