/*
 * Gets the device's location once and hands it, as a Favorite named after the closest South Korean
 * area, to a result listener. getLastLocationAndIndependentlyRunLocationUpdateOnce first asks the
 * fused provider for its last location, then falls back to GpsAPI and then to the position saved
 * in shared preferences. In parallel it starts a high-accuracy update that saves one fresh fix to
 * those preferences and then unsubscribes. Without location permission the listener instead gets a
 * GPS-off Favorite built from the sentinel coordinates in Constant.
 * fixLocationFunctionalityIfItIsBroken separately checks whether any location is known and, if
 * none is, lets MainActivity show the system dialog for location settings. mContext, the two
 * clients and the listener are instance state shared by these paths, so a public entry point must
 * set them before the private steps use them.
 */
package com.calretix.app.weather.api.api_location;

import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_app_specific.AllRegionsInSouthKoreaAPI;
import com.calretix.app.weather.api.api_common.GpsPermissionAPI;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.object.favorite.Favorite;
import com.calretix.app.weather.object.location.LastSavedLocation;
import com.calretix.app.weather.page.a_welcome.WelcomeActivity;
import com.calretix.app.weather.page.b_main_activity.MainActivity;
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference;
import com.calretix.app.weather.util.DLog;

@SuppressWarnings("all")
public class UpdateCurrentLocationOnce {

    public String                                       LOG_TAG                         = "UpdateCurrentLocationOnce" ;


    private static final long                           UPDATE_WAIT_MAX_TIME                    =    3000  ;

    private Context                                     mContext                ;
    private FusedLocationProviderClient                 mFusedLocationClient    ;
    private SettingsClient mSettingsClient ;
    private LocationRequest                             mLocationRequest        ;
    private LocationCallback                            mLocationCallback       ;
    private LocationSettingsRequest                     mLocationSettingsRequest;




    /**
     * Parameters for the one-shot update: a 50 m minimum displacement and a 5 second normal and
     * fastest interval, both 5 * 1000 = 5000 ms.
     */
    private static final int                            UPDATE_DISTANCE_IN_METERS               =   50;

    private static final long                           UPDATE_INTERVAL_IN_MILLISECONDS         =   5 * 1000;
    private static final long                           FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =   5 * 1000;

    /**
     * Favorite reported when permission is missing; its first flag is false, unlike the true used
     * for every located Favorite below.
     */
    private Favorite gpsIsOffFavorite ;

    /**
     * GPS_OFF is still null here because it is only read from resources once a context arrives, so
     * failedUpdateLocationWithTurnOff_GPS rebuilds this object before sending it.
     */
    public UpdateCurrentLocationOnce()
    {
        gpsIsOffFavorite = new Favorite(false,
                GPS_OFF,GPS_OFF,
                Constant.LATITUDE_WHEN_GPS_IS_OFF,Constant.LONGITUDE_WHEN_GPS_IS_OFF);
    }

    /**
     * Text from R.string.gps_is_off, used as both names of the GPS-off Favorite; null until an
     * entry point receives a context.
     */
    private String GPS_OFF;



    /**
     * Main entry point: the listener gets exactly one Favorite from the last-known-location chain
     * or the permission-denied path, while the update started by start only refreshes the saved
     * preference and never calls the listener.
     */
    public void getLastLocationAndIndependentlyRunLocationUpdateOnce(final Context context, final UpdateCurrentLocationOnce_ResultListener updateCurrentLocationListener){

        DLog.e("UpdateCurrentLocationOnce: starts");
        // Each step also records a non-fatal exception in Crashlytics as a trace, next to the DLog
        // line.
        Crashlytics.logException(new Exception("UpdateCurrentLocationOnce: starts"));

        mContext = context ;
        // GPS_OFF must be set before the else branch, because failedUpdateLocationWithTurnOff_GPS
        // builds its Favorite from it.
        GPS_OFF = mContext.getString(R.string.gps_is_off) ;

        onUpdateLocationCompleteListener = updateCurrentLocationListener ;

        if (GpsPermissionAPI.isGpsPermissionGranted(context))
        {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            mSettingsClient      = LocationServices.getSettingsClient(context) ;

            // getLastKnownLocation needs mFusedLocationClient, so the clients are created first;
            // its task completes later, after start has already queued the update request.
            getLastKnownLocation();

            start(context);
        }else {
            DLog.e("start: isGpsPermissionGranted = false");
            Crashlytics.logException(new Exception("start: isGpsPermissionGranted = false"));
            failedUpdateLocationWithTurnOff_GPS();
        }



    }



