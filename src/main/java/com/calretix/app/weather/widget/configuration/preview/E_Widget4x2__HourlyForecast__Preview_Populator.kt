/*
 * Builds a live preview of a 4x2 hourly-forecast widget for one widget id. populate inflates the
 * layout and fills it either from the server data saved for that id, with its stored styling, or
 * from sample icon codes and default styling when nothing is saved. Fields carry state between
 * steps: setWidgetTextColor resolves icon drawables and image names, setWidgetFontSize loads them
 * with Glide into the size variant it shows, and setWidgetWeatherType then reloads the
 * additional-info icon into the visible variant, so that order matters. Hourly slots read every
 * third forecast entry and fall back to consecutive entries on failure.
 */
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
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import java.util.ArrayList
import kotlin.math.abs

/**
 * Implements the A_BasePreviewPopulator hooks for this layout. The context passed in must be an
 * Activity, because populate casts it to one for the exception handler. Every styling setter
 * writes through the binding created in populate, so populate has to run before any of them.
 */
class E_Widget4x2__HourlyForecast__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {
    /**
     * Resource ids of the small icons for the five hourly slots. setWidgetTextColor resolves them
     * from mHourlyForecastIconCode and setHourlyForecastFontSize loads them. They stay 0 until the
     * text colour has been applied, which is why the text colour step must come before the font
     * size step.
     */
    private  var elementWeatherIcon01Drawable = 0
    private  var elementWeatherIcon02Drawable = 0
    private  var elementWeatherIcon03Drawable = 0
    private  var elementWeatherIcon04Drawable = 0
    private  var elementWeatherIcon05Drawable = 0

    /**
     * Drawable for the additional-info icon beside the current weather. setWidgetTextColor sets it
     * from the air-quality grade, and setWidgetWeatherType may replace it with a temperature, UV,
     * precipitation, wind or humidity icon before loading it.
     */
    private var misemiseIconDrawable = 0
    /**
     * Large current-weather icon resolved from mIconCode in the icon theme that matches the text
     * colour; setCurrentWeatherFontSize loads it into whichever size variant it makes visible.
     */
    private var weatherIconDrawable = 0

    /**
     * Root of the inflated layout, set in populate. The font-size and weather-type methods take
     * their context and resources from it, so calling them before populate throws because the
     * lateinit field is still unset.
     */
    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview4x2HoulryForecastBinding

    /**
     * Icon number of the current condition: taken from the saved response, or a fixed sample value
     * when there is none. It only feeds the large-icon lookup in setWidgetTextColor.
     */
    private var mIconCode: Int = 0
    /**
     * Air-quality grade that picks the emoticon drawable; 0 when the saved response has no
     * air-quality block or no grade.
     */
    private var mMiseIconCode : Int = 0

    /**
     * Icon codes of the hourly forecast. The list starts empty. The no-data path appends the 13
     * sample codes, and the data path replaces it with the icon list of the saved hourly forecast.
     * The slots read indices 0, 3, 6, 9 and 12, or 0 to 4 as a fallback.
     */
    private var mHourlyForecastIconCode : ArrayList<Int> = ArrayList()
    /**
     * Hourly forecast arrays from the saved response. The field is assigned only on the data path.
     * That path is also the only caller of setHourlyForecastElement, the one method that reads it.
     */
    private lateinit var mHourlyForecast : B_HourlyForecast

    /**
     * Server data stored for this widget, or null when nothing is saved. When it is null, the
     * additional-info branches show "--", and the step that hides the GPS marker for non-GPS
     * locations does not run.
     */
    private var mResponseData: ResponseData? = null

    /**
     * Drawable names for the GPS marker, settings button and refresh button, resolved through
     * DrawableAPI. setWidgetTextColor picks the black or white variant and
     * setCurrentWeatherFontSize loads them, so these names must be set before the font size is
     * applied.
     */
    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""

    /**
     * Sample hourly icon codes for a widget without saved data. There are 13 entries, so index 12,
     * the last one a slot reads, exists. The non-zero codes sit at indices 0, 3, 6, 9 and 12,
     * exactly the positions the five slots use.
     */
    private val initItemListIconCode: IntArray = intArrayOf(32, 0, 0 , 9, 0, 0, 3,0, 0, 29, 0, 0, 31,)


    /**
     * Entry point. It inflates a fresh binding, fills it through initializedWidgetPreview and only
     * then adds its root to widgetPreviewContainer.
     */
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        val currentLayout = widgetPreviewContainer

        // Inflated with attachToRoot false, so the container only supplies layout parameters. The
        // view is filled while detached and added at the end.
        binding = WWidgetLayoutPreview4x2HoulryForecastBinding.inflate(LayoutInflater.from(mContext), currentLayout, false)
        mView = binding.root

        // Placeholder update-time text. The data path overwrites it with the formatted saved
        // update time, so only the no-data preview keeps it.
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + "7/22 AM 11:30"

        val exceptionManager = UncaughtExceptionManager()
        // mContext is cast to Activity here, so a context of any other kind fails with
        // ClassCastException before any data is read or shown.
        exceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        // Must run after binding and mView are assigned, since every step below writes into the
        // binding and some read resources through mView.
        initializedWidgetPreview(mContext, appWidgetId)

