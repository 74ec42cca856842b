package com.calretix.app.weather.`object`.weather_data.a_weather_data

import java.io.Serializable

/**
 * Nhiệt độ cao nhất và thấp nhất của ngày hôm qua
 */
data class Yesterday(
    //Get the max temperature
    val temperatureMax: Int?,

    //Get the min temperature
    val temperatureMin: Int?,
) : Serializable {

}
