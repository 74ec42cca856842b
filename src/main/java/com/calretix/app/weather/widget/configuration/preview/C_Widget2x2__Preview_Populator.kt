/*
 * Builds a live preview of the 2x2 weather widget inside a configuration screen's container, using
 * the server data and appearance settings saved for one appWidgetId. populate inflates the preview
 * binding, fills it through initializedWidgetPreview, and only then adds it to the container. When
 * saved data exists, the content is filled and each saved setting is applied in turn; when there
 * is none, a fixed default look is shown instead. The setters pass state to each other through
 * fields. setWidgetTextColor picks the icon resources and image names that setWidgetFontSize
 * loads, and setWidgetFontSize leaves one size variant of each icon visible, which
 * setWidgetWeatherType then reloads, so they must run in that order.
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
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview2x2Binding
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
 * The constructor's Context must be an Activity, as populate casts it. binding and mView are
 * lateinit and only assigned in populate, so calling any setter before populate throws
 * UninitializedPropertyAccessException.
 */
class C_Widget2x2__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {
    /**
     * Resource id of the small icon beside misemiseText. setWidgetTextColor first sets it from the
     * air quality icon code, and setWidgetWeatherType then replaces it according to the chosen
     * additional weather type. Glide treats the Int it is given as a resource id.
     */
    private var misemiseIconDrawable = 0
    /**
     * Resource id of the large weather icon. setWidgetTextColor chooses it from mIconCode, and
     * setWidgetFontSize loads it into the size variant it makes visible.
     */
    private var weatherIconDrawable = 0
    /**
     * Saved server data for this widget, or null when none was stored. A null value selects the
     * placeholder texts in setWidgetWeatherType and stops setWidgetFontSize from hiding the GPS
     * icon.
     */
    private var mResponseData: ResponseData? = null

    /**
     * Icon codes read by setWidgetTextColor, so they must be assigned before that method runs.
     * Both stay 0 until initializedWidgetPreview sets them on either path.
     */
    private var mIconCode = 0
    private var mMiseIconCode = 0

    private lateinit var mView : View
    private lateinit var binding: WWidgetLayoutPreview2x2Binding
    /**
     * Drawable names for the GPS, setting and refresh icons. They are resolved through DrawableAPI
     * only when setWidgetFontSize loads them, and stay empty strings until setWidgetTextColor
     * fills them.
     */
    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""


    /**
     * Entry point that builds the preview view for appWidgetId and attaches it to
     * widgetPreviewContainer. Every call inflates a fresh binding and adds one more child to the
     * container.
     */
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {

        val inflater = LayoutInflater.from(mContext)
        // attachToRoot is false, so the root is not added yet, but the container still supplies
        // layout params. addView at the end attaches it once it has been filled.
        binding = WWidgetLayoutPreview2x2Binding.inflate(inflater, widgetPreviewContainer, false)
        mView = binding.root

        // Placeholder update time. Only the saved-data path overwrites it, so the default preview
        // keeps this fixed text.
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + "AM 11:30"
        val uncaughtExceptionManager = UncaughtExceptionManager()
        // The cast throws ClassCastException unless the context passed to the constructor is an
        // Activity.
        uncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)

