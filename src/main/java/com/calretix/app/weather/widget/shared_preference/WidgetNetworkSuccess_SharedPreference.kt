/*
 * Holds a single app-wide flag for widget network success, not one flag per widget id. The
 * property and the getter read the same key.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context

/**
 * SharedPreferences holding the widget network success flag
 */
class WidgetNetworkSuccess_SharedPreference(context: Context) {

    private val CLASS_NAME = "WidgetNetworkSuccess_SharedPreference"
    private val WIDGET_NETWORK_SUCCESS = "WIDGET_NETWORK_SUCCESS"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    //Fetch Widget State
    fun getWidgetNetworkSuccess() : Boolean {
        // Reads false until a value is saved, and again after clear removes it.
        return sharedPreference.getBoolean(WIDGET_NETWORK_SUCCESS, false)
    }

    val widgetNetworkSuccess: Boolean
        @JvmName("widgetNetworkSuccess") get() = getWidgetNetworkSuccess()

    //Save Widget State
    fun setWidgetNetworkSuccess(networkSuccess: Boolean) {
        return editor.putBoolean(WIDGET_NETWORK_SUCCESS, networkSuccess).apply()
    }

    fun clear() {
        // Removes the flag along with anything else in this preferences file.
        editor.clear().apply()
    }
}
