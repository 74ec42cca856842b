package com.calretix.app.weather.widget.configuration.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog

class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator(internal var preview: H_Widget4x3__HourlyAndDailyForecast__Preview) : A_BasePreviewPopulator(preview) {

    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
    private lateinit var mDailyForecast: C_DailyForecast
    private var mContext: Context? = null

    // DAILY FORECAST //

    private fun setDailyForecastElement() {
        DLog.d("populateDailyForecastElement: start")


        // Each row reads index i + 1, so every daily array needs at least childCount + 1 entries.
        // A shorter array fails only that row's try block, and the other fields still fill.
        for (i in 0 until binding.widgetDailyForecastContainer.childCount) {
            val mWidgetDailyForecastElement = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout

            // Row i shows the forecast of day i + 1 (day 0 is today)
            if (mDailyForecast.time != null && mDailyForecast.time[i + 1] != null) {
                populateDailyForecastTime(mWidgetDailyForecastElement,
                        DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, mDailyForecast.time[i + 1]))
            }

            populateDailyForecastPrecipitationProbability(i + 1, mWidgetDailyForecastElement, mDailyForecast)

            populateDailyForecastTemperature(i + 1, mWidgetDailyForecastElement, mDailyForecast.temperatureMax, mDailyForecast.temperatureMin)
        }
    }

    private fun populateDailyForecastTime(element: LinearLayout, dayAndDateOfWeek: DayAndDateOfWeek) {
        DLog.d("populateDailyForecastTime: start")

        // Rendered as "dateOfWeek (dayOfWeek)". On failure the text keeps its previous value and
        // the exception is only recorded.
        try {
            (element.getChildAt(0) as TextView).text = "${dayAndDateOfWeek.dateOfWeek} (${dayAndDateOfWeek.dayOfWeek})"
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
        }

    }

    @SuppressLint("SetTextI18n")
    private fun populateDailyForecastPrecipitationProbability(index: Int, element: LinearLayout, dailyForecast: C_DailyForecast) {
        DLog.d("populateDailyForecastPrecipitationProbability: start")

        // Day and night chances are joined into one label. For example, 30 and 60 give "30%/60%".
        // The label's visibility comes from precipitationProbabilityVisible at the same index.
        try {
            (element.getChildAt(1) as TextView).text = dailyForecast.day.precipitationProbability[index].toString() + "%" + "/" +
                    dailyForecast.night.precipitationProbability[index].toString() + "%"

            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastPrecipitationProbability Exception : $e"))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateDailyForecastTemperature(index: Int, element: LinearLayout, temperatureHigh: ArrayList<Int>, temperatureLow: ArrayList<Int>) {
        DLog.d("populateDailyForecastTemperature: start")

        // Child 4 is a RelativeLayout whose child 0 holds the high and child 2 the low. Child 1 is
        // left untouched.
        try {
            (element.getChildAt(4) as RelativeLayout).getChildAt(0).let {
                (it as TextView).text = "${temperatureHigh[index]}°"
            }
            (element.getChildAt(4) as RelativeLayout).getChildAt(2).let {
                (it as TextView).text = "${temperatureLow[index]}°"
            }
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
        }
    }

    // HOURLY FORECAST //

    private fun populateOneHourTimeIfException(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>) {
        // Each hourly field has its own try block, so one bad index or cast leaves the other
        // fields of the element populated.
        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, validTimeLocal[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateOneHourPrecipitationProbabilityIfException(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>) {
        try {
            (element.getChildAt(1) as TextView).text = "${precipitationProbability[index]}%"
            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(precipitationProbabilityVisible[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    /**
     * Negative hourly temperatures are split across two views: the minus sign is child 0 and the
     * magnitude is child 1. For example, -3 shows the minus and "3", while 0 hides the minus and
     * shows "0".
     */
    private fun populateOneHourTemperatureIfException(index: Int, element: LinearLayout, temperature: ArrayList<Int>) {
        try {
            val temperatureInt = temperature[index]

            (element.getChildAt(4) as RelativeLayout).let {
                (it.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperatureInt)
                (it.getChildAt(1) as TextView).text = Math.abs(temperatureInt).toString()
            }
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }
    /**
     * Only strictly negative values show the minus view, so zero is drawn unsigned.
     */
    private fun getVisibility__belowZeroText(temperature:Int):Int {
        return if (temperature<0) { View.VISIBLE }else {View.GONE}
    }
}
