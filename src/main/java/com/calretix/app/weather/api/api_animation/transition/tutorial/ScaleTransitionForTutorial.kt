/*
 * Animates a view's scale between its start and end scenes as a pulse that keeps repeating.
 * captureStartValues and captureEndValues both route through captureValues, which stores scaleX
 * and scaleY under the companion keys. createAnimator later reads those same keys back. When the
 * scales differ, it builds a ValueAnimator whose update listener writes the interpolated values
 * onto the view, scaling around the view's center.
 */
package com.calretix.app.weather.api.api_animation.transition.tutorial

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

class ScaleTransitionForTutorial: Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    /**
     * Values are stored boxed as Float, and createAnimator casts them back with "as Float", so
     * both sides must use the same keys and type.
     */
    private fun captureValues(values: TransitionValues) {
        values.values[PROPNAME_SCALE_X] = values.view.scaleX
        values.values[PROPNAME_SCALE_Y] = values.view.scaleY
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A view missing from either scene gets no animator.
        if ((endValues == null) || (startValues== null)) {
            return null
        }
        val startScaleX = (startValues.values.get(PROPNAME_SCALE_X)) as Float
        val startScaleY = (startValues.values.get(PROPNAME_SCALE_Y)) as Float
        val endScaleX = (endValues.values.get(PROPNAME_SCALE_X)) as Float
        val endScaleY = (endValues.values.get(PROPNAME_SCALE_Y)) as Float
        // Unchanged scales produce no animator; for example, 1.0 to 1.0 on both axes returns null.
        if (startScaleX == endScaleX && startScaleY == endScaleY) {
            return null
        }

        val targetView = startValues.view

        // The holder names only serve as lookup keys for getAnimatedValue, because a plain
        // ValueAnimator sets no view property itself; the update listener below applies them.
        val customPropertiesHolder = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat(PROPNAME_SCALE_X, startScaleX, endScaleX),
            PropertyValuesHolder.ofFloat(PROPNAME_SCALE_Y, startScaleY, endScaleY))

        // Pulses the view back and forth around its center indefinitely
        customPropertiesHolder.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1300L
            repeatMode = ValueAnimator.REVERSE
            // With REVERSE and INFINITE, each 1300 ms leg alternates start to end, then end to
            // start, and never finishes on its own.
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener {animator ->
                targetView.pivotX = targetView.width / 2.0f
                targetView.pivotY = targetView.height / 2.0f
                targetView.scaleX = animator.getAnimatedValue(PROPNAME_SCALE_X) as Float
                targetView.scaleY = animator.getAnimatedValue(PROPNAME_SCALE_Y) as Float
            }
        }
        return customPropertiesHolder
    }

    companion object {
        private const val PROPNAME_SCALE_X = "PROPNAME_SCALE_X"
        private const val PROPNAME_SCALE_Y = "PROPNAME_SCALE_Y"
    }

}
