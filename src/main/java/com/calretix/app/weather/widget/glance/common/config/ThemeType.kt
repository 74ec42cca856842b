package com.calretix.app.weather.widget.glance.common.config

import androidx.annotation.StringRes
import com.calretix.app.weather.R

/**
 * Lists the selectable widget themes, each with a string resource ID for its label, and the
 * declaration order sets their order in the picker.
 */
enum class ThemeType(@param:StringRes val displayNameResId: Int) {
    PHOTO(R.string.widget_theme_photo),
    WEATHER(R.string.widget_theme_weather),
    DARK(R.string.widget_theme_dark),
    LIGHT(R.string.widget_theme_light)
}
