/*
 * Turns the stored weather alarm record into text for the feedback report. A missing record prints
 * "hasWeatherAlarm : false". A record whose alarmOn is null makes the whole section empty. A
 * record whose alarmOn is false prints only the flag line. Only when alarmOn is true is the
 * record's own toString added between dashed lines.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import com.calretix.app.weather.shared_preference.weather_alarm.New_WeatherAlarm_SharedPreference

class WeatherAlarmStatusAPI {
    companion object {
        fun getWeatherAlarmStatus(context: Context): String {
            var data = ""

            val new_weatherAlarmSharedPreference = New_WeatherAlarm_SharedPreference(context)
            val weatherAlarmDO = new_weatherAlarmSharedPreference.weatherAlarmDB
            if (weatherAlarmDO == null) {
                data += "hasWeatherAlarm : " + false + "\n"
            } else {
                if (weatherAlarmDO.alarmOn == null) return ""

                val hasWeatherAlarm = weatherAlarmDO.alarmOn
                data += "hasWeatherAlarm : " + hasWeatherAlarm + "\n"
                if (hasWeatherAlarm == true) {
                    data += "------------------------------------"
                    data += "\n" + "weatherAlarmDO : " + weatherAlarmDO
                    data += "\n"
                    data += "------------------------------------"
                    data += "\n"
                }
            }
            return data
        }
    }
}
