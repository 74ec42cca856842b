package com.calretix.app.weather.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.cardview.widget.CardView
import org.robolectric.RuntimeEnvironment
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.api.api_remote_config.RemoteConfigAPI
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_TutorialVer1_SharedPreference
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsAndRemoteConfigTest {

    @Test
    fun hostRegistersTheNativeAdViewsAndFactory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        val factory = engine.platformViewsController.registry.getFactory(MainActivity.MIDDLE_BANNER_NAM_AD_VIEW_TYPE)
        val platformView = factory!!.create(activity, 1, null)
        assertTrue(platformView.view is CardView)
        assertNotNull(engine.platformViewsController.registry.getFactory(MainActivity.BACK_POPUP_NAM_AD_VIEW_TYPE))
        assertNotNull(GoogleMobileAdsPlugin.getNativeAdFactory(engine, MainActivity.SLIM_NATIVE_AD_FACTORY_ID))
    }

    @Test
    fun remoteConfigSavesItsDefaultsWhenTheFetchFails() {
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("AbTest_TutorialVer1_SharedPreference", Context.MODE_PRIVATE)
        assertFalse(prefs.contains("AB_TEST_VALUE"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoteConfigAPI.initializeRemoteConfigAndFetchParameters(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.contains("AB_TEST_VALUE"))
        assertEquals("control", AbTest_TutorialVer1_SharedPreference().getAbTestValue())
    }
}
