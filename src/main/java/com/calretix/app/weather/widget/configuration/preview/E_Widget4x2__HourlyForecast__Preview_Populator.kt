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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HoulryForecastBinding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

class E_Widget4x2__HourlyForecast__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {
    private  var elementWeatherIcon01Drawable = 0
    private  var elementWeatherIcon02Drawable = 0
    private  var elementWeatherIcon03Drawable = 0
    private  var elementWeatherIcon04Drawable = 0
    private  var elementWeatherIcon05Drawable = 0

    private var misemiseIconDrawable = 0
    private var weatherIconDrawable = 0

    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x2HoulryForecastBinding

    private var mIconCode: Int = 0
    private var mMiseIconCode : Int = 0

    private var mHourlyForecastIconCode : ArrayList<Int> = ArrayList()
    private lateinit var mHourlyForecast : B_HourlyForecast

    private var mResponseData: ResponseData? = null

    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""

    private val initItemListIconCode: IntArray = intArrayOf(32, 0, 0 , 9, 0, 0, 3,0, 0, 29, 0, 0, 31,)


    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        val currentLayout = widgetPreviewContainer

        // The binding is inflated without attaching, so the view only appears once addView runs
        // after it is populated.
        binding = WWidgetLayoutPreview4x2HoulryForecastBinding.inflate(LayoutInflater.from(mContext), currentLayout, false)
        mView = binding.root

        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + "7/22 AM 11:30"

        val exceptionManager = UncaughtExceptionManager()
        // The cast throws ClassCastException unless this populator was built with an Activity
        // context.
        exceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        initializedWidgetPreview(mContext, appWidgetId)

        widgetPreviewContainer.addView(mView)
    }

    private fun initializedWidgetPreview(context: Context, appWidgetId:Int){
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        if(mResponseData != null){
            DLog.d("responseData is not null")
            setWidgetPreview__existedWidgetData(context,appWidgetId)

        } else{
            mIconCode = 28
            mMiseIconCode = 2
            mResponseData = null


            for( i in initItemListIconCode){
                mHourlyForecastIconCode.add(i)
            }

            // With no saved data for this widget id, the preview falls back to a fixed black,
            // fully transparent, white-text look. Color still comes before transparency for the
            // same reason as above.
            setWidgetBackgroundColor(Constant.BLACK)
            setWidgetBackgroundTransparent(100)
            setWidgetTextColor(Constant.WHITE)
            setWidgetFontSize("default")
        }
    }

    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId:Int) {
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber.toInt()
        // A missing air-quality block yields grade 0. A present block with a null grade throws at
        // the !!.
        mMiseIconCode = if(mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) mResponseData!!.airQualityData.data.overallValue.grade!!.toInt() else 0

        mHourlyForecast = mResponseData!!.weatherData.data.hourlyForecast
        mHourlyForecastIconCode = mHourlyForecast.iconNumber


        // first() throws NoSuchElementException if either daily list is empty. Maximum 25 and
        // minimum 18 render as "25°/ 18°".
        var temperatureHiAndLow = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first().toString() + "°/ "+
                        mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first().toString() + "°"

        val updateTime= DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)


        binding.temperatureHighAndLow.text = temperatureHiAndLow
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(mContext,mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference)
        binding.temperature.text = mResponseData!!.weatherData.data.currentCondition.temperature+ "°"

        // This replaces the update-time text set in populate() with the saved data's time.
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + " " + updateTime

        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)


        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so the location name does not shift between GPS
            // and non-GPS widgets.
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }


        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val widgetTransparency = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val widgetFontSizeOfString = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val widgetAdditionalType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // The background resource must be set before the transparency. setBackgroundResource
        // replaces the drawable, which would drop an alpha applied earlier.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetTransparency)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(widgetFontSizeOfString)
        setWidgetWeatherType(widgetAdditionalType)

        setHourlyForecastElement()

    }



    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        // Any value other than Constant.BLACK selects the white background.
        val backgroundName = if(widgetBackgroundColor == Constant.BLACK) "widget_background_black" else "widget_background_white"

        binding.widgetPreviewBackground.setBackgroundResource(
            DrawableAPI.getDrawableUsingStringName(mContext, backgroundName))
    }

    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Percent transparency mapped to an alpha value in 0..255
        val transparency = (100 - widgetBackgroundTransparent) * 255 / 100
        // A setting of 40 gives (100 - 40) * 255 / 100 = 153. A setting of 0 gives 255 (opaque)
        // and 100 gives 0. Multiplying before dividing keeps the integer division from truncating
        // to 0.
        binding.widgetPreviewBackground.background.alpha = transparency
    }
}
