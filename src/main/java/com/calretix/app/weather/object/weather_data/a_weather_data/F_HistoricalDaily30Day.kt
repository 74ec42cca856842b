/*
 * Serializable record of 30-day history with local time strings and integer temperatures, which
 * Gson reads from the temperatureMax and temperatureMin keys.
 */
package com.calretix.app.weather.`object`.weather_data.a_weather_data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class F_HistoricalDaily30Day(
    var validTimeLocal: ArrayList<String>,
    @SerializedName("temperatureMax")
    var temperatureHigh: ArrayList<Int>,
    @SerializedName("temperatureMin")
    var temperatureLow: ArrayList<Int>
): Serializable
