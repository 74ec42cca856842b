package com.calretix.app.weather.widget.configuration.preview

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

/** *****************************************************************************
 * * Notice!!
 * *
 * * Currently 2 kind of background color 1. white 2. black
 * *****************************************************************************
 */
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator
/** ****************************************************************************
 * * Constructor
 * **************************************************************************** */
(private val mContext: Context) : A_BasePreviewPopulator() {
    // Set in populate; any setter called before populate throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding

    private var dailyElementWeatherIcon01Drawable = 0
    private var dailyElementWeatherIcon02Drawable = 0
    private var dailyElementWeatherIcon03Drawable = 0
    private var hourlyElementWeatherIcon01Drawable = 0
    private var hourlyElementWeatherIcon02Drawable = 0
    private var hourlyElementWeatherIcon03Drawable = 0
    private var hourlyElementWeatherIcon04Drawable = 0
    private var hourlyElementWeatherIcon05Drawable = 0

    private var mIconCode = 0
    private var mMiseIconCode = 0

    // Null means nothing is stored for this widget id and placeholders are shown.
    private var mResponseData: ResponseData? = null
    private lateinit var mHourlyForecast: B_HourlyForecast
    private lateinit var mDailyForecast: C_DailyForecast

    private lateinit var mView: View
    private var misemiseIconDrawable = 0
    private var weatherIconDrawable = 0
    private var mHourlyForecastIconCode: ArrayList<Int> = ArrayList()
    // Placeholder hourly icon codes, 13 entries, copied into mHourlyForecastIconCode only when no
    // stored data exists.
    private val initItemHourlyListIconCode = intArrayOf(28, 0, 0, 9, 0, 0, 3, 0, 0, 3, 0, 0, 3)
    private var mDailyForecastIconCode: ArrayList<Int> = ArrayList()
    // Placeholder daily icon codes, 6 entries, used the same way as the hourly ones.
    private val initItemDailyListIconCode = intArrayOf(0, 3, 3, 26, 32, 28)
    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""

    override fun populate(
        appWidgetId: Int,
        widgetPreviewContainer: RelativeLayout,
    ) {
        // Not attached here; the root is added to the container only after all preview values are
        // applied in populate.
        binding =
            WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding.inflate(
                LayoutInflater.from(
                    mContext,
                ),
                widgetPreviewContainer,
                false,
            )

        mView = binding.root

        // placeholder update time shown until real data is applied
        binding.updateTime.text =
            mContext.getString(
                R.string.widget_updateTime_text,
            ) + "7/22 AM 10:30"

        val mUncaughtExceptionManager = UncaughtExceptionManager()
        // Casts mContext to Activity, so populate throws ClassCastException when built with a
        // non-Activity context.
        mUncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(
            mContext as Activity,
        )

        // Fills the views before addView so the container receives an already populated preview.
        initializedWidgetPreview(mContext, appWidgetId)

        // add the view into view piece
        widgetPreviewContainer.addView(mView)
    }

    /**
     * ****************************************************************************
     * * Initialized All Widget Preview
     * ****************************************************************************
     */
    private fun initializedWidgetPreview(
        context: Context,
        appWidgetId: Int,
    ) {
        // retrieve weather data from shared preference
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        // Stored data wins and the placeholder values and default styles below are skipped.
        if (mResponseData != null) {
            DLog.d("responseData is not null")
            setWidgetPreview__existedWidgetData(context, appWidgetId)
            return
        }

        // Placeholder codes for the preview when this widget id has no stored data.
        mIconCode = 28
        mMiseIconCode = 2
        mResponseData = null

        // Appends to the existing lists, so each run without stored data adds these entries again.
        for (item: Int in initItemDailyListIconCode) {
            mDailyForecastIconCode.add(item)
        }
        for (item: Int in initItemHourlyListIconCode) {
            mHourlyForecastIconCode.add(item)
        }

        /*
         * init Style configuration that user can choose
         */
        setWidgetBackgroundColor(Constant.BLACK)
        // With 100 the background alpha works out to 0. The color is applied first so this alpha
        // lands on the current drawable.
        setWidgetBackgroundTransparent(100)
        setWidgetTextColor(Constant.WHITE)
        setWidgetFontSize("default")
    }

    /**
     * ****************************************************************************
     * * If have responseData
     * *
     * * Set all widget preview according to responseData
     * * show the responseData flag
     * ****************************************************************************
     */
    private fun setWidgetPreview__existedWidgetData(
        context: Context,
        appWidgetId: Int,
    ) {
        // widget already existed in db
        // no config need to set
        // just use the existed data set

        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber!!
        // Without air quality data the grade is 0.
        mMiseIconCode =
            if (mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                // The grade itself is non-null asserted. Only a missing airQualityData or data
                // falls back to 0.
                mResponseData!!.airQualityData.data.overallValue.grade!!
            } else {
                0
            }

        mHourlyForecast = mResponseData!!.weatherData.data.hourlyForecast
        mHourlyForecastIconCode = mHourlyForecast.iconNumber
        mDailyForecast = mResponseData!!.weatherData.data.dailyForecast
        mDailyForecastIconCode = mDailyForecast.iconNumber

        // first() throws NoSuchElementException if the daily lists are empty. Example: max 25 and
        // min 17 give "25°/ 17°".
        val _temperatureHigh = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first().toString()
        val _temperatureLow = mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first().toString()
        val temperatureRangeText = "$_temperatureHigh°/ $_temperatureLow°"
        val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)

        binding.temperatureHighAndLow.text = temperatureRangeText

        // update the difference between today and yesterday temperature
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(
            mContext,
            mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference,
        )

        binding.temperature.text =
            mResponseData!!.weatherData.data.currentCondition.temperature
                .toString() + "°"
        binding.updateTime.text =
            mContext.getString(
                R.string.widget_updateTime_text,
            ) + " " + widgetUpdateTime

        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)

        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space so the location name stays in place.
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        // All style settings are read per appWidgetId, so each widget keeps its own choices.
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val widgetBackgroundTransparent = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val widgetFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        setWidgetBackgroundColor(widgetBackgroundColor)
        // Must follow setWidgetBackgroundColor for the same reason as the default path.
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(widgetFontSize)
        setWidgetWeatherType(additionalWeatherType)
        // Runs last, after the style setters.
        setHourlyAndDailyForecastElement()
    }

    /**
     * @param widgetBackgroundColor Constant.WHITE or Constant.BLACK
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        // have 2 background image right now. black and white
        val backgroundImageString =
            if (widgetBackgroundColor == Constant.BLACK) {
                "widget_background_black"
            } else {
                "widget_background_white"
            }

        // The drawable is resolved from its resource name at runtime, so renaming the resource
        // breaks this lookup.
        val mWidgetBackground_drawable =
            DrawableAPI.getDrawableUsingStringName(
                mContext,
                backgroundImageString,
            )

        fun updateWidgetBackground(widgetBackgroundDrawable: Int) {
            binding.widgetPreviewBackground.setBackgroundResource(widgetBackgroundDrawable)
        }

        updateWidgetBackground(mWidgetBackground_drawable)
    }

    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Transparent is the user choose background transparent
        // e.g
        //  user value = 85
        //  pass the value = 100 - 85
        //  that mean pass 15 ( mean is 15% background transparent )
        val backgroundTransparent = 100 - widgetBackgroundTransparent

        // Whole-percent math with integer division. Example: user value 85 gives 15, then 15 * 255
        // / 100 = 38. Only inputs 0..100 map into the 0..255 alpha range, so 100 gives 0 and 0
        // gives 255.
        val backgroundAlpha = backgroundTransparent * 255 / 100

        // This changes the drawable set by setWidgetBackgroundColor, so that call must come first.
        // Otherwise a later setBackgroundResource replaces the drawable and drops this alpha.
        binding.widgetPreviewBackground.background.setAlpha(backgroundAlpha)
    }

}
