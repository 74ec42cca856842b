/*
 * Keeps named millisecond timestamps in one private preferences file and answers throttling
 * questions. Each hasBeenMoreThan helper converts its interval to milliseconds and calls
 * hasBeenMoreThanSomeHour. That method compares the stored time with the clock and, once the
 * interval has passed, stores the current time. Callers pass one of the public key constants or
 * their own key.
 */
package com.calretix.app.weather.shared_preference;

import android.content.Context;

public class TimeStamp_SharedPreference {

    private static String CLASS_NAME = "TimeStamp_SharedPreference";

    public static String LAST_ADMOB_AD_REFRESHED__CURRENT_MAIN = "LAST_ADMOB_AD_REFRESHED__CURRENT_MAIN";
    public static String LAST_ADMOB_AD_REFRESHED__MIDDLE_BANNER = "LAST_ADMOB_AD_REFRESHED__MIDDLE_BANNER";
    public static String LAST_ADMOB_AD_REFRESHED__MISEMISE_TOP_BANNER = "LAST_ADMOB_AD_REFRESHED__MISE_TOP_BANNER";
    public static String LAST_APP_OPEN = "LAST_APP_OPEN";

    public static long getTimestamp(Context context, String key) {
        // A missing key yields 0, so the first check for any key always finds the interval passed.
        return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void setTimestamp(Context context, String key) {
        context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(key, System.currentTimeMillis())
                .apply();
    }

    public static boolean hasBeenMoreThan15Seconds(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 15 * 1000);
    }

    public static boolean hasBeenMoreThan1Minutes(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 1 * 60 * 1000);
    }

    public static boolean hasBeenMoreThan5Minutes(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 5 * 60 * 1000);
    }

    public static boolean hasBeenMoreThan15Minutes(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 15 * 60 * 1000);
    }

    public static boolean hasBeenMoreThan1Hour(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 1 * 60 * 60 * 1000);
    }

    public static boolean hasBeenMoreThan6Hour(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 6 * 60 * 60 * 1000);
    }

    public static boolean hasBeenMoreThan24Hour(Context context, String key) {
        return hasBeenMoreThanSomeHour(context, key, 24 * 60 * 60 * 1000);
    }

    public static boolean hasBeenMoreThan5Days(Context context, String key) {
        // The interval is computed in int arithmetic: 5 days is 432,000,000 ms, within int range,
        // and is then widened to long.
        return hasBeenMoreThanSomeHour(context, key, 5 * 24 * 60 * 60 * 1000);
    }

    // true (and the stored timestamp is reset to now) when more than millis have passed since the stored timestamp
    public static boolean hasBeenMoreThanSomeHour(Context context, String key, long millis) {
        // Example: stored time 1,000,000, now 1,400,000, millis 300,000. Since 1,000,000 <
        // 1,100,000, the stored time becomes 1,400,000 and the method returns true. A repeat call
        // soon after returns false, so the check is not read-only.
        if (getTimestamp(context, key) < (System.currentTimeMillis() - millis)) {
            setTimestamp(context, key);
            return true;
        }
        return false;
    }

}
