/*
 * Defines custom android.transition.Transition classes for the main screen. Most extend
 * PropertyChangeTransition, which records one float View property before and after a scene change
 * and asks its subclass for an animator only when that value changed. Subclasses often animate
 * other properties with fixed keyframes, so the captured property acts as a trigger rather than as
 * the animated value. ScrollYTransitionForFirstAhHaMoment captures scrollY instead; when it
 * changed, it scrolls to a fixed target and then calls back into C_A_DailyForecast_Populator.
 * Durations are in milliseconds, and distances are scaled by screen density where a Context is
 * given.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.C_A_DailyForecast_Populator

/**
 * Captures one float property of the view. Subclasses build the animator from the captured start
 * and end values; a view with no change gets no animator.
 */
abstract class PropertyChangeTransition(private val property: Property<View, Float>) : Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)
    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        // The property's name is the map key, and start and end use the same key so createAnimator
        // can compare the two captures.
        transitionValues.values[property.name] = property.get(transitionValues.view)
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // One side is null when the view exists in only one of the two scenes, and such views get
        // no animation.
        if (startValues == null || endValues == null) return null
        val start = startValues.values[property.name] as Float
        val end = endValues.values[property.name] as Float
        // When the value did not change, no animator is made, so a transition plays only on views
        // whose captured property was altered between the captures.
        if (start == end) return null
        return animate(endValues.view, start, end)
    }

    abstract fun animate(view: View, start: Float, end: Float): Animator
}

/** Pops the view from its start scale to its end scale, slightly past it first. */
class ScaleTransition : PropertyChangeTransition(View.SCALE_X) {
    override fun animate(view: View, start: Float, end: Float): Animator = AnimatorSet().apply {
        // Only SCALE_X was captured, and its start and end drive both axes, so the view scales
        // uniformly even when SCALE_Y differed.
        playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, start, end), ObjectAnimator.ofFloat(view, View.SCALE_Y, start, end))
        // The overshoot passes the end value before settling, so going from 0 to 1 peaks a little
        // above 1.
        interpolator = OvershootInterpolator()
        duration = 500
    }
}

/** A small drop and bounce back, after a category click. */
class TranslateYTransitionForBounceLow : PropertyChangeTransition(View.TRANSLATION_Y) {
    /**
     * The captured start and end are ignored: the view drops by 8% of its height and comes back to
     * 0, so a 100 px tall view drops 8 px, and it always finishes at 0.
     */
    override fun animate(view: View, start: Float, end: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.height * 0.08f, 0f).apply { duration = 400 }
}

/** Moves the category guide arrow up and down three times. */
class CategoryClickGuideTransition : PropertyChangeTransition(View.TRANSLATION_Y) {
    /**
     * The view rises by 30% of its height and returns; repeatCount 2 gives three runs in all, 1800
     * ms in total.
     */
    override fun animate(view: View, start: Float, end: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.height * 0.3f, 0f).apply { duration = 600; repeatCount = 2 }
}

/** Shows the scroll guide, moves it up a little and fades it out again. */
class TranslateYTransitionForScrollGuideVer1(private val context: Context) : PropertyChangeTransition(View.ALPHA) {
    override fun animate(view: View, start: Float, end: Float): Animator = AnimatorSet().apply {
        // 48 dp upward, converted to pixels, which is -144 px at density 3.
        val distance = -48f * context.resources.displayMetrics.density
        // The four alpha keyframes are spaced 500 ms apart (0, 1, 1, 0) while the view rises
        // steadily, so it ends invisible and 48 dp higher.
        playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 0f),
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, distance)
        )
        duration = 1500
    }
}

/** Nudges the category row up and back when the page is scrolled to its end. */
class TranslateYTransitionForFocusOnCategoryScrollToBottom(private val context: Context) : PropertyChangeTransition(View.TRANSLATION_Y) {
    /**
     * The captured values are ignored; the row rises 8 dp and returns to 0, which is 24 px at
     * density 3.
     */
    override fun animate(view: View, start: Float, end: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -8f * context.resources.displayMetrics.density, 0f).apply {
            interpolator = BounceInterpolator()
            duration = 600
        }
}

/** Raises the category row from below into place when the app opens. */
class TranslateYTransitionForFocusOnCategoryAppOpen(private val context: Context) : PropertyChangeTransition(View.TRANSLATION_Y) {
    /**
     * The row starts at the captured end value of TRANSLATION_Y and moves to 0, so that end value
     * works as the offset it rises from; the captured start is not used.
     */
    override fun animate(view: View, start: Float, end: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, end, 0f).apply {
            interpolator = OvershootInterpolator()
            duration = 500
        }
}

/** Shows the daily click tooltip and keeps it gently pulsing. */
class ScaleAndInfiniteTransitionForDailyClickToolTip : PropertyChangeTransition(View.ALPHA) {
    override fun animate(view: View, start: Float, end: Float): Animator {
        // Alpha is set to 1 at once rather than animated; here the captured alpha only triggers
        // the transition.
        view.alpha = 1f
        return AnimatorSet().apply {
            // Both scales repeat forever and reverse each time, so the pulse has no natural end
            // and runs until the animator is cancelled.
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.05f).apply { repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE },
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.05f).apply { repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE }
            )
            // An AnimatorSet's duration is applied to each child, so each grow and each shrink
            // takes 700 ms.
            duration = 700
        }
    }
}

/** Folds the yesterday element to nothing and removes it from the layout. */
class ScaleTransitionForDisAppearYesterdayWeather : PropertyChangeTransition(View.SCALE_Y) {
    override fun animate(view: View, start: Float, end: Float): Animator =
        ObjectAnimator.ofFloat(view, View.SCALE_Y, start, end).apply {
            duration = 300
            // After folding, the view is hidden and its scale reset to 1, so when it is shown
            // again it appears at full height.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.scaleY = 1f
                }
            })
        }
}

/** Scrolls the page down to the daily forecast, then offers its click tooltip. */
class ScrollYTransitionForFirstAhHaMoment(
    private val expectedScrollDownY: Int,
    private val dailyForecastPopulator: C_A_DailyForecast_Populator
) : Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)
    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        // scrollY is stored boxed as an Int, and the equality test in createAnimator compares the
        // two captures by value.
        transitionValues.values[PROPNAME_SCROLL_Y] = transitionValues.view.scrollY
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) return null
        if (startValues.values[PROPNAME_SCROLL_Y] == endValues.values[PROPNAME_SCROLL_Y]) return null
        // The target is expectedScrollDownY, not the captured end value, and the property is set
        // by its name through View's setScrollY.
        return ObjectAnimator.ofInt(endValues.view, "scrollY", expectedScrollDownY).apply {
            duration = 700
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The tooltip is offered only when the scroll ends; a cancelled animator also
                    // reaches onAnimationEnd, so cancelling still shows it.
                    dailyForecastPopulator.populateDailyElementClickTooltip()
                }
            })
        }
    }

    companion object {
        /**
         * Map key for the captured scroll offset, distinct from the float property names used by
         * the other transitions.
         */
        private const val PROPNAME_SCROLL_Y = "PROPNAME_SCROLL_Y_AH_HA"
    }
}
