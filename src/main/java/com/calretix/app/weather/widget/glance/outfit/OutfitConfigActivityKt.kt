package com.calretix.app.weather.widget.glance.outfit

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scroll to the item at index 1 with animation.
 */
suspend fun scrollToFirstItem(listState: LazyListState){
    // Scrolls to index 1, not 0, despite the name, and suspends until the animation ends.
    listState.animateScrollToItem(1)
}
