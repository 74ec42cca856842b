/*
 * Builds a live preview of the 2x1 watch-style weather widget inside a configuration screen's
 * container, using the weather response and appearance settings saved for one widget id. populate
 * inflates the layout, fills it from the stored response or, when none is stored, from fixed
 * preview values, and only then attaches it to the container. The setters share state through
 * fields rather than arguments. setWidgetTextColor picks the weather, air-quality, GPS, setting
 * and refresh images. setWidgetFontSize shows one of five size variants of each icon and loads
 * those images into it. setWidgetWeatherType reuses the air-quality slot for the chosen extra item
 * and reloads its icon, so the order in which these setters are called decides what the preview
 * ends up showing.
 */
package com.calretix.app.weather.widget.configuration.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview2x1WatchBinding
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

/**
 * Each populate call replaces binding and mView, and every setter reads them, so none of the
 * overridden setters may run before populate has inflated the layout; a lateinit read before that
 * throws UninitializedPropertyAccessException.
 */
class I_Widget2x1__Watch_Preview_Populator(private val mContext: Context): A_BasePreviewPopulator(){
    // region >>> 멤버 변수 부분 <<<<
    private lateinit var mView: View
    private lateinit var binding: WWidgetLayoutPreview2x1WatchBinding

    /**
     * Saved server response for the widget id; null means the preview-default path. Readers either
     * test it for null or run only on the path that found it non-null, which is why the !! reads
     * in setWidgetPreview__existedWidgetData do not throw for a missing response.
     */
    private var mResponseData: ResponseData? = null

    /**
     * Drawable resource ids chosen by setWidgetTextColor (the air-quality one is rechosen by
     * setWidgetWeatherType); they stay 0 until then, and setWidgetFontSize hands them to Glide, so
     * the text-color step must come first.
     */
    @DrawableRes private var mWeatherIconDrawable: Int = 0
    @DrawableRes private var mMiseemiseIconDrawable: Int = 0

    /**
     * Weather icon code and air-quality grade code that the setters map to drawables; both
     * initialization paths set them before any setter runs, because setWidgetTextColor reads them
     * immediately.
     */
    private var mIconCode: Int = 0
    private var mMiseIconCode: Int = 0

    /**
     * Resource names, not ids, for the GPS, setting and refresh images; setWidgetTextColor sets
     * all three to the black or white set matching the text color, and setWidgetFontSize resolves
     * them through DrawableAPI when it loads the visible variant.
     */
    private var mIsGpsLocationIconDrawableString: String = ""

    // 설정, 새로고침 이미지
    private var mSettingImage: String = ""
    private var mRefreshImage: String = ""
    // endregion


    // region >>> 주 기능 함수 부분 <<<<
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {

        val layoutInflater = LayoutInflater.from(mContext)
        // attachToRoot is false so the container's layout params apply while the view stays
        // detached; it is attached only after every setter has finished.
        binding = WWidgetLayoutPreview2x1WatchBinding.inflate(layoutInflater, widgetPreviewContainer, false)
        mView = binding.root


        // 초기화
        initializedWidgetPreview(mContext, appWidgetId)

        // Added last so the container never shows a half-configured view. Nothing here removes
        // earlier children, so a second populate on the same container inflates and adds another
        // copy.
        widgetPreviewContainer.addView(mView)
    }
    // endregion


    // region >>> 초기화, 날씨 데이터 셋팅 관련 함수 부분 <<<<
    private fun initializedWidgetPreview(context: Context, appWidgetId: Int){
        val widgetDataFromServerSharedPreference = WidgetDataFromServer_SharedPreference(context)
        // A null result, meaning nothing was saved for this widget id, selects the fixed preview
        // values instead of the stored ones.
        mResponseData = widgetDataFromServerSharedPreference.getWidgetData(appWidgetId)


        if(mResponseData != null){ // 저장된 데이터가 있을 때
            setWidgetPreview__existedWidgetData(context, appWidgetId)
        }
        else{ // 저장된 데이터가 없을 때
            setWidgetPreview__virginWidgetData()
        }
    }

