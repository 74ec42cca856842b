package com.calretix.app.weather.api.api_weather_category

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.calretix.app.weather.R

/**
 * API for weather color scheme management.
 * Provides color schemes and background drawable resources based on weather icon numbers.
 */
object WeatherColorAPI {

    // Sun color scheme: weather icons up to 11, and 34
    private val sun = WeatherColorData(
        WeatherColorType.SUN,
        backgroundStartColor = Color(0xFF118CFE),
        backgroundEndColor = Color(0xFF0076E3),
    )

    // Sun with cloud color scheme: weather icons 12
    private val sunWithCloud = WeatherColorData(
        WeatherColorType.SUN_WITH_CLOUD,
        backgroundStartColor = Color(0xFF66A3D0),
        backgroundEndColor = Color(0xFF367CB4),
    )

    // Moon color scheme: weather icons 13-22
    private val moon = WeatherColorData(
        WeatherColorType.MOON,
        backgroundStartColor = Color(0xFF1C1B65),
        backgroundEndColor = Color(0xFF5E47A8),
    )

    // Cloudy color scheme: weather icons 23-30
    private val cloud = WeatherColorData(
        WeatherColorType.CLOUD,
        backgroundStartColor = Color(0xFF4E7598),
        backgroundEndColor = Color(0xFF2A557E),
    )

    // Fog color scheme: weather icons 31
    private val fog = WeatherColorData(
        WeatherColorType.FOG,
        backgroundStartColor = Color(0xFF99A8B6),
        backgroundEndColor = Color(0xFF7A8692),
    )

    // Wind color scheme: weather icons 32, 35
    private val wind = WeatherColorData(
        WeatherColorType.WIND,
        backgroundStartColor = Color(0xFF767F77),
        backgroundEndColor = Color(0xFF5E665F),
    )

    // Rain color scheme: weather icons 33, 36-49
    private val rain = WeatherColorData(
        WeatherColorType.RAIN,
        backgroundStartColor = Color(0xFF61798B),
        backgroundEndColor = Color(0xFF526777),
    )

    // Not available color scheme: no icon number, or above 49
    private val notAvailable = WeatherColorData(
        WeatherColorType.NOT_AVAILABLE,
        backgroundStartColor = Color(0xFF858D96),
        backgroundEndColor = Color(0xFF6B7279),
    )

    /**
     * Returns the WeatherColorData for the specified icon number.
     *
     * @param iconNumber Weather icon number
     * @return WeatherColorData with color type and colors for the given icon number
     */
    fun getWeatherColor(iconNumber: Int?): WeatherColorData {
        // Branches are checked top to bottom, so each bound is the top of a range that starts
        // after the previous one. Zero and negative numbers land in sun, and 34 is sun between the
        // wind and rain ranges. The thresholds mirror getPhotoBackgroundBaseName; change both
        // together.
        return when {
            iconNumber == null -> notAvailable
            iconNumber <= 10 -> sun
            iconNumber <= 11 -> sun
            iconNumber <= 12 -> sunWithCloud
            iconNumber <= 20 -> moon
            iconNumber <= 21 -> moon
            iconNumber <= 22 -> moon
            iconNumber <= 30 -> cloud
            iconNumber <= 31 -> fog
            iconNumber <= 32 -> wind
            iconNumber <= 33 -> rain
            iconNumber <= 34 -> sun
            iconNumber <= 35 -> wind
            // Covers 36 to 49.
            iconNumber <= 49 -> rain
            else -> notAvailable
        }
    }

    fun getBackgroundColor(iconNumber: Int?): Color {
        return getWeatherColor(iconNumber).backgroundStartColor
    }

    /**
     * Compose Color channels are floats in 0..1. Scaling by 255 and truncating with toInt gives
     * the 0..255 ints that android.graphics.Color.argb takes.
     */
    fun getFavoriteBackgroundColor(iconNumber: Int?): Int {
        val backgroundColor = getWeatherColor(iconNumber).backgroundStartColor
        val scale = 255f

        return android.graphics.Color.argb(
            (backgroundColor.alpha * scale).toInt(),
            (backgroundColor.red * scale).toInt(),
            (backgroundColor.green * scale).toInt(),
            (backgroundColor.blue * scale).toInt()
        )
    }

