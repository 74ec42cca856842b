/*
 * Keeps one click flag in its own private preferences file; isClicked reads false until
 * setIsClicked has stored a value through the shared editor.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context

class StatusBar_ClickRefresh_SharedPreference(context: Context) {

    private val CLASS_NAME = "StatusBar_ClickRefresh_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val IS_CLICK = "IS_CLICK"

    fun isClicked(): Boolean {
        return sharedPreference.getBoolean(IS_CLICK, false)
    }

    fun setIsClicked(isClick: Boolean ) {
        editor.putBoolean(IS_CLICK, isClick).apply()
    }
}
