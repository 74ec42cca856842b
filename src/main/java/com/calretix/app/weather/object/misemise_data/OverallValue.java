/*
 * Serializable overall air-quality summary with the location and station names, update time, icon,
 * grade, status and description.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;

public class OverallValue implements Serializable {
    public String locationName;
    public String stationName;
    public String updateTime;
    public String icon;
    /**
     * Boxed Integer, so it may hold null; unboxing a null grade into an int throws
     * NullPointerException.
     */
    public Integer grade;
    public String status;
    public String description;

    @Override
    public String toString() {
        return "OverallValue{" +
                "locationName='" + locationName + '\'' +
                ", stationName='" + stationName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", icon='" + icon + '\'' +
                ", grade=" + grade +
                ", status='" + status + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
