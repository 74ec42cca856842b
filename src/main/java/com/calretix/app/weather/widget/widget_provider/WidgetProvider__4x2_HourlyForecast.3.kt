package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

/**
 * App widget provider for the 4x2 hourly forecast layout. The layout has five forecast columns,
 * and every view id below carries the column position as the suffix 01 to 05.
 */
class WidgetProvider__4x2_HourlyForecast : BaseWidgetProvider() {

	/**
	 * The helper here takes the context, manager, response and widget id as arguments and reads no
	 * provider state, so it serves any widget instance it is given.
	 */
	companion object {

		// Scales the hourly forecast text to the widget size and font setting, then shows the
		// icon set that matches the font setting.
		private fun setHourlyForecastFontSize(
			context: Context,
			appWidgetManager: AppWidgetManager,
			responseData: ResponseData,
			remoteViews: RemoteViews,
			appWidgetId: Int
		) {

			// Both font reads are keyed by appWidgetId, so two instances of this widget can carry
			// different font settings.
			val widgetFontSize_SharedPreference = WidgetFontSize_SharedPreference(context)
			val fontSizeOfString = widgetFontSize_SharedPreference.getFontSizeOfString(appWidgetId)
			// fontSizeOfString is kept beside the numeric factor because the icon step further
			// down matches on the string, not on the factor. Every text size below is dimen pixels
			// × fontSize ÷ density. getDimension returns pixels, and COMPLEX_UNIT_DIP multiplies
			// by density again when the size is applied, so dividing first keeps the density from
			// counting twice. Example: a 12dp dimen on a 3.0 density screen gives 36px; with a
			// factor of 1.2 that is 36 × 1.2 / 3 = 14.4dp, which the host draws at 43.2px.
			var fontSize = widgetFontSize_SharedPreference.getFontSizeOfPercentageForWidget(fontSizeOfString)


			//region Set Attribute
			val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
			// Both sizes come from the widget's options bundle in dp. Width only decides the
			// column class and height only decides the tier. A key missing from the bundle reads
			// as 0.
			val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
			val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

			// Below five columns the 4x2 dimens apply, with four height tiers. At five or more the
			// 5x3 dimens apply, with two tiers.
			if (getColumnsCellsForSize(minWidth) < 5) {
				// Branches are tested top to bottom and the first match wins, so the thresholds
				// for indices 0, 1 and 3 must rise in that order. A height above all three takes
				// the else tier. Index 2 is used only in the wide branch.
				when {
					maxHeight <= getWidgetHeightDp(context, 0) -> {
						//region 보여지는 높이 110dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2_h_110dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						// All five columns in a row get the same size. Only the dimen changes
						// between tiers.
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						// belowZeroText, temperature and temperatureUnit all take
						// elementTemperatureTextSize, so within a column the three stay the same
						// size. Moving one of them to another dimen breaks that.
						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_110dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					// Reached only when maxHeight is above the index-0 threshold. It uses the
					// 160dp dimens.
					maxHeight <= getWidgetHeightDp(context, 1) -> {
						//region 보여지는 높이 160dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2_h_160dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_160dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					// Index 3 is the last threshold checked in the narrow layout. Anything taller
					// falls through to the 250dp dimens.
					maxHeight <= getWidgetHeightDp(context, 3) -> {
						//region 보여지는 높이 200dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2_h_200dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					else -> {
						//region 보여지는 높이 250dp 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_4x2__h_250dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_250dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
				}
			} else {
				when {
					// The wide layout has only two tiers. At or below the index-2 threshold it
					// uses the 180dp dimens, and anything taller uses the 200dp dimens.
					maxHeight <= getWidgetHeightDp(context, 2) -> {
						//region 보여지는 높이 180 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_5x3_h_180dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_180dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
					else -> {
						//region 보여지는 높이 200 부터 글자 크기 키울 수 있는 단계일 때 R.dimen.widget_5x3__h_200dp__string
						remoteViews.setTextViewTextSize(R.id.time01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.time05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__timeTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.precipitationProbability01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.precipitationProbability05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__precipitationProbabilityTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.marginUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.marginUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__marginUnitTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.belowZeroText01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.belowZeroText05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperature01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperature05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)

						remoteViews.setTextViewTextSize(R.id.temperatureUnit01, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit02, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit03, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit04, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						remoteViews.setTextViewTextSize(R.id.temperatureUnit05, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x3_h_200dp__elementTemperatureTextSize) * (fontSize) / context.resources.displayMetrics.density)
						//endregion
					}
				}


			}
			//endregion



			//region Set Hourly Forecast Icon Size
			var iconName_small_01: Int
			// These hold drawable resource ids for setImageViewResource. They have no initial
			// value, so Kotlin requires every path through the try and the catch to assign all
			// five before the icon step reads them. A new slot needs an assignment in both places.
			var iconName_small_02: Int
			var iconName_small_03: Int
			var iconName_small_04: Int
			var iconName_small_05: Int
			// This comes from the text colour preference for this widget. BLACK selects the
			// __whiteColorTheme lookup and any other value selects the plain lookup. The slot
			// indices are the same in both branches.
			val widgetBackgroundColor = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)

			// Icons are read from iconNumber by position. No length check is made before indexing,
			// so the try/catch below is what handles a short list.
			val b_hourlyForecast = responseData.weatherData.data.hourlyForecast

			// Icons every 3 hours; if the forecast is too short, fall back to the first 5 hours
			if (widgetBackgroundColor == Constant.BLACK) {
				// The slots read indices 0, 3, 6, 9 and 12, because 6 / 2, 18 / 2 and 24 / 2 are
				// integer constants. This path therefore needs at least 13 entries. Any exception
				// here, including one raised by the icon lookup itself, discards the whole try and
				// refills all five slots from indices 0 to 4. Example: with 10 entries, index 12
				// fails, so the slots that read 3, 6 and 9 successfully are also replaced, by 1, 2
				// and 3.
				try {
					iconName_small_01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[6 / 2]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[6]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[18 / 2]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[24 / 2]
					)
				} catch (error: Exception) {

					// The fallback needs at least five entries. With fewer, the exception from
					// this block leaves the method, because nothing catches it.
					iconName_small_01 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[1]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[2]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[3]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
						context,
						b_hourlyForecast.iconNumber[4]
					)
				}

			} else {
				// Same slot indices and fallback as the BLACK branch, using the plain lookup. A
				// change to slot positions has to be made in all four blocks.
				try {
					iconName_small_01 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[6 / 2]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[6]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[18 / 2]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[24 / 2]
					)
				} catch (error: Exception) {

					iconName_small_01 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[0]
					)

					iconName_small_02 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[1]
					)

					iconName_small_03 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[2]
					)

					iconName_small_04 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[3]
					)

