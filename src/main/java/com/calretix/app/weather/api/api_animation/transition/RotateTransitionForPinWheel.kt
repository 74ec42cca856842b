/*
 * Spins a view continuously at a constant rate. Rotation is captured into the values map at both
 * ends. createAnimator runs only when both captures exist and builds an endless 0 to 360 degree
 * turn on the start view, with its period set by the constructor.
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

/**
 * rotateDuration is the time in milliseconds for one full turn, so 2000 gives 180 degrees per
 * second.
 */
class RotateTransitionForPinWheel(
    val rotateDuration: Long
):Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val transitionMap = transitionValues.values
        val view = transitionValues.view
        transitionMap[PROPNAME_ROTATE] = view.rotation
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Null from either capture means no animator for that view.
        if (endValues == null || startValues == null) return null

        // spin the view a full turn, over and over
        val kfRotate = PropertyValuesHolder.ofKeyframe("rotation",
            Keyframe.ofFloat(0.0f, 0f),
            Keyframe.ofFloat(1f, 360f))
        val animator = ObjectAnimator.ofPropertyValuesHolder(startValues.view,kfRotate).apply {
            // RESTART jumps from 360 back to 0, which looks identical, so the spin appears
            // seamless, whereas REVERSE would turn the other way. LinearInterpolator keeps the
            // speed from easing at each turn boundary.
            this.repeatMode = ObjectAnimator.RESTART
            this.repeatCount = ObjectAnimator.INFINITE
            this.interpolator = LinearInterpolator()
            this.duration = rotateDuration
        }
        return animator
    }

    companion object{
        private const val PROPNAME_ROTATE = "PROPNAME_ROTATE"
    }
}
