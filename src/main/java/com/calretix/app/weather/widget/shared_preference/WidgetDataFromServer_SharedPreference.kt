/*
 * Caches each widget's ResponseData as a Gson JSON string keyed by the widget id. Writes go
 * through one shared editor, and clear wipes every widget's entry at once.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import com.google.gson.Gson
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.util.DLog

/**
 * Here key is the id of the widget and value is the [ResponseData] of that widget, stored as JSON
 */

class WidgetDataFromServer_SharedPreference(context: Context) {

    private val CLASS_NAME = "WidgetData_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    fun getWidgetData(widgetId: Int): ResponseData? {
        val responseDataStr: String? = sharedPreference.getString("$widgetId", "")
        // When nothing is stored, the default empty string makes Gson return null, so callers get
        // null for unknown ids.
        val responseData = Gson().fromJson(responseDataStr, ResponseData::class.java)
        DLog.d("getWidgetData responseData: ${responseData?.toString()}")
        return responseData
    }

    fun addOrEditWidgetData(widgetId: Int, responseData: ResponseData?) {
        // A null responseData serializes to the text "null", which reads back as null.
        val responseDataJson: String = Gson().toJson(responseData)
        editor.putString("$widgetId", responseDataJson).apply()
    }

    fun deleteWidgetData(widgetId: Int) {
        editor.remove("$widgetId").apply()
    }

    fun clear() {
        editor.clear().apply()
    }
}
