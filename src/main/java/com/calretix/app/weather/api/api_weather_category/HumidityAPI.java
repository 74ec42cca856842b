/*
 * Maps a humidity percentage to the labels, colours, icons and bar positions shown in the forecast
 * screens. Text and alpha steps use five bands with edges at 20, 40, 60 and 80, while icon
 * suffixes and range labels use eleven 10-point categories. Icons are looked up by building a
 * drawable name from a prefix plus a suffix such as those from getIndexOfValueForSummary. If the
 * lookup throws, the "00" variant is used, and bar positions are scaled by a range obtained from
 * CalculateExpandDailyRange.
 */
package com.calretix.app.weather.api.api_weather_category;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.DrawableAPI;

public class HumidityAPI{
    /**
     * Matches the eleven categories 0 to 10 in getCategoryInformationRange and the eleven suffixes
     * from "00" to "100".
     */
    public static int humidityIconCount = 11;

    /**
     * Bands: up to 20 is very low, 21 to 39 low, 40 to 59 normal, 60 to 79 high, and 80 and above
     * very high. For example, 40 falls in normal because the low band stops below 40.
     */
    public static String getHumidityDescriptionForHourlyForecast(Context context, int HUMIDITY) {
        if (HUMIDITY <= 20) {
            return context.getString(R.string.current_main_humidity_very_low);
        } else if (HUMIDITY < 40) {
            return context.getString(R.string.current_main_humidity_low);
        } else if (HUMIDITY < 60) {
            return context.getString(R.string.current_main_humidity_normal);
        } else if (HUMIDITY < 80) {
            return context.getString(R.string.current_main_humidity_high);
        } else {
            return context.getString(R.string.current_main_humidity_very_high);
        }
    }

    /**
     * Uses the same bands as the hourly description, so both screens show the same word for a
     * given value.
     */
    public static String getHumidityDescriptionForCurrentMain(Context context, int HUMIDITY) {
        if (HUMIDITY <= 20) {
            return context.getString(R.string.current_main_humidity_very_low);
        } else if (HUMIDITY < 40) {
            return context.getString(R.string.current_main_humidity_low);
        } else if (HUMIDITY < 60) {
            return context.getString(R.string.current_main_humidity_normal);
        } else if (HUMIDITY < 80) {
            return context.getString(R.string.current_main_humidity_high);
        } else {
            return context.getString(R.string.current_main_humidity_very_high);
        }
    }


    /**
     * Scales the humidity colour's alpha linearly with the percentage, so 0 is transparent, 100 is
     * opaque and 50 gives alpha 127 after truncating 127.5; the colour's own alpha is discarded.
     */
    public static int getHumidityColorForExpandedDailyForecast(Context context, int humidity) {
        float alpha = (float) (humidity / 100F);

        int colorTrend = ContextCompat.getColor(context, R.color.humidity_color);
        int red = Color.red(colorTrend);
        int green = Color.green(colorTrend);
        int blue = Color.blue(colorTrend);

        // Return the new color with updated alpha
        return Color.argb((int) (alpha * 255), red, green, blue);
    }

