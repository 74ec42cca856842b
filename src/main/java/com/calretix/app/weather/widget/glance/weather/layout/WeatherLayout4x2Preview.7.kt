package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.DailyForecastItemUI
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock

// Previews of the 4x2 weather widget with different daily temperature and day-label samples.

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2ShortTemp() {
    // Every preview uses the same 230x98 dp frame, so only the forecast text differs between them.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "5°", "8°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "6°", "9°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2LongTemp() {
    // Negative two-digit values reach four characters, such as "-12°".
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "-8°", "-10°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "-5°", "-12°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2MixedTemp() {
    // One row keeps short single-digit values and the other has negative two-digit ones, so both
    // widths appear in one render.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "5°", "8°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "-5°", "-10°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2ThreeDigitTemp() {
    // "100°" has four characters, like "-10°", but with a digit where the minus sign would be.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "98°", "100°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "95°", "99°")
            )
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2FontLevel2LongTemp() {
    // Same forecasts as Preview4x2LongTemp with only fontLevel set to 2, so the two renders can be
    // compared directly.
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__sun, "-8°", "-10°"),
                DailyForecastItemUI("수", R.drawable.widget_weather_icon__rain, "-5°", "-12°")
            ),
            fontLevel = 2
        )
    )
}

@Preview(showBackground = true, widthDp = 230, heightDp = 98)
@Composable
private fun Preview4x2DayKorean1Char() {
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("월", R.drawable.widget_weather_icon__sun, "13°", "18°"),
                DailyForecastItemUI("화", R.drawable.widget_weather_icon__rain, "11°", "15°")
            )
        )
    )
}

/**
 * Only the locale and day labels differ from the Korean previews, so this checks two-character
 * labels against the same temperatures as Preview4x2DayKorean1Char.
 */
@Preview(showBackground = true, widthDp = 230, heightDp = 98, locale = "hi")
@Composable
private fun Preview4x2DayHindi2Char() {
    WeatherLayout4x2Preview(
        WeatherWidgetMock.default4x2Ko.copy(
            dailyForecasts = listOf(
                DailyForecastItemUI("सो", R.drawable.widget_weather_icon__sun, "13°", "18°"),
                DailyForecastItemUI("मं", R.drawable.widget_weather_icon__rain, "11°", "15°")
            )
        )
    )
}
