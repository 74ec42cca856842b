/*
 * Pairs a day-of-week label with its date text as a serializable value; both strings are stored
 * exactly as passed.
 */
package com.calretix.app.weather.object.daily_date;

import java.io.Serializable;

public class DayAndDateOfWeek implements Serializable {
    public String dayOfWeek;
    public String dateOfWeek;

    public DayAndDateOfWeek(String dayOfWeek, String dateOfWeek) {
        this.dayOfWeek = dayOfWeek;
        this.dateOfWeek = dateOfWeek;
    }

}
