/*
 * Drives a first-use guide card that walks the user to a rainy part of the daily forecast, varied
 * by an A/B test value read from shared preferences. showToMakeExperienceExampleIfNewUser fills
 * the card and records the variant, target day index and event label in fields that the OK
 * button's click path reads later, so it must run before any click. A click logs an analytics
 * event, then animates the ScrollView to the chosen daily row. When the scroll ends, the row is
 * expanded by a simulated click if it is not already open. After a delay that depends on whether
 * it was open, each visible hourly entry whose hour falls in the variant's range gets a highlight
 * animation.
 */
package com.calretix.app.weather.api.api_guide

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.C_C_DailyForecast_ExpandedPopulator
import com.calretix.app.weather.shared_preference.ab_test_type.AbTest_FirstExperience_SharedPreference
import java.util.Calendar
import kotlin.ranges.IntRange

/**
 * Holds the fragment populator, the response data supplying colours and forecast times, the guide
 * card view and the ScrollView that hosts the daily forecast section.
 */
class RainGuideAPI(
    val mainFragmentPopulator: B_MainFragmentPopulator,
    val context: Context,
    val responseData: ResponseData,
    val experienceOfExampleView: View,
    val scrollView: ScrollView
) {

    /**
     * Wait before highlighting; startExpandedElementIfNotExpanded overwrites it with 1000 or 200
     * before the click path reads it.
     */
    private var mAnimationDelay: Long = 300
    /**
     * Variant read from shared preferences by setExampleTitleAccordingToAbTestType; any value
     * other than the four handled ones gives an empty title and the 0..0 hour range.
     */
    private var abTestType_experienceOfExample = "control"
    /**
     * Offset of the target day within both the daily row container and the expanded row list; 1 is
     * the second element.
     */
    private var mIndexOfDailyElement: Int = 1
    /**
     * Sent as the analytics guide_type; stays empty for unrecognised variants.
     */
    private var propertyName: String = ""


    /**
     * Order matters only in that the title step must run before a click, since it sets the fields
     * the click path uses.
     */
    fun showToMakeExperienceExampleIfNewUser() {
        setUmbrellaImage()
        setBackgroundColor()
        setExampleTitleAccordingToAbTestType()
        setOkButtonClickListenerAccordingToAbTestType()
    }

    private fun setUmbrellaImage() {
        // The image load is skipped when GlideAPI rejects the context, leaving the ImageView
        // unchanged.
        if (GlideAPI.isValidContextForGlide(context)) {
            Glide.with(context)
                .load(R.drawable.sample_umbrella)
                .into(experienceOfExampleView.findViewById<ImageView>(R.id.experienceOfExampleImageView))
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if neutralColor is not a parseable colour
     * string.
     */
    private fun setBackgroundColor() {
        experienceOfExampleView
            .findViewById<CardView>(R.id.experienceOfExampleLayoutContainer)
            .setCardBackgroundColor(Color.parseColor(responseData.weatherData.appColor.neutralColor))
    }

    private fun setExampleTitleAccordingToAbTestType() {
        abTestType_experienceOfExample =
            AbTest_FirstExperience_SharedPreference().getAbTestValue()

        // Each recognised variant sets the day index and analytics label together with the title.
        // Tomorrow variants use index 1; Saturday variants compute it from the forecast's first
        // day.
        val title: String = when (abTestType_experienceOfExample) {
            "v_tomorrow_morning" -> {
                mIndexOfDailyElement = 1
                propertyName = "tomorrow_morning"
                context.getString(R.string.explanation_to_give_experience_rain_tomorrow_morning)
            }
            "v_tomorrow_evening" -> {
                mIndexOfDailyElement = 1
                propertyName = "tomorrow_evening"
                context.getString(R.string.explanation_to_give_experience_rain_tomorrow_evening)
            }
            "v_saturday_morning" -> {
                mIndexOfDailyElement = getThisOrNextSaturdayElementIndex()
                propertyName = "saturday_morning"
                context.getString(R.string.explanation_to_give_experience_rain_this_saturday_morning)
            }
            "v_saturday_evening" -> {
                mIndexOfDailyElement = getThisOrNextSaturdayElementIndex()
                propertyName = "saturday_evening"
                context.getString(R.string.explanation_to_give_experience_rain_this_saturday_evening)
            }
            else -> ""
        }

        experienceOfExampleView
            .findViewById<TextView>(R.id.experienceOfExampleTitle)
            .text = title
    }

    /**
     * The click listener reads the fields as they stand when it fires, not when it is attached.
     */
    private fun setOkButtonClickListenerAccordingToAbTestType() {
        experienceOfExampleView
            .findViewById<TextView>(R.id.experienceOfExampleButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // fire event
                    fireAnalyticsEvent()
                    // scroll to, expand and highlight the daily element
                    expandedDailyForecastAndHighlight()
                }
            })
    }

    private fun fireAnalyticsEvent() {
        // Logging runs on the lowest-priority background thread, so it does not hold up the scroll
        // animation started right after it.
        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(context, object : Runnable {
            override fun run() {
                val bundle = Bundle()
                bundle.putString("guide_type", propertyName)
                WeatherAnalyticsAPI.setEvent(context, "guide__will_it_rain_button_clicked", bundle)
            }
        })
    }

    /**
     * Returns how many days after the first daily forecast entry the next Saturday falls. Calendar
     * numbers days Sunday = 1 to Saturday = 7, so Wednesday (4) gives 7 - 4 = 3, and Sunday gives
     * 6. When the first day is itself Saturday, the result is 7, the following Saturday.
     */
    private fun getThisOrNextSaturdayElementIndex(): Int {
        // first() throws NoSuchElementException if the daily time list is empty.
        val validTimeLocal = responseData.weatherData.data.dailyForecast.time
        val formattedCalendar =
            DateFormatAPI.convertToCurrentDayCalendar(validTimeLocal.first())

        return when (formattedCalendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                Calendar.SATURDAY - 1
            }
            Calendar.SATURDAY -> 7
            else -> Calendar.SATURDAY - formattedCalendar[Calendar.DAY_OF_WEEK]
        }
    }

    /**
     * Nothing happens if the daily forecast populator, its row container or its expanded row list
     * is not yet available.
     */
    private fun expandedDailyForecastAndHighlight() {
        // check dailyForecastPopulator is initialized
        if (mainFragmentPopulator.isInitializedDailyForecastPopulator()) {

            // get dailyElementContainer and expandedDailyForecastRowList
            val dailyForecastPopulator = mainFragmentPopulator.mDailyForecastPopulator
            val dailyElementContainer = dailyForecastPopulator.getDailyElementContainer()
            val elementPopulator = dailyForecastPopulator.getDailyForecastElementPopulator()
            val expandedDailyForecastRowList = elementPopulator?.getExpandedDailyForecastRowList()

            // check validation
            if (dailyElementContainer != null && expandedDailyForecastRowList != null) {
                scrollToDailyElement(dailyElementContainer, expandedDailyForecastRowList)
            }
        }
    }

    private fun scrollToDailyElement(
        dailyElementContainer: LinearLayout,
        expandedDailyForecastRowList: ArrayList<C_C_DailyForecast_ExpandedPopulator>
    ) {
        // Animates scrollY from its current value to the computed target over 500 ms with ease-in
        // and ease-out.
        val animation = ObjectAnimator.ofInt(scrollView, "scrollY", getPositionYForScrollAnimation(dailyElementContainer))
        animation.duration = 500
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.start()

        // expand and highlight the element once scrolling ends
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator?) {
                // Posts to the current thread's looper 150 ms after the scroll settles before
                // expanding.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        expandedAndHighlight(dailyElementContainer, expandedDailyForecastRowList)
                    }
                }, 150)
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
    }

    /**
     * The target puts the day's row 18% of the viewport height below the top of the ScrollView.
     * For example, with section top 1200, header dimension 150, row top 300 and viewport height
     * 1000, the result is 1200 + 150 + 300 - 180 = 1470.
     */
    private fun getPositionYForScrollAnimation(dailyElementContainer: LinearLayout): Int {
        // Assumes the fourth child of mainPopulateContainer is the daily forecast CardView; any
        // other type there makes the cast throw ClassCastException.
        val populatorLayout = scrollView
            .findViewById<LinearLayout>(R.id.mainPopulateContainer)
            .getChildAt(3) as CardView

        // Row tops are relative to the container, so the section top and its header height are
        // added to reach ScrollView coordinates.
        val dailyElement = dailyElementContainer.getChildAt(mIndexOfDailyElement)

        return (populatorLayout.top
                + context.resources.getDimension(R.dimen.wholeCategoryTextView_withoutHourly_layoutHeight).toInt()
                + dailyElement.top
                - scrollView.height * 0.18f).toInt()
    }

    /**
     * Expanding must come first, because it sets mAnimationDelay, which then decides how long the
     * highlight waits.
     */
    internal fun expandedAndHighlight(
        dailyElementContainer: LinearLayout,
        expandedDailyForecastRowList: ArrayList<C_C_DailyForecast_ExpandedPopulator>
    ) {
        // get expanded element using the index
        val expandedPopulator = expandedDailyForecastRowList[mIndexOfDailyElement]

        startExpandedElementIfNotExpanded(dailyElementContainer, expandedPopulator)

        // The delay gives the expand animation time to finish, so the hourly entries exist and are
        // laid out before they are searched.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context, object : Runnable{
                    override fun run() {
                        startHighlightAnimationIncludeRange(expandedPopulator)
                    }

                })
            }
        }, mAnimationDelay)
    }

    private fun startExpandedElementIfNotExpanded(
        dailyElementContainer: LinearLayout,
        expandedPopulator: C_C_DailyForecast_ExpandedPopulator
    ) {
        // Marks the populator as opened from this guide before the simulated click, so its click
        // handling can see that flag.
        expandedPopulator.mComeFromGraphButton = true

        // start expanded animation
        if (!expandedPopulator.mStateIsExpanded) {
            mAnimationDelay = 1000

            // simulate a click on the element
            val dailyElement = dailyElementContainer.getChildAt(mIndexOfDailyElement)
            // Toggling the pressed state shows the row's pressed feedback, and performClick then
            // runs the row's own click listener to expand it.
            dailyElement.isPressed = true
            dailyElement.isPressed = false
            dailyElement.performClick()
        } else {
            mAnimationDelay = 200
        }
    }

    internal fun startHighlightAnimationIncludeRange(expandedPopulator: C_C_DailyForecast_ExpandedPopulator) {
        val targetHighlightListView = arrayListOf<View>()

        // get hour_of_day view of ranged time
        addViewOfContainTargetTimeRange(expandedPopulator, targetHighlightListView)

        // start highlight animation or transition animation
        startHighlightAnimation(targetHighlightListView)
    }

    /**
     * Only visible hourly entries whose time view carries a String tag are checked. The tag is
     * converted to an hour of day and tested against the variant's inclusive range.
     */
    private fun addViewOfContainTargetTimeRange(
        expandedPopulator: C_C_DailyForecast_ExpandedPopulator,
        targetHighlightListView: ArrayList<View>
    ) {
        // check 'expandedDailyForecast_ElementList' exist
        val expandedDailyForecast_ElementList =
            expandedPopulator.getExpandDailyElementList()

        if (expandedDailyForecast_ElementList != null) {
            for (index in 0 until expandedDailyForecast_ElementList.childCount) {
                // get daily hour_of_day element
                val dailyForecastElement = expandedDailyForecast_ElementList.getChildAt(index)

                // check visibility
                if (dailyForecastElement.visibility == View.VISIBLE) {
                    // get time text view
                    val timeTextView =
                        dailyForecastElement.findViewById<TextView>(R.id.dailyForecastExpand_time)
                    val hourOfDaySource = timeTextView.tag as? String // <- hour_of_day

                    // check validate 'hourOfDaySource'
                    if (hourOfDaySource != null) {
                        // get target hour_of_day (ex. 23)
                        val hourOfDayTarget = HourlyFormatAPI.getHourlyTimeOfHour_usedValidTimeLocal(
                            context,
                            hourOfDaySource
                        )

                        // check if currently time is inside current range
                        if (hourOfDayTarget in getRangeAccordingToAbTestType()) {
                            // On the first match the ViewStub is inflated. Inflating removes the
                            // stub from the hierarchy, so later passes find no stub and look the
                            // view up by its highlight id instead.
                            val highlightView: View? =
                                if (dailyForecastElement.findViewById<View>(R.id.viewStub_experienceOfExampleHighlightView) !=null) {
                                    dailyForecastElement
                                        .findViewById<ViewStub?>(R.id.viewStub_experienceOfExampleHighlightView)
                                        ?.inflate()
                                } else {
                                    dailyForecastElement
                                        .findViewById(R.id.experienceOfExampleHighlightView)
                                }

                            // add the highlight view if found
                            highlightView?.let {
                                targetHighlightListView.add(highlightView)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ranges are inclusive: 5..10 covers six hours and 17..22 likewise. The fallback 0..0 matches
     * only hour 0.
     */
    private fun getRangeAccordingToAbTestType(): IntRange {
        return when (abTestType_experienceOfExample) {
            "v_tomorrow_morning" -> 5..10
            "v_tomorrow_evening" -> 17..22
            "v_saturday_morning" -> 5..10
            "v_saturday_evening" -> 17..22
            else -> 0..0
        }
    }

    /**
     * The API level is checked per view: Android 4.4 (KITKAT) and above use the transition
     * animation, and older versions use the plain highlight animation.
     */
    private fun startHighlightAnimation(targetHighlightListView: ArrayList<View>) {
        for (itemView in targetHighlightListView) {
            // start transition animation
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                A_TransitionAPI().startTransitionAnimation_experienceOfExample(
                    itemView
                )
            }
            // start highlight animation
            else {
                AnimationAPI.startAnimation_DailyExpandElementHighlight(itemView)
            }
        }
    }
}
