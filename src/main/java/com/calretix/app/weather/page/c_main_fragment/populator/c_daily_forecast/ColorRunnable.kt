/*
 * Wraps one backgroundTintList assignment as a Runnable, so the colour change can be posted to a
 * view or handler and run later.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.content.res.ColorStateList
import android.view.View

/** Sets the colour of an expanded value's background at once, without animation. */
class ColorRunnable(private val valueContainerBackground: View, private val colorTo: Int) : Runnable {
    override fun run() {
        valueContainerBackground.backgroundTintList = ColorStateList.valueOf(colorTo)
    }
}
