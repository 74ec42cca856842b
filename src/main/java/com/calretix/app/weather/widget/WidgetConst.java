/*
 * Holds int codes for widget types and heights, plus string constants used for widget state. Type
 * codes run from 0 to 15 with no repeats. Height codes reuse 0 to 5 and then take 16 and 17, so a
 * type code and a height code can share a value and are told apart only by where they are used.
 */
package com.calretix.app.weather.widget;

public class WidgetConst
{
    public static final int WIDGET_1X1 = 0;
    public static final int WIDGET_2X2 = 1;
    public static final int WIDGET_4X1 = 2;

    public static final int WIDGET_4X2_HourlyForecast = 3;

    public static final int WIDGET_2X1 = 4;
    public static final int WIDGET_4X2_DailyForecast = 5;
    public static final int WIDGET_4X2_HourlyAndDailyForecast = 6;
    public static final int WIDGET_4X3_HourlyAndDailyForecast = 7;


    //watch
    public static final int WIDGET_2X1_Watch = 8;
    public static final int WIDGET_3X2_Watch = 9;

    //glance
    public static final int WIDGET_GLANCE_WEATHER = 10;
    public static final int WIDGET_GLANCE_OUTFIT = 11;

    //bigtext
    public static final int WIDGET_BIGTEXT_2X2_CLOCK = 12;
    public static final int WIDGET_BIGTEXT_2X2_NO_CLOCK = 13;

    public static final int WIDGET_BIGTEXT_4X1_CLOCK = 14;
    public static final int WIDGET_BIGTEXT_4X1_NO_CLOCK = 15;

    /**
     * Height codes restart at 0 and overlap the type codes, so they must not be kept in the same
     * variable as a type code.
     */
    public static final int WIDGET_HEIGHT_110 = 0;
    public static final int WIDGET_HEIGHT_160 = 1;
    public static final int WIDGET_HEIGHT_180 = 2;
    public static final int WIDGET_HEIGHT_200 = 3;
    public static final int WIDGET_HEIGHT_250 = 4;
    public static final int WIDGET_HEIGHT_300 = 5;

    /**
     * 16 and 17 lie just past the highest type code, 15, so these two heights collide with no type
     * code.
     */
    public static final int WIDGET_HEIGHT_70 = 16;
    public static final int WIDGET_HEIGHT_80 = 17;

    public static final String SAVED_WIDGET_ID = "savedWidgetId";
    public static final String WIDGET_SHOW_PROGRESS = "widget_show_progress";
    public static final String WIDGET_GET_RESPONSE_FAIL = "WIDGET_GET_RESPONSE_FAIL";
}
