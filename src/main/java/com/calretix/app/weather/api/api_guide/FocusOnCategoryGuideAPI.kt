/*
 * Plays a focus animation on the category button row when the app opens. On API 19 and above it
 * uses the transition animation, and on older devices it falls back to AnimationAPI's animation
 * with the same context and row view.
 */
package com.calretix.app.weather.api.api_guide

import android.content.Context
import android.os.Build
import android.view.View

import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI

class FocusOnCategoryGuideAPI {
    companion object {

        fun startFocusAnimationWhenAppOpenIfAbTestSubject (context: Context, categoryButtonRowView: View) {

            if(Build.VERSION.SDK_INT >= 19) {

                val transitionAPI = A_TransitionAPI ()
                transitionAPI.startTransitionAnimation_focusOnCategoryIfAppOpen (context, categoryButtonRowView)
            }
            else {

                AnimationAPI.startAnimation_focusOnCategoryRowIfAppOpen (context, categoryButtonRowView)
            }
        }
    }
}
