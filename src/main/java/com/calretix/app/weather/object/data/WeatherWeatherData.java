/*
 * Top-level serializable result that pairs the force-update flag with a list of per-location
 * responses, each held as a ResponseData.
 */
package com.calretix.app.weather.object.data;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherWeatherData implements Serializable {
    public ForceUpdateAvailabe basicInformation;
    public ArrayList<ResponseData> data;

    @Override
    public String toString() {
        return "WeatherWeatherData{" +
                "basicInformation=" + basicInformation +
                ", data=" + data +
                '}';
    }
}
