/*
 * Stores an hourly forecast with one list per measurement, so one hour's values are read by using
 * the same index across the lists. Nothing here checks that the lists have the same length or are
 * non-null, and their boxed elements can be null.
 */
package com.calretix.app.weather.object.weather_data.a_weather_data;

import java.io.Serializable;
import java.util.ArrayList;

public class B_HourlyForecast implements Serializable
{
    public ArrayList<String> time;
    public ArrayList<Integer> iconNumber;
    public ArrayList<String> iconPhrase;

    public ArrayList<Integer> temperature;
    public ArrayList<Integer> temperatureRealFeel;
    public ArrayList<String> uvIndexIcon;

    public ArrayList<Integer> uvIndex;
    public ArrayList<Integer> precipitationProbability;
    /**
     * Boolean elements can be null, so an unchecked `if (list.get(i))` throws NullPointerException
     * on a null entry.
     */
    public ArrayList<Boolean> precipitationProbabilityVisible;
    public ArrayList<Double> precipitationAmount;

    public ArrayList<String> precipitationAmountIcon;
    public ArrayList<Integer> windDirection;
    public ArrayList<String> windDirectionText;

    public ArrayList<Double> windSpeed;

    public ArrayList<String> windSpeedIcon;
    public ArrayList<String> relativeHumidityIcon;
    public ArrayList<Integer> relativeHumidity;

    /**
     * ArrayList.toString prints each list as bracketed elements, and a null list prints as null,
     * so this is safe to call on a partly filled object.
     */
    @Override
    public String toString() {
        return "B_HourlyForecast{" +
                "time=" + time +
                ", iconNumber=" + iconNumber +
                ", iconPhrase=" + iconPhrase +
                ", temperature=" + temperature +
                ", temperatureRealFeel=" + temperatureRealFeel +
                ", uvIndexIcon=" + uvIndexIcon +
                ", uvIndex=" + uvIndex +
                ", precipitationProbability=" + precipitationProbability +
                ", precipitationProbabilityVisible=" + precipitationProbabilityVisible +
                ", precipitationAmount=" + precipitationAmount +
                ", precipitationAmountIcon=" + precipitationAmountIcon +
                ", windDirection=" + windDirection +
                ", windDirectionText=" + windDirectionText +
                ", windSpeed=" + windSpeed +
                ", windSpeedIcon=" + windSpeedIcon +
                ", relativeHumidityIcon=" + relativeHumidityIcon +
                ", relativeHumidity=" + relativeHumidity +
                '}';
    }
}
