/*
 * Keeps widget log lines in their own preference file, one entry per message, under keys numbered
 * from zero. The entry count is used as the next index. Unlike the other two stores, rendering
 * first discards the whole log once it holds more than 30 entries.
 */
package com.calretix.app.weather.shared_preference.log_data

import android.content.Context
import android.content.SharedPreferences

class Widgets_LogData_SharedPreference(context: Context) {
    private val KEY_LOG_DATA = "WIDGETS_LOG_DATA"
    private val CLASS_NAME = "Widgets_LogData_SharedPreference"

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor


    init {
        sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    fun getLogData(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun addLogData(logData: String) {
        // The key suffix equals the entry count: the 31st message gets "-30".
        editor.putString(KEY_LOG_DATA + "-" + sharedPreferences.all.size, logData + "\n").apply()
    }

    fun getAllLogData(): String {
        // With 31 entries the log is cleared first. apply updates the in-memory map at once, so
        // the check below sees it empty and returns "".
        if (sharedPreferences.all.size > 30) clearLog()

        if (sharedPreferences.all.isNotEmpty()) {
            val logSb = StringBuffer("Widgets\n------------------------------------\n")
            for (i in 0 until sharedPreferences.all.size) {
                // Joins the entries from index 0 upward, each already ending in a newline.
                logSb.append(getLogData(KEY_LOG_DATA + "-" + i));
            }
            logSb.append("------------------------------------\n")
            return logSb.toString()

        } else {
            return ""
        }
    }

    fun clearLog() {
        editor.clear().apply()
    }

}
