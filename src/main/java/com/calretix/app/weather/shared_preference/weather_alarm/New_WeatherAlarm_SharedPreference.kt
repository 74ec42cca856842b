/*
 * Keeps one WeatherAlarmDO as a Gson JSON string under a single key in this class's own
 * preferences file. Each save then reports whether the alarm is on as the "daily_alarm_on" user
 * property. Reads parse the JSON back, and the on state defaults to true when nothing is saved.
 */
package com.calretix.app.weather.shared_preference.weather_alarm

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO

class New_WeatherAlarm_SharedPreference(private val context: Context) {
    private val CLASS_NAME = "New_WeatherAlarm_SharedPreference"

    // 1. put values
    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    // 2. KOTLIN & SWIFT & FLUTTER - 개별 : weatherAlarm
    private val WEATHER_ALARM_DATA = "WEATHER_ALARM_DB"

    init {
        val context = this.context
        this.sharedPreference =
            context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        this.editor = sharedPreference.edit()
    }

    // WEATHER_ALARM_DB
    fun setWeatherAlarmData(weatherAlarmDO: WeatherAlarmDO) {
        val jsonString: String = Gson().toJson(weatherAlarmDO)
        // apply() updates the in-memory preferences at once and writes to disk later. The read in
        // setWeatherAlarmIsOnUserProperty right after therefore already sees the new JSON.
        editor.putString(WEATHER_ALARM_DATA, jsonString).apply()


        setWeatherAlarmIsOnUserProperty()
    }

    fun getWeatherAlarmDB(): WeatherAlarmDO? {
        val value =
            sharedPreference.getString(WEATHER_ALARM_DATA, null) // String
        // With no saved string, value is null and Gson returns null, so callers get null rather
        // than an empty object.
        return Gson().fromJson(value, WeatherAlarmDO::class.java)
    }

    /** Same as getWeatherAlarmDB, for callers that read it as a property. */
    val weatherAlarmDB: WeatherAlarmDO?
        @JvmName("weatherAlarmDB") get() = getWeatherAlarmDB()

    /**
     * Counts as on when no alarm is stored or alarmOn is null; only an explicit false gives false.
     */
    fun getWeatherAlarmIsOn(): Boolean =
        getWeatherAlarmDB()?.alarmOn?.let { it } ?: true

    private fun setWeatherAlarmIsOnUserProperty() {
        val applicationContext = context.applicationContext
        val isOn = getWeatherAlarmIsOn()
        // The Boolean is sent as the string "true" or "false".
        WeatherAnalyticsAPI.setUserProperty(applicationContext, "daily_alarm_on", "$isOn")
    }

}
