/*
 * Holds a list of titles, a list of values and one note string as public Serializable fields;
 * toString renders all three for logging.
 */
package com.calretix.app.weather.object.weather_data.a_weather_data;

import java.io.Serializable;
import java.util.ArrayList;

public class G_ExtraInformation implements Serializable
{
    public  ArrayList<String> title;
    public ArrayList<String> value;
    public String note;

    @Override
    public String toString() {
        return "D_ExtraInformation{" +
                "title=" + title +
                ", value=" + value +
                ", note='" + note + '\'' +
                '}';
    }
}
