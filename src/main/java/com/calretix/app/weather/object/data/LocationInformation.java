/*
 * Serializable description of a location: whether it came from GPS, a full and a short display
 * name, and its latitude and longitude.
 */
package com.calretix.app.weather.object.data;

import java.io.Serializable;

public class LocationInformation implements Serializable {
    public boolean isGpsLocation;
    public String displayName;
    public String shortDisplayName;
    public double latitude;
    public double longitude;

    /**
     * Both names are printed inside quotes, so an empty name shows as '' in logs.
     */
    @Override
    public String toString() {
        return "LocationInformation{" +
                "isGpsLocation=" + isGpsLocation +
                ", displayName='" + displayName + '\'' +
                ", shortDisplayName='" + shortDisplayName + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
