/*
 * Serializable entry for one hour of the air-quality forecast. It has the same title, icon, status
 * and value strings as a current reading, plus separate PM10 and PM2.5 values, also held as
 * strings.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;

public class HourlyForecast implements Serializable {
    public String title;
    public String icon;
    public String status;
    public String value;
    public String pm10Value;
    public String pm25Value;

    @Override
    public String toString() {
        return "HourlyForecast{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", status='" + status + '\'' +
                ", value='" + value + '\'' +
                ", pm10Value='" + pm10Value + '\'' +
                ", pm25Value='" + pm25Value + '\'' +
                '}';
    }
}
