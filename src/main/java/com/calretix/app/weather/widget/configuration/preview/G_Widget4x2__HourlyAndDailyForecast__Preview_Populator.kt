/*
 * Builds the preview of a 4x2 hourly-and-daily forecast widget inside a configuration screen's
 * container. It draws from weather data saved for the widget id or, when none is saved, from
 * built-in icon codes and fixed style values. populate inflates the layout and
 * initializedWidgetPreview picks one of those two paths; the saved-data path reads the widget's
 * stored style choices, runs the style setters and then fills the hourly and daily rows. The
 * setters share state through fields: setWidgetTextColor resolves every icon drawable and image
 * name, setWidgetFontSize shows one size variant of each icon and loads those drawables into it,
 * and setWidgetWeatherType reloads only the variant left visible. Background colour must be set
 * before transparency, because the alpha is applied to the drawable the colour step installs.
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
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
import com.calretix.app.weather.error_handle.UncaughtExceptionManager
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
import com.calretix.app.weather.`object`.daily_date.DayAndDateOfWeek
import java.util.ArrayList

/** *****************************************************************************
 * * Notice!!
 * *
 * * Currently 2 kind of background color 1. white 2. black
 * *****************************************************************************
 */
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator
/** ****************************************************************************
 * * Constructor
 * **************************************************************************** */
