/*
 * Holds a daily forecast as parallel per-day lists plus two D_DayPart objects. Java serialization
 * of this object only succeeds if the day and night objects are themselves Serializable or null.
 */
package com.calretix.app.weather.object.weather_data.a_weather_data;

import java.io.Serializable;
import java.util.ArrayList;

public class C_DailyForecast implements Serializable
{
    public ArrayList<String> time;
    public ArrayList<Integer> temperatureMax;
    public ArrayList<Integer> temperatureMin;
    public ArrayList<Integer> temperatureRealFeelMax;
    public ArrayList<Integer> temperatureRealFeelMin;
    public ArrayList<Boolean> precipitationProbabilityVisible;
    public ArrayList<Integer> iconNumber;
    /**
     * Unlike iconNumber, moon icon values are kept as strings.
     */
    public ArrayList<String> moonIconNumber;
    public ArrayList<String> sunriseTime;
    public ArrayList<String> sunsetTime;
    public D_DayPart day;
    public D_DayPart night;

    @Override
    public String toString() {
        return "C_DailyForecast{" +
                "time=" + time +
                ", temperatureMax=" + temperatureMax +
                ", temperatureMin=" + temperatureMin +
                ", temperatureRealFeelMax=" + temperatureRealFeelMax +
                ", temperatureRealFeelMin=" + temperatureRealFeelMin +
                ", precipitationProbabilityVisible=" + precipitationProbabilityVisible +
                ", iconNumber=" + iconNumber +
                ", moonIconNumber=" + moonIconNumber +
                ", sunriseTime=" + sunriseTime +
                ", sunsetTime=" + sunsetTime +
                ", day=" + day +
                ", night=" + night +
                '}';
    }
}