        // The root is attached last, after its texts, colours, sizes and visibilities are in
        // place.
        widgetPreviewContainer.addView(mView)
    }

    /**
     * Picks the saved-data path or the sample path, depending on whether
     * WidgetDataFromServer_SharedPreference returns data for appWidgetId.
     */
    private fun initializedWidgetPreview(context: Context, appWidgetId:Int){
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        if(mResponseData != null){
            DLog.d("responseData is not null")
            setWidgetPreview__existedWidgetData(context,appWidgetId)

        } else{
            // Sample current-weather icon and air-quality grade for the no-data preview. These
            // values only feed the icon lookups done in setWidgetTextColor.
            mIconCode = 28
            mMiseIconCode = 2
            mResponseData = null


            // Appends the sample codes to the list. The slots later read its indices 0, 3, 6, 9
            // and 12 in setWidgetTextColor.
            for( i in initItemListIconCode){
                mHourlyForecastIconCode.add(i)
            }

            // Fixed default styling. The text colour comes before the font size because
            // setWidgetFontSize loads the drawables that setWidgetTextColor resolves. A
            // transparency of 100 gives alpha (100 - 100) * 255 / 100 = 0. Neither
            // setWidgetWeatherType nor setHourlyForecastElement runs on this path, so the
            // additional-info texts and the hourly time, probability and temperature texts keep
            // what the layout inflated.
            setWidgetBackgroundColor(Constant.BLACK)
            setWidgetBackgroundTransparent(100)
            setWidgetTextColor(Constant.WHITE)
            setWidgetFontSize("default")
        }
    }

    /**
     * Fills the preview from the saved response. mResponseData is non-null here because the caller
     * checked it, and the !! operators below rely on that check.
     */
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId:Int) {
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber.toInt()
        // A missing air-quality block or a null grade yields grade 0.
        mMiseIconCode = if(mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) mResponseData!!.airQualityData.data.overallValue.grade?.toInt() ?: 0 else 0

        // The hourly forecast is kept in a field because setHourlyForecastElement reads its time,
        // probability and temperature arrays later. Its icon list becomes the source of the slot
        // icons that setWidgetTextColor resolves.
        mHourlyForecast = mResponseData!!.weatherData.data.hourlyForecast
        mHourlyForecastIconCode = mHourlyForecast.iconNumber


        // Uses the first entry of the daily max and min lists. For example, 28 and 19 give "28°/
        // 19°". An empty list makes first() throw NoSuchElementException.
        var temperatureHiAndLow = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first().toString() + "°/ "+
                        mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first().toString() + "°"

        // Formatted by DateFormatAPI with the date included; it replaces the placeholder written
        // in populate.
        val updateTime= DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)


        binding.temperatureHighAndLow.text = temperatureHiAndLow
        // The 24-hour temperature difference is shown as words produced by WeatherAPI, not as a
        // raw number.
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(mContext,mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference)
        binding.temperature.text = mResponseData!!.weatherData.data.currentCondition.temperature.toString() + "°"

        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + " " + updateTime

        // The displayed name depends on whether the saved location came from GPS, as decided by
        // ConvertLocationNameAPI.
        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)


        // Only the default-size GPS marker is touched here. setCurrentWeatherFontSize later makes
        // one size variant visible and, for a non-GPS location, sets it back to INVISIBLE, so the
        // final state is decided there.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }


        // Each setting is read per widget id, so several widgets can be previewed with their own
        // styling.
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val widgetTransparency = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val widgetFontSizeOfString = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val widgetAdditionalType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // Order matters. The background drawable must be in place before its alpha changes. The
        // text colour must resolve icon drawables before the font size loads them. The weather
        // type reloads its icon into the variant that the font size made visible.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetTransparency)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(widgetFontSizeOfString)
        setWidgetWeatherType(widgetAdditionalType)

        // Hourly texts are filled last. Their colours were already applied by setWidgetTextColor
        // through setHourlyForecastTextColor.
        setHourlyForecastElement()

    }



    /**
     * Any value other than Constant.BLACK selects the white background drawable.
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        val backgroundName = if(widgetBackgroundColor == Constant.BLACK) "widget_background_black" else "widget_background_white"

        // Installs a new background drawable. setWidgetBackgroundTransparent changes the alpha of
        // whichever drawable is current, so it has to run after this call.
        binding.widgetPreviewBackground.setBackgroundResource(
            DrawableAPI.getDrawableUsingStringName(mContext, backgroundName))
    }

    /**
     * Worked example: a stored 30 gives (100 - 30) * 255 / 100 = 17850 / 100 = 178 with integer
     * division; 0 gives 255 and 100 gives 0.
     */
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Percent transparency mapped to an alpha value in 0..255
        val transparency = (100 - widgetBackgroundTransparent) * 255 / 100
        // The alpha is set on the drawable currently installed as the background, which is why
        // setWidgetBackgroundColor has to run first.
        binding.widgetPreviewBackground.background.alpha = transparency
    }

    /**
     * Applies the text colour. Because icon artwork differs between themes, it also resolves every
     * icon drawable and image name that the font-size step will load. It finishes by colouring the
     * hourly rows through setHourlyForecastTextColor.
     */
    override fun setWidgetTextColor(widgetTextColor: Int) {
        val textColorInt: Int
        val textColorAlphaInt: Int
        val dividerColorAlphaInt : Int
        val misemiseColor: String
        // Constant.BLACK selects dark text with the white-theme icon variants. Any other value
        // falls to the else branch: white text with the regular variants.
        if (widgetTextColor == Constant.BLACK) {
            textColorInt = Color.parseColor("#222222")
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            dividerColorAlphaInt = Color.parseColor("#1A000000")

            isGpsLocationIconDrawableString = "ic_widget_location_black"
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"
            misemiseColor = "bg_widget_misemise_black"
            // With dark text, the large current-weather icon comes from the white-theme set.
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
            // Reads every third hourly code, at indices 0, 3, 6, 9 and 12. If the list has fewer
            // than 13 entries, the indexing throws and the catch resolves all five slots from
            // indices 0 to 4 instead. For example, with 10 entries slots 1 to 4 get codes 1 to 4
            // rather than 3, 6, 9 and 12. With fewer than 5 entries the catch block throws too,
            // and nothing here catches that.
            try {
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[6])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[9])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[12])
            } catch (e: Exception) {
                elementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0])
                elementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[1])
                elementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[2])
                elementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3])
                elementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[4])
            }
        } else {
            // With white text, the secondary and divider colours come from the white-side
            // resources and literals.
            textColorInt = Color.WHITE
            textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")

            isGpsLocationIconDrawableString =
                "ic_widget_location_white"
            settingImage =
                "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"
            misemiseColor = "bg_widget_misemise_white"
            // The regular large icon set is paired with white text.
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            // Same every-third-entry read and consecutive fallback as the dark-text branch, using
            // the regular small icons.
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
        // Baseline additional-info icon from the air-quality grade. setWidgetWeatherType may
        // replace it for the other info types.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)

        // Fails early if the view has not been set yet
        mView

        // Main values take the full text colour, while the location name and update time take the
        // alpha colour resolved above.
        binding.misemiseText.setTextColor(textColorInt)
        binding.temperature.setTextColor(textColorInt)
        binding.locationName.setTextColor(textColorAlphaInt)
        binding.updateTime.setTextColor(textColorAlphaInt)

        binding.temperatureHighAndLow.setTextColor(textColorInt)
        binding.temperatureCompareYesterday.setTextColor(textColorInt)
        binding.airQualityStatus.setTextColor(textColorInt)
        // The same divider colour is passed on and applied to the ImageView dividers of the hourly
        // today/tomorrow rows.
        binding.divider.setBackgroundColor(dividerColorAlphaInt)
        // 미세먼지 백그라운드
        if (GlideAPI.isValidContextForGlide(mContext)) {
            // The resource id is looked up from the black or white name chosen above.
            val backgroundDrawable = DrawableAPI.getDrawableUsingStringName(mContext, misemiseColor)
            Glide.with(mContext)
                .load(backgroundDrawable)
                .into(binding.misemiseLayout)
        }

        // The colours are passed on so that the hourly rows match the current-weather texts.
        setHourlyForecastTextColor(
            widgetTextColor,
            textColorAlphaInt,
            textColorInt,
            dividerColorAlphaInt,
        )
    }

    /**
     * Both halves depend on setWidgetTextColor having resolved the drawables first. An
     * unrecognised size string still sets text sizes from the factor returned for it, but changes
     * no icon visibility and loads no image.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        setCurrentWeatherFontSize(fontSizeOfString)
        setHourlyForecastFontSize(fontSizeOfString)
    }

    // Applies the chosen font size to the preview text views and shows only the icon and button
    // variants that match that size, loading their drawables with Glide.
    private fun setCurrentWeatherFontSize(fontSizeOfString: String) {
        // Size factor for the chosen option from WidgetFontSize_SharedPreference. Every text size
        // below is its dimension resource multiplied by this factor.
        val percentage =
            WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(
                fontSizeOfString
            )
        // getDimension returns pixels, so dividing the scaled value by density turns it back into
        // dp for COMPLEX_UNIT_DIP. Example: a 14dp dimension at density 2 is 28px; with factor f
        // that is 28 * f / 2 = 14 * f dp, the dimension scaled by f.
        binding.temperatureCompareYesterday.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__temperatureCompareYesterdayTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )

        binding.temperatureHighAndLow.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__temperatureHighAndLowTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        binding.locationName.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__locationNameTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        binding.temperature.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__temperatureTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        // The update time reuses the location-name dimension, so both texts stay the same size at
        // every font option.
        binding.updateTime.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__locationNameTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        // The additional-info title and its value share the miseTextSize dimension.
        binding.misemiseText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__miseTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )
        binding.airQualityStatus.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(
                R.dimen.widget_preview_4x2_h__miseTextSize
            ) * percentage / mView.context.resources.displayMetrics.density
        )

        // Each recognised option makes exactly one of five size variants visible for the GPS
        // marker, the settings button, the refresh button, the weather icon and the air-quality
        // icon. It hides the other four and loads the images into the visible ones. A string that
        // matches no branch leaves visibilities and images as they were.
        when (fontSizeOfString) {

            "very_large" -> {
                // very_large shows the VeryLarge variant of each of the five icon families.
                binding.isGpsLocationIconVeryLarge.visibility = View.VISIBLE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.VISIBLE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.VISIBLE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.VISIBLE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                // Loads the drawables and names resolved in setWidgetTextColor. The whole block is
                // skipped when GlideAPI rejects the context, and the views then keep their
                // inflated images.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    ).into(binding.refreshButtonImageVeryLarge)
                }
            }

            "very_small" -> {
                // very_small shows the VerySmall variants and hides the other four of each family.
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.VISIBLE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.VISIBLE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.VISIBLE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.VISIBLE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.VISIBLE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                // The same five loads as in the very_large branch, aimed at the VerySmall views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    ).into(binding.refreshButtonImageVerySmall)
                }
            }

            "large" -> {
                // large shows the Large variants and hides the rest.
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.VISIBLE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.VISIBLE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.VISIBLE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.VISIBLE
                // Loads the weather, air-quality, GPS, settings and refresh images into the Large
                // views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    ).into(binding.refreshButtonImageLarge)
                }
            }

            "small" -> {
                // small shows the Small variants and hides the rest.
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.VISIBLE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.VISIBLE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.VISIBLE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.VISIBLE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.VISIBLE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                // Loads the same five images into the Small views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIconSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImageSmall)
                    Glide.with(mContext)
                        .load(
                            DrawableAPI.getDrawableUsingStringName(
                                mContext,
                                refreshImage
                            )
                        )
                        .into(binding.refreshButtonImageSmall)
                }
            }

            "default" -> {
                // default shows the unsuffixed views. This is the branch the no-data preview
                // always uses, because it passes "default".
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.VISIBLE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.VISIBLE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.VISIBLE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.VISIBLE
                binding.weatherIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.VISIBLE
                binding.airQualityIconLarge.visibility = View.GONE
                // Loads the same five images into the unsuffixed views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    ).into(binding.isGpsLocationIcon)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    ).into(binding.settingButtonImage)
                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImage)
                }
            }
        }
        // For a non-GPS location, the GPS icon variant left VISIBLE above is hidden again.
        if(mResponseData?.locationInformation?.isGpsLocation == false)
            // When mResponseData is null, null == false evaluates to false, so the sample preview
            // keeps its GPS marker visible. Only variants left VISIBLE become INVISIBLE, which
            // keeps their space in the layout.
            listOf(binding.isGpsLocationIconVerySmall, binding.isGpsLocationIconSmall, binding.isGpsLocationIcon, binding.isGpsLocationIconLarge, binding.isGpsLocationIconVeryLarge)
                .filter { it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.INVISIBLE }
    }

    // Applies the font size to the preview texts and shows or hides the icons
    // for each font size option, then loads the weather icons into the visible ones.
    private fun setHourlyForecastFontSize(fontSizeOfString: String) {
        // Same factor lookup as for the current-weather texts, so both halves scale together for
        // one option.
        val fontSizeOfPercentage = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)
        // Time labels of the five slots, each sized from timeTextSize, scaled by the factor and
        // converted from pixels to dp.
        binding.time01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.time05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__timeTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // Precipitation-probability labels of the five slots, sized from their own dimension.
        binding.precipitationProbability01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.precipitationProbability05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__precipitationProbabilityTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // The marginUnit views of the five slots are sized from the marginUnitTextSize dimension.
        binding.marginUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.marginUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__marginUnitTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // Minus signs, digits and temperature units all use elementTemperatureTextSize, so the
        // sign and the number of a negative temperature stay at the same size.
        binding.belowZeroText01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.belowZeroText05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // Temperature digits of the five slots, filled by populateHourlyForecastTemperature as
        // absolute values.
        binding.temperature01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperature05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit01.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit02.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit03.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit04.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        binding.temperatureUnit05.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h__elementTemperatureTextSize)
                * fontSizeOfPercentage
                    / mView.context.resources.displayMetrics.density)
        )
        // Shows one of five icon size sets for the slots and loads the slot drawables from
        // setWidgetTextColor into it. An unmatched string changes nothing here.
        when (fontSizeOfString) {
            "large" -> {
                // large shows the Large icons of all five slots and hides the four other sets.
                binding.icon01Large.visibility = VISIBLE
                binding.icon02Large.visibility = VISIBLE
                binding.icon03Large.visibility = VISIBLE
                binding.icon04Large.visibility = VISIBLE
                binding.icon05Large.visibility = VISIBLE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Each slot gets the drawable resolved for its own entry: slot 1 from code 0, slot
                // 2 from code 3 and so on, or consecutive codes after the fallback.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01Large)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02Large)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03Large)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04Large)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05Large)
                }
            }
            "small" -> {
                // small shows the Small icon set and hides the others.
                binding.icon01Small.visibility = VISIBLE
                binding.icon02Small.visibility = VISIBLE
                binding.icon03Small.visibility = VISIBLE
                binding.icon04Small.visibility = VISIBLE
                binding.icon05Small.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Same per-slot loads, aimed at the Small views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01Small)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02Small)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03Small)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04Small)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05Small)
                }
            }
            "very_large" -> {
                // very_large shows the VeryLarge icon set and hides the others.
                binding.icon01VeryLarge.visibility = VISIBLE
                binding.icon02VeryLarge.visibility = VISIBLE
                binding.icon03VeryLarge.visibility = VISIBLE
                binding.icon04VeryLarge.visibility = VISIBLE
                binding.icon05VeryLarge.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                // Same per-slot loads, aimed at the VeryLarge views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01VeryLarge)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02VeryLarge)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03VeryLarge)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04VeryLarge)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05VeryLarge)
                }
            }
            "very_small" -> {
                // very_small shows the VerySmall icon set and hides the others.
                binding.icon01VerySmall.visibility = VISIBLE
                binding.icon02VerySmall.visibility = VISIBLE
                binding.icon03VerySmall.visibility = VISIBLE
                binding.icon04VerySmall.visibility = VISIBLE
                binding.icon05VerySmall.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01.visibility = GONE
                binding.icon02.visibility = GONE
                binding.icon03.visibility = GONE
                binding.icon04.visibility = GONE
                binding.icon05.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Same per-slot loads, aimed at the VerySmall views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01VerySmall)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02VerySmall)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03VerySmall)
                    Glide.with(mContext)
                        .load(elementWeatherIcon04Drawable)
                        .into(binding.icon04VerySmall)
                    Glide.with(mContext)
                        .load(elementWeatherIcon05Drawable)
                        .into(binding.icon05VerySmall)
                }
            }
            "default" -> {
                // default shows the unsuffixed icons; the no-data preview ends up here.
                binding.icon01.visibility = VISIBLE
                binding.icon02.visibility = VISIBLE
                binding.icon03.visibility = VISIBLE
                binding.icon04.visibility = VISIBLE
                binding.icon05.visibility = VISIBLE
                binding.icon01Large.visibility = GONE
                binding.icon02Large.visibility = GONE
                binding.icon03Large.visibility = GONE
                binding.icon04Large.visibility = GONE
                binding.icon05Large.visibility = GONE
                binding.icon01Small.visibility = GONE
                binding.icon02Small.visibility = GONE
                binding.icon03Small.visibility = GONE
                binding.icon04Small.visibility = GONE
                binding.icon05Small.visibility = GONE
                binding.icon01VerySmall.visibility = GONE
                binding.icon02VerySmall.visibility = GONE
                binding.icon03VerySmall.visibility = GONE
                binding.icon04VerySmall.visibility = GONE
                binding.icon05VerySmall.visibility = GONE
                binding.icon01VeryLarge.visibility = GONE
                binding.icon02VeryLarge.visibility = GONE
                binding.icon03VeryLarge.visibility = GONE
                binding.icon04VeryLarge.visibility = GONE
                binding.icon05VeryLarge.visibility = GONE
                // Same per-slot loads, aimed at the unsuffixed views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(elementWeatherIcon01Drawable).into(binding.icon01)
                    Glide.with(mContext).load(elementWeatherIcon02Drawable).into(binding.icon02)
                    Glide.with(mContext).load(elementWeatherIcon03Drawable).into(binding.icon03)
                    Glide.with(mContext).load(elementWeatherIcon04Drawable).into(binding.icon04)
                    Glide.with(mContext).load(elementWeatherIcon05Drawable).into(binding.icon05)
                }
            }
        }
    }

    /**
     * Sets the additional-info title, value, container visibility and icon for the chosen type.
     * The icon starts from the air-quality grade. A type that matches no branch keeps that icon
     * and leaves the texts and container as they were. The final icon is then loaded into every
     * visible air-quality view.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        misemiseIconDrawable =
            EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode);
        try {
            // Air quality: the title is fixed and the value is the saved status when an
            // air-quality block exists.
            if (weatherType.equals(Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY, )) { // 대기상태

                misemiseIconDrawable =
                    EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode);
                binding.misemiseText.setText(
                    mContext.getResources().getString(R.string.misemise_current_main_title, )
                );
                // The container visibility is set inside the branch that produces the text. With
                // air-quality data the container is shown with the saved status; otherwise it is
                // hidden, and a fixed description string is still written into the hidden view.
                binding.airQualityStatus.setText(if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                    binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
                    mResponseData!!.airQualityData.data.overallValue.status.toString();
                } else {
                    binding.widgetMisemiseContainer.setVisibility(View.GONE, );
                    mContext.getString(R.string.misemise_eight_level_2_description, );
                }, )

            } else if (weatherType.equals(Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE, )) { // 없음
                // No extra info: the container is hidden and the icon stays the grade emoticon.
                misemiseIconDrawable =
                    EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode);
                binding.widgetMisemiseContainer.setVisibility(View.GONE, );
            } else if (weatherType.equals(
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE,
                )
            ) {
                // Feels-like temperature uses a fixed icon looked up by name.
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(
                    mContext, "icon_temperature"
                );
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_temperature_feels_like_text, ),
                );
                // Shows "--" without saved data, otherwise the feels-like temperature with a
                // degree sign; for example, 23 gives "23°".
                binding.airQualityStatus.setText(if (mResponseData == null) {
                    "--";
                } else {
                    mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel.toString() + "°";
                }, )
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            } else if (weatherType.equals(Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV, )) { // 자외선지수
                // UV without saved data shows "--" and takes its icon from a fixed placeholder
                // code passed to UvAPI.
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(
                        mContext, "1"
                    )
                } else {
                    // With data, the text is UvAPI's description of the current UV index.
                    binding.airQualityStatus.setText(
                        UvAPI.getUvDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.uvIndex
                        )
                            .toString(),
                    )
                    // The icon comes from the separate uvIndexIcon field, not from the index
                    // value.
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(
                        mContext, mResponseData!!.weatherData.data.currentCondition.uvIndexIcon
                    )
                }
                // The title is written after the value and icon in every branch that shows the
                // container.
                binding.misemiseText.setText(
                    mContext.getResources()
                        .getString(R.string.additional_weather_type_uv_text, ),
                );
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            } else if (weatherType.equals(
                    Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION,
                )
            ) { // 강수량
                // Precipitation follows the same pattern: "--" and a placeholder icon code without
                // data, or a description and icon from the current precipitation fields.
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(
                        mContext, "0"
                    )
                } else {
                    // The description comes from PrecipitationAPI for the current precipitation
                    // amount.
                    binding.airQualityStatus.setText(
                        PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.precipitationAmount
                        )
                            .toString(),
                    )
                    // The icon comes from precipitationAmountIcon, kept separately from the
                    // amount.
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
                // Wind follows the same pattern, using the current wind speed and its icon field
                // through WindAPI.
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(
                        mContext, "0"
                    )
                } else {
                    // Wind text is WindAPI's description of windSpeed.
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
                // Humidity follows the same pattern, using relative humidity and its icon field
                // through HumidityAPI.
                if (mResponseData == null) {
                    binding.airQualityStatus.setText("--", );
                    misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(
                        mContext, "00"
                    )
                } else {
                    // Humidity text is HumidityAPI's description of relativeHumidity.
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
                // The container is shown for every type except none, and except air quality
                // without data.
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE, );
            }
        } catch (e: Exception) {
            // Any exception from the branches, such as a missing field in the saved response, is
            // printed, and the icon falls back to the grade-0 emoticon. Texts written before the
            // failure stay in place.
            e.printStackTrace();
            misemiseIconDrawable =
                EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0, );
        }
        // Loads the final icon into each air-quality view that is VISIBLE. After a recognised font
        // size exactly one of the five is visible, so setWidgetFontSize must run first for the
        // right view to be updated.
        if (GlideAPI.isValidContextForGlide(mContext, )) {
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

    // region ================================================================ Widget Element : Hourly Forecast

    // region ============================================================ Hourly Forecast Text Color

    private fun setHourlyForecastTextColor(
        widgetTextColor: Int,
        textColorAlphaInt: Int,
        textColorInt: Int,
        dividerColorAlphaInt: Int
    ) {
        // with(mView) only supplies a receiver; all views are reached through the binding. Each
        // child of the hourly container must be a LinearLayout whose child 0 is the time TextView
        // and whose child 4 is a RelativeLayout of TextViews; otherwise the casts throw
        // ClassCastException. Times get the alpha colour and temperature texts the full colour.
        with(mView) {
            // The slot count comes from the layout, not from the data, so every slot view present
            // in the container is coloured.
            val hourlyForecastElementCount = binding.widgetHourlyForecastContainer.childCount

            // Hourly Forecast Text
            (0 until hourlyForecastElementCount).forEach { hourlyForecastIndex ->

                val hourlyForecastElement =
                    binding.widgetHourlyForecastContainer.getChildAt(hourlyForecastIndex) as LinearLayout
                // Time
                (hourlyForecastElement.getChildAt(0) as TextView).setTextColor(
                    textColorAlphaInt
                )

                // Temperature
                val temperatureElement = hourlyForecastElement.getChildAt(4) as RelativeLayout
                (0 until temperatureElement.childCount).forEach { temperatureTextIndex ->
                    (temperatureElement.getChildAt(temperatureTextIndex) as TextView).setTextColor(
                        textColorInt
                    )
                }
            }

            // Hourly Forecast Today & Tomorrow Text
            val hourlyForecastTodayAndTomorrowTextElementCount =
                binding.todayAndTomorrowTextContainer.childCount

            (0 until hourlyForecastTodayAndTomorrowTextElementCount).forEach { hourlyForecastTodayAndTomorrowTextIndex ->

                val hourlyForecastTodayAndTomorrowTextElement =
                    binding.todayAndTomorrowTextContainer.getChildAt(
                        hourlyForecastTodayAndTomorrowTextIndex
                    ) as LinearLayout
                (0 until hourlyForecastTodayAndTomorrowTextElement.childCount).forEach { hourlyForecastDividerIndex ->
                    if (
                        hourlyForecastTodayAndTomorrowTextElement.getChildAt(hourlyForecastDividerIndex) is ImageView
                    ) {
                        // Only ImageView children of each today/tomorrow row are recoloured, as
                        // dividers; other children keep their inflated colour.
                        val divider =
                            hourlyForecastTodayAndTomorrowTextElement.getChildAt(
                                hourlyForecastDividerIndex
                            ) as ImageView
                        // Uses the same divider colour as the current-weather divider.
                        divider.setBackgroundColor(dividerColorAlphaInt)
                    }
                }

            }
        }

    }

    // endregion

    // region =============================================== Hourly Forecast Time | Precipitation Probability | Temperature

    private fun setHourlyForecastElement() {
        // Fills the time, precipitation probability and temperature of every slot, then the
        // today/tomorrow marker. Slot i reads entry i * 3 of each array, and each field falls back
        // on its own when that read fails.
        DLog.d("populateHourlyForecastElement: start")

        // The loop runs once per slot view in the container, whatever the length of the data
        // arrays.
        val hourlyForecastElementCount = binding.widgetHourlyForecastContainer.childCount
        (0 until hourlyForecastElementCount).forEach { hourlyForecastIndex ->

            val hourlyForecastElement =
                binding.widgetHourlyForecastContainer.getChildAt(hourlyForecastIndex) as LinearLayout

            // Time
            val hourlyForecastTime: ArrayList<String> = mHourlyForecast.time
            // The time label comes from entry index * 3, or from entry index on failure.
            populateHourlyForecastTime(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTime)

            // Precipitation Probability
            val hourlyForecastPrecipitationProbabilityVisible: ArrayList<Boolean> = mHourlyForecast.precipitationProbabilityVisible
            // The visibility flag and the value come from parallel arrays read at the same index.
            val hourlyForecastPrecipitationProbability: ArrayList<Int> = mHourlyForecast.precipitationProbability
            populateHourlyForecastPrecipitationProbability(
                hourlyForecastIndex,
                hourlyForecastElement,
                hourlyForecastPrecipitationProbabilityVisible, hourlyForecastPrecipitationProbability
            )

            // Temperature
            val hourlyForecastTemperature: ArrayList<Int> = mHourlyForecast.temperature
            // The temperature is split into a sign and an absolute value by
            // populateHourlyForecastTemperature.
            populateHourlyForecastTemperature(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTemperature)

        }

        // Hourly Forecast Today & Tomorrow Text
        populateHourlyForecast__todayAndTomorrowText(mHourlyForecast.time)

    }

    /**
     * Writes a slot's time label from entry hourlyForecastIndex * 3: slot 0 reads 0 and slot 4
     * reads 12, so five slots span 13 entries. If that fails, populateOneHourTimeIfException
     * retries with entry hourlyForecastIndex. For example, with 10 entries slots 0 to 3 read 0, 3,
     * 6 and 9, and slot 4 falls back to entry 4.
     */
    private fun populateHourlyForecastTime(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTime: ArrayList<String>
    ) {
        DLog.d("populateHourlyForecastTime: start")
        try {
            // Child 0 of each slot is the time TextView; a different child order makes the cast
            // throw, which also lands in the fallback.
            val time = hourlyForecastElement.getChildAt(0) as TextView
            time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                mContext, hourlyForecastTime[hourlyForecastIndex * 3]
            )
        } catch (e: Exception) {
            populateOneHourTimeIfException(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTime)
            // The original exception is reported after the fallback, whether or not the fallback
            // succeeded.
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    /**
     * Writes the probability as a percentage and shows it only when the visibility flag at the
     * same index is true. A failure retries both, using index hourlyForecastIndex.
     */
    private fun populateHourlyForecastPrecipitationProbability(
        hourlyForecastIndex: Int,
        hourlyForecastElement: LinearLayout,
        hourlyForecastPrecipitationProbabilityVisible: ArrayList<Boolean>,
        hourlyForecastPrecipitationProbability: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastPrecipitationProbability: start")
        try {
            var precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            // For example, a value of 40 at entry 3 shows "40%" in slot 1.
            precipitationProbability.text = "${hourlyForecastPrecipitationProbability[hourlyForecastIndex * 3]}%"

            // Child 1 is cast again; it is the same view that received the text above.
            precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.visibility =
                getVisibility__precipitationProbability(hourlyForecastPrecipitationProbabilityVisible[hourlyForecastIndex * 3])

        } catch (e: Exception) {
            populateOneHourPrecipitationProbabilityIfException(
                hourlyForecastIndex, hourlyForecastElement,
                hourlyForecastPrecipitationProbabilityVisible, hourlyForecastPrecipitationProbability
            )
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    /**
     * true gives VISIBLE; false and null give INVISIBLE, which keeps the label's space in the slot
     * layout.
     */
    private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
        return if (isPrecipitationProbabilityVisible == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Child 4 holds a minus-sign TextView at index 0 and the digits at index 1. The sign is
     * toggled separately and the number is written without it. Example: -3 shows the sign and "3",
     * while 0 and 5 hide the sign and show "0" and "5".
     */
    private fun populateHourlyForecastTemperature(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTemperature: ArrayList<Int>
    ) {
        DLog.d("populateHourlyForecastTemperature: start")
        try {
            // A failing cast or index falls through to the consecutive-index retry, like the other
            // slot fields.
            val temperatureElement = hourlyForecastElement.getChildAt(4) as RelativeLayout

            // Minus sign
            val temperature = hourlyForecastTemperature[hourlyForecastIndex * 3]
            (temperatureElement.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperature)
            // Absolute value
            (temperatureElement.getChildAt(1) as TextView).text = abs(temperature).toString()

        } catch (e: Exception) {
            populateOneHourTemperatureIfException(hourlyForecastIndex, hourlyForecastElement, hourlyForecastTemperature)
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    // region ===================================================== Hourly Forecast Today & Tomorrow

    private fun populateHourlyForecast__todayAndTomorrowText(hourlyForecastTime: ArrayList<String>?) {
        // Marks where tomorrow starts among the slots. Given a list, child 0 of
        // todayAndTomorrowTextContainer is hidden. If entry 0 is labelled as today, children 1
        // onward are checked against entry k * 3, and the first labelled tomorrow is made visible.
        // The return then leaves the whole function, so at most one marker is shown. Children that
        // are not reached keep their inflated visibility. A null list does nothing.
        if (hourlyForecastTime != null) {
            // The first time entry is the reference day, so converting entry 0 against itself is
            // expected to yield the today text.
            val currentDayFromSystem = hourlyForecastTime[0]
            val toDayText = DateFormatAPI.convertToCurrentDayString(
                mContext,
                hourlyForecastTime[0],
                currentDayFromSystem,
                true
            )

            (binding.todayAndTomorrowTextContainer.getChildAt(0) as LinearLayout).visibility = View.INVISIBLE
            // When entry 0 is not labelled today, no child beyond the first is touched.
            if (toDayText == mContext.getString(R.string.today_text)) {
                val todayAndTomorrowTextCount = binding.todayAndTomorrowTextContainer.childCount
                (1 until todayAndTomorrowTextCount).forEach { hourlyForecastIndex ->
                    try {
                        // Child k is tied to entry k * 3, the same entry that slot k shows; for
                        // example, child 2 checks entry 6.
                        val time = DateFormatAPI.convertToCurrentDayString(
                            mContext,
                            hourlyForecastTime[hourlyForecastIndex * 3],
                            currentDayFromSystem,
                            true
                        )
                        if (time == mContext.getString(R.string.tomorrow_text)) {
                            (binding.todayAndTomorrowTextContainer.getChildAt(hourlyForecastIndex) as LinearLayout).visibility =
                                View.VISIBLE
                            // Non-local return from the inline forEach lambda: it exits
                            // populateHourlyForecast__todayAndTomorrowText, not just this
                            // iteration.
                            return
                        }
                    } catch (e: Exception) {
                        // If entry k * 3 is out of range or fails to convert, entry k is tried
                        // instead, matching the consecutive fallback of the slot texts.
                        try {
                            val time = DateFormatAPI.convertToCurrentDayString(
                                mContext,
                                hourlyForecastTime[hourlyForecastIndex],
                                currentDayFromSystem,
                                true
                            )
                            if (time == mContext.getString(R.string.tomorrow_text)) {
                                (binding.todayAndTomorrowTextContainer.getChildAt(hourlyForecastIndex) as LinearLayout).visibility =
                                    View.VISIBLE
                                return
                            }
                        } catch (e: Exception) {
                            DLog.e(e.toString())
                        }
                        // The first failure is logged after the retry, unless the retry found
                        // tomorrow and returned.
                        DLog.e(e.toString())
                    }
                }
            }
        }
    }

    // endregion

    // endregion

    // region ============================================================= Hourly Forecast Exception

    private fun populateOneHourTimeIfException(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTime: ArrayList<String>
    ) {
        // Fallback for one slot's time: it reads entry hourlyForecastIndex instead of index * 3. A
        // second failure is only reported, and the label keeps its inflated text.
        try {
            val time = hourlyForecastElement.getChildAt(0) as TextView
            time.text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(
                mContext,
                hourlyForecastTime[hourlyForecastIndex]
            )
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        }
    }

    private fun populateOneHourPrecipitationProbabilityIfException(
        hourlyForecastIndex: Int,
        hourlyForecastElement: LinearLayout,
        hourlyForecastPrecipitationProbabilityVisible: ArrayList<Boolean>,
        hourlyForecastPrecipitationProbability: ArrayList<Int>
    ) {
        // Fallback for the probability, with the same text and visibility rule at the consecutive
        // index. A failure after the text was written leaves that text in place.
        try {
            var precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.text = "${hourlyForecastPrecipitationProbability[hourlyForecastIndex]}%"

            precipitationProbability = hourlyForecastElement.getChildAt(1) as TextView
            precipitationProbability.visibility =
                getVisibility__precipitationProbability(hourlyForecastPrecipitationProbabilityVisible[hourlyForecastIndex])

        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        }
    }

    private fun populateOneHourTemperatureIfException(
        hourlyForecastIndex: Int, hourlyForecastElement: LinearLayout, hourlyForecastTemperature: ArrayList<Int>
    ) {
        // Fallback for the temperature at the consecutive index. On failure the sign and digits
        // keep whatever they held before.
        try {
            val temperatureElement = hourlyForecastElement.getChildAt(4) as RelativeLayout

            // Minus sign
            val temperature = hourlyForecastTemperature[hourlyForecastIndex]
            (temperatureElement.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperature)
            // Absolute value
            (temperatureElement.getChildAt(1) as TextView).text = abs(temperature).toString()

        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        }
    }

    /**
     * Only strictly negative temperatures show the minus sign. GONE, unlike INVISIBLE, frees the
     * sign's space in the layout.
     */
    private fun getVisibility__belowZeroText(temperature: Int): Int {
        return if (temperature < 0) View.VISIBLE else View.GONE
    }
    // endregion
    // endregion
}