					iconName_small_05 = WeatherAPI.getLargeWeatherIconName(
						context,
						b_hourlyForecast.iconNumber[4]
					)
				}
			}

			// The icon set is chosen from the same per-widget string as the font factor. It does
			// not depend on the width or height tier, so icon size follows the setting alone. Each
			// case sets the visibility of all 25 icon views, so switching the setting hides the
			// previously shown set. A string that matches none of the five cases changes no
			// visibility and sets no image.
			when (fontSizeOfString) {
				"very_small" -> {
					// Exactly one set of five is VISIBLE and the other four sets are GONE, so the
					// sets take no space.
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					// Only the visible set is given images. The five values are the same slots in
					// every case, so the same hours show whichever size is chosen.
					remoteViews.setImageViewResource(R.id.icon01_very_small, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_very_small, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_very_small, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_very_small, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_very_small, iconName_small_05)

				}
				"small" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					// Same slot-to-column order as the other sizes: slot 01 goes to the first
					// column and slot 05 to the last.
					remoteViews.setImageViewResource(R.id.icon01_small, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_small, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_small, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_small, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_small, iconName_small_05)

				}
				"default" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					remoteViews.setImageViewResource(R.id.icon01, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05, iconName_small_05)

				}
				"large" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.VISIBLE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.GONE)

					remoteViews.setImageViewResource(R.id.icon01_large, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_large, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_large, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_large, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_large, iconName_small_05)

				}
				"very_large" -> {
					remoteViews.setViewVisibility(R.id.icon01_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_very_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_very_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_small, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_small, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon02_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon03_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon04_large, View.GONE)
					remoteViews.setViewVisibility(R.id.icon05_large, View.GONE)

					remoteViews.setViewVisibility(R.id.icon01_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon02_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon03_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon04_very_large, View.VISIBLE)
					remoteViews.setViewVisibility(R.id.icon05_very_large, View.VISIBLE)

					remoteViews.setImageViewResource(R.id.icon01_very_large, iconName_small_01)
					remoteViews.setImageViewResource(R.id.icon02_very_large, iconName_small_02)
					remoteViews.setImageViewResource(R.id.icon03_very_large, iconName_small_03)
					remoteViews.setImageViewResource(R.id.icon04_very_large, iconName_small_04)
					remoteViews.setImageViewResource(R.id.icon05_very_large, iconName_small_05)

				}
			}
			//endregion

		}


	}

}
