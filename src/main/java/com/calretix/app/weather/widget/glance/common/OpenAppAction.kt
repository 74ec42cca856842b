package com.calretix.app.weather.widget.glance.common

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.internal_weather_helper.Flutter_SharedPreference

/**
 * Action callback that opens the app on widget click,
 * on the main page of the widget's location.
 */
class OpenAppAction : ActionCallback {

  /**
   * Callers must put these exact names and types into ActionParameters. A missing key is replaced
   * by the defaults in onAction.
   */
  companion object {
    val KEY_IS_GPS_LOCATION = ActionParameters.Key<Boolean>("is_gps_location")
    val KEY_LATITUDE = ActionParameters.Key<Double>("latitude")
    val KEY_LONGITUDE = ActionParameters.Key<Double>("longitude")
    val KEY_WIDGET_TYPE = ActionParameters.Key<String>("widget_type")
  }

  override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
    // A missing GPS flag counts as GPS, which opens page 0 without reading favorites. Missing
    // coordinates become 0.0 and only match a favorite stored at exactly 0.0.
    val isGps = parameters[KEY_IS_GPS_LOCATION] ?: true
    val lat = parameters[KEY_LATITUDE] ?: 0.0
    val lng = parameters[KEY_LONGITUDE] ?: 0.0
    val widgetType = parameters[KEY_WIDGET_TYPE] ?: "unknown"

    // Compute the page index from the location
    val pageIndex = calculatePageIndex(context, isGps, lat, lng)

    DLog.d("OpenAppAction: 계산된 pageIndex=$pageIndex")

    val prefs = Flutter_SharedPreference(context)
    // This is written before startActivity, so the page index is already stored when MainActivity
    // launches.
    prefs.setIntValue("latestMainPageIndex", pageIndex)

    val intent = Intent(context, MainActivity::class.java).apply {
      action = "comeToWidgetClick"
      // NEW_TASK is needed to start an activity from a non-Activity context. CLEAR_TASK clears the
      // existing task, so the app restarts from MainActivity instead of resuming the last screen.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      putExtra("widget_type", widgetType)
    }

    context.startActivity(intent)
  }

  /**
   * Computes the page index from the location.
   *
   * @param context app context
   * @param isGps whether this is the GPS location
   * @param latitude latitude of the location
   * @param longitude longitude of the location
   * @return the page index, 0 for GPS or when no favorite matches
   */
  private fun calculatePageIndex(
      context: Context, isGps: Boolean, latitude: Double, longitude: Double): Int {
    if (isGps) {
      return 0
    }

    // The index is counted in this list, which includes the GPS entry. Page numbers therefore
    // count that entry too.
    val favorites =
        Favorite_SharedPreference.getAllStoredFavoritesIncludingGps(context)

    // Return the index of the favorite with matching coordinates
    favorites.forEachIndexed { index, favorite ->
      if (favorite.latitude == latitude && favorite.longitude == longitude) {
        // Coordinates are compared with exact double equality, so they must equal the stored
        // values exactly. If several favorites share coordinates, the first one wins.
        return index
      }
    }

    // When no favorite matches, this falls back to the same page as GPS.
    return 0
  }
}
