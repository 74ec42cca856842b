package com.calretix.app.weather.main_screen

import android.content.Context
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_weather_category.CompareYesterdayTemperatureAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.TemperatureAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The date and category rules the main screen's rows rest on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun dailyDatesWeekdaysYesterdayAndMidnight() {
        val monday = DateFormatAPI.getDailyTime_usedValidTimeLocal(context, "2026-12-14T09:00:00")
        assertEquals(context.getString(R.string.daily_forecast_week_monday), monday.dayOfWeek)
        assertTrue(monday.dateOfWeek, monday.dateOfWeek.contains("14"))
        // Yesterday crosses the month (and the leap-year-free February) boundary.
        assertEquals("2026-02-28T06:00:00", DateFormatAPI.getYesterdayValidTimeLocal("2026-03-01T06:00:00"))
        assertTrue(DateFormatAPI.isMidnight("2026-12-14T00:30:00"))
        assertFalse(DateFormatAPI.isMidnight("2026-12-14T12:00:00"))
        assertFalse(DateFormatAPI.isMidnight(null))
    }

    @Test
    fun temperatureBarPositionWidensNarrowSpansAndAnchorsHotAndColdDays() {
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.userTemperatureUnit", "c").commit()
        // A span over 10 is used as it is.
        assertEquals(0.5f, TemperatureAPI.getTemperatureMovePercent(30, 10, 20), 0.001f)
        // A mild narrow span is widened by 5 on each side: 15..30.
        assertEquals(7f / 15, TemperatureAPI.getTemperatureMovePercent(25, 20, 22), 0.001f)
        // Above 30° the bar ends at the maximum and starts 10 below it.
        assertEquals(0.5f, TemperatureAPI.getTemperatureMovePercent(35, 32, 30), 0.001f)
        // Below 5° it starts at the minimum and ends 10 above it.
        assertEquals(0.2f, TemperatureAPI.getTemperatureMovePercent(3, -2, 0), 0.001f)
    }

    @Test
    fun expandedBarsInOtherUnitsUseTheConvertedDefaultRange() {
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.userPrecipitationUnit", "inch").putString("flutter.userWindSpeedUnit", "mph").commit()
        // A dry day's 0.2 in against the 10 mm (about 0.39 in) default range.
        assertEquals(0.2f * 25.4f / 10, PrecipitationAPI.getPrecipitationMovePercent(context, 0.2, 0.0, 0.2), 0.001f)
        // A calm day's 7 mph against the 14 m/s (about 31.3 mph) default range.
        assertEquals(7f / (14 * 2.237f), WindAPI.getWindMovePercent(context, 7.0, 0.0, 7.0), 0.001f)
    }

    @Test
    fun fahrenheitDifferenceFromYesterdayGetsTheCautionWordsOnScreenAndInTheStatusBar() {
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.userTemperatureUnit", "f").commit()
        // 20 °F is about 11 °C: past both thresholds (9 and 16.2 °F).
        assertEquals(context.getString(R.string.temperature_difference_24hour_in_word_caution) + " 20° " +
            context.getString(R.string.temperature_difference_24hour_in_word_high) + "! ",
            WeatherAPI.getTemperatureDifference24HourInWord(context, 20))
        val statusBarWords = CompareYesterdayTemperatureAPI(context)
        assertEquals("Caution: 20° lower than yesterday", statusBarWords.compareYesterdayTemperatureDescription(true, -20))
        assertEquals("Much warmer, 10° higher than yesterday", statusBarWords.compareYesterdayTemperatureDescription(true, 10))
        assertEquals("Same as yesterday", statusBarWords.compareYesterdayTemperatureDescription(true, 0))
    }
}