    // 기존에 데이터가 넘어왔을 때
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int){

        @SuppressLint("SimpleDateFormat")
        val formatter = SimpleDateFormat("a h:mm")
        formatter.timeZone = TimeZone.getDefault()

        // mIconCode has to be set here, before setWidgetTextColor maps it to the large weather
        // icon for the chosen text color.
        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber
        // Both the air-quality object and its data are checked because either can be absent from a
        // stored response; the resulting code feeds EmoticonAPI in setWidgetTextColor and
        // setWidgetWeatherType.
        mMiseIconCode = if(mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null){
            // A null grade, or no air-quality data at all, leaves the code at 0.
            mResponseData!!.airQualityData.data.overallValue.grade ?: 0
        }
        else{
            0
        }
        // The first entry of each daily list is used as today's value; first() throws
        // NoSuchElementException if a stored list is empty. For a max of 28 and a min of 19 the
        // label reads "28° / 19°".
        val highTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first()
        val lowTemperature = mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first()
        val todayHighAndLowTemperatureInStringType = "$highTemperature° / $lowTemperature°"

        val currentTemperature = mResponseData!!.weatherData.data.currentCondition.temperature

        binding.temperatureHighAndLow.text = todayHighAndLowTemperatureInStringType
        binding.temperature.text = "${currentTemperature}°"
        // The short name comes from the same stored location object whose isGpsLocation flag
        // drives the icon visibility below.
        binding.locationName.text = ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)
        // The GPS icon shown here is changed again by setWidgetFontSize, which shows one size
        // variant by font size and hides them all for a non-GPS location.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.GONE
        }

        // 다른 설정들 불러오기
        val backgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        // Every preference is read for this appWidgetId, so the preview reflects that widget's
        // saved look rather than one shared setting.
        val backgroundTransparent = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val textColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val fontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // Order matters here. Transparency sets alpha on the background drawable the color step
        // has just installed; the text-color step picks the images the font-size step loads; the
        // extra-item step reloads its icon into the size variant the font-size step made visible.
        setWidgetBackgroundColor(backgroundColor)
        setWidgetBackgroundTransparent(backgroundTransparent)
        setWidgetTextColor(textColor)
        setWidgetFontSize(fontSize)
        setWidgetWeatherType(additionalWeatherType)
    }

    private fun setWidgetPreview__virginWidgetData(){

        // 미리보기용 아이콘 코드
        mIconCode = 28
        // Fixed codes that only give the empty preview something to draw; they go through the same
        // drawable mapping as stored codes.
        mMiseIconCode = 2

        // 데이터 빼앗고
        mResponseData = null

        // 배경 색깔도 디폴트 값으로 초기화
        val backgroundColor = Constant.BLACK
        // A transparency of 100 becomes opacity 0 in setWidgetBackgroundTransparent, so the
        // default preview background is fully see-through.
        val backgroundTransparent = 100
        val textColor = Constant.WHITE
        // Must be one of the five names setWidgetFontSize matches; "default" shows the unsuffixed
        // icon variants.
        val fontSize = "default"

        setWidgetBackgroundColor(backgroundColor)
        setWidgetBackgroundTransparent(backgroundTransparent)
        setWidgetTextColor(textColor)
        setWidgetFontSize(fontSize)
    }
    // endregion


    // region >>> 백그라운드 관련 함수 부분 <<<<
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int){
        DLog.d("setWidgetBackgroundColor : Starts")
        var widgetBackgroundDrawableStringName = ""

        // Only Constant.BLACK selects the black background; every other value, including an
        // unexpected one, falls through to the white background.
        if (widgetBackgroundColor == Constant.BLACK) {
            widgetBackgroundDrawableStringName = "widget_background_black"
        } else {
            widgetBackgroundDrawableStringName = "widget_background_white"
        }
        // The name is turned into a resource id at run time by DrawableAPI; setting it replaces
        // the background drawable, and setWidgetBackgroundTransparent then sets alpha on that new
        // drawable.
        binding.widgetPreviewBackground.setBackgroundResource(
            DrawableAPI.getDrawableUsingStringName(
                mContext,
                widgetBackgroundDrawableStringName
            )
        )
    }

    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int){
        // Integer math turning a 0–100 transparency into a 0–255 alpha: 30 gives 255 × 70 = 17850,
        // / 100 truncated to 178; 0 gives 255 and 100 gives 0. A value outside 0–100 yields an
        // alpha outside 0–255.
        val opacity = (255 * (100 - widgetBackgroundTransparent)) / 100
        // Works on whatever drawable is the background at this moment, so it must run after
        // setWidgetBackgroundColor or it alters the drawable about to be replaced.
        binding.widgetPreviewBackground.background.alpha = opacity
    }
    // endregion


    // region >>> 글씨 관련 함수 부분 <<<<
    override fun setWidgetTextColor(widgetTextColor: Int){

        DLog.d("setWidgetTextColor : Starts")

        val textColorPrimary: Int
        var textColorSecondary = 0
        // Black text gets a dark primary color, the white-theme weather icon and the black GPS,
        // setting and refresh images; any other value takes the white set. Only the location name
        // uses the secondary, alpha-tinted color.
        if (widgetTextColor == Constant.BLACK) {
            textColorPrimary = Color.parseColor("#222222")
            // Only resource ids and names are chosen here; nothing is drawn until
            // setWidgetFontSize passes them to Glide, so a text-color change alone does not
            // refresh the icons.
            mWeatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
            textColorSecondary = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)

            mIsGpsLocationIconDrawableString = "ic_widget_location_black"
            mSettingImage = "btn_widget_setting_black"
            mRefreshImage = "btn_widget_refresh_black"
        } else {
            mWeatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            textColorPrimary = Color.parseColor("#FFFFFF")
            textColorSecondary = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            mIsGpsLocationIconDrawableString = "ic_widget_location_white"

            mSettingImage = "btn_widget_setting_white"
            mRefreshImage = "btn_widget_refresh_white"
        }

        // Computed the same way for either text color; setWidgetWeatherType may later replace it
        // with a feels-like, UV, precipitation, wind or humidity icon.
        mMiseemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)


        binding.locationName.setTextColor(textColorSecondary)
        binding.temperature.setTextColor(textColorPrimary)
        binding.temperatureHighAndLow.setTextColor(textColorPrimary)
        binding.airQualityStatus.setTextColor(textColorPrimary)

        binding.unitOfAmPm.setTextColor(textColorPrimary)
        binding.currentTimeText.setTextColor(textColorPrimary)
        binding.weekTextView.setTextColor(textColorPrimary)
        binding.dateTextView.setTextColor(textColorPrimary)
    }

    override fun setWidgetFontSize(fontSizeOfString: String){

        val context = mView.context
        // Turns the stored size name into the factor applied to every text size below; the text
        // sizes are set for any name, even one that matches no branch of the when.
        val fontSizeOfPercentage = WidgetFontSize_SharedPreference(context).getFontSizeOfPercentageForWidget(fontSizeOfString)

        // 텍스트 부분
        binding.locationName.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__locationNameTextSize) * fontSizeOfPercentage) /  mView.context.resources.displayMetrics.density
        binding.temperature.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__temperatureTextSize) * fontSizeOfPercentage) / mView.context.resources.displayMetrics.density
        binding.temperatureHighAndLow.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__temperatureHighAndLowTextSize) * fontSizeOfPercentage) / mView.context.resources.displayMetrics.density
        binding.airQualityStatus.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__miseTextSize) * fontSizeOfPercentage) / mView.context.resources.displayMetrics.density
        binding.unitOfAmPm.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__unitOfAmPmTextSize) * fontSizeOfPercentage) / mView.context.resources.displayMetrics.density
        binding.currentTimeText.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__currentTimeTextSize) * fontSizeOfPercentage) / mView.context.resources.displayMetrics.density
        binding.weekTextView.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__weekTextSize) * fontSizeOfPercentage) / mView.context.resources.displayMetrics.density
        binding.dateTextView.textSize = (mView.context.resources.getDimension(R.dimen.widget_2x1_watch__dateTextSize) * fontSizeOfPercentage) / context.resources.displayMetrics.density


        // In every branch exactly one of the five size variants in each icon group (GPS, setting,
        // refresh, weather, air quality) is VISIBLE and the rest are GONE; a name matching no
        // branch changes no visibility and loads no image.
        when(fontSizeOfString){
            "very_large" -> {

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

                // Images are loaded only into the variant just made visible, and only when
                // GlideAPI accepts the context; if it does not, no image is loaded in this call.
                if(GlideAPI.isValidContextForGlide(mContext)){

                    Glide.with(mContext).load(mWeatherIconDrawable).into(binding.weatherIconVeryLarge)
                    Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconVeryLarge)

                    // The names chosen by setWidgetTextColor are resolved to ids here, so the
                    // black or white images follow the text color set earlier.
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mIsGpsLocationIconDrawableString)).into(binding.isGpsLocationIconVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mSettingImage)).into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mRefreshImage)).into(binding.refreshButtonImageVeryLarge)
                }
            }

            "large" -> {

                // Same pattern as very_large, using the Large variants.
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

                if(GlideAPI.isValidContextForGlide(mContext)){

                    // Weather and air-quality ids come straight from the fields;
                    // setWidgetWeatherType may reload the air-quality variant afterwards with a
                    // different image.
                    Glide.with(mContext).load(mWeatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconLarge)

                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mIsGpsLocationIconDrawableString)).into(binding.isGpsLocationIconLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mSettingImage)).into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mRefreshImage)).into(binding.refreshButtonImageLarge)
                }

            }

            "default" -> {

                // Same pattern, using the unsuffixed variants that the preview defaults select.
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

                if(GlideAPI.isValidContextForGlide(mContext)){

                    Glide.with(mContext).load(mWeatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIcon)

                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mIsGpsLocationIconDrawableString)).into(binding.isGpsLocationIcon)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mSettingImage)).into(binding.settingButtonImage)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mRefreshImage)).into(binding.refreshButtonImage)

                }
            }

            "small" -> {

                // Same pattern, using the Small variants.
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

                if(GlideAPI.isValidContextForGlide(mContext)){

                    Glide.with(mContext).load(mWeatherIconDrawable).into(binding.weatherIconSmall)
                    Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconSmall)

                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mIsGpsLocationIconDrawableString)).into(binding.isGpsLocationIconSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mSettingImage)).into(binding.settingButtonImageSmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mRefreshImage)).into(binding.refreshButtonImageSmall)
                }
            }

            "very_small" -> {

                // Same pattern, using the VerySmall variants.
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

                if(GlideAPI.isValidContextForGlide(mContext)){

                    Glide.with(mContext).load(mWeatherIconDrawable).into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconVerySmall)

                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mIsGpsLocationIconDrawableString)).into(binding.isGpsLocationIconVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mSettingImage)).into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(DrawableAPI.getDrawableUsingStringName(mContext, mRefreshImage)).into(binding.refreshButtonImageVerySmall)
                }
            }

        }

        // Runs after the when so it overrides the GPS variant just shown. With no stored response
        // the left side is null, which is not false, so the preview keeps its GPS icon.
        if (mResponseData?.locationInformation?.isGpsLocation == false) {
            binding.isGpsLocationIconVerySmall.visibility = View.GONE
            binding.isGpsLocationIconSmall.visibility = View.GONE
            binding.isGpsLocationIcon.visibility = View.GONE
            binding.isGpsLocationIconLarge.visibility = View.GONE
            binding.isGpsLocationIconVeryLarge.visibility = View.GONE
        }
    }
