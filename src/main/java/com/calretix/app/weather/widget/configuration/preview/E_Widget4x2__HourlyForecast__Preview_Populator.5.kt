package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.view.View
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HoulryForecastBinding
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

// Setting the weather type on the hourly forecast widget preview picks the small icon,
// the description text and the visibility of the misemise container, then loads the
// icon into the visible image views with Glide.
class E_Widget4x2__HourlyForecast__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {

    private lateinit var mView: View;

    private lateinit var binding: WWidgetLayoutPreview4x2HoulryForecastBinding;
    /**
     * Null means no weather has been loaded. Every branch then shows placeholders instead of
     * reading currentCondition.
     */
    private var mResponseData: ResponseData? = null;
    private var misemiseIconDrawable: Int = 0;

    /**
     * This is read only to choose the emoticon icon, for the default and the AIR_QUALITY and NONE
     * branches. It stays 0 unless set elsewhere.
     */
    private var mMiseIconCode: Int = 0;

    override fun setWidgetWeatherType(weatherType: String) {
        // Default icon, kept when weatherType matches none of the branches below. It sits outside
        // the try, so an exception here reaches the caller instead of the emoticon fallback.
        misemiseIconDrawable =
            EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode);
        try {
            if (weatherType.equals(Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY, )) { // 대기상태

                misemiseIconDrawable =
                    EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode);
                binding.misemiseText.setText(
                    mContext.getResources().getString(R.string.misemise_current_main_title, )
                );
                // The container's visibility is set while the argument is evaluated, before
                // setText runs. The container is shown only when the response, its airQualityData
                // and that data's data are all non-null.
                binding.airQualityStatus.setText(if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                    binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
                    mResponseData!!.airQualityData.data.overallValue.status.toString();
                } else {
                    binding.widgetMisemiseContainer.setVisibility(View.GONE, );
                    // With no air quality data the container is hidden, but the status view still
                    // gets this description string.
                    mContext.getString(R.string.misemise_eight_level_2_description, );
                }, )

            } else if (weatherType.equals(Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE, )) { // 없음
                misemiseIconDrawable =
                    EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode);
                // NONE only hides the container. The label and status texts keep their last
                // values, and the emoticon icon is still loaded into visible image views.
                binding.widgetMisemiseContainer.setVisibility(View.GONE, );
            } else if (weatherType.equals(
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE,
                )
            ) {
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(
                    mContext, "icon_temperature"
                );
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_temperature_feels_like_text, ),
                );
                // A null response shows "--". Otherwise the real-feel value gets a degree sign, so
                // "23" becomes "23°". A null field below mResponseData throws and falls to the
                // catch.
                binding.airQualityStatus.setText(if (mResponseData == null) {
                    "--";
                } else {
                    mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel + "°";
                }, )
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            } else if (weatherType.equals(Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV, )) { // 자외선지수
                // With no response, each branch from here on shows "--" and asks its API for an
                // icon using a fixed code string ("1", "0" or "00"). The label and container are
                // then set the same way as with data.
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(
                        mContext, "1"
                    )
                } else {
                    binding.airQualityStatus.setText(
                        UvAPI.getUvDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.uvIndex
                        )
                            .toString(),
                    )
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(
                        mContext, mResponseData!!.weatherData.data.currentCondition.uvIndexIcon
                    )
                }
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_uv_text, ),
                );
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            } else if (weatherType.equals(
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION,
                )
            ) { // 강수량
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        mContext, "0"
                    )
                } else {
                    binding.airQualityStatus.setText(
                        PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.precipitationAmount
                        )
                            .toString(),
                    )
                    misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon
                    )
                }
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_precipitation_text, ),
                );
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            } else if (weatherType.equals(
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND,
                )
            ) { // 풍속
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(
                        mContext, "0"
                    )
                } else {
                    binding.airQualityStatus.setText(
                        WindAPI.getWindDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.windSpeed
                        )
                            .toString(),
                    )
                    misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(
                        mContext, mResponseData!!.weatherData.data.currentCondition.windSpeedIcon
                    )
                }
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_wind_text, ),
                );
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            } else if (weatherType.equals(
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY,
                )
            ) { // 습도
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(
                        mContext, "00"
                    )
                } else {
                    binding.airQualityStatus.setText(
                        HumidityAPI.getHumidityDescriptionForHourlyForecast(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.relativeHumidity
                        )
                            .toString(),
                    )
                    misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(
                        mContext,
                        mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon
                    )
                }
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_humidity_text, ),
                );
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            }
        } catch (e: Exception) {
            // Any exception in the branches ends here. The icon is reset to the emoticon for code
            // 0, but texts and visibility already set before the throw are kept. The Glide loads
            // below still run.
            e.printStackTrace();
            misemiseIconDrawable =
                EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0, );
        }
        // When Glide rejects the context, no image view is updated, and the views keep whatever
        // they showed before.
        if (GlideAPI.isValidContextForGlide(mContext, )) {
            // The same drawable goes to each size variant, but only to variants that are currently
            // VISIBLE. Hidden variants keep their previous image and will be stale if they are
            // shown later without another call.
            if (binding.airQualityIconVerySmall.getVisibility() == View.VISIBLE) {
                com.bumptech.glide.Glide.with(mContext)
                    .load(misemiseIconDrawable).into(binding.airQualityIconVerySmall);
            }
            if (binding.airQualityIconSmall.getVisibility() == View.VISIBLE) {
                com.bumptech.glide.Glide.with(mContext)
                    .load(misemiseIconDrawable).into(binding.airQualityIconSmall);
            }
            if (binding.airQualityIcon.getVisibility() == View.VISIBLE) {
                com.bumptech.glide.Glide.with(mContext)
                    .load(misemiseIconDrawable).into(binding.airQualityIcon);
            }
            if (binding.airQualityIconLarge.getVisibility() == View.VISIBLE) {
                com.bumptech.glide.Glide.with(mContext)
                    .load(misemiseIconDrawable).into(binding.airQualityIconLarge);
            }
            if (binding.airQualityIconVeryLarge.getVisibility() == View.VISIBLE) {
                com.bumptech.glide.Glide.with(mContext)
                    .load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge);
            }
        }
    }
}
