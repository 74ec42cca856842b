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
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import kotlin.math.abs

/**
 * Widget provider for the 4x2 hourly forecast widget. Its companion draws the additional weather type,
 * fills the hourly forecast (times, precipitation probability, temperatures, today/tomorrow labels)
 * and sets up the click listeners.
 */
class WidgetProvider__4x2_HourlyForecast : BaseWidgetProvider() {

    /**
     * The companion's functions take the RemoteViews and widget id as arguments, so no state is
     * kept between widget updates.
     */
    companion object {

        // WidgetWeatherType ==================================================================================================
        // Weather 타입 ============
        private fun setWidgetWeatherType(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            val widgetAdditionalWeatherType_SharedPreference =
                Widget_AdditionalWeatherType_SharedPreference(context)
            val widgetAdditionalWeatherType =
                widgetAdditionalWeatherType_SharedPreference.getAdditionalWeatherType(appWidgetId)
            // Stays 0 if the stored type matches none of the branches below. The font-size switch
            // then applies that 0 as the icon resource.
            var drawable: Int = 0

            // Any exception in a branch (for example, absent weather data) falls back to the
            // grade-0 emoticon. Text views set before the throw keep their new values.
            try {
                if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                    var airQualityGrade = 0
                    // Missing air-quality data hides the container but still uses a grade-0
                    // emoticon. That way the icon slot always receives a drawable.
                    if (data.airQualityData == null || data.airQualityData.data == null) {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                    } else {
                        remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                        remoteViews.setTextViewText(R.id.airQualityStatus, data.airQualityData.data.overallValue.status.toString())
                        airQualityGrade = data.airQualityData.data.overallValue.grade
                    }
                    drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                        context,
                        airQualityGrade
                    )
                    // The title is set whether or not data exists. It only shows when the
                    // container is visible.
                    remoteViews.setTextViewText(
                        R.id.misemiseText,
                        context.resources.getString(R.string.misemise_current_main_title)
                    )
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                    // The emoticon is still chosen even though the container is hidden, because
                    // the icon view below is filled for every type.
                    val airQualityGrade =
                        if (data.airQualityData == null || data.airQualityData.data == null) 0 else data.airQualityData.data.overallValue.grade
                    drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                        context,
                        airQualityGrade
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.GONE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                    drawable = DrawableAPI.getDrawableUsingStringName(
                        context,
                        "icon_temperature"
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText,
                        context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus, data.weatherData.data.currentCondition.temperatureRealFeel.toString() + "°"
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                    drawable = UvAPI.getSmallUvIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.uvIndexIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_uv_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                    drawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.precipitationAmountIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_precipitation_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                    drawable = WindAPI.getSmallWindIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.windSpeedIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_wind_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                } else if (widgetAdditionalWeatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                    drawable = HumidityAPI.getSmallHumidityIconDrawable(
                        context,
                        data.weatherData.data.currentCondition.relativeHumidityIcon
                    )
                    remoteViews.setTextViewText(
                        R.id.misemiseText, context.resources.getString(R.string.additional_weather_type_humidity_text)
                    )
                    remoteViews.setTextViewText(
                        R.id.airQualityStatus,
                        HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity)
                    )
                    remoteViews.setViewVisibility(R.id.widgetMisemiseContainer, View.VISIBLE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                drawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
            }

            // Each font size has its own icon view, and only the one matching the stored size
            // receives the drawable. An unrecognized size string sets no icon.
            when (WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)) {
                "very_small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, drawable)
                "small" -> remoteViews.setImageViewResource(R.id.airQualityIcon_small, drawable)
                "default" -> remoteViews.setImageViewResource(R.id.airQualityIcon, drawable)
                "large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_large, drawable)
                "very_large" -> remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, drawable)
            }
        }

        // WidgetView maker ===================================================================================================
        private fun populateHourlyForecastElement(
            context: Context,
            data: ResponseData,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            DLog.d("populateHourlyForecastElement: start")

            // Each forecast list is read at indices 0, 3, 6, 9 and 12. That fills five slots from
            // every third entry, so at least 13 entries are needed for the normal path.
            val hourlyForecast = data.weatherData.data.hourlyForecast
            val dailyForecast = data.weatherData.data.dailyForecast

            val times = hourlyForecast.time
            populateHourlyForecastTime(context, times, remoteViews)

            val precipitationProbabilityVisible = hourlyForecast.precipitationProbabilityVisible
            val precipitationProbability = hourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(precipitationProbabilityVisible, precipitationProbability, remoteViews)

            val temperature = hourlyForecast.temperature
            populateHourlyForecastTemperature(temperature, remoteViews)

            // This runs after the times are filled. It uses the same list to decide which slot
            // begins the next day.
            populateHourlyForecast__todayAndTomorrowText(context, times, remoteViews)
        }

        private fun populateHourlyForecast__todayAndTomorrowText(context: Context, times: ArrayList<String>?, remoteViews: RemoteViews) {
            // Null or empty times leave every tomorrow marker unchanged.
            if(times == null || times.isEmpty()) { return }

            val todayDateAndTime = times[0]
            // Markers are only considered when the first entry is today. The check compares the
            // localized result to the today string, so both must come from the same resources.
            if(DateFormatAPI.convertToCurrentDayString(context, todayDateAndTime, todayDateAndTime, true) != context.getString(R.string.today_text)) { return }

            // Slot 0 is today by the check above, so only slots 1 to 4 can start tomorrow. The
            // first such slot wins and the loop returns.
            for(i in 1 until 5) {
                try {
                    // Matches the every-third-entry spacing used for times. For example, slot 2
                    // reads entry 6.
                    val modelNumber = i * 3
                    val time = times[modelNumber]
                    if(DateFormatAPI.convertToCurrentDayString(context, time, todayDateAndTime, true) == context.getString(R.string.tomorrow_text)) {
                        setVisibility__todayAndTomorrowText(i, remoteViews)
                        return
                    }
                }
                catch (e: Exception) {
                    // If entry i*3 is out of range, the same slot is retried with entry i. This
                    // matches a list read one entry per slot.
                    try {
                        val modelNumber = i
                        val time = times[modelNumber]
                        if(DateFormatAPI.convertToCurrentDayString(context, time, todayDateAndTime, true) == context.getString(R.string.tomorrow_text)) {
                            setVisibility__todayAndTomorrowText(i, remoteViews)
                            return
                        }
                    }
                    catch (e: Exception) {
                        DLog.e(e.toString())
                    }

                    DLog.e(e.toString())
                }
            }

            return
        }

        /**
         * This only ever shows a marker; nothing is hidden here. A value outside 1 to 4 changes
         * nothing.
         */
        private fun setVisibility__todayAndTomorrowText(i: Int, remoteViews: RemoteViews) {
            when(i) {
                1 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement01, View.VISIBLE)
                }
                2 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement02, View.VISIBLE)
                }
                3 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement03, View.VISIBLE)
                }
                4 -> {
                    remoteViews.setViewVisibility(R.id.tomorrowTextElement04, View.VISIBLE)
                }
                else -> {}
            }
        }

        // Time ========================================================================================================
        private fun populateHourlyForecastTime(context: Context, validTimeLocal: ArrayList<String>?, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTime: start")

            // Null or empty input returns before any view is touched, and no exception is
            // recorded.
            if(validTimeLocal == null || validTimeLocal.isEmpty()) { return }

            try {
                // Fewer than 13 entries throws here, partway through. Slots already written stay
                // set until the fallback rewrites them.
                remoteViews.setTextViewText(R.id.time01, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[0]))
                remoteViews.setTextViewText(R.id.time02, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[3]))
                remoteViews.setTextViewText(R.id.time03, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[6]))
                remoteViews.setTextViewText(R.id.time04, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[9]))
                remoteViews.setTextViewText(R.id.time05, HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(context, validTimeLocal[12]))
            } catch (e: Exception) {
                // The fallback runs before the exception is recorded, so a failure while recording
                // cannot stop the views from being filled.
                populateOneHourTimeIfException(context, validTimeLocal, remoteViews)

                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
            }
        }

        // PrecipitationProbability ========================================================================================================
        private fun populateHourlyForecastPrecipitationProbability(
            precipitationProbabilityVisible: ArrayList<Boolean>,
            precipitationProbability: ArrayList<Int>,
            remoteViews: RemoteViews
        ) {
            DLog.d("populateHourlyForecastPrecipitationProbability: start")

            try {
                // Text is written for all five slots before any visibility is set. A short list
                // can throw between the two groups and go to the fallback.
                remoteViews.setTextViewText(R.id.precipitationProbability01, precipitationProbability[0].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability02, precipitationProbability[3].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability03, precipitationProbability[6].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability04, precipitationProbability[9].toString() + "%")
                remoteViews.setTextViewText(R.id.precipitationProbability05, precipitationProbability[12].toString() + "%")

                // Visibility comes from the flag list, not the value, so a 0% value can still be
                // shown. Both lists must have at least 13 entries.
                remoteViews.setViewVisibility(R.id.precipitationProbability01, getVisibility__precipitationProbability(precipitationProbabilityVisible[0]))
                remoteViews.setViewVisibility(R.id.precipitationProbability02, getVisibility__precipitationProbability(precipitationProbabilityVisible[3]))
                remoteViews.setViewVisibility(R.id.precipitationProbability03, getVisibility__precipitationProbability(precipitationProbabilityVisible[6]))
                remoteViews.setViewVisibility(R.id.precipitationProbability04, getVisibility__precipitationProbability(precipitationProbabilityVisible[9]))
                remoteViews.setViewVisibility(R.id.precipitationProbability05, getVisibility__precipitationProbability(precipitationProbabilityVisible[12]))
            } catch (e: Exception) {
                populateOneHourPrecipitationProbabilityIfException(precipitationProbabilityVisible, precipitationProbability, remoteViews)

                CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
            }
        }

        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            // Null and false both give INVISIBLE rather than GONE. The slot keeps its space in the
            // layout, so the columns stay aligned.
            if(isPrecipitationProbabilityVisible == null) { return View.INVISIBLE }
            if(isPrecipitationProbabilityVisible) { return View.VISIBLE }
            else { return View.INVISIBLE }
        }

        // Temperature ========================================================================================================
        private fun populateHourlyForecastTemperature(temperature: ArrayList<Int>, remoteViews: RemoteViews) {
            DLog.d("populateHourlyForecastTemperature: start")

            try {
                // The signed originals are kept because the below-zero check needs the sign that
                // abs removes.
                val temperature01_original = temperature[0]
                val temperature02_original = temperature[3]
                val temperature03_original = temperature[6]
                val temperature04_original = temperature[9]
                val temperature05_original = temperature[12]

                // The number is printed without its sign. For example, -5 is shown as "5", and
                // belowZeroText01 gets its visibility from -5.
                remoteViews.setTextViewText(R.id.temperature01, abs(temperature01_original).toString())
                remoteViews.setTextViewText(R.id.temperature02, abs(temperature02_original).toString())
                remoteViews.setTextViewText(R.id.temperature03, abs(temperature03_original).toString())
                remoteViews.setTextViewText(R.id.temperature04, abs(temperature04_original).toString())
                remoteViews.setTextViewText(R.id.temperature05, abs(temperature05_original).toString())
                // Unit labels are shown only after all five values were read. If an index fails
                // above, they are left to the fallback.
                remoteViews.setViewVisibility(R.id.temperatureUnit01, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit02, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit03, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit04, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.temperatureUnit05, View.VISIBLE)
                // The visibility comes from the original signed value, never from the abs result.
                remoteViews.setViewVisibility(R.id.belowZeroText01, getVisibility__belowZeroText(temperature01_original))
                remoteViews.setViewVisibility(R.id.belowZeroText02, getVisibility__belowZeroText(temperature02_original))
                remoteViews.setViewVisibility(R.id.belowZeroText03, getVisibility__belowZeroText(temperature03_original))
                remoteViews.setViewVisibility(R.id.belowZeroText04, getVisibility__belowZeroText(temperature04_original))
                remoteViews.setViewVisibility(R.id.belowZeroText05, getVisibility__belowZeroText(temperature05_original))
            } catch (e: Exception) {
                populateOneHourTemperatureIfException(temperature, remoteViews)

                CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
            }
        }

        // ClickListener ========================================================================================================
        private fun setClickListeners(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The string names this widget kind for the app-open button.
            setClickListener__AppOpenButton(context, remoteViews, "4x2_hourly_forecast")
            setClickListener__RefreshButton(context, remoteViews)
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
            // Listeners that take the widget id are set up per widget. The others receive only the
            // context.
            setClickListener__PleaseAddWidgetAgainLayout(context, remoteViews, widgetId)
            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
            setClickListener__StartConfigureActivityButton(context, remoteViews, widgetId)
            setClickListener__BackgroundLocationPermission(context, remoteViews, widgetId)
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)
        }

    }

}
