/*
 * Reads the wake alarm list, stored as one JSON array string in private shared preferences, and
 * turns each element into a WakeAlarmData; the lookup by id and the enabled filter both reparse
 * the whole stored list on every call.
 */
package com.calretix.app.weather.wake_alarm

import android.content.Context
import android.content.SharedPreferences

import org.json.JSONArray

class WakeAlarmSharedPreference(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME: String = "NativeSharedPreferences"
        private const val KEY_ALARMS: String = "wakeAlarms"
    }

    fun getAlarms(): List<WakeAlarmData> {
        val json = prefs.getString(KEY_ALARMS, null) ?: return emptyList()
        return try {
            val jsonArray = JSONArray(json)
            (0 until jsonArray.length()).map { index ->
                val jsonObject = jsonArray.getJSONObject(index)
                WakeAlarmData.fromJson(jsonObject)
            }
        } catch (e: Exception) {
            // A parse failure in any one element discards the whole list, not just that alarm.
            emptyList()
        }
    }

    fun getAlarmById(alarmId: String): WakeAlarmData? = getAlarms().find { it.id == alarmId }

    fun getEnabledAlarms(): List<WakeAlarmData> = getAlarms().filter { it.enabled }
}
