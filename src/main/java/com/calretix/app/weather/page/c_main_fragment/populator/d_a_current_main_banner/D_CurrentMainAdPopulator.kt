/*
 * Binds one preloaded native ad into a card on the main page. populate stores the context, colors,
 * position and fine dust flag in fields, clears the card and picks a random loaded container from
 * the shared preloaded list. It then fills the ad's asset views, sets the card width, and adds the
 * ad view hidden before posting a fade-in animation. The two boolean checks read the same shared
 * list, so a caller can tell whether any ad is ready. Most fields are lateinit, so the private
 * helpers only work after populate has set them.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.calretix.app.weather.R
import com.calretix.app.weather.advertisement.main_admob.PreLoadAd_Native_CurrentMain
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.`object`.native_ad.CurrentMainAdContainer
import com.calretix.app.weather.`object`.weather_data.a_weather_data.H_AppColor
import com.calretix.app.weather.util.DLog

class D_CurrentMainAdPopulator {
    private lateinit var mContext: Context

    /**
     * Stays -1 until populate runs; its value is copied into the chosen container's pagePosition.
     */
    private var mPosition = -1
    /**
     * Holds the container picked by the last populate call; the private helpers return early while
     * it is null.
     */
    var mMainAdContainer: CurrentMainAdContainer? = null
    private lateinit var mMainAdViewContainer: CardView
    private lateinit var mAppColor: H_AppColor
    private var mHasFineDustData = false
    private var mIsAlphaAppearAnimation = false

    fun populate(
        context: Context,
        hasFineDustData: Boolean,
        isAlphaAppearAnimation: Boolean,
        position: Int,
        mainAdRow: CardView,
        appColor: H_AppColor
    ) {
        DLog.d("MainListFragment MainNativeAdRow:start")
        mContext = context
        mPosition = position
        mAppColor = appColor
        mHasFineDustData = hasFineDustData
        mIsAlphaAppearAnimation = isAlphaAppearAnimation
        mMainAdViewContainer = mainAdRow
        // Cleared on every call; populateOnLoadedCurrentMainAd below fills it again.
        mMainAdViewContainer.removeAllViews()

        // pick a random container among those that have loaded native ad data
        val currentMainAds = PreLoadAd_Native_CurrentMain.mCurrentMain_NativeAd
        // Only containers with ad data that also report loaded are candidates, the same test
        // succeedOnLoadedMainAd uses.
        val loadedNonAttachedCurrentMainAdContainer = currentMainAds.filter { it.nativeAdData != null && it.isLoaded() }
        // random() throws on an empty list, so at least one loaded container is needed here;
        // succeedOnLoadedMainAd reports exactly that.
        mMainAdContainer = loadedNonAttachedCurrentMainAdContainer.random()

        // populate: the fine dust flag picks the ad's layout inside, not whether it shows
        populateOnLoadedCurrentMainAd()
    }

    /**
     * Returns true only when the card has no child views and an ad is loaded; because of
     * short-circuiting, the shared list is not read when the card already has children. Nothing is
     * populated here.
     */
    fun startPopulateMainAdIfEmptyCurrentMainAdContainerAndSucceedOnLoaded(mainAdViewContainer: CardView): Boolean {
        return mainAdViewContainer.childCount == 0 && succeedOnLoadedMainAd()
    }

    // true if at least one container has loaded native ad data
    fun succeedOnLoadedMainAd(): Boolean {
        val currentMainAds = PreLoadAd_Native_CurrentMain.mCurrentMain_NativeAd
        val hasAtLeastOneNativeAdDataItem = currentMainAds.filter { it.nativeAdData != null && it.isLoaded() }.count() != 0
        return hasAtLeastOneNativeAdDataItem
    }

    private fun populateOnLoadedCurrentMainAd() {
        // Order matters: the view is detached from any old parent, its assets are bound, the card
        // is sized, and only then is the view added.
        val currentMainAd = mMainAdContainer ?: return
        DLog.d("currentMainNativeAd populate_onLoaded_currentMainAd : start")

        // remove
        removeFromPreviouslyAttachedParentView()

        // Both calls read the fine dust flag, so a card without fine dust gets a full-width layout
        // with body and button shown.
        initializedMainAdView()
        initializedMainAdViewContainer()

        // populate
        currentMainAd.pagePosition = mPosition
        // An Android view can have only one parent, so this addView relies on the detach step
        // above.
        mMainAdViewContainer.addView(currentMainAd.nativeAdView as View)
        // Kept invisible so it does not show at full opacity before the fade-in animation runs.
        currentMainAd.nativeAdView.visibility = View.INVISIBLE
        startAnimationWhenMainAdOnLoadedRunOnBackgroundThread(currentMainAd.nativeAdView)
    }

    private fun startAnimationWhenMainAdOnLoadedRunOnBackgroundThread(nativeAdView: UnifiedNativeAdView) {
        // A Handler built without a Looper uses the calling thread's looper; a delay of 0 defers
        // the work to a later pass of that loop rather than running it inline.
        Handler().postDelayed(
            object : Runnable {
                override fun run() {
                    val nextRunnerToDisplay = Runnable {
                        AnimationAPI.startAnimation_currentMainAd_onLoaded_appearAlphaAnimation(
                            mContext,
                            mMainAdViewContainer,
                            nativeAdView
                        )
                    }

                    DLog.d("ThreadAPI startAnimationWhenMainAdOnLoadedRunOnBackgroundThread")
                    ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, nextRunnerToDisplay)
                }
            }, 0
        )
    }

    private fun removeFromPreviouslyAttachedParentView() {
        val currentMainAd = mMainAdContainer ?: return
        // Containers are reused across calls, so the ad view may still sit in an earlier card.
        if (currentMainAd.nativeAdView.parent != null) {
            (currentMainAd.nativeAdView.parent as ViewGroup).removeView(currentMainAd.nativeAdView as View)
        }
    }

    private fun initializedMainAdViewContainer() {
        val currentMainAd = mMainAdContainer ?: return
        if (mHasFineDustData) {
            // getDimension gives pixels; dividing by density gives dp, and applyDimension turns
            // that back into pixels. For example, 160dp at density 2.0 gives 320px, then 160, then
            // 320px again, cut to an int.
            val numOfPixelsNeededForNativeAdSigningAlignment =
                mContext.resources.getDimension(R.dimen.fabNativeAd_adViewWidth) / mContext.resources.displayMetrics.density
            mMainAdViewContainer.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, numOfPixelsNeededForNativeAdSigningAlignment, mContext.resources.displayMetrics).toInt()
        } else {
            mMainAdViewContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT // "-1"
        }
    }

    private fun initializedMainAdView() {
        val currentMainAd = mMainAdContainer ?: return
        val nativeAdView = currentMainAd.nativeAdView
        val nativeAdData = currentMainAd.nativeAdData

        // Requires the cover's background to be a GradientDrawable; parseColor throws on a color
        // string it cannot parse.
        val coverBackgroundNeturalColor = nativeAdView.findViewById<ImageView>(R.id.ad_app_icon_cover_background_color)
            .background as GradientDrawable
        coverBackgroundNeturalColor.setColor(Color.parseColor(mAppColor.neutralColor))

        val attributeContainerColor = nativeAdView.findViewById<FrameLayout>(R.id.mainAd_attributionContainer)
        attributeContainerColor.setBackgroundColor(Color.parseColor(mAppColor.darkColor))

        // Registering these views tells the ad SDK which views show which assets.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.mainAd_title)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.mainAd_iconImage)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.mainAd_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.mainAd_callToActionButton)

        // hide peripheral elements first, before populating central position elements
        (nativeAdView.bodyView as TextView).visibility = View.GONE
        nativeAdView.callToActionView.visibility = View.GONE

        // Set the native ad view's headline and icon assets with native ad.
        if (nativeAdData.headline != null) {
            (nativeAdView.headlineView as TextView).maxLines = 2
            (nativeAdView.headlineView as TextView).text = nativeAdData.headline
        }

        // Without an icon, its whole container is removed from layout, not just hidden.
        if (nativeAdData.icon == null) {
            nativeAdView.iconView.visibility = View.INVISIBLE
            nativeAdView.findViewById<View>(R.id.mainAd_iconImageContainer).visibility = View.GONE
        } else {
            nativeAdView.findViewById<View>(R.id.mainAd_iconImageContainer).visibility = View.VISIBLE
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAdData.icon.drawable)
            nativeAdView.iconView.visibility = View.VISIBLE
        }

        // after populate central position elements, populate relatively peripheral position elements
        if (!mHasFineDustData) {
            (nativeAdView.headlineView as TextView).maxLines = 1
            (nativeAdView.bodyView as TextView).text = nativeAdData.body
            (nativeAdView.bodyView as TextView).visibility = View.VISIBLE

            val callToAction = nativeAdData.callToAction
            // The button stays GONE when there is no call-to-action text.
            if (callToAction != null) {
                nativeAdView.callToActionView.visibility = View.VISIBLE
                (nativeAdView.callToActionView as Button).text = callToAction
            }
        }

        // Called last, after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAdData)
    }
}
