/*
 * Shows the third tutorial screen and styles its row of category buttons to match the current
 * weather colors and the collapsed or expanded row preference. Each category button is wired so
 * that a tap ends the tutorial. populate() runs the steps in a fixed order: get the step-3 view,
 * animate it in, color and size the row, then attach click listeners. Every size getter reads the
 * collapsed flag from the shared preference each time it is called, so all measurements follow the
 * stored state at that moment. Below API 19 the transition animations are replaced by setting
 * alpha, visibility and scale directly and by a delayed title swap.
 */
package com.calretix.app.weather.api.api_guide.tutorial

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.api.api_view.ViewStatusAPI
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.shared_preference.category_button_row.CategoryButtonRow_ExpandOrCollapse_SharedPreference

/**
 * mContext is cast to MainActivity when computing the button stroke width, so it must be a
 * MainActivity instance or that cast throws ClassCastException.
 */
class TutorialStep3Populator(private val mTutorialAPI:TutorialAPI, private val mMainFragment: A_MainFragment, private val mResponseData: ResponseData, private val mContext:Context, private val mTutorialContainer:View, private val mTransitionAPI: A_TransitionAPI){

    /**
     * Applied only to the initially selected button (index 1), making it 8% larger than the other
     * buttons, which stay at 1f.
     */
    private val clickedScale = 1.08f
    /**
     * Its isCollapsed() result selects between the collapse__ and expand__ dimension resources in
     * every getter, and it also picks the arrow icon.
     */
    private val mExpandOrCollapseSP = CategoryButtonRow_ExpandOrCollapse_SharedPreference()

    //* main
    fun populate(){
        // Getting the view must come first because every later step looks up children inside it.
        // Click listeners are attached last, after the row is styled.
        val tutorialStep3 = inflateTutorialStep3()
        appearTutorialStep3Animation(tutorialStep3)
        populateTutorialStep3(tutorialStep3)

        setTutorialStep3ClickListener(tutorialStep3)
    }

    /**
     * Makes the moon button visible only when the A/B test flag allows it; otherwise its
     * visibility stays as the layout defines it.
     */
    private fun showMoonButtonIfAbTestUser(tutorialStep3:View){
        if(AbTestManager.showSunAndMoonButton()){
            tutorialStep3.findViewById<FrameLayout>(R.id.moonButton).visibility = View.VISIBLE
        }
    }

    private fun inflateTutorialStep3():View{
        // A ViewStub is removed from the hierarchy once it is inflated, so the lookup returns null
        // on any later call. The method then falls back to the already-inflated layout found by
        // the id tutorialStep3.
        return if(mTutorialContainer.findViewById<ViewStub>(R.id.viewStub_tutorialStep3) != null) {
            mTutorialContainer
                .findViewById<ViewStub>(R.id.viewStub_tutorialStep3)
                .inflate()
        } else {
            mTutorialContainer.findViewById<ConstraintLayout>(R.id.tutorialStep3)
        }
    }

    private fun appearTutorialStep3Animation(tutorialStep3:View){
        // On API 19 and above the transition API animates the entrance; below it the view is
        // simply made opaque and visible at once.
        if(Build.VERSION.SDK_INT >= 19) {
            mTransitionAPI.startTransitionAnimation_tutorialStart(tutorialStep3)
        } else {
            tutorialStep3.alpha = 1f
            tutorialStep3.visibility = View.VISIBLE
        }
    }

    private fun populateTutorialStep3(tutorialStep3:View){

        // Colors and sizes are applied before the focus and title animations start, so the
        // animations run on the final layout.
        populateTutorialCategoryButtonRow(tutorialStep3)

        setCategoryButtonRowReDesign(tutorialStep3)

        if(Build.VERSION.SDK_INT >= 19) {
            mTransitionAPI.startTransitionAnimation_tutorialStep3FocusCategoryRow(tutorialStep3.findViewById(R.id.categoryButtonContainer))

            mTransitionAPI.startTransitionAnimation_tutorialTitleText(tutorialStep3.findViewById(R.id.tutorialVer3_title1), tutorialStep3.findViewById(R.id.tutorialVer3_title2), null)
        } else {
            tutorialStep3.findViewById<ConstraintLayout>(R.id.categoryButtonContainer).scaleX = 1.2f
            tutorialStep3.findViewById<ConstraintLayout>(R.id.categoryButtonContainer).scaleY = 1.2f

            // Handler() with no arguments binds to the calling thread's Looper, so this must run
            // on a thread that has one. After 3300 ms the first title is hidden and the second
            // shown, in place of the title animation.
            Handler().postDelayed({
                tutorialStep3.findViewById<TextView>(R.id.tutorialVer3_title1).visibility = View.INVISIBLE
                tutorialStep3.findViewById<TextView>(R.id.tutorialVer3_title2).visibility = View.VISIBLE
            }, 3300)
        }
    }

