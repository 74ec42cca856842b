/*
 * Serializable wrapper that pairs the weather payload with its app color set; ResponseData holds
 * one of these for each location.
 */
package com.calretix.app.weather.object.weather_data;

import com.calretix.app.weather.object.weather_data.a_weather_data.H_AppColor;

import java.io.Serializable;

public class WeatherData implements Serializable {
    public Weather data;
    public H_AppColor appColor;

    public WeatherData(){

    }

    @Override
    public String toString() {
        return "WeatherData{" +
                "data=" + data +
                ", appColor=" + appColor +
                '}';
    }
}
