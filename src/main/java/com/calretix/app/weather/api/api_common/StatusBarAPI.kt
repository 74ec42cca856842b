/*
 * Status bar helpers: reads the platform's status_bar_height dimension, sizes a spacer view to it,
 * and makes the window draw its content under a transparent status bar. AndroidPixelAPI also uses
 * getStatusBarHeight to subtract the bar from the window height.
 */
package com.calretix.app.weather.api.api_common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarAPI {
    /** 0 when the context is null or the system has no status bar dimension. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        // getIdentifier returns 0 when the platform has no such resource, which leads to the 0
        // branch.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** Gives the view (a spacer at the top of the layout) the status bar's height. */
    @JvmStatic
    fun setStatusBarHeight(context: Context, view: View?) {
        if (view == null) return
        // A view without layout params (not yet added to a parent) is left as it is.
        val params = view.layoutParams ?: return
        params.height = getStatusBarHeight(context)
        // Assigning the params back makes the view request a new layout with the new height.
        view.layoutParams = params
    }

    /** Content is drawn under a transparent status bar. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun makeStatusBarTransparent(activity: Activity) {
        val window = activity.window
        // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set;
        // statusBarColor takes effect only with that flag.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The flags are ORed into the current value, keeping any already set; LAYOUT_FULLSCREEN
        // lets content start at the very top, under the bar, which is what the spacers from
        // setStatusBarHeight make room for.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
