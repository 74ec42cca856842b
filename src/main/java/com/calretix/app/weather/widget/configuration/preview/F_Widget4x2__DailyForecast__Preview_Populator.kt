package com.calretix.app.weather.widget.configuration.preview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2DailyForecastBinding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

class F_Widget4x2__DailyForecast__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {

    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x2DailyForecastBinding
    private var mResponseData: ResponseData? = null
    private var mIconCode = 0
    private var mMiseIconCode = 0

    private var weatherIconDrawable = 0
    private var misemiseIconDrawable = 0

    private lateinit var mDailyForecast: C_DailyForecast
    private var mDailyForecastDayIconCode: ArrayList<Int> = ArrayList()
    /**
     * Six entries, so the default list covers every index from 0 to 5 read by the daily forecast
     * icon slots.
     */
    private val initItemListIconCode = intArrayOf(0, 32, 9, 3, 29, 31)


    private var isGpsLocationIconDrawableString = ""

    private var settingImage: String = ""
    private var refreshImage: String = ""


    //For Daily Forecast
    private var elementWeatherIcon01Drawable = 0
    private var elementWeatherIcon02Drawable = 0
    private var elementWeatherIcon03Drawable = 0
    private var elementWeatherIcon04Drawable = 0
    private var elementWeatherIcon05Drawable = 0


    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        val mLayoutInflater = LayoutInflater.from(mContext)
        // Not attached on inflate, because populate adds the root to the container itself at the
        // end.
        binding = WWidgetLayoutPreview4x2DailyForecastBinding.inflate(mLayoutInflater, widgetPreviewContainer, false)
        mView = binding.root

