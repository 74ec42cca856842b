package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2DailyForecastBinding
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

// Applies a weather type to the 4x2 daily forecast widget preview: picks the small icon and
// the detail text for each additional weather type (air quality, none, feels like, UV,
// precipitation, wind, humidity) and loads the icon with Glide; also sets the daily forecast
// text colors.
class F_Widget4x2__DailyForecast__Preview_Populator(
    private val mContext: Context
) : A_BasePreviewPopulator() {
    private lateinit var binding: WWidgetLayoutPreview4x2DailyForecastBinding
    private var mMiseIconCode = 0
    private var mResponseData: ResponseData? = null
    private lateinit var mView: View

    private var misemiseIconDrawable = 0

    override fun setWidgetWeatherType(weatherType: String) {
        // This default stays only when weatherType matches no branch. In that case the labels and
        // container visibility are left unchanged and only the icon is reloaded.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
            mView.context, mMiseIconCode
        )
        // A branch that throws, for example when nested response data is missing under a non-null
        // response, falls back to the emotion icon for code 0. Any label, status text or
        // visibility already set before the throw stays as it is.
        try {
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context, mMiseIconCode
                )
                binding.misemiseText.text = mContext.resources.getString(R.string.misemise_current_main_title)
                // The container is shown only when air quality data is present. Without it, the
                // container is hidden and the status still gets the fallback description, so
                // hidden text is never stale.
                binding.airQualityStatus.text = if (mResponseData?.airQualityData?.data != null) {
                    binding.widgetMisemiseContainer.visibility = View.VISIBLE
                    mResponseData?.airQualityData?.data!!.overallValue.status.toString()
                } else {
                    binding.widgetMisemiseContainer.visibility = View.GONE
                    mContext.getString(R.string.misemise_eight_level_2_description)
                }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context, mMiseIconCode
                )
                // The none type only hides the container and keeps the emotion icon. The labels
                // are not cleared.
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                // The feels-like icon is found by resource name, so renaming that drawable breaks
                // this lookup.
                misemiseIconDrawable =
                    DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                // With no response, the status shows a dash with the degree sign instead of a
                // number.
                binding.airQualityStatus.text = if (mResponseData == null) {
                    "-\u00b0"
                } else {
                    "${mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel}\u00b0"
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                // With no response, the status shows "--" and the icon is looked up with a fixed
                // placeholder code. The UV, precipitation, wind and humidity branches each pass
                // their own placeholder string.
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    binding.airQualityStatus.text = UvAPI.getUvDescriptionForHourlyForecast(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.uvIndex
                    )
                    UvAPI.getSmallUvIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.uvIndexIcon
                    )
                }
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_uv_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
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
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_wind_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    // The humidity description is passed through toString() before assignment. The
                    // other branches assign their description directly.
                    binding.airQualityStatus.text = (HumidityAPI.getHumidityDescriptionForHourlyForecast(
                        mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidity
                    ).toString())
                    HumidityAPI.getSmallHumidityIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon
                    )
                }
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_humidity_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                mView.context, 0
            )
        }
        // If the context fails this check, all Glide loads are skipped and no icon view is
        // updated.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            // Only the size variants that are VISIBLE at this point receive the icon. Hidden
            // variants keep whatever image they had.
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

    private fun setDailyForecastTextColor(
        widgetTextColor: Int, textColorAlphaInt: Int, textColorInt: Int
    ) {
        // This raises the same exception an access to an uninitialized mView would. It also stops
        // the container from being walked before the view is set up.
        if (!::mView.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property mView has not been initialized")
        }
        val childCount: Int = binding.widgetDailyForecastContainer.childCount
        for (i in 0 until childCount) {
            // Each child is cast as it is read, so the first row that is not a LinearLayout ends
            // the loop with an exception and leaves later rows uncolored.
            val layout: LinearLayout = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout
            val weekdayText: TextView = layout.getChildAt(0) as TextView
            // The weekday label takes the alpha color, while the value texts below take the plain
            // text color.
            weekdayText.setTextColor(textColorAlphaInt)
            // This expects every row to be a LinearLayout with the weekday TextView at index 0 and
            // a RelativeLayout at index 4 holding only TextViews. Any other row structure throws
            // ClassCastException.
            val valueContainerLayout: RelativeLayout = layout.getChildAt(4) as RelativeLayout
            val valuesCount: Int = valueContainerLayout.childCount
            for (j in 0 until valuesCount) {
                val valueText: TextView = valueContainerLayout.getChildAt(j) as TextView
                valueText.setTextColor(textColorInt)
            }
        }
    }
}
