/*
 * Reads stored favorite locations and the last saved GPS location from shared preferences and
 * turns them into Favorite objects, counts and a cap. The GPS entry is built apart from the stored
 * favorites and counted as one extra page. getNameOfAllFavorites assembles a multi-line diagnostic
 * text of location permission, location setting, provider states and stored display names. Nothing
 * is cached; each call reads the preferences again.
 */
package com.calretix.app.weather.api.api_app_specific;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import com.calretix.app.weather.api.api_location.GpsAPI;
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.object.favorite.Favorite;
import com.calretix.app.weather.object.location.LastSavedLocation;
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference;
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference;

import java.util.ArrayList;

public class FavoriteAPI {
    public String LOG_TAG = FavoriteAPI.class.getSimpleName();

    public static Favorite getGpsFavorite(Context context) {
        // Coordinates come from the last saved location, and the full and short names come from
        // the same preference store; the Favorite gets true as its first argument.
        LastSavedLocation lastSavedLocation = new LastSavedUserLocation_SharedPreference(context).getData();
        String latestSavedDisplayNameForGPS = new LastSavedUserLocation_SharedPreference(context).getSavedDisplayName(context);

        String latestShortDisplayNameForGPS = new LastSavedUserLocation_SharedPreference(context).getSavedShortDisplayName(context);

        //GPS
        return new Favorite(
                true,
                latestSavedDisplayNameForGPS,
                latestShortDisplayNameForGPS,
                lastSavedLocation.latitude,
                lastSavedLocation.longitude
        );
    }

    public static ArrayList<Favorite> getFixedFavorites(Context context) {
        // The placeholder added below is marked with false as its first argument and carries the
        // GPS_OFF names and the GPS-off coordinates from Constant.
        final ArrayList<Favorite> fixedFavorites = Favorite_SharedPreference.getAllStoredFavorites(context);

        //If `fixedFavorites.isEmpty()`, make sure `fixedFavorites.get(0) != null`.
        if (fixedFavorites.isEmpty()) {
            fixedFavorites.add(new Favorite(false, Constant.GPS_OFF, Constant.GPS_OFF, Constant.LATITUDE_WHEN_GPS_IS_OFF, Constant.LONGITUDE_WHEN_GPS_IS_OFF));
        }

        return fixedFavorites;
    }

    /**
     * When user haven't put `GPS or Favorite` into the storage, user must input Favorite to continue.
     * <p>
     * That means, `GPS or Favorite` are needed
     * - At least, one of among them are needed to continue the following,
     * - Others does not matter.
     */
    public boolean mustAddFavoriteToProceed(Context context) {
        // True only when no favorites are stored and the GPS requirements are unmet: 0 favorites
        // with GPS usable gives false, and 1 favorite with GPS off also gives false.
        final int numberOfFavorites = Favorite_SharedPreference.getNumberOfStoredFavorites(context);

        //user's GPS is OFF
        return (numberOfFavorites == 0) && !(Favorite_SharedPreference.allRequirementForUsingGpsIsMet(context));

    }

    public static int getNumberOfAllFavoritesIncludingGpsPage(Context context) {
        // Counts through getFavorites rather than getAllStoredFavorites; for example, two
        // favorites give 3 pages.
        return Favorite_SharedPreference.getFavorites(context).size() + 1;//+1 for the [GPS Page]
    }

    public static String getNameOfAllFavorites(Context context) {
        //LOG - GPS / MetaData / Name of locations

        //--- Gps
        String gpsRequirement = "";

        // Reported as NOT ALLOWED only when both fine and coarse location are denied; granting
        // either one counts as allowed.
        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            gpsRequirement += "GPS NOT ALLOWED - " + "\n";
        } else {
            gpsRequirement += "GPS ALLOWED - " + "\n";
        }

        if ((GpsAPI.isLocationEnabled(context))) {
            gpsRequirement += "LOCATION ALLOWED - ";
        } else {
            gpsRequirement += "LOCATION NOT ALLOWED - ";
        }

        LocationManager gpsCheckManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Provider states are checked on their own, whatever the permission and setting lines
        // above say.
        if (gpsCheckManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsRequirement += "GPS_PROVIDER ON - ";
        } else {
            gpsRequirement += "GPS_PROVIDER OFF - ";
        }

        if (gpsCheckManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            gpsRequirement += "NETWORK_PROVIDER ON" + "\n";
        } else {
            gpsRequirement += "NETWORK_PROVIDER OFF" + "\n";
        }

        //--- Permission
        gpsRequirement += "PermissionStatus: " + new PermissionManager().checkPermission(context).toStatus() + "\n";

        //--- Stored name in Favorite
        final ArrayList<Favorite> storedFavorites = Favorite_SharedPreference.getAllStoredFavorites(context);
        // Null entries are skipped, and each remaining display name goes on its own line.
        for (int i = 0; i < storedFavorites.size(); i++) {
            if (storedFavorites.get(i) != null) {
                gpsRequirement += (storedFavorites.get(i)).displayName + "\n";
            }
        }

        // The result has a permission line, then a line with the location setting and both
        // providers, then a PermissionStatus line, then one name per stored favorite.
        return gpsRequirement;
    }

    public boolean noMoreFavoritesAllowed(int numberOfFavorites) {
        // The cap is 6: 5 gives false, and 6 or more gives true.
        return numberOfFavorites >= 6;
    }
}
