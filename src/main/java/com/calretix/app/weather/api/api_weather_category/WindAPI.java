/*
 * Turns wind readings and the stored wind-speed unit into what the weather screens show: drawable
 * ids, localized descriptions, colours with a strength-based alpha, unit labels, range legends and
 * animation timings. Every threshold is written in m/s and passed through
 * convertWindAccordingToUnit, which reads the unit from
 * WeatherSettings__WindSpeed_SharedPreference on each call, so incoming speeds are compared in the
 * user's unit. The same five bands (up to 1, below 4, below 9, below 14, and above) drive the
 * description ladders and the summary alpha. Through the category methods, the same bands also
 * drive the legend's range text, colour, icon and name. All members are static, and the only state
 * is defaultMaxRange and windIconCount.
 */
package com.calretix.app.weather.api.api_weather_category;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.DrawableAPI;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__WindSpeed_SharedPreference;

/**
 * This is a class used when getting wind images, texts, colors, etc. information
 */
public class WindAPI {

    /**
     * Cap in m/s for the expanded daily scale. It is converted to the settings unit before being
     * passed, together with the day's range, to CalculateExpandDailyRange.getMaxRange in both
     * getWindColorForExpandedDailyForecast and getWindMovePercent. It is not final, so an
     * assignment elsewhere would change both.
     */
    private static float defaultMaxRange = 14.0f;

    /**
     * Five matches the levels 0 to 4 used in the drawable names and returned by
     * getCategoryInformationIcon.
     */
    public static int windIconCount = 5; // wind have 5 icons

