/*
 * Shows a hint that invites the user to tap a daily forecast row, and manages the expand/collapse
 * arrow on each daily element. Both views start as ViewStubs: while a stub can still be found, its
 * view has not been inflated yet. So the show paths inflate it on first use, and the hide and
 * rotate paths return early. A tap on the tooltip presses and clicks the second child of the daily
 * element container, after flagging that row as opened from the graph button.
 * showDailyElementClickTooltip decides whether the tooltip should appear at all.
 */
package com.calretix.app.weather.api.api_guide

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_guide.tutorial.TutorialAPI
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.C_B_DailyForecast_ElementPopulator
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedDailyForecastElement_SharedPreference

class DailyElementClickGuideAPI {
    companion object {

        /**
         * True only when the tutorial target is not showing and the shared-preference flag asks
         * for the click guide. For example, while the tutorial is showing this returns false
         * whatever the flag says.
         */
        fun showDailyElementClickTooltip (context: Context) : Boolean {

            val showTutorialTarget = TutorialAPI.showTutorialTarget (context)
            val showDailyForecastClickGuideLottieView = AbTest_NeverClickedDailyForecastElement_SharedPreference ().showDailyForecastClickGuideLottieView ()

            return !showTutorialTarget && showDailyForecastClickGuideLottieView
        }

        /**
         * Order matters here: the tooltip must be obtained, which inflates the stub if needed,
         * before it can be animated and given its click listener.
         */
        fun showTooltip (dailyForecastRowView: View, dailyForecastElementPopulator: C_B_DailyForecast_ElementPopulator, dailyElementContainer: LinearLayout) {

            val dailyElementClickTooltip: View = inflatedDailyElementClickTooltip (dailyForecastRowView)

            startTooltipAnimation (dailyElementClickTooltip)

            setTooltipClickListener (dailyElementClickTooltip, dailyForecastElementPopulator, dailyElementContainer)
        }

        private fun inflatedDailyElementClickTooltip (dailyForecastRowView: View) : View {

            val dailyElementClickTooltip: View

            // An inflated ViewStub replaces itself in the hierarchy, so finding it means this is
            // the first call. Later calls fall through and look up the inflated tooltip by its own
            // id.
            if (dailyForecastRowView.findViewById<View>(R.id.viewStub_dailyElementClickTooltip) as ViewStub? != null) {

                dailyElementClickTooltip = (dailyForecastRowView.findViewById<View>(R.id.viewStub_dailyElementClickTooltip) as ViewStub).inflate()
            }
            else {

                dailyElementClickTooltip = dailyForecastRowView.findViewById<View>(R.id.dailyElementClickTooltip) as ConstraintLayout
            }

            return dailyElementClickTooltip
        }

        private fun setTooltipClickListener (dailyElementClickTooltip: View, dailyForecastElementPopulator: C_B_DailyForecast_ElementPopulator, dailyElementContainer: LinearLayout) {

            dailyElementClickTooltip.setOnClickListener (object : View.OnClickListener {

                override fun onClick(view: View?) {

                    val dailyForecastDetailViewList = dailyForecastElementPopulator.getExpandedDailyForecastRowList()

                    // Returns before any indexing when the row list is missing or empty, or when
                    // the populator's container has no children.
                    if (dailyForecastDetailViewList == null || dailyForecastDetailViewList.isEmpty () || dailyForecastElementPopulator.mDailyElementContainer.childCount == 0)
                        return


                    // Acts only when the row at index 1 is collapsed, so tapping again after it
                    // has expanded does nothing. The same index 1 selects the container child that
                    // is clicked below.
                    if (dailyForecastDetailViewList[1].mStateIsExpanded == false) {

                        // Set before performClick, so the flag is already in place when the
                        // element's click handler runs.
                        dailyForecastDetailViewList[1].mComeFromGraphButton = true

                        val dailyElement = dailyElementContainer.getChildAt (1)
                        // Setting isPressed on and then off runs the pressed state before the
                        // programmatic click.
                        dailyElement.isPressed = true
                        dailyElement.isPressed = false
                        dailyElement.performClick ()
                    }
                }
            })
        }

        private fun startTooltipAnimation (dailyElementClickTooltip: View) {

            // On API 19 and above the tooltip appears through the transition animation. Older
            // devices jump straight to full opacity and scale 1, showing it without animation.
            if(Build.VERSION.SDK_INT >= 19) {

                val transitionAPI = A_TransitionAPI ()
                transitionAPI.startTransitionAnimation_dailyClickTooltip (dailyElementClickTooltip)
            }
            else {

                dailyElementClickTooltip.alpha  = 1f
                dailyElementClickTooltip.scaleX = 1f
                dailyElementClickTooltip.scaleY = 1f
            }
        }

        fun hideTooltip (dailyForecastRowView: View) {

            // A stub that is still present means the tooltip was never inflated, so there is
            // nothing to hide. A missing inflated view also returns quietly.
            if (dailyForecastRowView.findViewById<View>(R.id.viewStub_dailyElementClickTooltip) as ViewStub? != null)
                return

            val dailyElementClickTooltip = dailyForecastRowView.findViewById<View>(R.id.dailyElementClickTooltip) as ConstraintLayout? ?: return

            dailyElementClickTooltip.visibility = View.GONE
        }

        /**
         * Gets the arrow view first, inflating it on first use, then loads its drawable into it.
         */
        fun showExpandableArrow (context: Context, dailyElementView: View) {

            setImageOfArrow (
                    context,
                    inflatedExpandableArrowImage (dailyElementView)
            )
        }

        private fun inflatedExpandableArrowImage (dailyElementView: View) : View {

            var dailyElementExpandableArrow: View

            // Same stub-or-inflated lookup as the tooltip: inflate on the first call, find by id
            // afterwards.
            if (dailyElementView.findViewById<View>(R.id.viewStub_dailyElementExpandableArrow_forLeftToDate) as ViewStub? != null) {

                dailyElementExpandableArrow = (dailyElementView.findViewById<View>(R.id.viewStub_dailyElementExpandableArrow_forLeftToDate) as ViewStub).inflate()
            }
            else {

                dailyElementExpandableArrow = dailyElementView.findViewById<View>(R.id.dailyElementExpandableArrow_forLeftToDate) as ImageView
            }
            return dailyElementExpandableArrow
        }

        private fun setImageOfArrow (context: Context, expandableArrowImageView: View?) {

            // When GlideAPI rejects the context, nothing is loaded and the arrow is left without
            // an image.
            if (GlideAPI.isValidContextForGlide (context)) {

                Glide
                        .with (context)
                        .load (R.drawable.daily_element_expandable_arrow)
                        .into (expandableArrowImageView as ImageView)
            }
        }

        fun changeRotationOfImageView (dailyElementView: View, isExpanded: Boolean) {

            if (dailyElementView.findViewById<View>(R.id.viewStub_dailyElementExpandableArrow_forLeftToDate) as ViewStub? != null)
                return // 혹시나 최초에 폐기되지않았다면 일찍 리턴한다

            // Sets the rotation absolutely, not cumulatively: 180 degrees when expanded and 0 when
            // collapsed. Repeated calls with the same state therefore leave the arrow unchanged.
            if (isExpanded)
                (dailyElementView.findViewById<View>(R.id.dailyElementExpandableArrow_forLeftToDate) as ImageView
        ).rotation = 180f
    else
            (dailyElementView.findViewById<View>(R.id.dailyElementExpandableArrow_forLeftToDate) as ImageView
            ).rotation = 0f
}
}
}