        // Runs before addView, so the view is fully populated before it joins the container.
        initializedWidgetPreview(mContext, appWidgetId)
        widgetPreviewContainer.addView(mView)
    }

    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {

        //<-------- widget data -------->
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        // Reads the saved server response for this appWidgetId. A null result means nothing has
        // been stored for this widget yet.
        mResponseData = widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)

        when {
            mResponseData != null -> {
                DLog.d("responseData is not null")

                //<-------- set Appearance Preview -------->
                setWidgetPreview__existedWidgetData(context, appWidgetId)
            }

            else -> { //<-------- when widget is just created, just show default widget preview layout. -------->
                // Fixed icon codes for the default preview. They are set here because
                // setWidgetTextColor, called just below, reads them.
                mIconCode = 28
                mMiseIconCode = 2
                mResponseData = null
                setWidgetBackgroundColor(Constant.BLACK)
                // A value of 100 is full transparency, so the alpha becomes (100 - 100) * 255 /
                // 100 = 0. setWidgetBackgroundColor must run first because it sets the background
                // drawable whose alpha is changed here.
                setWidgetBackgroundTransparent(100)
                setWidgetTextColor(Constant.WHITE)
                // "default" matches the branch in setWidgetFontSize that shows the regular-size
                // icon variants. setWidgetWeatherType is not called on this path, so the
                // additional-weather container and its text keep the state of the inflated layout.
                setWidgetFontSize("default")
            }
        }
    }


    /**
     * Fills the content and applies every saved appearance setting for appWidgetId. The !!
     * dereferences rely on mResponseData being non-null, and that holds because the only caller
     * enters this method from its non-null branch.
     */
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int) {
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber
        // With no air quality data or a null grade the code falls back to 0.
        mMiseIconCode = if(mResponseData!!.airQualityData == null || mResponseData!!.airQualityData.data == null)
            0
        else
            mResponseData!!.airQualityData.data.overallValue.grade ?: 0

        //<-------- Set content -------->
        val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__notIncludedDate(mContext)
        binding.temperature.text = mResponseData!!.weatherData.data.currentCondition.temperature.toString()
        binding.updateTime.text = mContext.getString(R.string.widget_updateTime_text) + " " + widgetUpdateTime
        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)


        //<-------- Is Using Gps  -------->
        if(mResponseData!!.locationInformation.isGpsLocation)
            // setWidgetFontSize, called later in this method, sets the visibility of every GPS
            // icon variant again according to font size, and hides it for a non-GPS location.
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        else
            binding.isGpsLocationIcon.visibility = View.INVISIBLE


        //<-------- Set Setting Value  -------->
        val backgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val transparency = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val textColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        // Font size is read as its string key, which setWidgetFontSize matches against the names
        // "very_small", "small", "default", "large" and "very_large".
        val textSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // The order matters. Background color sets the drawable that transparency changes, text
        // color picks the icons that font size loads, and font size sets the visibility that
        // weather type reads.
        setWidgetBackgroundColor(backgroundColor)
        setWidgetBackgroundTransparent(transparency)
        setWidgetTextColor(textColor)
        setWidgetFontSize(textSize)
        setWidgetWeatherType(additionalWeatherType)
    }


    /**
     * Only Constant.BLACK selects the black background, and every other value, Constant.WHITE
     * included, selects the white one. The drawable is looked up by name through DrawableAPI and
     * replaces any earlier background.
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        DLog.d("setWidgetBackgroundColor : Starts")
        val backgroundDrawableName = when {
            widgetBackgroundColor == Constant.BLACK -> "widget_background_black"
            else -> "widget_background_white"
        }
        binding.widgetPreviewBackground.setBackgroundResource(DrawableAPI.getDrawableUsingStringName(mContext, backgroundDrawableName))
    }

    /**
     *
     * @param widgetBackgroundTransparent int 0 ~100
     */
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        //<-------- Change background transparency percentage to android transparent value ( 0(원래 drawable 값) ~ 100(투명) -> 0 ~ 255 )
        val newTransparentValue = (100 - widgetBackgroundTransparent) * 255 / 100
        // Integer arithmetic maps 0..100 percent transparency to alpha 255..0. For example, 0
        // gives 255, 100 gives 0, and 40 gives (60 * 255) / 100 = 153. This needs the background
        // already set by setWidgetBackgroundColor.
        binding.widgetPreviewBackground.background.alpha = newTransparentValue
    }


    /**
     * Chooses the text color and, as a side effect, the icon resources and image names that
     * setWidgetFontSize loads later. Only Constant.BLACK gives dark text with the whiteColorTheme
     * weather icon and the black image names. Any other value gives white text with the regular
     * weather icon and the white image names.
     */
    override fun setWidgetTextColor(widgetTextColor: Int) {
        DLog.d("setWidgetTextColor : Starts")
        val textColor:Int
        when {
            widgetTextColor == Constant.BLACK -> {
                textColor = Color.parseColor("#222222")
                isGpsLocationIconDrawableString = "ic_widget_location_black"
                settingImage = "btn_widget_setting_black"
                refreshImage = "btn_widget_refresh_black"
                weatherIconDrawable  = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)

            }

            else -> {
                textColor = Color.WHITE
                isGpsLocationIconDrawableString = "ic_widget_location_white"
                settingImage = "btn_widget_setting_white"
                refreshImage = "btn_widget_refresh_white"
                weatherIconDrawable  = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)

            }
        }
        // Set for both text colors from mMiseIconCode. setWidgetWeatherType may replace it
        // afterwards.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)


        //<-------- Set TextColor  -------->
        binding.temperatureUnit.setTextColor(textColor)
        // The color reaches temperatureUnit, misemiseText, temperature, locationName and
        // updateTime. The icons are colored instead through the image names picked above.
        binding.misemiseText.setTextColor(textColor)
        binding.temperature.setTextColor(textColor)
        binding.locationName.setTextColor(textColor)
        binding.updateTime.setTextColor(textColor)
    }

    /**
     * Scales the text views by the saved size factor, then shows exactly one of the five size
     * variants of each icon and loads its image. A key outside the five size names still rescales
     * the text but changes no visibility and loads no image.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        val context = mView.context
        val widgetPreferenceFontSizePercentage = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // getDimension returns pixels, so dividing by density converts back to dp for setTextSize
        // in DIP. With a 16dp dimension on a 2.0 density screen, 32px * f / 2.0 gives 16 * f dp,
        // where f is the factor read above.
        binding.temperatureBelowZero.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_2x2__temperatureUnitAndBelowZeroTextSize) * widgetPreferenceFontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperatureUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_2x2__temperatureUnitAndBelowZeroTextSize) * widgetPreferenceFontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.locationName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_2x2__locationNameTextSize) * widgetPreferenceFontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_2x2__temperatureTextSize) * widgetPreferenceFontSizePercentage / mView.context.resources.displayMetrics.density)

        // updateTime uses the same mise text dimension as misemiseText, so both scale together.
        binding.updateTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_2x2__miseTextSize) * widgetPreferenceFontSizePercentage / mView.context.resources.displayMetrics.density)
        binding.misemiseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_2x2__miseTextSize) * widgetPreferenceFontSizePercentage / mView.context.resources.displayMetrics.density)




        // Each branch makes one variant of the GPS, setting, refresh, weather and air quality
        // icons VISIBLE and the other four GONE. Hidden variants therefore take no space, and
        // setWidgetWeatherType later finds the visible one by checking visibility.
        when(fontSizeOfString){
            "small" -> {
                //------ visibility --------//
                binding.isGpsLocationIconSmall.visibility = View.VISIBLE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE

                binding.settingButtonImageSmall.visibility = View.VISIBLE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE

                binding.refreshButtonImageSmall.visibility = View.VISIBLE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE

                binding.weatherIconSmall.visibility = View.VISIBLE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE

                binding.airQualityIconSmall.visibility = View.VISIBLE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE

                //------- Image ---------//
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Loads happen only when GlideAPI.isValidContextForGlide accepts the context.
                    // Otherwise the visible variants keep whatever images the inflated layout gave
                    // them.
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
                    // This emoticon may be replaced right afterwards, because setWidgetWeatherType
                    // reloads the visible air quality variant.
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageSmall)
                }
            }
            "very_small" -> {
                //------ visibility --------//
                binding.isGpsLocationIconVerySmall.visibility = View.VISIBLE
                // Same pattern as the "small" branch, applied to the very small variants.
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


                //------- Image ---------//
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageVerySmall)
                }
            }
            "default" -> {
                //------ visibility --------//
                binding.isGpsLocationIcon.visibility = View.VISIBLE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIconLarge.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE

                binding.settingButtonImage.visibility = View.VISIBLE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImageLarge.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE

                binding.refreshButtonImage.visibility = View.VISIBLE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImageLarge.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE

                binding.weatherIcon.visibility = View.VISIBLE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIconLarge.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE

                binding.airQualityIcon.visibility = View.VISIBLE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIconLarge.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE


                //------- Image ---------//
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // The regular-size variants, which the default preview path also uses through
                    // the "default" key.
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString)).into(binding.isGpsLocationIcon)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImage)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImage)
                }
            }
            "large" -> {

                //------ visibility --------//
                binding.isGpsLocationIconLarge.visibility = View.VISIBLE
                binding.isGpsLocationIconVerySmall.visibility = View.GONE
                binding.isGpsLocationIconSmall.visibility = View.GONE
                binding.isGpsLocationIcon.visibility = View.GONE
                binding.isGpsLocationIconVeryLarge.visibility = View.GONE

                binding.settingButtonImageLarge.visibility = View.VISIBLE
                binding.settingButtonImageVerySmall.visibility = View.GONE
                binding.settingButtonImageSmall.visibility = View.GONE
                binding.settingButtonImage.visibility = View.GONE
                binding.settingButtonImageVeryLarge.visibility = View.GONE

                binding.refreshButtonImageLarge.visibility = View.VISIBLE
                binding.refreshButtonImageVerySmall.visibility = View.GONE
                binding.refreshButtonImageSmall.visibility = View.GONE
                binding.refreshButtonImage.visibility = View.GONE
                binding.refreshButtonImageVeryLarge.visibility = View.GONE

                binding.weatherIconLarge.visibility = View.VISIBLE
                binding.weatherIconVerySmall.visibility = View.GONE
                binding.weatherIconSmall.visibility = View.GONE
                binding.weatherIcon.visibility = View.GONE
                binding.weatherIconVeryLarge.visibility = View.GONE

                binding.airQualityIconLarge.visibility = View.VISIBLE
                binding.airQualityIconVerySmall.visibility = View.GONE
                binding.airQualityIconSmall.visibility = View.GONE
                binding.airQualityIcon.visibility = View.GONE
                binding.airQualityIconVeryLarge.visibility = View.GONE


                //------- Image ---------//
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Large variants, loaded with the same five images as in the other branches.
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageLarge)
                }

            }
            "very_large" -> {
                //------ visibility --------//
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

                //------- Image ---------//
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    // Very large variants, loaded with the same five images as in the other
                    // branches.
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVeryLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, isGpsLocationIconDrawableString)).into(binding.isGpsLocationIconVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, settingImage)).into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, refreshImage)).into(binding.refreshButtonImageVeryLarge)
                }
            }
        }
        // For a non-GPS location, the GPS icon variant left VISIBLE above is hidden again.
        if(mResponseData?.locationInformation?.isGpsLocation == false)
            // INVISIBLE is used instead of GONE, so the icon keeps its space in the layout. When
            // mResponseData is null, the ?. chain yields null, which is not equal to false, so the
            // default preview keeps the GPS icon shown.
            listOf(binding.isGpsLocationIconVerySmall, binding.isGpsLocationIconSmall, binding.isGpsLocationIcon, binding.isGpsLocationIconLarge, binding.isGpsLocationIconVeryLarge)
                .filter { it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.INVISIBLE }
    }

    /**
     * Fills the additional-weather row: misemiseText, the icon shown in the airQualityIcon
     * variants (which every additional type reuses), and the visibility of
     * widgetMisemiseContainer. Placeholder texts and icons cover a null mResponseData.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        // Fallback icon that stays in place when weatherType matches none of the constants below,
        // since no branch then runs.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)    //fallback value


        try {
            // The container is shown only when air quality data is present, the same condition
            // under which mMiseIconCode received a grade instead of 0.
            if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.misemiseText.text = mContext.resources.getString(R.string.misemise_current_main_title) + " : "
                if( mResponseData?.airQualityData?.data != null ) {
                    binding.widgetMisemiseContainer.visibility = View.VISIBLE
                } else { //<-------- data doesn't exist. ( exception ) -------->
                    binding.widgetMisemiseContainer.visibility = View.GONE
                }
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                // NONE hides the container. misemiseText is not touched here.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.widgetMisemiseContainer.visibility = View.GONE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.misemiseText.text = when (mResponseData == null) {
                    true -> "-\u00B0 : "
                    false -> mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel.toString() + "\u00B0 : "
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                when (mResponseData == null) {
                    true -> {
                        binding.misemiseText.text = "-- : "
                        // With no data, a fixed placeholder key is passed as a string to pick the
                        // icon.
                        misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, "1")
                    }
                    false -> {
                        // The description and the icon come from separate fields of the current
                        // condition: the value and its icon key.
                        binding.misemiseText.text = UvAPI.getUvDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndex) + " : "
                        misemiseIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndexIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                when (mResponseData == null) {
                    true -> {
                        binding.misemiseText.text = "-- : "
                        misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                    }
                    false -> {
                        // Same approach as UV: the amount gives the text, and a separate icon key
                        // picks the icon.
                        binding.misemiseText.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmount) + " : "
                        misemiseIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                when (mResponseData == null) {
                    true -> {
                        binding.misemiseText.text = "-- : "
                        misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, "0")
                    }
                    false -> {
                        // Wind speed gives the text, and windSpeedIcon picks the icon.
                        binding.misemiseText.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeed) + " : "
                        misemiseIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeedIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                when (mResponseData == null) {
                    true -> {
                        binding.misemiseText.text = "-- : "
                        misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                    }
                    false -> {
                        // Relative humidity gives the text, and relativeHumidityIcon picks the
                        // icon.
                        binding.misemiseText.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidity) + " : "
                        misemiseIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon)
                    }
                }
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        }
        catch (e: Exception) {
            // Any exception from the branches above, such as a failed !! dereference or lookup,
            // ends up here. The icon is reset to emoticon code 0, while the text and container
            // visibility keep whatever was set before the throw.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0)
        }


        // Reloads the icon into whichever air quality variant setWidgetFontSize left visible,
        // overriding the image loaded there. This is why setWidgetFontSize must run first; if no
        // variant is visible, nothing is loaded.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            if ( binding.airQualityIconVerySmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVerySmall)
            }
            if ( binding.airQualityIconSmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
            }
            if ( binding.airQualityIcon.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
            }
            if ( binding.airQualityIconLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
            }
            if ( binding.airQualityIconVeryLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconVeryLarge)
            }
        }
    }


}
