/*
 * Installs ActivityUncaughtExceptionHandler as the process-wide default; each call replaces it, so
 * only the latest activity gets reported.
 */
package com.calretix.app.weather.error_handle

import android.app.Activity

class UncaughtExceptionManager {

    fun setActivityExceptionHandlerForWidgetConfigureActivity(activity: Activity) {
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            ActivityUncaughtExceptionHandler(
                activity = activity,
                defaultExceptionHandler = defaultExceptionHandler
            )
        )
    }
}
