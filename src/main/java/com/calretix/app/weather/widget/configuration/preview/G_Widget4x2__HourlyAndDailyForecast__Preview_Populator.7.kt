package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_DailyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.util.DLog
import kotlin.math.abs

// This file shows one part of the G_Widget4x2__HourlyAndDailyForecast__Preview_Populator class.
// This part covers colouring the hourly and daily forecast views and filling the hourly
// forecast rows with time, precipitation probability and temperature.
//
// Members used here that are declared in other parts of the class:
//   private fun populateHourlyForecast__todayAndTomorrowText(validTimeLocal: ArrayList<String>)
//   private fun setDailyForecastElement()
//   private fun populateOneHourTimeIfException(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>)
//   private fun populateOneHourPrecipitationProbabilityIfException(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>)
//   private fun populateOneHourTemperatureIfException(index: Int, element: LinearLayout, temperature: ArrayList<Int>)
//   private fun getVisibility__belowZeroText(temperature: Int): Int
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator(context: Context, widgetHourlyForecast: B_HourlyForecast, widgetDailyForecast: B_DailyForecast) : A_BasePreviewPopulator(context, widgetHourlyForecast, widgetDailyForecast) {
    private val mContext = context
    // info
    private lateinit var mHourlyForecast: B_HourlyForecast

    /**
     * Both lateinit fields must be assigned before any method here runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding

    // text color
    private fun setHourlyForecastTextColor(textColorInt: Int, textColorAlphaInt: Int, widgetTextColor: Int, dividerColorAlphaInt: Int) {
        with(binding) {
            // Each row must keep the time TextView at child 0 and a RelativeLayout of TextViews at
            // child 4. There is no try here, so a changed layout throws.
            for (i in 0 until widgetHourlyForecastContainer.childCount) {
                val element = widgetHourlyForecastContainer.getChildAt(i) as LinearLayout

                // time
                (element.getChildAt(0) as TextView).setTextColor(textColorAlphaInt)

                // temperature container
                with(element.getChildAt(4) as RelativeLayout) {
                    for (j in 0 until childCount) {
                        (getChildAt(j) as TextView).setTextColor(textColorInt)
                    }
                }
            }

            // today and tomorrow dividers
            for (i in 0 until todayAndTomorrowTextContainer.childCount) {
                val element = todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout
                for (j in 0 until element.childCount) {
                    // Only ImageView dividers are recoloured; other children of these containers
                    // keep their colour.
                    if (element.getChildAt(j) is ImageView) {
                        (element.getChildAt(j) as ImageView).setBackgroundColor(dividerColorAlphaInt)
                    }
                }
            }
        }
    }

    private fun setDailyForecastTextColor(textColorInt: Int, textColorAlphaInt: Int, widgetTextColor: Int) {
        with(binding) {
            for (i in 0 until widgetDailyForecastContainer.childCount) {
                // Each daily row must hold a LinearLayout of at least two TextViews at child 0 and
                // a LinearLayout of only TextViews at child 3.
                val element = widgetDailyForecastContainer.getChildAt(i) as LinearLayout

                // first two texts of the first row
                ((element.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).setTextColor(textColorAlphaInt)
                ((element.getChildAt(0) as LinearLayout).getChildAt(1) as TextView).setTextColor(textColorAlphaInt)

                // temperature texts
                with(element.getChildAt(3) as LinearLayout) {
                    for (j in 0 until childCount) {
                        (getChildAt(j) as TextView).setTextColor(textColorInt)
                    }
                }
            }
        }
    }

    private fun setHourlyAndDailyForecastElement() {
        setHourlyForecastElement()
        setDailyForecastElement()
    }

    // hourly forecast
    private fun setHourlyForecastElement() {
        DLog.d("populateHourlyForecastElement: start")

        with(binding) {
            // Row i shows every third hourly entry (index i * 3), so row 2 reads entry 6. Lists
            // with fewer entries make the later rows throw, and each field then goes to its
            // fallback.
            for (i in 0 until widgetHourlyForecastContainer.childCount) {
                val element = widgetHourlyForecastContainer.getChildAt(i) as LinearLayout
                populateHourlyForecastTime(i, element, mHourlyForecast.time)
                populateHourlyForecastPrecipitationProbability(i, element, mHourlyForecast.precipitationProbabilityVisible, mHourlyForecast.precipitationProbability)
                populateHourlyForecastTemperature(i, element, mHourlyForecast.temperature)
            }

            // This runs after the row loop and receives the full time list, not the every-third
            // entries.
            populateHourlyForecast__todayAndTomorrowText(mHourlyForecast.time)

        }
    }

    private fun populateHourlyForecastTime(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>) {
        DLog.d("populateHourlyForecastTime: start")

        // Any failure, such as an index past the list end or a child that is not a TextView, goes
        // to the single-hour fallback and is reported. The other fields of the row are still
        // filled.
        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, validTimeLocal[index * 3])
        }
        catch (e: Exception) {
            populateOneHourTimeIfException(index, element, validTimeLocal)

            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : ${e}"))
        }
    }


    private fun populateHourlyForecastPrecipitationProbability(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>) {
        DLog.d("populateHourlyForecastPrecipitationProbability: start")

        try {
            // text
            (element.getChildAt(1) as TextView).text = "${precipitationProbability[index * 3]}%"

            // visibility
            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(precipitationProbabilityVisible[index * 3])
        }
        catch (e: Exception) {
            populateOneHourPrecipitationProbabilityIfException(index, element, precipitationProbabilityVisible, precipitationProbability)

            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : ${e}"))
        }
    }

        /**
         * A null or false flag gives INVISIBLE rather than GONE, so the text keeps its space and
         * the row layout stays the same.
         */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            if (isPrecipitationProbabilityVisible == null) {
                return View.INVISIBLE
            }
            return when(isPrecipitationProbabilityVisible) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

    private fun populateHourlyForecastTemperature(index: Int, element: LinearLayout, temperature: ArrayList<Int>) {
        DLog.d("populateHourlyForecastTemperature: start")

        try {
            // The local Int shadows the list parameter only inside try; in the catch block
            // `temperature` is the whole list again, which the fallback needs.
            val temperature = temperature[index * 3]

            // temperature container
            with(element.getChildAt(4) as RelativeLayout) {

                // below zero text visibility
                (getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperature)

                // temperature text
                (getChildAt(1) as TextView).text = "${abs(temperature)}"
            }
        }
        catch (e: Exception) {
            populateOneHourTemperatureIfException(index, element, temperature)

            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : ${e}"))
        }
    }
}
