package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2DailyForecastBinding
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog

/**
 * Fills the daily forecast rows of the 4x2 widget preview with times,
 * precipitation probabilities and temperatures.
 */
class F_Widget4x2__DailyForecast__Preview_Populator : A_BasePreviewPopulator() {

    private lateinit var binding: WWidgetLayoutPreview4x2DailyForecastBinding
    private lateinit var mDailyForecast: C_DailyForecast
    private val mContext: Context = context

    private fun setDailyForecastElement() {
        val childCount = binding.widgetDailyForecastContainer.childCount
        for (i in 0 until childCount) {
            // Every container child must be a LinearLayout row; a different view type throws here
            // and stops filling the later rows.
            val element = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout
            // forecast data for row i is taken from index i + 1
            // populate time
            if (mDailyForecast.time != null && mDailyForecast.time[i + 1] != null) {
                // If the time entry is null, the row keeps the text it already shows.
                populateDailyForecastTime(element,
                        DateFormatAPI.getDailyTime_usedValidTimeLocal(
                                mContext,
                                mDailyForecast.time[i + 1] as String
                        )
                )
            }
            // populate precipitation probability
            populateDailyForecastPrecipitationProbability(
                    i + 1, element, mDailyForecast
            )
            // populate temperature
            populateDailyForecastTemperature(
                    i + 1,
                    element,
                    mDailyForecast.temperatureMax,
                    mDailyForecast.temperatureMin
            )
        }
    }

    private fun populateDailyForecastTime(element: LinearLayout, dayAndDateOfWeek: DayAndDateOfWeek) {
        DLog.d("populateDailyForecastTime: start")
        // Shows "<dateOfWeek> (<dayOfWeek>)". Errors are recorded and not rethrown, so the other
        // fields in the row still fill.
        try {
            (element.getChildAt(0) as TextView).text =
                    dayAndDateOfWeek.dateOfWeek
                            .plus(" ")
                            .plus("(")
                            .plus(dayAndDateOfWeek.dayOfWeek)
                            .plus(")")
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
        }
    }

    private fun populateDailyForecastPrecipitationProbability(
            index: Int,
            element: LinearLayout,
            dailyForecast: C_DailyForecast
    ) {
        DLog.d("populateDailyForecastPrecipitationProbability: start")
        // Produces "day%/night%". For example, 30 and 60 give "30%/60%". A short list or a null
        // flag entry throws here and is only recorded, so one row's failure doesn't stop the other
        // rows.
        try {
            (element.getChildAt(1) as TextView).text =
                    dailyForecast.day.precipitationProbability[index]
                            .toString().plus("%").plus("/")
                            .plus(dailyForecast.night.precipitationProbability[index]
                                    .toString().plus("%"))
            (element.getChildAt(1) as TextView).visibility =
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastPrecipitationProbability Exception : $e"))
        }
    }

    /**
     * A null flag counts as hidden. INVISIBLE still takes up space, so the row's columns stay
     * aligned.
     */
    private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?) : Int {
        return if (isPrecipitationProbabilityVisible == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun populateDailyForecastTemperature(
            index: Int,
            element: LinearLayout,
            temperatureHigh: ArrayList<Int>,
            temperatureLow: ArrayList<Int>
    ) {
        DLog.d("populateDailyForecastTemperature: start")
        try {
            // Child 4 must be a RelativeLayout with the high temperature at child 0 and the low at
            // child 2. For example, 25 and 14 give "25°" and "14°".
            with((element.getChildAt(4)) as RelativeLayout) {
                (getChildAt(0) as TextView).text = temperatureHigh[index]
                        .toString().plus("\u00b0")
                (getChildAt(2) as TextView).text = temperatureLow[index]
                        .toString().plus("\u00b0")
            }
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
        }
    }

}
