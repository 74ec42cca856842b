/*
 * Builds the configuration-screen preview of a 4x3 widget with current weather, five hourly
 * columns and five daily rows. populate inflates the layout and hands off to
 * initializedWidgetPreview. That method either reads the stored server response and every display
 * preference for the widget id, or applies built-in icon codes with a black, fully transparent
 * background, white text and default size. The setters depend on their order: setWidgetTextColor
 * computes the icon ids and drawable names that setWidgetFontSize then loads into the one visible
 * size variant, and setWidgetWeatherType reloads the extra icon into whichever variant that left
 * visible. With stored data the forecast rows are filled last, hourly columns reading every third
 * entry and daily rows skipping entry 0, and the per-row field helpers catch their own failures
 * and report them through CrashlyticsAPI.recordException.
 */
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
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import java.util.ArrayList
import android.util.TypedValue
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import kotlin.math.abs
import android.annotation.SuppressLint
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek

/**
 * Keeps the state the setters share between calls: the binding and root view from populate, the
 * icon codes from stored data or the defaults, and the drawable ids and names that
 * setWidgetTextColor computes for the font-size and weather-type setters to load. Every overridden
 * setter writes through binding, which is lateinit, so populate must run before any of them or the
 * access throws UninitializedPropertyAccessException.
 */
