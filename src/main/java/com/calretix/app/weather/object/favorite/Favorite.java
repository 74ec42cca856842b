/*
 * Serializable saved location with a GPS flag, two display names, an optional address and
 * coordinates. A static test treats two coordinate pairs as the same place when both differences
 * stay under a fixed tolerance.
 */
package com.calretix.app.weather.object.favorite;

import java.io.Serializable;

public class Favorite implements Serializable {
    public boolean isGpsLocation;
    public String displayName;
    public String shortDisplayName;
    public String address;
    public double latitude;
    public double longitude;

    /**
     * Without an address the field is set to an empty string rather than null, so toString prints
     * ''.
     */
    public Favorite(boolean isGpsLocation, String displayName, String shortDisplayName, double latitude, double longitude) {
        this.isGpsLocation = isGpsLocation;
        this.displayName = displayName;
        this.shortDisplayName = shortDisplayName;
        this.address = "";
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Favorite(boolean isGpsLocation, String displayName, String shortDisplayName, String address, double latitude, double longitude) {
        this.isGpsLocation = isGpsLocation;
        this.displayName = displayName;
        this.shortDisplayName = shortDisplayName;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    /**
     * Latitude and longitude must each differ by strictly less than 0.00015. For example, 37.5 and
     * 37.5001 match (difference 0.0001), while 37.5 and 37.5002 do not (difference 0.0002). The
     * test gives the same answer if the two pairs swap places, and any NaN coordinate makes it
     * false.
     */
    public static boolean coordinatesMatch(double latitude1, double longitude1, double latitude2, double longitude2) {

        return Math.abs(latitude1 - latitude2) < 0.00015 && Math.abs(longitude1 - longitude2) < 0.00015;
    }

    @Override
    public String toString() {
        return "Favorite{" +
                "isGpsLocation=" + isGpsLocation +
                ", displayName='" + displayName + '\'' +
                ", shortDisplayName='" + shortDisplayName + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
