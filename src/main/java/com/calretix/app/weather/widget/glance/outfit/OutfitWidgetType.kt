/*
 * Two widget variants, each holding its display-name string resource.
 */
package com.calretix.app.weather.widget.glance.outfit

import com.calretix.app.weather.R

enum class OutfitWidgetType(val displayNameResId: Int) {
    A(R.string.outfit_widget_type_a),
    B(R.string.outfit_widget_type_b);
}
