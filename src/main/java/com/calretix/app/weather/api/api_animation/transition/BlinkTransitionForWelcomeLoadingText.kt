/*
 * Transition that gives each view with both snapshots an alpha pulse. The pulse loops back and
 * forth with no end of its own.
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

class BlinkTransitionForWelcomeLoadingText : Transition {

    constructor():super()

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPNAME_ALPHA] = transitionValues.view.alpha
    }

    override fun createAnimator(sceneRoot: ViewGroup,  startValues: TransitionValues?,  endValues: TransitionValues?): Animator? {
        // A view missing either snapshot gets no animation.
        if (endValues == null || startValues == null) {
            return null
        }

        // The keyframes set alpha 1 at fraction 0.4 and alpha 0.4 at the end of a pass.
        val pvhAlpha = PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0.4F, 1F),
            Keyframe.ofFloat(1F, 0.4F)
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            startValues.view,
            pvhAlpha
        )

        // REVERSE with INFINITE repeats plays each 600 ms pass forward, then backward, without
        // end, so the pulse stops only when the animator is cancelled or ended.
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 600

        return animator
    }

    companion object {
        private const val PROPNAME_ALPHA = "PROPNAME_ALPHA"
    }
}
