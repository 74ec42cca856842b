package com.calretix.app.weather.widget.glance.common.config

/**
 * Returns null for every index, so no item gets its own content type.
 */
internal class ItemContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Reads the item (so a bad index still fails) but gives no content type.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
