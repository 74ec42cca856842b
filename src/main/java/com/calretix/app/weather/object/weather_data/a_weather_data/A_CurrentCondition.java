/*
 * Holds one reading of current weather as public fields with no logic beyond toString, which joins
 * every field into one string and quotes the text fields. Serializable lets the whole object be
 * written out and read back.
 */
package com.calretix.app.weather.object.weather_data.a_weather_data;

import java.io.Serializable;

public class A_CurrentCondition implements Serializable
{
    public String iconPhrase;
    /**
     * iconNumber, temperature and temperature24HourDifference are boxed Integer, so they can be
     * null and need a null check before unboxing; the int and double fields default to zero when
     * unset.
     */
    public Integer iconNumber;
    public Integer temperature;
    public int temperatureRealFeel;
    public Integer temperature24HourDifference;

    public double precipitationAmount;

    public int uvIndex;
    public int windDirection;

    public String windDirectionText;
    public double windSpeed;
    public int relativeHumidity;


    public String uvIndexIcon;
    public String precipitationAmountIcon;
    public String windSpeedIcon;
    public String relativeHumidityIcon;

    @Override
    public String toString() {
        return "A_CurrentCondition{" +
                "iconPhrase='" + iconPhrase + '\'' +
                ", iconNumber=" + iconNumber +
                ", temperature=" + temperature +
                ", temperatureRealFeel=" + temperatureRealFeel +
                ", temperature24HourDifference=" + temperature24HourDifference +
                ", precipitationAmount=" + precipitationAmount +
                ", uvIndex=" + uvIndex +
                ", windDirection=" + windDirection +
                ", windDirectionText='" + windDirectionText + '\'' +
                ", windSpeed=" + windSpeed +
                ", relativeHumidity=" + relativeHumidity +
                ", uvIndexIcon='" + uvIndexIcon + '\'' +
                ", precipitationAmountIcon='" + precipitationAmountIcon + '\'' +
                ", windSpeedIcon='" + windSpeedIcon + '\'' +
                ", relativeHumidityIcon='" + relativeHumidityIcon + '\'' +
                '}';
    }
}
