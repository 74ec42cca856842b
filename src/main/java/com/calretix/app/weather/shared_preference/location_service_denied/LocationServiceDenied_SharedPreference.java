/*
 * Stores two facts about the location-service prompt in one private preferences file, under
 * separate keys. The first is a show flag that starts true and can only be switched to false by
 * this class. The second is a count of how many times the prompt has appeared, raised one step per
 * increment call.
 */
package com.calretix.app.weather.shared_preference.location_service_denied;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretix.app.weather.application.BaseApplication;

public class LocationServiceDenied_SharedPreference {

    private static String CLASS_NAME = "LocationServiceDenied_SharedPreference";

    private static String LOCATION_DENIED = "LOCATION_DENIED";
    private static String LOCATION_DENIED_APPEAR_COUNT = "LOCATION_DENIED_APPEAR_COUNT";


    public static void doNotShowAgainLocationServicePopUp(){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(LOCATION_DENIED,false);
        editor.apply();
    }

    public static boolean showLocationServicePopUp(){
        // Defaults to true, so the prompt shows until doNotShowAgainLocationServicePopUp stores
        // false; no method here sets it back to true.
        return getSharedPreference().getBoolean(LOCATION_DENIED,true);
    }

    public static void increment_locationServiceDeniedPopUp_appearCount() {
        SharedPreferences.Editor editor = getEditor();
        // Reads the current count (0 when unset) and writes it plus one, so 2 becomes 3.
        editor.putInt(LOCATION_DENIED_APPEAR_COUNT,getLocationServiceDeniedPopUp_appearCount()+1);
        editor.apply();

    }

    public static int getLocationServiceDeniedPopUp_appearCount() {
        return getSharedPreference().getInt(LOCATION_DENIED_APPEAR_COUNT,0);
    }




    private static SharedPreferences getSharedPreference() {
        return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME,
                Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreference().edit();
    }
}
