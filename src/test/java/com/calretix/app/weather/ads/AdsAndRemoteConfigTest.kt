/*
 * Robolectric tests of three ad and remote-config paths, each driven from a real activity built by
 * Robolectric. The first checks that remote config, when its fetch fails, still writes a default
 * A/B value into shared preferences. The second checks that the current-main ad populator takes a
 * preloaded ad container from a static list, binds its text and attaches it to a row. The third
 * checks that the top dust ad cache is emptied when the activity that preloaded it is destroyed.
 * The static ad lists are global, so the tests fill and empty them around each call.
 */
package com.calretix.app.weather.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.MuteThisAdListener
import com.google.android.gms.ads.MuteThisAdReason
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.dynamic.ObjectWrapper
import com.calretix.app.weather.R
import com.calretix.app.weather.advertisement.PreLoad_Top_MiseMise_NativeAd
import com.calretix.app.weather.advertisement.main_admob.PreLoadAd_Native_CurrentMain
import com.calretix.app.weather.`object`.native_ad.CurrentMainAdContainer
import com.calretix.app.weather.`object`.weather_data.a_weather_data.H_AppColor
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.D_CurrentMainAdPopulator
import org.robolectric.RuntimeEnvironment
import com.calretix.app.weather.api.api_remote_config.RemoteConfigAPI
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_TutorialVer1_SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsAndRemoteConfigTest {

    @Test
    fun remoteConfigSavesItsDefaultsWhenTheFetchFails() {
        // Opens the preferences file by name rather than through the wrapper class, so the raw key
        // can be checked before and after the call.
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("AbTest_TutorialVer1_SharedPreference", Context.MODE_PRIVATE)
        // Precondition: the key is absent at the start, so its presence afterwards can only come
        // from the call below.
        assertFalse(prefs.contains("AB_TEST_VALUE"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoteConfigAPI.initializeRemoteConfigAndFetchParameters(activity)
        // Runs whatever the call left queued on the main looper, so the saved default is expected
        // to be in place by the next line.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.contains("AB_TEST_VALUE"))
        // Reads through the wrapper class, which must use the same file and key for this to match.
        assertEquals("control", AbTest_TutorialVer1_SharedPreference().getAbTestValue())
    }

    @Test
    fun currentMainAdFillsTheRowOfAPlaceWithoutFineDust() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated with no parent; the cast fails if the layout's root is not a
        // UnifiedNativeAdView.
        val adView = LayoutInflater.from(activity).inflate(R.layout.current_main_native_ad, null) as UnifiedNativeAdView
        // The populator reads from this static list, so the container and its ad data must be in
        // it before populate is called.
        PreLoadAd_Native_CurrentMain.mCurrentMain_NativeAd.add(CurrentMainAdContainer(adView).apply { nativeAdData = LoadedAd() })
        // The row starts with no children; the test expects exactly one after populate.
        val row = CardView(activity).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        val appColor = H_AppColor().apply { darkColor = "#202020"; neutralColor = "#808080" }

        D_CurrentMainAdPopulator().populate(activity, false, false, 0, row, appColor)
        // Cleared before the asserts, so a failing assert cannot leave this container in the
        // static list for later tests.
        PreLoadAd_Native_CurrentMain.mCurrentMain_NativeAd.clear()

        assertEquals(1, row.childCount)
        assertEquals("Body", adView.findViewById<TextView>(R.id.mainAd_body).text.toString())
        // Added invisible, the ad shows once its appear animation has been posted back to the main thread.
        repeat(50) { if (adView.visibility != View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The loop above waits at most 50 × 20 ms, about one second, idling the main looper each
        // round, before this check.
        assertEquals(View.VISIBLE, adView.visibility)
    }

    @Test
    fun topDustAdViewLeavesTheCacheWhenItsActivityIsDestroyed() {
        // The controller is kept so the test can destroy the activity later.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        PreLoad_Top_MiseMise_NativeAd.preLoadAll_TopMiseMiseNativeBanner(controller.get())
        // Preloading for this one activity is expected to leave exactly one entry in the cache.
        assertEquals(1, PreLoad_Top_MiseMise_NativeAd.mTopMiseMiseNativeBanner.size)

        // Drives the activity through its destroy callbacks; the cache is expected to be empty
        // afterwards.
        controller.destroy()

        assertTrue(PreLoad_Top_MiseMise_NativeAd.mTopMiseMiseNativeBanner.isEmpty())
    }

    /**
     * A UnifiedNativeAd whose headline, body and call-to-action return fixed text, whose other
     * getters return null or false, and whose actions do nothing, so the populator must tolerate
     * every optional asset being absent.
     */
    private class LoadedAd : UnifiedNativeAd() {
        override fun getHeadline() = "Headline"
        override fun getBody() = "Body"
        override fun getCallToAction() = "Open"
        override fun getIcon() = null
        override fun getImages() = null
        override fun getAdvertiser() = null
        override fun getStarRating() = null
        override fun getStore() = null
        override fun getPrice() = null
        override fun getVideoController() = null
        override fun getAdChoicesInfo() = null
        override fun getMediationAdapterClassName() = null
        override fun isCustomMuteThisAdEnabled() = false
        override fun getMuteThisAdReasons() = null
        override fun muteThisAd(reason: MuteThisAdReason?) {}
        override fun setMuteThisAdListener(listener: MuteThisAdListener?) {}
        override fun getExtras() = null
        override fun destroy() {}
        override fun setUnconfirmedClickListener(listener: UnconfirmedClickListener?) {}
        override fun cancelUnconfirmedClick() {}
        override fun enableCustomClickGesture() {}
        override fun isCustomClickGestureEnabled() = false
        override fun recordCustomClickGesture() {}
        override fun performClick(bundle: Bundle?) {}
        override fun recordImpression(bundle: Bundle?) = false
        override fun reportTouchEvent(bundle: Bundle?) {}
        override fun getMediaContent() = null
        override fun zzjo() = ObjectWrapper.wrap(this)
        override fun zzjt() = null
        override fun getResponseInfo() = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
    }
}
