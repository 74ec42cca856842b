/*
 * Turns a numeric font size choice into a named size stored per widget, then maps that name to a
 * scale factor. A caller saves with setFontSize, reads the name back with getFontSizeOfString, and
 * passes it to getFontSizeOfPercentageForWidget to get the multiplier.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context

class WidgetFontSize_SharedPreference(context: Context) {
    private val CLASS_NAME = "WidgetFontSize_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    companion object {
        const val FONT_TYPE_VERY_SMALL = "very_small"
        const val FONT_TYPE_SMALL = "small"
        const val FONT_TYPE_DEFAULT = "default"
        const val FONT_TYPE_LARGE = "large"
        const val FONT_TYPE_VERY_LARGE = "very_large"
    }
    
    fun setFontSize(context: Context, widgetId: Int, fontSizeOfInt: Int) {
        val str = getFontSizeConvertString(fontSizeOfInt)
        editor.putString(widgetId.toString(), str).apply()
    }

    fun getFontSizeConvertString(fontSizeOfInt: Int): String{
        // Indexes 0 to 4 run from smallest to largest. Any other number, such as 7 or -1, falls
        // back to the default name.
        return when (fontSizeOfInt) {
            0 -> FONT_TYPE_VERY_SMALL
            1 -> FONT_TYPE_SMALL
            2 -> FONT_TYPE_DEFAULT
            3 -> FONT_TYPE_LARGE
            4 -> FONT_TYPE_VERY_LARGE
            else -> FONT_TYPE_DEFAULT
        }
    }
    
    fun getFontSizeOfString(widgetId: Int): String {
        // Returns the default name when nothing was saved for this widget, so an unset widget
        // scales by 1.0.
        return sharedPreference.getString(widgetId.toString(), FONT_TYPE_DEFAULT) ?: FONT_TYPE_DEFAULT
    }

    /**
     * Accepts: very_small, small, default, large or very_large
     * Returns: float percent for that given size
     */
    fun getFontSizeOfPercentageForWidget(fontSizeOfString: String) : Float {
        // Example: setFontSize with 3 stores large, which scales by 1.2. An unknown name also
        // gives 1.0.
        return when (fontSizeOfString) {
            FONT_TYPE_VERY_SMALL -> {
                0.60f
            }
            FONT_TYPE_SMALL -> {
                0.8f
            }
            FONT_TYPE_DEFAULT -> {
                1.0f
            }
            FONT_TYPE_LARGE -> {
                1.2f
            }
            FONT_TYPE_VERY_LARGE -> {
                1.4f
            }
            else -> 1.0f
        }
    }
}
