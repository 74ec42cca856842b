/*
 * Sizes, spaces and tints a category button row to match a stored expanded or collapsed state, and
 * lets the user switch that state. populate() first tints the toggle button and picks its arrow
 * icon, then sets heights, paddings, margins, fading edges, text sizes and stroke widths on the
 * row and its buttons. Each value comes from a private getter that asks the
 * CategoryButtonRow_ExpandOrCollapse_SharedPreference class whether the row is collapsed, then
 * reads the matching collapse__ or expand__ dimension resource. The click listener only changes
 * the stored state and asks MainActivity to resize, so how the row looks follows whatever state is
 * stored when populate() runs.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.a_category

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_view.ViewStatusAPI
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.shared_preference.category_button_row.CategoryButtonRow_ExpandOrCollapse_SharedPreference

/**
 * categoryButtonRowView must contain every view id looked up below. categoryButtonColor goes to
 * Color.parseColor, so a string it cannot parse throws IllegalArgumentException from both the tint
 * and the stroke code.
 */
class ExpandOrCollapseCategoryAPI(private val mContext: Context,
                                  private val categoryButtonRowView: View,
                                  private val categoryButtonColor: String) {

    /**
     * Holds the expanded or collapsed state read by the getters. isCollapsed() takes no context,
     * while setExpandedOrCollapsed needs one.
     */
    private val mExpandOrCollapseSP = CategoryButtonRow_ExpandOrCollapse_SharedPreference()

/** Total Trigger -------------------------------------------------------------------------------*/

    fun populate() {
        // Both steps read the stored state at call time, so calling populate() again after a
        // toggle applies the new state.
        setImageOfExpandOrCollapseButton()
        setCategoryButtonRowReDesign()
    }

    /**
     * populate() does not attach this listener, so this must be called separately for taps to have
     * any effect.
     */
    fun setExpandOrCollapseButtonClickListener() {
        categoryButtonRowView.findViewById<ImageView>(R.id.categoryExpandOrCollapseButton).apply {
            // mContext is cast to MainActivity inside this listener, so the class only works when
            // built with that activity as its context; any other Context throws ClassCastException
            // on tap.
            setOnClickListener {
                // Disabling the tapped view stops a second tap from changing the state again
                // before the resize has run. The posted runnable turns it back on after 200 ms.
                it.isEnabled = false
                mExpandOrCollapseSP.setExpandedOrCollapsed(mContext)
                (mContext as MainActivity).resizeOfCategoryButtonAndCurrentMain()
                // re-enable the button after a short delay
                Handler().postDelayed({ it.isEnabled = true }, 200)
            }
        }
    }


/** Image of Expand or Collapse Button ----------------------------------------------------------*/

    private fun setImageOfExpandOrCollapseButton() {
        // If this check fails, the method returns without applying either the tint or the icon.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            // The tint uses SRC_IN, so only the icon's alpha shape is kept and every visible pixel
            // takes categoryButtonColor.
            val expandOrCollapseButton = categoryButtonRowView
                .findViewById<ImageView>(R.id.categoryExpandOrCollapseButton)

            // image color
            expandOrCollapseButton
                .setColorFilter(Color.parseColor(categoryButtonColor), PorterDuff.Mode.SRC_IN)

            // image icon
            if (mExpandOrCollapseSP.isCollapsed()) {
                // A collapsed row shows the expand arrows and an expanded row shows the collapse
                // arrows, so the icon shows what a tap will do.
                Glide.with(mContext)
                    .load(R.drawable.icon_category__expand_arrows)
                    .into(expandOrCollapseButton)
            }
            else {
                Glide.with(mContext)
                    .load(R.drawable.icon_category__collapse_arrows)
                    .into(expandOrCollapseButton)
            }
        }
    }

