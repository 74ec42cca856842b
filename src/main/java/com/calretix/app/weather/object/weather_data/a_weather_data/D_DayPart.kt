/*
 * Holds weather readings as lists of values, some paired with text or icon-name lists, and is
 * Serializable so it can be passed or stored whole.
 */
package com.calretix.app.weather.`object`.weather_data.a_weather_data

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is a var ArrayList, so both the lists and their contents can change after
 * construction.
 */
data class D_DayPart(
    var iconNumber: ArrayList<Int>,
    var iconPhrase: ArrayList<String>,
    var uvIndex: ArrayList<Int>,
    var uvIndexIcon: ArrayList<String>,

    var precipitationProbability: ArrayList<Int>,
    var precipitationProbabilityVisible: ArrayList<Boolean>,
    var precipitationAmount: ArrayList<Double>,
    var precipitationAmountIcon: ArrayList<String>,
    var windSpeed: ArrayList<Double>,
    var windDirection: ArrayList<Int>,
    var windDirectionText: ArrayList<String>,
    var windSpeedIcon: ArrayList<String>,
    var relativeHumidity: ArrayList<Int>,
    var relativeHumidityIcon: ArrayList<String>
) : Serializable
