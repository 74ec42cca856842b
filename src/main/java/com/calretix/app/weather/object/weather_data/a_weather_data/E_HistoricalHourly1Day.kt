package com.calretix.app.weather.`object`.weather_data.a_weather_data

import java.io.Serializable

/**
 * Hourly historical data of one day
 */
data class E_HistoricalHourly1Day(

    //store the local time of each hour
    var validTimeLocal: ArrayList<String>,
    //store the weather icon code of each hour
    var iconCode: ArrayList<Int>,

    //store the temperature of each hour
    var temperature: ArrayList<Int>,

    //store the feels like temperature of each hour
    var temperatureFeelsLike: ArrayList<Int>

) : Serializable
