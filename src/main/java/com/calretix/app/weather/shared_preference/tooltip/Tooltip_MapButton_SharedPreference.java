/*
 * Remembers in a private preferences file whether the map-button tooltip should still be shown.
 * showMapButtonToolTip answers true until doNotShowMapButtonToolTipAnymore stores false, and
 * nothing here restores it.
 */
package com.calretix.app.weather.shared_preference.tooltip;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretix.app.weather.application.BaseApplication;

public class Tooltip_MapButton_SharedPreference {

    private static String CLASS_NAME = "Tooltip_MapButton_SharedPreference";

    private static String TOOLTIP_MAP_BUTTON = "TOOLTIP_MAP_BUTTON";
    public static void doNotShowMapButtonToolTipAnymore(){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(TOOLTIP_MAP_BUTTON,false);
        editor.apply();
    }

    public static boolean showMapButtonToolTip(){
        // A missing key means the tooltip was never dismissed, hence the true default.
        boolean showToolTip = getSharedPreference().getBoolean(TOOLTIP_MAP_BUTTON,true);

        return showToolTip;
    }
    private static SharedPreferences getSharedPreference() {
        return BaseApplication.getAppContext().getSharedPreferences(CLASS_NAME,
                Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreference().edit();
    }
}
