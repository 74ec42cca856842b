/*
 * Robolectric tests of shared helpers: locale codes from LocalizationAPI, the dust emoticon for a
 * grade, the nearest region lookup, the preference method-channel handler, restartApp and a survey
 * dialog kept across a recreation. Most tests call one object and compare its answers. The locale
 * test changes the JVM default locale, and the field plus the @After method put it back after
 * every test.
 */
package com.calretix.app.weather.common

import android.content.Intent
import android.os.Looper
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_app_specific.AllRegionsInSouthKoreaAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.dialog.survey.Dialog_Survey
import com.calretix.app.weather.page.n_navigation_drawer_page.D_MiseMiseUsesWhoStandard
import com.calretix.internal_weather_helper.MethodCallHandlerImpl
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CommonApiTest {
    /**
     * JUnit builds a new instance for each test, so this captures the locale as it was before that
     * test ran.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun localizationCodesFollowTheDeviceLocale() {
        Locale.setDefault(Locale.KOREA)
        assertEquals("ko", LocalizationAPI.getLanguageCode())
        assertEquals("KR", LocalizationAPI.getCountryCode())
        // With a country, the system locale joins language and country with an underscore, while
        // the search format below joins them with a hyphen.
        assertEquals("ko_KR", LocalizationAPI.systemLocale)
        assertEquals("ko-KR", LocalizationAPI.formatOfSearchLocationLanguageCode())
        assertTrue(LocalizationAPI.isKorean())

        // A locale with no country: both the system locale and the search format are expected to
        // be the bare language code.
        Locale.setDefault(Locale("de"))
        assertEquals("de", LocalizationAPI.getSystemLocale())
        assertEquals("de", LocalizationAPI.formatOfSearchLocationLanguageCode())
        assertFalse(LocalizationAPI.isKorean())
    }

    @Test
    fun emoticonFollowsTheGradeAndFallsBackToNoData() {
        assertEquals(R.drawable.fine_dust_icon_eight_level_small_3, EmoticonAPI.getMiseMiseSmallEmotionDrawable(3))
        assertEquals(R.drawable.fine_dust_icon_eight_level_small_8, EmoticonAPI.getMiseMiseSmallEmotionDrawable(8))
        // Grades outside 0..8, such as 9, and a null grade both fall back to the level-0 drawable.
        assertEquals(R.drawable.fine_dust_icon_eight_level_small_0, EmoticonAPI.getMiseMiseSmallEmotionDrawable(9))
        assertEquals(R.drawable.fine_dust_icon_eight_level_small_0, EmoticonAPI.getMiseMiseSmallEmotionDrawable(null))
    }

    @Test
    fun closestRegionIsTheNearestSeat() {
        val api = AllRegionsInSouthKoreaAPI()
        // The point is matched to the nearest region seat; the first argument is passed as null
        // here.
        assertEquals("부산광역시", api.getClosestArea(null, 35.10, 129.03).locationName)
        assertEquals("제주특별자치도", api.getClosestArea(null, 33.25, 126.56).locationName)
    }

    @Test
    fun preferenceChannelStoresAnIntBeyond32BitsAndReadsItBack() {
        val handler = MethodCallHandlerImpl(RuntimeEnvironment.getApplication(), null)
        val answers = mutableListOf<Any?>()
        // Collects success values and error codes in call order, so the final list shows both
        // answers and an error would appear as its code string; notImplemented adds nothing, so a
        // missing method shortens the list.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += errorCode }
            override fun notImplemented() {}
        }
        // Shared by both calls; the set call gets a new map with "data" added.
        val args = mapOf("key" to "t", "fileName" to "NativeSharedPreferences")
        // 1,700,000,000,000 is far past Int.MAX_VALUE (2,147,483,647), so it must be stored as 64
        // bits to survive.
        handler.onMethodCall(MethodCall("setPreferenceValue", args + ("data" to 1_700_000_000_000L)), result)
        handler.onMethodCall(MethodCall("getPreferenceValue", args), result)
        // The set call answers true, and the value reads back as the Double 1.7e12, not as a Long.
        assertEquals(listOf<Any?>(true, 1.7e12), answers)
    }

    @Test
    fun restartAppStartsTheLauncherInAFreshTask() {
        val activity = Robolectric.buildActivity(D_MiseMiseUsesWhoStandard::class.java).setup().get()
        activity.restartApp()
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        // The started intent must carry FLAG_ACTIVITY_CLEAR_TASK, and the current activity must be
        // finishing.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun churnSurveyKeepsTheAppOpenAcrossARotation() {
        val controller = Robolectric.buildActivity(D_MiseMiseUsesWhoStandard::class.java).setup()
        val activity = controller.get()
        Dialog_Survey.newInstance(activity, activity.supportFragmentManager, "churn", "Dialog_Survey")
        // Lets the dialog's fragment transaction run before recreation, so the fragment exists to
        // be restored.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        assertFalse(activity.isFinishing)
        // The recreated activity's fragment manager must still hold the dialog under the tag it
        // was shown with.
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("Dialog_Survey"))
    }
}
