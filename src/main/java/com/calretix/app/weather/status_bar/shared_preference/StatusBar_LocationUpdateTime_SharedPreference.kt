/*
 * Records when the location was last updated, as a millisecond timestamp in a private preferences
 * file named after the class, and reports whether that time is older than three minutes.
 * saveLastLocationUpdateTime writes the current time, and the check reads it back through the
 * private getter. That getter defaults to 0, so a time that was never saved always counts as
 * stale.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

class StatusBar_LocationUpdateTime_SharedPreference {
    companion object {

        var CLASS_NAME: String = "StatusBar_LocationUpdateTime_SharedPreference"

        private var LAST_LOCATION_UPDATE_TIME: String = "LAST_LOCATION_UPDATE_TIME"

        fun saveLastLocationUpdateTime() {
            val curCalendar = System.currentTimeMillis()
            getEditor().putLong(LAST_LOCATION_UPDATE_TIME, curCalendar).apply()
        }

        private fun getLastLocationUpdateTime(): Long {
            return getSharedPreference().getLong(LAST_LOCATION_UPDATE_TIME, 0)
        }

        fun hasBeenMoreThanThirtyMinutesSinceLastUpdate(): Boolean {
            val curTime = System.currentTimeMillis()
            // The cutoff is 60 * 1000 * 3 = 180000 ms before now, so a time saved 200000 ms ago
            // falls below it and yields true.
            val threeMinutesAgo = curTime - (60 * 1000 * 3)
            return if (getLastLocationUpdateTime() < threeMinutesAgo) {
                // more than three minute ago
                true
            } else {
                // inside three minute
                false
            }
        }

        private fun getSharedPreference(): SharedPreferences =
            BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)

        private fun getEditor(): SharedPreferences.Editor {
            return getSharedPreference().edit()
        }
    }
}
