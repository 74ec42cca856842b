/*
 * Small device queries: a test on screen height and a readable brand and model name.
 */
package com.calretix.app.weather.api.api_common;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

public class AndroidDeviceAPI {
    public static boolean isMadeByLgCompany(Activity activity) {
        Log.d("TEST", "" + AndroidPixelAPI.Companion.getNumberOfDpInHeight(activity));

        // Decides by screen height in dp alone: below 605 is true, so 604 gives true and 605 gives
        // false.
        if (AndroidPixelAPI.Companion.getNumberOfDpInHeight(activity) < 605) {
            return true;
        } else {
            return false;
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        // Leaves the brand out when the model already starts with it; the check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }
}
