package com.calretix.app.weather.widget.widget_provider

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import java.util.ArrayList
import kotlin.math.abs

class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {

    companion object {
        /**
         * Reads the extra-info type stored for this widget id, then fills the label, the value
         * text and one icon. An unknown type sets the icon to 0.
         */
        private fun setWidgetWeatherType(context: Context, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            val type = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
            var iconResId: Int
            try {
                when (type) {
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY -> {
                        val grade: Int?
                        if (data.airQualityData != null && data.airQualityData?.data != null) {
                            // The status text is written before the container is made visible.
                            remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                            grade = data.airQualityData.data.overallValue.grade
                        } else {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                            // With no air-quality data, the container is hidden and grade 0 still
                            // supplies an icon.
                            grade = 0
                        }

                        // A null grade makes !! throw. The catch below then sets the grade-0
                        // emoticon icon, and the status text may already have been set.
                        iconResId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.misemise_current_main_title))
                    }
                    // The icon is still computed from the air-quality grade even though the
                    // container is hidden.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE -> {
                        val grade: Int? = if (data.airQualityData != null && data.airQualityData?.data != null) {
                            data.airQualityData.data.overallValue.grade
                        } else {
                            0
                        }

                        iconResId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE -> {
                        // The feels-like value is shown with a degree sign appended and no unit
                        // conversion.
                        iconResId = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, "${data.weatherData.data.currentCondition.temperatureRealFeel}°")
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV -> {
                        iconResId = UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_uv_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION -> {
                        iconResId = PrecipitationAPI.getSmallPrecipitationIconDrawable(context, data.weatherData.data.currentCondition.precipitationAmountIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_precipitation_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND -> {
                        iconResId = WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_wind_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY -> {
                        iconResId = HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon)
                        remoteViews.setTextViewText(R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_humidity_text))
                        remoteViews.setTextViewText(R.id.airQualityStatus, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    else -> iconResId = 0
                }
            } catch (exception: Exception) {
                // Any failure in a branch, such as missing current-condition data, ends here. Text
                // views already written keep their values, and the icon falls back to the grade-0
                // emoticon.
                exception.printStackTrace()
                iconResId = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // The icon goes to only the view that matches the widget's font size. A value other
            // than these five leaves every icon view unchanged.
            val contentFontObject = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
            when (contentFontObject) {
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, iconResId)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, iconResId)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, iconResId)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, iconResId)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, iconResId)
            }
        }

        private fun populateHourlyAndDailyForecastElement(context: Context,
                                                          data: ResponseData,
                                                          remoteViews: RemoteViews,
                                                          appWidgetId: Int) {
            DLog.d("populateHourlyAndDailyForecastElement: start")

            val hourlyForecastData = data.weatherData.data.hourlyForecast
            val dailyForecastData = data.weatherData.data.dailyForecast

            // Hourly runs before daily. A null list throws here, and nothing in this method
            // catches it, so the daily part is not filled if the hourly list is null.
            populateHourlyForecastElement(context, hourlyForecastData!!, remoteViews, appWidgetId)
            populateDailyForecastElement(context, dailyForecastData!!, remoteViews, appWidgetId)
        }

        /**
         *  Hourly Forecast Element
         *  시간별 예보의 Time과 Precipitation Probability를 표시합니다.
         */
        private fun populateHourlyForecastElement(context: Context,
                                                  hourlyForecast: B_HourlyForecast,
                                                  remoteViews: RemoteViews, appWidgetId: Int) {
            /* Hourly Forecast Time */
            populateHourlyForecastTime(context = context,
                    validTimeLocal = hourlyForecast.time,
                    remoteViews = remoteViews)

            /* Hourly Forecast Precipitation Probability */
            populateHourlyForecastPrecipitationProbability(precipitationProbabilityVisible = hourlyForecast.precipitationProbabilityVisible,
                    precipitationProbability = hourlyForecast.precipitationProbability,
                    remoteViews = remoteViews)
            // The temperature step is separate from the time and probability steps, so one of them
            // failing does not stop the others.
            populateHourlyForecastTemperature(hourlyForecast.temperature, remoteViews)
            /* Hourly Forecast Today and tomorrow text */
            populateHourlyForecast__todayAndTomorrowText(context, hourlyForecast.time, remoteViews)
        }

        /**
         *  Today and tomorrow text : 구분선을 표시하여 Today와 Tomorrow를 구분합니다.
         */
        private fun populateHourlyForecast__todayAndTomorrowText(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            // A null or empty time list shows no divider.
            if (!validTimeLocal.isNullOrEmpty()) {
                val todayTimeString = validTimeLocal[0]
                // The first entry is compared against itself, so this asks whether the first slot
                // falls on today. Only then are the dividers checked; otherwise none is shown.
                if (DateFormatAPI.convertToCurrentDayString(context, todayTimeString, todayTimeString, true) == context.getString(R.string.today_text)) {
                    /*
                     *  시간별 예보는 3시간 간격으로 표시됩니다. 따라서 1부터 4까지의 숫자에 3을 곱한 위치를 검사합니다.
                     *  해당 위치의 데이터를 처리하지 못하면 i 번째 데이터를 대신 검사합니다.
                     */
                    for (i in 1 until 5) {
                        // Each of the four dividers is tested at index i * 3 (3, 6, 9, 12), the
                        // same entries the time, probability and temperature columns 2 to 5 show.
                        // The loop stops at the first one that reads as tomorrow, so at most one
                        // divider is made visible.
                        try { // 혹시 모를 데이터 관련 crash를 예방합니다.
                            if (DateFormatAPI.convertToCurrentDayString(context, validTimeLocal[i * 3], todayTimeString, true) == context.getString(R.string.tomorrow_text)) {
                                setVisibility__todayAndTomorrowText(i, remoteViews)
                                break
                            }
                        } catch (exception: Exception) {
                            // Runs when index i * 3 fails, for example when it is past the end of
                            // a short list. With 8 entries and i = 3, index 9 throws and index 3
                            // is tested instead.
                            try {
                                if (DateFormatAPI.convertToCurrentDayString(context, validTimeLocal[i], todayTimeString, true) == context.getString(R.string.tomorrow_text)) {
                                    setVisibility__todayAndTomorrowText(i, remoteViews)
                                    break
                                }
                            } catch (exception2: Exception) {
                                // The secondary failure is logged first and the primary one after.
                                // Neither stops the loop, so the next i is still tried.
                                DLog.e(exception2.toString())
                            }
                            DLog.e(exception.toString())
                        }
                    }
                }
            }
        }

        /**
         *  시간별 예보 데이터에 내일 시간대가 존재하면 구분선을 표시합니다.
         */
        private fun setVisibility__todayAndTomorrowText(i: Int, remoteViews: RemoteViews) {
            // Only the values 1 to 4 map to a divider, and other values do nothing. This method
            // only ever sets VISIBLE and never hides a divider.
            when (i) {
                1 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.VISIBLE)
                2 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.VISIBLE)
                3 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.VISIBLE)
                4 -> remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.VISIBLE)
            }
        }

        /** [Time of Hour Forecast] RemoteViews에 시간 데이터를 표시합니다. */
        private fun populateHourlyForecastTime(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTime: start")

            // A null or empty list leaves the time views untouched.
            if (validTimeLocal.isNullOrEmpty()) {
                return
            }

            try {
                // Five slots take every third entry (0, 3, 6, 9, 12), so at least 13 entries are
                // needed. A shorter list throws partway through, and the slots already written
                // stay as they are until the fallback runs.
                remoteViews.setTextViewText(R.id.hourlyTime01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                remoteViews.setTextViewText(R.id.hourlyTime02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                remoteViews.setTextViewText(R.id.hourlyTime03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[6]))
                remoteViews.setTextViewText(R.id.hourlyTime04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[9]))
                remoteViews.setTextViewText(R.id.hourlyTime05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[12]))
            } catch (exception: Exception) {
                // The fallback is given the same list that just failed the 13-entry layout.
                populateOneHourTimeIfException(context, validTimeLocal, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $exception"))
            }
        }

        /** [Precipitation Probability of Hourly Forecast] RemoteViews에 강수 확률 데이터를 표시합니다. */
        private fun populateHourlyForecastPrecipitationProbability(precipitationProbabilityVisible: ArrayList<Boolean>,
                                                                   precipitationProbability: ArrayList<Int>,
                                                                   remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastPrecipitationProbability: start")
            try {
                // All five texts are set before any visibility. A failure partway through leaves
                // the earlier texts in place for the fallback to overwrite.
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability01, "${precipitationProbability[0]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability02, "${precipitationProbability[3]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability03, "${precipitationProbability[6]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability04, "${precipitationProbability[9]}%")
                remoteViews.setTextViewText(R.id.hourlyPrecipitationProbability05, "${precipitationProbability[12]}%")

                // A null or false flag gives INVISIBLE rather than GONE, so the column keeps its
                // space in the layout.
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability01, getVisibility__precipitationProbability(precipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability02, getVisibility__precipitationProbability(precipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability03, getVisibility__precipitationProbability(precipitationProbabilityVisible[6]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability04, getVisibility__precipitationProbability(precipitationProbabilityVisible[9]))
                remoteViews.setViewVisibility(R.id.hourlyPrecipitationProbability05, getVisibility__precipitationProbability(precipitationProbabilityVisible[12]))
            } catch (exception: Exception) {
                populateOneHourPrecipitationProbabilityIfException(precipitationProbabilityVisible, precipitationProbability, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $exception"))
            }
        }

        /** [Visibility of Precipitation Probability Text of Hourly Forecast] 강수 확률 데이터 표시 여부를 결정합니다. */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            // Comparing with true makes null count as hidden.
            return if (isPrecipitationProbabilityVisible == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        /** [Temperature of Hourly Forecast] Populate temperature of hourly forecast. */
        private fun populateHourlyForecastTemperature(temperature: ArrayList<Int>, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTemperature: start") // All temperature is integer
            try {
                // All five values are read before any view is touched. A list shorter than 13
                // therefore throws before anything is written, and the fallback takes over.
                val temperature01 = temperature[0]
                val temperature02 = temperature[3]
                val temperature03 = temperature[6]
                val temperature04 = temperature[9]
                val temperature05 = temperature[12]

                // 음수일 때 절댓값을 설정하여 string value 를 구합니다.
                remoteViews.setTextViewText(R.id.hourlyTemperature01, "${abs(temperature01)}")
                // The text holds only the magnitude, and the hourlyBelowZeroText views carry the
                // sign. For example, -3 is shown as "3" with that view's visibility taken from
                // getVisibility__belowZeroText(-3).
                remoteViews.setTextViewText(R.id.hourlyTemperature02, "${abs(temperature02)}")
                remoteViews.setTextViewText(R.id.hourlyTemperature03, "${abs(temperature03)}")
                remoteViews.setTextViewText(R.id.hourlyTemperature04, "${abs(temperature04)}")
                remoteViews.setTextViewText(R.id.hourlyTemperature05, "${abs(temperature05)}")

                // The unit views are made visible only after all five temperatures have been read
                // without error.
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)

                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText01, getVisibility__belowZeroText(temperature01))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText02, getVisibility__belowZeroText(temperature02))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText03, getVisibility__belowZeroText(temperature03))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText04, getVisibility__belowZeroText(temperature04))
                remoteViews.setViewVisibility(R.id.hourlyBelowZeroText05, getVisibility__belowZeroText(temperature05))

            } catch (exception: Exception) {
                populateOneHourTemperatureIfException(temperature, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $exception"))
            }
        }

        /** [Daily Forecast Element] */
        private fun populateDailyForecastElement(context: Context,
                                                 dailyForecast: C_DailyForecast,
                                                 remoteViews: RemoteViews, appWidgetId: Int) {
            /** Daily Forecast Time */
            if (dailyForecast.time.isNullOrEmpty() == false && dailyForecast.time[0] != null) {
                // Times are written only when the list is non-empty and its first entry is
                // non-null. Otherwise the time views are not touched, while probability and
                // temperature still run.
                populateDailyForecastTime(context = context,
                        validTimeLocal = dailyForecast.time,
                        remoteViews = remoteViews)
            }

            /** Daily Forecast Precipitation Probability */
            populateDailyForecastPrecipitationProbability(dailyForecast = dailyForecast,
                    remoteViews = remoteViews)

            /** Daily Forecast Temperature-High && Temperature-Low */
            populateDailyForecastTemperature(dailyForecast.temperatureMax, dailyForecast.temperatureMin, remoteViews)
        }
    }
}
