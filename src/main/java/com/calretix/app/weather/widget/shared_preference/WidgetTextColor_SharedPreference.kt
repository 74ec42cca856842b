/*
 * Keeps one text color per widget in its own preferences file, keyed by the widget id as a decimal
 * string.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context

class WidgetTextColor_SharedPreference(context: Context) {

    private val CLASS_NAME = "WidgetTextColor_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    fun setWidgetTextColor(textColor: Int, appWidgetId: Int) {
        editor.putInt(appWidgetId.toString() + "", textColor).apply()
    }

    fun getWidgetTextColor(appWidgetId: Int) : Int {
        // Returns 1 when no color was saved for this id, while the background color store defaults
        // to 0.
        return sharedPreference.getInt(appWidgetId.toString() + "", 1)
    }
}
