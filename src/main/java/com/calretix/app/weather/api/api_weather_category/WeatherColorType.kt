package com.calretix.app.weather.api.api_weather_category

/**
 * Enum representing different weather color schemes
 */
enum class WeatherColorType {
    /**
     * Each value needs a branch in getBackgroundDrawable's exhaustive when.
     */
    SUN,
    SUN_WITH_CLOUD,
    MOON,
    CLOUD,
    FOG,
    WIND,
    RAIN,
    NOT_AVAILABLE
}
