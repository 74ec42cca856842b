/*
 * Draws pulsing ripple guides behind the 24-hour and sunrise/sunset buttons of an expanded daily
 * forecast row when their shared-preference flags allow it. The sunrise guide also needs
 * AbTestManager to enable the sun and moon button. Each show call fetches the guide layout through
 * ViewStubAPI and tints its GradientDrawable background with a 3:7 mix of white and the row
 * background colour. It then starts a looping scale-and-fade animator, which is built once per
 * instance and reused on later calls. mBackgroundColor must be a string that Color.parseColor
 * accepts.
 */
package com.calretix.app.weather.api.api_guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_view.ViewStubAPI
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClicked24HourButton_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedSunRiseAndSetButton_SharedPreference

class Daily24HourAndSunRiseGuideAPI(
        private val mContext: Context,
        private val expandedDailyForecastRow: View,
        private val mBackgroundColor: String
) {
    /**
     * Cached animators, null until the first show call for each guide; reusing them keeps later
     * calls from adding more listeners to the same view.
     */
    private var hourly24GuideAnim: ValueAnimator? = null
    private var sunRiseAndSetGuideAnim: ValueAnimator? = null
    fun show24HourGuide() {
        // Color.parseColor throws IllegalArgumentException for an unparseable mBackgroundColor,
        // and this runs before the preference check, so it runs even when the guide is not shown.
        val mixedColor = mixedColor(Color.parseColor("#FFFFFF"),
                Color.parseColor(mBackgroundColor))
        if (AbTest_NeverClicked24HourButton_SharedPreference()
                        .show24hourGuideAnimation()) {
            // The getter calls ViewStubAPI and findViewById on every read, so it is read once into
            // a local for the null check and smart cast.
            val hourly24GuideRippleContainer = hourly24GuideRippleContainer
            if (hourly24GuideRippleContainer != null) {
                // The guide layout's background must be a GradientDrawable, or this cast throws
                // ClassCastException.
                val background = hourly24GuideRippleContainer
                        .background as GradientDrawable
                background.setColor(mixedColor)
                if (hourly24GuideAnim == null) {
                    hourly24GuideAnim = startGuideAnimation(
                            hourly24GuideRippleContainer, 1.5f
                    )
                }
                hourly24GuideAnim!!.start()
            }
        }
    }

    fun showSunRiseAndSetGuide() {
        val mixedColor = mixedColor(Color.parseColor("#FFFFFF"),
                Color.parseColor(mBackgroundColor))
        // Both conditions must hold; the AB-test check runs first and skips the preference read
        // when it is false.
        if (AbTestManager.showSunAndMoonButton() && AbTest_NeverClickedSunRiseAndSetButton_SharedPreference()
                        .showSunRiseAndSeGuideAnimation()) {
            val sunRiseAndSetGuideRippleContainer = sunRiseAndSetGuideRippleContainer
            if (sunRiseAndSetGuideRippleContainer != null) {
                val background = sunRiseAndSetGuideRippleContainer
                        .background as GradientDrawable
                background.setColor(mixedColor)
                if (sunRiseAndSetGuideAnim == null) {
                    // The sunrise ripple grows to 3.0 times its size, against 1.5 for the 24-hour
                    // ripple.
                    sunRiseAndSetGuideAnim = startGuideAnimation(
                            sunRiseAndSetGuideRippleContainer,
                            3.0f
                    )
                }
                sunRiseAndSetGuideAnim!!.start()
            }
        }
    }

    // 가이드 View를 담고 있는 Constraint Layout
    private val hourly24GuideRippleContainer: View?
        private get() = ViewStubAPI.inflatedViewStub(
                expandedDailyForecastRow.findViewById<ViewStub>(R.id.viewStub_hourly24GuideLayout),
                expandedDailyForecastRow.findViewById<ConstraintLayout>(R.id.hourly24GuideLayout)
        )

    // 가이드 View를 담고 있는 Constraint Layout
    private val sunRiseAndSetGuideRippleContainer: View?
        private get() = ViewStubAPI.inflatedViewStub(
                expandedDailyForecastRow.findViewById<ViewStub>(R.id.viewStub_sunRiseAndSetGuideLayout),
                expandedDailyForecastRow.findViewById<ConstraintLayout>(R.id.sunRiseAndSetGuideLayout)
        )

    // Ripple animation (scale up and fade out) that restarts itself after a short delay
    private fun startGuideAnimation(mView: View, scaleValue: Float): ValueAnimator {
        // These property names only key this animator's values; nothing is set by reflection, and
        // the update listener reads them back by the same names.
        val dollyZoom = PropertyValuesHolder.ofFloat("GUIDE_ANIM_SCALE_X", 1.0f, scaleValue)
        val dollyZoom2 = PropertyValuesHolder.ofFloat("GUIDE_ANIM_SCALE_Y", 1.0f, scaleValue)
        val fadeOut = PropertyValuesHolder.ofFloat("GUIDE_ANIM_ALPHA", 1.0f, 0.0f)
        val generatedAnimator = ValueAnimator.ofPropertyValuesHolder(
                dollyZoom, dollyZoom2, fadeOut
        )
        generatedAnimator.duration = 2000
        // Over the 2000 ms pulse an AccelerateInterpolator makes the growth and fade speed up
        // toward the end.
        generatedAnimator.interpolator = AccelerateInterpolator()
        generatedAnimator.addListener(object : AnimatorListenerAdapter() {
            // Needed because Android still calls onAnimationEnd after onAnimationCancel, and this
            // flag tells the two apart.
            private var canceled = false

            override fun onAnimationStart(animation: Animator) {
                canceled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            // Every end resets the view and restarts after 300 ms, so the ripple loops until it
            // is cancelled or the view leaves the window. The delay applies only from the second
            // run on.
            override fun onAnimationEnd(animation: Animator) {
                // Restores the view before any restart, so a cancelled or finished ripple does not
                // stay enlarged or transparent.
                mView.scaleX = 1f
                mView.scaleY = 1f
                mView.alpha = 1f
                if (canceled || !mView.isAttachedToWindow) return
                generatedAnimator.startDelay = 300
                generatedAnimator.start()
            }
        })
        generatedAnimator.addUpdateListener { valueAnimator ->
            mView.pivotX = mView.width / 2.0f
            mView.pivotY = mView.height / 2.0f
            mView.scaleX = valueAnimator.getAnimatedValue("GUIDE_ANIM_SCALE_X") as Float
            mView.scaleY = valueAnimator.getAnimatedValue("GUIDE_ANIM_SCALE_Y") as Float
            mView.alpha = valueAnimator.getAnimatedValue("GUIDE_ANIM_ALPHA") as Float
        }
        return generatedAnimator
    }

    // color1, color2를 3:7 비율로 Mixing한 색상을 반환하는 함수
    private fun mixedColor(color1: Int, color2: Int): Int {
        val mixedRed: Int
        val red1 = Color.red(color1)
        val red2 = Color.red(color2)
        // Moves 70% of the way from color1 to color2, but divides by 10 before multiplying, so the
        // step is truncated. For example, 255 against 32 gives -223 / 10 = -22, times 7 is -154,
        // so 101 rather than an exact 99. The equal case returns the same value the formula would
        // give.
        mixedRed = if (red1 - red2 == 0) red1 else red1 + (red2 - red1) / 10 * 7
        val mixedGreen: Int = if (Color.green(color1) - Color.green(
                        color2
                ) == 0
        ) Color.green(color1) else Color.green(
                color1
        ) + (Color.green(color2) - Color.green(color1)) / 10 * 7
        val mixedBlue: Int = if (Color.blue(color1) - Color.blue(
                        color2
                ) == 0
        ) Color.blue(color1) else Color.blue(
                color1
        ) + (Color.blue(color2) - Color.blue(color1)) / 10 * 7
        // Each channel stays between its two inputs, so Color.rgb gets values in 0..255 and the
        // result is fully opaque.
        return Color.rgb(mixedRed, mixedGreen, mixedBlue)
    }
}