(private val mContext: Context) : A_BasePreviewPopulator() {
    // Assigned in populate before anything else runs, and every setter reads its views through it.
    // Calling any setter before populate makes this lateinit property throw
    // UninitializedPropertyAccessException.
    private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding

    // Drawable resource ids for the three daily rows. setWidgetTextColor fills them from daily
    // icon codes 1 to 3, and setDailyForecastFontSize loads them into whichever icon size variant
    // it shows. They stay 0 until setWidgetTextColor has run.
    private var dailyElementWeatherIcon01Drawable = 0
    private var dailyElementWeatherIcon02Drawable = 0
    private var dailyElementWeatherIcon03Drawable = 0
    // Drawable ids for the five hourly slots. setWidgetTextColor resolves them from hourly codes
    // at positions 0, 3, 6, 9 and 12, or 0 to 4 if that lookup fails, and
    // setHourlyForecastFontSize loads them into the visible variants.
    private var hourlyElementWeatherIcon01Drawable = 0
    private var hourlyElementWeatherIcon02Drawable = 0
    private var hourlyElementWeatherIcon03Drawable = 0
    private var hourlyElementWeatherIcon04Drawable = 0
    private var hourlyElementWeatherIcon05Drawable = 0

    // Icon code for the current condition. It is set by one of the two initialisation paths and
    // turned into weatherIconDrawable by setWidgetTextColor, so it must be set before that call.
    private var mIconCode = 0
    // Grade passed to EmoticonAPI for the small emoticon in the additional-info box. It is 0 when
    // the saved data has no air-quality values.
    private var mMiseIconCode = 0

    // Saved data for this widget id, or null on the default path. setWidgetWeatherType and the GPS
    // icon check at the end of setCurrentWeatherFontSize read this null state to choose
    // placeholder output.
    private var mResponseData: ResponseData? = null
    // Assigned only on the saved-data path. setHourlyAndDailyForecastElement reads both lateinit
    // forecasts and is called only from that path, so the default path never touches them.
    private lateinit var mHourlyForecast: B_HourlyForecast
    private lateinit var mDailyForecast: C_DailyForecast

    // Root of the inflated binding, added to the container at the end of populate. The font-size
    // methods read context, resources and display density through it.
    private lateinit var mView: View
    // Icon for the additional-info box. setWidgetTextColor sets it to the air-quality emoticon,
    // and setWidgetWeatherType may replace it with a temperature, UV, precipitation, wind or
    // humidity icon before reloading it.
    private var misemiseIconDrawable = 0
    // Large current-condition icon. Its icon set depends on the chosen text colour, not on the
    // background colour.
    private var weatherIconDrawable = 0
    // Icon codes indexed like the hourly data lists. The list starts empty and is then filled from
    // initItemHourlyListIconCode or replaced by the forecast's iconNumber list.
    private var mHourlyForecastIconCode: ArrayList<Int> = ArrayList()
    // Thirteen default codes, enough for the stride positions 0, 3, 6, 9 and 12 that
    // setWidgetTextColor reads on the default path. The other eight entries are never read there.
    private val initItemHourlyListIconCode = intArrayOf(28, 0, 0, 9, 0, 0, 3, 0, 0, 3, 0, 0, 3)
    private var mDailyForecastIconCode: ArrayList<Int> = ArrayList()
    // Six default codes. setWidgetTextColor reads positions 1 to 3, matching the daily rows, which
    // start at forecast index 1.
    private val initItemDailyListIconCode = intArrayOf(0, 3, 3, 26, 32, 28)
    // Drawable names chosen by setWidgetTextColor and resolved to resources only when
    // setCurrentWeatherFontSize loads them. setWidgetTextColor therefore has to run before
    // setWidgetFontSize for these images to match the theme.
    private var isGpsLocationIconDrawableString = ""
    private var settingImage = ""
    private var refreshImage = ""

    // Entry point. It inflates the layout without attaching it, fills the whole preview, and only
    // then adds the root to widgetPreviewContainer, so the container receives a fully configured
    // view. appWidgetId selects which saved data and preferences are read.
    override fun populate(
        appWidgetId: Int,
        widgetPreviewContainer: RelativeLayout,
    ) {
        // The container is passed only for layout parameters, and attachToRoot is false because
        // the root is added explicitly at the end. A view that already has a parent makes addView
        // throw IllegalStateException.
        binding =
            WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding.inflate(
                LayoutInflater.from(
                    mContext,
                ),
                widgetPreviewContainer,
                false,
            )

        // Kept in a field because the font-size methods take their context and resources from the
        // root view.
        mView = binding.root

        // placeholder update time shown until real data is applied
        binding.updateTime.text =
            mContext.getString(
                R.string.widget_updateTime_text,
            ) + "7/22 AM 10:30"

        // Installs the widget-configure handler on the host activity. mContext must be an Activity
        // here, or the cast throws ClassCastException before any preview content is set.
        val mUncaughtExceptionManager = UncaughtExceptionManager()
        mUncaughtExceptionManager.setActivityExceptionHandlerForWidgetConfigureActivity(
            mContext as Activity,
        )

        // Fills every view before the root is attached on the next statement.
        initializedWidgetPreview(mContext, appWidgetId)

        // add the view into view piece
        widgetPreviewContainer.addView(mView)
    }

    /**
     * ****************************************************************************
     * * Initialized All Widget Preview
     * ****************************************************************************
     */
    private fun initializedWidgetPreview(
        context: Context,
        appWidgetId: Int,
    ) {
        // retrieve weather data from shared preference
        mResponseData = WidgetDataFromServer_SharedPreference(context).getWidgetData(appWidgetId)

        // Saved data takes precedence. The saved-data path reads its own stored style choices, and
        // the return skips the fixed defaults below.
        if (mResponseData != null) {
            DLog.d("responseData is not null")
            setWidgetPreview__existedWidgetData(context, appWidgetId)
            return
        }

        // Default path: fixed codes for the large current icon and the emoticon, used only to draw
        // sample icons.
        mIconCode = 28
        mMiseIconCode = 2
        mResponseData = null

        // Copies the default codes into the lists that setWidgetTextColor indexes. This must
        // happen before the style calls below, which resolve icons from these lists.
        for (item: Int in initItemDailyListIconCode) {
            mDailyForecastIconCode.add(item)
        }
        for (item: Int in initItemHourlyListIconCode) {
            mHourlyForecastIconCode.add(item)
        }

        /*
         * init Style configuration that user can choose
         */
        setWidgetBackgroundColor(Constant.BLACK)
        // 100 becomes alpha 0 in setWidgetBackgroundTransparent (100 - 100 = 0, then 0 * 255 / 100
        // = 0), so the default preview draws its background drawable fully transparent.
        setWidgetBackgroundTransparent(100)
        // Text colour runs before font size because it resolves every icon into fields that
        // setWidgetFontSize then loads. On this path setWidgetWeatherType and the forecast rows
        // are not filled, so those views keep what the layout gives them.
        setWidgetTextColor(Constant.WHITE)
        setWidgetFontSize("default")
    }

    /**
     * ****************************************************************************
     * * If have responseData
     * *
     * * Set all widget preview according to responseData
     * * show the responseData flag
     * ****************************************************************************
     */
    private fun setWidgetPreview__existedWidgetData(
        context: Context,
        appWidgetId: Int,
    ) {
        // widget already existed in db
        // no config need to set
        // just use the existed data set

        mIconCode = mResponseData!!.weatherData.data.currentCondition.iconNumber!!
        mMiseIconCode =
            if (mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                // A missing airQualityData, data or grade falls back to 0.
                mResponseData!!.airQualityData.data.overallValue.grade ?: 0
            } else {
                0
            }

        // Forecast objects and their icon lists are used as they are. setWidgetTextColor later
        // reads hourly positions 0, 3, 6, 9, 12 and daily positions 1 to 3 from these lists.
        mHourlyForecast = mResponseData!!.weatherData.data.hourlyForecast
        mHourlyForecastIconCode = mHourlyForecast.iconNumber
        mDailyForecast = mResponseData!!.weatherData.data.dailyForecast
        mDailyForecastIconCode = mDailyForecast.iconNumber

        // Index 0 of the daily lists is today and feeds the range at the top, while the daily rows
        // start at index 1. first() throws NoSuchElementException on an empty list.
        val _temperatureHigh = mResponseData!!.weatherData.data.dailyForecast.temperatureMax.first().toString()
        val _temperatureLow = mResponseData!!.weatherData.data.dailyForecast.temperatureMin.first().toString()
        // Example: a max of 25 and a min of 18 give "25°/ 18°".
        val temperatureRangeText = "$_temperatureHigh°/ $_temperatureLow°"
        val widgetUpdateTime = DateFormatAPI.getWidgetUpdateTime__includedDate(mContext)

        binding.temperatureHighAndLow.text = temperatureRangeText

        // update the difference between today and yesterday temperature
        binding.temperatureCompareYesterday.text = WeatherAPI.getTemperatureDifference24HourInWord(
            mContext,
            mResponseData!!.weatherData.data.currentCondition.temperature24HourDifference,
        )

        // The current temperature keeps its sign, so -4 shows "-4°". The hourly slots instead show
        // the absolute value with a separate below-zero marker.
        binding.temperature.text =
            mResponseData!!.weatherData.data.currentCondition.temperature
                .toString() + "°"
        // Replaces the placeholder time set in populate with the formatted update time, separated
        // from the label by a space.
        binding.updateTime.text =
            mContext.getString(
                R.string.widget_updateTime_text,
            ) + " " + widgetUpdateTime

        // The displayed name depends on whether the location came from GPS, and is decided inside
        // ConvertLocationNameAPI.
        binding.locationName.text = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(mResponseData!!.locationInformation)

        // This visibility is overwritten by setWidgetFontSize below, which shows one GPS icon size
        // variant. The non-GPS case is hidden again at the end of setCurrentWeatherFontSize.
        if (mResponseData!!.locationInformation.isGpsLocation) {
            binding.isGpsLocationIcon.visibility = View.VISIBLE
        } else {
            binding.isGpsLocationIcon.visibility = View.INVISIBLE
        }

        // Per-widget style choices stored under appWidgetId. They go through the same setters that
        // the default path calls with fixed values.
        val widgetBackgroundColor = WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(appWidgetId)
        val widgetBackgroundTransparent = WidgetTransparency_SharedPreference(context).getTransparency(appWidgetId)
        val widgetTextColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
        val widgetFontSize = WidgetFontSize_SharedPreference(context).getFontSizeOfString(appWidgetId)
        val additionalWeatherType = Widget_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherType(appWidgetId)

        // Order matters. Background colour comes before transparency, because the alpha is applied
        // to the background the colour step installs. Text colour comes before font size, which
        // loads the icons text colour resolved. Font size comes before weather type, which reloads
        // only the air-quality icon variant left visible. The forecast rows are filled last.
        setWidgetBackgroundColor(widgetBackgroundColor)
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
        setWidgetTextColor(widgetTextColor)
        setWidgetFontSize(widgetFontSize)
        setWidgetWeatherType(additionalWeatherType)
        setHourlyAndDailyForecastElement()
    }

    /**
     * @param widgetBackgroundColor Constant.WHITE or Constant.BLACK
     */
    override fun setWidgetBackgroundColor(widgetBackgroundColor: Int) {
        // have 2 background image right now. black and white
        val backgroundImageString =
            if (widgetBackgroundColor == Constant.BLACK) {
                "widget_background_black"
            } else {
                "widget_background_white"
            }

        // Any value other than Constant.BLACK selects the white background, so an unexpected
        // colour still yields a drawable name. The name is resolved to a resource id at runtime
        // through DrawableAPI.
        val mWidgetBackground_drawable =
            DrawableAPI.getDrawableUsingStringName(
                mContext,
                backgroundImageString,
            )

        // setBackgroundResource installs the resolved drawable. Transparency is applied to
        // whatever drawable is installed here, so setWidgetBackgroundTransparent has to be called
        // after this method.
        fun updateWidgetBackground(widgetBackgroundDrawable: Int) {
            binding.widgetPreviewBackground.setBackgroundResource(widgetBackgroundDrawable)
        }

        updateWidgetBackground(mWidgetBackground_drawable)
    }

    // Turns the stored transparency percentage into a 0 to 255 alpha on the background drawable. 0
    // gives 255, which is opaque, and 100 gives 0, which is fully transparent.
    override fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int) {
        // Transparent is the user choose background transparent
        // e.g
        //  user value = 85
        //  pass the value = 100 - 85
        //  that mean pass 15 ( mean is 15% background transparent )
        val backgroundTransparent = 100 - widgetBackgroundTransparent

        // Integer arithmetic truncates. For a stored value of 70: 100 - 70 = 30, 30 * 255 = 7650,
        // and 7650 / 100 = 76.
        val backgroundAlpha = backgroundTransparent * 255 / 100

        // Relies on setWidgetBackgroundColor having installed a background first. With none
        // installed, background is null and this call throws.
        binding.widgetPreviewBackground.background.setAlpha(backgroundAlpha)
    }


	// Chooses every colour- and theme-dependent value in one place and stores it in fields for
	// setWidgetFontSize to load. That covers the main, secondary and divider colours, the GPS,
	// setting and refresh image names, and the drawable ids for the current, hourly and daily
	// icons. Constant.BLACK picks dark text with the __whiteColorTheme icon set, and any other
	// value picks white text with the default set. The method ends by colouring the forecast rows.
	override fun setWidgetTextColor(widgetTextColor: Int) {
		// Every one of these locals is reassigned in both branches below; the initial values are
		// never used.
		var textColorInt = 0
		var textColorAlphaInt = 0
		var dividerColorAlphaInt = 0
		var widgetMisemiseBackgroundImage = ""
		
		
		if (widgetTextColor == Constant.BLACK) {
			// #222222 is for main text, a colour resource for secondary text, and #1A000000 for
			// dividers. #1A is 26 of 255 alpha, about 10% black.
			textColorInt = Color.parseColor("#222222")
			textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
			dividerColorAlphaInt = Color.parseColor("#1A000000")
			
			isGpsLocationIconDrawableString = "ic_widget_location_black"
			settingImage = "btn_widget_setting_black"
			refreshImage = "btn_widget_refresh_black"
			
			// Large current-condition icon from mIconCode, in the icon set matching dark text.
			weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
			
			// Reads hourly positions 0, 3, 6, 9 and 12, one slot every third entry, and daily
			// positions 1 to 3. If any lookup throws, for example IndexOutOfBoundsException on an
			// hourly list shorter than 13 entries, the catch recomputes all eight icons.
			try {
				hourlyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0]!!)
				hourlyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3]!!)
				hourlyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[6]!!)
				hourlyElementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[9]!!)
				hourlyElementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[12]!!)
				
				dailyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[1]!!)
				dailyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[2]!!)
				dailyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[3]!!)
			} catch (e: Exception) {
				// The fallback uses consecutive hourly positions 0 to 4 for all five slots
				// together, even when only a later stride position was missing. All three daily
				// icons get code 50.
				hourlyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0]!!)
				hourlyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[1]!!)
				hourlyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[2]!!)
				hourlyElementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3]!!)
				hourlyElementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[4]!!)
				
				dailyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
				dailyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
				dailyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
			}
			
			// The misemise background image name follows the text theme and is loaded near the end
			// of the method.
			widgetMisemiseBackgroundImage = "bg_widget_misemise_black"
			
		} else {
			// Any value other than Constant.BLACK lands here: white main text, a white-based
			// secondary colour, and #1AFFFFFF (about 10% white) for dividers.
			textColorInt = Color.WHITE
			textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
			dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")
			
			isGpsLocationIconDrawableString = "ic_widget_location_white"
			settingImage = "btn_widget_setting_white"
			refreshImage = "btn_widget_refresh_white"
			
			// Default icon set for light text, looked up by the same icon code as the dark branch.
			weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
			
			// Same stride positions and the same fallback as the dark branch, using the default
			// icon set.
			try {
				hourlyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[0]!!)
				hourlyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[3]!!)
				hourlyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[6]!!)
				hourlyElementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[9]!!)
				hourlyElementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[12]!!)
				
				dailyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[1]!!)
				dailyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[2]!!)
				dailyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mDailyForecastIconCode[3]!!)
			} catch (e: Exception) {
				hourlyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[0]!!)
				hourlyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[1]!!)
				hourlyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[2]!!)
				hourlyElementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[3]!!)
				hourlyElementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName(mContext, mHourlyForecastIconCode[4]!!)
				
				dailyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
				dailyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
				dailyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName(mContext, 50)
			}
			
			// The misemise background image for the light-text theme.
			widgetMisemiseBackgroundImage = "bg_widget_misemise_white"
		}
		
		// Computed after the branch from mMiseIconCode, so it holds the emoticon for either theme.
		// setWidgetWeatherType may replace it later.
		misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)
		
		// The preview view has to be set before its colours are applied
		val view = mView
		
		// Values get the main colour. Only the location name and update time get the secondary
		// colour textColorAlphaInt.
		binding.misemiseText.setTextColor(textColorInt)
		binding.temperature.setTextColor(textColorInt)
		
		binding.locationName.setTextColor(textColorAlphaInt)
		binding.updateTime.setTextColor(textColorAlphaInt)
		binding.temperatureHighAndLow.setTextColor(textColorInt)
		binding.temperatureCompareYesterday.setTextColor(textColorInt)
		binding.airQualityStatus.setTextColor(textColorInt)
		
		// All four fixed dividers get the same translucent colour. The dividers inside the
		// today/tomorrow markers are coloured in setHourlyForecastTextColor.
		binding.currentWeatherDivider.setBackgroundColor(dividerColorAlphaInt)
		binding.hourlyListDivider.setBackgroundColor(dividerColorAlphaInt)
		binding.dailyDivider01.setBackgroundColor(dividerColorAlphaInt)
		binding.dailyDivider02.setBackgroundColor(dividerColorAlphaInt)
		
		// The misemise background is loaded through Glide only when GlideAPI accepts the context.
		// Otherwise nothing is loaded into misemiseLayout.
		if (GlideAPI.isValidContextForGlide(mContext)) {
			Glide.with(mContext)
				.load(DrawableAPI.getDrawableUsingStringName(mContext, widgetMisemiseBackgroundImage))
				.into(binding.misemiseLayout)
		}
		
		// The row colours are applied by walking the forecast containers by child position, so
		// they depend on the layout's child order.
		setHourlyForecastTextColor(textColorInt, textColorAlphaInt, widgetTextColor, dividerColorAlphaInt)
		setDailyForecastTextColor(textColorInt, textColorAlphaInt, widgetTextColor)
	}

	// Applies one font-size key to all three sections. Each section method recognises
	// "very_small", "small", "default", "large" and "very_large". Any other key falls through
	// every when, so icon visibility and icon loading stay as they were.
	override fun setWidgetFontSize(fontSizeOfString: String) {
		setCurrentWeatherFontSize(fontSizeOfString)
		setHourlyForecastFontSize(fontSizeOfString)
		setDailyForecastFontSize(fontSizeOfString)
	}

    // Scales the preview text views by the chosen font size and shows only the icon views of that size.
    private fun setCurrentWeatherFontSize(fontSizeOfString : String){

        // The scale factor is looked up for the key passed in. That lets the default path pass the
        // literal "default".
        val widgetFontSizeSharedPreference : WidgetFontSize_SharedPreference = WidgetFontSize_SharedPreference(mView.context)
        val fontPercentOfString : Float = widgetFontSizeSharedPreference.getFontSizeOfPercentageForWidget(fontSizeOfString)



        // getDimension returns pixels, so dividing by density converts back to dp before
        // setTextSize with COMPLEX_UNIT_DIP. Example: a 14dp dimension on a density-3 screen is
        // 42px, and a factor of 1.2 gives 42 * 1.2 / 3 = 16.8dp. The same formula sizes every text
        // in the three font-size methods.
        binding.temperatureCompareYesterday.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__temperatureCompareYesterdayTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.temperatureHighAndLow.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__temperatureHighAndLowTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.locationName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__locationNameTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.temperature.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__temperatureTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.updateTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__locationNameTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density ) //다른 textView 사이즈를 그대로 쓰는중.

        // The label and the value of the additional-info box share one dimension, so both scale
        // together.
        binding.misemiseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__miseTextSize) * fontPercentOfString/mView.context.resources.displayMetrics.density )

        binding.airQualityStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__miseTextSize) *fontPercentOfString/mView.context.resources.displayMetrics.density )

        // Each branch shows exactly one of five size variants for the GPS icon, the setting and
        // refresh buttons, the weather icon and the air-quality icon. It hides the other four with
        // GONE, so they take no space, and loads the current drawables into the visible one.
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


                // Icons are loaded only into the variant just made visible, and hidden variants
                // keep whatever they held. A later size change relies on this method loading the
                // newly visible variant again.
                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVeryLarge)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVeryLarge)

                    // The names chosen by setWidgetTextColor are resolved here. A text-colour
                    // change reaches these three images only when this method runs again
                    // afterwards.
                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageVeryLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageVeryLarge)

                }






            }

            "large" -> {


                // Same pattern as "very_large", with the Large variants visible and loaded.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconLarge)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageLarge)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageLarge)


                }





            }

            "small" -> {


                // Same pattern, with the Small variants visible and loaded.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconSmall)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageSmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageSmall)


                }



            }

            "very_small" -> {


                // Same pattern, with the VerySmall variants visible and loaded.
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIconVerySmall)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIconVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIconVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImageVerySmall)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImageVerySmall)


                }







            }


            "default" -> {

                // "default" shows the variants without a size suffix. The default path selects
                // this branch by passing "default".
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



                if(GlideAPI.isValidContextForGlide(mContext))
                {
                    Glide.with(mContext)
                        .load(weatherIconDrawable)
                        .into(binding.weatherIcon)

                    Glide.with(mContext)
                        .load(misemiseIconDrawable)
                        .into(binding.airQualityIcon)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,isGpsLocationIconDrawableString))
                        .into(binding.isGpsLocationIcon)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,settingImage))
                        .into(binding.settingButtonImage)

                    Glide.with(mContext)
                        .load(DrawableAPI.getDrawableUsingStringName(mContext ,refreshImage))
                        .into(binding.refreshButtonImage)


                }



            }

        }
        // For a non-GPS location, the GPS icon variant left VISIBLE above is hidden again.
        if(mResponseData?.locationInformation?.isGpsLocation == false)
            // Visibility is compared instead of the key, so this works for whichever variant the
            // when made visible. INVISIBLE keeps the icon's space in the layout. When
            // mResponseData is null the comparison with false fails, so the default preview keeps
            // its GPS icon visible.
            listOf(binding.isGpsLocationIconVerySmall, binding.isGpsLocationIconSmall, binding.isGpsLocationIcon, binding.isGpsLocationIconLarge, binding.isGpsLocationIconVeryLarge)
                .filter { it.visibility == View.VISIBLE }
                .forEach { it.visibility = View.INVISIBLE }




    }

    // Scales every text in the five hourly slots by the key's factor. It then shows one icon size
    // variant per slot and loads hourlyElementWeatherIcon01Drawable to 05Drawable into it.
    private fun setHourlyForecastFontSize(fontSizeOfString: String)
    {
        val percentageOfWidgetTextSize = WidgetFontSize_SharedPreference(mView.context)
                .getFontSizeOfPercentageForWidget(fontSizeOfString)


        // All five time texts share timeTextSize, so they scale together.
        binding.hourlyTime01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTime05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__timeTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The precipitation texts use their own dimension. Their content and visibility are set
        // later in populateHourlyForecastPrecipitationProbability.
        binding.hourlyPrecipitationProbability01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyPrecipitationProbability05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__precipitationProbabilityTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The margin-unit texts are only resized here; this class never writes their content.
        binding.hourlyMarginUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyMarginUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__marginUnitTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The below-zero marker uses the temperature dimension, so it scales with the number it
        // precedes.
        binding.hourlyBelowZeroText01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyBelowZeroText05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperature05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // The unit texts also use the temperature dimension, so all three parts of a slot's
        // temperature keep one size.
        binding.hourlyTemperatureUnit01.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit03.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit04.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        binding.hourlyTemperatureUnit05.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__elementTemperatureTextSize)
                        * percentageOfWidgetTextSize / mView.context.resources.displayMetrics.density)
        )

        // Only the icon set matching the chosen font size stays visible and gets the weather icons
        when(fontSizeOfString) {
            "very_small" ->
            {

                // very_small: only the VerySmall icon of each slot stays visible.
                binding.hourlyIcon01VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon02VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon03VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon04VerySmall.setVisibility(View.VISIBLE)
                binding.hourlyIcon05VerySmall.setVisibility(View.VISIBLE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

                // The five drawables are loaded only when GlideAPI accepts the context; otherwise
                // the visible icons keep their current images.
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
            }
            "small" ->
            {

                // small: only the Small icons stay visible and get the drawables.
                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon02Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon03Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon04Small.setVisibility(View.VISIBLE)
                binding.hourlyIcon05Small.setVisibility(View.VISIBLE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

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

            }
            "default" ->
            {

                // default: the unsuffixed icons stay visible and get the drawables.
                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.VISIBLE)
                binding.hourlyIcon02.setVisibility(View.VISIBLE)
                binding.hourlyIcon03.setVisibility(View.VISIBLE)
                binding.hourlyIcon04.setVisibility(View.VISIBLE)
                binding.hourlyIcon05.setVisibility(View.VISIBLE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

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
            }
            "large" ->
            {
                // large: only the Large icons stay visible and get the drawables.
                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon02Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon03Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon04Large.setVisibility(View.VISIBLE)
                binding.hourlyIcon05Large.setVisibility(View.VISIBLE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.GONE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.GONE)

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
            }
            "very_large" ->
            {
                // very_large: only the VeryLarge icons stay visible and get the drawables.
                binding.hourlyIcon01VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon02VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon03VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon04VerySmall.setVisibility(View.GONE)
                binding.hourlyIcon05VerySmall.setVisibility(View.GONE)

                binding.hourlyIcon01Small.setVisibility(View.GONE)
                binding.hourlyIcon02Small.setVisibility(View.GONE)
                binding.hourlyIcon03Small.setVisibility(View.GONE)
                binding.hourlyIcon04Small.setVisibility(View.GONE)
                binding.hourlyIcon05Small.setVisibility(View.GONE)

                binding.hourlyIcon01.setVisibility(View.GONE)
                binding.hourlyIcon02.setVisibility(View.GONE)
                binding.hourlyIcon03.setVisibility(View.GONE)
                binding.hourlyIcon04.setVisibility(View.GONE)
                binding.hourlyIcon05.setVisibility(View.GONE)

                binding.hourlyIcon01Large.setVisibility(View.GONE)
                binding.hourlyIcon02Large.setVisibility(View.GONE)
                binding.hourlyIcon03Large.setVisibility(View.GONE)
                binding.hourlyIcon04Large.setVisibility(View.GONE)
                binding.hourlyIcon05Large.setVisibility(View.GONE)

                binding.hourlyIcon01VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon02VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon03VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon04VeryLarge.setVisibility(View.VISIBLE)
                binding.hourlyIcon05VeryLarge.setVisibility(View.VISIBLE)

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
            }
        }
    }

    // Scales the daily forecast text sizes by the chosen font size and shows only the icon set matching it.
    private fun setDailyForecastFontSize(fontSizeOfString: String) {
        // Same pixel-to-dp formula as the other sections. The slash between high and low uses the
        // daily temperature size, so the three pieces match.
        var fontSizeOfPercentage_float = WidgetFontSize_SharedPreference(mView.context).getFontSizeOfPercentageForWidget(fontSizeOfString)
        binding.dailyWeek01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__weekTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyWeek02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__weekTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyWeek03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__weekTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        binding.dailyDate01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__dateTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyDate02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__dateTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyDate03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__dateTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // The daily precipitation texts have their own dimension, separate from the hourly ones.
        binding.dailyPrecipitationProbability01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyPrecipitationProbability02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyPrecipitationProbability03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_precipitationProbabilityTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        binding.dailyTemperatureHigh01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureHigh02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureHigh03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        binding.dailyTemperatureSlash01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureSlash02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureSlash03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        binding.dailyTemperatureLow01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureLow02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        binding.dailyTemperatureLow03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mView.context.resources.getDimension(R.dimen.widget_preview_4x2_h_d__daily_temperatureTextSize) * fontSizeOfPercentage_float / mView.getContext().getResources().getDisplayMetrics().density)
        
        // Each branch shows one of five variants for the three daily icons, hides the rest with
        // GONE, and loads the daily drawables into the shown set. An unknown key changes none of
        // them.
        when (fontSizeOfString) {
            "very_large" -> {
                binding.dailyIcon01VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon02VeryLarge.visibility = View.VISIBLE
                binding.dailyIcon03VeryLarge.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                // Loading is skipped when GlideAPI rejects the context, and the visible variant
                // then keeps its previous image.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01VeryLarge)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02VeryLarge)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03VeryLarge)
                }
            }
            "very_small" -> {
                binding.dailyIcon01VerySmall.visibility = View.VISIBLE
                binding.dailyIcon02VerySmall.visibility = View.VISIBLE
                binding.dailyIcon03VerySmall.visibility = View.VISIBLE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01VerySmall)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02VerySmall)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03VerySmall)
                }
            }
            "large" -> {
                binding.dailyIcon01Large.visibility = View.VISIBLE
                binding.dailyIcon02Large.visibility = View.VISIBLE
                binding.dailyIcon03Large.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01Large)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02Large)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03Large)
                }
            }
            "small" -> {
                binding.dailyIcon01Small.visibility = View.VISIBLE
                binding.dailyIcon02Small.visibility = View.VISIBLE
                binding.dailyIcon03Small.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01.visibility = View.GONE
                binding.dailyIcon02.visibility = View.GONE
                binding.dailyIcon03.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01Small)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02Small)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03Small)
                }
            }
            "default" -> {
                // "default" uses the unsuffixed daily icons.
                binding.dailyIcon01.visibility = View.VISIBLE
                binding.dailyIcon02.visibility = View.VISIBLE
                binding.dailyIcon03.visibility = View.VISIBLE

                binding.dailyIcon01VerySmall.visibility = View.GONE
                binding.dailyIcon02VerySmall.visibility = View.GONE
                binding.dailyIcon03VerySmall.visibility = View.GONE

                binding.dailyIcon01Small.visibility = View.GONE
                binding.dailyIcon02Small.visibility = View.GONE
                binding.dailyIcon03Small.visibility = View.GONE

                binding.dailyIcon01Large.visibility = View.GONE
                binding.dailyIcon02Large.visibility = View.GONE
                binding.dailyIcon03Large.visibility = View.GONE

                binding.dailyIcon01VeryLarge.visibility = View.GONE
                binding.dailyIcon02VeryLarge.visibility = View.GONE
                binding.dailyIcon03VeryLarge.visibility = View.GONE

                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext).load(dailyElementWeatherIcon01Drawable).into(binding.dailyIcon01)
                    Glide.with(mContext).load(dailyElementWeatherIcon02Drawable).into(binding.dailyIcon02)
                    Glide.with(mContext).load(dailyElementWeatherIcon03Drawable).into(binding.dailyIcon03)
                }
            }
        }
    }

    // Fills the additional-info box from the chosen type constant: a label in misemiseText, a
    // value in airQualityStatus, an icon in misemiseIconDrawable and the container's visibility.
    // With no saved data, each non-air-quality type shows a "--" placeholder. The icon is then
    // loaded only into the air-quality variant that setWidgetFontSize left visible, so this must
    // run after that method.
    override fun setWidgetWeatherType(weatherType: String) {
        // The default icon is set before the try. A type matching none of the branches therefore
        // keeps the emoticon, changes no texts and only reloads the icon.
        misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
        try {
            if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_AIR_QUALITY) {
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.misemiseText.text = mContext.resources.getString(R.string.misemise_current_main_title)
                // The container is shown only when air-quality values exist. Otherwise it is
                // hidden and the status falls back to a fixed description string.
                binding.airQualityStatus.text =
                    if (mResponseData != null && mResponseData!!.airQualityData != null && mResponseData!!.airQualityData.data != null) {
                        binding.widgetMisemiseContainer.visibility = View.VISIBLE
                        mResponseData!!.airQualityData.data.overallValue.status.toString()
                    } else {
                        binding.widgetMisemiseContainer.visibility = View.GONE
                        mContext.getString(R.string.misemise_eight_level_2_description)
                    }
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_NONE) {
                // NONE hides the whole box. The emoticon assignment only affects the icon reload
                // below.
                misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, mMiseIconCode)
                binding.widgetMisemiseContainer.visibility = View.GONE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_FEELS_LIKE) {
                // Feels-like uses a named temperature icon and shows the real-feel value with a
                // degree sign, so 21 gives "21°", or "--" without data.
                misemiseIconDrawable = DrawableAPI.getDrawableUsingStringName(mContext, "icon_temperature")
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_temperature_feels_like_text)
                binding.airQualityStatus.text = if (mResponseData == null) "--" else mResponseData!!.weatherData.data.currentCondition.temperatureRealFeel.toString() + "°"
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_UV) {
                // Without data, the UV icon is looked up with the fixed code "1" and the text is
                // "--". Otherwise the description and the icon both come from the
                // current-condition UV fields.
                val smallUvIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    smallUvIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, "1")
                } else {
                    binding.airQualityStatus.text = UvAPI.getUvDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndex)
                    smallUvIconDrawable = UvAPI.getSmallUvIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.uvIndexIcon)
                }
                misemiseIconDrawable = smallUvIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_uv_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_PRECIPITATION) {
                // Same structure as UV. The fixed icon code without data is "0", otherwise the
                // precipitation amount fields are used.
                val smallPrecipitationIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    smallPrecipitationIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmount)
                    smallPrecipitationIconDrawable = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.precipitationAmountIcon)
                }
                misemiseIconDrawable = smallPrecipitationIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_precipitation_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_WIND) {
                // Same structure as UV. The fixed icon code without data is "0", otherwise the
                // wind speed fields are used.
                val smallWindIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "--"
                    smallWindIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, "0")
                } else {
                    binding.airQualityStatus.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeed)
                    smallWindIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.windSpeedIcon)
                }
                misemiseIconDrawable = smallWindIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_wind_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            } else if (weatherType == Widget_AdditionalWeatherType_SharedPreference.WIDGET_ADDITIONAL_HUMIDITY) {
                // Same structure, but the placeholder text is "-- : " and the fixed icon code is
                // "00". With data, the relative humidity fields are used.
                val smallHumidityIconDrawable: Int
                if (mResponseData == null) {
                    binding.airQualityStatus.text = "-- : "
                    smallHumidityIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, "00")
                } else {
                    binding.airQualityStatus.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidity)
                    smallHumidityIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, mResponseData!!.weatherData.data.currentCondition.relativeHumidityIcon)
                }
                misemiseIconDrawable = smallHumidityIconDrawable
                binding.misemiseText.text = mContext.resources.getString(R.string.additional_weather_type_humidity_text)
                binding.widgetMisemiseContainer.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any exception in the branches, such as a null field reached through !!, is printed
            // and the icon falls back to the emoticon for code 0. Texts and visibility set before
            // the exception stay as they are.
            e.printStackTrace()
            misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mView.context, 0)
        }


        // Only visible variants are reloaded, which relies on setWidgetFontSize having chosen one.
        // If no variant is visible, the new icon is not shown.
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

    // text color
    private fun setHourlyForecastTextColor(textColorInt: Int, textColorAlphaInt: Int, widgetTextColor: Int, dividerColorAlphaInt: Int) {
        // Expects each child of widgetHourlyForecastContainer to be a LinearLayout whose child 0
        // is the time TextView and whose child 4 is a RelativeLayout holding only TextViews. Any
        // other structure makes these casts throw ClassCastException, which this method does not
        // catch.
        with(binding) {
            for (i in 0 until widgetHourlyForecastContainer.childCount) {
                val element = widgetHourlyForecastContainer.getChildAt(i) as LinearLayout

                // time
                (element.getChildAt(0) as TextView).setTextColor(textColorAlphaInt)

                // temperature container
                with(element.getChildAt(4) as RelativeLayout) {
                    // Every child of the temperature container gets the main colour, including the
                    // below-zero marker and the unit.
                    for (j in 0 until childCount) {
                        (getChildAt(j) as TextView).setTextColor(textColorInt)
                    }
                }
            }

            // today and tomorrow dividers
            for (i in 0 until todayAndTomorrowTextContainer.childCount) {
                // Each marker child must be a LinearLayout. Only its ImageView children are
                // recoloured; its texts keep their colour.
                val element = todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout
                for (j in 0 until element.childCount) {
                    if (element.getChildAt(j) is ImageView) {
                        (element.getChildAt(j) as ImageView).setBackgroundColor(dividerColorAlphaInt)
                    }
                }
            }
        }
    }

    // Colours the daily rows. Child 0's first two texts, which populateDailyForecastTime fills
    // with day of week and date, get the secondary colour. Every child of child 3 (high, slash,
    // low) gets the main colour. Child 2, the precipitation text, is not recoloured here, and a
    // differently built row makes the casts throw.
    private fun setDailyForecastTextColor(textColorInt: Int, textColorAlphaInt: Int, widgetTextColor: Int) {
        with(binding) {
            for (i in 0 until widgetDailyForecastContainer.childCount) {
                val element = widgetDailyForecastContainer.getChildAt(i) as LinearLayout

                // first two texts of the first row
                ((element.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).setTextColor(textColorAlphaInt)
                ((element.getChildAt(0) as LinearLayout).getChildAt(1) as TextView).setTextColor(textColorAlphaInt)

                // temperature texts
                with(element.getChildAt(3) as LinearLayout) {
                    for (j in 0 until childCount) {
                        (getChildAt(j) as TextView).setTextColor(textColorInt)
                    }
                }
            }
        }
    }

    // Fills both forecast sections from mHourlyForecast and mDailyForecast. Both lateinit fields
    // must be assigned first, and only setWidgetPreview__existedWidgetData assigns them.
    private fun setHourlyAndDailyForecastElement() {
        setHourlyForecastElement()
        setDailyForecastElement()
    }

    // hourly forecast
    private fun setHourlyForecastElement() {
        DLog.d("populateHourlyForecastElement: start")

        with(binding) {
            // One iteration per slot in the layout, where slot i reads entry i * 3 of each list,
            // so five slots cover entries 0 to 12. Each field has its own try, so a short or
            // broken list affects only that field.
            for (i in 0 until widgetHourlyForecastContainer.childCount) {
                val element = widgetHourlyForecastContainer.getChildAt(i) as LinearLayout
                populateHourlyForecastTime(i, element, mHourlyForecast.time)
                populateHourlyForecastPrecipitationProbability(i, element, mHourlyForecast.precipitationProbabilityVisible, mHourlyForecast.precipitationProbability)
                populateHourlyForecastTemperature(i, element, mHourlyForecast.temperature)
            }

            // Runs after the slots because it only toggles the marker containers above them.
            populateHourlyForecast__todayAndTomorrowText(mHourlyForecast.time)

        }
    }

    // Writes the time of entry index * 3, so slot 2 shows entry 6. If that fails, from a short
    // list or an unparseable time, it retries with entry index and then records the first
    // exception.
    private fun populateHourlyForecastTime(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>) {
        DLog.d("populateHourlyForecastTime: start")

        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, validTimeLocal[index * 3])
        }
        catch (e: Exception) {
            populateOneHourTimeIfException(index, element, validTimeLocal)

            // The report is sent after the fallback. A failure inside the fallback is recorded
            // there first, so one slot can produce two reports.
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : ${e}"))
        }
    }

    // Shows "40%" for a probability of 40 at entry index * 3, with visibility from the flag at the
    // same entry. On any failure the fallback rewrites both the text and the visibility from entry
    // index.
    private fun populateHourlyForecastPrecipitationProbability(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>) {
        DLog.d("populateHourlyForecastPrecipitationProbability: start")

        try {
            // text
            (element.getChildAt(1) as TextView).text = "${precipitationProbability[index * 3]}%"

            // visibility
            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(precipitationProbabilityVisible[index * 3])
        }
        catch (e: Exception) {
            populateOneHourPrecipitationProbabilityIfException(index, element, precipitationProbabilityVisible, precipitationProbability)

            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : ${e}"))
        }
    }

        // Both null and false give INVISIBLE, which hides the text but keeps its space. Only true
        // gives VISIBLE. The hourly and daily rows both use this.
        private fun getVisibility__precipitationProbability(isPrecipitationProbabilityVisible: Boolean?): Int {
            if (isPrecipitationProbabilityVisible == null) {
                return View.INVISIBLE
            }
            return when(isPrecipitationProbabilityVisible) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

    // Shows the absolute value with a separate below-zero marker. -3 shows "3" with child 0
    // VISIBLE, while 0 or 5 show the number with the marker GONE.
    private fun populateHourlyForecastTemperature(index: Int, element: LinearLayout, temperature: ArrayList<Int>) {
        DLog.d("populateHourlyForecastTemperature: start")

        try {
            // This local shadows the list parameter only inside the try. The catch below therefore
            // still passes the whole list to the fallback.
            val temperature = temperature[index * 3]

            // temperature container
            with(element.getChildAt(4) as RelativeLayout) {

                // below zero text visibility
                (getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temperature)

                // temperature text
                (getChildAt(1) as TextView).text = "${abs(temperature)}"
            }
        }
        catch (e: Exception) {
            populateOneHourTemperatureIfException(index, element, temperature)

            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : ${e}"))
        }
    }

    // Marks where tomorrow starts among the hourly slots. Child 0 is always hidden. If the first
    // entry is today, the first slot i from 1 whose entry i * 3 is tomorrow gets its marker shown,
    // and the search stops. A null list returns before anything changes.
    private fun populateHourlyForecast__todayAndTomorrowText(validTimeLocal: ArrayList<String>?){
        if (validTimeLocal == null){return}
        // The first entry is passed both as the time for slot 0 and as the timezone argument of
        // every later comparison.
        val timezone = validTimeLocal[0]
        val day = DateFormatAPI.convertToCurrentDayString(mContext, validTimeLocal[0], timezone, true)
        (binding.todayAndTomorrowTextContainer.getChildAt(0) as LinearLayout).visibility = View.INVISIBLE
        // Day strings are compared with the localized today and tomorrow resources, so a match
        // requires convertToCurrentDayString to return exactly those strings. If the first entry
        // is not today, no marker is shown.
        if (day == mContext.getString(R.string.today_text)){
            // we don't need to parse validTimeLocal[0] because we already know that is today(current day)
            // so start from 1
            for (i in 1 until binding.todayAndTomorrowTextContainer.childCount) {
                // Tries the stride-3 entry first and, if that throws, entry i, the same fallback
                // the slot texts use. Failures of both are only logged, and the loop moves on to
                // the next slot.
                try {
                    if (DateFormatAPI.convertToCurrentDayString(mContext, validTimeLocal[i*3], timezone, true) == mContext.getString(R.string.tomorrow_text)) {
                        (binding.todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout).visibility = View.VISIBLE
                        break
                    }
                } catch (e: Exception) { try { if (DateFormatAPI.convertToCurrentDayString(mContext, validTimeLocal[i], timezone, true) == mContext.getString(R.string.tomorrow_text)) {
                        (binding.todayAndTomorrowTextContainer.getChildAt(i) as LinearLayout).visibility = View.VISIBLE
                        break
                    } } catch (e: Exception) { DLog.e("$e") } ; DLog.e("$e") }
            }
        }
    }

//  ----------------------------------------------------------------------------------------------

    /** Daily */
    private fun setDailyForecastElement(){
        // Row i shows forecast entry i + 1, because entry 0 is today and appears at the top. With
        // three rows, entries 1, 2 and 3 are used, so each list needs at least four entries.
        DLog.d("populateDailyForecastElement: start")
        for (i in 0 until binding.widgetDailyForecastContainer.childCount){
            var element = binding.widgetDailyForecastContainer.getChildAt(i) as LinearLayout

            // This lookup sits outside any try, so a time list with fewer than i + 2 entries
            // throws out of the method. A null list or a null entry only skips the date, leaving
            // that row's date texts unchanged.
            if (mDailyForecast.time != null &&  mDailyForecast.time!![i+1] != null) {
                val dayAndDateOfWeek = DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, mDailyForecast.time!![i+1]!!)
                populateDailyForecastTime(element, dayAndDateOfWeek)
            }

            // Precipitation and temperature catch their own failures, so one broken list does not
            // stop the other fields of the row.
            populateDailyForecastPrecipitationProbability(i+1, element, mDailyForecast)
            populateDailyForecastTemperature(i+1, element, mDailyForecast.temperatureMax, mDailyForecast.temperatureMin)
        }
    }

    // Writes the day of week in parentheses into the first text of child 0, so "Tue" becomes
    // "(Tue)", and the date into the second. Failures are only recorded.
    private fun populateDailyForecastTime(element: LinearLayout, dayAndDateOfWeek: DayAndDateOfWeek){
        DLog.d("populateDailyForecastTime: start")
        try {
            val timeFrameLayout = element.getChildAt(0) as LinearLayout
            (timeFrameLayout.getChildAt(0) as TextView).text = "(${dayAndDateOfWeek.dayOfWeek})"
            (timeFrameLayout.getChildAt(1) as TextView).text = dayAndDateOfWeek.dateOfWeek
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTime Exception : $e"))
        } }

    // Shows day and night probability as "day%/night%", so 30 and 60 give "30%/60%", with
    // visibility from the flag at the same index. A null or short list is recorded, and the row
    // keeps its previous text.
    private fun populateDailyForecastPrecipitationProbability(index: Int, element: LinearLayout, dailyForecast: C_DailyForecast){
        DLog.d("populateDailyForecastPrecipitationProbability: start")
        try {
            (element.getChildAt(2) as TextView).text = "${dailyForecast.day.precipitationProbability!![index]}%/${dailyForecast.night.precipitationProbability!![index]}%"
            (element.getChildAt(2) as TextView).visibility = getVisibility__precipitationProbability(dailyForecast.precipitationProbabilityVisible!![index])
        } catch (e: Exception) {
            CrashlyticsAPI.recordException(Exception("populateDailyForecastPrecipitationProbability Exception : $e"))
        } }

    // High goes to child 0 and low to child 2 of child 3, and child 1 between them is left as it
    // is. Unlike the hourly slots, the sign is kept, so -2 shows "-2°".
    private fun populateDailyForecastTemperature(index: Int, element: LinearLayout, temperatureHigh: ArrayList<Int>, temperatureLow: ArrayList<Int>){
        DLog.d("populateDailyForecastTemperature: start")
        try {
            // High Temperature
            val rlLayout = element.getChildAt(3) as LinearLayout
            (rlLayout.getChildAt(0) as TextView).text = "${temperatureHigh[index]}°"
            // Low Temperature
            (rlLayout.getChildAt(2) as TextView).text = "${temperatureLow[index]}°"
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateDailyForecastTemperature Exception : $e"))
        } }