    /**
     * The index is expected to be a suffix such as "40" from getIndexOfValueForSummary; if looking
     * up the composed name throws, the "00" icon is used.
     */
    public static int getLargeHumidityIconDrawable(Context context, String index) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_large__humidity_"+index);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_large__humidity_00");
        }
    }

    public static int getSmallHumidityIconDrawable(Context context, String index) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_small__humidity_"+index);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_small__humidity_00");
        }
    }

    /**
     * Divides the humidity by the range getMaxRange returns for minHumidity with 100 as the other
     * argument, giving the bar share for the expanded daily row.
     */
    public static float getHumidityMovePercent(int minHumidity, int unlockedPercent, int humidity) {
        return humidity / CalculateExpandDailyRange.Companion.getMaxRange(minHumidity, 100f);
    }

    /**
     * Inverted share: one minus the humidity over the range, so with a range of 100 a humidity of
     * 30 gives 0.7, placing higher humidity nearer zero.
     */
    public static float hourlyHumidityMovePercent(float minHumidityPercent, float humidity) {
        return 1 - (humidity / CalculateExpandDailyRange.Companion.getMaxRange(minHumidityPercent, 100f));
    }

    public static int hourlyHumidityColor(Context context) {
        return ContextCompat.getColor(context, R.color.hourly_forecast_humidity_color);
    }

    public static int getDetailSmallHumidityIconDrawable(Context context, String humidityCategoryIndexForSummary) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"detail_ic_small__humidity_"+humidityCategoryIndexForSummary);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"detail_ic_small__humidity_00");
        }
    }
    public static int getNewLargeHumidityIconDrawable(Context mContext, String humidityCategoryIndexForSummary) {
        try {
            return DrawableAPI.getDrawableUsingStringName(mContext,"ic_new__large__humidity_"+humidityCategoryIndexForSummary);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(mContext,"ic_new__large__humidity_00");
        }
    }
    public static int getNewSmallHumidityIconDrawable(Context mContext, String humidityCategoryIndexForSummary) {
        try {
            return DrawableAPI.getDrawableUsingStringName(mContext,"ic_new__small__humidity_"+humidityCategoryIndexForSummary);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(mContext,"ic_new__small__humidity_00");
        }
    }
    /**
     * Category 0 means exactly 0 percent and each later category covers ten points; any number
     * outside 0 to 10 gets the top band's label.
     */
    public static String getCategoryInformationRange(int category) {
        switch (category) {
            case 0: {
                return "0%";
            }
            case 1: {
                return "1 ~ 10%";
            }
            case 2: {
                return "11 ~ 20%";
            }
            case 3: {
                return "21 ~ 30%";
            }
            case 4: {
                return "31 ~ 40%";
            }
            case 5: {
                return "41 ~ 50%";
            }
            case 6: {
                return "51 ~ 60%";
            }
            case 7: {
                return "61 ~ 70%";
            }
            case 8: {
                return "71 ~ 80%";
            }
            case 9: {
                return "81 ~ 90%";
            }
            case 10: {
                return "91 ~ 100%";
            }
        }
        return "91 ~ 100%";
    }

    /**
     * Rounds up to the next multiple of ten: 0 gives "00", 35 gives "40", and 91 and above give
     * "100"; negative values fall into the "10" branch.
     */
    public static String getIndexOfValueForSummary(int value) {
        if (value == 0) {
            return "00";
        }else if (value <= 10){
            return "10";
        }else if (value <= 20){
            return "20";
        }else if (value <= 30){
            return "30";
        }else if (value <= 40){
            return "40";
        }else if (value <= 50){
            return "50";
        }else if (value <= 60){
            return "60";
        }else if (value <= 70){
            return "70";
        }else if (value <= 80){
            return "80";
        }else if (value <= 90){
            return "90";
        }else {
            return "100";
        }
    }

    /**
     * Steps the alpha with the description bands instead of scaling it, so neighbouring values in
     * a band share one tint; for example, 45 gives 0.4 and alpha 102.
     */
    public static int getHumidityColorForSummary(Context context, int value) {
        float alpha;
        if (value <= 20) {
            alpha = 0.2F;
        } else if (value < 40) {
            alpha = 0.3F;
        } else if (value < 60) {
            alpha = 0.4F;
        } else if (value < 80) {
            alpha = 0.5F;
        } else {
            alpha = 0.6F;
        }

        int colorTrend = ContextCompat.getColor(context, R.color.humidity_color);
        int red = Color.red(colorTrend);
        int green = Color.green(colorTrend);
        int blue = Color.blue(colorTrend);

        // Return the new color with updated alpha
        return Color.argb((int) (alpha * 255), red, green, blue);
    }
}
