/*
 * Turns an uncaught exception into an error screen: it logs the throwable, reports it with the
 * activity class name and stack trace, starts E_ErrorActivity with the trace as an extra, and then
 * ends the process.
 */
package com.calretix.app.weather.error_handle

import android.app.Activity
import android.content.Intent
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.page.z_error_page.E_ErrorActivity
import com.calretix.app.weather.util.DLog
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.Thread.UncaughtExceptionHandler

class ActivityUncaughtExceptionHandler(
        private val activity: Activity,
        private val defaultExceptionHandler: UncaughtExceptionHandler?
) : UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread?, e: Throwable) {

        val stackTrace = StringWriter()

        // The trace is printed once into the writer and then reused for both the crash report and
        // the intent extra.
        e.printStackTrace(PrintWriter(stackTrace))
        DLog.e(e.toString())
        CrashlyticsAPI.recordException(Exception("activityName : ${activity.javaClass.simpleName}, error : $stackTrace"))
        startErrorActivity(
            activity,
            stackTrace.toString()
        )

        // Runs only after the error activity has been started and the crashing activity finished.
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(-1)
    }

    private fun startErrorActivity(activity: Activity, errorText: String) {
        activity.startActivity(
                Intent(activity, E_ErrorActivity::class.java).apply {
                    putExtra("error content", errorText)
                    // Clears the existing task, so the error screen starts in a fresh task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
        )
        activity.finish()
    }
}
