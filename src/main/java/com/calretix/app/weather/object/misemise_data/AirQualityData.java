/*
 * Serializable air-quality result that pairs the colors for the app with the detailed air-quality
 * content.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;

public class AirQualityData implements Serializable {
    public MiseMiseColor appColor;
    public MiseMiseContent data;

    @Override
    public String toString() {
        return "AirQualityData{" +
                "appColor=" + appColor +
                ", data=" + data +
                '}';
    }
}
