/*
 * Records which widget layout each widget id uses, as an int keyed by the id string, and turns
 * that into a short text label. All writes share one editor, and listing the ids relies on every
 * key being a widget id.
 */
package com.calretix.app.weather.widget.shared_preference

import android.content.Context
import com.calretix.app.weather.widget.WidgetConst

/**
 * The purpose of this file is to fetch WIDGET TYPE using widgetId
 */

class WidgetType_SharedPreference(context: Context) {

    var CLASS_NAME = "WidgetType_SharedPreference"
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)!!
    private val editor = sharedPreference.edit()

    fun getWidgetType(widgetId: Int): Int {
        return sharedPreference.getInt("$widgetId", -1)
    }

    //Getting Widget Name to know which widget is it right now
    fun getWidgetEventName(widgetId: Int): String {
        // An unset id reads as -1. Any stored type that matches none of the listed constants gives
        // an empty label.
        return when(getWidgetType(widgetId)){
            WidgetConst.WIDGET_1X1 -> "1x1"
            WidgetConst.WIDGET_2X2 -> "2x2"
            WidgetConst.WIDGET_4X1 -> "4x1"
            WidgetConst.WIDGET_4X2_HourlyForecast -> "4x2_hourly_forecast"
            WidgetConst.WIDGET_2X1 -> "2x1"
            WidgetConst.WIDGET_4X2_DailyForecast -> "4x2_daily_forecast"
            // Both hourly-and-daily layouts report the same label.
            WidgetConst.WIDGET_4X2_HourlyAndDailyForecast, WidgetConst.WIDGET_4X3_HourlyAndDailyForecast -> "4x3hourly_daily_forecast"
            WidgetConst.WIDGET_2X1_Watch -> "2x1_watch"
            WidgetConst.WIDGET_3X2_Watch -> "3x2_watch"
            else -> ""
        }
    }

    fun addOrEditWidgetType(widgetId: Int, widgetType: Int) {
        editor.putInt("$widgetId", widgetType).apply()
    }

    fun deleteWidgetType(widgetId: Int) {
        editor.remove("$widgetId").apply()
    }

    fun clear() {
        editor.clear().apply()
    }

    fun getAllSavedWidgetIds_widgetType() : ArrayList<Int> {
        val allKeysPair: MutableMap<String?, *> = sharedPreference.all
        val savedValues = arrayListOf<Int>()
        for (it in allKeysPair.keys) {
            // Every key here comes from addOrEditWidgetType writing an Int id, so parsing it back
            // succeeds. The list follows the map's order and is not sorted.
            savedValues.add(it!!.toInt())
        }
        return savedValues
    }
}