//  ----------------------------------------------------------------------------------------------
//  ----------------------------------------------------------------------------------------------

    private fun populateOneHourTimeIfException(index: Int, element: LinearLayout, validTimeLocal: ArrayList<String>) {
        // Retry with the consecutive entry index instead of index * 3. If this also fails, the
        // exception is only recorded and the time text stays as it was.
        try {
            (element.getChildAt(0) as TextView).text = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, validTimeLocal[index])
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTime Exception : $e"))
        } }

    // Retry for precipitation with entry index. Text and visibility are written in that order, so
    // a failing visibility lookup leaves the new text with the old visibility.
    private fun populateOneHourPrecipitationProbabilityIfException(index: Int, element: LinearLayout, precipitationProbabilityVisible: ArrayList<Boolean>, precipitationProbability: ArrayList<Int>){
        try {
            (element.getChildAt(1) as TextView).text = "${precipitationProbability[index]}%"
            (element.getChildAt(1) as TextView).visibility = getVisibility__precipitationProbability(precipitationProbabilityVisible[index])
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastIcon Exception : $e"))
        } }

    // Retry for temperature with entry index, using the same sign handling as
    // populateHourlyForecastTemperature. Failures are only recorded.
    private fun populateOneHourTemperatureIfException(index: Int, element: LinearLayout, temperature: ArrayList<Int>){
        try {
            val rlLayout = element.getChildAt(4) as RelativeLayout
            val temp = temperature[index]
            (rlLayout.getChildAt(0) as TextView).visibility = getVisibility__belowZeroText(temp)
            (rlLayout.getChildAt(1) as TextView).text = abs(temp).toString()
        } catch (e: Exception){
            CrashlyticsAPI.recordException(Exception("populateHourlyForecastTemperature Exception : $e"))
        } }

    // Only values below 0 show the marker; 0 counts as not below zero. GONE removes the marker's
    // space, unlike the INVISIBLE used for precipitation.
    private fun getVisibility__belowZeroText(temperature: Int): Int {
        if (temperature < 0){
            return View.VISIBLE
        } else {
            return View.GONE
        }
    }
}
