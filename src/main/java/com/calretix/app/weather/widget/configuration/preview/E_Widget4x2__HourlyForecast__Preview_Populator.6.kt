package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HoulryForecastBinding
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.util.DLog
import java.util.ArrayList
import kotlin.math.abs

/**
 * Fills the 4x2 hourly forecast preview from mHourlyForecast. binding, mHourlyForecast and mView
 * are lateinit and are never assigned in the methods here, so they must be set before any populate
 * method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
class E_Widget4x2__HourlyForecast__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {

    private lateinit var binding: WWidgetLayoutPreview4x2HoulryForecastBinding
    private lateinit var mHourlyForecast: B_HourlyForecast
    private lateinit var mView: View

    // region ================================================================ Widget Element : Hourly Forecast

    // region ============================================================ Hourly Forecast Text Color

    private fun setHourlyForecastTextColor(
        widgetTextColor: Int,
        textColorAlphaInt: Int,
        textColorInt: Int,
        dividerColorAlphaInt: Int
    ) {
        with(mView) {
            // Each slot's layout is fixed: child 0 is the time TextView and child 4 is a
            // RelativeLayout of temperature TextViews. Reordering the layout breaks these casts.
            val hourlyForecastElementCount = binding.widgetHourlyForecastContainer.childCount

            // Hourly Forecast Text
            (0 until hourlyForecastElementCount).forEach { hourlyForecastIndex ->

                val hourlyForecastElement =
                    binding.widgetHourlyForecastContainer.getChildAt(hourlyForecastIndex) as LinearLayout
                // Time
                (hourlyForecastElement.getChildAt(0) as TextView).setTextColor(
                    textColorAlphaInt
                )

                // Temperature
                val temperatureElement = hourlyForecastElement.getChildAt(4) as RelativeLayout
                (0 until temperatureElement.childCount).forEach { temperatureTextIndex ->
                    (temperatureElement.getChildAt(temperatureTextIndex) as TextView).setTextColor(
                        textColorInt
                    )
                }
            }

            // Hourly Forecast Today & Tomorrow Text
            val hourlyForecastTodayAndTomorrowTextElementCount =
                binding.todayAndTomorrowTextContainer.childCount

            (0 until hourlyForecastTodayAndTomorrowTextElementCount).forEach { hourlyForecastTodayAndTomorrowTextIndex ->

                val hourlyForecastTodayAndTomorrowTextElement =
                    binding.todayAndTomorrowTextContainer.getChildAt(
                        hourlyForecastTodayAndTomorrowTextIndex
                    ) as LinearLayout
                (0 until hourlyForecastTodayAndTomorrowTextElement.childCount).forEach { hourlyForecastDividerIndex ->
                    if (
                        hourlyForecastTodayAndTomorrowTextElement.getChildAt(hourlyForecastDividerIndex) is ImageView
                    ) {
                        // Only ImageView children of each label row are dividers. Text children
                        // are skipped, and the divider gets the alpha divider color as its
                        // background.
                        val divider =
                            hourlyForecastTodayAndTomorrowTextElement.getChildAt(
                                hourlyForecastDividerIndex
                            ) as ImageView
                        divider.setBackgroundColor(dividerColorAlphaInt)
                    }
                }

            }
        }

    }

    // endregion

    // region =============================================== Hourly Forecast Time | Precipitation Probability | Temperature

    private fun setHourlyForecastElement() {
        DLog.d("populateHourlyForecastElement: start")

        // The slot count comes from the layout, not the data. Extra data is ignored, and missing
        // data sends slots into the exception fallbacks.
        val hourlyForecastElementCount = binding.widgetHourlyForecastContainer.childCount
        (0 until hourlyForecastElementCount).forEach { hourlyForecastIndex ->

            val hourlyForecastElement =
                binding.widgetHourlyForecastContainer.getChildAt(hourlyForecastIndex) as LinearLayout

            // Time
            val hourlyForecastTime: ArrayList<String> = mHourlyForecast.time
            // Each slot shows every third hour: slot i reads data index i * 3, so slot 2 reads
            // index 6. If that read throws, for example because the list is too short, the
            // fallback reads index i instead, so that slot shows consecutive hours.
            populateHourlyForecastTime(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTime)

            // Precipitation Probability
            val hourlyForecastPrecipitationProbabilityVisible: ArrayList<Boolean> = mHourlyForecast.precipitationProbabilityVisible
            val hourlyForecastPrecipitationProbability: ArrayList<Int> = mHourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(
                hourlyForecastIndex,
                hourlyForecastElement,
                hourlyForecastPrecipitationProbabilityVisible, hourlyForecastPrecipitationProbability
            )

            // Temperature
            val hourlyForecastTemperature: ArrayList<Int> = mHourlyForecast.temperature
            populateHourlyForecastTemperature(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTemperature)

        }

        // Hourly Forecast Today & Tomorrow Text
        populateHourlyForecast__todayAndTomorrowText(mHourlyForecast.time)

    }

    private fun populateHourlyForecastTime(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTime: ArrayList<String>
    ) {
        DLog.d("populateHourlyForecastTime: start")
        try {
            val time = hourlyForecastElement.getChildAt(0) as TextView
            time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                mContext, hourlyForecastTime[hourlyForecastIndex * 3]
            )
        } catch (e: Exception) {
            // The fallback runs first, and the exception is recorded even if the fallback fills
            // the slot.
            populateOneHourTimeIfException(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTime)
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    private fun populateHourlyForecastPrecipitationProbability(
        hourlyForecastIndex: Int,
        hourlyForecastElement: LinearLayout,
        hourlyForecastPrecipitationProbabilityVisible: ArrayList<Boolean>,
        hourlyForecastPrecipitationProbability: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastPrecipitationProbability: start")
        try {
            // Child 1 of a slot is the precipitation probability TextView. Its text is set even
            // when it will be hidden.
            var precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.text = "${hourlyForecastPrecipitationProbability[hourlyForecastIndex * 3]}%"

            precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.visibility =
                getVisibility__precipitationProbability(hourlyForecastPrecipitationProbabilityVisible[hourlyForecastIndex * 3])

        } catch (e: Exception) {
            populateOneHourPrecipitationProbabilityIfException(
                hourlyForecastIndex, hourlyForecastElement,
                hourlyForecastPrecipitationProbabilityVisible, hourlyForecastPrecipitationProbability
            )
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    /**
     * Both null and false hide the text. INVISIBLE still keeps its width, so slots stay aligned.
     */
    private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
        return if (isPrecipitationProbabilityVisible == true) View.VISIBLE else View.INVISIBLE
    }

    private fun populateHourlyForecastTemperature(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTemperature: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastTemperature: start")
        try {
            val temperatureElement = hourlyForecastElement.getChildAt(4) as RelativeLayout

            // Minus sign
            val temperature = hourlyForecastTemperature[hourlyForecastIndex * 3]
            (temperatureElement.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperature)
            // Absolute value
            (temperatureElement.getChildAt(1) as TextView).text = abs(temperature).toString()

        } catch (e: Exception) {
            populateOneHourTemperatureIfException(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTemperature)
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    // region ===================================================== Hourly Forecast Today & Tomorrow

    private fun populateHourlyForecast__todayAndTomorrowText(hourlyForecastTime: ArrayList<String>?) {
        // A null list leaves every today/tomorrow label unchanged.
        if (hourlyForecastTime != null) {
            // The first entry is the reference day, so hourlyForecastTime[0] is always compared
            // against itself. Later entries count as tomorrow relative to this first time, not to
            // the device clock.
            val currentDayFromSystem = hourlyForecastTime[0]
            val toDayText = DateFormatAPI.convertToCurrentDayString(
                mContext,
                hourlyForecastTime[0],
                currentDayFromSystem,
                true
            )

            (binding.todayAndTomorrowTextContainer.getChildAt(0) as LinearLayout).visibility = View.INVISIBLE
            // The tomorrow labels are only considered when the first entry resolves to today. The
            // first label is hidden above either way, because slot 0 never marks a day change.
            if (toDayText == mContext.getString(R.string.today_text)) {
                val todayAndTomorrowTextCount = binding.todayAndTomorrowTextContainer.childCount
                (1 until todayAndTomorrowTextCount).forEach { hourlyForecastIndex ->
                    try {
                        val time = DateFormatAPI.convertToCurrentDayString(
                            mContext,
                            hourlyForecastTime[hourlyForecastIndex * 3],
                            currentDayFromSystem,
                            true
                        )
                        // Only the first slot whose time turns into tomorrow gets its label shown.
                        // The return stops the loop, so this method makes at most one label
                        // visible.
                        if (time == mContext.getString(R.string.tomorrow_text)) {
                            (binding.todayAndTomorrowTextContainer.getChildAt(hourlyForecastIndex) as LinearLayout).visibility =
                                View.VISIBLE
                            return
                        }
                    } catch (e: Exception) {
                        // This is the same fallback as the slots use. When index i * 3 fails,
                        // index i is tried, so the label lines up with slots that fell back to
                        // consecutive hours.
                        try {
                            val time = DateFormatAPI.convertToCurrentDayString(
                                mContext,
                                hourlyForecastTime[hourlyForecastIndex],
                                currentDayFromSystem,
                                true
                            )
                            if (time == mContext.getString(R.string.tomorrow_text)) {
                                (binding.todayAndTomorrowTextContainer.getChildAt(hourlyForecastIndex) as LinearLayout).visibility =
                                    View.VISIBLE
                                return
                            }
                        } catch (e: Exception) {
                            DLog.e(e.toString())
                        }
                        // This logs the original i * 3 failure whether or not the fallback found
                        // tomorrow.
                        DLog.e(e.toString())
                    }
                }
            }
        }
    }

    // endregion

    // endregion

    // region ============================================================= Hourly Forecast Exception

    private fun populateOneHourTimeIfException(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTime: ArrayList<String>
    ) {
        try {
            val time = hourlyForecastElement.getChildAt(0) as TextView
            time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                mContext,
                hourlyForecastTime[hourlyForecastIndex]
            )
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    private fun populateOneHourPrecipitationProbabilityIfException(
        hourlyForecastIndex: Int,
        hourlyForecastElement: LinearLayout,
        hourlyForecastPrecipitationProbabilityVisible: ArrayList<Boolean>,
        hourlyForecastPrecipitationProbability: ArrayList<Int>
    ) {
        try {
            var precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.text = "${hourlyForecastPrecipitationProbability[hourlyForecastIndex]}%"

            precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.visibility =
                getVisibility__precipitationProbability(hourlyForecastPrecipitationProbabilityVisible[hourlyForecastIndex])

        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    private fun populateOneHourTemperatureIfException(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTemperature: ArrayList<Int>
    ) {
        try {
            val temperatureElement = hourlyForecastElement.getChildAt(4) as RelativeLayout

            // Minus sign
            val temperature = hourlyForecastTemperature[hourlyForecastIndex]
            (temperatureElement.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperature)
            // Absolute value
            (temperatureElement.getChildAt(1) as TextView).text = abs(temperature).toString()

        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    /**
     * GONE removes the minus sign's space, so non-negative temperatures sit where the sign would
     * have been.
     */
    private fun getVisibility__belowZeroText(temperature: Int): Int {
        return if (temperature < 0) View.VISIBLE else View.GONE
    }

    // endregion

    // endregion
}
