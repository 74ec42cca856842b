/*
 * Builds the configuration-screen preview of the 4x1 weather widget by inflating its layout into a
 * given container and styling it from saved data or fixed dummy values. populate inflates the
 * binding, and initializedWidgetPreview then takes one of two paths. If the saved server response
 * and per-widget settings exist for the appWidgetId, it uses them. Otherwise it sets fixed icon
 * codes, a black fully transparent background, white text and the default font size. The
 * overridden setters pass state to each other through fields: setWidgetTextColor turns mIconCode
 * and mMiseIconCode into drawable ids and names, setWidgetFontSize shows one size variant per icon
 * group and loads those drawables, and setWidgetWeatherType fills the extra-info row and reloads
 * its icon into the shown variant. So the setters must run after populate, in the order text
 * color, font size, weather type.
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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x1Binding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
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
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_PRECIPITATION
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_UV
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference.Companion.WIDGET_ADDITIONAL_WIND

/**
 * Holds one preview. binding and mView are lateinit and only assigned in populate, so calling any
 * override before populate throws UninitializedPropertyAccessException. mContext supplies
 * resources, serves as the Glide context, and is cast to Activity in populate.
 */
class D_Widget4x1__Preview_Populator(private val mContext: Context) : A_BasePreviewPopulator() {
    /**
     * Weather icon code, either the current-condition iconNumber of the saved response or a fixed
     * dummy code. Only setWidgetTextColor reads it, to pick weatherIconDrawable, so it must be set
     * before that call.
     */
    private var mIconCode = 0
    /**
     * Grade for the small emoticon icon. It is 0 whenever the saved response has no air-quality
     * data. setWidgetTextColor and setWidgetWeatherType read it, and so does the exception
     * fallback, which uses grade 0 directly.
     */
    private var mMiseIconCode = 0
    private lateinit var binding: WWidgetLayoutPreview4x1Binding
    /**
     * Saved server data for this widget, or null for the dummy preview. setWidgetFontSize uses its
     * GPS flag, and setWidgetWeatherType chooses between real values and "--" placeholders
     * depending on whether it is null.
     */
    private var mResponseData: ResponseData? = null
    /**
     * Drawable resource id chosen in setWidgetTextColor for the current theme. setWidgetFontSize
     * loads it into whichever weather icon variant is shown, so it stays 0 until
     * setWidgetTextColor has run.
     */
    private var weatherIconDrawable = 0
    /**
     * Resource id of the small icon in the extra-info row. setWidgetTextColor sets it from
     * mMiseIconCode, setWidgetWeatherType may replace it per type, and both setWidgetFontSize and
     * setWidgetWeatherType load it into the shown air quality icon variant.
     */
    private var misemiseIconDrawable = 0
    /**
     * Drawable name for the GPS icon, set per theme in setWidgetTextColor and resolved by name in
     * setWidgetFontSize. settingImage and refreshImage below follow the same path, so a theme
     * change only reaches these icons when setWidgetFontSize runs afterwards.
     */
    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""
    /**
     * Root view of binding. Its context provides the resources and display density that
     * setWidgetFontSize and setWidgetWeatherType use.
     */
    private lateinit var mView: View

