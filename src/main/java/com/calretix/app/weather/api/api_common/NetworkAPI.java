/*
 * Asks ConnectivityManager for the active network and reports whether one exists and whether it is
 * mobile data or Wi-Fi, logging each answer. A network that is still connecting counts as
 * connected in all three checks.
 */
package com.calretix.app.weather.api.api_common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkAPI {
    public static String LOG_TAG = NetworkAPI.class.getSimpleName();

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, so every check gives false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        Log.d(LOG_TAG, "isConnected: " + isConnected);

        return isConnected;
    }

    public static boolean isUsingMobileData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // The type must match exactly, so a network of another type, such as Ethernet, makes both
        // this check and isUsingWiFi false while isConnectedToInternet is true.
        boolean isUsingMobile = networkInfo != null && networkInfo.isConnectedOrConnecting() && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);

        Log.d(LOG_TAG, "isUsingMobileData: " + isUsingMobile);

        return isUsingMobile;
    }

    public static boolean isUsingWiFi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isUsingWiFi = networkInfo != null && networkInfo.isConnectedOrConnecting() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);

        Log.d(LOG_TAG, "isUsingWiFi: " + isUsingWiFi);

        return isUsingWiFi;
    }
}
