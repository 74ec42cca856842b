/*
 * Checks whether battery saver limits this app and builds the intent that asks the user to exempt
 * it from battery optimizations.
 */
package com.calretix.app.weather.api.api_common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class PowerManagemerAPI {
    public static boolean isNetworkDisabledInTheBackground(Context context) {
        String packageName = context.getPackageName();

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // True only when battery saver is on and the app is not exempt; either condition alone
        // gives false.
        if (powerManager.isPowerSaveMode() && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
            // The device is in power save mode, and our application is not in the power save whitelists.
            return true;
        } else {
            return false;
        }
    }

    public static Intent getIntentForAskUserToPutOurAppToWhitelist(Context context) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        // Unlike the Data Saver intent, this one adds no NEW_TASK flag, so starting it needs an
        // Activity context.
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + packageName));

        return intent;
    }
}
