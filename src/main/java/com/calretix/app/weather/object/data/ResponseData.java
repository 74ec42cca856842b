/*
 * Groups one location's information, weather data and air-quality data into a single serializable
 * result; WeatherWeatherData keeps a list of these.
 */
package com.calretix.app.weather.object.data;

import com.calretix.app.weather.object.misemise_data.AirQualityData;
import com.calretix.app.weather.object.weather_data.WeatherData;

import java.io.Serializable;

public class ResponseData implements Serializable {
    public LocationInformation locationInformation;
    public WeatherData weatherData;
    public AirQualityData airQualityData;

    @Override
    public String toString() {
        return "ResponseData{" +
                "locationInformation=" + locationInformation +
                ", weatherData=" + weatherData +
                ", airQualityData=" + airQualityData +
                '}';
    }
}
