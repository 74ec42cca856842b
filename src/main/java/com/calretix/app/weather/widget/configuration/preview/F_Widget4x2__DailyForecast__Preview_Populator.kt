/*
 * Builds a static preview of the 4x2 daily-forecast widget for the configuration screen: it
 * inflates the preview layout, fills it and adds it to the caller's container. When the widget has
 * saved server data, the current temperature, high and low, location, extra weather item and five
 * forecast rows come from that data, and the look comes from per-widget preferences. Without saved
 * data it uses fixed icon codes with a black background, full transparency, white text and the
 * default font size. State passes through fields: setWidgetTextColor picks drawable ids and names,
 * setWidgetFontSize loads them with Glide into the icon variant that matches the font size, and
 * setWidgetWeatherType then reloads the extra-item icon, so these calls must run in that order.
 */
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
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek

/**
 * One instance serves one preview, because each step leaves results in fields for later steps to
 * read. The constructor context must be an Activity, since populate casts it to one. In the
 * default path the daily icon list is only appended to, so a second populate call on the same
 * instance would hold twelve codes, and indices 1 to 5 would still read the first six.
 */
class F_Widget4x2__DailyForecast__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {

    /**
     * Root of the inflated preview, assigned in populate. The font-size methods take their
     * context, resources and display density from it, and setDailyForecastTextColor checks that it
     * is initialized before touching the binding.
     */
    private lateinit var mView: View
    /**
     * Generated binding for the preview layout. Every method after populate reads and writes views
     * through it, so none of them may run before populate has inflated it.
     */
    private lateinit var binding: WWidgetLayoutPreview4x2DailyForecastBinding
    /**
     * Saved server data for this widget id, or null when nothing is stored.
     * setCurrentWeatherFontSize and setWidgetWeatherType check it to choose between real values
     * and placeholders such as "--".
     */
    private var mResponseData: ResponseData? = null
    /**
     * Icon code for the current weather. It is either read from the saved data or fixed at 28 in
     * the default path, and setWidgetTextColor turns it into the large weather icon drawable.
     */
    private var mIconCode = 0
    /**
     * Air-quality grade passed to EmoticonAPI to pick the small emoticon. It is 2 in the default
     * path and 0 when the saved data has no air-quality block or no grade.
     */
    private var mMiseIconCode = 0

    /**
     * Drawable resource id resolved in setWidgetTextColor from mIconCode and the text colour.
     * setCurrentWeatherFontSize only loads it into the visible weather icon, so its value depends
     * on setWidgetTextColor having run first.
     */
    private var weatherIconDrawable = 0
    /**
     * Icon id for the extra weather item. It starts as the air-quality emoticon, and
     * setWidgetWeatherType may replace it with a feels-like, UV, precipitation, wind or humidity
     * icon.
     */
    private var misemiseIconDrawable = 0

    /**
     * Daily forecast block from the saved data. It is assigned only in
     * setWidgetPreview__existedWidgetData, so setDailyForecastElement, which reads it, must not
     * run in the default path, where it stays uninitialized.
     */
    private lateinit var mDailyForecast: C_DailyForecast
    /**
     * Daily icon codes indexed by forecast day. Index 0 is never drawn, and indices 1 to 5 feed
     * the five forecast rows. With saved data, this field is replaced by the forecast's own list.
     */
    private var mDailyForecastDayIconCode: ArrayList<Int> = ArrayList()
    /**
     * Six default codes appended to mDailyForecastDayIconCode when no data is saved, so that
     * indices 1 to 5 exist and the five default-path rows get icons 32, 9, 3, 29 and 31.
     */
    private val initItemListIconCode = intArrayOf(0, 32, 9, 3, 29, 31)


    /**
     * Drawable name of the location marker, chosen by text colour in setWidgetTextColor. It is
     * empty until then, and setCurrentWeatherFontSize resolves it to a resource id when loading
     * the marker.
     */
    private var isGpsLocationIconDrawableString = ""

