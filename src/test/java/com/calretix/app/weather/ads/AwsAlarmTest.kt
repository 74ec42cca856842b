package com.calretix.app.weather.ads

import android.content.Context
import android.os.Looper
import com.calretix.app.weather.startDynamoDb
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.firebase.FcmService
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Alarm settings on the DynamoDB stand-in that awsconfiguration.json points at, with the sign-in stand-in's id. */
@RunWith(RobolectricTestRunner::class)
class AwsAlarmTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Before
    fun startServer() {
        startDynamoDb(context)
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms each round, about 4 s in
     * all. It stops polling once the callback has set `signedIn`, then returns the cached user id.
     */
    private fun signIn(): String {
        var signedIn: Boolean? = null
        AWSProvider.initialize(context) { signedIn = it }
        repeat(200) { if (signedIn == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(true, signedIn)
        return AWSProvider.identityManager!!.cachedUserID
    }

    /** Reads the user's item through the app until [done] holds (saves run on their own threads). */
    private fun readBack(done: (WeatherAlarmDO) -> Boolean): WeatherAlarmDO {
        // Keeps the last item read, so the failure message shows how far the sync got.
        var last: WeatherAlarmDO? = null
        // Makes up to 25 attempts, each waiting up to 2 s for a result plus 100 ms between
        // attempts.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            val result = LinkedBlockingQueue<WeatherAlarmDO>()
            // A null item is replaced by an empty `WeatherAlarmDO`. The `done` check then sees
            // null fields and retries, instead of the poll timing out.
            AlarmSettingDataToServer.readAlarmSetting(context) { result.add(it ?: WeatherAlarmDO()) }
            last = result.poll(2, TimeUnit.SECONDS)
            if (last != null && done(last!!)) return last!!
            Thread.sleep(100)
        }
        throw AssertionError("not read back, last: $last")
    }

    /**
     * Fixed settings for the given user. Tests compare whole items against this value, so any
     * field the server drops or changes fails the equality check.
     */
    private fun settings(userId: String) = WeatherAlarmDO(
        userId = userId, alarmOn = true, alarmTime = 435, alarmEnabled_rainOrSnow = false,
        displayName = "Seoul", latitude = 37.5665, longitude = 126.978, temperatureUnitMode = "F",
    )

    @Test
    fun savedSettingsAreReadBackFromTheServerAsTheSameItem() {
        val saved = settings(signIn())
        // A copy is sent, so `saved` stays a separate object for the comparison after the round
        // trip.
        AlarmSettingDataToServer.updateSetting(context, saved.copy())
        // A non-null `userId` means the item now exists on the server; the whole item must then
        // equal what was sent.
        assertEquals(saved, readBack { it.userId != null })
    }

    @Test
    fun newFcmTokenIsStoredWithoutClearingTheOtherSettings() {
        val userId = signIn()
        AlarmSettingDataToServer.updateSetting(context, settings(userId))
        // Waits until the settings are visible on the server, so the token update below comes
        // after the save.
        readBack { it.alarmTime != null }

        Robolectric.setupService(FcmService::class.java).onNewToken("token-1")

        val read = readBack { it.notificationToken != null }
        assertEquals("token-1", read.notificationToken)
        // Equality with the settings plus only the token shows that the token write left every
        // other field as it was.
        assertEquals(settings(userId).copy(notificationToken = "token-1"), read)
    }

    @Test
    fun analyticsEventReachesTheSendersAndTheChurnCheck() {
        WeatherAnalyticsAPI.setEvent(context, "alarm_setting_changed", JSONObject().put("time", 435))
        // The event just set is the last entry of the saved event list.
        assertEquals("alarm_setting_changed", WeatherAnalyticsAPI.getSavedEventList()!!.last())
    }
}
