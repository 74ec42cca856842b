/*
 * Blinks a view a fixed number of times and then removes it from layout. Alpha is captured at
 * start and end. createAnimator runs only when both captures exist and builds a delayed fade
 * animator whose listener shows the view when it starts and sets it GONE when it ends.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

class BlinkTransitionForExperienceOfExample:Transition() {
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
        // Null from either capture gives no animator, so a view in only one scene is not animated.
        if (endValues == null || startValues == null) return null
        // Alpha runs from 1 at fraction 0 to 0 at fraction 1 on each forward pass.
        val kfAlpha = PropertyValuesHolder.ofKeyframe(
            "alpha",
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(1f, 0.0f)
        )
        val view = startValues.view
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, kfAlpha).apply {
            this.startDelay = 200
            this.repeatMode = ObjectAnimator.REVERSE
            // Four repeats give five 500 ms passes in total, alternating out, in, out, in, out.
            // The last pass ends at alpha 0 just before the view is hidden, and with the 200 ms
            // delay the whole run spans 2700 ms.
            this.repeatCount = 4
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = 500
            this.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // GONE, unlike INVISIBLE, also frees the view's space in the layout.
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}

            })
        }

        return animator
    }

    companion object{
        private const val PROPNAME_ALPHA = "PROPNAME_ALPHA"

    }
}