/** Layout Design or Re-Design ------------------------------------------------------------------*/

    private fun setCategoryButtonRowReDesign() {
        // category button row
        categoryButtonRowView.apply {
            // Assigning layoutParams back, rather than only changing the height field, is what
            // makes the view lay itself out again.
            val params = layoutParams
            params.height = getCategoryButtonContainerHeight()
            layoutParams = params
        }

        // category button container background
        categoryButtonRowView.findViewById<FrameLayout>(R.id.categoryButtonContainerBackground).apply {
            val params = layoutParams
            params.height = getCategoryButtonContainerBackgroundHeight()
            layoutParams = params
        }

        // expand collapse button
        categoryButtonRowView.findViewById<ImageView>(R.id.categoryExpandOrCollapseButton).apply {
            // The button is made visible on every redesign, whatever its earlier visibility was.
            ViewStatusAPI.viewStatusChange(this, View.VISIBLE)
            val params = layoutParams
            params.height = getCategoryExpandOrCollapseButtonHeight()
            // Width reuses the height getter, so the button is square and matches the background
            // height, since both read the same not_include_touch dimension.
            params.width = getCategoryExpandOrCollapseButtonHeight() // square X,X
            setPadding(getCategoryExpandOrCollapseButtonPadding(),getCategoryExpandOrCollapseButtonPadding(),
                getCategoryExpandOrCollapseButtonPadding(), getCategoryExpandOrCollapseButtonPadding())
            layoutParams = params
        }

        // category scroll view
        categoryButtonRowView.findViewById<HorizontalScrollView>(R.id.categoryButtonHorizontalScrollView).apply {
            // The fade length at the scroll edges also depends on the state.
            setFadingEdgeLength(getCategoryButtonHorizontalScrollViewEdgeLength())
        }

        // category layout
        categoryButtonRowView.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).apply {
            // Only left and right padding are set; top and bottom are forced to 0.
            setPadding(getCategoryButtonLinearLayoutSidePadding(), 0,
                getCategoryButtonLinearLayoutSidePadding(), 0)
        }

        // category buttons (skip first button)
        for (index in 1 until categoryButtonRowView.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).childCount) {

            // category text
            val text_category_button = (categoryButtonRowView.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout)
                .getChildAt(index) as FrameLayout)
                .getChildAt(0) as TextView
                // The loop starts at index 1, so the first child keeps its design. Every later
                // child must be a FrameLayout whose first child is a TextView, and that TextView's
                // background must be a StateListDrawable whose second state child is a
                // GradientDrawable. Otherwise a ClassCastException is thrown. The stroke width and
                // color are set on that second child.
                text_category_button.apply {

                // layout params, padding, margin
                (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Top, left and right margins are set; the bottom margin is left as it is.
                    topMargin = getCategoryButtonTopMargin()
                    leftMargin = getCategoryButtonSideMargin()
                    rightMargin = getCategoryButtonSideMargin()
                }
                // Vertical padding and horizontal padding come from separate getters and can
                // differ.
                setPadding(getCategoryButtonSidePadding(), getCategoryButtonTopBottomPadding(),
                    getCategoryButtonSidePadding(), getCategoryButtonTopBottomPadding())

                // text size
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, getCategoryButtonTextSize() / resources.displayMetrics.density)

                // stroke
                (background as StateListDrawable)
                    .constantState
                    .let { it as DrawableContainer.DrawableContainerState }
                    .children[1]
                    .let { it as GradientDrawable }
                    .setStroke(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, getCategoryButtonStrokeWidth() / mContext.resources.displayMetrics.density,
                        mContext.resources.displayMetrics).toInt()
                        , Color.parseColor(categoryButtonColor))
            }
        }
    }

/** Get Value from XML Dimension ----------------------------------------------------------------*/

    private fun getCategoryButtonContainerHeight() : Int {
        // This height includes the touch area, so the row is taller than its visible background.
        // getDimension returns pixels as a float, and toInt truncates, for example 40.8 becomes
        // 40.
        return if (mExpandOrCollapseSP.isCollapsed()) { // need include touch capability!!
            mContext.resources.getDimension(R.dimen.collapse__weather_category_button_container_include_touch_height).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__weather_category_button_container_include_touch_height).toInt()
        }
    }

    /**
     * This is the visible background height, without the touch area.
     */
    private fun getCategoryButtonContainerBackgroundHeight() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__weather_category_button_container_not_include_touch_height).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__weather_category_button_container_not_include_touch_height).toInt()
        }
    }

    /**
     * This reads the same resources as the background height, so the toggle button fills the
     * background's height exactly.
     */
    private fun getCategoryExpandOrCollapseButtonHeight() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__weather_category_button_container_not_include_touch_height).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__weather_category_button_container_not_include_touch_height).toInt()
        }
    }

    /**
     * The same padding goes on all four sides, which shrinks the icon inside the square button.
     */
    private fun getCategoryExpandOrCollapseButtonPadding() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_expand_collapse_button_padding).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_expand_collapse_button_padding).toInt()
        }
    }

    /**
     * The result is passed to setFadingEdgeLength as a length in pixels.
     */
    private fun getCategoryButtonHorizontalScrollViewEdgeLength() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_scroll_fading_edge_length).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_scroll_fading_edge_length).toInt()
        }
    }

    /**
     * This is the padding on both ends of the button strip inside the scroll view.
     */
    private fun getCategoryButtonLinearLayoutSidePadding() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_layout_side_padding).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_layout_side_padding).toInt()
        }
    }

    /**
     * This creates a new preference instance instead of using mExpandOrCollapseSP. The caller
     * divides by density and then converts back from dip, which gives back the pixel value
     * truncated to Int. For example, 4.5 px at density 2 becomes 2.25 dip, then 4.5 px, then 4.
     */
    private fun getCategoryButtonStrokeWidth() : Float {
        return if (CategoryButtonRow_ExpandOrCollapse_SharedPreference().isCollapsed()){
            mContext.resources.getDimension(R.dimen.collapse__category_button_stroke)
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_stroke)
        }
    }

    /**
     * The same value is used for the left and right margin of each button.
     */
    private fun getCategoryButtonSideMargin() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_side_margin).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_side_margin).toInt()
        }
    }

    /**
     * This is the gap above each button.
     */
    private fun getCategoryButtonTopMargin() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_top_margin).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_top_margin).toInt()
        }
    }

    /**
     * This is the inner left and right padding of each button's text.
     */
    private fun getCategoryButtonSidePadding() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_side_padding).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_side_padding).toInt()
        }
    }

    /**
     * This is the inner top and bottom padding of each button's text.
     */
    private fun getCategoryButtonTopBottomPadding() : Int {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_top_bottom_padding).toInt()
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_top_bottom_padding).toInt()
        }
    }

    /**
     * The pixel value is divided by density and then set as dip, so the text ends up at the
     * resource's pixel size. For example, 42 px at density 3 becomes 14 dip, which renders as 42
     * px.
     */
    private fun getCategoryButtonTextSize() : Float {
        return if (mExpandOrCollapseSP.isCollapsed()) {
            mContext.resources.getDimension(R.dimen.collapse__category_button_text_size)
        } else {
            mContext.resources.getDimension(R.dimen.expand__category_button_text_size)
        }
    }
}
