/*
 * Tutorial transitions built on PropertyChangeTransition with View.ALPHA as the trigger, so each
 * plays only when the view's alpha differs between the two captured scenes. The fades use the
 * captured start and end alpha, except that the title and the views that follow it always fade
 * from 0.
 */
package com.calretix.app.weather.api.api_animation.transition.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.calretix.app.weather.api.api_animation.transition.PropertyChangeTransition

/** Fades the tutorial in. */
class FadeInTransitionForTutorial : PropertyChangeTransition(View.ALPHA) {
    override fun animate(view: View, start: Float, end: Float): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, start, end).apply { duration = 400 }
}

/** Fades the card in while it slides from translateValue to its place. */
class FadeWithTranslateYTransitionForTutorial(private val translateValue: Float) : PropertyChangeTransition(View.ALPHA) {
    /**
     * The card slides from translateValue to 0 while it fades, both over 500 ms; a positive
     * translateValue starts it below its place.
     */
    override fun animate(view: View, start: Float, end: Float): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, start, end),
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translateValue, 0f)
        )
        duration = 500
    }
}

/** Fades the first title in, then the second title and the click guide, when there is one. */
class FadeTitleTransitionForTutorial(private val tutorialTitle2: View, private val clickGuideLottie: View?) : PropertyChangeTransition(View.ALPHA) {
    override fun animate(view: View, start: Float, end: Float): Animator {
        // listOfNotNull drops a null clickGuideLottie, so the second stage then fades only the
        // second title.
        val following = listOfNotNull(tutorialTitle2, clickGuideLottie).map { ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f) }
        return AnimatorSet().apply {
            // The 400 ms duration passes to each child, including those in the nested set, so the
            // first title fades in over 400 ms and the rest follow together over another 400 ms.
            playSequentially(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, end), AnimatorSet().apply { playTogether(following) })
            duration = 400
        }
    }
}
