/*
 * Serializable weather payload with current conditions, hourly and daily forecasts, daily
 * historical data, a 30-day daily history and extra information.
 */
package com.calretix.app.weather.object.weather_data;

import com.google.gson.annotations.SerializedName;
import com.calretix.app.weather.object.weather_data.a_weather_data.A_CurrentCondition;
import com.calretix.app.weather.object.weather_data.a_weather_data.B_HourlyForecast;
import com.calretix.app.weather.object.weather_data.a_weather_data.C_DailyForecast;
import com.calretix.app.weather.object.weather_data.a_weather_data.F_DailyHistorical;
import com.calretix.app.weather.object.weather_data.a_weather_data.F_HistoricalDaily30Day;
import com.calretix.app.weather.object.weather_data.a_weather_data.G_ExtraInformation;

import java.io.Serializable;

public class Weather implements Serializable {

    @SerializedName("currentCondition")
    public A_CurrentCondition currentCondition;

    @SerializedName("hourlyForecast")
    public B_HourlyForecast hourlyForecast;

    @SerializedName("dailyForecast")
    public C_DailyForecast dailyForecast;

    /**
     * These three fields carry no SerializedName, so Gson matches them by their field names:
     * dailyHistorical, extraInformation and historicalDaily30Day.
     */
    public F_DailyHistorical dailyHistorical;
    public G_ExtraInformation extraInformation;
    public F_HistoricalDaily30Day historicalDaily30Day;

    /**
     * No-argument constructor; every field stays null until it is set.
     */
    public Weather() {
    }

    /**
     * historicalDaily30Day is not included in the printed text, so logs do not show it.
     */
    @Override
    public String toString() {
        return "Weather{" +
                "currentCondition=" + currentCondition +
                ", hourlyForecast=" + hourlyForecast +
                ", dailyForecast=" + dailyForecast +
                ", dailyHistorical=" + dailyHistorical +
                ", extraInformation=" + extraInformation +
                '}';
    }
}
