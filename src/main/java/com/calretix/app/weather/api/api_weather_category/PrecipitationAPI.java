/*
 * Maps precipitation amounts to the labels, colours, icons and bar positions used in the forecast
 * screens, honouring the user's mm or inch setting. Thresholds are defined in millimetres and
 * passed through convertPrecipitationAccordingToUnit, which reads the stored mode on every call
 * and divides by 25.4 for inches. Incoming amounts must therefore already be in the selected unit.
 * There are five categories, 0 to 4, and the category helpers map each one to a range text, a
 * tint, a name and an icon that line up with the description bands.
 */
package com.calretix.app.weather.api.api_weather_category;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.DrawableAPI;
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Precipitation_SharedPreference;

public class PrecipitationAPI{
    /**
     * Counts the five levels lv_0 to lv_4 used by the icon names and the category switches.
     */
    public static int precipitationIconCount = 5;

    /**
     * Default scale in millimetres for colour and bar calculations; it is converted to inches
     * before use when that unit is selected.
     */
    private static float defaultMaxRange = 10;

    /**
     * Composes a name such as ic_large__precipitation_lv_2 from the level index and falls back to
     * level 0 if the lookup throws.
     */
    public static int getLargePrecipitationIconDrawable(Context context, String index) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_large__precipitation_lv_" + index);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_large__precipitation_lv_0");
        }
    }

    public static int getSmallPrecipitationIconDrawable(Context context, String index) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_small__precipitation_lv_" + index);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_small__precipitation_lv_0");
        }
    }

    /**
     * Bands in millimetres: exactly 0 is none, under 5 is the first level, under 10 the next,
     * under 20 the one after, and 20 or more the highest. In inch mode the edges become about
     * 0.197, 0.394 and 0.787, and zero stays zero.
     */
    public static String getPrecipitationDescriptionForHourlyForecast(Context context, double PRECIPITATION) {
        if (PRECIPITATION == convertPrecipitationAccordingToUnit(context,0)) {
            return context.getString(R.string.current_main_precipitation_no);
        } else if (PRECIPITATION < convertPrecipitationAccordingToUnit(context,5)) {
            return context.getString(R.string.current_main_precipitation_less);
        } else if (PRECIPITATION < convertPrecipitationAccordingToUnit(context,10)) {
            return context.getString(R.string.current_main_precipitation_little_a_lot_of);
        } else if (PRECIPITATION < convertPrecipitationAccordingToUnit(context,20)) {
            return context.getString(R.string.current_main_precipitation_a_lot_of);
        } else {
            return context.getString(R.string.current_main_precipitation_very_a_lot_of);
        }
    }

    /**
     * Same bands as the hourly description; each branch reads the unit setting again through the
     * conversion call.
     */
    public static String getPrecipitationDescriptionForCurrentMain(Context context, double PRECIPITATION) {
        if (PRECIPITATION == convertPrecipitationAccordingToUnit(context,0)) {
            return context.getString(R.string.current_main_precipitation_no);
        } else if (PRECIPITATION < convertPrecipitationAccordingToUnit(context,5)) {
            return context.getString(R.string.current_main_precipitation_less);
        } else if (PRECIPITATION < convertPrecipitationAccordingToUnit(context,10)) {
            return context.getString(R.string.current_main_precipitation_little_a_lot_of);
        } else if (PRECIPITATION < convertPrecipitationAccordingToUnit(context,20)) {
            return context.getString(R.string.current_main_precipitation_a_lot_of);
        } else {
            return context.getString(R.string.current_main_precipitation_very_a_lot_of);
        }
    }

    /**
     * Only "inch" selects the inch label; "mm" and any other stored value show the millimetre
     * label.
     */
    public static String getPrecipitationUnit_toWeatherSettingMode(Context context) {
        WeatherSettings__Precipitation_SharedPreference weatherSettings__precipitation_sharedPreference = new WeatherSettings__Precipitation_SharedPreference(context);
        String precipitationModeSetting = weatherSettings__precipitation_sharedPreference.getPrecipitationMode();
        switch (precipitationModeSetting) {
            case "mm":
                return context.getString(R.string.setting_precipitation_mm_text);
            case "inch":
                return context.getString(R.string.setting_precipitation_inch_text);
            default:
                return context.getString(R.string.setting_precipitation_mm_text);
        }
    }

    /**
     * The ratio of value to the scaled range is remapped to an alpha of 51 to 255 for non-zero
     * values, so light amounts stay visible, while a value of 0 keeps alpha 0 and is fully
     * transparent. For example, with a range of 10, a value of 5 gives 0.5, then 51 + 102 = 153.
     */
    public static int getPrecipitationColorForExpandedDailyForecast(Context context, double maxValue, double value) {
        // Get alpha percent (0~1) based on dynamic range
        float alpha = (float) (value / CalculateExpandDailyRange.Companion.getMaxRange((float) maxValue, convertPrecipitationAccordingToUnit(context, defaultMaxRange)));

        // We will use 51~255 alpha range to display (prevent too strong or too weak)
        if (value != 0) {
            // The cast truncates the remapped alpha before it is stored back, so fractional
            // results drop toward zero.
            alpha = (int) (51 + (204 * alpha));
        }

        // Get all colors and modify alpha with new alpha
        int colorTrend = ContextCompat.getColor(context, R.color.precipitation_color);
        int red = Color.red(colorTrend);
        int green = Color.green(colorTrend);
        int blue = Color.blue(colorTrend);
        // The alpha is truncated again here, and the resource colour's own alpha is replaced.
        return Color.argb((int) alpha, red, green, blue);
    }

    /**
     * Returns the millimetre input unchanged unless the stored mode is exactly "inch", in which
     * case it divides by 25.4, so 10 becomes about 0.394; the preference is re-read on every call.
     */
    public static float convertPrecipitationAccordingToUnit(Context context, float defaultValue) {
        WeatherSettings__Precipitation_SharedPreference weatherSettings__precipitation_sharedPreference = new WeatherSettings__Precipitation_SharedPreference(context);
        String precipitationModeSetting = weatherSettings__precipitation_sharedPreference.getPrecipitationMode();
        if (precipitationModeSetting.equals("inch")) {
            defaultValue = defaultValue / 25.4f;
        }

        return defaultValue;
    }

    public static int hourlyPrecipitationColor(Context context) {
        return ContextCompat.getColor(context, R.color.hourly_forecast_precipitation_color);
    }

    /**
     * Detail-screen icon variant, with the same level-0 fallback as the other icon helpers.
     */
    public static int getDetailSmallPrecipitationIconDrawable(Context context, String precipitationCategoryIndexForSummary) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"detail_ic_small__precipitation_lv_" + precipitationCategoryIndexForSummary);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"detail_ic_small__precipitation_lv_0");
        }
    }
    public static int getNewLargePrecipitationIconDrawable(Context context, String precipitationCategoryIndexForSummary) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_new__large__precipitation_lv_" + precipitationCategoryIndexForSummary);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_new__large__precipitation_lv_0");
        }
    }
    public static int getNewSmallPrecipitationIconDrawable(Context context, String precipitationCategoryIndexForSummary) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_new__small__precipitation_lv_" + precipitationCategoryIndexForSummary);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context,"ic_new__small__precipitation_lv_0");
        }
    }

    /**
     * Builds the unit label, a newline and the band bounds. The floats print with Float.toString,
     * so even millimetres show as 0.0 or 4.9 and inch bounds carry many decimals. Category 4 is
     * open-ended, and any unknown category reuses it.
     */
    public static String getCategoryInformationRange(Context context, int category) {
        switch (category) {
            case 0: {
                return getPrecipitationUnit_toWeatherSettingMode(context) + "\n" + convertPrecipitationAccordingToUnit(context,0);
            }
            case 1: {
                return getPrecipitationUnit_toWeatherSettingMode(context) + "\n" + convertPrecipitationAccordingToUnit(context,0.1f) + " ~ " + convertPrecipitationAccordingToUnit(context,4.9f);
            }
            case 2: {
                return getPrecipitationUnit_toWeatherSettingMode(context) + "\n" + convertPrecipitationAccordingToUnit(context,5.0f) + " ~ " + convertPrecipitationAccordingToUnit(context,9.9f);
            }
            case 3: {
                return getPrecipitationUnit_toWeatherSettingMode(context) + "\n" + convertPrecipitationAccordingToUnit(context,10.0f) + " ~ " + convertPrecipitationAccordingToUnit(context,19.9f);
            }
            case 4: {
                return getPrecipitationUnit_toWeatherSettingMode(context) + "\n" + convertPrecipitationAccordingToUnit(context,20.0f) + " ~ ";
            }
        }
        return getPrecipitationUnit_toWeatherSettingMode(context) + "\n" + convertPrecipitationAccordingToUnit(context,20.0f) + " ~ ";
    }

    /**
     * Picks a representative amount inside each band (0, 4, 9, 19 or 29, against a maximum of 30)
     * and reuses the daily colour scale. Category 0 therefore comes out transparent, and unknown
     * categories use the top tint.
     */
    public static int getCategoryInformationColor(Context context, int category) {
        switch (category) {
            case 0: {
                return getPrecipitationColorForExpandedDailyForecast(context, 30, 0);
            }
            case 1: {
                return getPrecipitationColorForExpandedDailyForecast(context, 30, 4);
            }
            case 2: {
                return getPrecipitationColorForExpandedDailyForecast(context, 30, 9);
            }
            case 3: {
                return getPrecipitationColorForExpandedDailyForecast(context, 30, 19);
            }
            case 4: {
                return getPrecipitationColorForExpandedDailyForecast(context, 30, 29);
            }
        }
        return getPrecipitationColorForExpandedDailyForecast(context, 30, 29);
    }

    /**
     * Names follow the same order as the description bands, with unknown categories falling back
     * to the highest.
     */
    public static String getCategoryInformationName(Context context, int category) {
        switch (category) {
            case 0: {
                return context.getString(R.string.current_main_precipitation_no);
            }
            case 1: {
                return context.getString(R.string.current_main_precipitation_less);
            }
            case 2: {
                return context.getString(R.string.current_main_precipitation_little_a_lot_of);
            }
            case 3: {
                return context.getString(R.string.current_main_precipitation_a_lot_of);
            }
            case 4: {
                return context.getString(R.string.current_main_precipitation_very_a_lot_of);
            }
        }
        return context.getString(R.string.current_main_precipitation_very_a_lot_of);
    }

    /**
     * Returns fixed resource IDs instead of composing names, so no name lookup is involved;
     * out-of-range categories get level 4.
     */
    public static int getCategoryInformationIcon(int category) {
        switch (category) {
            case 0: {
                return R.drawable.detail_ic_small__precipitation_lv_0;
            }
            case 1: {
                return R.drawable.detail_ic_small__precipitation_lv_1;
            }
            case 2: {
                return R.drawable.detail_ic_small__precipitation_lv_2;
            }
            case 3: {
                return R.drawable.detail_ic_small__precipitation_lv_3;
            }
            case 4: {
                return R.drawable.detail_ic_small__precipitation_lv_4;
            }
        }
        return R.drawable.detail_ic_small__precipitation_lv_4;
    }

    /**
     * Share of the expanded row's bar for a precipitation value: the value over the larger of the
     * day's maximum and the default range, as in the colour scale.
     */
    public static float getPrecipitationMovePercent(Context context, double maxValue, double minValue, double currentValue) {
        // Unlike the colour, no 51 offset is added, so a zero amount sits at 0 and an amount equal
        // to the range reaches 1.
        return (float) (currentValue / CalculateExpandDailyRange.Companion.getMaxRange((float) maxValue, convertPrecipitationAccordingToUnit(context, defaultMaxRange)));
    }
}
