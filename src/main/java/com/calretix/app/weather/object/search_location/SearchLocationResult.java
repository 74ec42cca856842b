/*
 * Serializable location-search result. Gson names map the JSON arrays address, displayName,
 * latitude and longitude, plus searchPhrase, onto fields with different Java names.
 */
package com.calretix.app.weather.object.search_location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchLocationResult implements Serializable {

    /**
     * The four lists are separate fields; nothing in this class keeps their lengths equal.
     */
    @SerializedName("address")
    public ArrayList<String> addressList;

    @SerializedName("displayName")
    public ArrayList<String> displayNameList;

    @SerializedName("latitude")
    public ArrayList<Double> latitudeList;

    @SerializedName("longitude")
    public ArrayList<Double> longitudeList;

    @SerializedName("searchPhrase")
    public String searchParam;

    /**
     * Stores the given lists by reference, without copying them.
     */
    public SearchLocationResult(ArrayList<String> addressList, ArrayList<String> displayNameList, ArrayList<Double> latitudeList, ArrayList<Double> longitudeList, String searchParam) {
        this.addressList = addressList;
        this.displayNameList = displayNameList;
        this.latitudeList = latitudeList;
        this.longitudeList = longitudeList;
        this.searchParam = searchParam;
    }
}
