/*
 * Holds three colour values as strings, labelled dark, neutral and light, in public Serializable
 * fields; toString prints them quoted.
 */
package com.calretix.app.weather.object.weather_data.a_weather_data;

import java.io.Serializable;

public class H_AppColor implements Serializable
{
    public String darkColor;
    public String neutralColor;
    public String lightColor;

    @Override
    public String toString() {
        return "E_AppColor{" +
                "darkColor='" + darkColor + '\'' +
                ", neutralColor='" + neutralColor + '\'' +
                ", lightColor='" + lightColor + '\'' +
                '}';
    }
}
