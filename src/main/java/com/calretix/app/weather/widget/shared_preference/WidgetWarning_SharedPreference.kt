/*
 * Persists one on/off flag in its own preferences file; it reads as false until setIsShow has
 * stored a value.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import android.content.SharedPreferences

class WidgetWarning_SharedPreference(context : Context) {

    private val CLASS_NAME: String = "WidgetWarning_SharedPreference"

    private val IS_SHOW: String = "IS_SHOW"

    private val sharedPreference: SharedPreferences =
        context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)

    /**
     * One editor is made at construction and reused for every write; apply saves asynchronously.
     */
    private val editor = sharedPreference.edit()

    fun isShow(): Boolean {
        return sharedPreference.getBoolean(IS_SHOW, false)
    }

    fun setIsShow(isShow: Boolean) {
        editor.putBoolean(IS_SHOW, isShow).apply()
    }
}
