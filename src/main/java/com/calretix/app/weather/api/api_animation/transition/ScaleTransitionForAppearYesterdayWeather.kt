/*
 * Transition that reveals each view with both snapshots. After a 300 ms delay it makes the view
 * visible and stretches scaleY from 0 to 1 about its vertical centre over 300 ms. When that ends,
 * it starts a separate alpha blink that is not returned to the transition framework.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

class ScaleTransitionForAppearYesterdayWeather constructor(
) : Transition() {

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
        if (endValues == null || startValues == null) {
            return null
        }

        val view = startValues.view

        // The holder name is not a view property, so this ValueAnimator changes nothing by itself;
        // the update listener reads the value by that name and applies it.
        val animator = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat(
                "PROPNAME_SCALE_Y",
                0f,
                1f
            )
        )

        animator.startDelay = 300
        animator.interpolator = LinearInterpolator()
        animator.duration = 300

        // The pivot is set on every frame, so the growth stays centred even if the height changes.
        animator.addUpdateListener { animation->
            view.pivotY = view.height / 2F
            view.scaleY = animation.getAnimatedValue("PROPNAME_SCALE_Y") as Float
        }

        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }

            // Animator.cancel also calls onAnimationEnd, so the blink starts after a cancelled
            // scale too.
            override fun onAnimationEnd(animation: Animator) {
                val keyframe1 = Keyframe.ofFloat(0f, 1f)
                val keyframe2 = Keyframe.ofFloat(1.0f, 0.3f)

                val pvhAlpha = PropertyValuesHolder.ofKeyframe("alpha", keyframe1, keyframe2)

                val uAnim = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    pvhAlpha
                )

                uAnim.startDelay = 300
                uAnim.repeatMode = ObjectAnimator.REVERSE;
                // Three repeats give four 400 ms passes: 1 to 0.3, back to 1, to 0.3, back to 1.
                // The view therefore ends fully opaque about 1.9 s after this animator starts,
                // counting the 300 ms delay.
                uAnim.repeatCount = 3;

                uAnim.interpolator = AccelerateDecelerateInterpolator()
                uAnim.duration = 400

                uAnim.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        return animator
    }

    companion object {
        private const val PROPNAME_ALPHA = "PROPNAME_ALPHA"
    }
}
