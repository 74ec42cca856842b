/*
 * Returns a best-effort device position as a LatLng for the weather lookups. The public entry
 * point asks the LocationManager-based helper for a last known fix. When that yields nothing, it
 * substitutes the fixed coordinates from Constant, so callers always get a value. The helper tries
 * the criteria-chosen provider first, then GPS, then network, and only ever reads cached fixes.
 * Each branch leaves a trail through DLog and a non-fatal exception recorded with CrashlyticsAPI,
 * so the path taken can be traced from crash reports.
 */
package com.calretix.app.weather.api.api_location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.calretix.app.weather.MainActivity;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.crashlytics.CrashlyticsAPI;
import com.calretix.app.weather.util.DLog;

public class GpsAPI {

    private static String LOG_TAG = Constant.APP_NAME + "GpsAPI";


    /**
     * Never returns null: a missing fix, missing permission or internal exception all end in the
     * off-GPS default coordinates.
     */
    public static LatLng getLastKnownLocation(Context context) {
        DLog.e("getLastKnownLocation : Start");
        // The exceptions recorded here are never thrown; they only mark which branch ran in the
        // crash reports.
        CrashlyticsAPI.recordException(new Exception("getLastKnownLocation : Start"));
        final LatLng latLng = getLastKnownLocation_UsingLocationManager(context);
        if (latLng != null) {
            DLog.e("getLastKnownLocation is not null");
            CrashlyticsAPI.recordException(new Exception("getLastKnownLocation is not null"));
            Log.d(LOG_TAG, "getLastKnownLocation_UsingLocationManager: " + latLng.latitude + ", " + latLng.longitude);
            return latLng;
        } else {
            CrashlyticsAPI.recordException(new Exception("getLastKnownLocation is null"));
            // Records whether location services are switched on, to tell a disabled setting apart
            // from a lack of any cached fix.
            CrashlyticsAPI.recordException(new Exception("isLocationEnabled(context) : " + isLocationEnabled(context)));

            DLog.e("getLastKnownLocation is null");

            return new LatLng(Constant.LATITUDE_WHEN_GPS_IS_OFF,
                    Constant.LONGITUDE_WHEN_GPS_IS_OFF);
        }
    }

    /**
     * Returns null when neither location permission is granted, when no provider has a cached fix,
     * or when any call throws; the caller turns null into the default position.
     */
    private static LatLng getLastKnownLocation_UsingLocationManager(Context context) {
        // Either fine or coarse permission is enough to continue; the check comes first because
        // LocationManager calls made without permission throw a SecurityException.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            DLog.e("GPS permission not granted.");
            CrashlyticsAPI.recordException(new Exception("GPS permission not granted."));
            return null;
        }

        try {
            LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // If setting high accuracy throws, the criteria fall back to coarse accuracy rather
            // than aborting the lookup.
            try {
                criteria.setAccuracy(Criteria.ACCURACY_HIGH);
            } catch (Exception e) {
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            }

            // Passing false lets getBestProvider pick a provider even if it is disabled, since
            // only a cached fix is read here.
            Location locationProviderFound = mLocationManager.getLastKnownLocation(mLocationManager.getBestProvider(criteria, false));
            if (locationProviderFound != null) {
                DLog.e("getLastKnownLocation: GET_BEST_PROVIDER");
                CrashlyticsAPI.recordException(new Exception("getLastKnownLocation: GET_BEST_PROVIDER"));
                return new LatLng(locationProviderFound.getLatitude(),
                        locationProviderFound.getLongitude());
            }

            // Reached only when the best provider had no cached fix; GPS is tried before network,
            // so a GPS fix wins when both exist.
            boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled) {
                Location getLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (getLocation != null) {
                    DLog.e("getLastKnownLocation: GPS_PROVIDER");
                    CrashlyticsAPI.recordException(new Exception("getLastKnownLocation: GPS_PROVIDER"));
                    Log.d(LOG_TAG, "getLastKnownLocation_UsingLocationManager.isGPSEnabled: (" + getLocation.getLatitude() + "," + getLocation.getLongitude() + ")");
                    return new LatLng(getLocation.getLatitude(),
                            getLocation.getLongitude());
                } else {
                    // A GPS miss is logged only when the context is MainActivity; in every case
                    // the code then falls through to the network provider.
                    if (context instanceof MainActivity) {
                        DLog.e("getLastKnownLocation: GPS_PROVIDER startSingleUpdateLocation_GPSProvider");
                        CrashlyticsAPI.recordException(new Exception("getLastKnownLocation: GPS_PROVIDER startSingleUpdateLocation_GPSProvider"));
                    }
                }
            }

            if (isNetworkEnabled) {
                Location getLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (getLocation != null) {
                    DLog.e("getLastKnownLocation: NETWORK_PROVIDER");
                    CrashlyticsAPI.recordException(new Exception("getLastKnownLocation: NETWORK_PROVIDER"));
                    Log.d(LOG_TAG, "getLastKnownLocation_UsingLocationManager.isNetworkEnabled: (" + getLocation.getLatitude() + "," + getLocation.getLongitude() + ")");
                    return new LatLng(getLocation.getLatitude(),
                            getLocation.getLongitude());
                } else {
                    if (context instanceof MainActivity) {
                        DLog.e("getLastKnownLocation: NETWORK_PROVIDER startSingleUpdateLocation_NetworkProvider");
                        CrashlyticsAPI.recordException(new Exception("getLastKnownLocation: NETWORK_PROVIDER startSingleUpdateLocation_NetworkProvider"));
                    }
                }
            }

            // Every provider came up empty; null tells the caller to use the default coordinates.
            DLog.e("getLastKnownLocation: NULL");
            CrashlyticsAPI.recordException(new Exception("getLastKnownLocation: NULL"));
            return null;
        } catch (Exception e) {
            // Any exception, including a SecurityException or a missing LocationManager, is logged
            // and turned into null instead of propagating.
            DLog.e("getLastKnownLocation Exception: " + e.toString());
            CrashlyticsAPI.recordException(new Exception("getLastKnownLocation Exception: " + e.toString()));
            return null;
        }
    }

    /**
     * Reads the secure LOCATION_MODE setting. If it cannot be read, location is reported as
     * disabled, and any mode other than off counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Exception e) {
            DLog.e("isLocationEnabled : Exception");
            return false;
        }

        return !(locationMode == Settings.Secure.LOCATION_MODE_OFF);
    }
}
