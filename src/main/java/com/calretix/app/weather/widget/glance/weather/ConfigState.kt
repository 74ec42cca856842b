/*
 * Holds one weather widget's configuration as an immutable value: each default is the setting a
 * fresh widget starts with, and data-class copy() can derive edited states.
 */
package com.calretix.app.weather.widget.glance.weather

import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.weather.config.FontSizeLevel
import com.calretix.app.weather.widget.glance.weather.config.WidgetSizeType

data class ConfigState(
    val locationType: LocationType = LocationType.GPS,
    val fixedFavorite: Favorite? = null,
    val selectedSize: WidgetSizeType = WidgetSizeType.SIZE_2x2,
    val subInfoType: WidgetSubInfoType = WidgetSubInfoType.CLOTHES,
    val themeType: ThemeType = ThemeType.PHOTO,
    val fontSizeLevel: FontSizeLevel = FontSizeLevel.DEFAULT,
    val showBackground: Boolean = true,
    val showRefresh: Boolean = false,
    val showUpdateTime: Boolean = false,
    val showSettings: Boolean = false,
)
