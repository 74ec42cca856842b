/*
 * Fills and toggles a "yesterday" row inside a daily forecast row view: it inflates a
 * ViewStub-backed container on first use, writes yesterday's date and high and low temperatures
 * taken from the 30-day history in responseData, and shows or hides that container with a
 * transition on KitKat and later or a plain visibility change below it. populate must run first,
 * because it stores the container in mYesterdayWeatherView, which the populate and hide runnables
 * read and skip while it is null. The view updates are wrapped in Runnables handed to ThreadAPI
 * with the context. Whether a container has been inflated is judged everywhere by whether its
 * ViewStub id can still be found, since an inflated stub leaves the view hierarchy.
 */
package com.calretix.app.weather.a_ab_test_ver

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow

/**
 * dailyForecastRowView is the row that holds the yesterday stub or its inflated container; context
 * is only passed on to ThreadAPI.
 */
class B_YesterdayWeather_ElementPopulator(
    private val context: Context,
    private val dailyForecastRowView: View,
    private val responseData: ResponseData
) {

    /**
     * Assigned only by populate; until then both runnables find it null and change nothing.
     */
    private var mYesterdayWeatherView: View? = null

    fun populate() {
        // Inflation comes first: it gives the runnable a view to fill and removes the stub, so
        // startAppearYesterdayTransitionAnimation finds the real container instead of skipping.
        mYesterdayWeatherView = inflatedYesterdayLayout()
        populateYesterdayDataRunOnBackgroundThread()
        startAppearYesterdayTransitionAnimation()
    }

    fun hideYesterdayView() {
        // Acts only once the stub is gone; before the first populate there is no inflated
        // container to hide, and the ?.run skips the step if the container id is not found.
        if (dailyForecastRowView.findViewById<View>(R.id.viewStub_dailyForecastYesterdayContainer) == null) {
            dailyForecastRowView.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayContainer)?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val disappearAnimation = A_TransitionAPI()
                    disappearAnimation.startTransitionAnimation_disappearYesterdayWeather(this)
                } else {
                    // Below KitKat no transition is used; the container is simply removed from
                    // layout.
                    visibility = View.GONE
                }
            }
        }
    }

    fun inflatedYesterdayLayout(): View {
        // ViewStub.inflate detaches the stub from its parent and may be called only once, so the
        // stub's presence is the test; on every later call the container is looked up by its own
        // id instead.
        return if (dailyForecastRowView.findViewById<View>(R.id.viewStub_dailyForecastYesterdayContainer) != null) {
            dailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_dailyForecastYesterdayContainer).inflate()
        } else {
            dailyForecastRowView.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayContainer)
        }
    }

    fun populateYesterdayDataRunOnBackgroundThread() {
        // The history is read when the runnable runs, not when it is created, so it uses whatever
        // responseData holds at that moment.
        val populateNowDataOnBackThreadRunnable = Runnable {

            // get historical data
            val historicalDaily30Day = responseData.weatherData.data.historicalDaily30Day

            // With no history nothing in the yesterday row is changed, so it keeps what it showed
            // before.
            if (historicalDaily30Day != null) {
                // Get yesterday data from historicalDaily30Day
                val indexOfYesterday = getIndexOfYesterday()
                // validTimeLocal, temperatureHigh and temperatureLow are read at the same index,
                // so they are treated as parallel lists; an index past the end of any of them
                // throws.
                val yesterdayDailyForecastValidTimeLocal = historicalDaily30Day.validTimeLocal[indexOfYesterday]
                var yesterdayDailyForecastHighTemperature = historicalDaily30Day.temperatureHigh[indexOfYesterday]
                var yesterdayDailyForecastLowTemperature = historicalDaily30Day.temperatureLow[indexOfYesterday]

                mYesterdayWeatherView?.let { view ->

                    // Hide not related temperature layout
                    if (view.findViewById<View>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container) == null) {
                        // Runs only when the not-related container is already inflated; while it
                        // is still a stub nothing of it is on screen, so there is nothing to hide.
                        view.findViewById<ConstraintLayout>(R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container).run {
                            visibility = View.GONE
                        }
                    }

                    // The date below is forced with !!, so a null validTimeLocal entry at
                    // yesterday's index throws instead of leaving the date blank.
                    val context = view.context

                    // update dateTime
                    val yesterdayDatetime =
                        DateFormatAPI.getDailyTime_usedValidTimeLocal(
                            context,
                            yesterdayDailyForecastValidTimeLocal!!
                        )
                    // The formatter returns both parts from one time string: the weekday goes to
                    // the day text and the date to the date text.
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_day).text =
                        yesterdayDatetime.dayOfWeek
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_date).text =
                        yesterdayDatetime.dateOfWeek

                    // update high temperature
                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureHighLayout).visibility =
                        View.VISIBLE
                    // The sign is drawn by a separate mark view, so only the absolute value is
                    // written as text.
                    if (yesterdayDailyForecastHighTemperature != null) {
                        // set (-) mark for negative temperature
                        if (yesterdayDailyForecastHighTemperature!! < 0) {
                            // For example -4 becomes 4 with the minus mark shown, so the row reads
                            // as a minus sign followed by "4"; a value of 7 keeps its value and
                            // the mark is hidden.
                            yesterdayDailyForecastHighTemperature =
                                -yesterdayDailyForecastHighTemperature!!

                            // set (-) mark
                            view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnitText).visibility =
                                View.VISIBLE
                        } else {
                            view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnitText).visibility =
                                View.GONE
                        }

                        // set degree
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnit).visibility =
                            View.VISIBLE

                        // set temperature
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHigh).text =
                            yesterdayDailyForecastHighTemperature.toString()
                    } else {
                        // A missing high shows "-" with both the minus mark and the degree unit
                        // hidden, so no stray symbols surround the placeholder.
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHigh).text =
                            "-"
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnitText).visibility =
                            View.GONE
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnit).visibility =
                            View.GONE
                    }

                    // update low temperature
                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureLowLayout).visibility =
                        View.VISIBLE
                    // Same handling as the high temperature: absolute value as text, minus mark
                    // only for values below zero, "-" with no marks when the value is null.
                    if (yesterdayDailyForecastLowTemperature != null) {
                        // set (-) mark for negative temperature
                        if (yesterdayDailyForecastLowTemperature!! < 0) {
                            yesterdayDailyForecastLowTemperature =
                                -yesterdayDailyForecastLowTemperature!!

                            // set (-) mark
                            view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnitText).visibility =
                                View.VISIBLE
                        } else {
                            view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnitText).visibility =
                                View.GONE
                        }

                        // set degree
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnit).visibility =
                            View.VISIBLE

                        // set temperature
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLow).text =
                            yesterdayDailyForecastLowTemperature.toString()
                    } else {
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLow).text =
                            "-"
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnitText).visibility =
                            View.GONE
                        view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnit).visibility =
                            View.GONE
                    }
                }
            }
        }

        // The runnable is handed to ThreadAPI rather than run inline; all view changes above
        // happen whenever ThreadAPI runs it.
        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(
            context,
            populateNowDataOnBackThreadRunnable
        )
    }

    /**
     * Compares the date part, the text before the first "T", of the first forecast time and the
     * first history time. If both share it, the first history entry is the same day as the first
     * forecast, so 1 is returned; otherwise 0. A string without "T" is compared whole, and first()
     * throws on an empty list.
     */
    private fun getIndexOfYesterday(): Int {
        val dailyForecast = responseData.weatherData.data.dailyForecast
        val historicalDaily30Day = responseData.weatherData.data.historicalDaily30Day

        // is first dailyForecast and first historicalDaily30Day same day?
        return if (dailyForecast.time.first().split("T")[0] == historicalDaily30Day.validTimeLocal.first()
                .split("T")[0]
        ) 1 else 0
    }

    /**
     * Adjusts the yesterday row for the selected category button: temperature or feels-like shows
     * "-" placeholders in both temperature slots, moon shows the moon-none text and hides every
     * temperature and not-related view, and any other type shows "-" in the day and night
     * not-related values. Like populate, it does nothing until populate has set
     * mYesterdayWeatherView.
     */
    fun hideYesterdayDataRunOnBackgroundThread(buttonType: CategoryButtonRow.ButtonType) {
        val hideData = Runnable {

            mYesterdayWeatherView?.let { view ->

                // hide data
                if (buttonType == CategoryButtonRow.ButtonType.TEMPERATURE_FEELS_LIKE) {
                    // case : temperature or feel like button

                    // hide not related temperature layout
                    if (view.findViewById<View>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container) == null) {
                        // As in the populate runnable, the not-related container is hidden only if
                        // it has already been inflated.
                        view.findViewById<ConstraintLayout>(R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container).run {
                            visibility = View.GONE
                        }
                    }

                    // Hidden here because the moon branch may have shown it on an earlier call.
                    view.findViewById<TextView>(R.id.moonPhaseNoneText).visibility = View.GONE

                    // set low temperature value to "-"
                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureLowLayout).visibility =
                        View.VISIBLE

                    // Both temperature layouts stay visible but hold only "-", with the sign mark
                    // and degree unit hidden.
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLow).text =
                        "-"
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnitText).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnit).visibility =
                        View.GONE

                    // set high temperature value to "-"
                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureHighLayout).visibility =
                        View.VISIBLE

                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHigh).text =
                        "-"
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnitText).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnit).visibility =
                        View.GONE

                } else if (buttonType == CategoryButtonRow.ButtonType.MOON) {
                    // case : moon button

                    // show moon phase none text view
                    view.findViewById<TextView>(R.id.moonPhaseNoneText).visibility = View.VISIBLE

                    // hide not related temperature layout
                    if (view.findViewById<View>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container) == null) {
                        view.findViewById<ConstraintLayout>(R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container).run {
                            visibility = View.GONE
                        }
                    }
                    // Inflates the not-related container if it is still a stub, so it exists and
                    // can be hidden below even on the first call.
                    val itemViewNotRelatedWithTemperatureContainer =
                        getDailyForecastElementNotRelatedTemperatureContainer(view)

                    // hide low temperature view
                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureLowLayout).visibility =
                        View.GONE
                    // Texts are cleared as well as hidden, so old temperatures don't reappear if a
                    // later call makes the layouts visible without writing new values.
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLow).text =
                        ""
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnitText).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureLowUnit).visibility =
                        View.GONE

                    // hide high temperature view
                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureHighLayout).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHigh).text =
                        ""
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnitText).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.dailyForecastYesterdayElement_temperatureHighUnit).visibility =
                        View.GONE

                    // The container is hidden here whether it was just inflated or already
                    // present.
                    itemViewNotRelatedWithTemperatureContainer?.run {
                        visibility = View.GONE
                    }
                } else {
                    // case : ElementNotRelatedTemperature is showing
                    // get not related temperature layout
                    val itemViewNotRelatedWithTemperatureContainer =
                        getDailyForecastElementNotRelatedTemperatureContainer(view)

                    // Covers every button type other than temperature, feels-like and moon; the
                    // temperature layouts are hidden and the day and night not-related values take
                    // their place.
                    view.findViewById<TextView>(R.id.moonPhaseNoneText).visibility = View.GONE

                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureLowLayout).visibility =
                        View.GONE

                    view.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayElement_temperatureHighLayout).visibility =
                        View.GONE

                    itemViewNotRelatedWithTemperatureContainer?.run {

                        // The day and night values get only "-" placeholders; no data is written
                        // into them here.
                        findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).text =
                            "-"
                        findViewById<TextView>(R.id.dailyForecastElement_night_notRelatedTemperatureValue).text =
                            "-"
                        // Made visible last, after its placeholders are set.
                        visibility = View.VISIBLE

                    }
                }
            }
        }

        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context, hideData)
    }

    /**
     * Returns the not-related container, inflating its stub the first time; later calls find the
     * inflated container by id. Returns null if neither id is found.
     */
    private fun getDailyForecastElementNotRelatedTemperatureContainer(itemView: View): View? {
        return if (itemView.findViewById<View>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container) != null) {
            itemView.findViewById<ViewStub>(
                R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container
            ).inflate()
        } else {
            itemView.findViewById<ConstraintLayout>(
                R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container
            )
        }
    }

    private fun startAppearYesterdayTransitionAnimation() {
        // Stub still present means the yesterday container was never inflated, so there is nothing
        // to animate.
        val isViewStub =
            dailyForecastRowView.findViewById<View>(R.id.viewStub_dailyForecastYesterdayContainer).let {
                it != null
            }

        if (!isViewStub) {
            dailyForecastRowView.findViewById<ConstraintLayout>(R.id.dailyForecastYesterdayContainer)
                ?.let { dailyForecastYesterdayContainer ->
                    if (dailyForecastYesterdayContainer.visibility != View.VISIBLE) {
                        // Runs only when the container is not already VISIBLE, so calling populate
                        // again on a shown row does not replay the appear transition.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            val A_transitionAPI_disappear = A_TransitionAPI()
                            A_transitionAPI_disappear.startTransitionAnimation_appearYesterdayWeather(
                                dailyForecastYesterdayContainer
                            )
                        } else {
                            // Below KitKat the container is shown at once without a transition.
                            dailyForecastYesterdayContainer.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }
}
