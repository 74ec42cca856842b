/*
 * Keeps Firebase Performance traces and an app-open start time as singleton state. The network
 * trace starts and stops directly. The app-open trace is created and stopped inside ThreadAPI's
 * deferred UI-thread callback, so finishAppOpenTrace stops a trace only after startAppOpenTrace's
 * callback has run. getAppOpenTime measures from the same start call but separately from the
 * trace.
 */
package com.calretix.app.weather.firebase

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.calretix.app.weather.api.api_common.ThreadAPI

object PerformanceAPI {

    private var mStartAppOpenTime: Long? = null

    private var mAppOpenTrace: Trace? = null
    private var mNetworkTrace: Trace? = null


    fun startNetworkTrace() {
        try {
            mNetworkTrace = FirebasePerformance.getInstance().newTrace("trace_welcome_network").also { it.start() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun finishNetworkTrace() {
        mNetworkTrace?.stop()
    }

    fun startAppOpenTrace(context: Context) {
        try {
            mStartAppOpenTime = System.currentTimeMillis()
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context) {
                mAppOpenTrace = FirebasePerformance.getInstance().newTrace("trace_app_open").also { it.start() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the seconds elapsed since [startAppOpenTrace] and clears the start time,
     * or 0 if no start time is recorded.
     */
    fun getAppOpenTime(): Long {
        mStartAppOpenTime?.let {
            // Integer division truncates to whole seconds, so 2999 ms gives 2.
            val spentTime = (System.currentTimeMillis() - it) / 1000
            // The start time is cleared, so later calls return 0 until the next start.
            mStartAppOpenTime = null
            return spentTime
        }
        return 0
    }

    fun finishAppOpenTrace(context: Context) {
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context) {
            mAppOpenTrace?.stop()
        }
    }
}
