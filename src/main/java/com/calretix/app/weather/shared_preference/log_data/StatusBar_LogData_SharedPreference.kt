/*
 * Keeps status-bar log lines in their own preference file, one entry per message, under keys
 * numbered from zero. The current entry count also serves as the next index. getAllLogData renders
 * the entries as a framed block, and clearLog resets the numbering.
 */
package com.calretix.app.weather.shared_preference.log_data

import android.content.Context
import android.content.SharedPreferences

class StatusBar_LogData_SharedPreference(context: Context) {
    private val KEY_LOG_DATA = "STATUS_BAR_LOG_DATA"
    private val CLASS_NAME = "StatusBar_LogData_SharedPreference"

    private val sharedPreferences: SharedPreferences
    private val editor: SharedPreferences.Editor


    init {
        sharedPreferences = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    /**
     * A missing key yields an empty string, so gaps add nothing to the output.
     */
    fun getLogData(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun addLogData(logData: String) {
        // With 2 entries stored the new key ends in "-2". The added newline puts each entry on its
        // own line when entries are joined.
        editor.putString(KEY_LOG_DATA + "-" + sharedPreferences.all.size, logData + "\n").apply()
    }

    /**
     * An empty file returns "" without the header or frame lines.
     */
    fun getAllLogData(): String {
        if (sharedPreferences.all.isNotEmpty()) {
            val logSb = StringBuffer("StatusBar\n------------------------------------\n")
            // Reads keys 0 to size-1 in the order they were added.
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
     * Removing every key makes the next addLogData write index 0 again.
     */
    fun clearLog() {
        editor.clear()
        editor.apply()
    }

}
