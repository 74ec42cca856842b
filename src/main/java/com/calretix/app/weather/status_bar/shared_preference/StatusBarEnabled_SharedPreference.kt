/*
 * Stores whether the status bar is on and mirrors each change to analytics. setStatusBarEnabled
 * checks for the key before writing it, so the install-date user property is set only the first
 * time the status bar is turned on. An install event is logged on every enable, and the
 * status_bar_on property is updated on every call.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI

class StatusBarEnabled_SharedPreference(context: Context) {

    private val CLASS_NAME = "StatusBarEnabled_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )

    private val editor = sharedPreference.edit()

    private val ENABLED_STATUS_BAR = "ENABLED_STATUS_BAR"

    fun hasStatusBarEnabled(): Boolean {
        // Tests whether the key is present, not its value, so after any write, even false, this
        // returns true.
        return sharedPreference.all.containsKey(ENABLED_STATUS_BAR)
    }

    fun getStatusBarEnabled(): Boolean {
        return sharedPreference.getBoolean(ENABLED_STATUS_BAR, false)
    }

    /** Same as getStatusBarEnabled, for callers that read it as a property. */
    val statusBarEnabled: Boolean
        @JvmName("statusBarEnabled") get() = getStatusBarEnabled()

    fun setStatusBarEnabled(context: Context, statusBarEnabled: Boolean) {
        // Must run before the putBoolean below, because once the key exists this branch is
        // skipped.
        if (statusBarEnabled && !hasStatusBarEnabled()) {
            val dateNow = DateFormatAPI.firstActionDateForAnalytics()
            WeatherAnalyticsAPI.setUserProperty(context.applicationContext, "status_bar_install_date", dateNow)
        }
        if (statusBarEnabled) {
            WeatherAnalyticsAPI.setEvent(context.applicationContext, "status_bar_installed", null)
        }

        editor.putBoolean(ENABLED_STATUS_BAR, statusBarEnabled).apply()
        WeatherAnalyticsAPI.setUserProperty(context.applicationContext, "status_bar_on", statusBarEnabled.toString())
    }
}
