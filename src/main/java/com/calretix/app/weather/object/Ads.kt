package com.calretix.app.weather.`object`

import android.view.View

/**
 * One preloaded big middle banner: an AdMob banner view, a native ad view, or both.
 */
class Ads(@JvmField var admobView: View?, @JvmField var nativeAdView: View?)
