package com.calretix.app.weather.widget.shared_preference

import android.content.Context

/**
 * SharedPreferences holding a daily tracking value per widget name
 */

class WidgetDailyTracking_SharedPreference(context: Context) {

    private val CLASS_NAME = "WidgetDailyTracking_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    //Fetch Widget State
    fun getDailyActiveWidget(widgetName: String) : Int {
        // -1 means nothing has been stored for this widget name; the key is the name exactly as
        // given.
        return sharedPreference.getInt(widgetName + "", -1)
    }
}
