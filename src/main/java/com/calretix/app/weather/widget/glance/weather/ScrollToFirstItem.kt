/*
 * Animates the list so that the item at index 1 scrolls to the top.
 */
package com.calretix.app.weather.widget.glance.weather

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstItem(listState: LazyListState) {
    listState.animateScrollToItem(1)
}
