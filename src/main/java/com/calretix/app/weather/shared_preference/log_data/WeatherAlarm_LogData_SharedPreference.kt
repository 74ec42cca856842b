/*
 * Keeps weather-alarm log lines in their own preference file, one entry per message, under keys
 * numbered from zero. The number of stored entries is used as the next index. getAllLogData turns
 * the entries into a framed "WeatherAlarm" block for feedback, and clearLog empties the file.
 */
package com.calretix.app.weather.shared_preference.log_data

import android.content.Context
import android.content.SharedPreferences

class WeatherAlarm_LogData_SharedPreference(context: Context) {
    private val KEY_LOG_DATA = "WEATHER_ALARM_LOG_DATA"
    private val CLASS_NAME = "WeatherAlarm_LogData_SharedPreference"

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor


    init {
        sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    /**
     * Returns "" when the key is absent, never null here, since the default is non-null.
     */
    fun getLogData(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun addLogData(logData: String) {
        // The key suffix is the current entry count, e.g. 0 for the first message and 1 for the
        // second. Each value ends with a newline.
        editor.putString(KEY_LOG_DATA + "-" + sharedPreferences.all.size, logData + "\n").apply()
    }

    fun getAllLogData(): String {
        // With no entries the section is omitted entirely, giving "".
        if (sharedPreferences.all.isNotEmpty()) {
            val logSb = StringBuffer("WeatherAlarm\n------------------------------------\n")
            for (i in 0 until sharedPreferences.all.size) {
                logSb.append(getLogData(KEY_LOG_DATA + "-" + i));
            }
            logSb.append("------------------------------------\n")
            return logSb.toString()

        } else {
            return ""
        }
    }

    /**
     * After clearing, numbering restarts at 0 because the entry count is zero.
     */
    fun clearLog() {
        editor.clear()
        editor.apply()
    }

}
