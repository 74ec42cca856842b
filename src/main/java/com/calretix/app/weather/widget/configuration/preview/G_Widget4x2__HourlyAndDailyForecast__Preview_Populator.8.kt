package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog

import java.util.ArrayList
import kotlin.math.abs

// Fills the widget preview's hourly and daily forecast views from the weather data
// and hides or shows their entries.
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator (
    private val mContext: Context
) : A_BasePreviewPopulator() {
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
    private lateinit var mDailyForecast: C_DailyForecast

    /**
     * Shows at most one tomorrow marker over the hourly row. A null list returns before any view
     * is touched.
     */
    private fun populateHourlyForecast__todayAndTomorrowText(validTimeLocal: ArrayList<String>?){
        if (validTimeLocal == null){return}
        val timezone = validTimeLocal[0]
        val day = DateFormatAPI.convertToCurrentDayString(mContext, validTimeLocal[0], timezone, true)
        (binding.todayAndTomorrowTextContainer.getChildAt(0) as LinearLayout).visibility = View.INVISIBLE
        // The tomorrow label is searched for only when the first entry is today. Otherwise every
        // label stays hidden or as it was, apart from child 0, which has just been hidden.
        if (day == mContext.getString(R.string.today_text)){
            // we don't need to parse validTimeLocal[0] because we already know that is today(current day)
            // so start from 1
            for (i in 1 until binding.todayAndTomorrowTextContainer.childCount) {
                try {
                    // Label i is checked against hourly entry i*3, so label 2 tests entry 6. If
                    // that index is out of range, the catch retries with entry i. Only the first
                    // label that matches is shown, because of the break.
                    if (DateFormatAPI.convertToCurrentDayString(mContext, validTimeLocal[i*3], timezone, true) == mContext.getString(R.string.tomorrow_text)) {
                        (binding.todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout).visibility = View.VISIBLE
                        break
                    }
                } catch (e: Exception) { try { if (DateFormatAPI.convertToCurrentDayString(mContext, validTimeLocal[i], timezone, true) == mContext.getString(R.string.tomorrow_text)) {
                        (binding.todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout).visibility = View.VISIBLE
                        break
                    } } catch (e: Exception) { DLog.e("$e") } ; DLog.e("$e") }
            }
        }
    }


//  ----------------------------------------------------------------------------------------------

    /** Daily */
    private fun setDailyForecastElement(){
        DLog.d("populateDailyForecastElement: start")
        for (i in 0 until binding.widgetDailyForecastContainer.childCount){
            var element = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout

            // Daily row i reads entry i+1, so row 0 shows entry 1 and entry 0 is never displayed.
            // A null time list or null entry leaves that row's date text unchanged, but
            // precipitation and temperature still get filled.
            if (mDailyForecast.time != null &&  mDailyForecast.time!![i+1] != null) {
                val dayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, mDailyForecast.time!![i+1]!!)
                populateDailyForecastTime(element, dayAndDateOfWeek)
            }

            // Uses the same i+1 offset as the date, so every field in a row comes from one day.
            populateDailyForecastPrecipitationProbability(i+1, element, mDailyForecast)
            populateDailyForecastTemperature(i+1, element, mDailyForecast.temperatureMax, mDailyForecast.temperatureMin)
        }
    }
    private fun populateDailyForecastTime(element: LinearLayout, dayAndDateOfWeek: DayAndDateOfWeek){
        DLog.d("populateDailyForecastTime: start")
        try {
            val timeFrameLayout = element.getChildAt(0) as LinearLayout
            (timeFrameLayout.getChildAt(0) as TextView).text = "(${dayAndDateOfWeek.dayOfWeek})"
            (timeFrameLayout.getChildAt(1) as TextView).text = dayAndDateOfWeek.dateOfWeek
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
        } }
    /**
     * Text reads day then night, for example "30%/60%". If the text throws, the visibility line is
     * skipped and the error is recorded instead.
     */
    private fun populateDailyForecastPrecipitationProbability(index: Int, element: LinearLayout, dailyForecast: C_DailyForecast){
        DLog.d("populateDailyForecastPrecipitationProbability: start")
        try {
            (element.getChildAt(2) as TextView).text = "${dailyForecast.day.precipitationProbability!![index]}%/${dailyForecast.night.precipitationProbability!![index]}%"
            (element.getChildAt(2) as TextView).visibility = getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible!![index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastPrecipitationProbability Exception : $e"))
        } }
    private fun populateDailyForecastTemperature(index: Int, element: LinearLayout, temperatureHigh: ArrayList<Int>, temperatureLow: ArrayList<Int>){
        DLog.d("populateDailyForecastTemperature: start")
        try {
            // High Temperature
            val rlLayout = element.getChildAt(3) as LinearLayout
            (rlLayout.getChildAt(0) as TextView).text = "${temperatureHigh[index]}°"
            // Low Temperature
            (rlLayout.getChildAt(2) as TextView).text = "${temperatureLow[index]}°"
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
        } }

//  ----------------------------------------------------------------------------------------------
//  ----------------------------------------------------------------------------------------------

    private fun populateOneHourTimeIfException(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>) {
        // Each field catches its own failure, so one bad value leaves only that view unchanged.
        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, validTimeLocal[index])
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        } }
    private fun populateOneHourPrecipitationProbabilityIfException(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>){
        try {
            (element.getChildAt(1) as TextView).text = "${precipitationProbability[index]}%"
            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(precipitationProbabilityVisible[index])
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        } }
    private fun populateOneHourTemperatureIfException(index: Int, element: LinearLayout, temperature: ArrayList<Int>){
        try {
            // The sign is a separate view, shown only below zero, and the number shows the
            // absolute value. For example, -5 shows the minus view and "5".
            val rlLayout = element.getChildAt(4) as RelativeLayout
            val temp = temperature[index]
            (rlLayout.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temp)
            (rlLayout.getChildAt(1) as TextView).text = abs(temp).toString()
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        } }
    /**
     * Zero is not below zero, so 0 shows no minus view.
     */
    private fun getVisibility__belowZeroText(temperature: Int): Int {
        if (temperature < 0){
            return View.VISIBLE
        } else {
            return View.GONE
        }
    }
}
