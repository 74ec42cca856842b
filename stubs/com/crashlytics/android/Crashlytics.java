// Stand-in for Fabric Crashlytics (not served): reports go to the device log instead of a crash-report service.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal: " + throwable);
    }

    /**
     * Only logs the pair; the real one keeps it as a custom key for later crash reports.
     */
    public static void setString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }
}
