/*
 * Shows a preloaded native ad to Flutter as a platform view inside a CardView with an 8-unit
 * corner radius. The constructor posts a check that runs 100 ms later. If the preload holder
 * reports a loaded ad, that check clears the card, detaches the first ad layout from any earlier
 * parent and adds it to the card.
 */
package com.calretix.app.weather

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import io.flutter.plugin.platform.PlatformView

class NAMAdNativeView(context: Context, id: Int, creationParams: Map<String?, Any?>?) : PlatformView {
    private val containerView: CardView = CardView(context)

    override fun getView() : View {
        return containerView
    }

    override fun dispose() {

    }

    init {
        containerView.foregroundGravity = Gravity.CENTER
        containerView.radius = 8f

        containerView.postDelayed({
            if (PreLoadAd_MiddleBannerNAM.isLoadAd()) {
                containerView.removeAllViews()

                val adLayout = PreLoadAd_MiddleBannerNAM.nativeAdList.first()
                // A view can have only one parent, so addView would throw if the same ad layout
                // were still attached to a card created earlier.
                if (adLayout.parent != null) {
                    (adLayout.parent as ViewGroup).removeView(adLayout)
                }

                containerView.addView(adLayout)
            }

        }, 100)
    }
}
