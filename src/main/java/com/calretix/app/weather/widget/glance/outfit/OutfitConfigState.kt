/*
 * Holds one outfit widget's settings as an immutable value, defaulting to GPS location, no fixed
 * favorite, photo theme, background shown and widget type A.
 */
package com.calretix.app.weather.widget.glance.outfit

import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.common.config.ThemeType

data class OutfitConfigState(
    val locationType: LocationType = LocationType.GPS,
    val fixedFavorite: Favorite? = null,
    val themeType: ThemeType = ThemeType.PHOTO,
    val showBackground: Boolean = true,
    val widgetType: OutfitWidgetType = OutfitWidgetType.A,
)
