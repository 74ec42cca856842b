package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

// Preview populator for the 4x3 hourly and daily forecast widget.
// Picks the additional weather type's label and small icon, fills the matching views,
// and then loads the icon into the visible preview icon views with Glide.
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {


    /**
     * Must be assigned before setWidgetWeatherType runs. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Used outside the try for the default icon, so if it is unassigned the call fails before any
     * fallback applies.
     */
    private lateinit var mView: View

    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding

    /**
     * When null, each type shows placeholder text instead of values.
     */
    private var mResponseData: ResponseData? = null

    /**
     * Feeds the emoticon icon for the default, air quality and none cases.
     */
    private var mMiseIconCode: Int = 0

    private var misemiseIconDrawable: Int = 0

    //
    // Widget Weather Type
    //

    override fun setWidgetWeatherType(weatherType: String) {
        //
        // Default icon before the weather type is applied
        //
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
            mView.context,
            mMiseIconCode
        )

        // Any exception in the branches below, such as a null further down in the response data,
        // lands in the catch. Texts and visibility already set by that point are kept. An
        // unmatched weatherType skips every branch and keeps the default icon, texts and
        // visibility.
        try {
            //
            // Misemise
            //
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                // Repeats the default icon so this type's result does not depend on the initial
                // assignment.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context,
                    mMiseIconCode
                )
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.misemise_current_main_title)
                binding.airQualityStatus.text =
                    if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                        binding.widgetMisemiseContainer.visibility = View.VISIBLE
                        mResponseData!!.airQualityData.data.overallValue.status.toString()
                    } else {
                        binding.widgetMisemiseContainer.visibility = View.GONE
                        "--"
                    }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context,
                    mMiseIconCode
                )
                // The label and status texts are not cleared here; they stay hidden with the
                // container.
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(
                    mContext,
                    "icon_temperature"
                )
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                binding.airQualityStatus.text =
                    if (mResponseData == null) "--" else "${mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel}\u00b0"
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                // Each branch sets the status text as a side effect and yields the icon. Without
                // data the text is "--" and a fixed placeholder icon code is used.
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    binding.airQualityStatus.text =
                        UvAPI.getUvDescriptionForHourlyForecast(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.uvIndex
                        )
                    UvAPI.getSmallUvIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.uvIndexIcon
                    )
                }
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_uv_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text =
                        PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.precipitationAmount
                        )
                    PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon
                    )
                }
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_precipitation_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    WindAPI.getSmallWindIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text = WindAPI.getWindDescriptionForHourlyForecast(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.windSpeed
                    )
                    WindAPI.getSmallWindIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.windSpeedIcon
                    )
                }
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_wind_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                misemiseIconDrawable = if (mResponseData == null) {
                    // The humidity placeholder text and icon code differ from the other types'
                    // "--" and "0".
                    binding.airQualityStatus.text = "-- : "
                    HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    binding.airQualityStatus.text =
                        HumidityAPI.getHumidityDescriptionForHourlyForecast(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.relativeHumidity
                        )
                    HumidityAPI.getSmallHumidityIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon
                    )
                }
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_humidity_text)

                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Falls back to the emoticon icon for code 0, not mMiseIconCode, so a failure shows
            // the same icon whatever code was stored.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                mView.context,
                0
            )
        }

        // Glide is skipped when the context is not valid for it, and the icon views then keep
        // their previous image.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            // Only the visible size variants get the icon, so one drawable can serve every layout
            // size while hidden views stay untouched.
            if (binding.airQualityIconVerySmall.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconVerySmall)
            }
            if (binding.airQualityIconSmall.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconSmall)
            }
            if (binding.airQualityIcon.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIcon)
            }
            if (binding.airQualityIconLarge.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconLarge)
            }
            if (binding.airQualityIconVeryLarge.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconVeryLarge)
            }
        }
    }

}