class H_Widget4x3__HourlyAndDailyForecast__Preview_Populator(private val mContext: Context)
    : A_BasePreviewPopulator() {

    /**
     * Inflates a fresh binding without attaching it, fills and styles it, and adds it to the
     * container only at the end, so styling happens before the view joins the container. Each call
     * replaces binding and mView and adds another view to the container; this method does not
     * remove an earlier one.
     */
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        // Inflate xml
        val inflator = LayoutInflater.from(mContext)
        // attachToRoot is false, so the container only supplies layout parameters here; the
        // explicit addView at the end does the attaching.
        binding = WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding.inflate(inflator, widgetPreviewContainer, false)

        // The bound root is the view shown, so that the binding updates below are visible
        mView = binding.root

        //Text Setting
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + "7/22 AM 10:30"


        // Must follow the binding and mView assignments, because every setter it reaches writes
        // through them. When stored data exists it also overwrites the placeholder update-time
        // text set just above.
        initializedWidgetPreview(mContext, appWidgetId)

        // Added after every text and style change above, so the preview appears already populated.
        widgetPreviewContainer.addView(mView)
    }

    /**
     * Root of the current binding; the font-size and weather-type code reads the context and its
     * resources through it, so it must be set before those run.
     */
    private lateinit var mView: View
    /**
     * Holds the preview layout inflated in populate; every view access in this class goes through
     * it.
     */
    private lateinit var binding: WWidgetLayoutPreview4x3HourlyAndDailyForecastBinding

    /**
     * Stored server response for this widget id, or null when none is stored; null selects the
     * built-in preview values and makes the weather-type branches show placeholder texts.
     */
    private var mResponseData: ResponseData? = null
    /**
     * Read by setWidgetTextColor to pick the large current-weather icon; set from the stored
     * current condition or from a fixed default.
     */
    private var mIconCode = 0 //날씨 아이콘 코드
    /**
     * Passed to EmoticonAPI to pick the small emoticon; it falls back to 0 whenever any link of
     * the air-quality chain is null.
     */
    private var mMiseIconCode = 0 //미세먼지 등급 코드
    /**
     * Drawable resource ids rather than codes: computed in setWidgetTextColor for the chosen
     * text-colour theme and loaded by setCurrentWeatherFontSize into whichever size variant is
     * visible.
     */
    private var weatherIconDrawable = 0
    /**
     * setWidgetWeatherType may replace this id with a feels-like, UV, precipitation, wind or
     * humidity icon and reload it.
     */
    private var misemiseIconDrawable = 0

    /**
     * Five resolved icon ids for the five hourly columns, filled in setWidgetTextColor from hourly
     * codes 0, 3, 6, 9 and 12 (or 0 to 4 on failure) and loaded by setHourlyForecastFontSize.
     */
    private var hourlyElementWeatherIcon01Drawable = 0
    private var hourlyElementWeatherIcon02Drawable = 0
    private var hourlyElementWeatherIcon03Drawable = 0
    private var hourlyElementWeatherIcon04Drawable = 0
    private var hourlyElementWeatherIcon05Drawable = 0

    /**
     * Five resolved icon ids for the daily rows, filled from daily codes 1 to 5 so that row i
     * matches day i + 1, and loaded by setDailyForecastFontSize.
     */
    private var dailyElementWeatherIcon01Drawable = 0
    private var dailyElementWeatherIcon02Drawable = 0
    private var dailyElementWeatherIcon03Drawable = 0
    private var dailyElementWeatherIcon04Drawable = 0
    private var dailyElementWeatherIcon05Drawable = 0

    /**
     * On the default path this list is filled from the fixed array below; with stored data the
     * field is pointed at the forecast's own list, so the valid indexes depend on how many entries
     * the server sent.
     */
    private var mHourlyForecastIconCode: ArrayList<Int> = ArrayList() //시간별 예보
    /**
     * Thirteen entries, exactly enough for the every-third reads at indexes 0, 3, 6, 9 and 12 in
     * setWidgetTextColor.
     */
    private val initItemHourlyListIconCode =
        intArrayOf(28, 0, 0, 9, 0, 0, 3, 0, 0, 3, 0, 0, 3) //rcy 미리보기 아이콘 초기값
    /**
     * Daily icon codes; index 0 is never read for an icon, since the daily rows start at day 1.
     */
    private var mDailyForecastIconCode: ArrayList<Int> = ArrayList() //일별 예보
    /**
     * Six entries, so the reads at indexes 1 through 5 stay in range.
     */
    private val initItemDailyListIconCode =
        intArrayOf(0, 3, 3, 26, 32, 28) //rcy 미리보기 아이콘 초기값
    /**
     * lateinit and only assigned when stored data exists; setHourlyAndDailyForecastElement reads
     * both, so it must not run on the default path, where accessing them would throw.
     */
    private lateinit var mHourlyForecast: B_HourlyForecast
    private lateinit var mDailyForecast: C_DailyForecast

    /**
     * Drawable resource names set by setWidgetTextColor for the chosen theme;
     * setCurrentWeatherFontSize resolves them with DrawableAPI, so text colour must be applied
     * before font size or these still hold their initial value.
     */
    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""

    /**
     * Chooses between the two preview sources. With stored data every preference is read for this
     * widget id and the forecast rows are filled; without it only colour, transparency and font
     * size are applied from fixed values, and every text except the update time keeps what the
     * layout defines.
     */
    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {
        // Stored data is kept per widget id and read through
        // WidgetDataFromServer_SharedPreference.
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        // A null result is what switches to the built-in preview below.
        mResponseData = widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)

        if (mResponseData != null) {
            DLog.d("responseData is not null")
            // Reads all display values and preferences from the stored response; the order of its
            // setter calls is explained there.
            setWidgetPreview__existedWidgetData(context, appWidgetId)
        } else {
            // The default codes go through the same setWidgetTextColor lookups that stored codes
            // would.
            mIconCode = 28 //날씨 아이콘 기본값
            mMiseIconCode = 2 //미세먼지 등급 기본 값
            mResponseData = null

            // The lists are appended to, not replaced; on a fresh instance they start empty,
            // giving 6 daily and 13 hourly entries, so every fixed index read in
            // setWidgetTextColor is in range.
            for (i in initItemDailyListIconCode) {
                mDailyForecastIconCode.add(i)
            }
            for (i in initItemHourlyListIconCode) {
                mHourlyForecastIconCode.add(i)
            }

            // Background colour comes first, because setWidgetBackgroundTransparent changes the
            // alpha of the drawable this call installs.
            setWidgetBackgroundColor(Constant.BLACK)
            // 100 gives alpha (100 - 100) * 255 / 100 = 0, so the default preview background is
            // fully transparent.
            setWidgetBackgroundTransparent(100)
            // Must precede setWidgetFontSize, since it computes the drawable ids and names that
            // the font-size step loads. Constant.WHITE is not Constant.BLACK, so the white-text
            // branch runs.
            setWidgetTextColor(Constant.WHITE)
            // Shows the base-named icon variants and loads the icons resolved just before.
            // setWidgetWeatherType and the forecast row fill are not called on this path.
            setWidgetFontSize("default")
        }
    } // end of initialized widget preview


    /**
     * Requires mResponseData to be non-null with weather data, current condition, hourly and daily
     * forecasts present; those reads use !! or plain access and nothing in this method catches a
     * null, so such an exception leaves populate.
     */
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int) {
        //날씨 아이콘 값 가져오기
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber
        //미세먼지 등급값 가져오기
        mMiseIconCode = if (mResponseData!!.airQualityData != null) {
            // The grade is read only when both the air-quality object and its data exist; each
            // missing level, and a null grade, gives 0.
            if (mResponseData!!.airQualityData.data != null) {
                mResponseData!!.airQualityData.data.overallValue.grade ?: 0
            } else {
                0
            }
        } else {
            0
        }

        // Kept in a field because setHourlyAndDailyForecastElement reads it at the end of this
        // method.
        mHourlyForecast = mResponseData!!.weatherData.data.hourlyForecast

        // The field now refers to the forecast's list itself, replacing the default list instance.
        mHourlyForecastIconCode = mHourlyForecast.iconNumber


        mDailyForecast = mResponseData!!.weatherData.data.dailyForecast

        // A null daily icon list becomes six placeholder codes, which keeps the daily index reads
        // 1 to 5 in range.
        mDailyForecastIconCode = if (mDailyForecast.iconNumber != null) {
            mDailyForecast.iconNumber!!
        } else {
            // The placeholder codes go through the same icon lookups as real codes do.
            arrayListOf(100, 100, 100, 100, 100, 100)
        }


        /**
         * 미리보기 화면 커스텀
         */
        //최고, 최저온도 텍스트 설정
        var temperatureHighAndLow = ""
        // Both lists come from the same daily forecast that fills the rows; only entry 0 is used
        // here, while the rows show entries 1 onward.
        val temperatureMax = mResponseData!!.weatherData.data.dailyForecast.temperatureMax //첫번째 요소가 최고 온도를 나타냄
        val temperatureMin = mResponseData!!.weatherData.data.dailyForecast.temperatureMin //첫번째 요소가 최저 온도를 나타냄
        // first() needs a non-empty list and throws NoSuchElementException otherwise. Example:
        // maximums starting with 28 and minimums starting with 19 give "28°/ 19°".
        temperatureHighAndLow = "${temperatureMax.first()}°/ ${temperatureMin.first()}°"

        //업데이트 시간 텍스트 설정
        val updateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)

        //View 텍스트 설정
        binding.temperatureHighAndLow.text = temperatureHighAndLow
        // Turns the stored 24-hour temperature difference into words through WeatherAPI.
        binding.temperatureCompareYesterday.text =
            WeatherAPI.getTemperatureDifference24HourInWord(
                mContext,
                mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference
            )
        // Current temperature with a degree sign appended; for example 23 becomes "23°".
        binding.temperature.text =
            mResponseData!!.weatherData.data.currentCondition.temperature.toString() + "°" //현재온도
        // Replaces the placeholder update-time text set in populate with the label, a space and
        // the formatted time from DateFormatAPI.
        binding.updateTime.text =
            mContext.getString(R.string.widget_updateTime_text) + " " + updateTime


        //위치 설정
        binding.locationName.text =
            ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(
                mResponseData!!.locationInformation
            )  //지역명


        // setWidgetFontSize runs later and sets this view's visibility again, following
        // getGpsLocationIconVisibility for the default size or GONE for the other sizes, so this
        // choice stands only when the font-size string matches none of the sizes.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        //위젯배경, 글자 색 등 설정
        val widgetBackgroundColor_sharedPreference =
            WidgetBackgroundColor_SharedPreference(context)
        // Each preference is read per widget id, so two widgets can preview differently.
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

        // Order matters: colour before transparency (alpha applies to the background just set),
        // text colour before font size (the ids and names computed there are loaded there), and
        // font size before weather type (which loads its icon only into the variant font size left
        // visible).
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(fontSize)
        setWidgetWeatherType(widgetType)

        // Runs last; it fills the hourly and daily texts from mHourlyForecast and mDailyForecast,
        // which were assigned above.
        setHourlyAndDailyForecastElement()
    }

    /**
     * Constant.BLACK selects the black background drawable; every other value selects the white
     * one. The drawable is looked up by resource name through DrawableAPI.
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        DLog.d("setWidgetBackgroundColor : Starts")

        val backgroundColor = if (widgetBackgroundColor == Constant.BLACK) "widget_background_black" else "widget_background_white"
        binding.widgetPreviewBackground.setBackgroundResource(DrawableAPI.getDrawableUsingStringName(mContext, backgroundColor))
    }

    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Transparency is a percentage turned into an 8-bit alpha with integer division. Example:
        // 30 gives 70 * 255 / 100 = 178; 0 gives 255 (opaque); 100 gives 0.
        val alphaValue = (100 - widgetBackgroundTransparent) * 255 / 100
        // Acts on whatever background is current, so setWidgetBackgroundColor must run first;
        // calling it afterwards installs a new background and the alpha set here no longer applies
        // to it.
        binding.widgetPreviewBackground.background.alpha = alphaValue
    }

    /**
     * Applies the text colours and the matching drawables for the chosen widget text colour.
     */
    override fun setWidgetTextColor(widgetTextColor: Int){

        // Assigned in exactly one of the two branches below and then passed to the hourly and
        // daily colour helpers after the branch.
        val textColorInt: Int
        val textColorAlphaInt: Int
        val dividerColorAlphaInt: Int

        // Constant.BLACK means dark text, paired with the __whiteColorTheme icon lookups and the
        // black button and location drawables; any other value takes the white-text branch.
        if(widgetTextColor== Constant.BLACK){
            // Main text gets a fixed dark colour, while location and update time use the alpha
            // colour from resources.
            textColorInt = Color.parseColor("#222222")
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            // These are drawable names, not ids; setCurrentWeatherFontSize resolves them later.
            isGpsLocationIconDrawableString = "ic_widget_location_black"
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"


            // Define dividerColor by textColor
            dividerColorAlphaInt = Color.parseColor("#1A000000")

            // Set Weather icon drawable
            this.weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)

            // Hourly icons follow the every-third stride of the hourly columns, and daily icons
            // use indexes 1 to 5 to match row i showing day i + 1.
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
                // Reached on any exception above, for example when a 10-entry hourly list fails at
                // index 12. Every icon assigned before the throw is overwritten: hourly icons use
                // consecutive indexes 0 to 4.
                this.hourlyElementWeatherIcon01Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                this.hourlyElementWeatherIcon02Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[1])
                this.hourlyElementWeatherIcon03Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[2])
                this.hourlyElementWeatherIcon04Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                this.hourlyElementWeatherIcon05Drawable  = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[4])

                // The daily rows do not fall back to their own codes here; each of the five gets
                // the same fixed code.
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

            // Colours the current-weather texts; the hourly and daily rows are coloured separately
            // by the helpers called after the branch.
            binding.misemiseText.setTextColor(textColorInt)
            binding.temperature.setTextColor(textColorInt)
            // Location and update time take the alpha variant of the text colour.
            binding.locationName.setTextColor(textColorAlphaInt)
            binding.updateTime.setTextColor(textColorAlphaInt)
            binding.temperatureHighAndLow.setTextColor(textColorInt)

            binding.temperatureCompareYesterday.setTextColor(textColorInt)
            binding.airQualityStatus.setTextColor(textColorInt)

            // Both dividers use the translucent divider colour defined above.
            binding.currentWeatherDivider.setBackgroundColor(dividerColorAlphaInt)
            binding.hourlyListDivider.setBackgroundColor(dividerColorAlphaInt)

            // Misemise
            if (GlideAPI.isValidContextForGlide(mContext)) {
                // The misemise background drawable is loaded only when GlideAPI accepts the
                // context; otherwise misemiseLayout keeps its layout image.
                val builder = Glide.with(mContext)
                    .load(DrawableAPI.getDrawableUsingStringName(mContext, "bg_widget_misemise_black"))

                builder.into(binding.misemiseLayout)
            }
        }else{
            // White-text branch: mirrors the one above with Color.WHITE, the white alpha colour,
            // the white button and location drawables and the plain icon lookups. The index rules
            // in its try block and fallback are the same.
            textColorInt = Color.WHITE
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            isGpsLocationIconDrawableString = "ic_widget_location_white"
            settingImage = "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"


            // Define dividerColor by textColor
            dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")

            // Set Weather icon drawable
            this.weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)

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
                // Loads the white variant of the misemise background under the same Glide context
                // check.
                val builder = Glide.with(mContext)
                    .load(DrawableAPI.getDrawableUsingStringName(mContext, "bg_widget_misemise_white"))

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
        // Each section reads mView.context, so mView must already hold the inflated root. The
        // current-weather step also resolves the GPS, setting, refresh, weather and misemise
        // images prepared by setWidgetTextColor.
        this.setCurrentWeatherFontSize(fontSizeOfString)

        this.setHourlyForecastFontSize(fontSizeOfString)

        this.setDailyForecastFontSize(fontSizeOfString)

    }

 /**
  * Scales each current-weather text from its dimension resource. It also shows exactly one of five
  * size variants for each of the GPS, setting, refresh, weather and air-quality images and loads
  * the images into that variant.
  */
 private fun setCurrentWeatherFontSize(fontSizeString : String) {
  // The factor comes from WidgetFontSize_SharedPreference for the given size string and multiplies
  // every base size below.
  var factor = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeString)
  //1 = TypedValue.COMPLEX_UNIT_DIP : same size regardless on device type
  val float_1dp = 1
  // getDimension returns pixels, so dividing by display density gives dp before scaling. Example:
  // a 14 dp dimension at density 3 reads as 42 px, 42 / 3 = 14, and 14 times the factor is set in
  // dp.
  binding.temperatureCompareYesterday.setTextSize(float_1dp, factor * ((mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__temperatureCompareYesterdayTextSize)) / mView.context.resources.displayMetrics.density))
  binding.temperatureHighAndLow.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__temperatureHighAndLowTextSize) / mView.context.resources.displayMetrics.density))
  binding.locationName.setTextSize(float_1dp, factor* (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__locationNameTextSize) / mView.context.resources.displayMetrics.density))
  binding.temperature.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__temperatureTextSize) / mView.context.resources.displayMetrics.density))
  binding.updateTime.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__locationNameTextSize) / mView.context.resources.displayMetrics.density))
  binding.misemiseText.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(
   R.dimen.widget_preview_4x3_h_d__miseTextSize) / mView.context.resources.displayMetrics.density))
  binding.airQualityStatus.setTextSize(float_1dp, factor * (mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__miseTextSize)) / mView.context.resources.displayMetrics.density)
  // Only the five listed strings change images; any other string leaves every icon variant's
  // visibility and image as they were.
  when (fontSizeString) {
   "default" -> {
    // Of the five images, only the GPS icon follows getGpsLocationIconVisibility, so it stays
    // hidden for a stored non-GPS location at every size.
    binding.isGpsLocationIcon.visibility  = getGpsLocationIconVisibility()
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility  = View.GONE
    binding.isGpsLocationIconLarge.visibility  = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility  = View.GONE

    // The default size shows the base-named variant of each image and hides the four sized
    // variants with GONE, so exactly one view of each set can show.
    binding.settingButtonImage.visibility  = View.VISIBLE
    binding.settingButtonImageSmall.visibility  = View.GONE
    binding.settingButtonImageVerySmall.visibility  = View.GONE
    binding.settingButtonImageLarge.visibility  = View.GONE
    binding.settingButtonImageVeryLarge.visibility  = View.GONE

    binding.refreshButtonImage.visibility  = View.VISIBLE
    binding.refreshButtonImageSmall.visibility  = View.GONE
    binding.refreshButtonImageVerySmall.visibility  = View.GONE
    binding.refreshButtonImageLarge.visibility  = View.GONE
    binding.refreshButtonImageVeryLarge.visibility  = View.GONE

    binding.weatherIcon.visibility  = View.VISIBLE
    binding.weatherIconSmall.visibility  = View.GONE
    binding.weatherIconVerySmall.visibility  = View.GONE
    binding.weatherIconLarge.visibility  = View.GONE
    binding.weatherIconVeryLarge.visibility  = View.GONE

    binding.airQualityIcon.visibility  = View.VISIBLE
    binding.airQualityIconSmall.visibility  = View.GONE
    binding.airQualityIconVerySmall.visibility  = View.GONE
    binding.airQualityIconLarge.visibility  = View.GONE
    binding.airQualityIconVeryLarge.visibility  = View.GONE
    // Images are loaded only into the visible variants, and only when GlideAPI accepts the
    // context; otherwise the views keep their layout images.
    if(GlideAPI.isValidContextForGlide(mContext)) {
     // weatherIconDrawable and misemiseIconDrawable are resource ids, so setWidgetTextColor must
     // set them before this runs; setWidgetWeatherType may later reload the air-quality image.
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
     // The location, setting and refresh images are resolved by name here from the strings
     // setWidgetTextColor chose for the current theme.
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      isGpsLocationIconDrawableString)).into(binding.isGpsLocationIcon)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      settingImage)).into(binding.settingButtonImage)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      refreshImage)).into(binding.refreshButtonImage)
    }
   }

   "large" -> {
    // Large size: only the Large variants show, and the GPS variant still follows
    // getGpsLocationIconVisibility.
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility = View.GONE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = getGpsLocationIconVisibility()
    binding.isGpsLocationIconVeryLarge.visibility = View.GONE

    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageSmall.visibility = View.GONE
    binding.settingButtonImageVerySmall.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.VISIBLE
    binding.settingButtonImageVeryLarge.visibility = View.GONE

    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageSmall.visibility = View.GONE
    binding.refreshButtonImageVerySmall.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.VISIBLE
    binding.refreshButtonImageVeryLarge.visibility = View.GONE

    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconSmall.visibility = View.GONE
    binding.weatherIconVerySmall.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.VISIBLE
    binding.weatherIconVeryLarge.visibility = View.GONE

    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconSmall.visibility = View.GONE
    binding.airQualityIconVerySmall.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.VISIBLE
    binding.airQualityIconVeryLarge.visibility = View.GONE
    // Same loads as the default case, aimed at the Large views.
    if(GlideAPI.isValidContextForGlide(mContext)) {
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      settingImage)).into(binding.settingButtonImageLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      refreshImage)).into(binding.refreshButtonImageLarge)
    }
   }

   "small" -> {
    // Small size: the Small variants show, and the rest are GONE, so they take no layout space.
    binding.isGpsLocationIconSmall.visibility = getGpsLocationIconVisibility()
    binding.isGpsLocationIconVerySmall.visibility = View.GONE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility = View.GONE

    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageSmall.visibility = View.VISIBLE
    binding.settingButtonImageVerySmall.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.GONE
    binding.settingButtonImageVeryLarge.visibility = View.GONE

    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageSmall.visibility = View.VISIBLE
    binding.refreshButtonImageVerySmall.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.GONE
    binding.refreshButtonImageVeryLarge.visibility = View.GONE

    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconSmall.visibility = View.VISIBLE
    binding.weatherIconVerySmall.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.GONE
    binding.weatherIconVeryLarge.visibility = View.GONE

    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconSmall.visibility = View.VISIBLE
    binding.airQualityIconVerySmall.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.GONE
    binding.airQualityIconVeryLarge.visibility = View.GONE
    // Loads into the Small views under the same context check.
    if(GlideAPI.isValidContextForGlide(mContext)) {
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconSmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      settingImage)).into(binding.settingButtonImageSmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext,
      refreshImage)).into(binding.refreshButtonImageSmall)
    }
   }

   "very_small" -> {
    // Very small size follows the same pattern with the VerySmall variants.
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility = getGpsLocationIconVisibility()
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility = View.GONE

    binding.settingButtonImageSmall.visibility = View.GONE
    binding.settingButtonImageVerySmall.visibility = View.VISIBLE
    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.GONE
    binding.settingButtonImageVeryLarge.visibility = View.GONE

    binding.refreshButtonImageSmall.visibility = View.GONE
    binding.refreshButtonImageVerySmall.visibility = View.VISIBLE
    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.GONE
    binding.refreshButtonImageVeryLarge.visibility = View.GONE

    binding.weatherIconSmall.visibility = View.GONE
    binding.weatherIconVerySmall.visibility = View.VISIBLE
    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.GONE
    binding.weatherIconVeryLarge.visibility = View.GONE

    binding.airQualityIconSmall.visibility = View.GONE
    binding.airQualityIconVerySmall.visibility = View.VISIBLE
    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.GONE
    binding.airQualityIconVeryLarge.visibility = View.GONE
    // Loads into the VerySmall views under the same context check.
    if(GlideAPI.isValidContextForGlide(mContext)) {
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVerySmall)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      isGpsLocationIconDrawableString)
     ).into(binding.isGpsLocationIconVerySmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      settingImage
     )).into(binding.settingButtonImageVerySmall)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      refreshImage)
     ).into(binding.refreshButtonImageVerySmall)
    }
   }

   "very_large" -> {
    // Very large size: only the VeryLarge variants show.
    binding.isGpsLocationIconSmall.visibility = View.GONE
    binding.isGpsLocationIconVerySmall.visibility = View.GONE
    binding.isGpsLocationIcon.visibility = View.GONE
    binding.isGpsLocationIconLarge.visibility = View.GONE
    binding.isGpsLocationIconVeryLarge.visibility = getGpsLocationIconVisibility()

    binding.settingButtonImageSmall.visibility = View.GONE
    binding.settingButtonImageVerySmall.visibility = View.GONE
    binding.settingButtonImage.visibility = View.GONE
    binding.settingButtonImageLarge.visibility = View.GONE
    binding.settingButtonImageVeryLarge.visibility = View.VISIBLE

    binding.refreshButtonImageSmall.visibility = View.GONE
    binding.refreshButtonImageVerySmall.visibility = View.GONE
    binding.refreshButtonImage.visibility = View.GONE
    binding.refreshButtonImageLarge.visibility = View.GONE
    binding.refreshButtonImageVeryLarge.visibility = View.VISIBLE

    binding.weatherIconSmall.visibility = View.GONE
    binding.weatherIconVerySmall.visibility = View.GONE
    binding.weatherIcon.visibility = View.GONE
    binding.weatherIconLarge.visibility = View.GONE
    binding.weatherIconVeryLarge.visibility = View.VISIBLE

    binding.airQualityIconSmall.visibility = View.GONE
    binding.airQualityIconVerySmall.visibility = View.GONE
    binding.airQualityIcon.visibility = View.GONE
    binding.airQualityIconLarge.visibility = View.GONE
    binding.airQualityIconVeryLarge.visibility = View.VISIBLE
    // Loads into the VeryLarge views; outside this when, only setWidgetWeatherType loads a
    // current-weather image, and only the air-quality one.
    if(GlideAPI.isValidContextForGlide(mContext)) {
     Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVeryLarge)
     Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      isGpsLocationIconDrawableString)
     ).into(binding.isGpsLocationIconVeryLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      settingImage
     )).into(binding.settingButtonImageVeryLarge)
     Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(
      mContext,
      refreshImage)
     ).into(binding.refreshButtonImageVeryLarge)
    }

   }
  }
 }

    // Applies the chosen font size to the hourly text views, shows only the icon views of that size
    // and loads the hourly weather icons into them.
    private fun setHourlyForecastFontSize(fontSizeOfString: String) {
        // Same scaling factor as the current-weather section; every hourly text uses it whatever
        // the size string, even one that matches no icon branch.
        val fontSize = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // Adjust `px` to follow user's font size setting and then convert `px` to `dp` for `setTextSize`.

        binding.hourlyTime01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTime05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_timeTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // The five precipitation-probability texts use their own dimension with the same factor.
        binding.hourlyPrecipitationProbability01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyPrecipitationProbability05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_precipitationProbabilityTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // The unit texts are scaled from their own dimension resource.
        binding.hourlyMarginUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyMarginUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_marginUnitTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // The below-zero texts use the temperature dimension, the same one as the temperature and
        // unit texts; populateHourlyForecastTemperature shows them only for negative values.
        binding.hourlyBelowZeroText01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyBelowZeroText05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // Temperature and unit texts share one dimension resource, so they scale together.
        binding.hourlyTemperature01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperature05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)
        binding.hourlyTemperatureUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__hourly_elementTemperatureTextSize) * fontSize / mView.context.resources.displayMetrics.density)

        // Each branch shows one icon variant in all five columns and loads the five hourly icon
        // ids into it. An unrecognised string matches no branch, so the hourly icons are left
        // untouched.
        when (fontSizeOfString) {
            "default" -> {
                // The default size shows the base-named hourly icons.
                binding.hourlyIcon01.visibility = View.VISIBLE
                binding.hourlyIcon02.visibility = View.VISIBLE
                binding.hourlyIcon03.visibility = View.VISIBLE
                binding.hourlyIcon04.visibility = View.VISIBLE
                binding.hourlyIcon05.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                // Column n gets hourlyElementWeatherIcon0nDrawable, the id setWidgetTextColor
                // resolved for the current theme.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05)
                }

                // The return ends the method after this branch; the when is the last statement, so
                // each branch's return has the same effect as falling out of it.
                return
            }
            "very_small" -> {
                // Very small size: only the VerySmall hourly icons show.
                binding.hourlyIcon01VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon02VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon03VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon04VerySmall.visibility = View.VISIBLE
                binding.hourlyIcon05VerySmall.visibility = View.VISIBLE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04VerySmall)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05VerySmall)
                }

                return
            }
            "small" -> {
                // Small size: only the Small hourly icons show.
                binding.hourlyIcon01Small.visibility = View.VISIBLE
                binding.hourlyIcon02Small.visibility = View.VISIBLE
                binding.hourlyIcon03Small.visibility = View.VISIBLE
                binding.hourlyIcon04Small.visibility = View.VISIBLE
                binding.hourlyIcon05Small.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04Small)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05Small)
                }

                return
            }
            "large" -> {
                // Large size: only the Large hourly icons show.
                binding.hourlyIcon01Large.visibility = View.VISIBLE
                binding.hourlyIcon02Large.visibility = View.VISIBLE
                binding.hourlyIcon03Large.visibility = View.VISIBLE
                binding.hourlyIcon04Large.visibility = View.VISIBLE
                binding.hourlyIcon05Large.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                binding.hourlyIcon01VeryLarge.visibility = View.GONE
                binding.hourlyIcon02VeryLarge.visibility = View.GONE
                binding.hourlyIcon03VeryLarge.visibility = View.GONE
                binding.hourlyIcon04VeryLarge.visibility = View.GONE
                binding.hourlyIcon05VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04Large)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05Large)
                }

                return
            }
            "very_large" -> {
                // Very large size: only the VeryLarge hourly icons show.
                binding.hourlyIcon01VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon02VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon03VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon04VeryLarge.visibility = View.VISIBLE
                binding.hourlyIcon05VeryLarge.visibility = View.VISIBLE

                binding.hourlyIcon01VerySmall.visibility = View.GONE
                binding.hourlyIcon02VerySmall.visibility = View.GONE
                binding.hourlyIcon03VerySmall.visibility = View.GONE
                binding.hourlyIcon04VerySmall.visibility = View.GONE
                binding.hourlyIcon05VerySmall.visibility = View.GONE

                binding.hourlyIcon01Small.visibility = View.GONE
                binding.hourlyIcon02Small.visibility = View.GONE
                binding.hourlyIcon03Small.visibility = View.GONE
                binding.hourlyIcon04Small.visibility = View.GONE
                binding.hourlyIcon05Small.visibility = View.GONE

                binding.hourlyIcon01Large.visibility = View.GONE
                binding.hourlyIcon02Large.visibility = View.GONE
                binding.hourlyIcon03Large.visibility = View.GONE
                binding.hourlyIcon04Large.visibility = View.GONE
                binding.hourlyIcon05Large.visibility = View.GONE

                binding.hourlyIcon01.visibility = View.GONE
                binding.hourlyIcon02.visibility = View.GONE
                binding.hourlyIcon03.visibility = View.GONE
                binding.hourlyIcon04.visibility = View.GONE
                binding.hourlyIcon05.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon01Drawable)
                        .into(binding.hourlyIcon01VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon02Drawable)
                        .into(binding.hourlyIcon02VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon03Drawable)
                        .into(binding.hourlyIcon03VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon04Drawable)
                        .into(binding.hourlyIcon04VeryLarge)

                    Glide.with(mContext)
                        .load(hourlyElementWeatherIcon05Drawable)
                        .into(binding.hourlyIcon05VeryLarge)
                }

                return
            }
        }
    }

    /**
     * Set font size.
     * Check weather icon image sizes and apply according to font size.
     */
    private fun setDailyForecastFontSize(fontSizeOfString: String) {
        // The local context is read from mView, so the root must already be set; the size lines
        // below still go through mView.context directly.
        val context: Context = mView.context

        // Scaling factor for all daily texts, from the same preference as the other sections.
        val fontSizeOfFloat = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // Each daily text gets its dimension in px divided by density, times the factor, applied
        // in dp; for example 12 dp at density 2 reads as 24 px and returns to 12 before scaling.
        binding.dailyTime01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTime05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_timeTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        // These texts hold both the day and the night value, as written by
        // populateDailyForecastPrecipitationProbability.
        binding.dailyPrecipitationProbability01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyPrecipitationProbability05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        binding.dailyMarginUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyMarginUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_marginUnitTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        // High, slash and low texts all use the element temperature dimension, so they scale
        // together.
        binding.dailyTemperatureHigh01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureHigh05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        binding.dailyTemperatureSlash01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureSlash05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )

        binding.dailyTemperatureLow01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )
        binding.dailyTemperatureLow05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x3_h_d__daily_elementTemperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density
        )


        // Only the icon set matching the font size is shown and loaded
        when (fontSizeOfString) {
            "very_large" -> {
                // Very large size: the VeryLarge daily icons show and the four other variants are
                // hidden with GONE.
                binding.dailyIcon01VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon02VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon03VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon04VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon05VeryLarge.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE


                // Loaded only with a valid Glide context; row n gets
                // dailyElementWeatherIcon0nDrawable, resolved earlier from daily code n.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04VeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05VeryLarge)
                }
            }
            "very_small" -> {
                // Very small size: only the VerySmall daily icons show.
                binding.dailyIcon01VerySmall.visibility = View.VISIBLE
                binding.dailyIcon02VerySmall.visibility = View.VISIBLE
                binding.dailyIcon03VerySmall.visibility = View.VISIBLE
                binding.dailyIcon04VerySmall.visibility = View.VISIBLE
                binding.dailyIcon05VerySmall.visibility = View.VISIBLE


                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04VerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05VerySmall)
                }
            }
            "large" -> {
                // Large size: only the Large daily icons show.
                binding.dailyIcon01Large.visibility = View.VISIBLE
                binding.dailyIcon02Large.visibility = View.VISIBLE
                binding.dailyIcon03Large.visibility = View.VISIBLE
                binding.dailyIcon04Large.visibility = View.VISIBLE
                binding.dailyIcon05Large.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04Large)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05Large)
                }
            }
            "small" -> {
                // Small size: only the Small daily icons show.
                binding.dailyIcon01Small.visibility = View.VISIBLE
                binding.dailyIcon02Small.visibility = View.VISIBLE
                binding.dailyIcon03Small.visibility = View.VISIBLE
                binding.dailyIcon04Small.visibility = View.VISIBLE
                binding.dailyIcon05Small.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE
                binding.dailyIcon04.visibility = View.GONE
                binding.dailyIcon05.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04Small)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05Small)
                }

            }
            "default" -> {
                // Default size shows the base-named daily icons.
                binding.dailyIcon01.visibility = View.VISIBLE
                binding.dailyIcon02.visibility = View.VISIBLE
                binding.dailyIcon03.visibility = View.VISIBLE
                binding.dailyIcon04.visibility = View.VISIBLE
                binding.dailyIcon05.visibility = View.VISIBLE


                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE
                binding.dailyIcon04VerySmall.visibility = View.GONE
                binding.dailyIcon05VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE
                binding.dailyIcon04Small.visibility = View.GONE
                binding.dailyIcon05Small.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE
                binding.dailyIcon04Large.visibility = View.GONE
                binding.dailyIcon05Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE
                binding.dailyIcon04VeryLarge.visibility = View.GONE
                binding.dailyIcon05VeryLarge.visibility = View.GONE


                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon01Drawable
                        )
                        .into(binding.dailyIcon01)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon02Drawable
                        )
                        .into(binding.dailyIcon02)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon03Drawable
                        )
                        .into(binding.dailyIcon03)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon04Drawable
                        )
                        .into(binding.dailyIcon04)

                    Glide
                        .with(mContext)
                        .load(
                            dailyElementWeatherIcon05Drawable
                        )
                        .into(binding.dailyIcon05)
                }

            }
        }
    }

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

        // The weather-type string decides what the extra slot shows: label text, value text, icon
        // and whether widgetMisemiseContainer is visible. A type matching none of the constants
        // keeps the emoticon set above and changes no text or visibility.
        try {
            //
            // Misemise
            //
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                // The air-quality type keeps the emoticon picked from mMiseIconCode.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context,
                    mMiseIconCode
                )
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.misemise_current_main_title)
                // The container visibility is set inside the same if-expression that yields the
                // status text: shown with the stored status when all air-quality data exists,
                // hidden with "--" otherwise.
                binding.airQualityStatus.text =
                    if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                        binding.widgetMisemiseContainer.visibility = View.VISIBLE
                        mResponseData!!.airQualityData.data.overallValue.status.toString()
                    } else {
                        binding.widgetMisemiseContainer.visibility = View.GONE
                        "--"
                    }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                // The none type hides the whole extra slot and leaves its texts as they were.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context,
                    mMiseIconCode
                )
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                // Feels-like uses a fixed drawable looked up by name, whatever the stored values.
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(
                    mContext,
                    "icon_temperature"
                )
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                // Appends a degree sign, so a real-feel of 21 shows "21°"; without stored data the
                // text is "--".
                binding.airQualityStatus.text =
                    if (mResponseData == null) "--" else "${mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel}\u00b0"
                // Feels-like shows the container unconditionally, unlike air quality, where
                // visibility depends on the data being present.
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                // For UV, precipitation, wind and humidity, each if-expression sets the status
                // text as a side effect and yields the icon id. Without stored data the text is a
                // placeholder and the icon comes from a fixed code string.
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    // With stored data, both text and icon come from the current condition through
                    // UvAPI.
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
                    // Text from the stored precipitation amount, icon from its separate icon
                    // field.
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
                    // Text from the stored wind speed, icon from its separate icon field.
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
                    // The humidity placeholder text differs from the plain "--" used by the other
                    // types.
                    binding.airQualityStatus.text = "-- : "
                    HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    // Text from the stored relative humidity, icon from its separate icon field.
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
            // Any exception in the branches, such as a null nested field in stored data, ends up
            // here: the icon falls back to the code-0 emoticon, while texts and visibility set
            // before the throw remain.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                mView.context,
                0
            )
        }

        // Loads the chosen icon into every air-quality variant that is currently VISIBLE, as
        // setCurrentWeatherFontSize left them; if that ran with an unmatched size string, the
        // layout's own visibilities decide.
        if (GlideAPI.isValidContextForGlide(mContext)) {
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

    /**
     * Colours the hourly columns. Layout precondition: every child of
     * widgetHourlyForecastContainer is a LinearLayout whose child 0 is a TextView and child 4 a
     * RelativeLayout of TextViews; otherwise a cast throws ClassCastException, which nothing here
     * catches.
     */
    private fun setHourlyForecastTextColor(
        textColorInt: Int,
        textColorAlphaInt: Int,
        widgetTextColor: Int,
        dividerColorAlphaInt: Int
    ) {
        for (i in 0 until binding.widgetHourlyForecastContainer.childCount) {
            val element = binding.widgetHourlyForecastContainer.getChildAt(i) as LinearLayout

            // Child 0 is the time text, child 4 holds the temperature texts
            (element.getChildAt(0) as TextView).setTextColor(textColorAlphaInt)

            // Every TextView under child 4 takes the main colour, including the below-zero text
            // (child 0) and the temperature (child 1).
            val rLayTxtTemp = element.getChildAt(4) as RelativeLayout
            for (j in 0 until rLayTxtTemp.childCount) {
                (rLayTxtTemp.getChildAt(j) as TextView).setTextColor(textColorInt)
            }
        }

        // The today/tomorrow markers sit in LinearLayouts; only their ImageView children are
        // recoloured with the divider colour, and other child types are skipped by the is check.
        for (i in 0 until binding.todayAndTomorrowTextContainer.childCount) {
            val container = binding.todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout
            for (j in 0 until container.childCount) {
                if (container.getChildAt(j) is ImageView) {
                    (container.getChildAt(j) as ImageView).setBackgroundColor(dividerColorAlphaInt)
                }
            }
        }
    }

    /**
     * Same layout precondition as the hourly helper: child 0 of each daily row gets the alpha
     * colour and every TextView under child 4 gets the main colour.
     */
    private fun setDailyForecastTextColor(textColorInt: Int, textColorAlphaInt: Int, widgetTextColor: Int) {
        for (i in 0 until binding.widgetDailyForecastContainer.childCount) {
            val element = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout

            (element.getChildAt(0) as TextView).setTextColor(textColorAlphaInt)

            val rLayTxtTemp = element.getChildAt(4) as RelativeLayout
            for (j in 0 until rLayTxtTemp.childCount) {
                (rLayTxtTemp.getChildAt(j) as TextView).setTextColor(textColorInt)
            }
        }
    }

    /**
     * Hourly before daily; both read the lateinit forecasts, so this must run only after
     * setWidgetPreview__existedWidgetData has assigned them.
     */
    private fun setHourlyAndDailyForecastElement() {
        setHourlyForecastElement()
        setDailyForecastElement()
    }

    private fun setHourlyForecastElement() {
        DLog.d("populateHourlyForecastElement: start")

        // One column per container child; column i reads hourly entry i * 3, so five columns need
        // at least 13 entries before any fallback is used. Example: column 2 reads entry 6.
        for (i in 0 until binding.widgetHourlyForecastContainer.childCount) {
            val element = binding.widgetHourlyForecastContainer.getChildAt(i) as LinearLayout?

            val validTimeLocal = mHourlyForecast.time
            // The !! on the element and on each hourly list throws at once when a list is null;
            // only the per-field helpers catch their own failures.
            populateHourlyForecastTime(i, element!!, validTimeLocal!!)

            val precipitationProbabilityVisible = mHourlyForecast.precipitationProbabilityVisible
            val precipitationProbability = mHourlyForecast.precipitationProbability
            // Flags and probabilities are separate lists read at the same index, so both must stay
            // aligned.
            populateHourlyForecastPrecipitationProbability(i, element, precipitationProbabilityVisible!!, precipitationProbability!!)

            val temperature = mHourlyForecast.temperature
            populateHourlyForecastTemperature(i, element, temperature!!)
        }

        // After the columns, at most one marker is shown where the day changes.
        populateHourlyForecast__todayAndTomorrowText(mHourlyForecast.time)
    }

    private fun populateHourlyForecastTime(
        index: Int,
        element: LinearLayout,
        validTimeLocal: ArrayList<String>,
    ) {
        DLog.d("populateHourlyForecastTime: start")

        // Reads entry index * 3 to match the column stride; for example column 4 reads entry 12.
        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                mContext,
                validTimeLocal[index * 3]
            )
        } catch (e: Exception) {
            // Any failure, such as a list too short for entry 12, retries with entry index; with
            // 10 entries, column 4 needs entry 12, fails, and shows entry 4 instead.
            populateOneHourTimeIfException(index, element, validTimeLocal)
            // The failure is reported through CrashlyticsAPI even when the retry succeeds.
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    private fun populateHourlyForecastPrecipitationProbability(
        index: Int,
        element: LinearLayout,
        precipitationProbabilityVisible: ArrayList<Boolean>,
        precipitationProbability: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastPrecipitationProbability: start")

        // The text is the value at index * 3 with a percent sign, e.g. 40 becomes "40%", and its
        // visibility comes from the flag at the same index.
        try {
            (element.getChildAt(1) as TextView).text = (precipitationProbability[index * 3].toString()
                    + "%")
            (element.getChildAt(1) as TextView).visibility =
                getVisibility__precipitationProbability(precipitationProbabilityVisible[index * 3])

        } catch (e: Exception) {
            // Retries the same two fields at index, without the stride.
            populateOneHourPrecipitationProbabilityIfException(
                index,
                element,
                precipitationProbabilityVisible,
                precipitationProbability
            )
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    /**
     * Only true shows the text; false and null give INVISIBLE, which hides it but keeps its space
     * in the layout.
     */
    private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
        return if (isPrecipitationProbabilityVisible == true) View.VISIBLE else View.INVISIBLE
    }

    private fun populateHourlyForecastTemperature(
        index: Int,
        element: LinearLayout,
        temperature: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastTemperature: start")

        try {
            // Child 4 holds the temperature texts: child 0 is the below-zero text and child 1 the
            // number.
            val rLayTxtTemp = element.getChildAt(4) as RelativeLayout
            // Example: -3 makes child 0 visible and child 1 read "3"; 5 hides child 0 with GONE
            // and shows "5".
            val intTemp = temperature[index * 3]

            (rLayTxtTemp.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(intTemp)

            (rLayTxtTemp.getChildAt(1) as TextView).text = abs(intTemp).toString()

        } catch (e: Exception) {
            // Retries at entry index, without the stride, and then reports the original failure.
            populateOneHourTemperatureIfException(index, element, temperature)
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    /**
     * Shows at most one day-change marker. A null list leaves every marker as the layout has it.
     */
    private fun populateHourlyForecast__todayAndTomorrowText(validTimeLocal: ArrayList<String>?) {
        if (validTimeLocal != null) {

            // The first time entry is passed to DateFormatAPI.convertToCurrentDayString both as
            // the value to convert and as its third argument.
            val sourceDateFormat = validTimeLocal[0]
            val currentDay = DateFormatAPI.convertToCurrentDayString(
                mContext,
                validTimeLocal[0],
                sourceDateFormat,
                true
            )

            // Marker 0 is always hidden; markers from 1 onward are only ever made visible here,
            // never hidden, so the others keep their layout visibility.
            binding.todayAndTomorrowTextContainer.getChildAt(0).visibility = View.INVISIBLE

            // The comparison is against localized resource strings, so it depends on
            // convertToCurrentDayString returning exactly those texts. The scan runs only when the
            // first entry is today.
            if (currentDay == mContext.getString(R.string.today_text)) {
                // Marker i lines up with hourly column i, so it reads entry i * 3 like that
                // column. Example: if entry 3 is the first on the next day, marker 1 becomes
                // visible.
                for (i in 1 until binding.todayAndTomorrowTextContainer.childCount) {
                    try {
                        val child = DateFormatAPI.convertToCurrentDayString(
                            mContext,
                            validTimeLocal[i * 3],
                            sourceDateFormat,
                            true
                        )
                        if (child == mContext.getString(R.string.tomorrow_text)) {
                            // Tomorrow

                            binding.todayAndTomorrowTextContainer.getChildAt(i).visibility = View.VISIBLE

                            // Only the first tomorrow match is marked.
                            break
                        }
                    } catch (e: Exception) {
                        // On failure, such as an index past the end of the list, the check is
                        // retried with entry i, matching the hourly fallback.
                        try {
                            val child = DateFormatAPI.convertToCurrentDayString(
                                mContext,
                                validTimeLocal[i],
                                sourceDateFormat,
                                true
                            )
                            if (child == mContext.getString(R.string.tomorrow_text)) {
                                // Tomorrow

                                binding.todayAndTomorrowTextContainer.getChildAt(i).visibility = View.VISIBLE

                                break
                            }
                        } catch (e: Exception) {
                            DLog.e(e.toString())
                        }

                        // The outer failure is logged only when the retry found no match, since a
                        // match breaks out of the loop first; then the scan moves on to the next
                        // marker.
                        DLog.e(e.toString())
                    }
                }
            }
        }
    }

    // DAILY FORECAST //

    private fun setDailyForecastElement() {
        DLog.d("populateDailyForecastElement: start")


        // Each row reads index i + 1, so every daily array needs at least childCount + 1 entries.
        // A shorter array skips or fails only that row's field, and the other fields still fill.
        for (i in 0 until binding.widgetDailyForecastContainer.childCount) {
            // Each daily child must be a LinearLayout, or this cast throws outside any catch.
            val mWidgetDailyForecastElement = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout

            // Row i shows the forecast of day i + 1 (day 0 is today)
            if (mDailyForecast.time != null && mDailyForecast.time.getOrNull(i + 1) != null) {
                // When the day entry is missing, the row's date text keeps whatever it had.
                populateDailyForecastTime(mWidgetDailyForecastElement,
                        DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, mDailyForecast.time[i + 1]))
            }

            // Precipitation and temperature receive index i + 1 and handle out-of-range entries
            // inside their own try blocks.
            populateDailyForecastPrecipitationProbability(i + 1, mWidgetDailyForecastElement, mDailyForecast)

            populateDailyForecastTemperature(i + 1, mWidgetDailyForecastElement, mDailyForecast.temperatureMax, mDailyForecast.temperatureMin)
        }
    }

    /**
     * Writes "date (day)" from DayAndDateOfWeek into child 0; the caller computes the value, so
     * only the text assignment is inside this try.
     */
    private fun populateDailyForecastTime(element: LinearLayout, dayAndDateOfWeek: DayAndDateOfWeek) {
        DLog.d("populateDailyForecastTime: start")

        try {
            (element.getChildAt(0) as TextView).text = "${dayAndDateOfWeek.dateOfWeek} (${dayAndDateOfWeek.dayOfWeek})"
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
        }

    }

    @SuppressLint("SetTextI18n")
    private fun populateDailyForecastPrecipitationProbability(index: Int, element: LinearLayout, dailyForecast: C_DailyForecast) {
        DLog.d("populateDailyForecastPrecipitationProbability: start")

        // Day and night probabilities at one index are joined as "day%/night%"; for example 20 and
        // 60 give "20%/60%". The visibility flag at the same index then decides whether the text
        // shows.
        try {
            (element.getChildAt(1) as TextView).text = dailyForecast.day.precipitationProbability[index].toString() + "%" + "/" +
                    dailyForecast.night.precipitationProbability[index].toString() + "%"

            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[index])
        } catch (e: Exception) {
            // A failure such as a missing night entry happens before the text is set, so the row
            // keeps its previous text and visibility.
            CrashlyticsAPI.recordException(Exception("populateDailyForecastPrecipitationProbability Exception : $e"))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateDailyForecastTemperature(index: Int, element: LinearLayout, temperatureHigh: ArrayList<Int>, temperatureLow: ArrayList<Int>) {
        DLog.d("populateDailyForecastTemperature: start")

        // High goes into child 0 and low into child 2 of the RelativeLayout; child 1 is not
        // written. Example: 28 and 19 give "28°" and "19°". If the low read fails, the high text
        // has already been set.
        try {
            (element.getChildAt(4) as RelativeLayout).getChildAt(0).let {
                (it as TextView).text = "${temperatureHigh[index]}°"
            }
            (element.getChildAt(4) as RelativeLayout).getChildAt(2).let {
                (it as TextView).text = "${temperatureLow[index]}°"
            }
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
        }
    }

    // HOURLY FORECAST //

    private fun populateOneHourTimeIfException(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>) {
        // Fallback for populateHourlyForecastTime: reads entry index directly, without the * 3
        // stride.
        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, validTimeLocal[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateOneHourPrecipitationProbabilityIfException(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>) {
        // Fallback for the precipitation text and visibility, at entry index rather than index *
        // 3.
        try {
            (element.getChildAt(1) as TextView).text = "${precipitationProbability[index]}%"
            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(precipitationProbabilityVisible[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    private fun populateOneHourTemperatureIfException(index: Int, element: LinearLayout, temperature: ArrayList<Int>) {
        // Fallback for the temperature at entry index, with the same below-zero rule and absolute
        // value as the primary path.
        try {
            val temperatureInt = temperature[index]

            (element.getChildAt(4) as RelativeLayout).let {
                (it.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperatureInt)
                (it.getChildAt(1) as TextView).text = Math.abs(temperatureInt).toString()
            }
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    /**
     * Only values strictly below zero show the text; 0 and above give GONE, which also frees its
     * layout space.
     */
    private fun getVisibility__belowZeroText(temperature:Int):Int {
        return if (temperature<0) { View.VISIBLE }else {View.GONE}
    }

    /**
     * With no stored response the GPS icon is shown, as in the default preview; with one, it shows
     * only for GPS locations and is INVISIBLE otherwise, keeping its space.
     */
    private fun getGpsLocationIconVisibility(): Int {
        return if (mResponseData == null || mResponseData!!.locationInformation.isGpsLocation) View.VISIBLE else View.INVISIBLE
    }
}
