/*
 * Serializable entry for one day of the air-quality forecast, with the same four string fields as
 * a current reading; MiseMiseContent keeps these in its dailyForecast list.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;

public class DailyForecast implements Serializable {
    public String title;
    public String icon;
    public String status;
    public String value;

    @Override
    public String toString() {
        return "DailyForecast{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", status='" + status + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
