/*
 * Reads one integer from its own private preferences file; nothing here writes that value.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context

class StatusBarDailyTracking_SharedPreference(context: Context) {
    private val CLASS_NAME = "StatusBarDailyTracking_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val STATUS_BAR = "STATUS_BAR"

    /**
     * Returns -1 when no value has been stored under the key.
     */
    fun getDailyActiveStatusBar() = sharedPreference.getInt(STATUS_BAR, -1)
}
