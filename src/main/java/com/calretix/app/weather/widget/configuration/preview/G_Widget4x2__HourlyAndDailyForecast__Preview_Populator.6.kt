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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

/**
 * Populates the preview of the 4x2 hourly and daily forecast widget, including the
 * additional weather type shown with its text, icon and visibility.
 */
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator(
    private val mContext: Context
) : A_BasePreviewPopulator() {
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
    private lateinit var mView: View

    /**
     * Null until response data is supplied. Each weather type then shows placeholder text instead
     * of values.
     */
    private var mResponseData: ResponseData? = null
    /**
     * Defaults to 0, the same code the exception fallback uses.
     */
    private var mMiseIconCode = 0
    private var misemiseIconDrawable = 0


    /**
     * Sets the label, status text, container visibility and icon for the chosen additional weather
     * type, then loads that icon into every visible icon size.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        // Computed before the try so that an unmatched weatherType keeps this emoticon icon. mView
        // must already be initialised: this line is outside the try, so an uninitialised lateinit
        // escapes the method.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
        try {
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.misemiseText.text = mContext.resources.getString(R.string.misemise_current_main_title)
                // The container is shown only when airQualityData and its data are both non-null.
                // Otherwise it is hidden, but the fallback description is still written into the
                // status text.
                binding.airQualityStatus.text =
                    if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                        binding.widgetMisemiseContainer.visibility = View.VISIBLE
                        mResponseData!!.airQualityData.data.overallValue.status.toString()
                    } else {
                        binding.widgetMisemiseContainer.visibility = View.GONE
                        mContext.getString(R.string.misemise_eight_level_2_description)
                    }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                // The icon is still computed here even though the container is hidden, because the
                // Glide loads below run regardless of type.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                // A null response shows "--". Otherwise the real-feel value is shown with a degree
                // sign appended.
                binding.airQualityStatus.text = if (mResponseData == null) "--" else mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel + "°"
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                val smallUvIconDrawable: Int
                // With no response data, the text becomes a placeholder and a fixed icon code is
                // passed so the icon is still resolved.
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    smallUvIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    binding.airQualityStatus.text = UvAPI.getUvDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndex)
                    smallUvIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndexIcon)
                }
                misemiseIconDrawable = smallUvIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_uv_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                val smallPrecipitationIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    smallPrecipitationIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmount)
                    smallPrecipitationIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon)
                }
                misemiseIconDrawable = smallPrecipitationIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_precipitation_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                val smallWindIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    smallWindIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeed)
                    smallWindIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeedIcon)
                }
                misemiseIconDrawable = smallWindIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_wind_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                val smallHumidityIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "-- : "
                    // Unlike the other types, the no-data text here is "-- : " and the icon code
                    // is "00".
                    smallHumidityIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    binding.airQualityStatus.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidity)
                    smallHumidityIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon)
                }
                misemiseIconDrawable = smallHumidityIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_humidity_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0)
        }


        // Only icon views that are currently VISIBLE get the drawable. Each size variant is
        // checked on its own, so hidden variants keep whatever they showed before.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            // This checks the icon view's own visibility, not the container's, so icons still load
            // under the NONE branch while the container is GONE.
            if (binding.airQualityIconVerySmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
            }
            if (binding.airQualityIconSmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
            }
            if (binding.airQualityIcon.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
            }
            if (binding.airQualityIconLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
            }
            if (binding.airQualityIconVeryLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
            }
        }
    }
}
