/*
 * Keeps a once-per-day flag for an ad in a private preferences file. setAdmob__DailyVisibility
 * stores today's day of the year. showDailyAdmob answers true whenever the stored day differs from
 * today's, so a caller asks first and records the day after showing. Only the day of the year is
 * stored, not the year.
 */
package com.calretix.app.weather.shared_preference.admob;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretix.app.weather.application.BaseApplication;

import java.util.Calendar;
import java.util.TimeZone;

public class Admob_DailyVisibility_SharedPreference {

    private static String CLASS_NAME = "AdmobDailiyVisibility_SharedPreference";
    private static String ADMOB_VISIBILITY = "ADMOB_VISIBILITY";

    public static boolean showDailyAdmob(){
        int currentDayOfYear = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR);


        // The stored value defaults to -1, which no day of the year (1 to 366) can equal, so the
        // very first call returns true; stored 45 with today 46 also gives true.
        if (currentDayOfYear != getAdmob__DailyVisibility()){
            return true;
        }else {
            return false;
        }
    }

    public static void setAdmob__DailyVisibility() {
        int currentDayOfYear = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR);
        getEditor().putInt(ADMOB_VISIBILITY, currentDayOfYear).apply();
    }

    private static int getAdmob__DailyVisibility() {
        return getSharedPreference().getInt(ADMOB_VISIBILITY,-1);
    }

    private static SharedPreferences getSharedPreference() {
        return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME,
                Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreference().edit();
    }



}
