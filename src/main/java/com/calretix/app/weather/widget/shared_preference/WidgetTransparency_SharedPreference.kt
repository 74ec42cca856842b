/*
 * Keeps one transparency percentage per widget in its own preferences file, keyed by the widget id
 * as a decimal string.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context

class WidgetTransparency_SharedPreference (context: Context) {
    private val CLASS_NAME = "WidgetTransparency_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    fun setTransparency(percentage: Int, appWidgetId: Int) {
        // The percentage is stored exactly as given, and no range is enforced here.
        editor.putInt(appWidgetId.toString() + "", percentage).apply()
    }

    fun getTransparency(appWidgetId: Int) : Int {
        // default value 100%
        return sharedPreference.getInt(appWidgetId.toString() + "", 100)
    }
}