    /**
     *
     *  Step 1: set up fields
     *
     *
     */

    public void start(Context context)
    {
        // start repeats the context, text and client setup, so it also works when called on its
        // own rather than from the entry point above.
        mContext = context ;

        GPS_OFF = mContext.getString(R.string.gps_is_off) ;


        // Without permission start does nothing at all; no listener call comes from here.
        if (GpsPermissionAPI.isGpsPermissionGranted(context))
        {
            DLog.e("start: isGpsPermissionGranted = true");
            Crashlytics.logException(new Exception("start: isGpsPermissionGranted = true"));

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            mSettingsClient      = LocationServices.getSettingsClient(context) ;

            // The callback, the request and the settings request must all exist before
            // startLocationUpdates uses them, and buildLocationSettingsRequest reads
            // mLocationRequest, so this order matters.
            createLocationCallback();
            createLocationRequest();
            buildLocationSettingsRequest();

            startLocationUpdates();
        }
    }



    private void createLocationRequest()
    {
        mLocationRequest = LocationRequest.create() ;
        mLocationRequest.setSmallestDisplacement(UPDATE_DISTANCE_IN_METERS);
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * The callback is one-shot: stopLocationUpdates runs after either branch, so the first result
     * delivered ends the subscription.
     */
    private void createLocationCallback()
    {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                if (locationResult != null && locationResult.getLastLocation() != null)
                {
                    DLog.e("Well done location update And saveLastLocation of SharedPreference "+ " / USING FUSED_PROVIDER");
                    Crashlytics.logException(new Exception("Well done location update And saveLastLocation of SharedPreference "+ " / USING FUSED_PROVIDER"));

                    Location location = locationResult.getLastLocation();

                    // A good fix is only saved to shared preferences; it reaches callers later
                    // through getLastSavedUserLocation or their own reads.
                    new LastSavedUserLocation_SharedPreference(mContext).saveData(new LastSavedLocation(location.getLatitude(), location.getLongitude()));

                }else {

                    if (locationResult != null)
                    {
                        Crashlytics.logException(new Exception("locationResult.getLastLocation() == null"));
                    }
                    DLog.e("onLocationResult is null");
                    Crashlytics.logException(new Exception("onLocationResult is null"));

                    // This branch saves nothing and does not notify the listener; the returned
                    // LatLng is not used.
                    GpsAPI.getLastKnownLocation(mContext);
                }
                stopLocationUpdates();
            }
        } ;
    }

    /**
     * Looks up the closest area with AllRegionsInSouthKoreaAPI and wraps it with the coordinates
     * in a located Favorite whose first name is empty.
     */
    private Favorite getGpsFavorite(double latitude , double longitude)
    {
        String areaName = new AllRegionsInSouthKoreaAPI().getClosestArea(mContext , latitude, longitude).locationName ;

        return new Favorite(true , "" , areaName , latitude , longitude) ;
    }





    private void buildLocationSettingsRequest()
    {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest= builder.build();
    }


    /**
     * Each outcome of the fused task ends in exactly one listener call: directly for a non-null
     * location, or through the GpsAPI fallback for a null location or a failure.
     */
    private void getLastKnownLocation()
    {
        boolean locationServiceEnabled = GpsAPI.isLocationEnabled(mContext) ;
        DLog.e("getLastLocation: GPS Permission is True"+" And locationServiceEnabled : " + String.valueOf(locationServiceEnabled));
        Crashlytics.logException(new Exception("getLastLocation: GPS Permission is True"+" And locationServiceEnabled : " + String.valueOf(locationServiceEnabled)));

        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                DLog.e("getLastLocation: onSuccess");
                Crashlytics.logException(new Exception("getLastLocation: onSuccess"));
                if (location == null)
                {
                    // The context check only affects logging; the fallback runs for any context.
                    if (mContext instanceof WelcomeActivity || mContext instanceof MainActivity)
                    {
                        DLog.e("getLastLocation: onSuccess But Location is null start UpdateLocationOnce");
                        Crashlytics.logException(new Exception("getLastLocation: onSuccess But Location is null start UpdateLocationOnce"));
                    }

                    executeDeprecatedGpsApiToGetLastLocationInformation();
                    return;
                }

                DLog.e("Well Done getLastLocation: onSuccess Location");
                Crashlytics.logException(new Exception("Well Done getLastLocation: onSuccess Location"));

                Favorite favorite        = getGpsFavorite(location.getLatitude(), location.getLongitude()) ;
                // The preference is written before the listener fires, so a listener that reads it
                // sees this location.
                new LastSavedUserLocation_SharedPreference(mContext).saveData(new LastSavedLocation(location.getLatitude(), location.getLongitude()));
                onUpdateLocationCompleteListener.onUpdateCurrentLocationOnce_Result(favorite);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                DLog.e("getLastLocation: onFailure : " + e.toString());
                Crashlytics.logException(new Exception("getLastLocation: onFailure : " + e.toString()));
                executeDeprecatedGpsApiToGetLastLocationInformation();
            }
        });

    }

    /**
     * Second fallback: the GpsAPI reading is used unless its latitude equals the GPS-off sentinel,
     * and otherwise the last saved preference location is sent instead.
     */
    public void executeDeprecatedGpsApiToGetLastLocationInformation()
    {
        LatLng gpsLatLng = GpsAPI.getLastKnownLocation(mContext);
        // Only the latitude is compared: a sentinel latitude means GpsAPI had no fix, whatever the
        // longitude.
        if (gpsLatLng.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF)
        {
            DLog.e("Using GpsAPI has LastKnownLocation" + " And saveLastLocation of SharedPreference");
            Crashlytics.logException(new Exception("Using GpsAPI has LastKnownLocation" + " And saveLastLocation of SharedPreference"));
            Favorite gpsFavorite = getGpsFavorite(gpsLatLng.latitude , gpsLatLng.longitude) ;
            onUpdateLocationCompleteListener.onUpdateCurrentLocationOnce_Result(gpsFavorite);

        }else {
            DLog.e("Using GpsAPI has not LastKnownLocation");
            Crashlytics.logException(new Exception("Using GpsAPI has not LastKnownLocation"));
            onUpdateLocationCompleteListener.onUpdateCurrentLocationOnce_Result(getLastSavedUserLocation());
        }

    }


    /**
     * The settings check runs first; requestLocationUpdates is called only when it succeeds, so on
     * failure the callback never fires and nothing is saved.
     */
    private void startLocationUpdates()
    {
        DLog.e("startLocationUpdates: Starts");

        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                        DLog.e("startLocationUpdates: onSuccess call requestLocationUpdates");
                        // A null Looper makes the callbacks arrive on the calling thread, which
                        // here is the one running this task listener.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest , mLocationCallback , null);

                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Crashlytics.logException(new Exception("startLocationUpdates: onFailure: " + e.toString()));
                DLog.e("startLocationUpdates: onFailure: " + e.toString());

                // As in the callback, this reading is not saved or passed on.
                GpsAPI.getLastKnownLocation(mContext);
            }
        });


    }

    private void stopLocationUpdates()
    {
        DLog.e("stopLocationUpdates: Starts");
        // Removing this callback ends the subscription that startLocationUpdates opened, which
        // makes the update one-shot.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback) ;
    }


    private void failedUpdateLocationWithTurnOff_GPS()
    {
        DLog.e("failedUpdateLocationWithTurnOff_GPS: Start");
        // GPS_OFF is only known once a context is set, so the favorite is rebuilt here
        gpsIsOffFavorite = new Favorite(false,
                GPS_OFF,GPS_OFF,
                Constant.LATITUDE_WHEN_GPS_IS_OFF,Constant.LONGITUDE_WHEN_GPS_IS_OFF);
        onUpdateLocationCompleteListener.onUpdateCurrentLocationOnce_Result(gpsIsOffFavorite);
    }






    /**
     * Reads the saved coordinates from shared preferences and names them by the closest area; it
     * does not check whether they equal the GPS-off sentinel, so callers compare the latitude
     * themselves.
     */
    private Favorite getLastSavedUserLocation()
    {
        DLog.e("getLastSavedUserLocation: Start");
        Crashlytics.logException(new Exception("getLastSavedUserLocation: Start"));

        LastSavedLocation saved             =   new LastSavedUserLocation_SharedPreference(mContext).getData();
        LatLng      lastSavedLocation       =   new LatLng(saved.latitude, saved.longitude);

        DLog.e("getLastSavedUserLocation: lastSavedLocation is not null");
        Crashlytics.logException(new Exception("getLastSavedUserLocation: lastSavedLocation is not null"));

        String      areaName                =   new AllRegionsInSouthKoreaAPI().getClosestArea(mContext, lastSavedLocation.latitude, lastSavedLocation.longitude).locationName;
        Favorite    favorite                =   new Favorite(true, "", areaName, lastSavedLocation.latitude, lastSavedLocation.longitude) ;

        return favorite ;
    }







    /**
     *
     *
     *  Result Listener
     *
     */


    public interface UpdateCurrentLocationOnce_ResultListener
    {
        void onUpdateCurrentLocationOnce_Result(Favorite locationUpdateOutput) ;
    }

    /**
     * Set only by getLastLocationAndIndependentlyRunLocationUpdateOnce; the fallback and failure
     * paths call it, so they depend on that entry point having run first.
     */
    private UpdateCurrentLocationOnce_ResultListener onUpdateLocationCompleteListener;






    /**
     * Only logs the Play Services status; it returns nothing, and status codes not listed in the
     * switch are neither logged nor recorded.
     */
    private void isGooglePlayServicesAvailable()
    {
        DLog.e("isGooglePlayServicesAvailable: starts");

        int googlePlayServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);

        switch (googlePlayServiceStatus)
        {
            case ConnectionResult.SUCCESS:
                DLog.e("isGooglePlayServicesAvailable: SUCCESS");
                Crashlytics.logException(new Exception("isGooglePlayServicesAvailable: SUCCESS"));
                break ;

            case ConnectionResult.SERVICE_DISABLED:
                DLog.e("isGooglePlayServicesAvailable: SERVICE_DISABLED");
                Crashlytics.logException(new Exception("isGooglePlayServicesAvailable: SERVICE_DISABLED"));
                break ;

            case ConnectionResult.SERVICE_INVALID:
                DLog.e("isGooglePlayServicesAvailable: SERVICE_INVALID");
                Crashlytics.logException(new Exception("isGooglePlayServicesAvailable: SERVICE_INVALID"));
                break ;

            case ConnectionResult.SERVICE_MISSING:
                DLog.e("isGooglePlayServicesAvailable: SERVICE_MISSING");
                Crashlytics.logException(new Exception("isGooglePlayServicesAvailable: SERVICE_MISSING"));
                break ;

            case ConnectionResult.SERVICE_UPDATING:
                DLog.e("isGooglePlayServicesAvailable: SERVICE_UPDATING");
                Crashlytics.logException(new Exception("isGooglePlayServicesAvailable: SERVICE_UPDATING"));
                break ;

            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                DLog.e("isGooglePlayServicesAvailable: SERVICE_VERSION_UPDATE_REQUIRED");
                Crashlytics.logException(new Exception("isGooglePlayServicesAvailable: SERVICE_VERSION_UPDATE_REQUIRED"));
                break ;
        }
    }












    /**
     * Shows the location-settings dialog only when permission is granted, no location is known
     * from GpsAPI or the preferences, and Play Services reports SUCCESS.
     */
    public void fixLocationFunctionalityIfItIsBroken(final Context context)
    {
        if (GpsPermissionAPI.isGpsPermissionGranted(context))
        {
            // Any known location, fresh or saved, ends the method here without touching settings.
            boolean isUserLocationNotNull = userHasAccessToLocationData(context);
            if (isUserLocationNotNull)
                return;


            DLog.e("fixLocationFunctionalityIfItIsBroken : Starts");
            int googlePlayServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // Every other Play Services status ends the method silently.
            if (googlePlayServiceStatus == ConnectionResult.SUCCESS)
            {
                DLog.e("googlePlayServiceStatus is SUCCESS" + " && GpsPermission is True");

                mContext = context ;

                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
                mSettingsClient = LocationServices.getSettingsClient(context);

                createLocationRequest();
                buildLocationSettingsRequest();

                // Only failures are handled; a passed check does nothing, and a failure that is
                // not a ResolvableApiException is ignored.
                mSettingsClient.checkLocationSettings(mLocationSettingsRequest).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        if (e instanceof ResolvableApiException) {
                            DLog.e("onFailure exception is ResolvableApiException");
                            Crashlytics.logException(new Exception("onFailure exception is ResolvableApiException"));
                            showDialogToFixlocationFunctionality(e , context);
                        }
                    }
                });
            }
        }
    }





    /**
     * True if either source has a real position. For example, if GpsAPI returns the sentinel
     * latitude but the saved latitude is 37.5, 37.5 differs from the sentinel and the result is
     * true.
     */
    public  boolean userHasAccessToLocationData(final Context context)
    {
        LatLng      gpsLatLng = GpsAPI.getLastKnownLocation(context) ;
        if (mContext == null)
            mContext = context ;
        // getLastSavedUserLocation resolves the area name with mContext, which is the context
        // passed here only when no context was set before.
        Favorite  lastSavedUserLocation = getLastSavedUserLocation() ;

        // Both readings are made before the test, so the area lookup in getLastSavedUserLocation
        // runs even when GpsAPI alone would already decide the result.
        return gpsLatLng.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF || lastSavedUserLocation.latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF;
    }




    /**
     * The dialog is started only for a MainActivity context; startResolutionForResult returns the
     * user's choice to that activity's onActivityResult under Constant.REQUEST_CHECK_SETTINGS.
     */
    private void showDialogToFixlocationFunctionality(Exception e , Context context)
    {
        try{
            DLog.e("showDialogToFixlocationFunctionality : Starts");
            ResolvableApiException resolvableApiException = (ResolvableApiException) e ;
            if (context instanceof MainActivity)
            {
                DLog.e("MainActivity showDialogToFixlocationFunctionality : Starts");
                Crashlytics.logException(new Exception("MainActivity showDialogToFixlocationFunctionality : Starts"));
                resolvableApiException.startResolutionForResult((MainActivity)context  , Constant.REQUEST_CHECK_SETTINGS);
            }
        } catch (IntentSender.SendIntentException sendEx) {

            // If the resolution intent cannot be sent, the failure is only logged and no dialog
            // appears.
            DLog.e("showDialogToFixlocationFunctionality : Exception is IntentSender.SendIntentException sendEx");
        }
    }
}
