/*
 * Starts MainActivity under Robolectric and calls its Flutter method channels as the Dart side
 * would, checking their answers, the location permission result and the registered ad view
 * factories. Answer records what a handler sends back, and call sends one method through the
 * activity's Dart executor and returns that record.
 */
package com.calretix.app.weather.start

import android.Manifest
import androidx.cardview.widget.CardView
import com.calretix.app.weather.MainActivity
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Keeps only the last answer: the value on success, only the code on error, and the word
     * notImplemented when the method is unknown.
     */
    private class Answer : MethodChannel.Result {
        var value: Any? = null
        var error: String? = null
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { error = errorCode }
        override fun notImplemented() { error = "notImplemented" }
    }

    private fun call(activity: MainActivity, channel: String, method: String, args: Any? = null): Answer {
        val answer = Answer()
        // The answer is read right after this returns, so the tests rely on the handler replying
        // before invokeMethod returns.
        activity.flutterEngine.dartExecutor.invokeMethod(channel, method, args, answer)
        return answer
    }

    @Test
    fun launcherRegistersChannelsThatAnswerAsTheDartSideExpects() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val helper = "com.calretix/plugins/internal_weather_helper"
        assertTrue(activity.flutterEngine.dartExecutor.channels.containsAll(listOf(helper, "com.calretix.location")))

        val saved = call(activity, helper, "setPreferenceValue",
            mapOf("key" to "flutter.unit", "data" to "celsius", "fileName" to "FlutterSharedPreferences"))
        assertEquals(true, saved.value)
        val read = call(activity, helper, "getPreferenceValue",
            mapOf("key" to "flutter.unit", "fileName" to "FlutterSharedPreferences"))
        assertEquals("celsius", read.value)
        // Values are read back with assertEquals on Any, so 21.5 must come back as a Double and 3
        // as an Int; a widened number would fail.
        for (number in listOf(21.5, 3)) {
            call(activity, helper, "setPreferenceValue", mapOf("key" to "n", "data" to number, "fileName" to "NativeSharedPreferences"))
            assertEquals(number, call(activity, helper, "getPreferenceValue", mapOf("key" to "n", "fileName" to "NativeSharedPreferences")).value)
        }
        // Leaving out fileName must end in an error, not a value.
        assertEquals("-2", call(activity, helper, "getPreferenceValue", mapOf("key" to "x")).error)
        assertEquals("notImplemented", call(activity, helper, "noSuchMethod").error)

        assertEquals(0, call(activity, "com.calretix.location", "checkPermission").value)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The answer changes from 0 to 2 once fine location is granted to the application.
        assertEquals(2, call(activity, "com.calretix.location", "checkPermission").value)

        val engine = activity.flutterEngine
        val factory = engine.platformViewsController.registry.getFactory(MainActivity.MIDDLE_BANNER_NAM_AD_VIEW_TYPE)
        // View id 1 and null creation arguments are enough for the middle banner factory, whose
        // view must be a CardView.
        assertTrue(factory!!.create(activity, 1, null).view is CardView)
        assertNotNull(engine.platformViewsController.registry.getFactory(MainActivity.BACK_POPUP_NAM_AD_VIEW_TYPE))
        assertNotNull(GoogleMobileAdsPlugin.getNativeAdFactory(engine, MainActivity.SLIM_NATIVE_AD_FACTORY_ID))
    }
}
