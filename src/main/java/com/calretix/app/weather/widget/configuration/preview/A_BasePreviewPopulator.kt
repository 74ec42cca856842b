/*
 * The base class for widget preview populators. It turns each setting-change callback into calls
 * on abstract setters, which subclasses apply to their own preview views. Font sizes arrive as
 * ints and are turned into strings through the font-size preference before they reach
 * setWidgetFontSize. Weather-type positions are looked up in the preference's getHasMiseArray.
 */
package com.calretix.app.weather.widget.configuration.preview

import android.content.Context
import android.widget.RelativeLayout

import com.calretix.app.weather.widget.shared_preference.WidgetFontSize_SharedPreference
import com.calretix.app.weather.widget.shared_preference.Widget_AdditionalWeatherType_SharedPreference

abstract class A_BasePreviewPopulator : WidgetPreviewSettingDataListener {

    abstract fun populate(appWidgetId: Int, widgetPreviewContainer: RelativeLayout)

    abstract fun setWidgetBackgroundTransparent(widgetBackgroundTransparent: Int)
    override fun updateTransparency(currentTransparencyPercentage: Int) {
        setWidgetBackgroundTransparent(currentTransparencyPercentage)
    }

    //---
    abstract fun setWidgetTextColor(widgetTextColor: Int)
    override fun updateTextColor(context: Context, textColor: Int, fontSize: Int) {
        setWidgetTextColor(textColor)
        // A text color change also reapplies the font size, so both are refreshed together.
        val fontSizeOfString = WidgetFontSize_SharedPreference(context).getFontSizeConvertString(fontSize)
        setWidgetFontSize(fontSizeOfString)
    }

    //---
    abstract fun setWidgetBackgroundColor(widgetBackgroundColor: Int)
    override fun updateBackgroundColor(backgroundColor: Int, widgetBackgroundTransparent: Int) {
        setWidgetBackgroundColor(backgroundColor)
        // Reapplies the transparency after the color, so a new background keeps the chosen
        // transparency.
        setWidgetBackgroundTransparent(widgetBackgroundTransparent)
    }

    //---
    abstract fun setWidgetFontSize(fontSizeOfString: String)
    override fun updateFontSize(context: Context, fontSize: Int) {
        val fontSizeOfString = WidgetFontSize_SharedPreference(context).getFontSizeConvertString(fontSize)
        setWidgetFontSize(fontSizeOfString)
    }

    //---
    abstract fun setWidgetWeatherType(weatherType: String)
    override fun updateWeatherType(context: Context, appWidgetId: Int, weatherTypePosition: Int) {
        // The position indexes straight into the array, so a position out of its range throws.
        val selectedWeather = Widget_AdditionalWeatherType_SharedPreference(context).getHasMiseArray()[weatherTypePosition]

        setWidgetWeatherType(selectedWeather)
    }

}
