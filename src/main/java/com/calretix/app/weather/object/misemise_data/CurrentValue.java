/*
 * Serializable entry for one current air-quality reading, with title, icon, status and value all
 * held as strings; MiseMiseContent keeps a list of these.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;

public class CurrentValue implements Serializable {
    public String title;
    public String icon;
    public String status;
    public String value;

    @Override
    public String toString() {
        return "CurrentValue{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", status='" + status + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
