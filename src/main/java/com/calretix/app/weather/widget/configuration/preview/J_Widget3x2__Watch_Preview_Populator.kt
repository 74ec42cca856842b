/*
 * Builds a live preview of the 3x2 watch-style weather widget inside a container, using the server
 * data and the appearance settings stored for one widget id. populate inflates the layout. When
 * stored data exists, it copies that data into the text views and applies the stored settings.
 * Otherwise it applies fixed icon codes and default styles. The setters share state through
 * fields: the text-color setter picks icon resources, the font-size setter shows one of five size
 * variants per icon and loads those resources into it, and the weather-type setter then reloads
 * only the visible air-quality variant, so they must run in that order.
 */
package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview3x2WatchBinding
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_AIR_QUALITY
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_FEELS_LIKE
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_HUMIDITY
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_NONE
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_PRECIPITATION
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_UV
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_WIND

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Every setter override writes straight into the inflated binding, so none of them may run before
 * populate has set binding and mView. Both are lateinit and throw
 * UninitializedPropertyAccessException if they are read before populate.
 */
class J_Widget3x2__Watch_Preview_Populator(private val mContext: Context)
    : A_BasePreviewPopulator() {

    /**
     * Root of the inflated layout. setWidgetFontSize and setWidgetWeatherType take their context
     * and resources from it.
     */
    private lateinit var mView: View
    /**
     * Replaced on every populate call, so after a second call the setters act only on the most
     * recently inflated layout.
     */
    private lateinit var binding: WWidgetLayoutPreview3x2WatchBinding

    // for drawable
    private var weatherIconDrawable = 0
    /**
     * Resource id that Glide loads into the additional-data icon. setWidgetTextColor sets it from
     * the air-quality grade, and setWidgetWeatherType may replace it for other data types, so
     * whichever of the two ran last decides what the next load shows.
     */
    private var misemiseIconDrawable = 0
    /**
     * These three hold drawable names, not ids. DrawableAPI turns them into resource ids only when
     * setWidgetFontSize loads them, and only setWidgetTextColor fills them.
     */
    private var isGpsLocationIconDrawableString = ""
    private var settingImage: String = ""
    private var refreshImage: String = ""

    //for shared preference widget data
    private var mResponseData: ResponseData? = null
    /**
     * Icon codes taken from stored data, or set to fixed defaults on a first preview.
     * setWidgetTextColor turns them into drawables, so they must be set before it runs.
     */
    private var mIconCode = 0
    private var mMiseIconCode = 0


    /**
     * Inflates with attachToRoot false so the binding exists before the container gets the view.
     * The preview is filled first and added afterwards, so each call adds one new child to the
     * container.
     */
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        binding = WWidgetLayoutPreview3x2WatchBinding.inflate(LayoutInflater.from(mContext), widgetPreviewContainer, false)
        mView = binding.root
        initializedWidgetPreview(mContext, appWidgetId)
        widgetPreviewContainer.addView(mView)
    }

    /**
     * With stored data for the widget id, all text and settings come from stored preferences.
     * Without it, the preview uses a black background at transparency 100, white text, the
     * "default" size and fixed icon codes.
     */
    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {
        // shared preference - responseData
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        if (mResponseData != null) {
            setWidgetPreview__existedWidgetData(context, appWidgetId)
        } else {// first preview
            // These codes go unchanged into the weather-icon and emoticon lookups in
            // setWidgetTextColor. No text view is filled on this path, so the labels keep the
            // layout's own text.
            mIconCode = 28
            mMiseIconCode = 2
            mResponseData = null

            // Order matters here. Color comes before transparency because setBackgroundResource
            // swaps in the drawable whose alpha the next call sets. Text color comes before font
            // size because the font-size branches load the icon fields that the text-color setter
            // fills. Transparency 100 gives alpha (100-100)*255/100 = 0.
            setWidgetBackgroundColor(Constant.BLACK)
            setWidgetBackgroundTransparent(100)
            setWidgetTextColor(Constant.WHITE)
            // setWidgetWeatherType is not called on this path, so the additional-data row keeps
            // the text and visibility the layout declares.
            setWidgetFontSize("default")
        }
    }

    /**
     * Called only after initializedWidgetPreview has found mResponseData non-null. It fills the
     * text views, then applies the five appearance settings stored for the same widget id.
     */
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int){
        val mSimpleDateFormat = SimpleDateFormat("a h:mm")
        mSimpleDateFormat.timeZone = TimeZone.getDefault()

        // The !! chain requires weatherData, its data and currentCondition to be present. Only the
        // air-quality part below is null-checked.
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber
        // 0 stands for "no air quality data" and for a missing grade.
        mMiseIconCode = if (mResponseData!!.airQualityData != null) {
            if (mResponseData!!.airQualityData.data != null) {
                mResponseData!!.airQualityData.data.overallValue.grade ?: 0
            } else 0
        } else 0
        // first() takes the first entry of each forecast collection and throws on an empty one.
        // Nothing in this method catches that exception.
        val highTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first().toString() + "°"
        val lowTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first().toString() + "°"
        val temperature = mResponseData!!.weatherData.data.currentCondition.temperature.toString() + "°"

        // Joins the two values above, so a maximum of 25 and a minimum of 18 show as "25° / 18°".
        binding.temperatureHighAndLow.text = "$highTemperature / $lowTemperature"
        // WeatherAPI turns the 24-hour temperature difference into words, using mContext's
        // resources.
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(
            mContext,
            mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference
        )
        binding.temperature.text = temperature
        binding.locationName.text = ConvertLocationNameAPI
            .shortLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)
        // setWidgetFontSize, called later in this method, sets the visibility of all five size
        // variants of this icon again from the font size, and hides them for a non-GPS location.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.GONE
        }

        // Every setting is looked up by appWidgetId, so each widget id keeps its own background,
        // transparency, text color, font size and additional-data type.
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val widgetBackgroundTransparent = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val widgetTextColor =  WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val widgetFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val widgetWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // Same order as on the first-preview path, with the weather type added last.
        // setWidgetWeatherType loads only into air-quality variants that setWidgetFontSize has
        // made VISIBLE. Running it earlier would load into whichever variant was visible before.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(widgetFontSize)
        setWidgetWeatherType(widgetWeatherType)
    }

    /**
     * Only Constant.BLACK selects the black background. Every other value falls to the white
     * drawable, and DrawableAPI resolves the chosen name to a resource id.
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        DLog.d("setWidgetBackgroundColor : Starts")
        val drawableName = if (widgetBackgroundColor == Constant.BLACK) {
            "widget_background_black"
        } else {
            "widget_background_white"
        }
        // This replaces the background drawable, so any alpha set on the previous one no longer
        // applies. That is why setWidgetBackgroundTransparent must follow this call.
        binding.widgetPreviewBackground.setBackgroundResource(DrawableAPI.getDrawableUsingStringName(mContext, drawableName))
    }

    /**
     * Transparency is a percentage turned into a 0..255 alpha with integer math. 0 gives 255
     * (opaque), 30 gives 70*255/100 = 178 (the fraction is truncated), and 100 gives 0. Inputs
     * outside 0..100 give an alpha outside that range.
     */
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        //use Background alpha
        val alpha = (100 - widgetBackgroundTransparent) * 255 / 100
        // Acts on whatever drawable the background holds at this moment. It lasts only until the
        // next setWidgetBackgroundColor call swaps the drawable.
        binding.widgetPreviewBackground.background.alpha = alpha
    }

    /**
     * Assign icon drawable of location, setting, and refresh based on [widgetTextColor]
     */
    override fun setWidgetTextColor(widgetTextColor: Int) {
        DLog.d("setWidgetTextColor : Starts")
        // Constant.BLACK selects dark text, the weather icon named for the white color theme and
        // the black location, setting and refresh names. Any other value selects white text, the
        // default weather icon and the white names.
        val textColor: Int
        val textAlphaColor: Int
        if (widgetTextColor == Constant.BLACK) {
            textColor = Color.parseColor("#222222")
            // The location name alone uses this separate color resource. The other labels get
            // textColor.
            textAlphaColor = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
            isGpsLocationIconDrawableString = "ic_widget_location_black"
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"
        } else {
            textColor = Color.parseColor("#FFFFFF")
            textAlphaColor = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            isGpsLocationIconDrawableString = "ic_widget_location_white"
            settingImage = "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"
        }
        // Computed the same way in both branches, from mMiseIconCode. It overwrites any icon
        // setWidgetWeatherType chose earlier, so running this setter after it brings back the
        // air-quality emoticon on the next load.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)

        // Only text colors change here and no image view is touched. The new icon fields appear
        // only when setWidgetFontSize or setWidgetWeatherType next loads them.
        binding.locationName.setTextColor(textAlphaColor)

        binding.temperature.setTextColor(textColor)
        binding.temperatureHighAndLow.setTextColor(textColor)
        binding.temperatureCompareYesterday.setTextColor(textColor)
        binding.airQualityStatus.setTextColor(textColor)
        binding.unitOfAmPm.setTextColor(textColor)
        binding.currentTimeText.setTextColor(textColor)
        binding.weekTextView.setTextColor(textColor)
        binding.dateTextView.setTextColor(textColor)
    }

    /**
     * The size of item is [dimen] * [fontSizeOfPercentageForWidget]
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        // Maps the size string to the scaling factor that every text size below is multiplied by.
        val fontSizePercentage =  WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // getDimension returns pixels, so each size is scaled and then divided by density to get
        // dp for COMPLEX_UNIT_DIP. Example: a 14dp dimen at density 2.0 gives 28px, so with factor
        // f the text becomes 28*f/2.0 = 14*f dp.
        binding.locationName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__locationNameTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__temperatureTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperatureHighAndLow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__temperatureHighAndLowTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperatureCompareYesterday.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__temperatureCompareYesterdayTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.airQualityStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__miseTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.unitOfAmPm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__unitOfAmPmTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__currentTimeTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.weekTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__weekTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(com.calretix.app.weather.R.dimen.widget_3x2_watch__dateTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)

        //widget very small
        //widget small
        //widget
        //widget large
        //widget very large
        when(fontSizeOfString){
            "very_small" ->{
                // Each branch shows exactly one of five size variants for each of the GPS,
                // setting, refresh, weather and air-quality icons, and hides the other four. A
                // string other than these five matches no branch, so visibilities and images stay
                // as they were.
                binding.isGpsLocationIconVerySmall.visibility = View.VISIBLE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.VISIBLE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.VISIBLE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.VISIBLE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.VISIBLE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE

                // The visibility changes above happen even when GlideAPI rejects the context. Only
                // the image loads are skipped, so the newly shown variant keeps whatever image it
                // already had.
                if(GlideAPI.isValidContextForGlide(mContext)) {
                    // Loads the resource ids that setWidgetTextColor stored in the fields, so that
                    // setter must have run before this one.
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)

                    // The stored drawable names are resolved to resource ids only here, at load
                    // time.
                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext,
                            isGpsLocationIconDrawableString
                        ))
                        .into(binding.isGpsLocationIconVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageVerySmall)
                }
            }
            "small" ->{
                // Same pattern as very_small, with the ...Small variants shown and loaded instead.
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.VISIBLE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.VISIBLE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.VISIBLE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.VISIBLE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.VISIBLE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE

                if(GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconSmall)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageSmall)
                }
            }
            "default" ->{
                // Same pattern, with the unsuffixed variants shown. This is also the size used on
                // a first preview.
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.VISIBLE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.VISIBLE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.VISIBLE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.VISIBLE
                binding.weatherIconLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.VISIBLE
                binding.airQualityIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE

                if(GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIcon)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIcon)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext,
                            isGpsLocationIconDrawableString
                        ))
                        .into(binding.isGpsLocationIcon)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImage)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImage)
                }
            }
            "large" ->{
                // Same pattern, with the ...Large variants shown and loaded.
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.VISIBLE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.VISIBLE
                binding.settingButtonImageVeryLarge.visibility = View.GONE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.VISIBLE
                binding.weatherIconVeryLarge.visibility = View.GONE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.VISIBLE
                binding.airQualityIconVeryLarge.visibility = View.GONE

                if(GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconLarge)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageLarge)
                }
            }
            "very_large" ->{
                // Same pattern, with the ...VeryLarge variants shown and loaded.
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.VISIBLE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.VISIBLE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.VISIBLE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.VISIBLE

                if(GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageVeryLarge)
                }
            }
        }
        // For a non-GPS location, the GPS icon variant left VISIBLE above is hidden again.
        if(mResponseData?.locationInformation?.isGpsLocation == false)
            // With a null mResponseData, as on a first preview, the check is null == false, which
            // is false, so the GPS icon stays shown. The icon is hidden only when stored data has
            // isGpsLocation false.
            listOf(binding.isGpsLocationIconVerySmall, binding.isGpsLocationIconSmall, binding.isGpsLocationIcon, binding.isGpsLocationIconLarge, binding.isGpsLocationIconVeryLarge)
                .filter { it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.GONE }
    }

    /**
     * Picks the icon and text of the additional-data row from weatherType. It uses mResponseData
     * when present and fixed placeholders when it is null.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        // Default icon for every path. A weatherType matching none of the branches below keeps
        // this air-quality emoticon and leaves the row's text and visibility untouched.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)

        try {
            // For air quality, the row is shown with the stored status only when airQualityData
            // and its data both exist. Otherwise the row is hidden and the fallback string is set
            // on the hidden label.
            if (weatherType == WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable =
                    EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.airQualityStatus.text =
                    if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                        // The visibility is set inside the if-expression as a side effect, before
                        // the text is assigned.
                        binding.widgetMisemiseContainer.visibility = View.VISIBLE
                        mResponseData!!.airQualityData.data.overallValue.status.toString()
                    } else {
                        binding.widgetMisemiseContainer.visibility = View.GONE
                        mContext.getString(R.string.misemise_eight_level_2_description)
                    }
            } else if (weatherType == WIDGET_ADDITIONAL_NONE) {
                // NONE hides the row but still sets the emoticon. The Glide block below still
                // loads it into whichever air-quality variant is VISIBLE.
                misemiseIconDrawable =
                    EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == WIDGET_ADDITIONAL_FEELS_LIKE) {
                // Feels-like uses a named drawable and shows "--°" when there is no data.
                // Otherwise it adds a degree sign, like the main temperature.
                misemiseIconDrawable =
                    DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.airQualityStatus.text =
                    if (mResponseData == null) "--°" else (mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel).toString() + "°"
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == WIDGET_ADDITIONAL_UV) {
                // UV, precipitation, wind and humidity share one shape. Without data they show a
                // "--" label and a fixed placeholder icon code. With data, both the description
                // and the icon code come from currentCondition. The row is shown in either case.
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    binding.airQualityStatus.text =
                        UvAPI.getUvDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.uvIndex
                        )
                    misemiseIconDrawable =
                        UvAPI.getSmallUvIconDrawable(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.uvIndexIcon
                        )
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == WIDGET_ADDITIONAL_PRECIPITATION) {
                // Same shape as UV, using the precipitation amount and its icon code.
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text =
                        PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmount
                        )
                    misemiseIconDrawable =
                        PrecipitationAPI.getSmallPrecipitationIconDrawable(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon
                        )
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == WIDGET_ADDITIONAL_WIND) {
                // Same shape as UV, using the wind speed and its icon code.
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text =
                        WindAPI.getWindDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.windSpeed
                        )
                    misemiseIconDrawable =
                        WindAPI.getSmallWindIconDrawable(
                            mContext, mResponseData!!.weatherData.data.currentCondition.windSpeedIcon
                        )
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == WIDGET_ADDITIONAL_HUMIDITY) {
                // Same shape as UV, using relative humidity and its icon code.
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    binding.airQualityStatus.text =
                        HumidityAPI.getHumidityDescriptionForHourlyForecast(
                            mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidity
                        )
                    misemiseIconDrawable =
                        HumidityAPI.getSmallHumidityIconDrawable(
                            mContext,
                            mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon
                        )
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        }catch ( exception: Exception){
            // Any exception from the branches lands here, such as a NullPointerException from a
            // !!. The icon falls back to the emoticon for code 0, but text and visibility keep
            // whatever was set before the throw.
            exception.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0)
        }

        // Loads only into air-quality variants that are currently VISIBLE, which setWidgetFontSize
        // decides. When the context fails the check, the icon field changes but no view is
        // updated.
        if(GlideAPI.isValidContextForGlide(mContext)) {
            if(binding.airQualityIconVerySmall.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconVerySmall)
            }

            if(binding.airQualityIconSmall.visibility == View.VISIBLE) {
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconSmall)
            }

            if(binding.airQualityIcon.visibility == View.VISIBLE){
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIcon)
            }

            if(binding.airQualityIconLarge.visibility == View.VISIBLE){
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconLarge)
            }

            // After any of the five font-size branches exactly one variant is VISIBLE, so exactly
            // one of these loads runs.
            if(binding.airQualityIconVeryLarge.visibility == View.VISIBLE){
                Glide.with(mContext)
                    .load(misemiseIconDrawable)
                    .into(binding.airQualityIconVeryLarge)
            }
        }
    }
}
