/*
 * Tracks a category button row's expand/collapse state as one boolean in a private preferences
 * file, plus its remote-config A/B value. setExpandedOrCollapsed toggles that boolean, logging an
 * analytics event and a user property before saving, and isCollapsed reads it with true as the
 * default.
 */
package com.calretix.app.weather.shared_preference.category_button_row

import android.content.Context
import android.os.Bundle

import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.application.BaseApplication

class CategoryButtonRow_ExpandOrCollapse_SharedPreference{

    private val CLASS_NAME = "CategoryButtonRow_ExpandOrCollapse_SharedPreference"
    private val IS_EXPANDED = "IS_EXPANDED"
    private val ABTEST_VALUE = "AB_TEST_VALUE"

    private val sharedPreference =
        BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
    private val editor = sharedPreference.edit()

    fun saveExpandCateogry__byRemoteConfig(value: String){
        editor.putString(ABTEST_VALUE, value).apply()
    }
    fun getAbTestValue(): String {
        return sharedPreference.getString(ABTEST_VALUE, "control") ?: "control"
    }

    fun setExpandedOrCollapsed(context: Context){
        // Toggles the stored flag: with nothing saved the read gives true, so the first call
        // stores false.
        val bool = !isCollapsed()

        setAnalytics(context, bool)

        editor.putBoolean(IS_EXPANDED, bool)
            .apply()
    }
    private fun setAnalytics(context: Context, bool: Boolean){
        // A true new value logs the collapse-click event, and false logs the expand-click event.
        if(bool){
            WeatherAnalyticsAPI.setEvent(context, "click_collapse_category_button", Bundle())
        }
        else{
            WeatherAnalyticsAPI.setEvent(context, "click_expand_category_button", Bundle())
        }

        // The user property gets the opposite of the newly stored value, as a string.
        WeatherAnalyticsAPI.setUserProperty(context, "expand_category", (!bool).toString())
    }
    fun isCollapsed(): Boolean{
        return sharedPreference.getBoolean(IS_EXPANDED, true)
    }
}
