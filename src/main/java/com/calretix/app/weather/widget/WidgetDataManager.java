/*
 * Keeps the per-widget settings of the app's home-screen widgets in line with the widgets the
 * system actually has placed. Each widget id has a Favorite and a type in two
 * SharedPreferences-backed stores, and server data in a third. Adding writes the favorite and type
 * together, getWidgetData reads them back together, and deletion removes all three for one id.
 * Bulk clearing and migration are decided by comparing the system's id list, gathered from many
 * provider classes through AppWidgetManager, with the ids held in the stores. The class keeps no
 * state, and every call builds new store wrappers.
 */
package com.calretix.app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI;
import com.calretix.app.weather.api.api_date.DateFormatAPI;
import com.calretix.app.weather.object.WidgetData;
import com.calretix.app.weather.object.favorite.Favorite;
import com.calretix.app.weather.shared_preference.log_data.LogDataManager;
import com.calretix.app.weather.util.DLog;
import com.calretix.app.weather.widget.bigtext.BigText2x2ClockProvider;
import com.calretix.app.weather.widget.bigtext.BigText2x2NoClockProvider;
import com.calretix.app.weather.widget.bigtext.BigText4x1ClockProvider;
import com.calretix.app.weather.widget.bigtext.BigText4x1NoClockProvider;
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceReceiver;
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceReceiver;
import com.calretix.app.weather.widget.glance.weather.Weather2x1GlanceReceiver;
import com.calretix.app.weather.widget.glance.weather.Weather2x2GlanceReceiver;
import com.calretix.app.weather.widget.glance.weather.Weather4x1GlanceReceiver;
import com.calretix.app.weather.widget.glance.weather.Weather4x2GlanceReceiver;
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference;
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference;
import com.calretix.app.weather.widget.shared_preference.WidgetNetworkSuccess_SharedPreference;
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast;
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so each call reads the stores and AppWidgetManager anew
 * and callers never need an instance.
 */
public class WidgetDataManager {
    // Check if need to migrate widget
    public static void migrateWidgets(Context context) {
        // ids_old counts placed widgets across all twenty provider and receiver classes, while
        // ids_new counts only ids that already have a stored type.
        ArrayList<Integer> ids_old = getAllSavedWidgetIds_fromSystem(context);
        ArrayList<Integer> ids_new = getAllSavedWidgetIds_forWidgetType(context);
        // Case 1: has widget is working, ids_new is empty -> migrate
        boolean isRequireMigrate = false;
        // Migration runs only when both conditions hold, so the decision covers the whole type
        // store at once: three placed widgets with zero stored types migrate, but a single stored
        // type skips migration for every widget, and no placed widgets also skips it.
        if (!ids_old.isEmpty() && ids_new.isEmpty()) {
            isRequireMigrate = true;
        }

        if (isRequireMigrate) {
            WidgetDataManager.migrateWidget_addWidgetType_editWidgetFavorite(context);
        }
    }

    /**
     * The favorite is read and written back under the same id, so it passes through the store's
     * add-or-edit path again, and the id then gets the given type. Callers pass the type that
     * matches the provider class the id came from.
     */
    private static void handleWidgetId(Context context, int widgetId, int widgetRealType) {
        // Migrate Favorite
        Favorite favorite = new WidgetFavorite_SharedPreference(context).getFavorite(widgetId);
        new WidgetFavorite_SharedPreference(context).addOrEditFavorite(widgetId, favorite);
        // Migrate Type
        new WidgetType_SharedPreference(context).addOrEditWidgetType(widgetId, widgetRealType);
    }

