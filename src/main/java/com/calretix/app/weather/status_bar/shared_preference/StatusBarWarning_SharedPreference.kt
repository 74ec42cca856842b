/*
 * Keeps one show flag in its own private preferences file; isShow reads false until setIsShow has
 * stored a value through the shared editor.
 */
package com.calretix.app.weather.status_bar.shared_preference

import android.content.Context

class StatusBarWarning_SharedPreference(context: Context) {

    private val CLASS_NAME = "StatusBarWarning_SharedPreference"

    private val sharedPreference =
        context.applicationContext.getSharedPreferences(
            CLASS_NAME,
            Context.MODE_PRIVATE
        )
    private val editor = sharedPreference.edit()

    private val IS_SHOW = "IS_SHOW"

    fun isShow(): Boolean {
        return sharedPreference.getBoolean(IS_SHOW, false)
    }

    fun setIsShow(isShow: Boolean ) {
        editor.putBoolean(IS_SHOW, isShow).apply()
    }
}
