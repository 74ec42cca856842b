/*
 * Picks the larger of a daily maximum and a default ceiling, e.g. 28f and 30f give 30f.
 */
package com.calretix.app.weather.api.api_weather_category

class CalculateExpandDailyRange {

    companion object{
        fun getMaxRange(maxDailyValue : Float, defaultMaxRange :Float) : Float {
            return arrayOf(maxDailyValue, defaultMaxRange).maxOrNull() ?: 0f
        }
    }
}
