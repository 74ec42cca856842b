/*
 * Serializable body of an air-quality result: one overall summary, lists of current readings,
 * hourly and daily forecasts, and extra details. toString nests the toString of every part, so
 * logging one object prints the whole tree.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;
import java.util.ArrayList;

public class MiseMiseContent implements Serializable {
    public OverallValue overallValue;
    public ArrayList<CurrentValue> currentValue;
    public ArrayList<HourlyForecast> hourlyForecast;
    public ArrayList<DailyForecast> dailyForecast;
    public ExtraInformation extraInformation;

    @Override
    public String toString() {
        return "MiseMiseContent{" +
                "overallValue=" + overallValue +
                ", currentValue=" + currentValue +
                ", hourlyForecast=" + hourlyForecast +
                ", dailyForecast=" + dailyForecast +
                ", extraInformation=" + extraInformation +
                '}';
    }
}
