/*
 * Maps an integer UV index onto four bands (0 to 2, 3 to 5, 6 to 7, above 7) and turns each band
 * into a description string, a color or a drawable id. It also computes fractional positions for
 * placing UV values on a scale. The description and expanded-daily color methods compare a raw
 * value against the band edges, while the category-information methods take a band index of 0 to 3
 * directly. getIndexOfValueForSummary turns a value into the suffix "1" to "4" that the name-based
 * icon methods append to their resource prefixes. Every method is static, and the only state is
 * one public static int field.
 */
package com.calretix.app.weather.api.api_weather_category;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.DrawableAPI;

/**
 * NOTE
 * [1] Returns a UV level description for hourly forecast.
 * [2] Returns a UV level description for current main.
 * [3] Returns a UV level color for expanded daily forecast.
 * [4] Returns Uv icon resource when it comes to large size.
 * [5] Returns Uv icon resource when it comes to small size.
 * [6] Returns a UV Move pixel percent no matter what size and unit of display it is.
 * [7] Returns a UV Move percent for Hourly Forecast no matter what size and unit of display it is.
 *
 */

public class UvAPI {

    public static int uvIndexIconCount = 4;


    /**
     * Band edges are inclusive upper bounds tested from the lowest up. So 2 gives low, 3 gives
     * normal, and 8 or any larger value gives very high, while a negative value falls into low.
     */
    public static String getUvDescriptionForHourlyForecast(Context context, int uvIndexValue){
        if(uvIndexValue <= 2){
            return context.getString(R.string.current_main_uv_low);
        }
        else if(uvIndexValue <= 5){
            return context.getString(R.string.current_main_uv_normal);
        }
        else if(uvIndexValue <= 7){
            return context.getString(R.string.current_main_uv_high);
        }
        else if(uvIndexValue <= 20){
            return context.getString(R.string.current_main_uv_very_high);
        }
        else {
            return context.getString(R.string.current_main_uv_very_high);
        }
    }


    /**
     * Same banding as the hourly description. For example, 6 fails the first two tests and stops
     * at <= 7, returning the high string.
     */
    public static String getUvDescriptionForCurrentMain(Context context, int uvIndexValue){
        if(uvIndexValue <= 2){
            return context.getString(R.string.current_main_uv_low);
        }
        else if(uvIndexValue <= 5){
            return context.getString(R.string.current_main_uv_normal);
        }
        else if(uvIndexValue <= 7){
            return context.getString(R.string.current_main_uv_high);
        }
        else if(uvIndexValue <= 20){
            return context.getString(R.string.current_main_uv_very_high);
        }
        else {
            return context.getString(R.string.current_main_uv_very_high);
        }
    }



    /**
     * Colors follow the same four bands as the descriptions, from uv_level_01 for 0 to 2 up to
     * uv_level_04 for every value above 7. Each is resolved through ContextCompat from the given
     * context's resources.
     */
    public static int getUvColorForExpandedDailyForecast(Context uvCurrentContext, int uvIndexValue){
        if(uvIndexValue <= 2){
            return ContextCompat.getColor(uvCurrentContext, R.color.uv_level_01);
        }
        else if(uvIndexValue <= 5){
            return ContextCompat.getColor(uvCurrentContext, R.color.uv_level_02);
        }
        else if(uvIndexValue <= 7){
            return ContextCompat.getColor(uvCurrentContext, R.color.uv_level_03);
        }
        else if(uvIndexValue <= 20){
            return ContextCompat.getColor(uvCurrentContext, R.color.uv_level_04);
        }
        else {
            return ContextCompat.getColor(uvCurrentContext, R.color.uv_level_04);
        }
    }


    /**
     * The resource name is the prefix plus the caller's suffix, normally the "1" to "4" from
     * getIndexOfValueForSummary. If the lookup throws, the level-1 large icon is returned instead,
     * so a bad suffix shows the lowest level rather than failing.
     */
    public static int getLargeUvIconDrawable(Context uvIconAndBitmapCurrentContext, String forecastIndex){
        try{
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_large__uv_lv_" + forecastIndex);
        }
        catch (Exception e){
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_large__uv_lv_1");
        }
    }


    /**
     * Same lookup and level-1 fallback as the large icon, using the small prefix.
     */
    public static int getSmallUvIconDrawable(Context uvIconAndBitmapCurrentContext, String forecastIndex){
        try{
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_small__uv_lv_" + forecastIndex);
        }
        catch (Exception e){
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_small__uv_lv_1");
        }
    }


