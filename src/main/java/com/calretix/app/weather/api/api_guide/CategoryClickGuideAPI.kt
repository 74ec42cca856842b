/*
 * Shows a bouncing down-arrow above the precipitation button in MainActivity's category bar, and a
 * tap on the arrow acts as a tap on that button. The arrow container sits in a ViewStub that is
 * inflated on first lookup, and the same lookup serves both the show and hide paths. Showing
 * places the container from the button's current x and width and sets its bottom margin from the
 * category bar background height. It then loads the arrow image with Glide, starts an animation
 * chosen by API level and wires up the click forwarding.
 */
package com.calretix.app.weather.api.api_guide

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.page.b_main_activity.MainActivity

class CategoryClickGuideAPI {
    fun showCategoryClickGuideViewIfNeverClicked(rootView: View?, activity: Activity?) {
        // Returns at once when either argument is null or Glide cannot use the activity, so
        // nothing is inflated in that case.
        if (rootView == null || activity == null || !GlideAPI.isValidContextForGlide(activity)) {
            return
        }
        val categoryClickGuideDownArrowContainer =
                getViewOfCategoryClickGuideDownArrowContainer(rootView)
        val layoutParams =
                categoryClickGuideDownArrowContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = getCategoryClickGuideLeftMargin(activity, rootView)
        // The activity must be a MainActivity or this cast throws ClassCastException; the bottom
        // margin is copied from its layout size designer's category button background height.
        layoutParams.bottomMargin = (activity as MainActivity).mLayoutSizeDesigner.categoryButtonContainerBackgroundHeight.toInt()
        val imageView = categoryClickGuideDownArrowContainer
                .findViewById<ImageView>(R.id.categoryClickGuideDownArrowImageView)
        Glide.with(activity).load(R.drawable.category_click_guide_down_arrow)
                .into(imageView)
        startCategoryButtonClickGuideAnimation(categoryClickGuideDownArrowContainer)
        categoryClickGuideDownArrowClickListener(rootView, categoryClickGuideDownArrowContainer)
    }

    // Inflates the ViewStub on first use; afterwards returns the already inflated container
    private fun getViewOfCategoryClickGuideDownArrowContainer(rootView: View): View {
        // After inflate() a ViewStub removes itself from the hierarchy, so this lookup is non-null
        // only before the first inflation.
        return if (rootView.findViewById<ViewStub?>(R.id.viewStub_categoryClickGuideDownArrowContainer) != null) {
            val viewStub = rootView
                    .findViewById<ViewStub>(R.id.viewStub_categoryClickGuideDownArrowContainer)
            viewStub.inflate()
        } else {
            rootView.findViewById<CardView>(R.id.categoryClickGuideDownArrowContainer)
        }
    }

    private fun getCategoryClickGuideLeftMargin(activity: Activity, rootView: View): Int {
        val precipitationButtonContainer = rootView
                .findViewById<View>(R.id.categoryButtonContainer)
                .findViewById<FrameLayout>(R.id.precipitationButton)
        val pos_precipitationButton = precipitationButtonContainer.x
        val half_width_precipitationButton = precipitationButtonContainer.width.toFloat() / 2.0f
        val halfWidth_categoryClickGuideDownContainer = activity.resources
                .getDimension(R.dimen.ab_test_category_click_guide_container_size) / 2.0f

        // Centres the arrow on the button: left edge plus half the button width minus half the
        // container size, e.g. x 300, width 120, container 80 gives 300 + 60 - 40 = 320. Both x
        // and width are read now, so the button must already be laid out for the arrow to line up.
        return (pos_precipitationButton +
                half_width_precipitationButton - halfWidth_categoryClickGuideDownContainer).toInt()
    }

    private fun startCategoryButtonClickGuideAnimation(
            categoryClickGuideDownArrowContainer: View
    ) {
        // KitKat and later use the transition-based animation; older versions fall back to
        // AnimationAPI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            A_TransitionAPI()
                    .startTransitionAnimation_categoryClickGuide(categoryClickGuideDownArrowContainer)
        } else {
            AnimationAPI.startAnimation_CategoryButtonClickGuide(
                    categoryClickGuideDownArrowContainer
            )
        }
    }

    private fun categoryClickGuideDownArrowClickListener(
            rootView: View,
            categoryClickGuideDownArrowContainer: View
    ) {
        categoryClickGuideDownArrowContainer.setOnClickListener {
            // Forwards the tap so the arrow behaves like the precipitation button itself.
            rootView.findViewById<FrameLayout>(R.id.precipitationButton).performClick()
        }
    }

    fun hideCategoryButtonGuideView(rootView: View?) {
        if (rootView != null) {
            // If the guide was never shown, this lookup inflates the stub first and then hides it.
            getViewOfCategoryClickGuideDownArrowContainer(rootView).visibility = View.GONE
        }
    }
}
