/*
 * Builds an in-app preview of the 2x1 weather widget inside a given container, using the weather
 * response and appearance settings saved for one widget id. populate inflates the layout and calls
 * initializedWidgetPreview, which either fills the preview from the saved ResponseData and
 * per-widget preferences or applies fixed defaults when nothing is saved. The setters share state
 * through fields: setWidgetTextColor picks theme icons and stores their resource ids or names,
 * setWidgetFontSize then shows one of five size variants of each icon and loads the stored icons
 * into it, and setWidgetWeatherType replaces the icon in whichever air-quality variant is visible.
 * That call order is required. Background colour must also be set before transparency, because the
 * alpha is applied to the drawable that the colour step installs.
 */
package com.calretix.app.weather.widget.configuration.preview

import android.app.Activity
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
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview2x1Column2Binding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.shared_preference.WidgetBackgroundColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTransparency_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.abs

/**
 * mContext is cast to Activity in populate, so a context that is not an Activity throws
 * ClassCastException there; it is also the context passed to every Glide and drawable lookup.
 */
class B_Widget2x1__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {

    /**
     * Root of the inflated binding, set in populate; setWidgetFontSize and setWidgetWeatherType
     * read its context, so calling them before populate throws because the lateinit is unset.
     */
    private lateinit var mView: View
    /**
     * Stays null when no saved data exists for the widget id; setWidgetFontSize and
     * setWidgetWeatherType check it to decide GPS-icon hiding and placeholder texts.
     */
    private var mResponseData : ResponseData ?= null
    /**
     * Assigned only in populate; every override here touches it, so none of them may run before
     * populate.
     */
    private lateinit var binding: WWidgetLayoutPreview2x1Column2Binding
    /**
     * Grade handed to EmoticonAPI for the small emotion icon; it is 0 when the saved data has no
     * air-quality grade, and 2 in the no-data defaults.
     */
    private var mMiseIconCode = 0
    /**
     * Weather icon number passed to WeatherAPI in setWidgetTextColor, so it must be assigned
     * before that call; it is 28 in the no-data defaults.
     */
    private var mIconCode = 0
    /**
     * Drawable resource id chosen by setWidgetTextColor and loaded by setWidgetFontSize into the
     * visible weather icon variant.
     */
    private var weatherIconDrawable =0
    /**
     * Drawable resource id for the additional-info icon; setWidgetTextColor and
     * setWidgetWeatherType each assign it, and the last assignment before a load wins.
     */
    private var misemiseIconDrawable =0
    /**
     * Drawable name, not an id; it is resolved through DrawableAPI when setWidgetFontSize loads
     * the GPS icon, so it stays empty until setWidgetTextColor runs.
     */
    private var isGpsLocationIconDrawableString = ""
    /**
     * Drawable names for the setting and refresh buttons, chosen by theme in setWidgetTextColor
     * and resolved in setWidgetFontSize.
     */
    private var settingImage = ""
    private var refreshImage = ""
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        // attachToRoot is false so the container's layout params are used, but the view is
        // attached manually at the end of populate.
        binding = WWidgetLayoutPreview2x1Column2Binding.inflate(
            LayoutInflater.from(mContext), widgetPreviewContainer, false
        )
        mView = binding.root

        // Placeholder time that remains when there is no saved data; the saved-data path replaces
        // it with the real update time.
        binding.updateTime.text = "AM 00:00"

