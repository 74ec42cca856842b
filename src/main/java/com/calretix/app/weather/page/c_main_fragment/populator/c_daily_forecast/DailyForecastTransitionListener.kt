/*
 * Shows the daily forecast's hourly unit buttons, optional yesterday-comparison text and
 * sunrise/sunset button as soon as a framework Transition starts, and notifies the
 * ExpandAnimationFinishListener when it ends.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.transition.Transition
import android.view.View

class DailyForecastTransitionListener internal constructor(
    private val hourlyUnitButtonTextContainer: View,
    private val compareToYesterdayText: View?,
    private val hourlyUnitButtonTouchAreaContainer: View,
    private val sunRiseAndSetInformationButtonLayout: View,
    private val animationFinishListener: ExpandAnimationFinishListener
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        hourlyUnitButtonTextContainer.visibility = View.VISIBLE
        // The comparison text may be absent; when null, only the other three views are made
        // visible.
        if (compareToYesterdayText != null) {
            compareToYesterdayText.visibility = View.VISIBLE
        }
        hourlyUnitButtonTouchAreaContainer.visibility = View.VISIBLE
        sunRiseAndSetInformationButtonLayout.visibility = View.VISIBLE
    }

    /**
     * Only a normal end notifies the finish listener.
     */
    override fun onTransitionEnd(transition: Transition) {
        animationFinishListener.onFinished()
    }

    /**
     * A cancelled transition leaves the views visible and never calls onFinished.
     */
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
