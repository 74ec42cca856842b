/*
 * Sends at most one "always_displayed_element__seen" analytics event per day across widgets and
 * the status bar. Every tracking method reads today's day of year and returns early if the shared
 * ALWAYS_DISPLAYED_ELEMENT key already holds it. Otherwise it writes the day first, then builds a
 * JSONObject and sends it through WeatherAnalyticsAPI. Because all methods share one key,
 * whichever element reports first on a day sends the event and the rest return silently. The
 * classic widget and status bar paths also consult their own per-element trackers before the
 * shared key.
 */
package com.calretix.app.weather.shared_preference

import android.content.Context

import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.status_bar.shared_preference.StatusBarDailyTracking_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBar_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.shared_preference.WidgetDailyTracking_SharedPreference

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import org.json.JSONObject

class AlwaysDisplayedElementDailyTracking_SharedPreference(context: Context) {
    private val CLASS_NAME = "AlwaysDisplayedElementDailyTracking_SharedPreference"
    private val ALWAYS_DISPLAYED_ELEMENT = "ALWAYS_DISPLAYED_ELEMENT"
    /**
     * The single editor created here is reused by every write below.
     */
    private val sharedPreference = context.applicationContext.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()


    fun setDailyActiveWidgetTracking(context: Context, widgetName: String, fontSize: String?, layoutType: String?, weatherType: String?) {
        // Day of year in the default time zone, from 1 to 366.
        val today = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR)

        /** 이미 위젯에 대해서 트랙킹 이벤트를 호출했다면, 그냥 return */
        if (today == WidgetDailyTracking_SharedPreference(context).getDailyActiveWidget(widgetName)) return

        /** 위젯 혹은 상태바가 해당 날짜에 트랙킹되었다면, 그냥 return */
        if (today == getDailyActiveElement()) return

        // Written before the event is sent. apply updates the in-memory value at once and saves in
        // the background, so a later call the same day returns at the check above. For example,
        // with 123 stored and today 123, the call returns.
        editor.putInt(ALWAYS_DISPLAYED_ELEMENT, today).apply()

        val elementType: ArrayList<String> = arrayListOf("widget")
        // element_type always starts with the reporting element; "status_bar" is added only when
        // that setting is on, giving ["widget","status_bar"] or ["widget"].
        if (StatusBarEnabled_SharedPreference(context).statusBarEnabled) elementType.add("status_bar")

        val data = JSONObject()
        data.put("element_type", elementType)
        data.put("widget_type", widgetName)
        // On Android, putting a null value removes the key, so a null fontSize, layoutType or
        // weatherType leaves that field out of the event.
        data.put("font_size", fontSize)
        data.put("layout_type", layoutType)
        data.put("sub_weather_type", weatherType)

        WeatherAnalyticsAPI.setEvent(context, "always_displayed_element__seen", data)
    }


    fun setDailyActiveStatusBarTracking(context: Context) {
        val today = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR)

        /** 상태바가 해당 날짜에 트랙킹 되었다면, 그냥 return */
        if (today == StatusBarDailyTracking_SharedPreference(context).getDailyActiveStatusBar()) return

        /** 위젯 혹은 상태바가 해당 날짜에 트랙킹되었다면, 그냥 return */
        if (today == getDailyActiveElement()) return

        editor.putInt(ALWAYS_DISPLAYED_ELEMENT, today).apply()

        val elementType: ArrayList<String> = arrayListOf("status_bar")
        // The widget counts as present when the system reports at least one saved widget id.
        if (WidgetDataManager.getAllSavedWidgetIds_fromSystem(context).isNotEmpty()) elementType.add("widget")

        val data = JSONObject()
        data.put("element_type", elementType)
        data.put("sub_weather_type", StatusBar_AdditionalWeatherType_SharedPreference(context).getAdditionalWeatherTypeForAnalytics())

        WeatherAnalyticsAPI.setEvent(context, "always_displayed_element__seen", data)
    }


    /**
     * Returns -1 when nothing has been tracked yet, which never equals a day of year, so the first
     * call on a fresh install always proceeds.
     */
    fun getDailyActiveElement(): Int {
        /** 위젯 혹은 상태바가 해당 날짜에 트랙킹될 경우, 날짜를 반환한다. */
        return sharedPreference.getInt(ALWAYS_DISPLAYED_ELEMENT, -1)
    }

    /**
     * Checks only the shared day, not a per-widget tracker, and sends color_mode and is_gps
     * alongside widget_type, font_size and layout_type.
     */
    fun setDailyActiveGlanceWeatherWidgetTracking(context: Context, widgetType: String, fontSizeLevel: String, layoutType: String, colorMode: String, isGps: Boolean) {
        val today = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR)

        /** 위젯 혹은 상태바가 해당 날짜에 트랙킹되었다면, 그냥 return */
        if (today == getDailyActiveElement()) return

        editor.putInt(ALWAYS_DISPLAYED_ELEMENT, today).apply()

        val elementType: ArrayList<String> = arrayListOf("widget")
        if (StatusBarEnabled_SharedPreference(context).statusBarEnabled) elementType.add("status_bar")

        val data = JSONObject()
        data.put("element_type", elementType)
        data.put("widget_type", widgetType)
        data.put("font_size", fontSizeLevel)
        data.put("layout_type", layoutType)
        data.put("color_mode", colorMode)
        // Sent as the string "true" or "false", not as a JSON boolean.
        data.put("is_gps", isGps.toString())
        WeatherAnalyticsAPI.setEvent(context, "always_displayed_element__seen", data)
    }

    /**
     * Sends gender, sensitivity and the start and end of the time range instead of font and
     * layout; the shared-day check and element_type rule are the same.
     */
    fun setDailyActiveGlanceOutfitWidgetTracking(context: Context, widgetType: String, gender: String, sensitivity: String, timeRangeStart: String, timeRangeEnd: String, isGps: Boolean) {
        val today = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR)

        /** 위젯 혹은 상태바가 해당 날짜에 트랙킹되었다면, 그냥 return */
        if (today == getDailyActiveElement()) return

        editor.putInt(ALWAYS_DISPLAYED_ELEMENT, today).apply()

        val elementType: ArrayList<String> = arrayListOf("widget")
        if (StatusBarEnabled_SharedPreference(context).statusBarEnabled) elementType.add("status_bar")

        val data = JSONObject()
        data.put("element_type", elementType)
        data.put("widget_type", widgetType)
        data.put("gender", gender)
        data.put("sensitivity", sensitivity)
        data.put("time_range_start", timeRangeStart)
        data.put("time_range_end", timeRangeEnd)
        data.put("is_gps", isGps.toString())
        WeatherAnalyticsAPI.setEvent(context, "always_displayed_element__seen", data)
    }

    /**
     * Beyond element_type, carries only widget_type and is_gps.
     */
    fun setDailyActiveBigTextWidgetTracking(context: Context, widgetType: String, isGps: Boolean) {
        val today = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR)

        /** 위젯 혹은 상태바가 해당 날짜에 트랙킹되었다면, 그냥 return */
        if (today == getDailyActiveElement()) return

        editor.putInt(ALWAYS_DISPLAYED_ELEMENT, today).apply()

        val elementType: ArrayList<String> = arrayListOf("widget")
        if (StatusBarEnabled_SharedPreference(context).statusBarEnabled) elementType.add("status_bar")

        val data = JSONObject()
        data.put("element_type", elementType)
        data.put("widget_type", widgetType)
        data.put("is_gps", isGps.toString())
        WeatherAnalyticsAPI.setEvent(context, "always_displayed_element__seen", data)
    }
}
