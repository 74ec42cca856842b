// Stand-in for org.burnoutcrew.reorderable (not served on Maven Central for Android): the list state and item wrapper the favorite list calls; moves go through onMove.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * Detects no drags; onMove gets plain indices, where the library passes ItemPosition values.
 */
class ReorderableLazyListState(
    val listState: LazyListState,
    val onMove: (from: Int, to: Int) -> Unit
) {
    /** Key of the item being dragged, or null. */
    val draggingItemKey = mutableStateOf<Any?>(null)

    fun move(from: Int, to: Int) = onMove(from, to)
}

@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit
) {
    Box(modifier = modifier) { content(reorderableState.draggingItemKey.value == key) }
}
