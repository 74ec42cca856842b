/*
 * Records the time of the last status bar update in epoch milliseconds and answers whether more
 * than ten seconds have passed since then.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context

class StatusBarUpdateTime_SharedPreference(context: Context) {
    var CLASS_NAME = "StatusBarUpdateTime_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"

    fun saveLastUpdateTime() {
        val currentTime = System.currentTimeMillis()
        editor.putLong(LAST_UPDATE_TIME, currentTime).apply()
    }

    fun getLastUpdateTime() : Long {
        return sharedPreference.getLong(LAST_UPDATE_TIME, 0) // 기본값 0
    }

    fun hasBeenMoreThanTenSecondsSinceLastUpdate(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime = getLastUpdateTime()
        // The comparison is strict: with 1000 stored, a current time of 11001 gives true and 11000
        // gives false. With nothing stored, the default 0 makes this true.
        return lastUpdateTime < currentTime - 10000
    }
}
