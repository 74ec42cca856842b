package com.calretix.app.weather.api.api_weather_category

import androidx.compose.ui.graphics.Color

/**
 * Data class to hold weather color information
 */
data class WeatherColorData(
    val type: WeatherColorType,
    val backgroundStartColor: Color,
    val backgroundEndColor: Color,
)
