/*
 * Declares a single no-argument callback, onFinished, for when an expand animation ends.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

interface ExpandAnimationFinishListener{
    fun onFinished()
}