    /**
     * Inflates, styles, then attaches the preview. binding and mView must both be assigned before
     * initializedWidgetPreview runs, because every setter it calls writes through binding and
     * setWidgetFontSize reads mView.context.
     */
    override fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout) {
        // attachToRoot is false, so the container only supplies layout params here. The view is
        // attached by the addView call at the end of populate.
        binding = WWidgetLayoutPreview4x1Binding.inflate(
            LayoutInflater.from(mContext),
            widgetPreviewContainer,
            false
        )
        mView = binding.root
        // Placeholder time appended directly after the label string with no separator. It stays on
        // the dummy path. The saved-data path replaces it with the label, a space and a formatted
        // time.
        binding.updateTime.text =
            mContext.getString(R.string.widget_updateTime_text) + "11:30 AM"
        // A new manager is created on each populate call and configured for the current Activity.
        val uncaughtExceptionManager = UncaughtExceptionManager()
        // Precondition: mContext must be an Activity. For any other Context this cast throws
        // ClassCastException before any styling happens.
        uncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(mContext as Activity)
        initializedWidgetPreview(mContext, appWidgetId)
        // The view is added only after all setters have run, so the container receives it fully
        // styled.
        widgetPreviewContainer.addView(mView)
    }

    /**
     * Chooses between saved data and dummy values for appWidgetId. The saved path reads the
     * background color, transparency, text color, font size and extra weather type from
     * preferences. The dummy path sets fixed values and never calls setWidgetWeatherType, so the
     * extra-info row keeps the text and visibility it was inflated with.
     */
    private fun initializedWidgetPreview(context: Context, appWidgetId: Int) {

        //이전에 위젯 만들어진 기록이 있을때 -> 데이터 가져와서 미리보기 셋팅
        val widgetDataFromServer_sharedPreference = WidgetDataFromServer_SharedPreference(context)
        // A null result means no saved response is available for this widget id, which sends the
        // preview to the dummy branch below.
        mResponseData = widgetDataFromServer_sharedPreference.getWidgetData(appWidgetId)
        if (mResponseData != null) {
            // From here on mResponseData is non-null, which the !! in
            // setWidgetPreview__existedWidgetData depends on.
            DLog.d("responseData is not null")

            //위젯 프리뷰의 공통 사항 셋팅
            setWidgetPreview__existedWidgetData(context, appWidgetId)
        } else {
        //이전에 위젯 만들어진 기록이 없을때 -> 더미 데이터로 보여준다.( 색상, 폰트 사이즈 )
            mIconCode = 28
            // These fixed codes must be set before setWidgetTextColor below, which turns them into
            // the weather icon and emoticon drawable ids.
            mMiseIconCode = 2
            // Leaving this null makes the GPS check at the end of setWidgetFontSize evaluate to
            // null instead of false, so the dummy preview keeps its GPS icon visible.
            mResponseData = null
            // Same order as the saved path. The background color comes first because the
            // transparency call changes the alpha of the drawable this call installs.
            setWidgetBackgroundColor(Constant.BLACK)
            // Transparency 100 gives alpha 255 * (100 - 100) / 100 = 0, so the dummy background is
            // fully transparent.
            setWidgetBackgroundTransparent(100)
            // Text color runs before font size so that the icon ids and names exist when
            // setWidgetFontSize loads them.
            setWidgetTextColor(Constant.WHITE)
            // "default" shows the unsuffixed variant of every icon group and scales text by the
            // factor the preference class returns for that key.
            setWidgetFontSize("default")
        }
    }

    /**
     * Precondition: mResponseData is non-null, which the caller checks; the !! below throws
     * otherwise. Fills texts from the saved response, then applies the per-widget settings in the
     * order background color, transparency, text color, font size, weather type.
     */
    private fun setWidgetPreview__existedWidgetData(context: Context, appWidgetId: Int) {
        //위젯 프리뷰의 공통 사항 셋팅
        val responseData: ResponseData = mResponseData!!

        //날씨 아이콘
        mIconCode = responseData.weatherData.data.currentCondition.iconNumber

        //미세먼지 지수
        mMiseIconCode =
            if (responseData.airQualityData != null) if (responseData.airQualityData.data != null) responseData.airQualityData.data.overallValue.grade else 0 else 0

        //최고, 최저 기온
        val temperatureMax: String = responseData.weatherData.data.dailyForecast.temperatureMax.first().toString()
        // first() takes the first entry of each daily series and throws NoSuchElementException if
        // that series is empty.
        val temperatureMin: String = responseData.weatherData.data.dailyForecast.temperatureMin.first().toString()
        // A maximum of 25 and a minimum of 14 give "25°/ 14°", with a space only after the slash.
        val temperatureHighAndLowText = "$temperatureMax°/ $temperatureMin" + "°"
        // This formatted time replaces the placeholder set in populate, joined to the label with a
        // space a few lines below.
        val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)
        binding.temperatureHighAndLow.text = temperatureHighAndLowText
        // Only the content is set here. setWidgetTextColor applies colors to these views later in
        // this method.
        binding.temperatureCompareYesterday.text =
            WeatherAPI.getTemperatureDifference24HourInWord(mContext, responseData.weatherData.data.currentCondition.temperature24HourDifference)
        binding.temperature.text = "${responseData.weatherData.data.currentCondition.temperature}°"

        //최근 업데이트 시간
        binding.updateTime.text =
            mContext.getString(R.string.widget_updateTime_text) + " " + widgetUpdateTime

        //지역명
        val locationInformation = responseData.locationInformation
        // ConvertLocationNameAPI builds the name from the whole location record, which also
        // carries the isGpsLocation flag tested next.
        binding.locationName.text =
            ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInformation)
        // setWidgetFontSize runs later in this method and sets this view's visibility again by
        // font size: VISIBLE for "default" and GONE for the other sizes, and hides the shown
        // variant for a non-GPS location.
        if (responseData.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, while GONE would release it.
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }


        //shared preference 에 저장된 위젯 현재 설정 값 가져와서 셋팅
        val widgetBackgroundColor_sharedPreference = WidgetBackgroundColor_SharedPreference(context)
        val widgetTransparency_sharedPreference = WidgetTransparency_SharedPreference(context)
        val widgetTextColor_sharedPreference = WidgetTextColor_SharedPreference(context)
        val widgetFontSize_sharedPreference = WidgetFontSize_SharedPreference(context)
        val adittionalWeatherType_sharedPreference =
            Widget_AdditionalWeatherType_SharedPreference(context)
        // Every setting is read by appWidgetId, so separate widgets can keep separate styles. The
        // values go to the same setters the dummy branch calls.
        val widgetBackgroundColor =
            widgetBackgroundColor_sharedPreference.getWidgetBackgroundColor(appWidgetId)
        val transparencyOfBackground =
            widgetTransparency_sharedPreference.getTransparency(appWidgetId)
        val textColor = widgetTextColor_sharedPreference.getWidgetTextColor(appWidgetId)
        // Returned as a string and passed unchanged to setWidgetFontSize, which compares it
        // against five keys.
        val textSize = widgetFontSize_sharedPreference.getFontSizeOfString(appWidgetId)
        val additionalWeatherType =
            adittionalWeatherType_sharedPreference.getAdditionalWeatherType(appWidgetId)
        // The call order passes state along. setWidgetTextColor fills the drawable ids and names
        // that setWidgetFontSize loads. setWidgetWeatherType then reloads its icon only into the
        // variant that setWidgetFontSize left VISIBLE.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(transparencyOfBackground)
        setWidgetTextColor(textColor)
        setWidgetFontSize(textSize)
        // The stored type is compared against the Widget_AdditionalWeatherType_SharedPreference
        // companion constants. A value matching none of them leaves the row's texts unchanged.
        setWidgetWeatherType(additionalWeatherType)
    }

    /**
     * Only Constant.BLACK selects the black background. Every other value, including unexpected
     * ones, selects the white drawable. Both drawables are looked up by name through DrawableAPI.
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        DLog.d("setWidgetBackgroundColor : Starts")
        val drawableString =
            if (widgetBackgroundColor == Constant.BLACK) "widget_background_black" else "widget_background_white"
        // setWidgetBackgroundTransparent changes the alpha of the drawable installed here, which
        // is why both paths call it right after this method.
        binding.widgetPreviewBackground.setBackgroundResource(
            DrawableAPI.getDrawableUsingStringName(
                mContext,
                drawableString
            )
        )
    }

    /**
     * Maps a transparency percentage to a drawable alpha in 0..255 using integer arithmetic. 0
     * gives 255 (opaque), 30 gives 255 * 70 / 100 = 178 after truncation, and 100 gives 0 (fully
     * transparent).
     */
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        //0 ~ 255 까지 지원이 되기 때문에
        binding.widgetPreviewBackground.background.alpha = 255 * (100 - widgetBackgroundTransparent) / 100
    }

    /**
     * Chooses a dark or light theme for texts and icons. Constant.BLACK gives #222222 text with
     * the black icon names, and any other value gives white text with the white names. It also
     * recomputes weatherIconDrawable from mIconCode and misemiseIconDrawable from mMiseIconCode.
     * Only the misemiseLayout background is loaded here; the other icons appear when
     * setWidgetFontSize runs afterwards.
     */
    override fun setWidgetTextColor(widgetTextColor: Int) {
        DLog.d("setWidgetTextColor : Starts")
        val textColor: Int
        val textAlphaColor: Int
        val misemiseLayoutBackgroundDrawable: String
        if (widgetTextColor == Constant.BLACK) {
            // The dark text color is paired with the white-theme weather icon lookup, while the
            // light branch uses the plain lookup.
            textColor = Color.parseColor("#222222")
            textAlphaColor =
                ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
            isGpsLocationIconDrawableString = "ic_widget_location_black"
            settingImage = "btn_widget_setting_black"
            refreshImage = "btn_widget_refresh_black"
            weatherIconDrawable =
                WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
            misemiseLayoutBackgroundDrawable = "bg_widget_misemise_black"
        } else {
            textColor = Color.WHITE
            textAlphaColor =
                ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
            isGpsLocationIconDrawableString = "ic_widget_location_white"
            settingImage = "btn_widget_setting_white"
            refreshImage = "btn_widget_refresh_white"
            weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
            misemiseLayoutBackgroundDrawable = "bg_widget_misemise_white"
        }
        // Computed outside the branch because the emoticon depends only on mMiseIconCode, not on
        // the theme. setWidgetWeatherType may overwrite it for other extra weather types.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)
        binding.misemiseText.setTextColor(textColor)
        binding.temperature.setTextColor(textColor)
        binding.locationName.setTextColor(textAlphaColor)
        binding.updateTime.setTextColor(textAlphaColor)
        binding.temperatureHighAndLow.setTextColor(textColor)
        binding.temperatureCompareYesterday.setTextColor(textColor)
        binding.airQualityStatus.setTextColor(textColor)
        // If GlideAPI rejects the context, the text colors above still change but misemiseLayout
        // keeps its earlier image.
        if (GlideAPI.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(
                DrawableAPI.getDrawableUsingStringName(
                    mContext,
                    misemiseLayoutBackgroundDrawable
                )
            )
                .into(binding.misemiseLayout)
        }
    }

    /**
     * Rescales every text view and shows exactly one size variant in each icon group (GPS,
     * setting, refresh, weather, air quality), then loads the theme drawables into the shown
     * variants. It depends on setWidgetTextColor having set those ids and names. A string matching
     * none of the five keys still resizes the text but changes no visibility and loads no icon.
     */
    override fun setWidgetFontSize(fontSizeOfString: String) {
        // Every text size below is multiplied by this factor, which comes from the preference
        // class for the given key.
        val fontSizeOfFloat: Float =
            WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(
                fontSizeOfString
            )
        // getDimension returns pixels, so dividing by density turns the value back into dp before
        // COMPLEX_UNIT_DIP is applied. Example: a 14dp dimen at density 3.0 is 42px; with a factor
        // of 1.2 the result is 42 * 1.2 / 3.0 = 16.8dp.
        binding.temperatureCompareYesterday.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__temperatureCompareYesterdayTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        binding.temperatureHighAndLow.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__temperatureHighAndLowTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        binding.locationName.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__locationNameTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        binding.temperature.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__temperatureTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        // updateTime reuses the locationName dimen, so the two lines always scale together.
        binding.updateTime.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__locationNameTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        binding.misemiseText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__miseTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        // airQualityStatus shares the misemiseText dimen, so the label and value in the extra-info
        // row keep the same size.
        binding.airQualityStatus.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ((mView.context.resources.getDimension(R.dimen.widget_preview_4x1__miseTextSize) * fontSizeOfFloat / mView.context.resources.displayMetrics.density))
        )
        // Every branch sets one variant VISIBLE and the other four GONE in each group. GONE,
        // unlike INVISIBLE, frees the layout space of the hidden sizes.
        when (fontSizeOfString) {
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
                // Images are loaded only into the very small variants. The hidden variants keep
                // whatever images they had before. Each branch below repeats this pattern for its
                // own size.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconVerySmall)
                    Glide.with(mContext).load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    )
                        .into(binding.isGpsLocationIconVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    )
                        .into(binding.settingButtonImageVerySmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    )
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
                // If Glide rejects the context, the small variants become visible without fresh
                // images.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconSmall)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    )
                        .into(binding.isGpsLocationIconSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    )
                        .into(binding.settingButtonImageSmall)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    )
                        .into(binding.refreshButtonImageSmall)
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
                // The large branch loads the same five drawables as the other branches, only into
                // the Large views.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIconLarge)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIconLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    )
                        .into(binding.isGpsLocationIconLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    )
                        .into(binding.settingButtonImageLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    )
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
                // In the very large branch, as in the others, the air-quality icon loaded here is
                // the one setWidgetTextColor computed. setWidgetWeatherType may replace it
                // afterwards.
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
                    )
                        .into(binding.isGpsLocationIconVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    )
                        .into(binding.settingButtonImageVeryLarge)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    )
                        .into(binding.refreshButtonImageVeryLarge)
                }
            }
            "default" -> {
                // "default" shows the unsuffixed views, the same GPS view that
                // setWidgetPreview__existedWidgetData already toggled before this method ran.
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
                // Without a valid Glide context, the default variants are shown but receive no
                // images in this call.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(weatherIconDrawable).into(binding.weatherIcon)
                    Glide.with(mContext).load(misemiseIconDrawable).into(binding.airQualityIcon)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            isGpsLocationIconDrawableString
                        )
                    )
                        .into(binding.isGpsLocationIcon)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            settingImage
                        )
                    )
                        .into(binding.settingButtonImage)
                    Glide.with(mContext).load(
                        DrawableAPI.getDrawableUsingStringName(
                            mContext,
                            refreshImage
                        )
                    )
                        .into(binding.refreshButtonImage)
                }
            }
        }
        // For a non-GPS location, the GPS icon variant left VISIBLE above is hidden again.
        if(mResponseData?.locationInformation?.isGpsLocation == false)
            // When mResponseData is null, the condition is null rather than false, so in the dummy
            // preview the GPS icon stays visible. The filter touches only the single variant the
            // when block made VISIBLE.
            listOf(binding.isGpsLocationIconVerySmall, binding.isGpsLocationIconSmall, binding.isGpsLocationIcon, binding.isGpsLocationIconLarge, binding.isGpsLocationIconVeryLarge)
                .filter { it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.INVISIBLE }
    }

    /**
     * Fills the extra-info row for the chosen type: a label in misemiseText, a value in
     * airQualityStatus, and an icon id in misemiseIconDrawable. Without response data, each type
     * shows a placeholder value and an icon from a fixed key. Afterwards the icon is reloaded only
     * into the air-quality variant that is VISIBLE, so setWidgetFontSize must have run first.
     */
    override fun setWidgetWeatherType(weatherType: String) {
        // Starts from the emoticon for mMiseIconCode. A type that matches no branch keeps that
        // icon and leaves both texts and the container visibility unchanged.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
        // Copying into a local val allows Kotlin to smart-cast it to non-null inside the branches,
        // which it cannot do for a mutable property.
        val responseData = mResponseData
        try {
            // The label is always set. The container is VISIBLE only when the response, its
            // airQualityData and that data are all non-null. If any of them is missing, the row is
            // hidden and the status shows a fixed description string.
            if (weatherType == WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.misemiseText.text = mView.context.resources.getString(R.string.misemise_current_main_title)
                binding.airQualityStatus.text = if (responseData != null) 
                    if(responseData.airQualityData != null) 
                        if(responseData.airQualityData.data != null) {
                    binding.widgetMisemiseContainer.visibility = View.VISIBLE
                    responseData.airQualityData.data.overallValue.status.toString()
                        } else {
                    binding.widgetMisemiseContainer.visibility = View.GONE
                    mContext.getString(R.string.misemise_eight_level_2_description)
                        }
                        else {
                    binding.widgetMisemiseContainer.visibility = View.GONE
                    mContext.getString(R.string.misemise_eight_level_2_description)
                    }
                    else {
                    binding.widgetMisemiseContainer.visibility = View.GONE
                    mContext.getString(R.string.misemise_eight_level_2_description)
                }
            } else if (weatherType == WIDGET_ADDITIONAL_FEELS_LIKE) {
                // Feels-like uses a named drawable instead of an emoticon. With data, the value is
                // the saved real-feel temperature plus a degree sign, so 23 becomes "23°". Without
                // data it is "--".
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext,"icon_temperature")
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                val realFeelText = if(responseData == null){
                    "--"
                } else "${responseData.weatherData.data.currentCondition.temperatureRealFeel}°"
                binding.airQualityStatus.text =  realFeelText

                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                // Only the container is hidden. The label and value keep whatever text they had
                // before.
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == WIDGET_ADDITIONAL_UV) {
                val smallUvIconDrawable: Int
                // Without data, the value shows "--" and the icon comes from the fixed key "1".
                // With data, the description comes from uvIndex and the icon from uvIndexIcon.
                if(responseData == null){
                    binding.airQualityStatus.text = "--"
                    smallUvIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    binding.airQualityStatus.text =  UvAPI.getUvDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.uvIndex)
                    smallUvIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, responseData.weatherData.data.currentCondition.uvIndexIcon)

                }

                misemiseIconDrawable = smallUvIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_uv_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE


            } else if (weatherType == WIDGET_ADDITIONAL_PRECIPITATION) {
                val smallPrecipitationIconDrawable: Int
                // Without data, the value shows "--" and the icon comes from the fixed key "0".
                // With data, the amount and its icon key are read from the current condition.
                if(responseData == null){
                    binding.airQualityStatus.text = "--"
                    smallPrecipitationIconDrawable =  PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext,"0")
                } else {
                    binding.airQualityStatus.text =  PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.precipitationAmount)
                    smallPrecipitationIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext,responseData.weatherData.data.currentCondition.precipitationAmountIcon)
                }

                misemiseIconDrawable = smallPrecipitationIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_precipitation_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE


            } else if (weatherType == WIDGET_ADDITIONAL_WIND) {
                val smallWindIconDrawable: Int
                // Same fallback as precipitation, "--" with key "0". With data, windSpeed gives
                // the text and windSpeedIcon the icon.
                if(responseData == null){
                    binding.airQualityStatus.text = "--"
                    smallWindIconDrawable =  WindAPI.getSmallWindIconDrawable(mContext,"0")
                } else {
                    binding.airQualityStatus.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, responseData.weatherData.data.currentCondition.windSpeed)
                    smallWindIconDrawable =  WindAPI.getSmallWindIconDrawable(mContext,responseData.weatherData.data.currentCondition.windSpeedIcon)
                }

                misemiseIconDrawable = smallWindIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_wind_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE


            } else if (weatherType == WIDGET_ADDITIONAL_HUMIDITY) {
                val smallHumidityIconDrawable: Int
                // Unlike the other types, the placeholder value here ends in " : " and the
                // fallback icon key is "00".
                if(responseData == null){
                    binding.airQualityStatus.text = "-- : "
                    smallHumidityIconDrawable =  HumidityAPI.getSmallHumidityIconDrawable(mContext,"00")
                } else {
                    binding.airQualityStatus.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext,responseData.weatherData.data.currentCondition.relativeHumidity)
                    smallHumidityIconDrawable =  HumidityAPI.getSmallHumidityIconDrawable(mContext,responseData.weatherData.data.currentCondition.relativeHumidityIcon)
                }

                misemiseIconDrawable = smallHumidityIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_humidity_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
            } catch (exception: Exception) {
                // Any exception thrown while filling the row is printed and swallowed. Texts and
                // visibility set before the failure remain, and the icon falls back to the grade-0
                // emoticon.
                exception.printStackTrace()
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0)
            }
        // setWidgetFontSize already loaded misemiseIconDrawable, but with the value from
        // setWidgetTextColor. This reload puts the type-specific icon into the size variant that
        // is currently VISIBLE.
        if (GlideAPI.isValidContextForGlide(mContext)) {

            if(binding.airQualityIconVerySmall.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable)
                    .into(binding.airQualityIconVerySmall)
            }
            if(binding.airQualityIconSmall.visibility == View.VISIBLE){
                Glide.with(mContext).load(misemiseIconDrawable)
                    .into(binding.airQualityIconSmall)
            }
            if(binding.airQualityIcon.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable)
                    .into(binding.airQualityIcon)
            }
            if(binding.airQualityIconLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable)
                    .into(binding.airQualityIconLarge)
            }
            // If no air-quality variant is VISIBLE, none of these checks passes and the new icon
            // is not shown anywhere.
            if(binding.airQualityIconVeryLarge.visibility == View.VISIBLE) {
                Glide.with(mContext).load(misemiseIconDrawable)
                    .into(binding.airQualityIconVeryLarge)
            }
        }
    }
}
