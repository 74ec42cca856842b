/*
 * Holds the preloaded middle-banner native ad and the load flag read by
 * MiddleBannerNAMAdNativeView. preLoadAd swaps in a fresh list holding one newly inflated ad and
 * clears the flag; the SDK callback later sets the flag on success, or clears it and logs an
 * analytics event on failure.
 */
package com.calretix.app.weather

import android.content.Context
import android.view.LayoutInflater
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import com.calretix.app.weather.api.api_analytics.FirebaseAnalyticsAPI

object PreLoadAd_MiddleBannerNAM {

    /**
     * Written by the load callbacks and read through isLoadAd; it stays false until a load
     * succeeds.
     */
    var isAdLoaded: Boolean = false
    var nativeAdList: ArrayList<AdPopcornSSPNativeAd> = ArrayList()

    //NativeAd가 로드 되었는지 여부
    fun isLoadAd(): Boolean {
        return isAdLoaded
    }

    //NAM 광고 세팅
    fun preLoadAd(context: Context) {
        nativeAdList = ArrayList()
        isAdLoaded = false
        nativeAdList.add(createNAMAdView(context))
    }

    private fun createNAMAdView(context: Context): AdPopcornSSPNativeAd {

        // Inflated with no parent so the platform view can attach it later.
        val adPopcornSSPNativeAd = LayoutInflater.from(context).inflate(R.layout.adpopcorn_nam_native_ad_layout, null, false) as AdPopcornSSPNativeAd
        adPopcornSSPNativeAd.placementId = "aGAaU9UVAeKv24I"

        val namAdViewBinder = NAMViewBinder.Builder(R.id.gfp_native_simple_ad)
        adPopcornSSPNativeAd.namViewBinder = namAdViewBinder.build()
        adPopcornSSPNativeAd.setNativeAdEventCallbackListener(
            object : INativeAdEventCallbackListener {
                override fun onNativeAdLoadSuccess() {
                    isAdLoaded = true
                }

                override fun onNativeAdLoadFailed(sspErrorCode: SSPErrorCode) {
                    isAdLoaded = false
                    // The event name carries the error code; for example, code 5000 gives
                    // middle_banner_nam_error_code_5000.
                    FirebaseAnalyticsAPI.setEvent(context, "middle_banner_nam_error_code_${sspErrorCode.errorCode}", null)
                }

                override fun onImpression() {}
                override fun onClicked() {}
                override fun onAdHidden() {}
            })
        // The request runs asynchronously, so the ad is returned before it finishes and readers
        // must check isLoadAd.
        adPopcornSSPNativeAd.loadAd()
        return adPopcornSSPNativeAd
    }
}
