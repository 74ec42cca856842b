package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding

// Fills the preview of the 4x2 widget with hourly and daily forecast data.
class G_Widget4x2__HourlyAndDailyForecast__Preview_Populator(
	private val mContext: Context
) : A_BasePreviewPopulator() {
	// Layout
	private lateinit var binding: WWidgetLayoutPreview4x2HourlyAndDailyForecastBinding
	private lateinit var mView: View
	
	private var mIconCode = 0
	private var mMiseIconCode = 0
	private var weatherIconDrawable = 0
	private var misemiseIconDrawable = 0
	/**
	 * Entries are nullable. A null at a read index throws from !! and sends setWidgetTextColor
	 * into its fallback.
	 */
	private var mHourlyForecastIconCode: ArrayList<Int?> = ArrayList()
	private var mDailyForecastIconCode: ArrayList<Int?> = ArrayList()
	private var isGpsLocationIconDrawableString = ""
	private var settingImage = ""
	private var refreshImage = ""
	
	// ★ 시간별 주요 일기 일기 아이콘
	private var hourlyElementWeatherIcon01Drawable = 0
	private var hourlyElementWeatherIcon02Drawable = 0
	private var hourlyElementWeatherIcon03Drawable = 0
	private var hourlyElementWeatherIcon04Drawable = 0
	private var hourlyElementWeatherIcon05Drawable = 0
	
	// ★ 일별 주요 일기 일기 아이콘
	private var dailyElementWeatherIcon01Drawable = 0
	private var dailyElementWeatherIcon02Drawable = 0
	private var dailyElementWeatherIcon03Drawable = 0
	
	/**
	 * Resolves colours, icon names and image names for the chosen text colour, then applies them
	 * to the bound views. binding and mView must be initialised before this runs, or the lateinit
	 * access throws.
	 */
	override fun setWidgetTextColor(widgetTextColor: Int) {
		var textColorInt = 0
		var textColorAlphaInt = 0
		var dividerColorAlphaInt = 0
		var widgetMisemiseBackgroundImage = ""
		
		
		// Any value other than Constant.BLACK takes the white branch.
		if (widgetTextColor == Constant.BLACK) {
			textColorInt = Color.parseColor("#222222")
			textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_black_color)
			// Alpha 0x1A is 26/255, which is about 10% black for the dividers.
			dividerColorAlphaInt = Color.parseColor("#1A000000")
			
			isGpsLocationIconDrawableString = "ic_widget_location_black"
			settingImage = "btn_widget_setting_black"
			refreshImage = "btn_widget_refresh_black"
			
			// Black text is paired with the white-colour-theme icon set, while every other setting
			// uses the default set.
			weatherIconDrawable = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(mContext, mIconCode)
			
			try {
				// Samples every third hourly entry (0, 3, 6, 9, 12), so this path needs at least
				// 13 hourly codes with no null at those indexes.
				hourlyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0]!!)
				hourlyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3]!!)
				hourlyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[6]!!)
				hourlyElementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[9]!!)
				hourlyElementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[12]!!)
				
				// Daily icons start at index 1 and skip entry 0, so indexes 1 to 3 must exist and
				// be non-null.
				dailyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[1]!!)
				dailyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[2]!!)
				dailyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mDailyForecastIconCode[3]!!)
			} catch (e: Exception) {
				hourlyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[0]!!)
				hourlyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[1]!!)
				hourlyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[2]!!)
				hourlyElementWeatherIcon04Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[3]!!)
				hourlyElementWeatherIcon05Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, mHourlyForecastIconCode[4]!!)
				
				dailyElementWeatherIcon01Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
				dailyElementWeatherIcon02Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
				dailyElementWeatherIcon03Drawable = WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, 50)
			}
			
			widgetMisemiseBackgroundImage = "bg_widget_misemise_black"
			
		} else {
			textColorInt = Color.WHITE
			textColorAlphaInt = ContextCompat.getColor(mContext, R.color.widget_text_alpha_white_color)
			// Same 10% alpha as the black branch, applied to white.
			dividerColorAlphaInt = Color.parseColor("#1AFFFFFF")
			
			isGpsLocationIconDrawableString = "ic_widget_location_white"
			settingImage = "btn_widget_setting_white"
			refreshImage = "btn_widget_refresh_white"
			
			weatherIconDrawable = WeatherAPI.getLargeWeatherIconName(mContext, mIconCode)
			
			// Same sampling and fallback as the black branch, but with the default icon set.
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
			
			widgetMisemiseBackgroundImage = "bg_widget_misemise_white"
		}
		
		// The air-quality emoticon does not depend on the text colour, so it is resolved once
		// after either branch.
		misemiseIconDrawable = EmoticonAPI.getWidgetSmallEmotionDrawable(mContext, mMiseIconCode)
		
		// The preview view has to be set before its colours are applied
		val view = mView
		
		binding.misemiseText.setTextColor(textColorInt)
		binding.temperature.setTextColor(textColorInt)
		
		binding.locationName.setTextColor(textColorAlphaInt)
		binding.updateTime.setTextColor(textColorAlphaInt)
		binding.temperatureHighAndLow.setTextColor(textColorInt)
		binding.temperatureCompareYesterday.setTextColor(textColorInt)
		binding.airQualityStatus.setTextColor(textColorInt)
		
		binding.currentWeatherDivider.setBackgroundColor(dividerColorAlphaInt)
		binding.hourlyListDivider.setBackgroundColor(dividerColorAlphaInt)
		binding.dailyDivider01.setBackgroundColor(dividerColorAlphaInt)
		binding.dailyDivider02.setBackgroundColor(dividerColorAlphaInt)
		
		// Glide is skipped when the context is not valid for it, which leaves the air-quality
		// background unchanged.
		if (GlideAPI.isValidContextForGlide(mContext)) {
			Glide.with(mContext)
				.load(DrawableAPI.getDrawableUsingStringName(mContext, widgetMisemiseBackgroundImage))
				.into(binding.misemiseLayout)
		}
		
		// Only the hourly section receives the divider colour.
		setHourlyForecastTextColor(textColorInt, textColorAlphaInt, widgetTextColor, dividerColorAlphaInt)
		setDailyForecastTextColor(textColorInt, textColorAlphaInt, widgetTextColor)
	}
	
	
	/**
	 * The same size string is applied to the current, hourly and daily sections in turn.
	 */
	override fun setWidgetFontSize(fontSizeOfString: String) {
		setCurrentWeatherFontSize(fontSizeOfString)
		setHourlyForecastFontSize(fontSizeOfString)
		setDailyForecastFontSize(fontSizeOfString)
	}
	
}
