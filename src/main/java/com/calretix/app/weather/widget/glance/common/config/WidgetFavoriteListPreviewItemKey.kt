/*
 * Adapts an (index, favorite) key function to the index-only key form by fetching the favorite at
 * that index.
 */
package com.calretix.app.weather.widget.glance.common.config

import com.calretix.app.weather.`object`.favorite.Favorite

internal class WidgetFavoriteListPreviewItemKey(
    private val key: (Int, Favorite) -> Any,
    private val items: List<Favorite>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
