package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock

// ==================== Preview ====================

@Preview(name = "4x2-Day-Mixed", widthDp = 320, heightDp = 160)
@Composable
private fun Preview4x2DayMixed() {
    // 요일 표기 혼합: 한국어 "월"과 "CN"
    val forecastData = listOf(
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "월",
            iconRes = R.drawable.widget_weather_icon__sun,
            highTemp = "13°",
            lowTemp = "18°"
        ),
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "CN",
            iconRes = R.drawable.widget_weather_icon__rain,
            highTemp = "11°",
            lowTemp = "15°"
        )
    )

    // copy keeps every other field of the Korean 4x2 mock and replaces only dailyForecasts, so
    // everything outside the daily list matches across the day previews.
    val defaultData = WeatherWidgetMock.getDefault4x2Ko().copy(dailyForecasts = forecastData)

    WeatherLayout4x2Preview(
        defaultData
    )
}

@Preview(name = "4x2-Day-English-1char", widthDp = 320, heightDp = 160)
@Composable
private fun Preview4x2DayEnglish1Char() {
    // 영문 요일 (Mon→M, Tue→T)
    val forecastData = listOf(
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "M",
            iconRes = R.drawable.widget_weather_icon__sun,
            highTemp = "55°",
            lowTemp = "68°"
        ),
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "T",
            iconRes = R.drawable.widget_weather_icon__rain,
            highTemp = "51°",
            lowTemp = "65°"
        )
    )

    // Single-letter names sit over the same Korean mock, so only the day entries change from the
    // mixed preview.
    val defaultData = WeatherWidgetMock.getDefault4x2Ko().copy(dailyForecasts = forecastData)

    WeatherLayout4x2Preview(
        defaultData
    )
}

/**
 * This preview is narrower than the 320dp day previews, to check that two-code-point names and
 * negative temperatures still fit.
 */
@Preview(name = "4x2-Day-2char-Long-Temp", widthDp = 280, heightDp = 160)
@Composable
private fun Preview4x2Day2CharLongTemp() {
    // 힌디어 요일 2글자, 영하 온도
    val forecastData = listOf(
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "सो",
            iconRes = R.drawable.widget_weather_icon__sun,
            highTemp = "-8°",
            lowTemp = "-10°"
        ),
        com.calretix.app.weather.widget.glance.common.DailyForecastItemUI(
            dayName = "मं",
            iconRes = R.drawable.widget_weather_icon__rain,
            highTemp = "-5°",
            lowTemp = "-12°"
        )
    )

    // Each Hindi day name is a consonant plus a combining sign, so its String.length is 2 but it
    // draws as one cluster. The minus signs also widen the temperature text.
    val defaultData = WeatherWidgetMock.getDefault4x2Ko().copy(dailyForecasts = forecastData)

    WeatherLayout4x2Preview(
        defaultData
    )
}

@Preview(name = "4x2-AM/PM-Level0", widthDp = 340, heightDp = 150)
@Composable
private fun Preview4x2AmPmLevel0() {
    // Each timeInfo equals amPm and hour joined by a space. Keep the three fields consistent when
    // editing an item.
    val amPmData = listOf(
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오전 11시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "15°",
            amPm = "오전",
            hour = "11시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 2시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "17°",
            amPm = "오후",
            hour = "2시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 5시",
            iconResId = R.drawable.widget_weather_icon__moon,
            temperature = "18°",
            amPm = "오후",
            hour = "5시",
            isAmPmFormat = true
        )
    )

    // No level argument is passed here, so the layout uses its parameter default while the data
    // carries amPmLevel 0. The Level1 and Level2 previews set both to the same value.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.getDefault4x2Ko().copy(
            hourlyForecasts = amPmData,
            amPmLevel = 0
        )
    )
}

@Preview(name = "4x2-AM/PM-Level1", widthDp = 340, heightDp = 150)
@Composable
private fun Preview4x2AmPmLevel1() {
    val amPmData = listOf(
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오전 11시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "15°",
            amPm = "오전",
            hour = "11시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 2시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "17°",
            amPm = "오후",
            hour = "2시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 5시",
            iconResId = R.drawable.widget_weather_icon__moon,
            temperature = "18°",
            amPm = "오후",
            hour = "5시",
            isAmPmFormat = true
        )
    )

    // amPmLevel in the data and the level argument are set separately. Keep them equal or the
    // preview mixes two levels.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.getDefault4x2Ko().copy(
            hourlyForecasts = amPmData,
            amPmLevel = 1
        ),
        level = 1
    )
}

@Preview(name = "4x2-AM/PM-Level2", widthDp = 340, heightDp = 150)
@Composable
private fun Preview4x2AmPmLevel2() {
    val amPmData = listOf(
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오전 11시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "15°",
            amPm = "오전",
            hour = "11시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 2시",
            iconResId = R.drawable.widget_weather_icon__sun,
            temperature = "17°",
            amPm = "오후",
            hour = "2시",
            isAmPmFormat = true
        ),
        com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI(
            timeInfo = "오후 5시",
            iconResId = R.drawable.widget_weather_icon__moon,
            temperature = "18°",
            amPm = "오후",
            hour = "5시",
            isAmPmFormat = true
        )
    )

    // This is the same hourly list as the Level0 and Level1 previews, so only the level differs
    // between the three renders.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.getDefault4x2Ko().copy(
            hourlyForecasts = amPmData,
            amPmLevel = 2
        ),
        level = 2
    )
}
