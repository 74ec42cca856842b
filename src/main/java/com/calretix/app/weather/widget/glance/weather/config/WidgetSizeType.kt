/*
 * Lists widget grid sizes with a label and cell counts, and converts each size to and from its
 * declaration index.
 */
package com.calretix.app.weather.widget.glance.weather.config

enum class WidgetSizeType(val displayName: String, val widthCells: Int, val heightCells: Int) {
    SIZE_2x1("2×1", 2, 1),
    SIZE_2x2("2×2", 2, 2),
    SIZE_4x1("4×1", 4, 1),
    SIZE_4x2("4×2", 4, 2),
    ;

    fun toIndex(): Int = entries.indexOf(this)

    companion object {
        // Indices outside 0–3, such as 4, return SIZE_2x2.
        fun fromIndex(index: Int): WidgetSizeType =
            if (index in entries.indices) entries[index] else SIZE_2x2
    }
}
