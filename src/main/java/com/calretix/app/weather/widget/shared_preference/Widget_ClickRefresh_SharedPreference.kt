/*
 * Persists a single flag recording a refresh click in its own preferences file; it defaults to
 * false.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import android.content.SharedPreferences

class Widget_ClickRefresh_SharedPreference(context : Context) {

    private val CLASS_NAME: String = "Widget_ClickRefresh_SharedPreference"

    private val IS_CLICK: String = "IS_CLICK"

    private val sharedPreference: SharedPreferences =
        context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns a fresh editor on each call, so a caller using it directly must apply or commit its
     * own changes.
     */
    fun getEditor(): SharedPreferences.Editor = sharedPreference.edit()

    fun isClicked(): Boolean {
        return sharedPreference.getBoolean(IS_CLICK, false)
    }

    fun setIsClicked(isClick: Boolean) {
        getEditor().putBoolean(IS_CLICK, isClick).apply()
    }
}
