/*
 * Checks that Remote Config initialisation still stores the A/B tutorial value when the fetch
 * cannot succeed, and that the stored value reads back as "control".
 */
package com.calretix.app.weather.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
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
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("AbTest_TutorialVer1_SharedPreference", Context.MODE_PRIVATE)
        // The key must be absent first, so its presence afterwards proves the initialisation wrote
        // it.
        assertFalse(prefs.contains("AB_TEST_VALUE"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoteConfigAPI.initializeRemoteConfigAndFetchParameters(activity)
        // Runs the main-looper tasks queued by the fetch, including its completion handling,
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.contains("AB_TEST_VALUE"))
        assertEquals("control", AbTest_TutorialVer1_SharedPreference().getAbTestValue())
    }
}
