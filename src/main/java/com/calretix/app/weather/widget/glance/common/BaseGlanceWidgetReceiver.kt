package com.calretix.app.weather.widget.glance.common

import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** Common base of the Glance receivers; each subclass supplies its own [glanceAppWidget]. */
abstract class BaseGlanceWidgetReceiver : GlanceAppWidgetReceiver()
