/*
 * Handles a tap on the outfit widget by starting MainActivity with the "comeToOutfitWidgetClick"
 * action. onAction reads the location and widget type from the action parameters, fills in
 * defaults for any that are missing, and passes them to openOutfitScreen. That method works out a
 * page index, stores it under "latestMainPageIndex", and then sends the intent.
 */
package com.calretix.app.weather.widget.glance.outfit

import android.content.Context
import android.content.Intent

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.internal_weather_helper.Flutter_SharedPreference

class OpenOutfitAppAction : ActionCallback {

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // A missing GPS flag counts as a GPS location, so calculatePageIndex returns 0 and the 0.0
        // coordinate defaults are never compared.
        val isGpsLocation = parameters[KEY_IS_GPS_LOCATION] ?: true
        val latitude = parameters[KEY_LATITUDE] ?: 0.0
        val longitude = parameters[KEY_LONGITUDE] ?: 0.0
        val widgetType = parameters[KEY_WIDGET_TYPE] ?: "unknown"

        openOutfitScreen(context, isGpsLocation, latitude, longitude, "fromWidget", widgetType)
    }

    companion object {
        val KEY_IS_GPS_LOCATION = ActionParameters.Key<Boolean>("is_gps_location")
        val KEY_LATITUDE = ActionParameters.Key<Double>("latitude")
        val KEY_LONGITUDE = ActionParameters.Key<Double>("longitude")
        val KEY_WIDGET_TYPE = ActionParameters.Key<String>("widget_type")

        fun openOutfitScreen(
            context: Context,
            isGpsLocation: Boolean,
            latitude: Double,
            longitude: Double,
            source: String = "fromWidget",
            widgetType: String = "unknown"
        ) {
            val pageIndex = calculatePageIndex(context, isGpsLocation, latitude, longitude)

            DLog.d("OpenOutfitAppAction: pageIndex=$pageIndex, source=$source, widgetType=$widgetType")

            // The index is stored before the intent is sent.
            Flutter_SharedPreference(context).setIntValue("latestMainPageIndex", pageIndex)

            val intent = Intent(context, MainActivity::class.java).apply {
                action = "comeToOutfitWidgetClick"
                // NEW_TASK is required when starting an activity from a non-activity context, and
                // CLEAR_TASK finishes any existing task first.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("widget_type", widgetType)
            }
            context.startActivity(intent)
        }

        /**
         * For example, a non-GPS tap whose coordinates equal the third stored favourite returns 2.
         * GPS locations and coordinates with no match both return 0.
         */
        private fun calculatePageIndex(
            context: Context,
            isGpsLocation: Boolean,
            latitude: Double,
            longitude: Double
        ): Int {
            if (isGpsLocation) {
                return 0
            }
            val favorites = Favorite_SharedPreference.getAllStoredFavoritesIncludingGps(context)
            favorites.forEachIndexed { index, favorite ->
                if (favorite.latitude == latitude && favorite.longitude == longitude) {
                    return index
                }
            }
            return 0
        }
    }
}