    // [Drawable (Large, Small) get functions ] ------------------------------------------------------------------------------------------------------------------------------------
    public static int getLargeWindIconDrawable(Context context, String iconID) {
        // The resource name is the prefix followed by iconID, so iconID is expected to be a level
        // such as 0 to 4. If the lookup throws, the level 0 drawable is used; the fallback runs
        // outside the try, so an exception from it reaches the caller.
        try {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_large__wind_lv_" + iconID);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_large__wind_lv_" + "0"); // [0] is Default value in case of exception
        }
    }

    public static int getSmallWindIconDrawable(Context context, String iconID) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_small__wind_lv_" + iconID);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_small__wind_lv_" + "0"); // [0] is Default value in case of exception
        }
    }

    // detail 용
    public static int getDetailSmallWindIconDrawable(Context context, String iconID) {
        // Same lookup and level 0 fallback with the detail prefix; these are the drawables
        // getCategoryInformationIcon references directly.
        try {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_detail_wind_lv_" + iconID);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_detail_wind_lv_" + "0"); // [0] is Default value in case of exception
        }
    }


    // [ New Drawable (Large, Small) get functions] ----------------------------------------------------------------------------------------------------------------------------------------
    public static int getNewLargeWindIconDrawable(Context context, String iconID) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_new__large__wind_lv_" + iconID);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_new__large__wind_lv_" + "0"); // [0] is Default value in case of exception
        }
    }

    public static int getNewSmallWindIconDrawable(Context context, String iconID) {
        try {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_new__small__wind_lv_" + iconID);
        } catch (Exception e) {
            return DrawableAPI.getDrawableUsingStringName(context, "ic_new__small__wind_lv_" + "0"); // [0] is Default value in case of exception
        }
    }
    // ---------------------


    // [text get functions] --------------------------------------------------------------------------------------
    // 바람세기 표현을 위해
    public static String getWindDescriptionForSummary(Context context, double actualWindMS) {
        // Each m/s cut-off is converted to the settings unit before comparing, so actualWindMS
        // must already be in that unit despite its name. The first bound is inclusive and the rest
        // exclusive. In km/h the bounds become 3.6, 14.4, 32.4 and 50.4, so 3.0 gives no wind and
        // 20 gives little strong. Each comparison reads the preference again.
        if (actualWindMS <= WindAPI.convertWindAccordingToUnit(context, 1.0F)) {
            return context.getString(R.string.current_main_wind_no);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 4.0F)) {
            return context.getString(R.string.current_main_wind_weak);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 9.0F)) {
            return context.getString(R.string.current_main_wind_little_strong);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 14.0F)) {
            return context.getString(R.string.current_main_wind_strong);
        } else {
            return context.getString(R.string.current_main_wind_very_strong);
        }
    }

    public static int getWindColorForSummary(Context context, double actualWindMS) {
        // Keeps the RGB of wind_test_color and replaces its alpha by a step chosen from the same
        // bands as the descriptions.
        int wind_Color = ContextCompat.getColor(context, R.color.wind_test_color);
        float alphaValue = 0.3f;
        if (actualWindMS <= WindAPI.convertWindAccordingToUnit(context, 1.0F)) {
            alphaValue = 0.3f;
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 4.0F)) {
            alphaValue = 0.5f;
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 9.0F)) {
            alphaValue = 0.7f;
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 14.0F)) {
            alphaValue = 0.9f;
        } else {
            alphaValue = 1f;
        }
        // 255 times the step is truncated to int: 0.3 gives 76, 0.5 gives 127, 0.7 gives 178, 0.9
        // gives 229 and 1 gives 255.
        return Color.argb((int) (255 * alphaValue), Color.red(wind_Color), Color.green(wind_Color), Color.blue(wind_Color));
    }
    // --------------------------------

    // current weather 위에 바람에 대한 정보 text
    public static String getWindDescriptionForCurrentMain(Context context, double actualWindMS) {
        // Same bands and strings as getWindDescriptionForSummary and
        // getWindDescriptionForHourlyForecast; a change to one ladder has to be made in all three
        // to keep the screens consistent.
        if (actualWindMS <= WindAPI.convertWindAccordingToUnit(context, 1.0F)) {
            return context.getString(R.string.current_main_wind_no);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 4.0F)) {
            return context.getString(R.string.current_main_wind_weak);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 9.0F)) {
            return context.getString(R.string.current_main_wind_little_strong);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 14.0F)) {
            return context.getString(R.string.current_main_wind_strong);
        } else {
            return context.getString(R.string.current_main_wind_very_strong);
        }
    }
    // --------------------------------

    // 바람 향에 대한 정보
    public static float getRotateDegreeOfWindDirection(float degree) {
        // Turns the direction by half a turn without wrapping: 270 gives 90, 90 gives -90 and 0
        // gives -180.
        return degree - 180;
    }
    // --------------------------------


    // setting 에 저장된 바람세기 단위
    public static String getWindSpeedUnit_toWeatherSettingMode(Context context) {
        String windSpeedMode = new WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode();

        String windSpeedLocalText = "";


        // A null mode would make this String switch throw NullPointerException; an unrecognized
        // one falls to the m/s label.
        switch (windSpeedMode) {
            case Constant.WEATHER_SETTING_WIND_SPEED_MODE_MS:
                windSpeedLocalText = context.getString(R.string.setting_wind_speed_m_s_text);
                break;
            case Constant.WEATHER_SETTING_WIND_SPEED_MODE_KMH:
                windSpeedLocalText = context.getString(R.string.setting_wind_speed_kmh_text);
                break;
            case Constant.WEATHER_SETTING_WIND_SPEED_MODE_MPH:
                windSpeedLocalText = context.getString(R.string.setting_wind_speed_mph_text);
                break;
            // Same fallback as convertWindAccordingToUnit, so the label and the converted numbers
            // agree for an unknown mode.
            default:
                windSpeedLocalText = context.getString(R.string.setting_wind_speed_m_s_text);
                break;
        }
        return windSpeedLocalText;
    }


    public static int getWindColorForExpandedDailyForecast(Context context, double excuteRange, double actualViewRange) {
        int wind_Color = ContextCompat.getColor(context, R.color.wind_color);
        // The 14 m/s cap is converted first, so both arguments to getMaxRange are in the settings
        // unit.
        float maxRange = CalculateExpandDailyRange.Companion.getMaxRange((float) excuteRange, WindAPI.convertWindAccordingToUnit(context, defaultMaxRange));
        // Alpha is 255 times actualViewRange over maxRange, truncated. The ratio is not clamped,
        // so callers must keep actualViewRange between 0 and maxRange for the alpha to stay within
        // 0 to 255.
        return Color.argb((int) (255 * (actualViewRange / maxRange)), Color.red(wind_Color), Color.green(wind_Color), Color.blue(wind_Color));
    }

    // 바람 단위 변환
    public static float convertWindAccordingToUnit(Context context, float calculatedValue) {

        // The preference is read on every call, and every threshold in this class goes through
        // here.
        String windSpeedMode = new WeatherSettings__WindSpeed_SharedPreference(context).getWindSpeedMode();

        switch (windSpeedMode) {
            case Constant.WEATHER_SETTING_WIND_SPEED_MODE_MS:
                return calculatedValue;
            case Constant.WEATHER_SETTING_WIND_SPEED_MODE_KMH:
                // m/s to km/h: 14 m/s becomes 50.4.
                return calculatedValue * 3.6f;
            case Constant.WEATHER_SETTING_WIND_SPEED_MODE_MPH:
                // m/s to mph: 14 m/s becomes about 31.3.
                return calculatedValue * 2.237f;
            default:
                return calculatedValue;
        }
    }

    public static int hourlyWindSpeedColor(Context context) {
        return ContextCompat.getColor(context, R.color.hourly_forecast_wind_speed_color);
    }
    // ---------------------------------------------------------------------


    public static String getCategoryInformationRange(Context context, int categoryInfo) {
        String m_sRange = "";
        // Each text is the unit label, a newline, then the converted lower and upper bounds joined
        // by " ~ ", with the floats printed in Java's default unrounded form. The bands 0–1,
        // 1.1–3.9, 4–8.9, 9–13.9 and 14 upward mirror the description ladder's cut-offs.
        switch (categoryInfo) {
            case Constant.CATEGORY_INFO_NOT_ACTIVITY:
                m_sRange = WindAPI.getWindSpeedUnit_toWeatherSettingMode(context) + "\n" + WindAPI.convertWindAccordingToUnit(context, 0.0F) + " ~ " + WindAPI.convertWindAccordingToUnit(context, 1.0F);
                break;
            case Constant.CATEGORY_INFO_ACTIVITY:
                m_sRange = WindAPI.getWindSpeedUnit_toWeatherSettingMode(context) + "\n" + WindAPI.convertWindAccordingToUnit(context, 1.1F) + " ~ " + WindAPI.convertWindAccordingToUnit(context, 3.9F);
                break;
            case Constant.CATEGORY_INFO_TEMP:
                m_sRange = WindAPI.getWindSpeedUnit_toWeatherSettingMode(context) + "\n" + WindAPI.convertWindAccordingToUnit(context, 4.0F) + " ~ " + WindAPI.convertWindAccordingToUnit(context, 8.9F);
                break;
            case Constant.CATEGORY_INFO_CLOTHES:
                m_sRange = WindAPI.getWindSpeedUnit_toWeatherSettingMode(context) + "\n" + WindAPI.convertWindAccordingToUnit(context, 9.0F) + " ~ " + WindAPI.convertWindAccordingToUnit(context, 13.9F);
                break;
            default:
                // Any other category value gets the open-ended top band, with nothing after " ~ ".
                m_sRange = WindAPI.getWindSpeedUnit_toWeatherSettingMode(context) + "\n" + WindAPI.convertWindAccordingToUnit(context, 14.0F) + " ~ ";
                break;
        }

        return m_sRange;

    }

    public static int getCategoryInformationColor(Context context, int categoryInfo) {
        // Sample speeds 0, 2, 5, 10 and 15 against a range of 15 give the legend swatches a rising
        // alpha on the same scale as the expanded daily forecast; 0 yields a fully transparent
        // colour.
        switch (categoryInfo) {
            case Constant.CATEGORY_INFO_NOT_ACTIVITY:
                return getWindColorForExpandedDailyForecast(context,15, 0);
            case Constant.CATEGORY_INFO_ACTIVITY:
                return getWindColorForExpandedDailyForecast(context,15, 2);
            case Constant.CATEGORY_INFO_TEMP:
                return getWindColorForExpandedDailyForecast(context,15, 5);
            case Constant.CATEGORY_INFO_CLOTHES:
                return getWindColorForExpandedDailyForecast(context,15, 10);
            default:
                return getWindColorForExpandedDailyForecast(context,15, 15);
        }
    }

    public static int getCategoryInformationIcon(int categoryInfo) {
        // Direct resource references, so no name lookup or fallback is involved; unknown values
        // get level 4.
        switch (categoryInfo) {
            case Constant.CATEGORY_INFO_NOT_ACTIVITY:
                return R.drawable.ic_detail_wind_lv_0;
            case Constant.CATEGORY_INFO_ACTIVITY:
                return R.drawable.ic_detail_wind_lv_1;
            case Constant.CATEGORY_INFO_TEMP:
                return R.drawable.ic_detail_wind_lv_2;
            case Constant.CATEGORY_INFO_CLOTHES:
                return R.drawable.ic_detail_wind_lv_3;
            default:
                return R.drawable.ic_detail_wind_lv_4;
        }
    }

    public static String getCategoryInformationName(Context context, int categoryInfo) {
        // Same strings in the same order as the description ladders, so a legend entry's name
        // matches what a speed in its range shows.
        switch (categoryInfo) {
            case Constant.CATEGORY_INFO_NOT_ACTIVITY:
                return context.getString(R.string.current_main_wind_no);
            case Constant.CATEGORY_INFO_ACTIVITY:
                return context.getString(R.string.current_main_wind_weak);
            case Constant.CATEGORY_INFO_TEMP:
                return context.getString(R.string.current_main_wind_little_strong);
            case Constant.CATEGORY_INFO_CLOTHES:
                return context.getString(R.string.current_main_wind_strong);
            default:
                return context.getString(R.string.current_main_wind_very_strong);
        }
    }

    public static String getWindDescriptionForHourlyForecast(Context context, double actualWindMS) {
        if (actualWindMS <= WindAPI.convertWindAccordingToUnit(context, 1.0F)) {
            return context.getString(R.string.current_main_wind_no);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 4.0F)) {
            return context.getString(R.string.current_main_wind_weak);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 9.0F)) {
            return context.getString(R.string.current_main_wind_little_strong);
        } else if (actualWindMS < WindAPI.convertWindAccordingToUnit(context, 14.0F)) {
            return context.getString(R.string.current_main_wind_strong);
        } else {
            return context.getString(R.string.current_main_wind_very_strong);
        }
    }

    /**
     * Share of the expanded row's bar for a wind value: the value over the larger of the day's
     * maximum and 14 m/s in the settings unit, as in the colour scale. 7 m/s with a maximum of 10 gives 0.5.
     */
    public static float getWindMovePercent(Context context, double maxValue, double minValue, double currentValue) {
        // currentValue must be in the settings unit, because the cap it is divided against is
        // converted; the preference is read once per call.
        return (float) (currentValue / CalculateExpandDailyRange.Companion.getMaxRange((float) maxValue, convertWindAccordingToUnit(context, defaultMaxRange)));
    }

    /**
     * Milliseconds for one turn of the pinwheel: 4000 divided by the wind speed, at least 300. No
     * wind gives null, and the pinwheel stays still.
     */
    public static Long getPinWheelDurationAccordingToWindSpeed(double windSpeed) {
        if (windSpeed <= 0) return null;
        // The division is truncated to long before the floor is applied: 3 gives 1333, 10 gives
        // 400, and 20 gives 200, which is raised to 300.
        return Math.max(300L, (long) (4000 / windSpeed));
    }
}
