/*
 * Fills the ad card of a list row with whichever ad views an Ads object holds. populate looks up
 * the card and progress bar on first use and keeps them, empties the card and hides the spinner at
 * once, then hands the insertion to ThreadAPI as a Runnable. The ad views are therefore attached
 * later, not inside populate. Each ad view is detached from any earlier parent before it is added
 * here.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.d_b_big_middle_banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.cardview.widget.CardView

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.`object`.Ads

class D_AdvertisementBanner_Populator {

    var adLayout: CardView? = null
    var progressBar: ProgressBar? = null

    /**
     * The card found on the first call is reused for every later call, whatever view is passed in.
     */
    fun populate(context: Context, view: View, adsView: Ads) {
        if (adLayout == null) {
            adLayout = view.findViewById<View>(R.id.adLayout) as CardView
        }
        adLayout?.removeAllViews()

        visibilityIsGoneOfProgressBar(view)
        populateAdViewRunOnBackgroundThreadAndProgressVisibleGone(context, adsView)
    }

    private fun visibilityIsGoneOfProgressBar(bigMiddleBannerView: View) {
        if (progressBar == null) {
            progressBar = bigMiddleBannerView.findViewById(R.id.rowProgressBar)
        }
        progressBar?.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }
    }

    private fun populateAdViewRunOnBackgroundThreadAndProgressVisibleGone(context: Context, adsView: Ads) {

        val runnable = Runnable {
            populateBigMiddleBanner(adsView)
        }
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context, runnable)
    }

    private fun populateBigMiddleBanner(adsView: Ads) {
        // Removing the view from its old parent first is needed because adding a View that still
        // has a parent to another ViewGroup throws.
        adsView.admobView?.let { admobView ->
            if (admobView.parent != null)
                (admobView.parent as ViewGroup).removeView(admobView)
            adLayout?.addView(admobView)
        }

        adsView.nativeAdView?.let { nativeAdView ->
            if (nativeAdView.parent != null)
                (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
            adLayout?.addView(nativeAdView)
        }
    }
}
