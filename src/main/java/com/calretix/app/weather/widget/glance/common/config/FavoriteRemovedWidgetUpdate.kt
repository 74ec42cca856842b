/*
 * Marks each given widget as having lost its favorite: for each id it reads that widget's stored
 * type from preferences and passes it to GlanceWidgetUpdater.setFavoriteRemovedState.
 */
package com.calretix.app.weather.widget.glance.common.config

import android.content.Context
import com.calretix.app.weather.widget.glance.common.GlanceWidgetUpdater
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference

internal suspend fun updateFavoriteRemovedWidgets(
    affectedWidgetIds: List<Int>,
    context: Context
) {
    affectedWidgetIds.forEach { id ->
        val widgetType = WidgetType_SharedPreference(context).getWidgetType(id)
        GlanceWidgetUpdater.setFavoriteRemovedState(
            context,
            id,
            widgetType
        )
    }
}
