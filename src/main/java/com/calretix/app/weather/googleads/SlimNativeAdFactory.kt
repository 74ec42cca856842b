/*
 * Builds the view for a native ad shown through the Flutter Google Mobile Ads plugin by inflating
 * slim_native_ad_view, filling and registering only the headline, then binding the ad.
 */
package com.calretix.app.weather.googleads

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.calretix.app.weather.R
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class SlimNativeAdFactory(private val layoutInflater: LayoutInflater) :
    GoogleMobileAdsPlugin.NativeAdFactory {

    override fun createNativeAd(
        nativeAd: NativeAd,
        customOptions: MutableMap<String, Any>?
    ): NativeAdView {

        val adView = layoutInflater.inflate(R.layout.slim_native_ad_view, null) as NativeAdView

        val headlineView = adView.findViewById(R.id.ad_headline) as TextView
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView
        // This call comes after the headline view is registered, so that view is included when the
        // ad is bound to adView.
        adView.setNativeAd(nativeAd)

        return adView
    }
}