        val uncaughtExceptionManager = UncaughtExceptionManager()
        // Installs the exception handler for the configure activity before any preview work, so
        // failures while filling the preview pass through it.
        uncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        // All text, colours, sizes and icons are applied before the view is added to the
        // container, so the preview shows up fully populated.
        initializedWidgetPreview(mContext, appWidgetId)
        widgetPreviewContainer.addView(mView)
    }

    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {
        // Reads the response stored for this widget id; null means nothing has been saved yet and
        // the defaults branch runs instead.
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)
        if(mResponseData != null) {
            setWidgetPreview__existedWidgetData(context, appWidgetId)
        }else{
            // Defaults for a widget with no saved data. The icon codes are set first because
            // setWidgetTextColor reads them, background colour comes before transparency, and text
            // colour comes before font size so the icon fields are filled when the size step loads
            // them. setWidgetWeatherType is not called here, so the additional-info container
            // keeps the state the layout gives it.
            mIconCode = 28
            mMiseIconCode = 2
            mResponseData = null
            // Transparency 100 turns into alpha 0 in setWidgetBackgroundTransparent, so the
            // default background is fully see-through.
            setWidgetBackgroundColor(Constant.BLACK)
            setWidgetBackgroundTransparent(100)
            setWidgetTextColor(Constant.WHITE)
            setWidgetFontSize("default")
        }
    }

    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int) {

        /**
         * 현재 활성화 돼 있는 위젯에게 여기관련 데이터 파라미터 값을 넣어준다.
         */
        val formatter = SimpleDateFormat("a h:mm")
        formatter.timeZone = TimeZone.getDefault()

        // Only reached when mResponseData was found non-null, so the non-null assertion holds
        // here.
        val responseData = mResponseData!!
        // Stored in a field so that setWidgetTextColor can choose the weather icon from it later
        // in this method.
        mIconCode = responseData.weatherData.data.currentCondition.iconNumber
        var mMisemiseValue = 0
        // Without air-quality data or a grade, the grade stays 0.
        if(responseData.airQualityData != null && responseData.airQualityData?.data != null) {
            mMisemiseValue = responseData.airQualityData?.data?.overallValue?.grade ?: 0
        }
        mMiseIconCode = mMisemiseValue
        // first() takes today's entry of each daily list; an empty list makes first() throw
        // NoSuchElementException.
        val mMinTemp: Int = responseData.weatherData.data.dailyForecast.temperatureMin.first()
        val mMaxTemp: Int = responseData.weatherData.data.dailyForecast.temperatureMax.first()
        // Maximum comes first; for example max 25 and min 18 give "25°/ 18°".
        var temperatureAndHighestTemperature = "${mMaxTemp}°/ ${mMinTemp}°"
        val mTemp: Int = responseData.weatherData.data.currentCondition.temperature
        var mTempUnit = ""
        // Uses mContext rather than the context argument; the result replaces the placeholder time
        // set in populate.
        val updateTime = DateFormatAPI.getWidgetUpdateTime__notIncludedDate(mContext)

        /**
         * text 설정하기
         */
        binding.temperatureHighAndLow.text = temperatureAndHighestTemperature
        // Below zero, a separate view shows the minus sign and the number shows the absolute
        // value; for example -5 displays the sign view plus "5°".
        if(mTemp < 0) {
            binding.temperatureBelowZero.visibility = View.VISIBLE
            mTempUnit = "°"
        }else{
            binding.temperatureBelowZero.visibility = View.INVISIBLE
            mTempUnit = "°"
        }

        // abs keeps the sign out of this text, because the sign comes from the
        // temperatureBelowZero view's visibility.
        binding.temperature.text = "${abs(mTemp)}${mTempUnit}"
        binding.updateTime.text = updateTime
        // Location text comes from ConvertLocationNameAPI using the saved location information.
        binding.locationName.text = ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(responseData.locationInformation)

        // isGpsLocation is compared with true, so null counts as not GPS. setWidgetFontSize runs
        // afterwards and sets the visibility of every isGpsLocationIcon size variant again, and
        // hides it for a non-GPS location.
        if(responseData.locationInformation.isGpsLocation == true) {
            //현재 나의 위치가 GPS 추적 기능으로 위치를 가져오고 있다면
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        }else{
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        // Every appearance setting is read for this same widget id, so the preview matches what
        // that widget is configured to show.
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val widgetBackgroundTransparent = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val widgetFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val widgetWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // The order is required: colour installs the background drawable that transparency alters,
        // text colour fills the icon fields that font size loads, and weather type reloads the
        // icon in whichever variant font size made visible.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(widgetFontSize)
        setWidgetWeatherType(widgetWeatherType)
    }


    /**
     * Constant.BLACK selects the black background drawable; any other value falls back to the
     * white one.
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        DLog.d("setWidgetBackgroundColor : Starts")
        val backgroundDrawableString = if(widgetBackgroundColor == Constant.BLACK) "widget_background_black"
        else "widget_background_white"
        // The drawable is looked up by name at runtime through DrawableAPI, and it replaces any
        // earlier background alpha setting.
        binding.widgetPreviewBackground.setBackgroundResource(DrawableAPI.getDrawableUsingStringName(mContext, backgroundDrawableString))
    }

    /**
     * Turns a transparency percentage into a Drawable alpha using integer math. For example, 30
     * gives (100-30)*255/100 = 17850/100 = 178, 0 gives 255 (opaque), and 100 gives 0. Inputs
     * outside 0..100 give values outside 0..255.
     */
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        val percentage = (100 - widgetBackgroundTransparent)
        val convertedTransparency = (percentage * 255) / 100
        // Changes the background drawable installed by setWidgetBackgroundColor, so it must run
        // after that call.
        binding.widgetPreviewBackground.background.alpha = convertedTransparency
    }

    /**
     * Chooses a theme from the text colour: Constant.BLACK selects dark text and black-variant
     * icons, and any other value selects the white theme. It stores the icon choices in fields
     * instead of loading them, because setWidgetFontSize decides which size variant receives them.
     */
    override fun setWidgetTextColor(widgetTextColor: Int) {
        DLog.d("setWidgetTextColor : Starts")
        var textColor = 0
        var locationNameTextColor = 0
        var dividerColor = 0
        var backgroundMisemiseIconDrawableString =""
        if(widgetTextColor == Constant.BLACK){
            textColor = Color.parseColor("#222222")
            locationNameTextColor = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            dividerColor = Color.parseColor("#1A000000")
            // With black text, the weather icon comes from WeatherAPI's white-colour-theme
            // variant; the else branch uses the plain variant. Both read mIconCode, so it must be
            // set before this call.
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme( mContext, mIconCode)
            isGpsLocationIconDrawableString = "ic_widget_location_black"

            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"
            backgroundMisemiseIconDrawableString = "bg_widget_misemise_black"
        }else{
            textColor = Color.WHITE
            locationNameTextColor =  ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            dividerColor = Color.parseColor("#1AFFFFFF")
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            isGpsLocationIconDrawableString = "ic_widget_location_white"

            settingImage = "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"
            backgroundMisemiseIconDrawableString = "bg_widget_misemise_white"
        }

        // Computed for both themes from mMiseIconCode; setWidgetWeatherType may later overwrite it
        // for other info types.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)
        binding.divider.setBackgroundColor(dividerColor)
        binding.locationName.setTextColor(locationNameTextColor)
        // The update time shares the location name's colour, and in setWidgetFontSize it also
        // shares the same size dimension.
        binding.updateTime.setTextColor(locationNameTextColor)
        binding.temperature.setTextColor(textColor)
        binding.temperatureBelowZero.setTextColor(textColor)
        binding.temperatureHighAndLow.setTextColor(textColor)
        binding.misemiseText.setTextColor(textColor)
        // Glide loads are skipped when GlideAPI rejects the context; the views then keep whatever
        // image the layout gives them.
        if(GlideAPI.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, backgroundMisemiseIconDrawableString))
                .into(binding.misemiseLayout)
        }
    }

    /**
     * Scales each text view and swaps in a matching icon variant. getDimension returns pixels,
     * which are multiplied by the coefficient and divided by density to give dp for
     * COMPLEX_UNIT_DIP. For example, a 16dp dimen at density 3 is 48px; with a coefficient of 1.2
     * that is 57.6px, or 19.2dp.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        // The percentage factor for the size name comes from WidgetFontSize_SharedPreference; the
        // name itself is also matched by the when below.
        val fontSizeCoefficient =
            WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        binding.temperatureBelowZero.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_2x1__temperatureBelowZeroTextSize) * fontSizeCoefficient / mView.context.resources.displayMetrics.density
        )
        binding.locationName.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_2x1__locationNameTextSize) * fontSizeCoefficient / mView.context.resources.displayMetrics.density

        )
        binding.temperature.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_2x1__temperatureTextSize) * fontSizeCoefficient / mView.context.resources.displayMetrics.density
        )
        binding.temperatureHighAndLow.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_2x1__temperatureHighAndLowTextSize) * fontSizeCoefficient / mView.context.resources.displayMetrics.density

        )
        // Uses the location-name dimension, so the update time always matches the location text
        // size.
        binding.updateTime.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_2x1__locationNameTextSize) * fontSizeCoefficient / mView.context.resources.displayMetrics.density
        )
        binding.misemiseText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_2x1__miseTextSize) * fontSizeCoefficient / mView.context.resources.displayMetrics.density
        )

        /**
         * 적용될 글자 사이즈를 기준으로 아이콘도 다른 사이즈로 설정이 필요하다.
         */
        when(fontSizeOfString){
            "very_small" -> {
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

                // These loads read fields filled by setWidgetTextColor; called before it, the
                // drawable names are empty and the ids are 0.
                if(GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageVerySmall)
                }
            }
            "small" -> {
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
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageSmall)
                }
            }
            "default" -> {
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
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIcon)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImage)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImage)
                }
            }
            "large" -> {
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
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageLarge)
                }
            }
            "very_large" -> {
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
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVeryLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage))
                        .into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage))
                        .into(binding.refreshButtonImageVeryLarge)
                }
            }
        }
        // For a non-GPS location, the GPS icon variant left VISIBLE above is hidden again.
        if(mResponseData?.locationInformation?.isGpsLocation == false)
            listOf(binding.isGpsLocationIconVerySmall, binding.isGpsLocationIconSmall, binding.isGpsLocationIcon, binding.isGpsLocationIconLarge, binding.isGpsLocationIconVeryLarge)
                .filter { it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.INVISIBLE }
    }

    /**
     * Fills the additional-info slot (icon, text and container visibility) for the chosen type,
     * then reloads the icon into the visible air-quality variant. It must run after
     * setWidgetFontSize, which decides which variant is visible.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        // Local copy so that smart casts work in the null checks below; the null branches cover a
        // call made while no saved data is loaded.
        val responseData = mResponseData
        // Default icon, kept when weatherType matches none of the branches below; in that case the
        // text and container are also left unchanged.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
        try {
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                //미세먼지 유형으로 표시하기로 유저가 설정했다면..
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                // Air-quality mode shows a fixed title text; the grade itself appears only through
                // the emotion icon.
                binding.misemiseText.text = mContext.resources.getString(R.string.misemise_current_main_title)

                // The container is shown only when air-quality data exists, so a response without
                // it hides the slot instead of showing grade 0.
                if(responseData?.airQualityData != null && responseData.airQualityData?.data != null) {
                    binding.widgetMisemiseContainer.visibility = View.VISIBLE
                }else{
                    binding.widgetMisemiseContainer.visibility = View.GONE
                }
            }else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                //표시하지 않기로 설정했다면,
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                //체감 온도로 유저가 설정했다면,
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                // Uses the feels-like temperature as is, without the abs and sign-view split used
                // for the main temperature, so a negative value keeps its minus in the text.
                binding.misemiseText.text = when(responseData){
                    null -> "-°"
                    else -> "${responseData.weatherData.data.currentCondition.temperatureRealFeel}°"
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                //자외선 지수로 표시하기
                misemiseIconDrawable = when (responseData) {
                    null -> {
                        binding.misemiseText.text = "--"
                        // With no data, the icon lookups receive fixed codes ("1" here, "0" or
                        // "00" in the other types) while the text shows "--".
                        UvAPI.getSmallUvIconDrawable(mContext, "1")
                    }
                    else -> {
                        // Each data branch sets the text from the reading's value and picks the
                        // icon from the separate icon code in the same current condition.
                        binding.misemiseText.text = UvAPI.getUvDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.uvIndex)
                        UvAPI.getSmallUvIconDrawable(mContext, responseData.weatherData.data.currentCondition.uvIndexIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                //강수량으로 설정하기
                misemiseIconDrawable = when (responseData) {
                    null -> {
                        binding.misemiseText.text = "--"
                        PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                    }
                    else -> {
                        binding.misemiseText.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.precipitationAmount)
                        PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, responseData.weatherData.data.currentCondition.precipitationAmountIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                //풍속으로 설정하기
                misemiseIconDrawable = when (responseData) {
                    null -> {
                        binding.misemiseText.text = "--"
                        WindAPI.getSmallWindIconDrawable(mContext, "0")
                    }
                    else -> {
                        binding.misemiseText.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.windSpeed)
                        WindAPI.getSmallWindIconDrawable(mContext, responseData.weatherData.data.currentCondition.windSpeedIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                //습도로 설정하기
                misemiseIconDrawable = when (responseData) {
                    null -> {
                        binding.misemiseText.text = "--"
                        HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                    }
                    else -> {
                        binding.misemiseText.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.relativeHumidity)
                        HumidityAPI.getSmallHumidityIconDrawable(mContext, responseData.weatherData.data.currentCondition.relativeHumidityIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        }catch(e: Exception){
            // Any exception in the type branches is logged, and the icon falls back to emotion
            // code 0. The text and container may already have been changed before the throw.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0)
        }

        // Only the variant made VISIBLE by setWidgetFontSize is reloaded, replacing the emotion
        // icon loaded there earlier; GONE variants keep their old image.
        if(GlideAPI.isValidContextForGlide(mContext)) {
            if(binding.airQualityIconVerySmall.visibility == View.VISIBLE) Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
            if(binding.airQualityIconSmall.visibility == View.VISIBLE) Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
            if(binding.airQualityIcon.visibility == View.VISIBLE) Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
            if(binding.airQualityIconLarge.visibility == View.VISIBLE) Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
            if(binding.airQualityIconVeryLarge.visibility == View.VISIBLE) Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
        }
    }

}
