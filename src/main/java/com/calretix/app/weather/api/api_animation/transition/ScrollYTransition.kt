/*
 * Transition that scrolls each view with both snapshots to the fixed scrollYPosition given at
 * construction, over 250 ms at constant speed.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

class ScrollYTransition constructor(val scrollYPosition : Int) : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPNAME_SCROLL_Y] = transitionValues.view.scrollY
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // A view missing either snapshot is not animated.
        return if (endValues == null || startValues == null) {
            null
        } else {
            // With one value, ObjectAnimator reads the current scrollY through its getter as the
            // start. Example: going from 0 to 400 px moves 1.6 px per ms.
            val animator = ObjectAnimator.ofInt(startValues.view, "scrollY", scrollYPosition)
            animator.interpolator = LinearInterpolator()
            animator.duration = 250
            animator
        }
    }

    companion object {
        private const val PROPNAME_SCROLL_Y = "PROPNAME_SCROLL_Y"
    }
}