// endregion


    // region >>> 기타 관련 함수 부분 <<<<
    // 위젯 추가 템
    override fun setWidgetWeatherType(weatherType: String) {
        val context = mView.context

        // The air-quality icon and status text form one slot that shows whichever extra item is
        // configured. Starting from the emoticon means a type matching no branch keeps that icon
        // and leaves the slot's visibility and text as they were.
        mMiseemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, mMiseIconCode)

        try {
            if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY){

                mMiseemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, mMiseIconCode)

                // With air-quality data the status shows overallValue.status and the slot is
                // shown; without it the slot is hidden and the text is set to a fallback string
                // that stays unseen until the slot becomes visible again.
                if(mResponseData?.airQualityData?.data != null){
                    binding.airQualityIconContainer.visibility = View.VISIBLE
                    binding.airQualityStatus.visibility = View.VISIBLE
                    binding.airQualityStatus.text = mResponseData!!.airQualityData.data.overallValue.status.toString()
                }
                else{
                    binding.airQualityIconContainer.visibility = View.GONE
                    binding.airQualityStatus.visibility = View.GONE
                    binding.airQualityStatus.text = mContext.getString(R.string.misemise_eight_level_2_description)
                }
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE){
                mMiseemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, mMiseIconCode)
                // Only hides the slot; the status text keeps whatever value it had before.
                binding.airQualityIconContainer.visibility = View.GONE
                binding.airQualityStatus.visibility = View.GONE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE){

                mMiseemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                // With data, the current real-feel value plus "°" is shown, for example 23 becomes
                // "23°"; with no stored response the preview shows "--°".
                binding.airQualityStatus.text = if(mResponseData == null) "--°" else mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel.toString() + "°"
                binding.airQualityIconContainer.visibility = View.VISIBLE
                binding.airQualityStatus.visibility = View.VISIBLE

            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV){

                // Without data the status is "--" and a fixed placeholder code picks the icon;
                // with data the description comes from the current UV index and the icon from its
                // separate icon code.
                mMiseemiseIconDrawable = if(mResponseData == null){
                    binding.airQualityStatus.text = "--"
                    UvAPI.getSmallUvIconDrawable(mContext, "1")
                }
                else{
                    binding.airQualityStatus.text = UvAPI.getUvDescriptionForHourlyForecast(mContext,mResponseData!!.weatherData.data.currentCondition.uvIndex)
                    UvAPI.getSmallUvIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndexIcon)
                }
                binding.airQualityIconContainer.visibility = View.VISIBLE
                binding.airQualityStatus.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION){

                // Same shape as the UV branch, using the current precipitation amount and its icon
                // code.
                mMiseemiseIconDrawable = if(mResponseData == null){
                    binding.airQualityStatus.text = "--"
                    PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                }
                else{
                    binding.airQualityStatus.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext,mResponseData!!.weatherData.data.currentCondition.precipitationAmount)
                    PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon)
                }
                binding.airQualityIconContainer.visibility = View.VISIBLE
                binding.airQualityStatus.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND){

                // Same shape, using the current wind speed and its icon code.
                mMiseemiseIconDrawable = if(mResponseData == null){
                    binding.airQualityStatus.text = "--"
                    WindAPI.getSmallWindIconDrawable(mContext, "0")
                }
                else{
                    binding.airQualityStatus.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeed)
                    WindAPI.getSmallWindIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeedIcon)
                }
                binding.airQualityIconContainer.visibility = View.VISIBLE
                binding.airQualityStatus.visibility = View.VISIBLE
            }
            else if(weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY){

                // Same shape, using the current relative humidity and its icon code.
                mMiseemiseIconDrawable = if(mResponseData == null){
                    binding.airQualityStatus.text = "--"
                    HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                }
                else{
                    binding.airQualityStatus.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidity)
                    HumidityAPI.getSmallHumidityIconDrawable(mContext,mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon)
                }
                binding.airQualityIconContainer.visibility = View.VISIBLE
                binding.airQualityStatus.visibility = View.VISIBLE
            }
        }
        catch (exception: Exception){
            // Any exception from the branches above ends up here. The icon falls back to the
            // emoticon for code 0, while the status text and visibility keep whatever the branch
            // had set before it threw.
            exception.printStackTrace()
            mMiseemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(context, 0)
        }

        // Glide로 이미지 수정
        if(GlideAPI.isValidContextForGlide(mContext)){

            // Reloads the slot's icon into every VISIBLE air-quality size variant. After
            // setWidgetFontSize only one is visible, so the image chosen here replaces the one
            // loaded there. Hiding the container does not change these children's own visibility,
            // so the load still happens when the slot is hidden.
            if(binding.airQualityIconVerySmall.visibility == View.VISIBLE){
                Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconVerySmall)
            }
            if(binding.airQualityIconSmall.visibility == View.VISIBLE){
                Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconSmall)
            }
            if(binding.airQualityIcon.visibility == View.VISIBLE){
                Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIcon)
            }
            if(binding.airQualityIconLarge.visibility == View.VISIBLE){
                Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconLarge)
            }
            if(binding.airQualityIconVeryLarge.visibility == View.VISIBLE){
                Glide.with(mContext).load(mMiseemiseIconDrawable).into(binding.airQualityIconVeryLarge)
            }
        }
    }
    // endregion
}
