/*
 * Builds a live preview of the 1x1 weather widget for the widget configuration screen, and lets
 * each appearance setting be applied to it again. populate inflates the layout and fills it from
 * the weather response stored for the widget id, or from fixed defaults when there is none. Only
 * then does it attach the layout to the container. The setters pass state to each other through
 * fields, so the order of calls matters: setWidgetTextColor picks the drawables, setWidgetFontSize
 * shows one size variant of each icon and loads those drawables into it, and setWidgetWeatherType
 * replaces the secondary icon in whichever variant is visible.
 */
package com.calretix.app.weather.widget.configuration.preview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview1x1Binding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

/**
 * Preview populator for the 1x1 layout. mContext must be an Activity, because populate casts it to
 * one to install the exception handler. It is also the context every Glide load in this class
 * uses.
 */
class A_Widget1x1__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {

    /**
     * Weather and air-quality response stored for the widget. Null means nothing was saved, and
     * setWidgetWeatherType then falls back to placeholder text and fixed icon keys.
     */
    private var mResponseData: ResponseData? = null
    /**
     * Drawable resource names for the setting and refresh buttons. setWidgetTextColor chooses
     * them, and setWidgetFontSize turns them into resource ids only when it loads them. They stay
     * empty until text color has been applied.
     */
    private var settingImage = ""
    private var refreshImage = ""
    /**
     * Resource ids of the main weather icon and the small secondary icon. The secondary id is
     * written by setWidgetTextColor and again by setWidgetWeatherType, so whichever of the two ran
     * last decides the icon.
     */
    private var weatherIconDrawable = 0
    private var misemiseIconDrawable = 0
    /**
     * Icon codes that the icon lookups turn into drawables, read from the response or set to fixed
     * codes in the default path.
     */
    private var mIconCode = 0
    private var mMiseIconCode = 0
    /**
     * Inflated root view. setWidgetFontSize and setWidgetWeatherType read its context, so calling
     * either before populate fails with an uninitialized lateinit property error.
     */
    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview1x1Binding
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        // The container is passed only for layout parameters, with attachToParent false. The view
        // is added at the end of populate, after it has been fully styled.
        binding = WWidgetLayoutPreview1x1Binding.inflate(LayoutInflater.from(mContext), widgetPreviewContainer, false)
        mView = binding.root

