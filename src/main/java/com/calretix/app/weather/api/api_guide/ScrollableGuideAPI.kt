/*
 * Shows a one-time hint on the main screen that the page can be scrolled, in one of two forms
 * picked by an A/B test value. populate queues the work through ThreadAPI for the UI thread,
 * checks showScrollGuide, builds the chosen variant and posts clear to run 10 seconds later. Each
 * variant is inflated from a ViewStub or, if already inflated, found by id. After 300 ms it is
 * recorded in preferences and animated. The two nullable view fields are shared by the populate
 * methods and clear. Tapping the small-icon variant hides it and scrolls the main ScrollView to
 * the daily forecast.
 */
package com.calretix.app.weather.api.api_guide

import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.shared_preference.UpdateExplanation_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverMainScrolled_SharedPreference

class ScrollableGuideAPI {
    private var scrollGuideVer1: View? = null
    private var scrollGuideVer2: View? = null

    fun populate(mainActivity: MainActivity) {
        val runnable = Runnable {
            if (showScrollGuide()) {
                // Any A/B value other than these two shows nothing, but the 10-second clear is
                // still posted.
                when (AbTest_NeverMainScrolled_SharedPreference().getAbTestValue()) {
                    "v_full_screen" -> {
                        populateOfScrollGuideVer1(mainActivity)
                    }
                    "v_small_icon" -> {
                        populateOfScrollGuideVer2(mainActivity)
                    }
                }

                val handler = Handler()
                handler.postDelayed({
                    clear()
                }, 10000)

            }
        }

        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mainActivity, runnable)
    }

    /**
     * The first-install popup takes priority, so the guide never appears while that popup is due.
     */
    fun showScrollGuide(): Boolean {
        return when {
            UpdateExplanation_SharedPreference.showFirstInstallPopUp() -> {
                false
            }
            else -> {
                AbTest_NeverMainScrolled_SharedPreference().showScrollableAnimation()
            }
        }



    }

    fun populateOfScrollGuideVer1(mainActivity: MainActivity) {

        // A ViewStub is found only before its first inflate, because inflating replaces it in the
        // hierarchy, so later calls look up the already inflated layout by id.
        scrollGuideVer1 = if (mainActivity.findViewById<ViewStub>(R.id.viewStub_scrollGuideVer1) != null) {
            mainActivity.findViewById<ViewStub>(R.id.viewStub_scrollGuideVer1).inflate()
        } else {
            mainActivity.findViewById<ConstraintLayout>(R.id.scrollGuideVer1)
        }


        if (scrollGuideVer1 != null) {
            // set drawable
            if (GlideAPI.isValidContextForGlide(mainActivity)) {
                // Images are loaded only when GlideAPI accepts the activity as a context;
                // otherwise the guide still animates, just without these drawables.
                Glide
                    .with(mainActivity as FragmentActivity)
                    .load(R.drawable.scroll_guide_one_finger_white)
                    .into(scrollGuideVer1!!.findViewById<ConstraintLayout>(R.id.scrollGuideVer1).findViewById<ImageView>(R.id.scrollGuideVer1_oneFinger))
                Glide
                    .with(mainActivity as FragmentActivity)
                    .load(R.drawable.scroll_guide_head_arrow_up_white)
                    .into(scrollGuideVer1!!.findViewById<ConstraintLayout>(R.id.scrollGuideVer1).findViewById<ImageView>(R.id.scrollGuideVer1_arrowHead))
            }

            val handler = Handler()
            // After the 300 ms delay the preference flag is written first and the animation is
            // started next, so the guide counts as shown once its animation begins.
            handler.postDelayed({

                // set event
                AbTest_NeverMainScrolled_SharedPreference().scrollOfMainFragmentAtLeastOnce()

                // start animation
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    A_TransitionAPI().startTransitionAnimation_scrollGuideVer1(mainActivity, scrollGuideVer1!!.findViewById<ConstraintLayout>(R.id.scrollGuideVer1))
                } else {
                    AnimationAPI.startAnimation_ScrollGuideVer1(mainActivity, scrollGuideVer1!!.findViewById<ConstraintLayout>(R.id.scrollGuideVer1))
                }
            }, 300)

        }

    }

    fun populateOfScrollGuideVer2(mainActivity: MainActivity) {

        scrollGuideVer2 = if (mainActivity.findViewById<ViewStub>(R.id.viewStub_scrollGuideVer2) != null) {
            mainActivity.findViewById<ViewStub>(R.id.viewStub_scrollGuideVer2).inflate()
        } else {
            mainActivity.findViewById<ViewStub>(R.id.viewStub_scrollGuideVer2)
        }

        if (scrollGuideVer2 != null) {
            val handler = Handler()
            handler.postDelayed({

                // set event
                AbTest_NeverMainScrolled_SharedPreference().scrollOfMainFragmentAtLeastOnce()

                // start animation
                AnimationAPI.startAnimation_ScrollGuideVer2(scrollGuideVer2!!)


            }, 300)

            // set clickListener
            scrollGuideVer2!!.setOnClickListener {
                clear()
                scrollToDailyForecast(mainActivity)

            }
        }

    }

    private fun scrollToDailyForecast(mainActivity: MainActivity) {

        // With no current main fragment the tap only hides the guide and does not scroll.
        val mainFragment = mainActivity.currentMainFragment ?: return

        val scrollView = mainFragment.requireView().findViewById<ScrollView>(R.id.mainScrollView)

        // get the position of dailyForecast
        val linearLayout_mainPopulateContainer = scrollView.getChildAt(0) as LinearLayout

        // The code takes container child 3 as the daily forecast when the big middle banner
        // appears, otherwise child 2.
        val positionOfDailyForecast =
            when {
                AbTestManager.appearBigMiddleBanner() -> {
                    linearLayout_mainPopulateContainer.getChildAt(3).top
                }
                else -> {
                    linearLayout_mainPopulateContainer.getChildAt(2).top
                }
            }

        // scroll
        val wm = mainActivity.windowManager
        val d = wm.defaultDisplay
        val size = Point()
        d.getSize(size)

        // Dividing the pixel stroke width by density and converting back from dp gives about the
        // same width in whole pixels, for example 6 / 3 = 2 dp and then 2 dp × 3 = 6 px.
        val widthOfStroke =
            TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,  mainActivity.mLayoutSizeDesigner.categoryButtonStrokeWidth / mainActivity.resources.displayMetrics.density, mainActivity.resources.displayMetrics).toInt()
        // For a 2000 px tall display, a forecast top of 1800 and a 6 px stroke, the scroll is 1800
        // − 400 + 6 = 1406 px, which leaves the forecast about a fifth of the screen below the
        // top.
        scrollView.smoothScrollBy(0, positionOfDailyForecast - (size.y / 5) + widthOfStroke)

    }

    /**
     * Only a guide that is currently VISIBLE is set to GONE. If nothing has been populated yet, or
     * the guide is already hidden, the call does nothing.
     */
    fun clear() {

        if (scrollGuideVer1 != null && scrollGuideVer1!!.visibility == ConstraintLayout.VISIBLE) {
            scrollGuideVer1!!.visibility = ConstraintLayout.GONE
        }

        if (scrollGuideVer2 != null && scrollGuideVer2!!.visibility == ConstraintLayout.VISIBLE) {
            scrollGuideVer2!!.visibility = ConstraintLayout.GONE
        }

    }

}
