/*
 * Tests the app's weather and place-search repositories, the developer option screen, the
 * decryption and caching interceptors and the offline backup store, under Robolectric. Before each
 * test, setUp makes RxAndroid's main-thread work run in place and saves the port that
 * pointAtLocalServer returns. The interceptor tests use no network: fetch builds an OkHttp client
 * whose last interceptor answers every call with a fixed 200 body. tearDown removes the scheduler
 * hook so it does not carry over to other tests.
 */
package com.calretix.app.weather.network

import com.calretix.app.weather.pointAtLocalServer
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import com.calretix.app.weather.R
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.network.d_serch_location.SearchLocationRepository
import com.calretix.app.weather.network.z_decryption.DecryptionInterceptor
import com.calretix.app.weather.network.z_decryption.ResponseCacheInterceptor
import com.calretix.app.weather.`object`.data.WeatherWeatherData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.x_debug_page.DeveloperOptionActivity
import com.calretix.app.weather.page.x_debug_page.DeveloperOption_SharedPreference
import com.calretix.app.weather.shared_preference.offline_backup.OfflineBackUp_SharedPreference
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference
import com.calretix.stub.server.WeatherServer
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneOffset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's repositories against the stand-in server on 127.0.0.1, as the developer option points them. */
@RunWith(RobolectricTestRunner::class)
class WeatherDataTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private var port = 0

    @Before
    fun setUp() {
        // Trampoline runs main-thread work at once on the test thread, so the blockingGet calls
        // below do not wait on an Android looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The port is kept for the developer-option test, which types it into the port field.
        port = pointAtLocalServer(context)
    }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    @Test
    fun twoFavoritesGetTwoResultsThatFollowTheirCoordinates() {
        val favorites = arrayListOf(
            Favorite(false, "Seoul", "Seoul", 37.5665, 126.978),
            Favorite(false, "New York", "NY", 40.7128, -74.006),
        )
        // The UTC hour is read before the request, and both hour pairs are accepted, so the test
        // still passes if the hour changes during the call. For example, before = 14 expects 23
        // and 10, or 0 and 11 one hour later.
        val before = LocalDateTime.now(ZoneOffset.UTC).hour
        // blockingGet waits for the single response, and body()!! fails the test if that response
        // has no body.
        val data = WeatherRepository().getWeatherDataAccordingToUserType(true, context, favorites, true)
            .blockingGet().body()!!.data

        // The results must keep the order of the favorites list and carry each favorite's name and
        // latitude.
        assertEquals(listOf("Seoul", "New York"), data.map { it.locationInformation.displayName })
        assertEquals(listOf(37.5665, 40.7128), data.map { it.locationInformation.latitude })
        // The first hour is the next one in each place's own time zone (UTC+8 and UTC-5 by longitude).
        val firstHours = data.map { it.weatherData.data.hourlyForecast.time[0].substring(11, 13).toInt() }
        // The received hours are the failure message, so a mismatch shows what came back. The +20
        // is the next hour at UTC-5 taken mod 24: (14 + 20) % 24 = 10.
        assertTrue(firstHours.toString(), firstHours == listOf((before + 9) % 24, (before + 20) % 24) ||
            firstHours == listOf((before + 10) % 24, (before + 21) % 24))
        data.forEach {
            val daily = it.weatherData.data.dailyForecast
            // Only the first day is checked, for a minimum no higher than its maximum.
            assertTrue(daily.temperatureMin[0] <= daily.temperatureMax[0])
        }
    }

    @Test
    fun placeSearchReturnsThePlaceAndAnEmptyKeywordGetsAnEmptyAnswer() {
        val found = SearchLocationRepository().getSearchLocationResult(true, context, "Busan").blockingGet()
        assertEquals(listOf("Busan"), found.displayNameList)
        assertEquals(listOf(35.1796), found.latitudeList)
        assertEquals("Busan", found.searchParam)

        // The screens drop an answer whose phrase is empty, and show "no result" for empty lists.
        val empty = SearchLocationRepository().getSearchLocationResult(false, context, "").blockingGet()
        assertTrue(empty.addressList.isEmpty())
        // The answer carries back the keyword it was made for, here the empty one.
        assertEquals("", empty.searchParam)
    }

    @Test
    fun developerOptionScreenPointsRequestsAtTheCustomDomain() {
        // The stored flag starts off, so only the screen's switch and save can turn the option on.
        DeveloperOption_SharedPreference(context).developerOptionIsEnabled = false
        val activity = Robolectric.buildActivity(DeveloperOptionActivity::class.java).setup().get()
        val group = activity.findViewById<RadioGroup>(R.id.developerOptionRadioGroup)
        (group.getChildAt(group.childCount - 1) as RadioButton).isChecked = true
        activity.findViewById<Switch>(R.id.developerOptionSwitch).isChecked = true
        activity.findViewById<EditText>(R.id.customDomainHttpEditText).setText("http")
        activity.findViewById<EditText>(R.id.customDomainIpEditText).setText("127.0.0.1")
        activity.findViewById<EditText>(R.id.customDomainPortEditText).setText(port.toString())
        // Save stores the scheme, address and port from the fields, so the next request goes to
        // that server.
        activity.findViewById<Button>(R.id.developerOptionSaveButton).performClick()

        // The server answers its root with 204; Wikipedia would not.
        assertEquals(204, WeatherRepository().checkForNetworkError().blockingGet().code())
    }

    @Test
    fun decryptionReadsTheServersEncodingAndFailsOnAPlainBody() {
        val json = """{"data":[]}"""
        // A body encoded by WeatherServer.encode must decode back to the same JSON text.
        assertEquals(json, fetch(WeatherServer.encode(json.toByteArray())))
        try {
            // The raw JSON must make DecryptionInterceptor throw IOException, and the empty catch
            // below is the passing path.
            fetch(json.toByteArray())
            fail("a plain body must not decode")
        } catch (expected: IOException) {
        }
    }

    @Test
    fun cachedWeatherResponseKeepsItsTimeInMilliseconds() {
        // The path names the weather call, which is the one ResponseCacheInterceptor is expected
        // to record a time for.
        fetch("""{"data":[]}""".toByteArray(), ResponseCacheInterceptor(context), "get-weather-and-fine-dust")
        val time = FlutterNative_SharedPreference(context).getValue("lastWeatherDataTime", null) as Double
        // The 60,000 ms tolerance accepts a time in milliseconds from the last minute, and a time
        // in seconds would be about a thousand times too small to pass.
        assertEquals(System.currentTimeMillis().toDouble(), time, 60_000.0)
    }

    @Test
    fun offlineBackUpReadsNullUntilSavedAndThenTheSavedWeather() {
        // No backup is saved yet in this test, so the read must give null.
        assertNull(OfflineBackUp_SharedPreference.getSavedOfflineData())
        OfflineBackUp_SharedPreference.saveOfflineData(WeatherWeatherData().apply { data = arrayListOf() })
        assertEquals(emptyList<Any>(), OfflineBackUp_SharedPreference.getSavedOfflineData()!!.data)
    }

    /**
     * Sends one GET through the given interceptor and returns the body text that the interceptor
     * passes on.
     */
    private fun fetch(body: ByteArray, first: Interceptor = DecryptionInterceptor(), path: String = ""): String {
        // Interceptors run in the order added, so the one under test sees the response that the
        // lambda builds. The lambda never calls proceed, so no request leaves the client.
        val client = OkHttpClient.Builder()
            .addInterceptor(first)
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
            }
            .build()
        // string() reads the whole body after the interceptor, and for the decryption test that is
        // the decoded text.
        return client.newCall(Request.Builder().url("http://127.0.0.1/$path").build()).execute().body()!!.string()
    }
}
