/*
 * Builds each lazy-list key by passing the index and its item to key.
 */
package com.calretix.app.weather.widget.glance.common.config

internal class ItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
