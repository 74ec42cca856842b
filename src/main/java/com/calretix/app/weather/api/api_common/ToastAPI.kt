/*
 * Shows short or long toasts and does nothing when the context is null; the network error toast
 * reads its text from R.string.toast_network_error.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.widget.Toast
import com.calretix.app.weather.R

object ToastAPI {
    @JvmStatic
    fun showToast(context: Context?, message: String) {
        // Toast.makeText needs a thread with a Looper, normally the main thread; callers on other
        // threads can go through ThreadAPI.runOnUiThread.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLongToast(context: Context?, message: String) {
        // Same null guard as showToast, with the long duration.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showNetworkErrorToast(context: Context?) {
        if (context != null) showToast(context, context.getString(R.string.toast_network_error))
    }

    /** Shown just before the background-activity settings page opens. */
    @JvmStatic
    fun showCustomToast_for_restrictBackgroundActivity(context: Context?, message: String) = showLongToast(context, message)
}
