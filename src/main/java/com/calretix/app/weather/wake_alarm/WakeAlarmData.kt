/*
 * Builds one alarm from its JSON: a missing id throws JSONException, and a missing or non-boolean
 * enabled reads as false.
 */
package com.calretix.app.weather.wake_alarm

import org.json.JSONObject

/** One wake alarm as saved under "wakeAlarms": an id and whether it is on. */
data class WakeAlarmData(val id: String, val enabled: Boolean) {
    companion object {
        fun fromJson(json: JSONObject): WakeAlarmData =
            WakeAlarmData(json.getString("id"), json.optBoolean("enabled", false))
    }
}
