/*
 * Describes one selectable option that carries its value and title, plus an optional icon,
 * subtitle and custom content.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.runtime.Composable

data class SelectItem<T>(
    val value: T,
    val title: String,
    val icon: Int? = null,
    val subtitle: String? = null,
    val customContent: (@Composable (Boolean) -> Unit)? = null,
)
