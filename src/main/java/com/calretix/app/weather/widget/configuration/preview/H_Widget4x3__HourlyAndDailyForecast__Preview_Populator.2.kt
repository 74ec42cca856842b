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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
import java.util.ArrayList

/**
 * Fills the 4x3 hourly-and-daily forecast preview binding with text colours, icons and font sizes
 * for the chosen widget style. mContext, binding and both icon-code lists must be assigned before
 * setWidgetTextColor runs, because reading an unassigned lateinit property throws.
 */
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator : A_BasePreviewPopulator() {



    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding


    // Weather icon codes of the forecasts
    private lateinit var mHourlyForecastIconCode: ArrayList<Int>
    /**
     * Read by fixed index, so its length decides which icon layout setWidgetTextColor uses. Hourly
     * needs at least 13 entries and daily at least 6 for the spaced layout. Fewer than 5 hourly
     * entries fails even the fallback.
     */
    private lateinit var mDailyForecastIconCode: ArrayList<Int>


    // Image name variables.
    private var misemiseIconDrawable   : Int = 0
    private var mMiseIconCode          : Int = 0
    private var weatherIconDrawable    : Int = 0
    private var mIconCode              : Int = 0

    /**
     * These five hourly slots and the five daily slots below keep 0 until setWidgetTextColor
     * assigns them.
     */
    private var hourlyElementWeatherIcon01Drawable    : Int = 0
    private var hourlyElementWeatherIcon02Drawable    : Int = 0
    private var hourlyElementWeatherIcon03Drawable    : Int = 0
    private var hourlyElementWeatherIcon04Drawable    : Int = 0
    private var hourlyElementWeatherIcon05Drawable    : Int = 0

    private var dailyElementWeatherIcon01Drawable     : Int = 0
    private var dailyElementWeatherIcon02Drawable     : Int = 0
    private var dailyElementWeatherIcon03Drawable     : Int = 0
    private var dailyElementWeatherIcon04Drawable     : Int = 0
    private var dailyElementWeatherIcon05Drawable     : Int = 0

    private lateinit var mContext: Context
    /**
     * Assigned only in setWidgetTextColor, so reading these three names earlier throws.
     */
    private lateinit var isGpsLocationIconDrawableString: String
    private lateinit var settingImage : String
    private lateinit var refreshImage : String

    /**
     * Applies the text colours and the matching drawables for the chosen widget text colour.
     */
    override fun setWidgetTextColor(widgetTextColor: Int){

        // Each val is assigned exactly once in either branch, which is why both branches set all
        // three.
        val textColorInt: Int
        val textColorAlphaInt: Int
        val dividerColorAlphaInt: Int

        // Only Constant.BLACK selects dark text; any other value takes the white branch. Dark text
        // is paired with the whiteColorTheme icon set so the icons match a light background.
        if(widgetTextColor== Constant.BLACK){
            textColorInt = Color.parseColor("#222222")
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            isGpsLocationIconDrawableString = "ic_widget_location_black"
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"


            // Define dividerColor by textColor
            dividerColorAlphaInt = Color.parseColor("#1A000000")

            // Set Weather icon drawable
            this.weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)

            // Hourly slots take every third entry (0, 3, 6, 9, 12), so the list needs 13 or more
            // entries. Daily slots take entries 1 to 5 and skip index 0. Any exception, including
            // an out-of-range index from either list, falls through to the catch. That also
            // replaces hourly icons that were already assigned.
            try {
                this.hourlyElementWeatherIcon01Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                this.hourlyElementWeatherIcon02Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                this.hourlyElementWeatherIcon03Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[6])
                this.hourlyElementWeatherIcon04Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[9])
                this.hourlyElementWeatherIcon05Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[12])

                this.dailyElementWeatherIcon01Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[1])
                this.dailyElementWeatherIcon02Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[2])
                this.dailyElementWeatherIcon03Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[3])
                this.dailyElementWeatherIcon04Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[4])
                this.dailyElementWeatherIcon05Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[5])
            } catch (ignored: Exception) {
                // The fallback uses hourly entries 0 to 4 in a row and fixed code 50 for every
                // daily icon. With fewer than 5 hourly entries this throws out of the method.
                this.hourlyElementWeatherIcon01Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                this.hourlyElementWeatherIcon02Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[1])
                this.hourlyElementWeatherIcon03Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[2])
                this.hourlyElementWeatherIcon04Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                this.hourlyElementWeatherIcon05Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[4])

                this.dailyElementWeatherIcon01Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                this.dailyElementWeatherIcon02Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                this.dailyElementWeatherIcon03Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                this.dailyElementWeatherIcon04Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                this.dailyElementWeatherIcon05Drawable   = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)

            }



            // Set Misemise and Icon
            this.misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)

            // The view has to be initialized before styling
            mView

            binding.misemiseText.setTextColor(textColorInt)
            binding.temperature.setTextColor(textColorInt)
            // Location and update time use the translucent colour; the other labels use the full
            // text colour.
            binding.locationName.setTextColor(textColorAlphaInt)
            binding.updateTime.setTextColor(textColorAlphaInt)
            binding.temperatureHighAndLow.setTextColor(textColorInt)

            binding.temperatureCompareYesterday.setTextColor(textColorInt)
            binding.airQualityStatus.setTextColor(textColorInt)

            // The divider colour has alpha 0x1A, which is 26/255, about 10% opacity of black or
            // white.
            binding.currentWeatherDivider.setBackgroundColor(dividerColorAlphaInt)
            binding.hourlyListDivider.setBackgroundColor(dividerColorAlphaInt)

            // Misemise
            if (GlideAPI.isValidContextForGlide(mContext)) {
                // The misemise background is loaded only when GlideAPI accepts the context.
                // Otherwise the layout keeps its previous background.
                val builder = Glide.with(mContext)
                    .load(DrawableAPI.getDrawableUsingStringName(mContext, "bg_widget_misemise_black"))

                builder.into(binding.misemiseLayout)
            }
        }else{
            textColorInt = Color.WHITE
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            isGpsLocationIconDrawableString = "ic_widget_location_white"
            settingImage = "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"


            // Define dividerColor by textColor
            dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")

            // Set Weather icon drawable
            this.weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)

            // Same rule as the dark branch: spaced indices first, then consecutive hourly entries
            // and code 50 for daily if anything throws.
            try {
                this.hourlyElementWeatherIcon01Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[0])
                this.hourlyElementWeatherIcon02Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[3])
                this.hourlyElementWeatherIcon03Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[6])
                this.hourlyElementWeatherIcon04Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[9])
                this.hourlyElementWeatherIcon05Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[12])


                this.dailyElementWeatherIcon01Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[1])
                this.dailyElementWeatherIcon02Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[2])
                this.dailyElementWeatherIcon03Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[3])
                this.dailyElementWeatherIcon04Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[4])
                this.dailyElementWeatherIcon05Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[5])

            } catch (ignored: Exception) {
                this.hourlyElementWeatherIcon01Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[0])
                this.hourlyElementWeatherIcon02Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[1])
                this.hourlyElementWeatherIcon03Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[2])
                this.hourlyElementWeatherIcon04Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[3])
                this.hourlyElementWeatherIcon05Drawable  = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[4])


                this.dailyElementWeatherIcon01Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                this.dailyElementWeatherIcon02Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                this.dailyElementWeatherIcon03Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                this.dailyElementWeatherIcon04Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                this.dailyElementWeatherIcon05Drawable   = WeatherAPI.getSmallWeatherIconName(mContext, 50)
            }


            // Set Misemise and Icon
            this.misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)

            // The view has to be initialized before styling
            mView

            binding.misemiseText.setTextColor(textColorInt)
            binding.temperature.setTextColor(textColorInt)
            binding.locationName.setTextColor(textColorAlphaInt)
            binding.updateTime.setTextColor(textColorAlphaInt)
            binding.temperatureHighAndLow.setTextColor(textColorInt)

            binding.temperatureCompareYesterday.setTextColor(textColorInt)
            binding.airQualityStatus.setTextColor(textColorInt)

            binding.currentWeatherDivider.setBackgroundColor(dividerColorAlphaInt)
            binding.hourlyListDivider.setBackgroundColor(dividerColorAlphaInt)

            // Misemise
            if (GlideAPI.isValidContextForGlide(mContext)) {
                val builder = Glide.with(mContext)
                    .load(DrawableAPI.getDrawableUsingStringName(mContext, "bg_widget_misemise_white"))

                // Glide sets the image on misemiseLayout asynchronously, so it may appear after
                // this method returns.
                builder.into(binding.misemiseLayout)
            }
        }


        // 1H fore-cast
        this.setHourlyForecastTextColor(textColorInt, textColorAlphaInt, widgetTextColor, dividerColorAlphaInt)

        // Setup Daily Forecast
        this.setDailyForecastTextColor(textColorInt, textColorAlphaInt, widgetTextColor)




    }


    /**
     * Applies the chosen font size to the current weather, hourly and daily forecast sections.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        // All three sections receive the same size string, applied current weather first, then
        // hourly, then daily.
        this.setCurrentWeatherFontSize(fontSizeOfString)

        this.setHourlyForecastFontSize(fontSizeOfString)

        this.setDailyForecastFontSize(fontSizeOfString)

    }


}
