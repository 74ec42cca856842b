/*
 * Renders one row of a read-only favorites preview inside a lazy list. It looks up the favorite's
 * weather by a latitude_longitude key and works out selection from the shared GPS and favorite
 * states. It then draws either an edit-mode row or a selectable row, always followed by a 6 dp
 * spacer. Picking a row writes back to those same shared states, so every row recomputes its
 * highlight.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite

/**
 * 읽기 전용 리스트 preview 아이템 렌더 (drag/swipe 없음).
 */
internal class WidgetFavoriteListPreviewItemContent(
    private val items: List<Favorite>,
    private val responseDataMap: Map<String, ResponseData>,
    private val selectedIsGpsState: MutableState<Boolean>,
    private val selectedFavoriteState: MutableState<Favorite?>,
    private val isEditModeState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val favorite = items[index]
        // The key must match how responseDataMap was keyed, e.g. 37.5 and 127.0 give "37.5_127.0";
        // an absent key leaves responseData null.
        val key = "${favorite.latitude}_${favorite.longitude}"
        val responseData = responseDataMap[key]

        // Selected only when GPS is not the chosen source and both coordinates equal the selected
        // favorite's.
        val isSelected = !selectedIsGpsState.value &&
            selectedFavoriteState.value?.latitude == favorite.latitude &&
            selectedFavoriteState.value?.longitude == favorite.longitude

        if (isEditModeState.value) {
            EditModeFavoriteItem(
                favorite = favorite,
                responseData = responseData,
                onDelete = {}
            )
        } else {
            FavoriteItem(
                favorite = favorite,
                responseData = responseData,
                isSelected = isSelected,
                onSelectComplete = {
                    selectedIsGpsState.value = false
                    selectedFavoriteState.value = favorite
                }
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
    }
}
