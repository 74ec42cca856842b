/*
 * Rocks the current weather icon layout back and forth without end during a scene transition.
 * Rotation about the X and Y axes is captured at both ends, and createAnimator builds the rocking
 * animator only when both captures exist. The target is not the transitioning view but the
 * FrameLayout with id currentMainRow_iconLayout, looked up under the scene root.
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
import android.widget.FrameLayout
import com.calretix.app.weather.R

class RotateTransition:Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val transitionMap = transitionValues.values
        val view = transitionValues.view
        transitionMap[PROPNAME_ROTATE_X] = view.rotationX
        transitionMap[PROPNAME_ROTATE_Y] = view.rotationY
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Returning null skips views captured in only one scene.
        if (endValues == null || startValues == null) return null

        // rock the current weather icon layout back and forth
        val kfRotate = PropertyValuesHolder.ofKeyframe("rotation",
            Keyframe.ofFloat(0.0f, -4f),
            Keyframe.ofFloat(1f, 4f))
        // Because the target is found by id under sceneRoot, every animator this transition
        // creates drives that same icon layout rather than the view passed in.
        val animator = ObjectAnimator.ofPropertyValuesHolder(sceneRoot?.findViewById<FrameLayout>(R.id.currentMainRow_iconLayout),kfRotate).apply {
            // REVERSE and INFINITE swing the layout from -4 to 4 degrees in one second and back in
            // the next, an 8 degree arc at constant speed set by LinearInterpolator.
            this.repeatMode = ObjectAnimator.REVERSE
            this.repeatCount = ObjectAnimator.INFINITE
            this.interpolator = LinearInterpolator()
            this.duration = 1000
        }
        return animator
    }

    companion object{
        private const val PROPNAME_ROTATE_X = "PROPNAME_ROTATE_X"
        private const val PROPNAME_ROTATE_Y = "PROPNAME_ROTATE_Y"

    }
}
