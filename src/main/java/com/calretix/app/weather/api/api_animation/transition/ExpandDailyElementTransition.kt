/*
 * Grows a view's height from nothing up to its content height while revealing two related button
 * containers, then reports completion. createAnimator runs only when both start and end captures
 * exist and drives a value from 0 to 1 over expandSpeed milliseconds. The start listener makes the
 * view and both containers visible, and each update rewrites the view's layout height. The end
 * listener calls the supplied ExpandAnimationFinishListener so the caller can act once the
 * expansion is done.
 */
package com.calretix.app.weather.api.api_animation.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.ExpandAnimationFinishListener

/**
 * targetHeight is the pixel height the view scales toward during the animation. expandSpeed is the
 * duration in milliseconds, so larger values expand more slowly.
 */
class ExpandDailyElementTransition(
    val hourlyUnitButtonTouchAreaContainer: View,
    val hourlyUnitButtonTextContainer: View,
    val targetHeight:Int,
    val expandSpeed:Long,
    val animationFinishListener:ExpandAnimationFinishListener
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
        transitionMap[PROPNAME_ALPHA] = view.alpha
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Null from either capture yields no animator, so neither the visibility changes nor the
        // finish callback happen for that view.
        if (endValues == null || startValues == null) return null
        val animator = ValueAnimator.ofFloat(0f,1f).apply {
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = expandSpeed
            this.addListener(object : Animator.AnimatorListener{
                // Visibility is set before the first height update so the growing view and its
                // button containers appear together.
                override fun onAnimationStart(animation: Animator?) {
                    hourlyUnitButtonTouchAreaContainer.visibility = View.VISIBLE
                    hourlyUnitButtonTextContainer.visibility = View.VISIBLE
                    val startView = startValues.view
                    startView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // onAnimationEnd also fires after a cancel, because Animator.cancel calls
                    // onAnimationCancel and then onAnimationEnd, so the finish callback runs in
                    // both cases.
                    animationFinishListener.onFinished()
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}

            })
            this.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    val animatedValue = animation!!.animatedValue as Float
                    if (animatedValue > 0) { // resize only once the animation has left its start value
                        val view = startValues.view
                        val layoutParams = view.layoutParams
                        // At the final value the height switches to WRAP_CONTENT so the view
                        // settles at its content size instead of a fixed pixel count. Before that,
                        // with targetHeight 400 and a value of 0.25, the height is 100 px.
                        layoutParams.height = if (animatedValue == 1f) WindowManager.LayoutParams.WRAP_CONTENT
                        else (animatedValue * targetHeight).toInt()
                        // Assigning layoutParams back makes the view lay itself out again with the
                        // new height, which changing the field alone would not do.
                        view.layoutParams = layoutParams
                    }
                }

            })
        }
        return animator
    }

    companion object{
        private const val PROPNAME_ALPHA = "PROPNAME_ALPHA"
    }
}
