/*
 * Serializable set of Android colors for the status bar, background and foreground, kept with the
 * air-quality content in AirQualityData. The values are strings, not parsed color ints.
 */
package com.calretix.app.weather.object.misemise_data;

import java.io.Serializable;

public class MiseMiseColor implements Serializable {
    public String android_statusBar;
    public String android_background;
    public String android_foreground;

    @Override
    public String toString() {
        return "MiseMiseColor{" +
                "android_statusBar='" + android_statusBar + '\'' +
                ", android_background='" + android_background + '\'' +
                ", android_foreground='" + android_foreground + '\'' +
                '}';
    }
}
