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
import kotlin.math.abs

/**
 * Fills the 4x3 widget that shows an hourly row of five slots, a daily forecast and one extra
 * weather item. Every helper only writes into the RemoteViews it is given.
 */
class WidgetProvider__4x3_HourlyAndDailyForecast : BaseWidgetProvider() {
    companion object {

        /**
         * Fills the additional weather item chosen for this widget and sets its icon
         * on the icon view that matches the widget's font size.
         */
        private fun setWidgetWeatherType(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The extra item is stored per appWidgetId, so two copies of this widget can show
            // different items.
            val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context)
                .getAdditionalWeatherType(appWidgetId)
            // Stays 0 if the stored type matches no branch below.
            var iconDrawable = 0
            // Any failure in a branch, such as missing weather data, is caught below. The icon
            // then falls back to the grade-0 emoticon, while text set before the failure stays as
            // written.
            try {
                when (additionalWeatherType) {
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY -> {
                        val grade: Int?
                        if (data.airQualityData != null && data.airQualityData.data != null) {
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                            remoteViews.setTextViewText(
                                R.id.airQualityStatus,
                                data.airQualityData.data.overallValue.status.toString()
                            )
                            grade = data.airQualityData.data.overallValue.grade
                        } else {
                            // With no air-quality data the container is hidden, but an icon is
                            // still chosen from grade 0, so the icon view is never left without a
                            // value.
                            remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                            grade = 0
                        }
                        iconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.misemise_current_main_title)
                        )
                    }
                    // Nothing extra is shown, but the icon is still derived from the air-quality
                    // grade (0 when absent) so the icon view always gets a resource.
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE -> {
                        val grade: Int?
                        if (data.airQualityData != null && data.airQualityData.data != null) {
                            grade = data.airQualityData.data.overallValue.grade
                        } else {
                            grade = 0
                        }
                        iconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, grade!!)
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE -> {
                        iconDrawable = DrawableAPI.getDrawableUsingStringName(context, "icon_temperature")
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            "${data.weatherData.data.currentCondition.temperatureRealFeel}\u00b0"
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV -> {
                        iconDrawable = UvAPI.getSmallUvIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.uvIndexIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_uv_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            UvAPI.getUvDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.uvIndex
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION -> {
                        iconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.precipitationAmountIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_precipitation_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.precipitationAmount
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND -> {
                        iconDrawable = WindAPI.getSmallWindIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.windSpeedIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_wind_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            WindAPI.getWindDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.windSpeed
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY -> {
                        iconDrawable = HumidityAPI.getSmallHumidityIconDrawable(
                            context,
                            data.weatherData.data.currentCondition.relativeHumidityIcon
                        )
                        remoteViews.setTextViewText(
                            R.id.misemiseText,
                            context.resources.getString(R.string.additional_weather_type_humidity_text)
                        )
                        remoteViews.setTextViewText(
                            R.id.airQualityStatus,
                            HumidityAPI.getHumidityDescriptionForHourlyForecast(
                                context,
                                data.weatherData.data.currentCondition.relativeHumidity
                            )
                        )
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Same grade-0 emoticon used when air-quality data is absent.
                iconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // Only the icon view for the widget's current font size is updated; the others keep
            // whatever they had. An unrecognised size string updates no icon.
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, iconDrawable)
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, iconDrawable)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, iconDrawable)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, iconDrawable)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, iconDrawable)
            }
        }


        private fun populateHourlyAndDailyForecastElement(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            DLog.d("populateHourlyAndDailyForecastElement: start")
            /*
             * hourlyForecast
             */
            val hourlyForecast = data.weatherData.data.hourlyForecast
            /*
             * dailyForecast
             */
            val dailyForecast = data.weatherData.data.dailyForecast

            // Hourly is filled before daily. Each step catches its own index errors (or guards its
            // input), so a short hourly list does not stop the daily part.
            populateHourlyForecastElement(
                context,
                hourlyForecast,
                remoteViews,
                appWidgetId
            )
            populateDailyForecastElement(
                context,
                dailyForecast,
                remoteViews,
                appWidgetId
            )
        }


        /* ******************************************************* */
        /* hourly */
        /* ******************************************************* */
        private fun populateHourlyForecastElement(
            context: Context,
            hourlyForecast: B_HourlyForecast,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The hourly row reads entries 0, 3, 6, 9 and 12, so a full row needs at least 13
            // entries.
            val time = hourlyForecast.time
            populateHourlyForecastTime(
                context,
                time,
                remoteViews
            )

            val precipitationProbabilityVisible = hourlyForecast.precipitationProbabilityVisible
            val precipitationProbability = hourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(
                precipitationProbabilityVisible,
                precipitationProbability,
                remoteViews
            )

            val temperature = hourlyForecast.temperature
            populateHourlyForecastTemperature(temperature, remoteViews)

            populateHourlyForecast__todayAndTomorrowText(
                context,
                hourlyForecast.time,
                remoteViews
            )
        }


        /**
         * today text or tomorrow text set visibility
         */
        private fun populateHourlyForecast__todayAndTomorrowText(
            context: Context,
            validTimeLocal: ArrayList<String>?,
            remoteViews: RemoteViews
        ) {
            // True only when the list is non-null and non-empty.
            if (validTimeLocal?.isEmpty() == false) {
                val firstTime = validTimeLocal[0]
                // Tomorrow labels are considered only when the first entry falls on today. If the
                // row starts on another day, no label is shown.
                if (DateFormatAPI.convertToCurrentDayString(
                        context,
                        validTimeLocal[0],
                        firstTime,
                        true
                    )
                    == context.getString(R.string.today_text)
                ) {
                    // Slot i (1..4) reads entry i * 3, matching the 3-entry spacing of the row. If
                    // entries are an hour apart and entry 0 is 22:00, entry 3 is 01:00 the next
                    // day, so i = 1 marks tomorrowTextElement01.
                    for (i in 1..4) {
                        try {
                            if (DateFormatAPI.convertToCurrentDayString(
                                    context,
                                    validTimeLocal[i * 3],
                                    firstTime,
                                    true
                                ) == context.getString(R.string.tomorrow_text)
                            ) {
                                // Returns at the first slot that is tomorrow, so at most one label
                                // is shown. This method only ever shows labels and never hides
                                // one.
                                setVisibility__todayAndTomorrowText(i, remoteViews)
                                return
                            }
                        } catch (e: Exception) {
                            // fall back to the i-th entry when the i * 3 entry can't be read
                            try {
                                // Reading entry i instead of i * 3 matches the one-entry spacing
                                // used by the one-hour fallbacks when the list is too short.
                                if (DateFormatAPI.convertToCurrentDayString(
                                        context,
                                        validTimeLocal[i],
                                        firstTime,
                                        true
                                    ) == context.getString(R.string.tomorrow_text)
                                ) {
                                    setVisibility__todayAndTomorrowText(i, remoteViews)
                                    return
                                }
                            } catch (e1: Exception) {
                                DLog.e(e1.toString())
                            }
                            // The original failure is logged even when the fallback succeeded.
                            DLog.e(e.toString())
                        }
                    }
                }
            }
        }


        /**
         * i outside 1..4 changes nothing.
         */
        private fun setVisibility__todayAndTomorrowText(i: Int, remoteViews: RemoteViews) {
            when (i) {
                1 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement01,
                    View.VISIBLE
                )
                2 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement02,
                    View.VISIBLE
                )
                3 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement03,
                    View.VISIBLE
                )
                4 -> remoteViews.setViewVisibility(
                    R.id.tomorrowTextElement04,
                    View.VISIBLE
                )
            }
        }


        private fun populateHourlyForecastTime(
            context: Context,
            validTimeLocal: ArrayList<String>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastTime: start")
            // All five slots are set in one try. If an entry is missing, the exception skips the
            // remaining slots, and the one-hour fallback below takes over with the same list.
            try {
                remoteViews.setTextViewText(
                    R.id.hourlyTime01,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime02,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime03,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[6])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime04,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[9])
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTime05,
                    HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[12])
                )
            } catch (e: Exception) {
                // Runs after the partial writes above, so the slots it covers are overwritten.
                populateOneHourTimeIfException(context, validTimeLocal, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }


        private fun populateHourlyForecastPrecipitationProbability(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastPrecipitationProbability: start")
            // Texts for all five slots are written before any visibility. A list shorter than 13
            // fails at a text write, so no visibility from this block is applied and the fallback
            // handles both.
            try {
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability01,
                    precipitationProbability[0].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability02,
                    precipitationProbability[3].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability03,
                    precipitationProbability[6].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability04,
                    precipitationProbability[9].toString() + "%"
                )
                remoteViews.setTextViewText(
                    R.id.hourlyPrecipitationProbability05,
                    precipitationProbability[12].toString() + "%"
                )

                // Visibility reads its own list at the same indices; if that list is shorter than
                // the probability list, the texts are already set when the exception is thrown.
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability01, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[0]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability02, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[3]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability03, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[6]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability04, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[9]
                    )
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyPrecipitationProbability05, getVisibility__precipitationProbability(
                        precipitationProbabilityVisible[12]
                    )
                )
            } catch (e: Exception) {
                populateOneHourPrecipitationProbabilityIfException(
                    precipitationProbabilityVisible,
                    precipitationProbability,
                    remoteViews
                )
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        /**
         * Null counts as hidden. INVISIBLE keeps the view's space in the layout, so the five
         * columns stay aligned when some probabilities are hidden.
         */
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            return if (isPrecipitationProbabilityVisible != null &&
                isPrecipitationProbabilityVisible
            ) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        private fun populateHourlyForecastTemperature(
            temperature: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastTemperature: start")
            // All five values are read before anything is written. If the list has fewer than 13
            // entries, no temperature from this block is shown and the fallback fills the row
            // instead.
            try {
                val temperature01 = temperature[0]
                val temperature02 = temperature[3]
                val temperature03 = temperature[6]
                val temperature04 = temperature[9]
                val temperature05 = temperature[12]

                // Only the magnitude is shown, e.g. -5 is written as "5". The sign is carried by
                // the below-zero view, whose visibility is derived from the raw value further
                // down.
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature01,
                    abs(temperature01).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature02,
                    abs(temperature02).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature03,
                    abs(temperature03).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature04,
                    abs(temperature04).toString()
                )
                remoteViews.setTextViewText(
                    R.id.hourlyTemperature05,
                    abs(temperature05).toString()
                )

                // Unit labels are shown only after all five values were read, so a failed read
                // never leaves a unit beside an empty slot.
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourlyTemperatureUnit05, View.VISIBLE)
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText01,
                    getVisibility__belowZeroText(temperature01)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText02,
                    getVisibility__belowZeroText(temperature02)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText03,
                    getVisibility__belowZeroText(temperature03)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText04,
                    getVisibility__belowZeroText(temperature04)
                )
                remoteViews.setViewVisibility(
                    R.id.hourlyBelowZeroText05,
                    getVisibility__belowZeroText(temperature05)
                )
            } catch (e: Exception) {
                populateOneHourTemperatureIfException(temperature, remoteViews)
                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }


        /* ******************************************************* */
        /* daily */
        /* ******************************************************* */
        private fun populateDailyForecastElement(
            context: Context,
            dailyForecast: C_DailyForecast,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val time = dailyForecast.time
            // Day labels are written only when the list exists and its first entry is non-null.
            // Precipitation and temperature below are filled regardless.
            if (time != null && time[0] != null) {
                populateDailyForecastTime(
                    context,
                    time,
                    remoteViews
                )
            }

            populateDailyForecastPrecipitationProbability(
                dailyForecast,
                remoteViews
            )

            // Max and min are passed as separate lists; each day's high and low are expected at
            // the same index.
            val temperatureHigh = dailyForecast.temperatureMax
            val temperatureLow = dailyForecast.temperatureMin
            populateDailyForecastTemperature(
                temperatureHigh,
                temperatureLow,
                remoteViews
            )
        }


    }
}
