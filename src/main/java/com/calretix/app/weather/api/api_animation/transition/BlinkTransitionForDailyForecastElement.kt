/*
 * Makes a view blink without end during a scene transition. The framework calls captureStartValues
 * and captureEndValues, and each records the view's alpha into the values map. It then calls
 * createAnimator, which builds an endless fade loop on the start view only when both captures
 * exist.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

class BlinkTransitionForDailyForecastElement:Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val transitionMap = transitionValues.values
        val view = transitionValues.view
        transitionMap[PROPNAME_ALPHA] = view.alpha
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Returning null when either capture is missing means a view present in only one scene
        // gets no animator.
        if (endValues == null || startValues == null) return null
        // The keyframe at fraction 0 holds alpha 1 and the one at fraction 1 holds alpha 0, so
        // each forward pass fades the view fully out.
        val kfAlpha = PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(1f, 0.0f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(startValues.view, kfAlpha).apply {
            // REVERSE with INFINITE plays out then back in, 550 ms each way, so one full blink
            // takes 1100 ms and never stops on its own.
            this.repeatMode = ObjectAnimator.REVERSE
            this.repeatCount = ObjectAnimator.INFINITE
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = 550
        }
        return animator
    }

    companion object{
        private const val PROPNAME_ALPHA = "PROPNAME_ALPHA"

    }
}
