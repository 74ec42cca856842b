/*
 * Turns an integer weather index into a category name, and from there into drawable ids, color
 * sets and notification badges. It also formats the 24-hour temperature change as a localized
 * sentence. getWeatherLargeResourceName is the hub: the icon methods append its result to a
 * resource prefix, look the name up through DrawableAPI, and most fall back to a not_available
 * resource when the lookup throws. The color, favorite-background and alarm-background methods
 * repeat the same index bands inline but group categories differently, for instance sending the
 * storm band to the rain palette. The temperature wording picks a Korean, Japanese or English
 * builder from the system locale and scales its thresholds with the Celsius or Fahrenheit mode
 * stored in shared preferences.
 */
package com.calretix.app.weather.api.api_weather_category;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.DrawableAPI;
import com.calretix.app.weather.api.api_localization.LanguageCode;
import com.calretix.app.weather.api.api_localization.LocalizationAPI;
import com.calretix.app.weather.object.weather_data.NewWeatherColor;
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference;

/**
 * Has only static methods and no fields. Nothing carries over between calls except what each call
 * reads from resources and preferences.
 */
public class WeatherAPI {
    /**
     * Bands are inclusive upper bounds tested from the bottom, so each index takes the first band
     * it fits. For example, 0 or any negative gives sun, 11 gives sun_and_small_cloud, 25 cloud,
     * 33 storm, 34 sun again, 40 rain and 49 hail. Anything above 49 drops out of the chain.
     */
    public static String getWeatherLargeResourceName(int weatherIndex){

        try {


            if(weatherIndex <= 10){
                return "sun";
            }
            else if(weatherIndex <= 11){
                return "sun_and_small_cloud";
            }
            else if(weatherIndex <= 12){
                return "small_sun_and_cloud";
            }
            else if(weatherIndex <= 20){
                return "moon";
            }
            else if(weatherIndex <= 21){
                return "moon_and_small_cloud";
            }
            else if(weatherIndex <= 22){
                return "small_moon_and_cloud";
            }
            else if(weatherIndex <= 30){
                return "cloud";
            }
            else if(weatherIndex <= 31){
                return "fog";
            }
            else if(weatherIndex <= 32){
                return "wind";
            }
            else if(weatherIndex <= 33){
                return "storm";
            }
            else if(weatherIndex <= 34){
                return "sun";
            }
            else if(weatherIndex <= 35){
                return "wind";
            }
            else if(weatherIndex <= 45){
                return "rain";
            }
            else if(weatherIndex <= 46){
                return "rain_and_thunder";
            }
            else if(weatherIndex <= 47){
                return "rain_and_snow";
            }
            else if(weatherIndex <= 48){
                return "snow";
            }
            else if(weatherIndex <= 49){
                return "hail";
            }

        }
        catch (Exception e){
        }

        // Reached for every index above 49. For every icon method except the two _whiteColorTheme
        // ones, prefix plus this name equals the method's own fallback resource name.
        return "not_available";
    }


    /**
     *
     * Returning a large weather icon name
     *
     */



