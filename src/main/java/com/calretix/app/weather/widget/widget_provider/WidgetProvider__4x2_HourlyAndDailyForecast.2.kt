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

class WidgetProvider__4x2_HourlyAndDailyForecast : BaseWidgetProvider() {

    companion object {
        // set font size for current weather data, and show the icons matching the chosen font size
        private fun setCurrentWeatherFontSize(context: Context, appWidgetManager: AppWidgetManager, data: ResponseData, remoteViews: RemoteViews, appWidgetId: Int) {
            // Both the text scale and the icon variant below come from this one per-widget
            // setting, so a text size and an icon size always change together.
            val widgetFontSize_sp = WidgetFontSize_SharedPreference(context)
            val widgetFontSize: String  = widgetFontSize_sp.getFontSizeOfString(appWidgetId)
            // Multiplier applied to every text size below. For example, a value of 1.2 makes each
            // text 20% larger than its base dimension.
            val dataSize: Float = widgetFontSize_sp.getFontSizeOfPercentageForWidget(widgetFontSize)

            // App widget option sizes are in dp. Only the min width and max height are used to
            // pick a size set.
            val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            val maxHeight: Int  = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)


            // A widget whose min width gives 5 or more columns uses the widget_5x2 dimensions.
            // Anything narrower, including an options bundle with no width (the int reads as 0),
            // falls to the widget_4x2 dimensions.
            if(getColumnsCellsForSize(minWidth)>=5) {
                // A max height no taller than one cell's height uses the 160dp dimension set, and
                // taller widgets use the 200dp set. A missing height reads as 0, so it picks the
                // 160dp set.
                if(maxHeight<= getWidgetHeightDp(context, 1)){
                    // getDimension returns pixels, so dividing by density turns it back into dp
                    // before the scale is applied, and the size is then set in DIP. For example, a
                    // 40dp dimension on a density-2.0 screen gives 80px, and 80 * 1.2 / 2.0 =
                    // 48dp. Leaving out the division would make text grow with screen density.
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    // The update time deliberately uses the location name size so both lines stay
                    // the same height. The same pairing is repeated in all four size sets.
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    // The air quality status shares the mise text size with misemiseText, here and
                    // in the other three sets.
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }else{
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_5x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }
            }else{
                // This is the same height split as in the 5-column branch. All four branches must
                // set the same seven text views, or a view keeps the size from an earlier update.
                if(maxHeight<= getWidgetHeightDp(context, 1)){
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_160dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }else{
                    remoteViews.setTextViewTextSize(R.id.temperature, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__temperatureTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureHighAndLow, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__temperatureHighAndLowTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.temperatureCompareYesterday, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__temperatureCompareYesterdayTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.locationName, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.updateTime, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__locationNameTextSize) * dataSize / context.resources.displayMetrics.density)

                    remoteViews.setTextViewTextSize(R.id.misemiseText, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)
                    remoteViews.setTextViewTextSize(R.id.airQualityStatus, TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(R.dimen.widget_4x2_h_d_200dp__miseTextSize) * dataSize / context.resources.displayMetrics.density)

                }
            }


            // These are placeholders only. Both colour branches below assign all four values
            // before any of them is read.
            var settingName: String = ""
            var refreshName: String = ""
            var gpsIconName: String = ""
            var weatherIcon_ID: Int = 0

            val widgetTextColor: String = WidgetTextColor_SharedPreference(context).getWidgetTextColor(appWidgetId)
            // Only an exact match with Constant.BLACK picks the dark icon set, paired with icons
            // from the white-colour-theme lookup. Any other stored value, including an unexpected
            // one, gets the white icons.
            if(widgetTextColor == Constant.BLACK){
                weatherIcon_ID= WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, data.weatherData.data.currentCondition.iconNumber)
                settingName = "btn_widget_setting_black"
                refreshName = "btn_widget_refresh_black"
                gpsIconName = "ic_widget_location_black"
            }else{
                weatherIcon_ID= WeatherAPI.getLargeWeatherIconName(context, data.weatherData.data.currentCondition.iconNumber)
                settingName = "btn_widget_setting_white"
                refreshName = "btn_widget_refresh_white"
                gpsIconName = "ic_widget_location_white"
            }

            // Each icon has five layout copies, one per font size name. Every branch shows exactly
            // one copy and sets the other four to GONE, so only one copy of each icon is on
            // screen. Adding a size means adding a copy to every branch. There is no else branch,
            // so a font size string other than these five leaves visibility and images as they
            // were.
            when(widgetFontSize){
                "very_large" ->{
                    // Each branch sets visibility before setting images. Only the visible copy
                    // gets a new image, and the hidden copies keep whatever they held before.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)

                    // Drawables are looked up by name, so the gpsIconName, settingName and
                    // refreshName strings must match drawable resource names exactly.
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_large, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_large, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_large, weatherIcon_ID)
                    // With no air quality data the icon is still made visible but keeps its
                    // previous image. The null check here is what allows the direct
                    // data.airQualityData.data access on the next line.
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "very_small" ->{

                    // This is the same pattern as very_large, applied to the _very_small copies.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)

                    // set the icons:
                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_very_small, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_very_small, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_very_small, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_very_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "large" ->{

                    // This is the same pattern, applied to the _large copies.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_large, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_large, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_large, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_large, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "small" ->{

                    // This is the same pattern, applied to the _small copies.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon_small, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage_small, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon_small, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon_small, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }

                "default" ->{

                    // The "default" size uses the view ids with no suffix.
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.isGpsLocationIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.settingButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.settingButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.refreshButtonImage, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.refreshButtonImage_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.weatherIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.weatherIcon_very_large, View.GONE)

                    remoteViews.setViewVisibility(R.id.airQualityIcon, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_small, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_large, View.GONE)
                    remoteViews.setViewVisibility(R.id.airQualityIcon_very_large, View.GONE)


                    remoteViews.setImageViewResource(R.id.isGpsLocationIcon, DrawableAPI.getDrawableUsingStringName(context, gpsIconName))
                    remoteViews.setImageViewResource(R.id.settingButtonImage, DrawableAPI.getDrawableUsingStringName(context, settingName))
                    remoteViews.setImageViewResource(R.id.refreshButtonImage, DrawableAPI.getDrawableUsingStringName(context, refreshName))
                    remoteViews.setImageViewResource(R.id.weatherIcon, weatherIcon_ID)
                    if(data.airQualityData?.data != null) {
                        remoteViews.setImageViewResource(R.id.airQualityIcon, EmoticonAPI.getWidgetSmallEmotionDrawable(context, data.airQualityData.data.overallValue.grade.toInt()))
                    }
                }
            }

        }

    }
}
