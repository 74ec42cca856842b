/*
 * Caches the number of widget favorites in a private preferences file and reports it to Firebase
 * Analytics as the number_of_widget user property. set recounts through
 * WidgetFavorite_SharedPreference, stores the count and then reports it. initialize calls set only
 * when get returns its default of -1, so the count is taken once and later updates need an
 * explicit set.
 */
package com.calretix.app.weather.shared_preference.firebase_analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference;

public class NumberOfWidgets_SharedPreference
{
    private static String CLASS_NAME = "NumberOfWidgets_SharedPreference";

    private static String COUNT = "COUNT";


    //=================================================

    private static int get(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);

        // A return of -1 is what initialize treats as never stored.
        return settings.getInt(COUNT, -1);
    }

    public static void set(Context context)
    {
        int count = new WidgetFavorite_SharedPreference(context).getNumberOfFavorites();

        SharedPreferences settings = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);

        settings.edit()
                .putInt(COUNT, count)
                .apply();

        //Firebase Analytics ===========================================================================================================
        firebaseAnalytics_recordUserProperty(context);
    }

    public static void initialize(Context context)
    {
        //if -1, add value
        if (get(context) == -1)
        {
            set(context);
        }
    }

    //==============================================================================================

    public static void firebaseAnalytics_recordUserProperty(Context context)
    {
        // If set has never run, -1 is sent as the property value.
        int count = NumberOfWidgets_SharedPreference.get(context);

        FirebaseAnalytics.getInstance(context).setUserProperty("number_of_widget", "" + count);
    }
}