    // this method will create shared preference - widgetType for all old widget
    // all favorite of old widget will be keep them
    public static void migrateWidget_addWidgetType_editWidgetFavorite(Context context) {
        DLog.d("LogDataManager migrateWidget_addWidgetType_editWidgetFavorite");
        // Only the eight older provider classes are scanned here. Watch, glance and big-text
        // widgets are counted by migrateWidgets but get no type from this pass.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        int[] ids_1x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__1x1.class));
        for (int id : ids_1x1) {
            // old widget 1x1 didn't have Type
            // I give it widget_type = 0
            handleWidgetId(context, id, WidgetConst.WIDGET_1X1);
        }
        // Each block below pairs one provider class with one WidgetConst type, so an id's type is
        // set by the class the system reports it under.
        int[] ids_2x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__2x1.class));
        for (int id : ids_2x1) {
            handleWidgetId(context, id, WidgetConst.WIDGET_2X1);
        }
        int[] ids_2x2 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__2x2.class));
        for (int id : ids_2x2) {
            handleWidgetId(context, id, WidgetConst.WIDGET_2X2);
        }
        int[] ids_4x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x1.class));
        for (int id : ids_4x1) {
            handleWidgetId(context, id, WidgetConst.WIDGET_4X1);
        }
        int[] ids_4x2_HF= appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x2_HourlyForecast.class));
        for (int id : ids_4x2_HF) {
            handleWidgetId(context, id, WidgetConst.WIDGET_4X2_HourlyForecast);
        }
        int[] ids_4x2_DF= appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x2_DailyForecast.class));
        for (int id : ids_4x2_DF) {
            handleWidgetId(context, id, WidgetConst.WIDGET_4X2_DailyForecast);
        }

        int[] ids_4x2_HDF= appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x2_HourlyAndDailyForecast.class));
        for (int id : ids_4x2_HDF) {
            handleWidgetId(context, id, WidgetConst.WIDGET_4X2_HourlyAndDailyForecast);
        }

        int[] ids_4x3_HDF= appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x3_HourlyAndDailyForecast.class));
        for (int id : ids_4x3_HDF) {
            handleWidgetId(context, id, WidgetConst.WIDGET_4X3_HourlyAndDailyForecast);
        }

    }

    /**
     * Favorite and type are read independently and passed straight into WidgetData, so whatever
     * each store returns for an id it does not hold ends up in the result unchanged.
     */
    public static WidgetData getWidgetData(Context context, int widgetID) {
        // Get widget favorite shared preference
        Favorite favorite = new WidgetFavorite_SharedPreference(context).getFavorite(widgetID);
        // Get widget widgetType shared preference
        int widgetRealType = new WidgetType_SharedPreference(context).getWidgetType(widgetID);

        return new WidgetData(widgetID, favorite, widgetRealType);
    }

    public static void addWidgets_favoriteAndType(Context context, int widgetId, Favorite favorite, int widgetRealType) {

        // The favorite count is checked before the favorite below is saved, so the install-date
        // property is set only when the first widget is added: with 0 favorites it fires and the
        // count becomes 1, and the next add sees 1 and skips it. Moving the write above this check
        // would stop it from ever firing.
        if(new WidgetFavorite_SharedPreference(context).getNumberOfFavorites() == 0){
            WeatherAnalyticsAPI.Companion.setUserProperty(
                    context.getApplicationContext(),
                    "widget_install_date",
                    DateFormatAPI.Companion.firstActionDateForAnalytics());
        }

        // Favorite and type are saved one after the other for the same id, so getWidgetData can
        // later read both. A caller that skips this method leaves the id without either entry.
        DLog.d("addWidgets_favoriteAndType");
        // Add widget favorite shared preference
        new WidgetFavorite_SharedPreference(context).addOrEditFavorite(widgetId, favorite);
        // Add widget widgetType shared preference
        new WidgetType_SharedPreference(context).addOrEditWidgetType(widgetId, widgetRealType);
    }


    /**
     * Lists the ids known to the favorite store. These can differ from the system's list, for
     * example after widgets are removed without deleteWidgetData, and from the type store before
     * migration has run.
     */
    public static ArrayList<Integer> getAllSavedWidgetIds_fromSharedPreference(Context context) {
        return new WidgetFavorite_SharedPreference(context).getAllSavedWidgetIds();
    }

    /**
     * Used in this class only by migrateWidgets, as the test of whether types have been stored
     * yet.
     */
    private static ArrayList<Integer> getAllSavedWidgetIds_forWidgetType(Context context) {
        return new WidgetType_SharedPreference(context).getAllSavedWidgetIds_widgetType();
    }

    /**
     * A single flag shared by all widgets, not kept per widget id.
     */
    public static void setWidgetNetworkSuccess(Context context, boolean success) {
        new WidgetNetworkSuccess_SharedPreference(context).setWidgetNetworkSuccess(success);
    }

    public static boolean getWidgetNetworkSuccess(Context context) {
        return new WidgetNetworkSuccess_SharedPreference(context).getWidgetNetworkSuccess();
    }

    /**
     * Removes the favorite, type and server data for one id. The shared network flag and the
     * widget log data stay, so other widgets are not affected.
     */
    public static void deleteWidgetData(Context context, int widgetID) {
        // Delete shared preference widget favorite
        new WidgetFavorite_SharedPreference(context).deleteFavorite(widgetID);
        // Delete shared preference widget widgetType
        new WidgetType_SharedPreference(context).deleteWidgetType(widgetID);
        // Delete shared preference widget data from server
        new WidgetDataFromServer_SharedPreference(context).deleteWidgetData(widgetID);
    }


    /**
     * Wipes every widget store, including log data and the network flag, but only when the system
     * no longer reports any widget.
     */
    public static void clearWidgetData(Context context) {
        // Check if widget still on to make sure don't remove by mistake
        ArrayList<Integer> ids_notAdd = getAllSavedWidgetIds_fromSystem(context);
        // Even one placed widget of any of the twenty scanned classes blocks the whole clear, so
        // settings are never dropped while a widget still shows them.
        if (ids_notAdd.isEmpty()) {
            LogDataManager.Companion.clearWidgetsLogData(context);
            new WidgetFavorite_SharedPreference(context).clear();
            new WidgetType_SharedPreference(context).clear();
            new WidgetDataFromServer_SharedPreference(context).clear();
            new WidgetNetworkSuccess_SharedPreference(context).clear();
        }
    }

    /**
     * Collects ids from each provider and receiver class in a fixed order into a new list. Ids are
     * appended as returned, with no removal of duplicates, and an empty list means no widget of
     * these classes is placed.
     */
    public static ArrayList<Integer> getAllSavedWidgetIds_fromSystem(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Combine widget ids of all widget types
        ArrayList<Integer> allSavedWidgetIds = new ArrayList<>();
        // The first eight classes match those set up by
        // migrateWidget_addWidgetType_editWidgetFavorite. The ones that follow are counted only
        // here.
        int[] ids_1x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__1x1.class));
        for (int id : ids_1x1) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_2x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__2x1.class));
        for (int id : ids_2x1) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_2x2 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__2x2.class));
        for (int id : ids_2x2) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_4x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x1.class));
        for (int id : ids_4x1) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_4x2_HF = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x2_HourlyForecast.class));
        for (int id : ids_4x2_HF) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_4x2_DF = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x2_DailyForecast.class));
        for (int id : ids_4x2_DF) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_4x2_HDF = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x2_HourlyAndDailyForecast.class));
        for (int id : ids_4x2_HDF) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_4x3 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__4x3_HourlyAndDailyForecast.class));
        for (int id : ids_4x3) {
            allSavedWidgetIds.add(id);
        }
        // Watch-style providers count as placed widgets for clearing and migration checks, though
        // migration gives them no type.
        int[] ids_watch_2x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__2x1_Watch.class));
        for (int id : ids_watch_2x1) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_watch_3x2 = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider__3x2_Watch.class));
        for (int id : ids_watch_3x2) {
            allSavedWidgetIds.add(id);
        }

        // Glance
        int[] ids_weather_2x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Weather2x1GlanceReceiver.class));
        for (int id : ids_weather_2x1) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_weather_2x2 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Weather2x2GlanceReceiver.class));
        for (int id : ids_weather_2x2) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_weather_4x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Weather4x1GlanceReceiver.class));
        for (int id : ids_weather_4x1) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_weather_4x2 = appWidgetManager.getAppWidgetIds(new ComponentName(context, Weather4x2GlanceReceiver.class));
        for (int id : ids_weather_4x2) {
            allSavedWidgetIds.add(id);
        }
        // The variable names say 2x2 and 4x1, but the ids are taken from the OutfitTypeA and
        // OutfitTypeB receiver classes.
        int[] ids_outfit_2x2 = appWidgetManager.getAppWidgetIds(new ComponentName(context, OutfitTypeAGlanceReceiver.class));
        for (int id : ids_outfit_2x2) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_outfit_4x1 = appWidgetManager.getAppWidgetIds(new ComponentName(context, OutfitTypeBGlanceReceiver.class));
        for (int id : ids_outfit_4x1) {
            allSavedWidgetIds.add(id);
        }

        // Big Text
        int[] ids_bigText_2x2_hasClock = appWidgetManager.getAppWidgetIds(new ComponentName(context, BigText2x2ClockProvider.class));
        for (int id : ids_bigText_2x2_hasClock) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_bigText_2x2_noClock = appWidgetManager.getAppWidgetIds(new ComponentName(context, BigText2x2NoClockProvider.class));
        for (int id : ids_bigText_2x2_noClock) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_bigText_4x1_hasClock = appWidgetManager.getAppWidgetIds(new ComponentName(context, BigText4x1ClockProvider.class));
        for (int id : ids_bigText_4x1_hasClock) {
            allSavedWidgetIds.add(id);
        }
        int[] ids_bigText_4x1_noClock = appWidgetManager.getAppWidgetIds(new ComponentName(context, BigText4x1NoClockProvider.class));
        for (int id : ids_bigText_4x1_noClock) {
            allSavedWidgetIds.add(id);
        }

        // Callers get a new list on each call, so changing it does not affect later results.
        return allSavedWidgetIds;
    }

}
