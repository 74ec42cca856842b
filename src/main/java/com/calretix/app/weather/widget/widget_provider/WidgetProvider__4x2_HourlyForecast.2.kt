package com.calretix.app.weather.widget.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetTextColor_SharedPreference

/**
 * Widget provider for the 4x2 hourly forecast layout. The code here fits text and icon sizes to
 * the widget's current size, and to the font size and text colour stored for each widget id.
 */
class WidgetProvider__4x2_HourlyForecast : BaseWidgetProvider() {

    /**
     * setCurrentWeatherFontSize does three jobs in one pass. It scales the text views by widget
     * size tier and by the stored font percentage. It picks the black or white icon set from the
     * stored text colour. It then shows exactly one size variant of each icon for the stored font
     * size string. It only changes remoteViews and never calls updateAppWidget itself.
     */
    companion object {

        // 현재 선택한 폰트 크기 설정.
        private fun setCurrentWeatherFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // Get Font Size of SharedPreference!
            val fontSizePreference = WidgetFontSize_SharedPreference(context)
            // The same stored string drives both the text multiplier and the icon variant chosen
            // further down. Only "default", "very_small", "small", "large" and "very_large" match
            // a branch of the when. Any other value leaves every icon's visibility and image as
            // the earlier RemoteViews state had them.
            val storedFontSize = fontSizePreference.getFontSizeOfString(appWidgetId)
            // This is applied as a plain multiplier on every text size below. Icons do not use it;
            // they switch between size variants instead.
            val fontSizeOfPercentageForWidget = fontSizePreference.getFontSizeOfPercentageForWidget(storedFontSize)

            // Text sizes depend on the widget's column count and its maximum height.
            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // Width is read from the minimum the host reports, while height is read from the
            // maximum. Bundle.getInt returns 0 when a key is missing.
            val width: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            // A missing height reads as 0. It then passes the first height comparison in either
            // family unless that bound is negative, which selects the smallest text set.
            val height: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // The column count alone decides which dimen family applies. Height only picks a tier
            // within that family.
            val cellsWidth: Int = getColumnsCellsForSize(width)

            // Four columns or fewer use the 4x2 dimens, and five or more use the 5x3 dimens, so
            // one layout carries both size families.
            if (cellsWidth < 5) {
                // 4x2 Widget, Column 개수.
                if (height <= BaseWidgetProvider.getWidgetHeightDp(context, 0)) {
                    // getDimension returns pixels already scaled by screen density, and
                    // COMPLEX_UNIT_DIP scales again. Dividing by density turns the scaled pixel
                    // value back into dp. Example: a 24dp dimen on a density 2.0 screen gives
                    // 48px, times a multiplier of 1.2 is 57.6, divided by 2.0 is 28.8dp.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    // updateTime takes the locationName dimen in every tier, so the two texts
                    // always match. Changing that one dimen resizes both.
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    // airQualityStatus shares the mise dimen with misemiseText in every tier, so
                    // they resize together.
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_110dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else if (height <= BaseWidgetProvider.getWidgetHeightDp(context, 1)) {
                    // Tiers are tested from the smallest bound upward with <=. Each branch
                    // therefore covers heights above the previous bound, up to and including its
                    // own. This chain goes from index 1 to index 3; index 2 is compared only in
                    // the 5x3 chain.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_160dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else if (height <= BaseWidgetProvider.getWidgetHeightDp(context, 3)) {
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else {
                    // Every height above the index-3 bound gets the 250dp set, with no upper
                    // limit.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_4x2_h_250dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                }
            } else {
                // 5x3 Widget, Column 개수.
                if (height <= BaseWidgetProvider.getWidgetHeightDp(context, 2)) {
                    // The 5x3 family has only two tiers, split at the index-2 bound. Anything
                    // taller falls to the 200dp set below.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_180dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                } else {
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__temperatureTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__temperatureHighAndLowTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__temperatureCompareYesterdayTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__locationNameTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP,
                            ((context.resources.getDimension(R.dimen.widget_5x3_h_200dp__miseTextSize) * fontSizeOfPercentageForWidget) / (context.resources.displayMetrics.density)))
                }
            }

            // Initialize Resource!
            val locationIconName: String
            val settingButtonIconName: String
            val refreshButtonIconName: String
            // This holds a drawable resource id returned by WeatherAPI, not a name, and goes
            // straight to setImageViewResource. The three string names above it are resolved
            // through DrawableAPI instead.
            val largeWeatherIconName: Int

            // Any stored colour other than Constant.BLACK takes the white set. That includes
            // whatever the preference returns for a widget id with nothing stored.
            val widgetTextIsBlack = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId) == Constant.BLACK
            if (widgetTextIsBlack) {
                // Black text pairs with the white-colour-theme weather icon and with the "_black"
                // button and location drawables. All four choices switch together on this one
                // flag.
                largeWeatherIconName = WeatherAPI.getLargeWeatherIconName__whiteColorTheme(
                        context,
                        data.weatherData.data.currentCondition.iconNumber)
                // These drawables are looked up by string, so the compiler does not check that
                // files with these names exist. Each icon needs both a "_black" and a "_white"
                // drawable under exactly these names.
                settingButtonIconName = "btn_widget_setting_black"
                refreshButtonIconName = "btn_widget_refresh_black"
                locationIconName = "ic_widget_location_black"
            }
            else {
                largeWeatherIconName = WeatherAPI.getLargeWeatherIconName(
                        context,
                        data.weatherData.data.currentCondition.iconNumber)
                settingButtonIconName = "btn_widget_setting_white"
                refreshButtonIconName = "btn_widget_refresh_white"
                locationIconName = "ic_widget_location_white"
            }

            // 각 아이콘에 대해 부과된 폰트 크기에 따라 아이콘 크기 다르게 설정!
            when (storedFontSize) {
                "default" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                    // Each branch sets all five variants of every icon, either VISIBLE or GONE.
                    // The result then does not depend on which variant an earlier font size choice
                    // left showing. Dropping one of these calls lets that variant keep its last
                    // visibility.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘 업데이트.
                    remoteViews.setImageViewResource(R.id.weatherIcon, largeWeatherIconName)

                    // 대기질 아이콘 업데이트.
                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        // This runs only when both airQualityData and its data are non-null.
                        // Otherwise the air quality icon made visible above keeps whatever image
                        // it had before, or the layout's own drawable.
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "very_small" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    // Only the _very_small variants receive images in this branch. The variants
                    // hidden here are not given new images and keep what they last held.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    // Every weather icon variant gets the same largeWeatherIconName drawable. Only
                    // the view's size differs between variants, so no per-size icon lookup is
                    // needed.
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, largeWeatherIconName)

                    // This uses the same guard as the default branch. With no air quality data,
                    // the very_small icon is shown with its previous image.
                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "small" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "large" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }

                "very_large" -> {
                    // 위치 아이콘.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)

                    // 설정 버튼.
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)

                    // 새로고침 버튼.
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)

                    // 현재 날씨 아이콘.
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)

                    // 대기질 아이콘.
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)

                    // Ready to update icon resource!
                    // Location icon.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, locationIconName))
                    // Setting button icon.
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, settingButtonIconName))
                    // Refresh button icon.
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large,
                            DrawableAPI.getDrawableUsingStringName(context, refreshButtonIconName))
                    // 날씨 아이콘.
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, largeWeatherIconName)

                    if (data.airQualityData != null && data.airQualityData!!.data != null) {
                        // Every size variant, this one included, gets its drawable from
                        // getWidgetSmallEmotionDrawable for the same grade. Only the hosting
                        // view's size changes.
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData!!.data.overallValue.grade))
                    }
                }
            }
        }
    }
}
