/*
 * Stores flags and counters in a private preferences file that decide whether a
 * background-location pop-up, its widget variant and a related notification are shown. Reads fall
 * back to true for the show flags and 0 for the counts, so a fresh install shows everything. Every
 * write goes through the one editor made at construction and is saved with apply.
 */
package com.calretix.app.weather.shared_preference.background_location_permission

import android.content.Context
import android.content.SharedPreferences

class BackgroundLocation_SharedPreference(context: Context) {
    private val CLASS_NAME = "BackgroundLocation_SharedPreference"
    private val IS_SHOW_VALUE = "IS_SHOW_VALUE"
    private val IS_SHOW_COUNT = "IS_SHOW_COUNT"
    private val ALARM_COUNT = "ALARM_COUNT"
    private val IS_SHOW_WIDGET = "IS_SHOW_WIDGET"

    private val sharedPreference: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        editor = sharedPreference.edit()
    }

    fun doNotShowAgain() = editor.putBoolean(IS_SHOW_VALUE, false).apply()

    /**
     * The default true is negated, so this is false until doNotShowAgain has stored false.
     */
    fun isNotShowPopUp(): Boolean = sharedPreference.getBoolean(IS_SHOW_VALUE, true).not()

    /**
     * Reads and then writes the count, so a stored 2 becomes 3.
     */
    fun setShowCount() {
        editor.putInt(IS_SHOW_COUNT, showCount() + 1).apply()
    }

    private fun showCount(): Int {
        return sharedPreference.getInt(IS_SHOW_COUNT, 0)
    }

    fun isShowForWidget(): Boolean {
        return sharedPreference.getBoolean(IS_SHOW_WIDGET, true)
    }

    fun doNotShowAgainForWidget() = editor.putBoolean(IS_SHOW_WIDGET, false).apply()

    fun setAlarmShowCount() {
        editor.putInt(ALARM_COUNT, alarmShowCount() + 1).apply()
    }

    fun alarmShowCount(): Int {
        return sharedPreference.getInt(ALARM_COUNT, 0)
    }

    /**
     * Storing 3 makes alarmShowCount() greater than 1, so the notification check below reports
     * true at once.
     */
    fun setNotShowAlarmCount() {
        editor.putInt(ALARM_COUNT, 3).apply()
    }

    /**
     * True from the second setAlarmShowCount call onward, as 2 > 1.
     */
    fun isNotShowBackgroundLocationPermissionNotification(): Boolean {
        return alarmShowCount() > 1
    }

    /**
     * True once setShowCount has run three times, as 3 > 2.
     */
    fun isShowDoNotShowAgainButton(): Boolean {
        return showCount() > 2
    }
}
