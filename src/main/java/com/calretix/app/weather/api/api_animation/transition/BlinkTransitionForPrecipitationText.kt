/*
 * Pulses a view's alpha without end while never letting it fully vanish. Alpha is captured into
 * the values map at both ends. createAnimator runs only when both captures exist and builds a
 * delayed, endlessly reversing linear fade on the start view.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

class BlinkTransitionForPrecipitationText:Transition() {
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
        // Returning null skips views missing from either scene.
        if (endValues == null || startValues == null) return null
        // The first keyframe sits at fraction 0.3 holding alpha 1.0 and the last sits at fraction
        // 1 holding alpha 0.3, so the text dims to 30% rather than disappearing.
        val kfAlpha = PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0.3f, 1.0f),
            Keyframe.ofFloat(1f, 0.3f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(startValues.view, kfAlpha).apply {
            // After a 600 ms wait each pass lasts 600 ms, and with REVERSE one dim-and-restore
            // cycle takes 1200 ms. LinearInterpolator keeps the fade rate even throughout.
            this.startDelay = 600
            this.repeatMode = ObjectAnimator.REVERSE
            this.repeatCount = ObjectAnimator.INFINITE
            this.interpolator = LinearInterpolator()
            this.duration = 600
        }
        return animator
    }

    companion object{
        private const val PROPNAME_ALPHA = "PROPNAME_ALPHA"
    }
}
