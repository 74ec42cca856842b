/*
 * Builds a default AdMob ad request, logging each call, for the middle banner and middle native
 * loaders.
 */
package com.calretix.app.weather.advertisement;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class AdmobHelper {
    public static String LOG_TAG = "AdmobHelper";

    public static AdRequest getAdRequest() {
        Log.d(LOG_TAG, "RELEASE MODE");
        return new AdRequest.Builder()
                .build();
    }
}
