/*
 * Thread helpers: run work on the main thread, post to it from a new default-priority thread, or
 * run work on a new lowest-priority thread. Every call that needs a thread starts a new one and no
 * pool is kept, so many calls make many threads.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process

object ThreadAPI {
    /**
     * Created on first use and shared by all posts; it is bound to the main looper, so it can be
     * made from any thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the runnable now when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(context: Context?, runnable: Runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // runs later, so callers cannot count on it having run.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    /**
     * A background thread at default priority hands the runnable to the main thread, so the caller
     * returns at once and the runnable runs on a later turn of the main loop.
     */
    @JvmStatic
    fun runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context: Context?, runnable: Runnable) {
        Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
            mainHandler.post(runnable)
        }.start()
    }

    @JvmStatic
    fun runOnBackgroundThreadPriorityIsLowest(context: Context?, runnable: Runnable) {
        runOnBackgroundThreadPriorityIsLowest(runnable)
    }

    @JvmStatic
    fun runOnBackgroundThreadPriorityIsLowest(runnable: Runnable) {
        Thread {
            // The lowest priority applies only to this new thread, and the runnable runs there,
            // off the main thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
            runnable.run()
        }.start()
    }
}
