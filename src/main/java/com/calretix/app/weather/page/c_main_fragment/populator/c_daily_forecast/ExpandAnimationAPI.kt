/*
 * Stateless helpers for one daily forecast element. They open its detail card in two ways, close
 * it, scroll the page to the daily forecast section, and fade a value background from one colour
 * to another. The transition variant passes the button views and the finish listener to
 * DailyForecastTransitionListener instead of changing them itself. The immediate variant and the
 * collapse set the buttons directly.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calretix.app.weather.R

/**
 * Opens and closes the hourly detail under a daily forecast element. The hourly-unit button, the
 * compare-to-yesterday text and the sunrise button show while the detail is open.
 */
class ExpandAnimationAPI {
    /**
     * These 300 ms are shared by the expand and collapse transitions and by the background colour
     * fade.
     */
    val EXPAND_ANIMATION_DURATION = 300L

    /** From Lollipop: the detail grows through a transition that shows the buttons as it starts. */
    fun startExpandAnimationForDailyForecastVer2(
        animationFinishListener: ExpandAnimationFinishListener,
        expandedContainer: CardView,
        hourlyUnitButtonTouchAreaContainer: View,
        hourlyUnitButtonTextContainer: View,
        compareToYesterdayText: TextView?,
        sunRiseAndSetInformationButtonLayout: ConstraintLayout
    ) {
        val transition = AutoTransition().setDuration(EXPAND_ANIMATION_DURATION)
        transition.addListener(
            DailyForecastTransitionListener(
                hourlyUnitButtonTextContainer, compareToYesterdayText,
                hourlyUnitButtonTouchAreaContainer, sunRiseAndSetInformationButtonLayout, animationFinishListener
            )
        )
        // beginDelayedTransition must come before the visibility change, so the transition records
        // the old layout and then animates the card appearing and the parent resizing.
        TransitionManager.beginDelayedTransition(expandedContainer.parent as ViewGroup, transition)
        expandedContainer.visibility = View.VISIBLE
    }

    /** Before Lollipop: the detail and its buttons show at once. */
    fun startExpandAnimationForDailyForecast(
        animationFinishListener: ExpandAnimationFinishListener,
        expandedContainer: CardView,
        hourlyUnitButtonTouchAreaContainer: View,
        hourlyUnitButtonTextContainer: View,
        compareToYesterdayText: TextView?,
        sunRiseAndSetInformationButtonLayout: ConstraintLayout
    ) {
        // There is no animation here, so the finish listener runs synchronously, before this
        // method returns.
        expandedContainer.visibility = View.VISIBLE
        setButtonsVisibility(View.VISIBLE, hourlyUnitButtonTouchAreaContainer, hourlyUnitButtonTextContainer, compareToYesterdayText, sunRiseAndSetInformationButtonLayout)
        animationFinishListener.onFinished()
    }

    fun startCollapseAnimationForDailyForecast(
        expandedContainer: CardView,
        expandedRowList: LinearLayout,
        hourlyUnitButtonTouchAreaContainer: View,
        hourlyUnitButtonTextContainer: View,
        compareToYesterdayText: TextView?,
        sunRiseAndSetInformationButtonLayout: ConstraintLayout
    ) {
        // Collapsing takes no finish listener, and the buttons are hidden within the same
        // transition as the card.
        TransitionManager.beginDelayedTransition(expandedContainer.parent as ViewGroup, AutoTransition().setDuration(EXPAND_ANIMATION_DURATION))
        expandedContainer.visibility = View.GONE
        setButtonsVisibility(View.GONE, hourlyUnitButtonTouchAreaContainer, hourlyUnitButtonTextContainer, compareToYesterdayText, sunRiseAndSetInformationButtonLayout)
    }

    private fun setButtonsVisibility(visibility: Int, vararg views: View?) {
        // Null views, such as a missing compareToYesterdayText, are skipped.
        views.forEach { it?.visibility = visibility }
    }

    /** The moon category has no hourly detail, so the page only scrolls to the daily forecast. */
    fun scrollToDailyElementFocusIfMoonCategoryClick(context: Context, scrollView: ScrollView) = scrollToDailyForecast(scrollView)

    /** Opened from the graph button, the page has already scrolled there. */
    fun scrollToDailyElementFocusIfElementClick(comeFromGraphButton: Boolean, scrollView: ScrollView) {
        if (!comeFromGraphButton) scrollToDailyForecast(scrollView)
    }

    private fun scrollToDailyForecast(scrollView: ScrollView) {
        // smoothScrollTo animates the scroll to the section's top position; if the section is not
        // found in this scroll view, nothing scrolls.
        scrollView.findViewById<View>(R.id.dailyForecastLayoutContainer)?.let { scrollView.smoothScrollTo(0, it.top) }
    }

    fun animateWeatherValueBackgroundColor(valueContainerBackground: View, colorTo: Int) {
        // With no tint set yet, the fade starts at the target colour, so the colour is simply
        // applied with no visible fade.
        val colorFrom = valueContainerBackground.backgroundTintList?.defaultColor ?: colorTo
        // ArgbEvaluator blends alpha, red, green and blue, so a fade between two opaque colours
        // stays opaque throughout.
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = EXPAND_ANIMATION_DURATION
            // Each frame replaces the tint with a single-colour list, so every view state shows
            // the same colour, and defaultColor is where the next fade starts.
            addUpdateListener { valueContainerBackground.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
            start()
        }
    }
}
