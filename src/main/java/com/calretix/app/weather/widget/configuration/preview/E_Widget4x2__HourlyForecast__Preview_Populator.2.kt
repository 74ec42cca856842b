package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HoulryForecastBinding

/**
 * Applies the chosen text color, icon set and font size to the 4x2 hourly-forecast preview. The
 * binding and the icon codes must be set before these methods run.
 */
class E_Widget4x2__HourlyForecast__Preview_Populator(private val mContext: Context) :
    A_BasePreviewPopulator() {

    private var mIconCode: Int = 0
    private var weatherIconDrawable: Int = 0
    private var elementWeatherIcon01Drawable: Int = 0
    private var elementWeatherIcon02Drawable: Int = 0
    private var elementWeatherIcon03Drawable: Int = 0
    private var elementWeatherIcon04Drawable: Int = 0
    private var elementWeatherIcon05Drawable: Int = 0
    private lateinit var settingImage: String
    private var misemiseIconDrawable: Int = 0
    private var mMiseIconCode: Int = 0
    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x2HoulryForecastBinding
    private lateinit var refreshImage: String
    /**
     * Starts empty. If no forecast codes are added before setWidgetTextColor runs, index 0 throws
     * outside any fallback.
     */
    private var mHourlyForecastIconCode: ArrayList<Int> = ArrayList()
    private lateinit var isGpsLocationIconDrawableString: String

    override fun setWidgetTextColor(widgetTextColor: Int) {
        val textColorInt: Int
        val textColorAlphaInt: Int
        val dividerColorAlphaInt : Int
        val misemiseColor: String
        if (widgetTextColor == Constant.BLACK) {
            textColorInt = Color.parseColor("#222222")
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            // Alpha 0x1A is 26/255, about 10% opacity, giving a faint divider in the text color's
            // family.
            dividerColorAlphaInt = Color.parseColor("#1A000000")

            isGpsLocationIconDrawableString = "ic_widget_location_black"
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"
            misemiseColor = "bg_widget_misemise_black"
            // Black text means a light background, so the icons come from the white-color-theme
            // variants. The white-text branch uses the default icon set.
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
            try {
                // Picks every third hourly entry (indices 0, 3, 6, 9, 12), so the list needs at
                // least 13 items. With fewer, the index failure falls through to the catch block,
                // which overwrites any slots already set.
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[6])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[9])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[12])
            } catch (e: Exception) {
                // Fallback shows the first five consecutive hours instead. A list shorter than
                // five still throws here, and that exception is not caught.
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[1])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[2])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[4])
            }
        } else {
            textColorInt = Color.WHITE
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")

            isGpsLocationIconDrawableString =
                "ic_widget_location_white"
            settingImage =
                "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"
            misemiseColor = "bg_widget_misemise_white"
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            try {
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[0])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[3])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[6])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[9])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[12])
            } catch (e: Exception) {
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[0])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[1])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[2])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[3])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[4])
            }
        }
        // The air-quality emoticon does not depend on the text color, so it is resolved once after
        // the branch.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)

        // Fails early if the view has not been set yet
        mView

        binding.misemiseText.setTextColor(textColorInt)
        binding.temperature.setTextColor(textColorInt)
        binding.locationName.setTextColor(textColorAlphaInt)
        binding.updateTime.setTextColor(textColorAlphaInt)

        binding.temperatureHighAndLow.setTextColor(textColorInt)
        binding.temperatureCompareYesterday.setTextColor(textColorInt)
        binding.airQualityStatus.setTextColor(textColorInt)
        binding.divider.setBackgroundColor(dividerColorAlphaInt)
        // 미세먼지 백그라운드
        if (GlideAPI.isValidContextForGlide(mContext)) {
            // The resource is looked up by its string name, so the names set above must match
            // drawable resource names exactly.
            val backgroundDrawable = DrawableAPI.getDrawableUsingStringName(mContext, misemiseColor)
            Glide.with(mContext)
                .load(backgroundDrawable)
                .into(binding.misemiseLayout)
        }

        // Passes on the colors chosen above so the hourly cells match the current-weather section.
        setHourlyForecastTextColor(
            widgetTextColor,
            textColorAlphaInt,
            textColorInt,
            dividerColorAlphaInt,
        )
    }

    override fun setWidgetFontSize(fontSizeOfString: String) {
        // Font size is applied separately to the current-weather block and the hourly block.
        setCurrentWeatherFontSize(fontSizeOfString)
        setHourlyForecastFontSize(fontSizeOfString)
    }
}
