/*
 * Stores, per widget ID, which extra weather item the widget shows, as one of the companion's
 * string codes. Writes take an index into hasMiseArray, reads default to AIR_QUALITY and pass
 * through a one-time migration. The analytics mapping and array resource serve callers that label
 * or list the choices.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import android.content.SharedPreferences
import com.calretix.app.weather.R

class Widget_AdditionalWeatherType_SharedPreference(context: Context) {

    companion object{
        val WIDGET_ADDITIONAL_NONE = "NONE"
        val WIDGET_ADDITIONAL_AIR_QUALITY = "AIR_QUALITY"
        val WIDGET_ADDITIONAL_FEELS_LIKE = "FEELS_LIKE"
        val WIDGET_ADDITIONAL_UV = "UV"
        val WIDGET_ADDITIONAL_PRECIPITATION = "PRECIPITATION"
        val WIDGET_ADDITIONAL_WIND = "WIND"
        val WIDGET_ADDITIONAL_HUMIDITY = "HUMIDITY"
    }

    private val CLASS_NAME: String = "Widget_AdditionalWeatherType_SharedPreference"
    private val IS_MIGRATE = "is_migrate"

    /**
     * Order matters here: positions written by setAdditionalWeatherType and returned by
     * getIndexOfAdditionWeatherType refer to this array, and migration writes index 1 for
     * AIR_QUALITY.
     */
    private val hasMiseArray = arrayOf(
        WIDGET_ADDITIONAL_NONE,
        WIDGET_ADDITIONAL_AIR_QUALITY,
        WIDGET_ADDITIONAL_FEELS_LIKE,
        WIDGET_ADDITIONAL_UV,
        WIDGET_ADDITIONAL_PRECIPITATION,
        WIDGET_ADDITIONAL_WIND,
        WIDGET_ADDITIONAL_HUMIDITY,
    )

    fun getHasMiseArray() = hasMiseArray

    private val sharedPreference: SharedPreferences =
        context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)

    private val editor = sharedPreference.edit()

    fun setAdditionalWeatherType(appWidgetId: Int, position : Int) {
        // The widget ID as a string is the key. A position outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        editor.putString(appWidgetId.toString(), hasMiseArray[position]).apply()
    }

    fun getAdditionalWeatherType(appWidgetId: Int): String {
        val type = sharedPreference.getString(appWidgetId.toString(), WIDGET_ADDITIONAL_AIR_QUALITY) ?: WIDGET_ADDITIONAL_AIR_QUALITY
        return migrateWeatherType(appWidgetId, type)
    }

    fun getIndexOfAdditionWeatherType(appWidgetId: Int): Int {
        val additionalWeatherType = getAdditionalWeatherType(appWidgetId)
        // Gives -1 if the stored string is not one of the codes.
        return hasMiseArray.indexOf(additionalWeatherType)
    }

    fun getAdditionalWeatherTypeForAnalytics(appWidgetId: Int): String {
        // Reads the stored value directly, without migration, so a NONE that has not been migrated
        // yet reports as "none". Absent or unknown values become "air_quality".
        return when (sharedPreference.getString(appWidgetId.toString(), WIDGET_ADDITIONAL_AIR_QUALITY)) {
            WIDGET_ADDITIONAL_NONE -> "none"
            WIDGET_ADDITIONAL_AIR_QUALITY -> "air_quality"
            WIDGET_ADDITIONAL_FEELS_LIKE -> "feels_like_temp"
            WIDGET_ADDITIONAL_UV -> "uv_index"
            WIDGET_ADDITIONAL_PRECIPITATION -> "precipitation"
            WIDGET_ADDITIONAL_WIND -> "wind"
            WIDGET_ADDITIONAL_HUMIDITY -> "humidity"
            else -> "air_quality"
        }
    }

    fun getAdditionalWeatherTypeForArrays() = R.array.has_mise_additional_weather_type


    // A stored NONE is turned into AIR_QUALITY once, the first time it is read
    private fun migrateWeatherType(appWidgetId: Int, weatherType: String) : String {
        var newWeatherType = weatherType

        // All widget IDs share the IS_MIGRATE flag, so only the first NONE read from this file is
        // converted. Later widgets that hold NONE keep it.
        if(weatherType == WIDGET_ADDITIONAL_NONE && !isMigrate()) {
            setAdditionalWeatherType(appWidgetId, 1)
            newWeatherType = WIDGET_ADDITIONAL_AIR_QUALITY
            finishedMigrate()
        }

        return newWeatherType
    }

    private fun isMigrate() = sharedPreference.getBoolean(IS_MIGRATE, false)

    private fun finishedMigrate() {
        editor.putBoolean(IS_MIGRATE, true).apply()
    }
}
