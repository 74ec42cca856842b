/*
 * Converts between pixels and dp using the display metrics of a context or an activity's window.
 * The window metrics come from Display.getMetrics, and the height helper subtracts StatusBarAPI's
 * status bar height from them.
 */
package com.calretix.app.weather.api.api_common

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

class AndroidPixelAPI {
    companion object {
        /**
         * Pixels divided by density: 300 px at density 3 is 100 dp.
         */
        @JvmStatic
        fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

        @JvmStatic
        fun getNumberOfPixelsInWidth(activity: Activity): Int = getDisplayMetrics(activity).widthPixels

        @JvmStatic
        fun getNumberOfDpInHeight(activity: Activity): Float {
            val metrics = getDisplayMetrics(activity)
            // For example, 2400 px at density 3 gives 800 dp.
            return metrics.heightPixels / metrics.density
        }

        /** The window's height in pixels, less the status bar (the navigation bar is already left out). */
        @JvmStatic
        fun getDeviceNumberOfPixel_withoutStatusBarAndNavigationBar(activity: Activity): Int =
            getDisplayMetrics(activity).heightPixels - StatusBarAPI.getStatusBarHeight(activity)

        @Suppress("DEPRECATION")
        private fun getDisplayMetrics(activity: Activity): DisplayMetrics {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics
        }
    }
}
