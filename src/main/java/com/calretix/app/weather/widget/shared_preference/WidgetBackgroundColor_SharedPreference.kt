/*
 * Keeps one background color per widget in its own preferences file, keyed by the widget id as a
 * decimal string.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context

class WidgetBackgroundColor_SharedPreference(context: Context) {

    private val CLASS_NAME = "WidgetBackgroundColor_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    fun setWidgetBackgroundColor(backgroundColor: Int, appWidgetId: Int) {
        editor.putInt(appWidgetId.toString() + "", backgroundColor).apply()
    }

    fun getWidgetBackgroundColor(appWidgetId: Int) : Int {
        // Returns 0 when no color was saved for this id.
        return sharedPreference.getInt(appWidgetId.toString() + "", 0)
    }
}