    /**
     * Drawable names for the settings and refresh buttons. Like the location marker they are set
     * per text colour in setWidgetTextColor and resolved only when setCurrentWeatherFontSize loads
     * the chosen-size button images.
     */
    private var settingImage: String = ""
    private var refreshImage: String = ""


    //For Daily Forecast
    private var elementWeatherIcon01Drawable = 0
    private var elementWeatherIcon02Drawable = 0
    private var elementWeatherIcon03Drawable = 0
    private var elementWeatherIcon04Drawable = 0
    private var elementWeatherIcon05Drawable = 0


    /**
     * Entry point. It inflates the preview, fills it through initializedWidgetPreview, then
     * attaches it to widgetPreviewContainer, so every view is populated before it becomes part of
     * the container.
     */
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        val mLayoutInflater = LayoutInflater.from(mContext)
        // The container is passed only so the root gets matching layout params. attachToParent is
        // false because the view is added explicitly at the end of populate.
        binding = WWidgetLayoutPreview4x2DailyForecastBinding.inflate(mLayoutInflater, widgetPreviewContainer, false)
        mView = binding.root

        //Show Widget Update Time
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text)+"7/22 AM 11:30"


        //Log Error
        val mUncaughtExceptionManager = UncaughtExceptionManager()
        // Installs the app's uncaught-exception handler for the configuration activity. The cast
        // throws ClassCastException if the populator was built with a context that is not an
        // Activity.
        mUncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        //--> START --> To ensure widgetPreviewBackground is configured
        initializedWidgetPreview(mContext, appWidgetId)

        //To add view to the preview Container
        widgetPreviewContainer.addView(mView)
    }

    /**
     * Chooses between the two preview sources for appWidgetId. Saved data fills every part of the
     * preview, while the default branch sets only icon codes and appearance and never calls
     * setWidgetWeatherType or setDailyForecastElement, so rows and the extra item keep their
     * layout text.
     */
    private fun initializedWidgetPreview(mContext: Context, appWidgetId: Int) {
        mResponseData = WidgetDataFromServer_SharedPreference(mContext).getWidgetData(appWidgetId)
        // A non-null result means this widget has stored server data. Only then is mDailyForecast
        // assigned, which setDailyForecastElement relies on.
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
            // Clearing mResponseData again makes every later null check take its placeholder path,
            // for example "-°" for feels-like and the default-visible location marker.
            mMiseIconCode = 2
            mResponseData = null
            // Appends rather than replaces, so the default list ends with the six codes after any
            // existing entries. For a fresh instance, index 1 is 32 and index 5 is 31.
            for (iconCode in initItemListIconCode) {
                mDailyForecastDayIconCode.add(iconCode)
            }

            // Colour comes before transparency because the alpha is set on the background drawable
            // installed by setWidgetBackgroundColor. Transparency 100 gives alpha 0. Text colour
            // comes before font size because it prepares the drawables that setWidgetFontSize
            // loads.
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
        // When there is no air quality data or no grade, the grade falls back to 0 and drives the
        // emoticon chosen in setWidgetTextColor.
        mMiseIconCode = if (mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
            // The grade comes from the nested overallValue. A null grade uses the elvis fallback,
            // and a missing air-quality block or data uses the else branch, so both end as 0.
            mResponseData!!.airQualityData.data.overallValue.grade ?: 0
        } else {
            0
        }

        // Keeps the forecast block for setDailyForecastElement and takes its icon list, replacing
        // the empty default list, so setWidgetTextColor later indexes real forecast days 1 to 5.
        mDailyForecast = mResponseData!!.weatherData.data.dailyForecast
        mDailyForecastDayIconCode = mDailyForecast.iconNumber

        // first() throws NoSuchElementException when the max or min list is empty. Nothing here
        // catches it, so an empty list aborts the whole preview setup.
        val highTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first()
        val lowTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first()
        // Today's entry at index 0 is shown only in this summary. For max 28 and min 19 the text
        // becomes "28°/ 19°", with a space after the slash.
        val maxMinTemp = "$highTemperature°/ $lowTemperature°"

        val currentTemperature = mResponseData!!.weatherData.data.currentCondition.temperature
        var currentTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)
        var currentTemperatureDifferenceCompareToYesterday = mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference


        //Display
        binding.temperatureHighAndLow.text = maxMinTemp
        // WeatherAPI turns the 24-hour temperature difference into wording for the comparison with
        // yesterday. The current temperature on the next step just gets a degree sign, for example
        // 23 becomes "23°".
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(mContext, currentTemperatureDifferenceCompareToYesterday)
        binding.temperature.text = "$currentTemperature°"

        // Replaces the fixed sample time set in populate with the saved update time, which
        // DateFormatAPI formats with its date, joined by a space.
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + " " + currentTime
        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)
        // Only the default-size marker is set here, and setCurrentWeatherFontSize later resets
        // visibility for all five marker sizes. The non-GPS hiding that lasts is done at the end
        // of that method.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        //Call Methods
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(mContext).getWidgetBackgroundColor(appWidgetId)
        // Every appearance setting is read per widget id, so widgets of the same kind can be
        // previewed with different colours, transparency, font size and extra weather item.
        val widgetBackgroundTransparent = WidgetTransparency_SharedPreference(mContext).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(mContext).getWidgetTextColor(appWidgetId)
        val fontSizeOfString = WidgetFontSize_SharedPreference(mContext).getFontSizeOfString(appWidgetId)
        val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(mContext).getAdditionalWeatherType(appWidgetId)

        // The order matters. Colour installs the background before alpha is set. Text colour
        // prepares drawable ids before font size loads them. Font size sets icon visibility before
        // setWidgetWeatherType reloads the icon into the visible variant.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(fontSizeOfString)
        setWidgetWeatherType(additionalWeatherType)
        // Fills the five forecast rows last, after setWidgetTextColor has already coloured their
        // text views. Only this saved-data path calls it, because it reads mDailyForecast.
        setDailyForecastElement()
    }

    //<-- END -- To ensure widgetPreviewBackground is configured



    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        // Any value other than Constant.BLACK, including unknown ones, falls back to the white
        // background drawable, which is looked up by name through DrawableAPI.
        var bgDrawableString = "widget_background_white"
        if (widgetBackgroundColor == Constant.BLACK) {
            bgDrawableString = "widget_background_black"
        }
        val resId = DrawableAPI.getDrawableUsingStringName(mContext, bgDrawableString)
        binding.widgetPreviewBackground.setBackgroundResource(resId)
    }


    /**
     * Turns a transparency percentage into a drawable alpha with integer division. For example 30
     * gives 70 * 255 / 100 = 178, 0 gives 255 (opaque) and 100 gives 0 (invisible). Values outside
     * 0 to 100 produce alphas outside 0 to 255.
     */
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        //0 to 255
        val alpha = (100 - widgetBackgroundTransparent) * 255 / 100
        binding.widgetPreviewBackground.background.alpha = alpha
    }



    /**
     * Picks a palette from the text colour: text colours, divider colour, drawable names for the
     * marker, buttons and air-quality backdrop, and the current and daily weather icons. It
     * applies the colours now and leaves icon loading to setWidgetFontSize. Any value other than
     * Constant.BLACK takes the white palette.
     */
    override fun setWidgetTextColor(widgetTextColor: Int) {
        var textColorInt: Int
        var textColorAlphaInt: Int
        var dividerColorInt: Int
        var miseBackgroundDrawableString = ""

        // With dark text, the icon lookups use the "whiteColorTheme" variants of WeatherAPI, while
        // the other branch uses the plain variants. The secondary alpha colour comes from a
        // resource rather than a literal.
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
                // Forecast days 1 to 5 feed the five rows, and index 0 is skipped. If the list is
                // shorter, for example four codes, then [4] throws and the catch resets all five
                // icons to code 50, including those already assigned.
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[1])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[2])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[3])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[4])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastDayIconCode[5])
            } catch (e: Exception) {
                // The catch is all-or-nothing: every row gets the code-50 icon, not just the
                // missing ones.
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
                // Same index rule as the dark-text branch: days 1 to 5, and a short list makes the
                // catch replace all five icons with code 50.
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
        // The main values use the full text colour. The location name and update time use the
        // alpha variant, and the daily rows follow the same split in setDailyForecastTextColor.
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
            // The air-quality backdrop is loaded only when GlideAPI accepts the context. Otherwise
            // misemiseLayout keeps whatever the layout declares.
            val misemiseDrawableResId = DrawableAPI.getDrawableUsingStringName(mContext, miseBackgroundDrawableString)
            mContext.let { Glide.with(it).load(misemiseDrawableResId).into(binding.misemiseLayout) }
        }


        // widgetTextColor is passed along, but only the two resolved colour ints determine the row
        // colours.
        setDailyForecastTextColor(widgetTextColor, textColorAlphaInt, textColorInt)
    }


    /**
     * The current-weather part comes first and the daily rows follow. Both read the same
     * percentage for fontSizeOfString, so both parts scale by the same factor.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        setCurrentWeatherFontSize(fontSizeOfString)
        setDailyForecastFontSize(fontSizeOfString)
    }


    // Scales the preview texts by the chosen font size and shows only the icon views of that size.
    private fun setCurrentWeatherFontSize(fontSize: String) {
        // The preference maps the size key to a multiplier applied to every base dimen below.
        val fontSizePercentage = WidgetFontSize_SharedPreference(mView.context)
            .getFontSizeOfPercentageForWidget(fontSize)

        // getDimension returns pixels, so dividing by density converts the scaled value back to dp
        // for COMPLEX_UNIT_DIP. For example, 14dp on a density-3 screen gives 42px; times 1.2
        // gives 50.4, divided by 3 gives 16.8dp.
        binding.temperatureCompareYesterday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__temperatureCompareYesterdayTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperatureHighAndLow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__temperatureHighAndLowTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.locationName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__locationNameTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__temperatureTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        // The update time reuses the location-name dimen, and the air-quality status on the last
        // step reuses the mise-text dimen, so each pair scales together.
        binding.updateTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__locationNameTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.misemiseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__miseTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.airQualityStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_d__miseTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)

        // Each of the five recognised keys shows exactly one size variant of the marker, settings,
        // refresh, weather and air-quality icons, hides the other four, and loads that variant
        // only. An unknown key leaves visibility as the layout declares it and loads nothing.
        when(fontSize) {
            "very_small" -> {

                binding.isGpsLocationIconVerySmall.visibility = VISIBLE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = VISIBLE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = VISIBLE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = VISIBLE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = VISIBLE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Glide loads happen only when GlideAPI accepts the context. The weather and
                    // air-quality icons use the ids prepared in setWidgetTextColor, and the marker
                    // and buttons are looked up by the names set there.
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconVerySmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageVerySmall)

                    Glide
                        .with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageVerySmall)
                }
            }
            "small" -> {
                // Same pattern as very_small, applied to the Small variants of each icon.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = VISIBLE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = VISIBLE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = VISIBLE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = VISIBLE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = VISIBLE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconSmall)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconSmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconSmall)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageSmall)

                    Glide
                        .with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageSmall)
                }
            }
            "default" -> {
                // Default size uses the unsuffixed views, the same ones the saved-data path set
                // visible or invisible earlier. That earlier visibility is overwritten here.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = VISIBLE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = VISIBLE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = VISIBLE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = VISIBLE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = VISIBLE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIcon)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIcon)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIcon)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImage)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImage)
                }
            }
            "large" -> {
                // Same pattern for the Large variants.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = VISIBLE
                binding.isGpsLocationIconVeryLarge.visibility = GONE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = VISIBLE
                binding.settingButtonImageVeryLarge.visibility = GONE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = VISIBLE
                binding.refreshButtonImageVeryLarge.visibility = GONE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = VISIBLE
                binding.weatherIconVeryLarge.visibility = GONE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = VISIBLE
                binding.airQualityIconVeryLarge.visibility = GONE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconLarge)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImageLarge)
                }
            }
            "very_large" -> {
                // Same pattern for the VeryLarge variants.
                binding.isGpsLocationIconVerySmall.visibility = GONE
                binding.isGpsLocationIconSmall.visibility = GONE
                binding.isGpsLocationIcon.visibility = GONE
                binding.isGpsLocationIconLarge.visibility = GONE
                binding.isGpsLocationIconVeryLarge.visibility = VISIBLE

                binding.settingButtonImageVerySmall.visibility = GONE
                binding.settingButtonImageSmall.visibility = GONE
                binding.settingButtonImage.visibility = GONE
                binding.settingButtonImageLarge.visibility = GONE
                binding.settingButtonImageVeryLarge.visibility = VISIBLE

                binding.refreshButtonImageVerySmall.visibility = GONE
                binding.refreshButtonImageSmall.visibility = GONE
                binding.refreshButtonImage.visibility = GONE
                binding.refreshButtonImageLarge.visibility = GONE
                binding.refreshButtonImageVeryLarge.visibility = VISIBLE

                binding.weatherIconVerySmall.visibility = GONE
                binding.weatherIconSmall.visibility = GONE
                binding.weatherIcon.visibility = GONE
                binding.weatherIconLarge.visibility = GONE
                binding.weatherIconVeryLarge.visibility = VISIBLE

                binding.airQualityIconVerySmall.visibility = GONE
                binding.airQualityIconSmall.visibility = GONE
                binding.airQualityIcon.visibility = GONE
                binding.airQualityIconLarge.visibility = GONE
                binding.airQualityIconVeryLarge.visibility = VISIBLE



                // MARK:- load@Glide
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide
                        .with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)

                    Glide
                        .with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                isGpsLocationIconDrawableString
                            )
                        )
                        .into(binding.isGpsLocationIconVeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                settingImage
                            )
                        )
                        .into(binding.settingButtonImageVeryLarge)

                    Glide
                        .with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImageVeryLarge)
                }
            }
            else -> {}
        }

        // A saved location that is not a GPS location keeps the chosen-size GPS icon's space but
        // hides it.
        if (mResponseData != null && !mResponseData!!.locationInformation.isGpsLocation) {
            // Only markers that are VISIBLE after the when become INVISIBLE, so it applies to the
            // chosen size or to whatever the layout showed for an unknown key. In the default path
            // mResponseData is null and the marker stays shown.
            listOf(
                binding.isGpsLocationIconVerySmall,
                binding.isGpsLocationIconSmall,
                binding.isGpsLocationIcon,
                binding.isGpsLocationIconLarge,
                binding.isGpsLocationIconVeryLarge
            ).filter { it.visibility == VISIBLE }
                .forEach { it.visibility = View.INVISIBLE }
        }

    }

    /**
     * Scales the text sizes by the chosen font size and shows only the icon set
     * that matches it, loading the weather icons into that set.
     */
    private fun setDailyForecastFontSize(fontSizeOfString: String) {

        // Same multiplier as setCurrentWeatherFontSize, read again from the preference for this
        // key.
        val fontSizeOfPercentageForWidget: Float = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(
            fontSizeOfString
        )

        /** time **/

        binding.time01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        // All five day labels share one dimen, so they always end up the same size. The same holds
        // for each group of five below.
        binding.time02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.time03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.time04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.time05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__timeTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** precipitationProbability **/

        binding.precipitationProbability01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        // Precipitation text for every row scales from one dimen. Its visibility is decided
        // separately per row in populateDailyForecastPrecipitationProbability.
        binding.precipitationProbability02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.precipitationProbability03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.precipitationProbability04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.precipitationProbability05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__precipitationProbabilityTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** marginUnit **/

        binding.marginUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        // The margin-unit labels scale with the rest of the row, so they keep their proportion to
        // the values beside them.
        binding.marginUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.marginUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.marginUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.marginUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__marginUnitTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** temperatureHigh **/

        binding.temperatureHigh01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        // The highs use the element temperature dimen, which the slashes and lows below also use,
        // so the "high / low" trio in each row stays the same size.
        binding.temperatureHigh02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureHigh05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** temperatureSlash **/

        binding.temperatureSlash01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        // The slash shares the temperature dimen, so it grows and shrinks with the numbers on each
        // side.
        binding.temperatureSlash02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureSlash03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureSlash04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureSlash05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        /** temperatureLow **/

        binding.temperatureLow01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        // The lows complete the trio. All fifteen temperature views scale by the same dp value.
        binding.temperatureLow02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())
        binding.temperatureLow05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_d__elementTemperatureTextSize
            ) * fontSizeOfPercentageForWidget / mView.context.resources.displayMetrics.density).toFloat())

        // Shows the five row icons of the matching size, hides the other twenty and loads
        // elementWeatherIcon01 to 05 into the shown set. An unknown key changes nothing and loads
        // nothing.
        when (fontSizeOfString) {
            "very_large" -> {
                binding.run {
                    icon01VeryLarge.visibility = View.VISIBLE
                    icon02VeryLarge.visibility = View.VISIBLE
                    icon03VeryLarge.visibility = View.VISIBLE
                    icon04VeryLarge.visibility = View.VISIBLE
                    icon05VeryLarge.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    // The five ids come from setWidgetTextColor. In the default path they come
                    // from codes 32, 9, 3, 29 and 31, or from code 50 if that lookup failed.
                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04VeryLarge)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05VeryLarge)
                    }
                }
            }
            "very_small" -> {
                // Same logic for the very-small set. Only the case order differs from the
                // very_large block, and the result does not depend on it.
                binding.run {
                    icon01VerySmall.visibility = View.VISIBLE
                    icon02VerySmall.visibility = View.VISIBLE
                    icon03VerySmall.visibility = View.VISIBLE
                    icon04VerySmall.visibility = View.VISIBLE
                    icon05VerySmall.visibility = View.VISIBLE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04VerySmall)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05VerySmall)
                    }
                }
            }
            "large" -> {
                // Same logic for the large set.
                binding.run {
                    icon01Large.visibility = View.VISIBLE
                    icon02Large.visibility = View.VISIBLE
                    icon03Large.visibility = View.VISIBLE
                    icon04Large.visibility = View.VISIBLE
                    icon05Large.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04Large)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05Large)
                    }
                }
            }
            "small" -> {
                // Same logic for the small set.
                binding.run {
                    icon01Small.visibility = View.VISIBLE
                    icon02Small.visibility = View.VISIBLE
                    icon03Small.visibility = View.VISIBLE
                    icon04Small.visibility = View.VISIBLE
                    icon05Small.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01.visibility = View.GONE
                    icon02.visibility = View.GONE
                    icon03.visibility = View.GONE
                    icon04.visibility = View.GONE
                    icon05.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04Small)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05Small)
                    }
                }
            }
            "default" -> {
                // Same logic for the unsuffixed default set.
                binding.run {
                    icon01.visibility = View.VISIBLE
                    icon02.visibility = View.VISIBLE
                    icon03.visibility = View.VISIBLE
                    icon04.visibility = View.VISIBLE
                    icon05.visibility = View.VISIBLE

                    icon01VerySmall.visibility = View.GONE
                    icon02VerySmall.visibility = View.GONE
                    icon03VerySmall.visibility = View.GONE
                    icon04VerySmall.visibility = View.GONE
                    icon05VerySmall.visibility = View.GONE

                    icon01Small.visibility = View.GONE
                    icon02Small.visibility = View.GONE
                    icon03Small.visibility = View.GONE
                    icon04Small.visibility = View.GONE
                    icon05Small.visibility = View.GONE

                    icon01Large.visibility = View.GONE
                    icon02Large.visibility = View.GONE
                    icon03Large.visibility = View.GONE
                    icon04Large.visibility = View.GONE
                    icon05Large.visibility = View.GONE

                    icon01VeryLarge.visibility = View.GONE
                    icon02VeryLarge.visibility = View.GONE
                    icon03VeryLarge.visibility = View.GONE
                    icon04VeryLarge.visibility = View.GONE
                    icon05VeryLarge.visibility = View.GONE

                    if (GlideAPI.isValidContextForGlide(mContext)) {
                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon01Drawable)

                            .into(icon01)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon02Drawable)

                            .into(icon02)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon03Drawable)

                            .into(icon03)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon04Drawable)

                            .into(icon04)

                        Glide
                            .with(mContext)
                            .load(elementWeatherIcon05Drawable)

                            .into(icon05)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Fills the extra item next to the current weather according to the saved type key. It sets
     * its title, value text, icon and container visibility. Branches without data show "--" or
     * "-°" and a fixed icon code. An unrecognised key leaves the text as it is and keeps the
     * emoticon.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        // Starts from the air-quality emoticon, so the NONE branch and any unmatched key still
        // have an icon for the reload at the end.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
            mView.context, mMiseIconCode
        )
        try {
            // The container is shown only when air-quality data exists. Without it the container
            // is hidden, but the status text is still set to a fallback description.
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context, mMiseIconCode
                )
                binding.misemiseText.text = mContext.resources.getString(R.string.misemise_current_main_title)
                // The safe calls make both a missing response and missing air-quality data take
                // the else branch, so the !! after them only runs once data has been confirmed
                // non-null.
                binding.airQualityStatus.text = if (mResponseData?.airQualityData?.data != null) {
                    binding.widgetMisemiseContainer.visibility = View.VISIBLE
                    mResponseData?.airQualityData?.data!!.overallValue.status.toString()
                } else {
                    binding.widgetMisemiseContainer.visibility = View.GONE
                    mContext.getString(R.string.misemise_eight_level_2_description)
                }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                // Hides the whole extra-item container. The icon reload at the end still runs, but
                // into a hidden container.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                    mView.context, mMiseIconCode
                )
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                // Uses a fixed temperature drawable looked up by name. The value is the saved
                // real-feel temperature plus a degree sign, for example 21 becomes "21°", or "-°"
                // without data.
                misemiseIconDrawable =
                    DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.misemiseText.text =
                    mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                binding.airQualityStatus.text = if (mResponseData == null) {
                    "-\u00b0"
                } else {
                    "${mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel}\u00b0"
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                // Without data, shows "--" and the icon for code "1". With data, UvAPI words the
                // UV index and picks the icon from the separate uvIndexIcon field.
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
                // Same shape as UV. Without data it shows "--" with icon code "0", otherwise the
                // described amount and the icon from precipitationAmountIcon.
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
                // Same shape. Without data it shows "--" with icon code "0", otherwise WindAPI's
                // description of windSpeed and the icon from windSpeedIcon.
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
                // Same shape. Without data it shows "--" with icon code "00", otherwise the
                // humidity description as a string and the icon from relativeHumidityIcon.
                misemiseIconDrawable = if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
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
            // Any failure inside the branches, such as a missing nested field, replaces only the
            // icon with the grade-0 emoticon. Text set before the failure stays.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(
                mView.context, 0
            )
        }
        // Reloads the chosen icon into every air-quality variant that is visible at this point, as
        // set by setCurrentWeatherFontSize. This overrides the emoticon it loaded earlier, so this
        // method must run after setWidgetFontSize.
        if (GlideAPI.isValidContextForGlide(mContext)) {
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

    /**
     * Colours the forecast rows by position rather than by id. In each row, child 0 is the weekday
     * label and child 4 is a RelativeLayout whose children must all be TextViews. Any other
     * structure throws ClassCastException, and nothing here catches it.
     */
    private fun setDailyForecastTextColor(
        widgetTextColor: Int, textColorAlphaInt: Int, textColorInt: Int
    ) {
        // Throws UninitializedPropertyAccessException when called before populate inflated the
        // preview. binding is assigned just before mView there, so the check covers both.
        if (!::mView.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property mView has not been initialized")
        }
        // Rows are counted from the container at run time, so the loop follows however many rows
        // the layout holds.
        val childCount: Int = binding.widgetDailyForecastContainer.childCount
        for (i in 0 until childCount) {
            val layout: LinearLayout = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout
            val weekdayText: TextView = layout.getChildAt(0) as TextView
            weekdayText.setTextColor(textColorAlphaInt)
            // The high, slash and low values all get the full text colour, while the weekday label
            // above gets the alpha colour.
            val valueContainerLayout: RelativeLayout = layout.getChildAt(4) as RelativeLayout
            val valuesCount: Int = valueContainerLayout.childCount
            for (j in 0 until valuesCount) {
                val valueText: TextView = valueContainerLayout.getChildAt(j) as TextView
                valueText.setTextColor(textColorInt)
            }
        }
    }

    /**
     * Fills each forecast row from mDailyForecast. Its time, precipitation and temperature calls
     * each catch their own failures, so one bad field does not block the rest of the row or the
     * later rows.
     */
    private fun setDailyForecastElement() {
        val childCount = binding.widgetDailyForecastContainer.childCount
        for (i in 0 until childCount) {
            val element = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout
            // forecast data for row i is taken from index i + 1
            // populate time
            if (mDailyForecast.time != null && mDailyForecast.time.getOrNull(i + 1) != null) {
                // If the time entry is missing or null, the row keeps the text it already shows.
                populateDailyForecastTime(element,
                        DateFormatAPI.getDailyTime_usedValidTimeLocal(
                                mContext,
                                mDailyForecast.time[i + 1] as String
                        )
                )
            }
            // populate precipitation probability
            populateDailyForecastPrecipitationProbability(
                    i + 1, element, mDailyForecast
            )
            // populate temperature
            populateDailyForecastTemperature(
                    i + 1,
                    element,
                    mDailyForecast.temperatureMax,
                    mDailyForecast.temperatureMin
            )
        }
    }

    /**
     * Writes "date (weekday)" into the row's first child, for example "7/23" and "Wed" become
     * "7/23 (Wed)". Any failure is reported through CrashlyticsAPI and the label keeps its
     * previous text.
     */
    private fun populateDailyForecastTime(element: LinearLayout, dayAndDateOfWeek: DayAndDateOfWeek) {
        DLog.d("populateDailyForecastTime: start")
        try {
            (element.getChildAt(0) as TextView).text =
                    dayAndDateOfWeek.dateOfWeek
                            .plus(" ")
                            .plus("(")
                            .plus(dayAndDateOfWeek.dayOfWeek)
                            .plus(")")
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
        }
    }

    /**
     * Writes "day%/night%" into the row's second child, for example 30 and 60 become "30%/60%",
     * then sets visibility from the per-day flag. An index past any list end is reported to
     * CrashlyticsAPI, and any steps already completed stay applied.
     */
    private fun populateDailyForecastPrecipitationProbability(
            index: Int,
            element: LinearLayout,
            dailyForecast: C_DailyForecast
    ) {
        DLog.d("populateDailyForecastPrecipitationProbability: start")
        try {
            (element.getChildAt(1) as TextView).text =
                    dailyForecast.day.precipitationProbability[index]
                            .toString().plus("%").plus("/")
                            .plus(dailyForecast.night.precipitationProbability[index]
                                    .toString().plus("%"))
            (element.getChildAt(1) as TextView).visibility =
                    getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible[index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastPrecipitationProbability Exception : $e"))
        }
    }

    /**
     * Only an explicit true shows the text. False and null both give INVISIBLE, so the view keeps
     * its space in the row.
     */
    private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?) : Int {
        return if (isPrecipitationProbabilityVisible == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Writes the high and low for day index into the row's value container. For index 1 with highs
     * [28, 30, …], the high text becomes "30°". A failure is reported to CrashlyticsAPI, and a
     * high already written stays.
     */
    private fun populateDailyForecastTemperature(
            index: Int,
            element: LinearLayout,
            temperatureHigh: ArrayList<Int>,
            temperatureLow: ArrayList<Int>
    ) {
        DLog.d("populateDailyForecastTemperature: start")
        try {
            // Children 0 and 2 of the container hold the high and low. Child 1, the slash between
            // them, is left unchanged.
            with((element.getChildAt(4)) as RelativeLayout) {
                (getChildAt(0) as TextView).text = temperatureHigh[index]
                        .toString().plus("\u00b0")
                (getChildAt(2) as TextView).text = temperatureLow[index]
                        .toString().plus("\u00b0")
            }
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
        }
    }
}
