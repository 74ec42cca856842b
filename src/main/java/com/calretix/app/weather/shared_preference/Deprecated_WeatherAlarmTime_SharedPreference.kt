/*
 * Reads and overwrites one integer in the "WeatherAlarm_SharedPreference" file: getWeatherAlarm
 * returns 0 when the key is absent, and bugFixedWeatherUtcAlarmTime stores -1 in its place.
 */
package com.calretix.app.weather.shared_preference

import android.content.Context

class Deprecated_WeatherAlarmTime_SharedPreference(context: Context) {
    private val CLASS_NAME = "WeatherAlarm_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()


    private val WEATHER_ALARM = "WEATHER_ALARM_TIME"


    fun getWeatherAlarm(): Int {
        return sharedPreference.getInt(WEATHER_ALARM, 0)
    }

    fun bugFixedWeatherUtcAlarmTime() {
        editor.putInt(WEATHER_ALARM, -1).apply()
    }

}
