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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.util.DLog
import java.util.ArrayList
import kotlin.math.abs

// Fills the hourly and daily forecast rows of the preview and sets their text colours.
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {

    private var mContext: Context

    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding

    private lateinit var mHourlyForecast: B_HourlyForecast

    private fun setHourlyForecastTextColor(
        textColorInt: Int,
        textColorAlphaInt: Int,
        widgetTextColor: Int,
        dividerColorAlphaInt: Int
    ) {
        // Each child must be a LinearLayout whose child 4 is a RelativeLayout of TextViews; any
        // other layout throws ClassCastException.
        for (i in 0 until binding.widgetHourlyForecastContainer.childCount) {
            val element = binding.widgetHourlyForecastContainer.getChildAt(i) as LinearLayout

            // Child 0 is the time text, child 4 holds the temperature texts
            (element.getChildAt(0) as TextView).setTextColor(textColorAlphaInt)

            val rLayTxtTemp = element.getChildAt(4) as RelativeLayout
            for (j in 0 until rLayTxtTemp.childCount) {
                (rLayTxtTemp.getChildAt(j) as TextView).setTextColor(textColorInt)
            }
        }

        for (i in 0 until binding.todayAndTomorrowTextContainer.childCount) {
            val container = binding.todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout
            for (j in 0 until container.childCount) {
                // Only ImageView dividers take the divider colour; text children of these
                // containers keep their colour.
                if (container.getChildAt(j) is ImageView) {
                    (container.getChildAt(j) as ImageView).setBackgroundColor(dividerColorAlphaInt)
                }
            }
        }
    }

    private fun setDailyForecastTextColor(textColorInt: Int, textColorAlphaInt: Int, widgetTextColor: Int) {
        for (i in 0 until binding.widgetDailyForecastContainer.childCount) {
            val element = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout

            (element.getChildAt(0) as TextView).setTextColor(textColorAlphaInt)

            val rLayTxtTemp = element.getChildAt(4) as RelativeLayout
            for (j in 0 until rLayTxtTemp.childCount) {
                (rLayTxtTemp.getChildAt(j) as TextView).setTextColor(textColorInt)
            }
        }
    }

    private fun setHourlyAndDailyForecastElement() {
        setHourlyForecastElement()
        setDailyForecastElement()
    }

    private fun setHourlyForecastElement() {
        DLog.d("populateHourlyForecastElement: start")

        for (i in 0 until binding.widgetHourlyForecastContainer.childCount) {
            val element = binding.widgetHourlyForecastContainer.getChildAt(i) as LinearLayout?

            val validTimeLocal = mHourlyForecast.time
            // Slot i reads entry i * 3, so slots are three hours apart; slot 2 reads entry 6. A
            // null list throws here, outside the try, and ends the whole pass.
            populateHourlyForecastTime(i, element!!, validTimeLocal!!)

            val precipitationProbabilityVisible = mHourlyForecast.precipitationProbabilityVisible
            val precipitationProbability = mHourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(i, element, precipitationProbabilityVisible!!, precipitationProbability!!)

            val temperature = mHourlyForecast.temperature
            populateHourlyForecastTemperature(i, element, temperature!!)
        }

        // A null time list is passed through; the method then leaves the markers unchanged.
        populateHourlyForecast__todayAndTomorrowText(mHourlyForecast.time)
    }

    private fun populateHourlyForecastTime(
        index: Int,
        element: LinearLayout,
        validTimeLocal: ArrayList<String>,
    ) {
        DLog.d("populateHourlyForecastTime: start")

        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                mContext,
                validTimeLocal[index * 3]
            )
        } catch (e: Exception) {
            // A failed three-hour lookup, such as a list shorter than slot count × 3, is handed to
            // the one-hour fallback with the same index and list before it is recorded.
            populateOneHourTimeIfException(index, element, validTimeLocal)
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    private fun populateHourlyForecastPrecipitationProbability(
        index: Int,
        element: LinearLayout,
        precipitationProbabilityVisible: ArrayList<Boolean>,
        precipitationProbability: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastPrecipitationProbability: start")

        try {
            (element.getChildAt(1) as TextView).text = (precipitationProbability[index * 3].toString()
                    + "%")
            (element.getChildAt(1) as TextView).visibility =
                getVisibility__precipitationProbability(precipitationProbabilityVisible[index * 3])

        } catch (e: Exception) {
            // Same fallback as the time slot, so one short list does not leave this text stale.
            populateOneHourPrecipitationProbabilityIfException(
                index,
                element,
                precipitationProbabilityVisible,
                precipitationProbability
            )
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
        // INVISIBLE rather than GONE keeps the slot's space, so rows stay aligned whether or not
        // the probability shows. Null counts as hidden.
        return if (isPrecipitationProbabilityVisible == true) View.VISIBLE else View.INVISIBLE
    }

    private fun populateHourlyForecastTemperature(
        index: Int,
        element: LinearLayout,
        temperature: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastTemperature: start")

        try {
            val rLayTxtTemp = element.getChildAt(4) as RelativeLayout
            val intTemp = temperature[index * 3]

            (rLayTxtTemp.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(intTemp)

            (rLayTxtTemp.getChildAt(1) as TextView).text = abs(intTemp).toString()

        } catch (e: Exception) {
            populateOneHourTemperatureIfException(index, element, temperature)
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    private fun populateHourlyForecast__todayAndTomorrowText(validTimeLocal: ArrayList<String>?) {
        if (validTimeLocal != null) {

            val sourceDateFormat = validTimeLocal[0]
            val currentDay = DateFormatAPI.convertToCurrentDayString(
                mContext,
                validTimeLocal[0],
                sourceDateFormat,
                true
            )

            // The first slot never carries a day marker.
            binding.todayAndTomorrowTextContainer.getChildAt(0).visibility = View.INVISIBLE

            // Markers are only considered when the first entry converts to the today string;
            // otherwise every slot from 1 on keeps its layout visibility.
            if (currentDay == mContext.getString(R.string.today_text)) {
                for (i in 1 until binding.todayAndTomorrowTextContainer.childCount) {
                    try {
                        val child = DateFormatAPI.convertToCurrentDayString(
                            mContext,
                            validTimeLocal[i * 3],
                            sourceDateFormat,
                            true
                        )
                        // Slot i is compared using entry i * 3, the same spacing as the hourly
                        // row.
                        if (child == mContext.getString(R.string.tomorrow_text)) {
                            // Tomorrow

                            binding.todayAndTomorrowTextContainer.getChildAt(i).visibility = View.VISIBLE

                            // Only the first slot that falls on tomorrow is marked.
                            break
                        }
                    } catch (e: Exception) {
                        try {
                            // Retries with entry i, the one-hour spacing, when entry i * 3 cannot
                            // be read or converted.
                            val child = DateFormatAPI.convertToCurrentDayString(
                                mContext,
                                validTimeLocal[i],
                                sourceDateFormat,
                                true
                            )
                            if (child == mContext.getString(R.string.tomorrow_text)) {
                                // Tomorrow

                                binding.todayAndTomorrowTextContainer.getChildAt(i).visibility = View.VISIBLE

                                break
                            }
                        } catch (e: Exception) {
                            DLog.e(e.toString())
                        }

                        // Logged even when the retry succeeded, because this runs after the inner
                        // try.
                        DLog.e(e.toString())
                    }
                }
            }
        }
    }

}
