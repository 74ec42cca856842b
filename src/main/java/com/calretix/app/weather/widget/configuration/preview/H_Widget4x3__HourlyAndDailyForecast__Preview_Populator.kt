package com.calretix.app.weather.widget.configuration.preview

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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding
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

/**
 * Fills the 4x3 hourly-and-daily preview from the data saved for a widget id, or from fixed sample
 * values when none is saved.
 */
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator(private val mContext: Context)
    : A_BasePreviewPopulator() {

    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        // Inflate xml
        val inflator = LayoutInflater.from(mContext)
        // attachToParent is false because the root is added by addView below. Attaching here as
        // well would give the view a parent already, and addView would then throw.
        binding = WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding.inflate(inflator, widgetPreviewContainer, false)

        // The bound root is the view shown, so that the binding updates below are visible
        mView = binding.root

        //Text Setting
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + "7/22 AM 10:30"


        // Must run after binding is assigned, because every setter writes through the lateinit
        // binding and would throw if it were still unset.
        initializedWidgetPreview(mContext, appWidgetId)

        widgetPreviewContainer.addView(mView)
    }

    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding

    private var mResponseData: ResponseData? = null
    private var mIconCode = 0 //날씨 아이콘 코드
    private var mMiseIconCode = 0 //미세먼지 등급 코드
    private var weatherIconDrawable = 0
    private var misemiseIconDrawable = 0

    private var hourlyElementWeatherIcon01Drawable = 0
    private var hourlyElementWeatherIcon02Drawable = 0
    private var hourlyElementWeatherIcon03Drawable = 0
    private var hourlyElementWeatherIcon04Drawable = 0
    private var hourlyElementWeatherIcon05Drawable = 0

    private var dailyElementWeatherIcon01Drawable = 0
    private var dailyElementWeatherIcon02Drawable = 0
    private var dailyElementWeatherIcon03Drawable = 0
    private var dailyElementWeatherIcon04Drawable = 0
    private var dailyElementWeatherIcon05Drawable = 0

    private var mHourlyForecastIconCode: ArrayList<Int> = ArrayList() //시간별 예보
    private val initItemHourlyListIconCode =
        intArrayOf(28, 0, 0, 9, 0, 0, 3, 0, 0, 3, 0, 0, 3) //rcy 미리보기 아이콘 초기값
    private var mDailyForecastIconCode: ArrayList<Int> = ArrayList() //일별 예보
    private val initItemDailyListIconCode =
        intArrayOf(0, 3, 3, 26, 32, 28) //rcy 미리보기 아이콘 초기값
    private lateinit var mHourlyForecast: B_HourlyForecast
    private lateinit var mDailyForecast: C_DailyForecast

    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""

    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        mResponseData = widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)

        if (mResponseData != null) {
            DLog.d("responseData is not null")
            setWidgetPreview__existedWidgetData(context, appWidgetId)
        } else {
            // No stored data for this widget id, so fixed sample icons and a black, font-size
            // "default" style are used instead.
            mIconCode = 28 //날씨 아이콘 기본값
            mMiseIconCode = 2 //미세먼지 등급 기본 값
            mResponseData = null

            for (i in initItemDailyListIconCode) {
                mDailyForecastIconCode.add(i)
            }
            for (i in initItemHourlyListIconCode) {
                mHourlyForecastIconCode.add(i)
            }

            setWidgetBackgroundColor(Constant.BLACK)
            setWidgetBackgroundTransparent(100)
            setWidgetTextColor(Constant.WHITE)
            setWidgetFontSize("default")
        }
    } // end of initialized widget preview


    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int) {
        //날씨 아이콘 값 가져오기
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber
        //미세먼지 등급값 가져오기
        mMiseIconCode = if (mResponseData!!.airQualityData != null) {
            if (mResponseData!!.airQualityData.data != null) {
                mResponseData!!.airQualityData.data.overallValue.grade
            } else {
                0
            }
        } else {
            0
        }

        mHourlyForecast = mResponseData!!.weatherData.data.hourlyForecast

        mHourlyForecastIconCode = mHourlyForecast.iconNumber


        mDailyForecast = mResponseData!!.weatherData.data.dailyForecast

        mDailyForecastIconCode = if (mDailyForecast.iconNumber != null) {
            mDailyForecast.iconNumber!!
        } else {
            // When the daily icon list is absent, this stands in six entries of 100, the same
            // length as initItemDailyListIconCode.
            arrayListOf(100, 100, 100, 100, 100, 100)
        }


        /**
         * 미리보기 화면 커스텀
         */
        //최고, 최저온도 텍스트 설정
        var temperatureHighAndLow = ""
        val temperatureMax = mResponseData!!.weatherData.data.dailyForecast.temperatureMax //첫번째 요소가 최고 온도를 나타냄
        val temperatureMin = mResponseData!!.weatherData.data.dailyForecast.temperatureMin //첫번째 요소가 최저 온도를 나타냄
        // Only the first element of each list is shown. first() throws on an empty list, so both
        // lists need at least one entry.
        temperatureHighAndLow = "${temperatureMax.first()}°/ ${temperatureMin.first()}°"

        //업데이트 시간 텍스트 설정
        val updateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)

        //View 텍스트 설정
        binding.temperatureHighAndLow.text = temperatureHighAndLow
        binding.temperatureCompareYesterday.text =
            WeatherAPI.getTemperatureDifference24HourInWord(
                mContext,
                mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference
            )
        binding.temperature.text =
            mResponseData!!.weatherData.data.currentCondition.temperature.toString() + "°" //현재온도
        // Replaces the sample update time set in populate with the formatted current update time.
        binding.updateTime.text =
            mContext.getString(R.string.widget_updateTime_text) + " " + updateTime


        //위치 설정
        binding.locationName.text =
            ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(
                mResponseData!!.locationInformation
            )  //지역명


        // INVISIBLE rather than GONE keeps the icon's space, so the location name does not shift
        // between GPS and non-GPS locations.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        //위젯배경, 글자 색 등 설정
        val widgetBackgroundColor_sharedPreference =
            WidgetBackgroundColor_SharedPreference(context)
        val widgetBackgroundColor =
            widgetBackgroundColor_sharedPreference.getWidgetBackgroundColor(appWidgetId)
        val widgetTransparency_sharedPreference = WidgetTransparency_SharedPreference(context)
        val widgetBackgroundTransparent =
            widgetTransparency_sharedPreference.getTransparency(appWidgetId)
        val widgetTextColor_sharedPreference = WidgetTextColor_SharedPreference(context)
        val widgetTextColor = widgetTextColor_sharedPreference.getWidgetTextColor(appWidgetId)
        val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
        val fontSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)
        val widgetType_sharedPreference = Widget_AdditionalWeatherType_SharedPreference(context)
        val widgetType = widgetType_sharedPreference.getAdditionalWeatherType(appWidgetId)

        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(fontSize)
        setWidgetWeatherType(widgetType)

        setHourlyAndDailyForecastElement()
    }

    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        DLog.d("setWidgetBackgroundColor : Starts")

        // Any value other than Constant.BLACK selects the white background.
        val backgroundColor = if (widgetBackgroundColor == Constant.BLACK) "widget_background_black" else "widget_background_white"
        binding.widgetPreviewBackground.setBackgroundResource(DrawableAPI.getDrawableUsingStringName(mContext, backgroundColor))
    }

    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Maps transparency percent to an alpha of 0..255 with integer division. 100 gives 0
        // (fully see-through), 0 gives 255 (opaque), and 30 gives 70 * 255 / 100 = 178. Input is
        // expected in 0..100.
        val alphaValue = (100 - widgetBackgroundTransparent) * 255 / 100
        // Both callers set the color first. setBackgroundResource swaps in a new background
        // drawable, so the alpha has to be applied after the color or it is lost.
        binding.widgetPreviewBackground.background.alpha = alphaValue
    }
}