    /**
     * Divides the current value by the range that getMaxRange returns for maxValue with a base of
     * 10. Because uvRange is a float, the int currentValue is promoted and nothing is truncated:
     * if the range were 10, a value of 3 would give 0.3 rather than 0.
     */
    public static float getUvMovePercent(int maxValue, int minValue, int currentValue){
        float uvRange = CalculateExpandDailyRange.Companion.getMaxRange(maxValue, 10.0F);
        return currentValue / uvRange;
    }


    /**
     * Returns one minus the ratio, so the result runs the other way from getUvMovePercent. With a
     * range of 10, a value of 3 gives 0.7, and a value equal to the range gives 0.
     */
    public static float hourlyUvIndexMovePercent(float maxValue, float minValue, float currentValue){
        float uvRange = CalculateExpandDailyRange.Companion.getMaxRange(maxValue, 10.0F);
        return (1.0F - currentValue / uvRange);
    }


    /**
     * Detail-screen variant with the same level-1 fallback. getCategoryInformationIcon refers to
     * the same detail_ic_small__uv_lv_1 to 4 resources by generated id.
     */
    public static int getDetailSmallUvIconDrawable(Context uvIconAndBitmapCurrentContext, String forecastIndex){
        try{
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "detail_ic_small__uv_lv_" + forecastIndex);
        }
        catch (Exception e){
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "detail_ic_small__uv_lv_1");
        }
    }


    /**
     * Same pattern with the ic_new__large__ prefix and its own level-1 fallback.
     */
    public static int getNewLargeUvIconDrawable(Context uvIconAndBitmapCurrentContext, String forecastIndex){
        try{
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_new__large__uv_lv_" + forecastIndex);
        }
        catch (Exception e){
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_new__large__uv_lv_1");
        }
    }


    /**
     * Same pattern with the ic_new__small__ prefix and its own level-1 fallback.
     */
    public static int getNewSmallUvIconDrawable(Context uvIconAndBitmapCurrentContext, String forecastIndex){
        try{
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_new__small__uv_lv_" + forecastIndex);
        }
        catch (Exception e){
            return DrawableAPI.getDrawableUsingStringName(uvIconAndBitmapCurrentContext, "ic_new__small__uv_lv_1");
        }
    }

    /**
     * The argument is a band number, not a UV value. Indices 0 to 2 pick the first three ranges,
     * and every other index, including 3, negatives and larger numbers, gives the 8 ~ 20 text.
     */
    public static String getCategoryInformationRange(int index){
        switch (index){
            case 0:
                return "0 ~ 2";
            case 1:
                return "3 ~ 5";
            case 2:
                return "6 ~ 7";
            default:
                return "8 ~ 20";
        }
    }



    /**
     * Returns band colors in the same order as getUvColorForExpandedDailyForecast, so index 1 and
     * a UV value of 4 both yield uv_level_02.
     */
    public static int getCategoryInformationColor(Context context, int index){
        switch (index){
            case 0:
                return ContextCompat.getColor(context, R.color.uv_level_01);
            case 1:
                return ContextCompat.getColor(context, R.color.uv_level_02);
            case 2:
                return ContextCompat.getColor(context, R.color.uv_level_03);
            default:
                return ContextCompat.getColor(context, R.color.uv_level_04);
        }
    }



    /**
     * Band names match getUvDescriptionForCurrentMain for the same band. The default covers index
     * 3 and any out-of-range index.
     */
    public static String getCategoryInformationName(Context context, int index){
        switch (index){
            case 0:
                return  context.getString(R.string.current_main_uv_low);
            case 1:
                return context.getString(R.string.current_main_uv_normal);
            case 2:
                return context.getString(R.string.current_main_uv_high);
            default:
                return context.getString(R.string.current_main_uv_very_high);
        }
    }



    /**
     * Produces the string suffix used by the name-based icon methods. For example, 5 gives "2", 7
     * gives "3" and anything over 7 gives "4". The result is one above the zero-based category
     * index for the same band.
     */
    public static String getIndexOfValueForSummary(int value){
        if(value <= 2){
            return "1";
        }
        else if(value <= 5){
            return "2";
        }
        else if(value <= 7){
            return "3";
        }
        else {
            return "4";
        }
    }


    /**
     * Refers to the drawables by generated id rather than by name, so these four resources must
     * exist at build time. There is no fallback path here.
     */
    public static int getCategoryInformationIcon(int index){
        switch (index){
            case 0:
                return R.drawable.detail_ic_small__uv_lv_1;
            case 1:
                return R.drawable.detail_ic_small__uv_lv_2;
            case 2:
                return R.drawable.detail_ic_small__uv_lv_3;
            default:
                return R.drawable.detail_ic_small__uv_lv_4;
        }
    }



}
