/*
 * Records when the main page was last refreshed and reports whether more than five minutes have
 * passed since then. savedMainRefreshTime writes the current wall-clock time and resetRefreshTime
 * writes 0. The preferences and the editor are fetched once, on first use of the companion, and
 * every call shares them.
 */
package com.calretix.app.weather.shared_preference.main_refresh_time_stamp

import android.content.Context
import android.content.SharedPreferences

import com.calretix.app.weather.application.BaseApplication

import java.util.concurrent.TimeUnit

class MainRefreshTimeStamp_SharedPreference {

    companion object {
        private const val CLASS_NAME = "MainRefreshTimeStamp_SharedPreference"
        private const val MAIN_REFRESH_TIME = "MAIN_REFRESH_TIME"
        private val sharedPreferences: SharedPreferences = BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        private val editor: SharedPreferences.Editor = sharedPreferences.edit()

        private val timestamp: Long get() = sharedPreferences.getLong(MAIN_REFRESH_TIME, 0L)
        private fun setTimestamp() {
            editor.putLong(MAIN_REFRESH_TIME, System.currentTimeMillis())
            editor.apply()
        }

        fun savedMainRefreshTime() {
            setTimestamp()
        }

        fun resetRefreshTime() {
            editor.putLong(MAIN_REFRESH_TIME, 0)
            editor.apply()
        }

        fun hasPassed5MinuteOfRefreshMainPage(): Boolean {
            return hasBeenMoreThan5Minutes()
        }

        private fun hasBeenMoreThan5Minutes(): Boolean {
            val now = System.currentTimeMillis()
            val fiveMinutesAgo = now - TimeUnit.MINUTES.toMillis(5)
            // A missing or reset value of 0 is older than the cutoff, so the check returns true. A
            // time saved 299,000 ms ago gives false, and one saved 301,000 ms ago gives true.
            return (timestamp < fiveMinutesAgo)
        }
    }

}
