/*
 * Shows the preloaded middle-banner native ad as a Flutter platform view inside a rounded
 * CardView. 100 ms after construction, if PreLoadAd_MiddleBannerNAM reports a load, its first ad
 * is moved into the card, so preLoadAd must have run first.
 */
package com.calretix.app.weather

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import io.flutter.plugin.platform.PlatformView

internal class MiddleBannerNAMAdNativeView(context: Context, id: Int,creationParams: Map<String?, Any?>?) :
    PlatformView {
    private val containerView: CardView = CardView(context)

    init {
        containerView.foregroundGravity = Gravity.CENTER
        containerView.radius = 8f
        containerView.postDelayed({
            if (PreLoadAd_MiddleBannerNAM.isLoadAd()) {
                containerView.removeAllViews()
                val adView = PreLoadAd_MiddleBannerNAM.nativeAdList.first()
                // An Android view can have only one parent, so the ad is detached from any earlier
                // card before it is added to this one.
                if (adView.parent != null) {
                    val prent = adView.parent
                    (prent as ViewGroup).removeView(adView)
                }
                containerView.addView(adView)
            }
        }, 100)
    }


    override fun getView(): View? {
        return containerView
    }

    override fun dispose() {}
}
