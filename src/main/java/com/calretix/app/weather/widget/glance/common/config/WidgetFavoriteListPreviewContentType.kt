/*
 * Supplies a content-type function for the preview list: it reads the favorite at each index, then
 * returns null for every one.
 */
package com.calretix.app.weather.widget.glance.common.config

import com.calretix.app.weather.`object`.favorite.Favorite

internal class WidgetFavoriteListPreviewContentType(
    private val items: List<Favorite>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val ignored = items[index]
        return null
    }
}
