/*
 * Callbacks receiving transparency, background color with its transparency, and text color
 * updates.
 */
package com.calretix.app.weather.widget.configuration.preview;

public interface SettingDataListener {
    void updateTransparency(float transparency);
    void updateBackgroundColor(int backgroundColor, float transparency);
    void updateTextColor(int textColor);
}
