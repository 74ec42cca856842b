/*
 * Stores whether the WHO fine-dust standard is enabled. The flag reads as true until setEnabled
 * stores a value.
 */
package com.calretix.app.weather.shared_preference;

import android.content.Context;

public class FineDust_WhoStandard_SharedPreference {

    private static String CLASS_NAME = "FineDust_WhoStandard_SharedPreference";

    private static String IS_ENABLED = "IS_ENABLED";  // default = true;

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_ENABLED, true);
    }

    /**
     * apply() makes the new value visible to isEnabled immediately and writes it to disk in the
     * background.
     */
    public static void setEnabled(Context context, boolean isEnabled) {
        context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(IS_ENABLED, isEnabled)
                .apply();
    }

}