    /**
     * Determines the background drawable resource ID based on weather icon number
     * @param iconNumber Weather icon number
     * @return The drawable resource ID for the background
     */
    fun getBackgroundDrawable(iconNumber: Int?): Int {
        // The when is an exhaustive expression over WeatherColorType, so a new enum value will not
        // compile until it gets a drawable here.
        return when (getWeatherColor(iconNumber).type) {
            WeatherColorType.SUN -> R.drawable.bg_weather_sun
            WeatherColorType.SUN_WITH_CLOUD -> R.drawable.bg_weather_sun_with_cloud
            WeatherColorType.MOON -> R.drawable.bg_weather_moon
            WeatherColorType.CLOUD -> R.drawable.bg_weather_cloud
            WeatherColorType.FOG -> R.drawable.bg_weather_fog
            WeatherColorType.WIND -> R.drawable.bg_weather_wind
            WeatherColorType.RAIN -> R.drawable.bg_weather_rain
            WeatherColorType.NOT_AVAILABLE -> R.drawable.bg_weather_not_available
        }
    }

    /*
     * BACKGROUND PHOTO DRAWABLE NAMING CONVENTION:
     * Use double underscores '__' to separate parts:
     * - 'clothes_bg__<base name>__<widget size>' for the Clothes widget, e.g. 'clothes_bg__sun__2x2'
     * - 'weather_bg__<base name>__<widget size>' for the Weather widget, e.g. 'weather_bg__sun__2x2'
     */
    
    /**
     * Determines the Clothes widget background drawable resource ID based on weather icon number
     * @param iconNumber Weather icon number
     * @param widgetSize Widget size (e.g., "2x2")
     * @return The drawable resource ID for the Clothes widget background photo
     */
    fun getPhotoBackgroundDrawable(context: Context, iconNumber: Int?, widgetSize: String = "2x2"): Int {
        val baseName = getPhotoBackgroundBaseName(iconNumber)
        // Example: icon 21 with "2x2" gives "clothes_bg__moon_and_small_cloud__2x2".
        val resourceName = "clothes_bg__${baseName}__${widgetSize}"
        // getIdentifier returns 0 when no drawable of that name exists.
        val resId = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
        // The fallback is always the 2x2 sun photo, whatever widgetSize was asked for.
        return if (resId != 0) resId else R.drawable.clothes_bg__sun__2x2 // fallback to sun
    }

    /**
     * Determines the Weather widget background drawable resource ID based on weather icon number
     * @param iconNumber Weather icon number
     * @param widgetSize Widget size (e.g., "2x2")
     * @return The drawable resource ID for the Weather widget background photo
     */
    fun getWeatherPhotoBackgroundDrawable(context: Context, iconNumber: Int?, widgetSize: String): Int {
        val baseName = getPhotoBackgroundBaseName(iconNumber)
        val resourceName = "weather_bg__${baseName}__${widgetSize}"
        val resId = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
        // Same fallback rule as the Clothes widget: the 2x2 sun photo for any size.
        return if (resId != 0) resId else R.drawable.weather_bg__sun__2x2 // fallback to sun
    }
    
    /**
     * Maps weather icon number to base name for background photo
     */
    private fun getPhotoBackgroundBaseName(iconNumber: Int?): String {
        // The bounds match getWeatherColor, but finer. Null and numbers above 49 give "sun" here,
        // while getWeatherColor gives notAvailable. 33 is "storm" while its color scheme is rain.
        return when {
            iconNumber == null -> "sun" // default fallback
            iconNumber <= 10 -> "sun"
            iconNumber <= 11 -> "sun_and_small_cloud"
            iconNumber <= 12 -> "small_sun_and_cloud"
            iconNumber <= 20 -> "moon"
            iconNumber <= 21 -> "moon_and_small_cloud"
            iconNumber <= 22 -> "small_moon_and_cloud"
            iconNumber <= 30 -> "cloud"
            iconNumber <= 31 -> "fog"
            iconNumber <= 32 -> "wind"
            iconNumber <= 33 -> "storm"
            iconNumber <= 34 -> "sun"
            iconNumber <= 35 -> "wind"
            iconNumber <= 45 -> "rain"
            iconNumber <= 46 -> "rain_and_thunder"
            iconNumber <= 47 -> "rain_and_snow"
            iconNumber <= 48 -> "snow"
            iconNumber <= 49 -> "hail"
            else -> "sun" // default fallback
        }
    }
}
