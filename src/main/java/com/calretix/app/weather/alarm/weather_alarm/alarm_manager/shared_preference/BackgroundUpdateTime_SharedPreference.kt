/*
 * Stores and reads, per region type, the minutes at which background updates run, kept as
 * comma-separated strings in a private preference file named after the class. Saving writes the
 * fixed list for a type, and reading parses it into integers.
 */
package com.calretix.app.weather.alarm.weather_alarm.alarm_manager.shared_preference

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class BackgroundUpdateTime_SharedPreference {

    companion object {
        private val CLASS_NAME = "BackgroundUpdateTime_SharedPreference"

        val TYPE_INCHEON = "INCHEON"
        val TYPE_SEOUL = "SEOUL"
        val TYPE_GYEONG_GI = "GYEONG_GI"

        private val TIME_LIST_INCHEON = "5, 25, 45"
        private val TIME_LIST_SEOUL = "10, 30, 50"
        private val TIME_LIST_GYEONG_GI = "15, 35, 55"

        /**
         * "5, 25, 45" is split on commas and each piece is trimmed and converted, giving [5, 25,
         * 45]. A type not yet saved, or an unknown type, yields the GYEONG_GI list [15, 35, 55].
         */
        fun getBackgroundUpdateTimeList(type: String): List<Int> {
            return when (type) {
                TYPE_INCHEON -> sharedPreference.getString(TYPE_INCHEON, TIME_LIST_GYEONG_GI)
                TYPE_SEOUL -> sharedPreference.getString(TYPE_SEOUL, TIME_LIST_GYEONG_GI)
                TYPE_GYEONG_GI -> sharedPreference.getString(TYPE_GYEONG_GI, TIME_LIST_GYEONG_GI)
                else -> TIME_LIST_GYEONG_GI
            }!!.split(",").map { String -> String.trim().toInt() }
        }

        fun saveBackgroundUpdateTimeList(type: String) {
            // The editor getter creates a new Editor on each access, so the put and apply() must
            // share this one chained instance. For an unknown type nothing is put, so apply()
            // commits an empty edit.
            editor
                .apply {
                    when (type) {
                        TYPE_INCHEON -> putString(TYPE_INCHEON, TIME_LIST_INCHEON)
                        TYPE_SEOUL -> putString(TYPE_SEOUL, TIME_LIST_SEOUL)
                        TYPE_GYEONG_GI -> putString(TYPE_GYEONG_GI, TIME_LIST_GYEONG_GI)
                    }
                }.apply()
        }

        private val sharedPreference: SharedPreferences
            get() = BaseApplication.getAppContext()
                .getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        private val editor: SharedPreferences.Editor
            get() = sharedPreference.edit()
    }
}
