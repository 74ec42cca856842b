package com.calretix.app.weather.`object`.weather_data.a_weather_data

import java.io.Serializable

/**
 * Thông tin của 1 ngày trước đó
 */

data class F_DailyHistorical(
    val yesterday: Yesterday,
) : Serializable {

}
