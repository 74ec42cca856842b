/*
 * Counts ad clicks in a private preferences file and mirrors every new count to the analytics user
 * property num_of_ad_click. initialize seeds the counter, so without it the first set only lifts
 * the stored -1 to 0.
 */
package com.calretix.app.weather.shared_preference.admob;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.application.BaseApplication;

public class Admob_NumberOfAdClicked_SharedPreference {

    private static String CLASS_NAME = "Admob_NumberOfAdClicked";
    private static String COUNT = "COUNT";

    private static int get() {
        return getSharedPreference().getInt(COUNT,-1);
    }

    public static void set(Context context){
        // With nothing stored, get returns -1, so the first call writes 0, the next 1, and so on.
        int count = get();
        count++;
        getEditor().putInt(COUNT,count).apply();

        //Record user property in fire base analytics
        firebaseAnalytics_recordUserProperty(context);

    }

    /**
     * Calls set only when nothing is stored yet, which turns -1 into 0 and also reports 0 to
     * analytics.
     */
    public static void initialize(Context context){
        //If this the first time, initialize with 0.
        if (get() == -1){
            set(context);
        }
    }

    public static void firebaseAnalytics_recordUserProperty(Context context){
        // apply updates the in-memory preferences at once, so this read already sees the value
        // that set has just written.
        int count = get();
        WeatherAnalyticsAPI.Companion.setUserProperty(context, "num_of_ad_click", count+"");
    }

    private static SharedPreferences getSharedPreference() {
        return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreference().edit();
    }


}