    public static int getLargeWeatherIconName(Context weatherIconCurrentContext, int index){
        // For example, index 40 gives weather_icon__large__rain. If the lookup throws, the generic
        // large not_available icon is loaded instead, and an exception from that second lookup is
        // not caught.
        String weatherIconName = "weather_icon__large__" + getWeatherLargeResourceName(index);
        int weatherIconDrawable = 0;

        try {
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, weatherIconName);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "weather_icon__large__not_available");
        }
        return weatherIconDrawable;
    } // getLargeWeatherIconName() end

    /**
     *
     * Returning a large weather icon name when the theme color of the weather data is white
     *
     */


    public static int getLargeWeatherIconName__whiteColorTheme(Context weatherIconCurrentContext, int index){
        // Puts _theme_white_color after the category, so index 25 gives
        // weather_icon__large__cloud_theme_white_color. The fallback is the plain large
        // not_available icon without that suffix.
        String weatherIconName = "weather_icon__large__" + getWeatherLargeResourceName(index) + "_theme_white_color";
        int weatherIconDrawable = 0;

        try {
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, weatherIconName);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "weather_icon__large__not_available");
        }
        return weatherIconDrawable;
    } // getLargeWeatherIconName__whiteColorTheme() end

    /**
     *
     * Returning a small weather icon name
     *
     */


    public static int getSmallWeatherIconName(Context weatherIconCurrentContext, int index){
        // Small variant; for example, index 12 yields weather_icon__small__small_sun_and_cloud. It
        // falls back to the small not_available icon if the lookup throws.
        String weatherIconName = "weather_icon__small__" + getWeatherLargeResourceName(index);


        int weatherIconDrawable = 0;

        try {
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, weatherIconName);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "weather_icon__small__not_available");
        }

        return weatherIconDrawable;
    } // getSmallWeatherIconName() end




    public static int getSmallWeatherIconName__whiteColorTheme(Context weatherIconCurrentContext, int index){
        // White-theme small icon, with the category between the prefix and the _theme_white_color
        // suffix. The fallback is the plain small not_available icon.
        String weatherIconName = "weather_icon__small__" + getWeatherLargeResourceName(index) + "_theme_white_color";
        int weatherIconDrawable = 0;

        try{
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, weatherIconName);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "weather_icon__small__not_available");
        }
        return weatherIconDrawable;
    } // getSmallWeatherIconName__whiteColorTheme() end


    /**
     *
     * Returning a widget weather icon name
     *
     */

    public static int getWidgetWeatherIcon(Context weatherIconCurrentContext, int index){
        // Widget icons use a prefix with no size part, so index 31 gives widget_weather_icon__fog.
        String widgetWeatherIcon = "widget_weather_icon__" + getWeatherLargeResourceName(index);
        int weatherIconDrawable = 0;

        try {
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, widgetWeatherIcon);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "widget_weather_icon__not_available");
        }
        return weatherIconDrawable;
    }


    public static int getWidgetWeatherIcon_whiteTheme(Context weatherIconCurrentContext, int index){
        // The white-theme widget variant carries the theme in the prefix rather than a suffix, and
        // its fallback keeps that prefix.
        String widgetWeatherIcon = "widget_white_theme_weather_icon__" + getWeatherLargeResourceName(index);
        int weatherIconDrawable = 0;

        try {
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, widgetWeatherIcon);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "widget_white_theme_weather_icon__not_available");
        }

        return weatherIconDrawable;
    }



    /**
     *
     * For weather Daily Info view
     * [1] Returns a Temperature Difference 24hours in the form of a word
     * [2] Picks the wording that matches the system locale
     *
     */

    public static String getTemperatureDifference24HourInWord(Context temperatureDifferenceCurrentContext, Integer temperatureDifference){
        // The locale is read before the null check. A null difference returns the dash
        // placeholder, so it is never unboxed into the int parameters of the builders below.
        String stringLocale = LocalizationAPI.INSTANCE.getSystemLocale();

        if(temperatureDifference == null){
            return "-----";
        }


        // Only exact matches of the Korean and Japanese codes get their own builders; every other
        // locale string uses the English wording.
        if(stringLocale.equals(LanguageCode.LANGUAGE_KOREAN)){
            return getTemperatureDifference24HourInWord__localeIsKorean(temperatureDifferenceCurrentContext, temperatureDifference);
        }
        else if(stringLocale.equals(LanguageCode.LANGUAGE_JAPANESE)){
            return getTemperatureDifference24HourInWord__localeIsJapanese(temperatureDifferenceCurrentContext, temperatureDifference);
        }
        else {
            return getTemperatureDifference24HourInWord__localeIsEnglish(temperatureDifferenceCurrentContext, temperatureDifference);
        }

    }


    /**
     *
     * String Locale is Korean
     */

    public static String getTemperatureDifference24HourInWord__localeIsKorean(Context temperatureDifferenceCurrentContext, int temperatureDifference){

        String much = "";
        String caution = "";
        String exclamation = "";

        // The thresholds are 5 and 9 degrees converted to the user's unit, so in "f" mode they
        // become 9 and 16.2. The comparisons are strictly greater: a difference of 5 adds
        // nothing, 6 adds the much word and "! ", and 10 also adds the caution word.
        double tempBase01 = convertTemperatureDifference(temperatureDifferenceCurrentContext, 5);
        double tempBase02 = convertTemperatureDifference(temperatureDifferenceCurrentContext, 9);

        if(Math.abs(temperatureDifference) > tempBase01){
            // When set, much and caution carry their own trailing space; otherwise they stay
            // empty, so a small difference leaves no gaps in the sentence.
            much = temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_much) + " ";
        }

        if(Math.abs(temperatureDifference) > tempBase02){
            caution = temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_caution) + " ";
        }

        if(Math.abs(temperatureDifference) > tempBase01){
            exclamation = "! ";
        }

        // This test must come before the < 0 test, since any value at or below -10000 is also
        // negative. It returns the same dash placeholder as a null difference.
        if(temperatureDifference <= -10000){
            return "-----";
        }
        else if(temperatureDifference < 0){
            // The magnitude is printed without its sign, and the low word carries the direction.
            // For example, -10 in Celsius mode gives the caution word, the from-yesterday word,
            // then 10°, the much word, the low word and "! ".
            return caution + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_from_yesterday) + " " + String.valueOf(temperatureDifference * -1) + "°" + much + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_low) + exclamation;
        }
        else if(temperatureDifference == 0){
            // Returns only the temperature_difference_24hour_in_word_same string and ignores the
            // qualifiers computed above.
            return temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_same);
        }
        else {
            return caution + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_from_yesterday) + " " + String.valueOf(temperatureDifference) + "°" + much + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_high) + exclamation;
        }
    }


    /**
     *
     * String Locale is Japanese
     */

    public static String getTemperatureDifference24HourInWord__localeIsJapanese(Context temperatureDifferenceCurrentContext, int temperatureDifference){
        // Unlike the Korean builder, much and caution default to one space, so the number and the
        // direction word stay apart even with no qualifier. For example, 3 in Celsius mode gives "
        // 3° " followed by the high word.
        String much = " ";
        String caution = " ";
        String exclamation = "";

        // Same 5 and 9 degree thresholds as the Korean builder, converted to the stored unit.
        double tempBase01 = convertTemperatureDifference(temperatureDifferenceCurrentContext, 5);
        double tempBase02 = convertTemperatureDifference(temperatureDifferenceCurrentContext, 9);

        if(Math.abs(temperatureDifference) > tempBase01){
            much = temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_much) + " ";
        }

        if(Math.abs(temperatureDifference) > tempBase02){
            caution = temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_caution) + " ";
        }

        if(Math.abs(temperatureDifference) > tempBase01){
            exclamation = "! ";
        }

        // Checked before the negative branch for the same reason as in the Korean builder.
        if(temperatureDifference <= -10000){
            return "-----";
        }
        else if(temperatureDifference < 0){
            // There is no from-yesterday word here; the magnitude and degree sign sit between the
            // caution word and the much word.
            return caution + String.valueOf(temperatureDifference * -1) + "°" + much + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_low) + exclamation;
        }
        else if(temperatureDifference == 0){
            return temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_same);
        }
        else {
            return caution + String.valueOf(temperatureDifference) + "°" + much + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_high) + exclamation;
        }
    }


    /**
     *
     * String Locale is English
     */


    public static String getTemperatureDifference24HourInWord__localeIsEnglish(Context temperatureDifferenceCurrentContext, int temperatureDifference){

        // The English wording has no much word. The space after the degree sign and the one-space
        // default for caution keep the words apart.
        String caution = " ";
        String exclamation = "";

        double tempBase02 = convertTemperatureDifference(temperatureDifferenceCurrentContext, 9);

        if(Math.abs(temperatureDifference) > tempBase02){
            caution = temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_caution) + " ";
        }

        // This threshold is computed inline, so the temperature mode is read again. In Celsius
        // mode, 6 adds "! " and 10 also adds the caution word; in Fahrenheit mode, the same two
        // steps happen above 9 and above 16.2.
        if(Math.abs(temperatureDifference) > convertTemperatureDifference(temperatureDifferenceCurrentContext, 5)){
            exclamation = "! ";
        }
        // As in the other builders, the sentinel test precedes the negative branch.
        if(temperatureDifference <= -10000){
            return "-----";
        }
        else if(temperatureDifference < 0){
            // For example, -12 in Celsius mode gives the caution word and a space, then "12° ",
            // the low word and "! ".
            return caution + String.valueOf(temperatureDifference * -1) + "° " + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_low) + exclamation;
        }
        else if(temperatureDifference == 0){
            return temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_same);
        }
        else {
            return caution + String.valueOf(temperatureDifference) + "° " + temperatureDifferenceCurrentContext.getString(R.string.temperature_difference_24hour_in_word_high) + exclamation;
        }
    }



    /**
     *
     * [1] Returns a temperature value to match the basic data using the SharedPreferences
     *
     */


    public static double convertStandardTemperature(Context weatherConvertStandardContext, double targetTemperature){
        // The mode is read through a new preferences wrapper on each call. Only the exact string
        // "f" converts, by multiplying by 1.8 and adding 32, so 20 becomes 68; any other mode
        // returns the value unchanged.
        String temperatureMode = new WeatherSettings__Temperature_SharedPreference(weatherConvertStandardContext).getTemperatureMode();

        if(temperatureMode.equals("f")){
            return (targetTemperature * 1.8) + 32;
        }
        else {
            return targetTemperature;
        }
    }

    // A difference converts by the scale alone: the +32 offset cancels out, so in "f" mode 5 becomes 9.
    public static double convertTemperatureDifference(Context weatherConvertStandardContext, double targetDifference){
        // Each call reads the temperature mode twice, once per convertStandardTemperature call.
        return convertStandardTemperature(weatherConvertStandardContext, targetDifference) - convertStandardTemperature(weatherConvertStandardContext, 0);
    }


    public static int getDetailSmallWeatherIconName(Context weatherIconCurrentContext, int index){
        // Detail-screen small icon: prefix plus category, with
        // detail_weather_icon__small__not_available as the fallback if the lookup throws.
        String weatherIconName = "detail_weather_icon__small__" + getWeatherLargeResourceName(index);
        int weatherIconDrawable = 0;

        try{
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, weatherIconName);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherIconCurrentContext, "detail_weather_icon__small__not_available");
        }
        return weatherIconDrawable;
    }


    /**
     * All eight palettes are resolved on every call before one is chosen, which makes 48 color
     * lookups per call. Each NewWeatherColor receives its colors in the order status bar,
     * background start, background end, category, row and badge.
     */
    public static NewWeatherColor getWeatherColor(Context newColorCurrentContext, int weatherIndex){

        NewWeatherColor sun = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_badge_color)
        );

        NewWeatherColor sunWithCloud = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_with_cloud_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_with_cloud_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_with_cloud_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_with_cloud_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_with_cloud_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.sun_with_cloud_badge_color)
        );

        NewWeatherColor moon = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.moon_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.moon_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.moon_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.moon_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.moon_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.moon_badge_color)
        );

        NewWeatherColor cloud = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.cloud_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.cloud_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.cloud_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.cloud_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.cloud_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.cloud_badge_color)
        );

        NewWeatherColor fog = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.fog_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.fog_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.fog_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.fog_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.fog_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.fog_badge_color)
        );

        NewWeatherColor wind = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.wind_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.wind_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.wind_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.wind_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.wind_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.wind_badge_color)
        );

        NewWeatherColor rain = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.rain_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.rain_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.rain_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.rain_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.rain_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.rain_badge_color)
        );

        NewWeatherColor notAvailable = new NewWeatherColor(
                ContextCompat.getColor(newColorCurrentContext, R.color.not_available_status_bar_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.not_available_background_start_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.not_available_background_end_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.not_available_category_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.not_available_row_color),
                ContextCompat.getColor(newColorCurrentContext, R.color.not_available_badge_color)
        );


        // The bands match getWeatherLargeResourceName but group differently. Indices 0 to 11 and
        // 34 use sun, 12 sun-with-cloud, 13 to 22 moon, 23 to 30 cloud and 31 fog. 32 and 35 use
        // wind, while 33 and 36 to 49 use rain, so the storm, snow and hail categories share the
        // rain colors.
        if(weatherIndex <= 10){
            return sun;
        }
        else if(weatherIndex <= 11){
            return sun;
        }
        else if(weatherIndex <= 12){
            return sunWithCloud;
        }
        else if(weatherIndex <= 20){
            return moon;
        }
        else if(weatherIndex <= 21){
            return moon;
        }
        else if(weatherIndex <= 22){
            return moon;
        }
        else if(weatherIndex <= 30){
            return cloud;
        }
        else if(weatherIndex <= 31){
            return fog;
        }
        else if(weatherIndex <= 32){
            return wind;
        }
        else if(weatherIndex <= 33){
            return rain;
        }
        else if(weatherIndex <= 34){
            return sun;
        }
        else if(weatherIndex <= 35){
            return wind;
        }
        else if(weatherIndex <= 45){
            return rain;
        }
        else if(weatherIndex <= 46){
            return rain;
        }
        else if(weatherIndex <= 47){
            return rain;
        }
        else if(weatherIndex <= 48){
            return rain;
        }
        else if(weatherIndex <= 49){
            return rain;
        }
        else {
            // Any index above 49 gets the not_available palette; negative indices take the first,
            // sun, branch.
            return notAvailable;
        }
    }


    /**
     *
     * Favorite Background Color Section
     *
     */

    public static int getFavoriteBackgroundColor(Context colorContext, int weatherIndex){

        // As in getWeatherColor, all eight colors are resolved up front even though only one is
        // returned.
        int sun = ContextCompat.getColor(colorContext, R.color.sun_favorite_background_color);
        int sunWithCloud = ContextCompat.getColor(colorContext, R.color.sun_with_cloud_favorite_background_color);
        int moon = ContextCompat.getColor(colorContext, R.color.moon_favorite_background_color);
        int cloud = ContextCompat.getColor(colorContext, R.color.cloud_favorite_background_color);
        int fog = ContextCompat.getColor(colorContext, R.color.fog_favorite_background_color);
        int wind = ContextCompat.getColor(colorContext, R.color.wind_favorite_background_color);
        int rain = ContextCompat.getColor(colorContext, R.color.rain_favorite_background_color);
        int notAvailable = ContextCompat.getColor(colorContext, R.color.not_available_favorite_background_color);


        // Index bands and grouping are identical to getWeatherColor, so for any index the palette
        // and the favorite background come from the same category.
        if(weatherIndex <= 10){
            return sun;
        }
        else if(weatherIndex <= 11){
            return sun;
        }
        else if(weatherIndex <= 12){
            return sunWithCloud;
        }
        else if(weatherIndex <= 20){
            return moon;
        }
        else if(weatherIndex <= 21){
            return moon;
        }
        else if(weatherIndex <= 22){
            return moon;
        }
        else if(weatherIndex <= 30){
            return cloud;
        }
        else if(weatherIndex <= 31){
            return fog;
        }
        else if(weatherIndex <= 32){
            return wind;
        }
        else if(weatherIndex <= 33){
            return rain;
        }
        else if(weatherIndex <= 34){
            return sun;
        }
        else if(weatherIndex <= 35){
            return wind;
        }
        else if(weatherIndex <= 45){
            return rain;
        }
        else if(weatherIndex <= 46){
            return rain;
        }
        else if(weatherIndex <= 47){
            return rain;
        }
        else if(weatherIndex <= 48){
            return rain;
        }
        else if(weatherIndex <= 49){
            return rain;
        }
        else {
            return notAvailable;
        }
    }

    /**
     *
     * Weather Alarm Notification Icon Background Color Section
     *
     */


    public static int getWeatherAlarmIconBackgroundColor(Context colorContext, int index){
        // The resource name is this prefix plus a category. iconString starts as not_available and
        // the catch resets it, so an index above 49 yields
        // notification_weather_icon_background__not_available.
        String baseString = "notification_weather_icon_background__";
        String iconString = "not_available";

        try{
            // Uses the same grouping as getWeatherColor, but the partly cloudy category is spelled
            // sun_with_cloud here rather than the small_sun_and_cloud used by
            // getWeatherLargeResourceName.
            if(index <= 10) {
                iconString = "sun";
            }
            else if(index <= 11){
                iconString = "sun";
            }
            else if(index <= 12){
                iconString = "sun_with_cloud";
            }
            else if(index <= 20){
                iconString = "moon";
            }
            else if(index <= 21){
                iconString = "moon";
            }
            else if(index <= 22){
                iconString = "moon";
            }
            else if(index <= 30){
                iconString = "cloud";
            }
            else if(index <= 31){
                iconString = "fog";
            }
            else if(index <= 32){
                iconString = "wind";
            }
            else if(index <= 33){
                iconString = "rain";
            }
            else if(index <= 34){
                iconString = "sun";
            }
            else if(index <= 35){
                iconString = "wind";
            }
            else if(index <= 45){
                iconString = "rain";
            }
            else if(index <= 46){
                iconString = "rain";
            }
            else if(index <= 47){
                iconString = "rain";
            }
            else if(index <= 48){
                iconString = "rain";
            }
            else if(index <= 49){
                iconString = "rain";
            }
            else {
                iconString = "not_available";
            }
        }
        catch (Exception e){
            iconString = "not_available";
        }

        String weatherIconName = baseString + iconString;
        // This lookup sits outside any try, so an exception from it reaches the caller instead of
        // triggering a fallback.
        return DrawableAPI.getDrawableUsingStringName(colorContext, weatherIconName);
    } // getWeatherAlarmIconBackgroundColor() end



    /**
     *
     * Notification Weather Icon
     *
     */



    public static int getNotificationWeatherIconName(Context weatherAlarmIconCurrentContext, int index){
        // Notification icon named from the shared category; for example, index 48 gives
        // notification_weather_icon__snow. It falls back to the notification not_available icon if
        // the lookup throws.
        String weatherIconName = "notification_weather_icon__" + getWeatherLargeResourceName(index);
        int weatherIconDrawable = 0;

        try{
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherAlarmIconCurrentContext, weatherIconName);
        }
        catch (Exception e){
            weatherIconDrawable = DrawableAPI.getDrawableUsingStringName(weatherAlarmIconCurrentContext, "notification_weather_icon__not_available");
        }

        return weatherIconDrawable;
    }

    /**
     * Decides from the category name rather than the index, so the result follows
     * getWeatherLargeResourceName. Storm, hail, rain_and_thunder, rain_and_snow, rain and snow
     * return true, which covers index 33 and 36 to 49; fog, wind, sun, moon and cloud return
     * false.
     */
    public static boolean isRain(int weatherIndex){
        String tempString = getWeatherLargeResourceName(weatherIndex);

        if(tempString.equals("storm")){
            return true;
        }
        else if(tempString.equals("hail")){
            return true;
        }
        else if(tempString.equals("rain_and_thunder")){
            return true;
        }
        else if(tempString.equals("rain_and_snow")){
            return true;
        }
        else if(tempString.equals("rain")){
            return true;
        }
        else if(tempString.equals("snow")){
            return true;
        }
        else {
            return false;
        }
    }


    /**
     *
     * Weather Alarm Notification Weather Status Badge
     * [1] Returns a small badge for weather notification
     * [2] otherwise, return null
     *
     */

    public static Integer getWeatherAlarmWeatherStatusBadge(Context clickContext, int weatherIndex){

        // The badge word is chosen by the same index bands, and an empty word means no badge.
        String statusBadge = "";

        // warning covers 31, 32, 35 and 36 to 48, and danger covers 33 and 49. Every other index,
        // including negatives and values above 49, leaves the word empty.
        if(weatherIndex <= 10){
            statusBadge = "";
        }
        else if(weatherIndex <= 11){
            statusBadge = "";
        }
        else if(weatherIndex <= 12){
            statusBadge = "";
        }
        else if(weatherIndex <= 20){
            statusBadge = "";
        }
        else if(weatherIndex <= 21){
            statusBadge = "";
        }
        else if(weatherIndex <= 22){
            statusBadge = "";
        }
        else if(weatherIndex <= 30){
            statusBadge = "";
        }
        else if(weatherIndex <= 31){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 32){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 33){
            statusBadge = "danger";
        }
        else if(weatherIndex <= 34){
            statusBadge = "";
        }
        else if(weatherIndex <= 35){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 45){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 46){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 47){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 48){
            statusBadge = "warning";
        }
        else if(weatherIndex <= 49){
            statusBadge = "danger";
        }
        else {
            statusBadge = "";
        }

        // A non-empty word returns the boxed drawable id; for example, index 33 looks up
        // weather_notification__danger_badge. Otherwise the result is null, so callers must check
        // for null before unboxing.
        if(!statusBadge.equals("")){
            String iconName = "weather_notification__" + statusBadge + "_badge";
            return DrawableAPI.getDrawableUsingStringName(clickContext, iconName);
        }
        else {
            return null;
        }
    }

}
