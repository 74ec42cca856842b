/*
 * Produces the widget section of the feedback report from two sources of widget IDs. One source is
 * the IDs this app saved in shared preferences; the other is the IDs the system's AppWidgetManager
 * holds for each of the app's ten widget provider classes. getWidgetStatus walks the saved IDs and
 * loads each widget's stored data, naming its type through getWidgetType and reading its GPS flag.
 * It then appends the system list from getSystemWidget, so a mismatch between the two lists shows
 * up in the text.
 */
package com.calretix.app.weather.api.api_common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.shared_preference.WidgetNetworkSuccess_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast

class WidgetStatusAPI {
    companion object {
        /**
         * Maps a stored type code to a readable label. Any code that matches none of the ten
         * WidgetConst values falls to "NOT WIDGET". Kotlin's when takes the first match, so if two
         * constants ever shared a value, the earlier label would be used.
         */
        fun getWidgetType(rawValue: Int): String {
            return when (rawValue) {
                WidgetConst.WIDGET_1X1 -> "WIDGET_1X1"
                WidgetConst.WIDGET_2X2 -> "WIDGET_2X2"
                WidgetConst.WIDGET_4X1 -> "WIDGET_4X1"
                WidgetConst.WIDGET_4X2_HourlyForecast -> "WIDGET_4X2_HourlyForecast"
                WidgetConst.WIDGET_2X1 -> "WIDGET_2X1"
                WidgetConst.WIDGET_4X2_DailyForecast -> "WIDGET_4X2_DailyForecast"
                WidgetConst.WIDGET_4X2_HourlyAndDailyForecast -> "WIDGET_4X2_HourlyAndDailyForecast"
                WidgetConst.WIDGET_4X3_HourlyAndDailyForecast -> "WIDGET_4X3_HourlyAndDailyForecast"
                WidgetConst.WIDGET_2X1_Watch -> "WIDGET_2X1_Watch"
                WidgetConst.WIDGET_3X2_Watch -> "WIDGET_3X2_Watch"
                else -> "NOT WIDGET"
            }
        }

        /**
         * The hasWidget line is always present, and the detailed block appears only when
         * preferences hold at least one ID. The saved ID list must not be null: the force unwrap
         * throws NullPointerException, which aborts the whole feedback report.
         */
        fun getWidgetStatus(context: Context): String {
            var data = ""
            val widgetIdsFromSP = WidgetDataManager.getAllSavedWidgetIds_fromSharedPreference(context)!!
            val hasWidget = widgetIdsFromSP.isNotEmpty()
            data += "hasWidget : " + hasWidget + "\n"
            if (hasWidget) {
                var widgetIds_string_fromSP = ""
                var widgetType_string = ""
                var isUsingGps_string = ""
                // The three strings grow in step, one entry per saved ID. For example, IDs 12 and
                // 15 give "12, 15, " and a matching "WIDGET_2X2, WIDGET_4X1, ". The GPS flags are
                // joined with no separator, as in "truefalse".
                for (widgetId in widgetIdsFromSP) {
                    val widgetDO = WidgetDataManager.getWidgetData(context, widgetId)
                    widgetIds_string_fromSP += widgetId.toString() + ", "
                    widgetType_string += getWidgetType(widgetDO.widgetType) + ", "
                    isUsingGps_string += widgetDO.widgetFavorite.isGpsLocation.toString() + ""
                }

                data += "------------------------------------"
                // widgetCount counts saved IDs only; the system list printed after it can hold
                // more or fewer IDs.
                data += "\n" + "widgetCount: " + widgetIdsFromSP.size
                data += "\n" + "widgetIdsFromSP: " + widgetIds_string_fromSP
                data += "\n" + "widgetIdsFromSystem: " + getSystemWidget(context)
                data += "\n" + "widgetType: " + widgetType_string
                data += "\n" + "widgetUsingGps: " + isUsingGps_string
                // This flag is read once and printed once for the whole block, not per widget.
                data += "\n" + "widgetNetworkSuccess: " + WidgetNetworkSuccess_SharedPreference(context).widgetNetworkSuccess
                data += "\n"

                data += "------------------------------------"
                data += "\n"
            }
            return data
        }


        /**
         * Queries AppWidgetManager once per provider class in a fixed order, and appends each
         * returned ID followed by ", ". IDs carry no provider label, so the block order is the
         * only hint to their source. A provider with no placed widgets adds nothing, so with no
         * widgets at all the result is an empty string.
         */
        fun getSystemWidget(context: Context): String {
            var widgetId_string = ""
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // ComponentName names one receiver class in this package, and only IDs bound to that
            // exact class are returned. A new provider class therefore needs its own block here
            // before its widgets are reported.
            val componentName_widgetProvider1x1 = ComponentName(context, WidgetProvider__1x1::class.java)
            val widgetIdsFromSystem_widget1x1 = appWidgetManager.getAppWidgetIds(componentName_widgetProvider1x1)
            // Guards against a null array from the framework call; an empty array simply adds
            // nothing.
            if (widgetIdsFromSystem_widget1x1 != null) {
                for (i in widgetIdsFromSystem_widget1x1.indices) {
                    widgetId_string += widgetIdsFromSystem_widget1x1[i].toString() + ", "
                }
            }

            val componentName_widgetProvider2x1 = ComponentName(context, WidgetProvider__2x1::class.java)
            val widgetIdsFromSystem_widget2x1 = appWidgetManager.getAppWidgetIds(componentName_widgetProvider2x1)
            if (widgetIdsFromSystem_widget2x1 != null) {
                for (i in widgetIdsFromSystem_widget2x1.indices) {
                    widgetId_string += widgetIdsFromSystem_widget2x1[i].toString() + ", "
                }
            }

            val componentName_widgetProvider2x2 = ComponentName(context, WidgetProvider__2x2::class.java)
            val widgetIdsFromSystem_widget2x2 = appWidgetManager.getAppWidgetIds(componentName_widgetProvider2x2)
            if (widgetIdsFromSystem_widget2x2 != null) {
                for (i in widgetIdsFromSystem_widget2x2.indices) {
                    widgetId_string += widgetIdsFromSystem_widget2x2[i].toString() + ", "
                }
            }



            val componentName_widgetProvider4x1 = ComponentName(context, WidgetProvider__4x1::class.java)
            val widgetIdsFromSystem_widget4x1 = appWidgetManager.getAppWidgetIds(componentName_widgetProvider4x1)
            if (widgetIdsFromSystem_widget4x1 != null) {
                for (i in widgetIdsFromSystem_widget4x1.indices) {
                    widgetId_string += widgetIdsFromSystem_widget4x1[i].toString() + ", "
                }
            }

            val componentName_widgetProvider4x2_Hourly = ComponentName(context, WidgetProvider__4x2_HourlyForecast::class.java)
            val widgetIdsFromSystem_widget4x2_Hourly = appWidgetManager.getAppWidgetIds(componentName_widgetProvider4x2_Hourly)
            if (widgetIdsFromSystem_widget4x2_Hourly != null) {
                for (i in widgetIdsFromSystem_widget4x2_Hourly.indices) {
                    widgetId_string += widgetIdsFromSystem_widget4x2_Hourly[i].toString() + ", "
                }
            }

            val componentName_widgetProvider4x2_Daily = ComponentName(context, WidgetProvider__4x2_DailyForecast::class.java)
            val widgetIdsFromSystem_widget4x2_Daily = appWidgetManager.getAppWidgetIds(componentName_widgetProvider4x2_Daily)
            if (widgetIdsFromSystem_widget4x2_Daily != null) {
                for (i in widgetIdsFromSystem_widget4x2_Daily.indices) {
                    widgetId_string += widgetIdsFromSystem_widget4x2_Daily[i].toString() + ", "
                }
            }

            val componentName_widgetProvider4x2_HourlyAndDaily = ComponentName(context, WidgetProvider__4x2_HourlyAndDailyForecast::class.java)
            val widgetIdsFromSystem_widget4x2_HourlyAndDaily = appWidgetManager.getAppWidgetIds(componentName_widgetProvider4x2_HourlyAndDaily)
            if (widgetIdsFromSystem_widget4x2_HourlyAndDaily != null) {
                for (i in widgetIdsFromSystem_widget4x2_HourlyAndDaily.indices) {
                    widgetId_string += widgetIdsFromSystem_widget4x2_HourlyAndDaily[i].toString() + ", "
                }
            }

            val componentName_widgetProvider4x3_HourlyAndDaily = ComponentName(context, WidgetProvider__4x3_HourlyAndDailyForecast::class.java)
            val widgetIdsFromSystem_widget4x3_HourlyAndDaily = appWidgetManager.getAppWidgetIds(componentName_widgetProvider4x3_HourlyAndDaily)
            if (widgetIdsFromSystem_widget4x3_HourlyAndDaily != null) {
                for (i in widgetIdsFromSystem_widget4x3_HourlyAndDaily.indices) {
                    widgetId_string += widgetIdsFromSystem_widget4x3_HourlyAndDaily[i].toString() + ", "
                }
            }

            val componentName_widgetProvider2x1_Watch = ComponentName(context, WidgetProvider__2x1_Watch::class.java)
            val widgetIdsFromSystem_widget2x1_Watch = appWidgetManager.getAppWidgetIds(componentName_widgetProvider2x1_Watch)
            if (widgetIdsFromSystem_widget2x1_Watch != null) {
                for (i in widgetIdsFromSystem_widget2x1_Watch.indices) {
                    widgetId_string += widgetIdsFromSystem_widget2x1_Watch[i].toString() + ", "
                }
            }

            val componentName_widgetProvider3x2_Watch = ComponentName(context, WidgetProvider__3x2_Watch::class.java)
            val widgetIdsFromSystem_widget3x2_Watch = appWidgetManager.getAppWidgetIds(componentName_widgetProvider3x2_Watch)
            if (widgetIdsFromSystem_widget3x2_Watch != null) {
                for (i in widgetIdsFromSystem_widget3x2_Watch.indices) {
                    widgetId_string += widgetIdsFromSystem_widget3x2_Watch[i].toString() + ", "
                }
            }

            // For example, one 1x1 widget with ID 7 and two 4x1 widgets with IDs 9 and 11 give "7,
            // 9, 11, ".
            return widgetId_string
        }
    }
}