    private fun populateTutorialCategoryButtonRow(tutorialStep3:View) {
        val darkColor = mResponseData.weatherData.appColor.darkColor
        // darkColor must be "#" followed by six hex digits. Dropping the "#" and prefixing "#1C"
        // gives an ARGB color with alpha 0x1C (28 of 255): "#123456" becomes "#1C123456". Any
        // other form builds a string that Color.parseColor rejects with IllegalArgumentException.
        val darkColor86 = darkColor.substring(1)
        tutorialStep3.findViewById<HorizontalScrollView>(R.id.categoryButtonScrollView).setBackgroundColor(Color.parseColor("#1C$darkColor86"))

        // When the context is not valid for Glide, both the tint and the arrow icon are skipped,
        // and the button keeps whatever the layout gives it.
        if(GlideAPI.isValidContextForGlide(mContext)){
            val categoryExpandOrCollapseButton = tutorialStep3.findViewById<ImageView>(R.id.categoryExpandOrCollapseButton)
            // SRC_IN keeps the icon's shape and paints its opaque pixels in the neutral color.
            categoryExpandOrCollapseButton.setColorFilter(Color.parseColor(mResponseData.weatherData.appColor.neutralColor), PorterDuff.Mode.SRC_IN)
            // A collapsed row shows the expand arrows and an expanded row shows the collapse
            // arrows.
            if(mExpandOrCollapseSP.isCollapsed()){
                Glide.with(mContext).load(R.drawable.icon_category__expand_arrows).into(categoryExpandOrCollapseButton)
            } else {
                Glide.with(mContext).load(R.drawable.icon_category__collapse_arrows).into(categoryExpandOrCollapseButton)
            }
        }

        // Iteration starts at 1, so child 0 of the LinearLayout is never styled. Each later child
        // must be a FrameLayout whose first child is a TextView, or the casts throw. The same
        // indexing is used for the click listeners, so position i means the same button in both
        // places.
        for (i in 1 until tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).childCount) {
            val categoryLayout = tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).getChildAt(i) as FrameLayout
            val categoryButton = categoryLayout.getChildAt(0) as TextView
            //categoryTextView stroke Dp to Px
            val categoryButtonStrokeDp = (mContext as MainActivity).mLayoutSizeDesigner.categoryButtonStrokeWidth
            val displayMetrics = (mContext as MainActivity).resources.displayMetrics
            val density = displayMetrics.density
            // Dividing by density here and multiplying by density again in applyDimension(DIP)
            // cancels out, so the stored value is used as pixels. With a value of 3.0 and density
            // 2.0: 3.0 / 2.0 = 1.5, then applyDimension gives 3.0, and toInt yields 3.
            val categoryButtonStrokePx = categoryButtonStrokeDp / density
            val categoryButtonStrokePixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, categoryButtonStrokePx, (mContext as MainActivity).resources.displayMetrics).toInt()
            //stroke, corner, background color
            val background = categoryButton.background as StateListDrawable
            // The background must be a StateListDrawable. Its first two children follow the
            // selector's item order: index 0 is styled as the selected shape and index 1 as the
            // unselected one, and both must be GradientDrawables.
            val container = background.constantState as DrawableContainer.DrawableContainerState
            val children = container.children
            val selectedDrawable = children[0] as GradientDrawable
            val unSelectedDrawable = children[1] as GradientDrawable
            val neutralColorString = mResponseData.weatherData.appColor.neutralColor
            // Unselected buttons get a neutral-colored outline; selected buttons get a solid
            // neutral fill, which is why their text is set to white below.
            unSelectedDrawable.setStroke(categoryButtonStrokePixel, Color.parseColor(neutralColorString))
            selectedDrawable.setColor(Color.parseColor(neutralColorString))
            //selected or not, size, color
            if(i == 1){
                // Only the first styled button (i == 1) starts selected and enlarged; every other
                // button is reset to unselected, normal scale and neutral text.
                categoryButton.isSelected = true
                categoryButton.scaleX = clickedScale
                categoryButton.scaleY = clickedScale
                categoryButton.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                categoryButton.isSelected = false
                categoryButton.scaleX = 1f
                categoryButton.scaleY = 1f
                categoryButton.setTextColor(Color.parseColor(neutralColorString))
            }


        }
    }

    private fun setTutorialStep3ClickListener(tutorialStep3:View){
        for (i in 1 until tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).childCount) {
            // Each listener captures its own i, so a tap on a tutorial button selects the button
            // at the same position in the main category row.
            tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).getChildAt(i).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    /* 1. vibrate */
                    VibrateAPI.vibrate(mContext, 10)
                    /* 2. Analytics log */
                    val eventParams = Bundle()
                    // The event is logged with an empty Bundle, so only the event name is
                    // recorded.
                    WeatherAnalyticsAPI.setEvent(mContext, "tutorial__click_weather_element", eventParams)
                    /* 3. tutorialWeatherContainer visibility gone */

                    mTutorialContainer.visibility = View.GONE
                    /* 4. SharedPreference */
                    mTutorialAPI.changeSettingOfTutorialFinish()
                    /* 5. select mainActivity category button */
                    val mainFragmentPopulator = mMainFragment.mainFragmentPopulator
                    // When the main fragment has no populator yet, or its category row is not
                    // initialized, the tutorial still closes and is marked finished, but no main
                    // category is selected.
                    if(mainFragmentPopulator != null && mainFragmentPopulator.isInitializedCategoryButtonRow()) {
                        mainFragmentPopulator.mCategoryButtonRow.performClickedCategoryButtonAccordingToIndex(i)
                    }
                    /* 6. toast */
                    Handler().postDelayed({
                        // The 100 ms delay lets the toast appear just after the overlay is hidden
                        // and the main row is updated.
                        ToastAPI.showToast(mContext, mContext.getString(R.string.tutorial_finish_toast))
                    }, 100)
                }
            })
        }
    }

    private fun setCategoryButtonRowReDesign(tutorialStep3:View) {

        val categoryButtonContainer = tutorialStep3.findViewById<ConstraintLayout>(R.id.categoryButtonContainer)
        val categoryButtonMarginParams = categoryButtonContainer.layoutParams
        categoryButtonMarginParams.height = getCategoryButtonContainerBackgroundHeight()
        // Reassigning layoutParams requests a new layout; changing the height field alone would
        // not re-measure the container.
        categoryButtonContainer.layoutParams = categoryButtonMarginParams

        val categoryExpandOrCollapseButton = tutorialStep3.findViewById<ImageView>(R.id.categoryExpandOrCollapseButton)
        // The toggle button is shown only under this A/B flag, but its size and padding below are
        // set in every case.
        if(AbTestManager.showExpandCategoryButton()){
            ViewStatusAPI.viewStatusChange(categoryExpandOrCollapseButton, View.VISIBLE)
        }
        val categoryExpandOrCollapseButtonParams = categoryExpandOrCollapseButton.layoutParams
        // Width and height both use the container background height dimension, so the toggle is a
        // square exactly as tall as the row's background.
        categoryExpandOrCollapseButtonParams.height = getCategoryExpandOrCollapseButtonHeight()
        categoryExpandOrCollapseButtonParams.width = getCategoryExpandOrCollapseButtonHeight()
        categoryExpandOrCollapseButton.setPadding(getCategoryExpandOrCollapseButtonPadding(), getCategoryExpandOrCollapseButtonPadding(), getCategoryExpandOrCollapseButtonPadding(), getCategoryExpandOrCollapseButtonPadding())
        categoryExpandOrCollapseButton.layoutParams = categoryExpandOrCollapseButtonParams

        //edge length
        val categoryButtonScroll = tutorialStep3.findViewById<HorizontalScrollView>(R.id.categoryButtonScrollView)
        // The fading-edge length sets how far the scroll view's edges fade; it is taken from the
        // collapsed or expanded dimension.
        categoryButtonScroll.setFadingEdgeLength(getCategoryButtonHorizontalScrollViewEdgeLength())

        //side margin, padding
        val categoryButtonLinearLayout = tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout)
        categoryButtonLinearLayout.setPadding(getCategoryButtonLinearLayoutSidePadding(), 0, getCategoryButtonLinearLayoutSidePadding(), 0)

        for (i in 1 until tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).childCount) {
            val categoryLayout = tutorialStep3.findViewById<LinearLayout>(R.id.categoryButtonLinearLayout).getChildAt(i) as FrameLayout
            val categoryTextView = categoryLayout.getChildAt(0) as TextView
            //Margin, padding
            val categoryButtonMarginParams = (categoryTextView.layoutParams as ViewGroup.MarginLayoutParams)
            // These margins are changed in place without calling setLayoutParams, so they take
            // effect at the next layout pass, such as the one requested above.
            categoryButtonMarginParams.leftMargin = getCategoryButtonSideMargin()
            categoryButtonMarginParams.rightMargin = getCategoryButtonSideMargin()
            categoryTextView.setPadding(getCategoryButtonSidePadding(), getCategoryButtonTopBottomPadding(), getCategoryButtonSidePadding(), getCategoryButtonTopBottomPadding())
            //text size
            val textSize_Category = getCategoryButtonTextSize()
            // getDimension returns pixels. Dividing by density and setting the size in DIP
            // converts it back to the same pixel size: 28 px at density 2.0 gives 14, which
            // setTextSize(DIP) turns into 28 px again.
            var textSize_TextView_Category = textSize_Category / (categoryTextView.resources.displayMetrics.density)
            categoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize_TextView_Category)
        }
    }

    private fun getCategoryButtonContainerHeight():Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__weather_category_button_container_include_touch_height)
        } else {
            mContext .resources.getDimension(R.dimen.expand__weather_category_button_container_include_touch_height)
        }).toInt()
    }

    /**
     * Like the getters below, this picks the collapse__ or expand__ dimension from the preference.
     * getDimension returns a float in pixels, and toInt truncates toward zero, so 40.7 becomes 40.
     */
    private fun getCategoryButtonContainerBackgroundHeight():Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__weather_category_button_container_not_include_touch_height)
        } else {
            mContext .resources.getDimension(R.dimen.expand__weather_category_button_container_not_include_touch_height)
        }).toInt()
    }

    private fun getCategoryExpandOrCollapseButtonHeight(): Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            // Uses the same dimensions as the container background height; this keeps the toggle
            // button's side equal to the row height in both states.
            mContext .resources.getDimension(R.dimen.collapse__weather_category_button_container_not_include_touch_height)
        } else {
            mContext.resources.getDimension(R.dimen.expand__weather_category_button_container_not_include_touch_height)
        }).toInt()
    }

    /**
     * The padding is applied on all four sides, shrinking the drawn arrow inside the fixed square
     * button.
     */
    private fun getCategoryExpandOrCollapseButtonPadding():Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_expand_collapse_button_padding)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_expand_collapse_button_padding)
        }).toInt()
    }

    private fun getCategoryButtonHorizontalScrollViewEdgeLength():Int {
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_scroll_fading_edge_length)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_scroll_fading_edge_length)
        }).toInt()
    }

    /**
     * Applied only on the left and right of the LinearLayout; its top and bottom padding are set
     * to 0.
     */
    private fun getCategoryButtonLinearLayoutSidePadding():Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_layout_side_padding)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_layout_side_padding)
        }).toInt()
    }

    /**
     * Applied as both the left and right margin of every styled button, so the space between two
     * neighbors is twice this value.
     */
    private fun getCategoryButtonSideMargin() :Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_side_margin)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_side_margin)
        }).toInt()
    }

    private fun getCategoryButtonTopMargin() :Int{
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_top_margin)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_top_margin)
        }).toInt()
    }

    /**
     * The side padding goes on the left and right of each button's text; the separate top-bottom
     * padding comes from the next getter.
     */
    private fun getCategoryButtonSidePadding() : Int {
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_side_padding)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_side_padding)
        }).toInt()
    }

    private fun getCategoryButtonTopBottomPadding() : Int {
        return (if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_top_bottom_padding)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_top_bottom_padding)
        }).toInt()
    }

    /**
     * Unlike the other getters, this returns the unrounded float, because the caller divides it by
     * density and would lose precision from an early truncation.
     */
    private fun getCategoryButtonTextSize() : Float {
        return if(mExpandOrCollapseSP.isCollapsed()){
            mContext .resources.getDimension(R.dimen.collapse__category_button_text_size)
        } else {
            mContext .resources.getDimension(R.dimen.expand__category_button_text_size)
        }
    }
}
