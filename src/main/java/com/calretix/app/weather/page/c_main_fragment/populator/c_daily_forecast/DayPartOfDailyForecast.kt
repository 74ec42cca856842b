/*
 * Builds a new result on every read: a single D_DayPart whose fourteen lists each interleave one
 * field's day and night values.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.D_DayPart

/**
 * The main screen reads day parts as one list of two entries a day, day first, then night (day
 * index 3 reads entries 6 and 7). The server sends the day and the night halves apart; this joins
 * them in that order. A missing half gives empty lists.
 */
val C_DailyForecast.dayPart: List<D_DayPart>
    get() {
        val d = day
        val n = night
        // If either half is null, the result is an empty list with no D_DayPart in it, rather than
        // one D_DayPart with empty fields.
        if (d == null || n == null) return listOf()
        fun <T> mix(a: ArrayList<T>?, b: ArrayList<T>?): ArrayList<T> {
            val mixed = ArrayList<T>()
            // Pairing stops at the shorter list, and a null list counts as size 0. Example: day
            // [1,2,3] and night [4,5] give [1,4,2,5], and a null day gives [].
            for (i in 0 until minOf(a?.size ?: 0, b?.size ?: 0)) { mixed.add(a!![i]); mixed.add(b!![i]) }
            return mixed
        }
        // When both halves exist, the outer list always holds exactly one D_DayPart.
        return listOf(
            D_DayPart(
                mix(d.iconNumber, n.iconNumber), mix(d.iconPhrase, n.iconPhrase),
                mix(d.uvIndex, n.uvIndex), mix(d.uvIndexIcon, n.uvIndexIcon),
                mix(d.precipitationProbability, n.precipitationProbability),
                mix(d.precipitationProbabilityVisible, n.precipitationProbabilityVisible),
                mix(d.precipitationAmount, n.precipitationAmount), mix(d.precipitationAmountIcon, n.precipitationAmountIcon),
                mix(d.windSpeed, n.windSpeed), mix(d.windDirection, n.windDirection),
                mix(d.windDirectionText, n.windDirectionText), mix(d.windSpeedIcon, n.windSpeedIcon),
                mix(d.relativeHumidity, n.relativeHumidity), mix(d.relativeHumidityIcon, n.relativeHumidityIcon)
            )
        )
    }
