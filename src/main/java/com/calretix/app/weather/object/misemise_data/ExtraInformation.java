/*
 * Serializable extra air-quality details: a list of titles, a separate list of values and a single
 * note, all as strings.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;
import java.util.ArrayList;

public class ExtraInformation implements Serializable {
    public ArrayList<String> title;
    public ArrayList<String> value;
    public String note;

    @Override
    public String toString() {
        return "ExtraInformation{" +
                "title=" + title +
                ", value=" + value +
                ", note='" + note + '\'' +
                '}';
    }
}