        // UncaughtExceptionHandler set for this view
        UncaughtExceptionManager().setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        //initialize widget appearance according to each views
        initializedWidgetPreview(mContext, appWidgetId)
        widgetPreviewContainer.addView(mView)
    }

    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {
        // Reads the response saved for this widget id; whether one exists decides which of the two
        // setup paths below runs.
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        // If there is data for that device, it will use that data.
        if (mResponseData != null) {
            // Saved data exists, so the widget's stored appearance settings are applied and the
            // defaults below are skipped.
            setWidgetPreview__existedWidgetData(context, appWidgetId)
            return
        }

        // No saved data: these fixed codes feed the icon lookups, so the preview still shows a
        // weather icon and a secondary emoticon.
        mIconCode = 28
        mMiseIconCode = 3
        // The response stays null on this path. setWidgetWeatherType is never called here, so the
        // secondary row keeps whatever visibility and text the inflated layout gives it.
        mResponseData = null
        // Defaults are a black background, transparency 100, white text and default font size.
        // Transparency 100 gives alpha 0 in setWidgetBackgroundTransparent, so the background
        // image is fully see-through. Text color must run before font size because it picks the
        // drawables that font size loads.
        setWidgetBackgroundColor(Constant.BLACK)
        setWidgetBackgroundTransparent(100)
        setWidgetTextColor(Constant.WHITE)
        setWidgetFontSize("default")
    }

    // Get stored settings for appWidgetId and apply it.
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int) {
        // Each !! link must be non-null. If any is null, a NullPointerException leaves this method
        // before any setting is applied, because only setWidgetWeatherType catches exceptions.
        mIconCode = mResponseData!!.weatherData!!.data!!.currentCondition!!.iconNumber
        // 0 is used when air quality data or its grade is missing.
        if (mResponseData!!.airQualityData?.data == null) mMiseIconCode = 0 else mMiseIconCode = mResponseData!!.airQualityData!!.data!!.overallValue.grade ?: 0
        // Shows the raw temperature value's toString with no rounding; the unit is drawn by a
        // separate view.
        binding.temperature.setText(mResponseData!!.weatherData!!.data!!.currentCondition.temperature.toString())
        // Each saved setting is read per widget id from its own preference store.
        val backgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val transparent = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val color = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val fontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val weatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)
        // Order matters here. Transparency changes the drawable that the background color call
        // just set. Text color fills the drawable fields that font size loads. Weather type runs
        // last, so its secondary icon replaces the one font size loaded.
        setWidgetBackgroundColor(backgroundColor)
        setWidgetBackgroundTransparent(transparent)
        setWidgetTextColor(color)
        setWidgetFontSize(fontSize)
        setWidgetWeatherType(weatherType)
    }

    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        // determine image depending on color
        val drawable: String
        // Only Constant.BLACK selects the black background; any other value selects the white one.
        drawable = if (widgetBackgroundColor == Constant.BLACK) {
            "widget_background_black"
        } else {
            "widget_background_white"
        }
        // The drawable name is resolved to a resource id at runtime.
        // setWidgetBackgroundTransparent changes the alpha of the background set here, so it must
        // be called after this method.
        binding.widgetPreviewBackground.setBackgroundResource(DrawableAPI.getDrawableUsingStringName(mContext, drawable))
    }

    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Converts a 0–100 transparency into a 0–255 alpha, inverted so that higher transparency
        // is more see-through. Example: 30 gives inverseAlpha 70, and 255 * 70 / 100 = 17850 / 100
        // = 178 after integer division. 0 gives 255 (opaque) and 100 gives 0. Inputs outside 0–100
        // give results outside 0–255.
        val inverseAlpha = 100 - widgetBackgroundTransparent
        val finalAlpha = 255 * inverseAlpha / 100
        binding.widgetPreviewBackground.background.alpha = finalAlpha
    }

    override fun setWidgetTextColor(widgetTextColor: Int) {
        val textColor: Int
        DLog.d("setWidgetTextColor : Starts")
        // Only Constant.BLACK selects dark text with the white-theme weather icon and black
        // buttons; every other value selects white text with the regular icon and white buttons.
        // Nothing is loaded into image views here: setWidgetFontSize loads the drawables these
        // fields name.
        if (widgetTextColor == Constant.BLACK) {
            textColor = Color.parseColor("#222222")
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"
        } else {
            textColor = Color.WHITE
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            settingImage = "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"
        }
        // Recomputed from mMiseIconCode whatever the text color, which replaces any icon
        // setWidgetWeatherType chose before this call.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)
        // Only the unit, the secondary text and the temperature are recolored here.
        binding.temperatureUnit.setTextColor(textColor)
        binding.misemiseText.setTextColor(textColor)
        binding.temperature.setTextColor(textColor)
    }

    override fun setWidgetFontSize(fontSizeOfString: String) {
        // Scale factor that the font-size preference class gives for this size name; the same
        // factor is applied to all four text views below.
        val fontSizePercentage = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)
        // getDimension returns pixels, and dividing by density turns them back into dp.
        // setTextSize with COMPLEX_UNIT_DIP then renders dimension × factor pixels. Example: a 40
        // px dimension at density 2.0 gives 20 × factor dip, drawn as 40 × factor px.
        binding.temperatureBelowZero.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_1x1__temperatureTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperatureUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_1x1__temperatureTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_1x1__temperatureTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        // The secondary text starts from its own dimension but scales by the same factor as the
        // temperature texts.
        binding.misemiseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_1x1__miseTextSize) * fontSizePercentage / mView.context.resources.displayMetrics.density)
        // Every icon in the layout exists in five size variants. Each branch shows exactly one
        // variant of the setting, refresh, weather and air-quality icons, hides the other four,
        // and loads into the shown ones the drawables that setWidgetTextColor chose. A string that
        // matches no branch changes no visibility and loads nothing.
        when (fontSizeOfString) {
            "very_small" -> {
                binding.settingButtonImageVerySmall.setVisibility(View.VISIBLE)
                binding.settingButtonImageSmall.setVisibility(View.GONE)
                binding.settingButtonImage.setVisibility(View.GONE)
                binding.settingButtonImageLarge.setVisibility(View.GONE)
                binding.settingButtonImageVeryLarge.setVisibility(View.GONE)
                binding.refreshButtonImageVerySmall.setVisibility(View.VISIBLE)
                binding.refreshButtonImageSmall.setVisibility(View.GONE)
                binding.refreshButtonImage.setVisibility(View.GONE)
                binding.refreshButtonImageLarge.setVisibility(View.GONE)
                binding.refreshButtonImageVeryLarge.setVisibility(View.GONE)
                binding.weatherIconVerySmall.setVisibility(View.VISIBLE)
                binding.weatherIconSmall.setVisibility(View.GONE)
                binding.weatherIcon.setVisibility(View.GONE)
                binding.weatherIconLarge.setVisibility(View.GONE)
                binding.weatherIconVeryLarge.setVisibility(View.GONE)
                binding.airQualityIconVerySmall.setVisibility(View.VISIBLE)
                binding.airQualityIconSmall.setVisibility(View.GONE)
                binding.airQualityIcon.setVisibility(View.GONE)
                binding.airQualityIconLarge.setVisibility(View.GONE)
                binding.airQualityIconVeryLarge.setVisibility(View.GONE)
                // Images load only when GlideAPI accepts the context. Otherwise the visibility
                // switch still happens, but the newly shown views keep whatever image they already
                // had.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageVerySmall)
                }
            }
            "small" -> {
                // Same pattern as very_small, using the Small variants.
                binding.settingButtonImageSmall.setVisibility(View.VISIBLE)
                binding.settingButtonImageVerySmall.setVisibility(View.GONE)
                binding.settingButtonImage.setVisibility(View.GONE)
                binding.settingButtonImageLarge.setVisibility(View.GONE)
                binding.settingButtonImageVeryLarge.setVisibility(View.GONE)
                binding.refreshButtonImageSmall.setVisibility(View.VISIBLE)
                binding.refreshButtonImageVerySmall.setVisibility(View.GONE)
                binding.refreshButtonImage.setVisibility(View.GONE)
                binding.refreshButtonImageLarge.setVisibility(View.GONE)
                binding.refreshButtonImageVeryLarge.setVisibility(View.GONE)
                binding.weatherIconSmall.setVisibility(View.VISIBLE)
                binding.weatherIconVerySmall.setVisibility(View.GONE)
                binding.weatherIcon.setVisibility(View.GONE)
                binding.weatherIconLarge.setVisibility(View.GONE)
                binding.weatherIconVeryLarge.setVisibility(View.GONE)
                binding.airQualityIconSmall.setVisibility(View.VISIBLE)
                binding.airQualityIconVerySmall.setVisibility(View.GONE)
                binding.airQualityIcon.setVisibility(View.GONE)
                binding.airQualityIconLarge.setVisibility(View.GONE)
                binding.airQualityIconVeryLarge.setVisibility(View.GONE)
                // Each Glide call targets a view made visible just above; the setting and refresh
                // names become resource ids only at this point.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageSmall)
                }
            }
            "default" -> {
                // The default size uses the views without a size suffix.
                binding.settingButtonImage.setVisibility(View.VISIBLE)
                binding.settingButtonImageVerySmall.setVisibility(View.GONE)
                binding.settingButtonImageSmall.setVisibility(View.GONE)
                binding.settingButtonImageLarge.setVisibility(View.GONE)
                binding.settingButtonImageVeryLarge.setVisibility(View.GONE)
                binding.refreshButtonImage.setVisibility(View.VISIBLE)
                binding.refreshButtonImageVerySmall.setVisibility(View.GONE)
                binding.refreshButtonImageSmall.setVisibility(View.GONE)
                binding.refreshButtonImageLarge.setVisibility(View.GONE)
                binding.refreshButtonImageVeryLarge.setVisibility(View.GONE)
                binding.weatherIcon.setVisibility(View.VISIBLE)
                binding.weatherIconVerySmall.setVisibility(View.GONE)
                binding.weatherIconSmall.setVisibility(View.GONE)
                binding.weatherIconLarge.setVisibility(View.GONE)
                binding.weatherIconVeryLarge.setVisibility(View.GONE)
                binding.airQualityIcon.setVisibility(View.VISIBLE)
                binding.airQualityIconVerySmall.setVisibility(View.GONE)
                binding.airQualityIconSmall.setVisibility(View.GONE)
                binding.airQualityIconLarge.setVisibility(View.GONE)
                binding.airQualityIconVeryLarge.setVisibility(View.GONE)
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImage)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImage)
                }
            }
            "large" -> {
                // Same pattern, using the Large variants.
                binding.settingButtonImageLarge.setVisibility(View.VISIBLE)
                binding.settingButtonImageVerySmall.setVisibility(View.GONE)
                binding.settingButtonImageSmall.setVisibility(View.GONE)
                binding.settingButtonImage.setVisibility(View.GONE)
                binding.settingButtonImageVeryLarge.setVisibility(View.GONE)
                binding.refreshButtonImageLarge.setVisibility(View.VISIBLE)
                binding.refreshButtonImageVerySmall.setVisibility(View.GONE)
                binding.refreshButtonImageSmall.setVisibility(View.GONE)
                binding.refreshButtonImage.setVisibility(View.GONE)
                binding.refreshButtonImageVeryLarge.setVisibility(View.GONE)
                binding.weatherIconLarge.setVisibility(View.VISIBLE)
                binding.weatherIconVerySmall.setVisibility(View.GONE)
                binding.weatherIconSmall.setVisibility(View.GONE)
                binding.weatherIcon.setVisibility(View.GONE)
                binding.weatherIconVeryLarge.setVisibility(View.GONE)
                binding.airQualityIconLarge.setVisibility(View.VISIBLE)
                binding.airQualityIconVerySmall.setVisibility(View.GONE)
                binding.airQualityIconSmall.setVisibility(View.GONE)
                binding.airQualityIcon.setVisibility(View.GONE)
                binding.airQualityIconVeryLarge.setVisibility(View.GONE)
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageLarge)
                }
            }
            "very_large" -> {
                // Same pattern, using the VeryLarge variants.
                binding.settingButtonImageVeryLarge.setVisibility(View.VISIBLE)
                binding.settingButtonImageVerySmall.setVisibility(View.GONE)
                binding.settingButtonImageSmall.setVisibility(View.GONE)
                binding.settingButtonImage.setVisibility(View.GONE)
                binding.settingButtonImageLarge.setVisibility(View.GONE)
                binding.refreshButtonImageVeryLarge.setVisibility(View.VISIBLE)
                binding.refreshButtonImageVerySmall.setVisibility(View.GONE)
                binding.refreshButtonImageSmall.setVisibility(View.GONE)
                binding.refreshButtonImage.setVisibility(View.GONE)
                binding.refreshButtonImageLarge.setVisibility(View.GONE)
                binding.weatherIconVeryLarge.setVisibility(View.VISIBLE)
                binding.weatherIconVerySmall.setVisibility(View.GONE)
                binding.weatherIconSmall.setVisibility(View.GONE)
                binding.weatherIcon.setVisibility(View.GONE)
                binding.weatherIconLarge.setVisibility(View.GONE)
                binding.airQualityIconVeryLarge.setVisibility(View.VISIBLE)
                binding.airQualityIconVerySmall.setVisibility(View.GONE)
                binding.airQualityIconSmall.setVisibility(View.GONE)
                binding.airQualityIcon.setVisibility(View.GONE)
                binding.airQualityIconLarge.setVisibility(View.GONE)
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVeryLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageVeryLarge)
                }
            }
        }
    }

    override fun setWidgetWeatherType(weatherType: String) {
        // The emoticon lookups use the inflated view's context; the other lookups and the string
        // resource use mContext.
        val context = mView.context
        // The emoticon for mMiseIconCode is the fallback icon. It stays in place when weatherType
        // matches no branch, and in that case the row's text and visibility are left unchanged.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, mMiseIconCode)
        try {
            // Air quality: the label is set either way, but the row is shown only when the
            // response holds air-quality data, so it stays hidden when there is no response.
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, mMiseIconCode)
                binding.misemiseText.setText(mContext.resources.getString(R.string.misemise_current_main_title) + " : ")
                if (mResponseData?.airQualityData?.data != null) {
                    binding.widgetMisemiseContainer.setVisibility(View.VISIBLE)
                } else {
                    binding.widgetMisemiseContainer.setVisibility(View.GONE)
                }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                // NONE hides the row, but it still sets the icon, because the loading step below
                // runs for every type.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, mMiseIconCode)
                binding.widgetMisemiseContainer.setVisibility(View.GONE)
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                // Feels like: shows the real-feel value of the current condition, or a dash
                // placeholder when there is no response.
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.misemiseText.setText(
                        if (mResponseData == null){
                            "-° : "
                        } else {
                            mResponseData!!.weatherData!!.data!!.currentCondition!!.temperatureRealFeel.toString() + " : "
                        }
                )
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE)
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                // UV, precipitation, wind and humidity share one pattern. With no response they
                // show placeholder text and a fixed icon key. Otherwise they show a description of
                // the current value and the icon key that comes with it.
                if (mResponseData == null) {
                    binding.misemiseText.setText("-- : ")
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, 1.toString())
                } else {
                    binding.misemiseText.setText(UvAPI.getUvDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.uvIndex) + " : ")
                    misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.uvIndexIcon)
                }
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE)
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                if (mResponseData == null) {
                    binding.misemiseText.setText("-- : ")
                    misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, 0.toString())
                } else {
                    binding.misemiseText.setText(PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.precipitationAmount) + " : ")
                    misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.precipitationAmountIcon)
                }
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE)
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                if (mResponseData == null) {
                    binding.misemiseText.setText("-- : ")
                    misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, 0.toString())
                } else {
                    binding.misemiseText.setText(WindAPI.getWindDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.windSpeed) + " : ")
                    misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.windSpeedIcon)
                }
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE)
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                if (mResponseData == null) {
                    binding.misemiseText.setText("-- : ")
                    // The humidity placeholder key is the two-character string "00", while the
                    // other branches pass a single digit converted to a string.
                    misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    binding.misemiseText.setText(HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext,mResponseData!!.weatherData!!.data!!.currentCondition!!.relativeHumidity) + " : ")
                    misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, mResponseData!!.weatherData!!.data!!.currentCondition!!.relativeHumidityIcon)
                }
                binding.widgetMisemiseContainer.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            // Any exception in the branches, such as a NullPointerException from a !! chain when
            // the response lacks weather data, falls back to the emoticon for code 0. Text and
            // visibility already set before the failure stay as they are.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
        }
        // Loads the secondary icon only into the air-quality variant that setWidgetFontSize made
        // visible, so font size must be applied first. If no variant is visible, nothing is
        // loaded.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            if (binding.airQualityIconVerySmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into( binding.airQualityIconVerySmall)
            }
            if (binding.airQualityIconSmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into( binding.airQualityIconSmall)
            }
            if (binding.airQualityIcon.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into( binding.airQualityIcon)
            }
            if (binding.airQualityIconLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into( binding.airQualityIconLarge)
            }
            if (binding.airQualityIconVeryLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into( binding.airQualityIconVeryLarge)
            }
        }
    }

}