        //Show Widget Update Time
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text)+"7/22 AM 11:30"


        //Log Error
        val mUncaughtExceptionManager = UncaughtExceptionManager()
        // mContext must be an Activity here, otherwise this cast throws ClassCastException.
        mUncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        //--> START --> To ensure widgetPreviewBackground is configured
        initializedWidgetPreview(mContext, appWidgetId)

        //To add view to the preview Container
        widgetPreviewContainer.addView(mView)
    }

    private fun initializedWidgetPreview(mContext: Context, appWidgetId: Int) {
        mResponseData = WidgetDataFromServer_SharedPreference(mContext).getWidgetData(appWidgetId)
        if (mResponseData != null) {
            DLog.d("responseData is not null")
            /*
             * To configure weather widget preview based on
             * existed widget data
             */
            setWidgetPreview__existedWidgetData(mContext, appWidgetId)
        } else {
            /*
             * To configure the default widget preview background ui.
             */
            mIconCode = 28
            mMiseIconCode = 2
            mResponseData = null
            // Entries are appended to the existing list rather than replacing it. Indices 1 to 5
            // still hold the default codes after this loop.
            for (iconCode in initItemListIconCode) {
                mDailyForecastDayIconCode.add(iconCode)
            }

            // Color must be set before transparency, because setWidgetBackgroundColor replaces the
            // background drawable and would drop an alpha set earlier. setWidgetTextColor also
            // reads mIconCode and mDailyForecastDayIconCode, so both are filled above before it
            // runs.
            setWidgetBackgroundColor(Constant.BLACK)
            setWidgetBackgroundTransparent(100)
            setWidgetTextColor(Constant.WHITE)
            setWidgetFontSize("default")
        }
    }


    //--> START --> To ensure widgetPreviewBackground is configured
    private fun setWidgetPreview__existedWidgetData(mContext: Context, appWidgetId: Int) {
        //Extract Weather and Air Quality Data
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber
        // When there is no air quality data, the grade falls back to 0 and drives the emoticon
        // chosen in setWidgetTextColor.
        mMiseIconCode = if (mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
            mResponseData!!.airQualityData.data.overallValue.grade
        } else {
            0
        }

        mDailyForecast = mResponseData!!.weatherData.data.dailyForecast
        // This holds the same list object as mDailyForecast.iconNumber, not a copy.
        mDailyForecastDayIconCode = mDailyForecast.iconNumber

        // first() throws on an empty list, and nothing in this method catches it.
        val highTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first()
        val lowTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first()
        val maxMinTemp = "$highTemperature°/ $lowTemperature°"

        val currentTemperature = mResponseData!!.weatherData.data.currentCondition.temperature
        var currentTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)
        var currentTemperatureDifferenceCompareToYesterday = mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference


        //Display
        binding.temperatureHighAndLow.text = maxMinTemp
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(mContext, currentTemperatureDifferenceCompareToYesterday)
        binding.temperature.text = "$currentTemperature°"

        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + " " + currentTime
        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)
        // INVISIBLE keeps the icon's space in the layout, so the location name does not shift
        // between GPS and non-GPS locations.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        //Call Methods
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(mContext).getWidgetBackgroundColor(appWidgetId)
        val widgetBackgroundTransparent = WidgetTransparency_SharedPreference(mContext).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(mContext).getWidgetTextColor(appWidgetId)
        val fontSizeOfString = WidgetFontSize_SharedPreference(mContext).getFontSizeOfString(appWidgetId)
        val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(mContext).getAdditionalWeatherType(appWidgetId)

        // Same order as the default path: the background resource first, then its alpha.
        // setWidgetTextColor needs mIconCode, mMiseIconCode and mDailyForecastDayIconCode, which
        // are assigned above.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(fontSizeOfString)
        setWidgetWeatherType(additionalWeatherType)
        setDailyForecastElement()
    }

    //<-- END -- To ensure widgetPreviewBackground is configured



    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        // Any value other than Constant.BLACK gives the white background.
        var bgDrawableString = "widget_background_white"
        if (widgetBackgroundColor == Constant.BLACK) {
            bgDrawableString = "widget_background_black"
        }
        val resId = DrawableAPI.getDrawableUsingStringName(mContext, bgDrawableString)
        binding.widgetPreviewBackground.setBackgroundResource(resId)
    }


    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        //0 to 255
        val alpha = (100 - widgetBackgroundTransparent) * 255 / 100
        // Transparency is a percent and alpha runs 0 to 255, with integer division. For example
        // 100 gives 0 (fully transparent), 0 gives 255, and 30 gives 70 * 255 / 100 = 178.
        binding.widgetPreviewBackground.background.alpha = alpha
    }



    override fun setWidgetTextColor(widgetTextColor: Int) {
        var textColorInt: Int
        var textColorAlphaInt: Int
        var dividerColorInt: Int
        var miseBackgroundDrawableString = ""

        // Only Constant.BLACK takes this branch. Every other value gets the white text colors
        // below. This branch uses the whiteColorTheme icon lookups.
        if (widgetTextColor == Constant.BLACK) {
            //Different Color Version
            textColorInt = Color.parseColor("#222222")
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            isGpsLocationIconDrawableString = "ic_widget_location_black"

            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"

            miseBackgroundDrawableString = "bg_widget_misemise_black"

            // 10% alpha
            dividerColorInt = Color.parseColor("#1A000000")


            //For Current Weather Icon
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)

            // For Daily Forecast - Day 1 to 5
            try {
                // Slots 1 to 5 read list indices 1 to 5, so index 0 is skipped and the list needs
                // at least six entries. If any index is missing, the exception lands here and all
                // five slots fall back to icon code 50, including the ones that did exist.
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[1])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[2])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[3])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[4])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[5])
            } catch (e: Exception) {
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
            }
        } else {
            // Different Color Version
            textColorInt = Color.WHITE
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            isGpsLocationIconDrawableString = "ic_widget_location_white"

            settingImage =  "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"

            miseBackgroundDrawableString = "bg_widget_misemise_white"

            // 10% alpha
            dividerColorInt = Color.parseColor("#1AFFFFFF")


            //For Current Weather Icon
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)


            // For Daily Forecast - Day 1 to 5
            try {
                // Same index rule as the black branch: indices 1 to 5 are used. A list shorter
                // than six makes all five slots use icon code 50.
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastDayIconCode[1])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastDayIconCode[2])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastDayIconCode[3])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastDayIconCode[4])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastDayIconCode[5])
            } catch (e: Exception) {
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
            }

        }

        //For Both Color
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)

        //Set Text Color
        binding.misemiseText.setTextColor(textColorInt)
        binding.temperature.setTextColor(textColorInt)
        binding.locationName.setTextColor(textColorAlphaInt)
        binding.updateTime.setTextColor(textColorAlphaInt)

        binding.temperatureHighAndLow.setTextColor(textColorInt)
        binding.temperatureCompareYesterday.setTextColor(textColorInt)
        binding.airQualityStatus.setTextColor(textColorInt)

        //Set Divider Color
        binding.divider.setBackgroundColor(dividerColorInt)

        //To Set Air Quality Background
        if (GlideAPI.isValidContextForGlide(mContext)) {
            val misemiseDrawableResId = DrawableAPI.getDrawableUsingStringName(mContext, miseBackgroundDrawableString)
            mContext.let { Glide.with(it).load(misemiseDrawableResId).into(binding.misemiseLayout) }
        }


        // The daily forecast texts get the same pair of colors chosen above, so both parts of the
        // preview stay in step.
        setDailyForecastTextColor(widgetTextColor, textColorAlphaInt, textColorInt)
    }


    /**
     * The same size string drives both the current weather and the daily forecast sections.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        setCurrentWeatherFontSize(fontSizeOfString)
        setDailyForecastFontSize(fontSizeOfString)
    }

}
