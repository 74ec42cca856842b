/*
 * Records when a widget update happened and answers whether a given interval has passed since
 * then. saveLastUpdateTime stores the current wall-clock millis, and each hasBeenMoreThan… check
 * reads it back through getLastUpdateTime and compares it with the present time.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context

class WidgetUpdateTime_SharedPreference(context: Context) {

    /**
     * Every method uses this as the preferences file name, so changing this var makes later reads
     * look in a different file.
     */
    var CLASS_NAME = "SharedPreference_WidgetUpdateTime"

    private val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"

    fun saveLastUpdateTime(context : Context) {
        val currentTime = System.currentTimeMillis()
        val sharedPref = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
        sharedPref.edit().putLong(LAST_UPDATE_TIME, currentTime).apply()
    }

    /**
     * Returns 0 when nothing was saved, which makes every interval check below report true.
     */
    fun getLastUpdateTime(context: Context): Long {
        return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
            .getLong(LAST_UPDATE_TIME, 0L) // 기본값은 0으로 설정합니다.
    }

    fun hasBeenMoreThanFiveMinutesSinceLastUpdate(context: Context): Boolean {
        val fiveMinutesInMillis = 5 * 60 * 1000
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime = getLastUpdateTime(context)

        // The comparison is strict. If the time was saved at 1,000,000 ms and it is now 1,300,000
        // ms, the check is 1,000,000 < 1,000,000, which is false, so exactly five minutes is not
        // enough.
        return lastUpdateTime < (currentTime - fiveMinutesInMillis)
    }

    fun hasBeenMoreThanTenMinutesSinceLastUpdate(context: Context): Boolean {
        val fiveMinutesInMillis = 10 * 60 * 1000
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime = getLastUpdateTime(context)

        return lastUpdateTime < (currentTime - fiveMinutesInMillis)
    }

    fun hasBeenMoreThanTwoHoursSinceLastUpdate(context: Context): Boolean {
        val fiveMinutesInMillis = 120 * 60 * 1000L
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime = getLastUpdateTime(context)

        return lastUpdateTime < (currentTime - fiveMinutesInMillis)
    }

    fun hasBeenMoreThanTenSecondsSinceLastUpdate(context: Context): Boolean {
        val fiveMinutesInMillis = 1000 * 10L
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime = getLastUpdateTime(context)

        return lastUpdateTime < (currentTime - fiveMinutesInMillis)
    }

}
