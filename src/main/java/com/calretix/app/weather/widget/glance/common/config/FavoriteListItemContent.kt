/*
 * Draws one row of the favorites list at a given index, either as a draggable edit row or as a
 * selectable display row. The instance holds the list, the reorder state and shared MutableState
 * holders, and invoke is called once per index from a lazy list item scope. Each call gets the
 * favorite, looks up its weather data by a latitude_longitude key and works out whether it is the
 * current selection. In edit mode the shared list, permission, selection and delete states go on
 * to FavoriteReorderContent; otherwise a remembered select action goes to FavoriteItem.
 */
package com.calretix.app.weather.widget.glance.common.config

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

internal class FavoriteListItemContent(
    private val items: List<Favorite>,
    private val reorderableState: ReorderableLazyListState,
    private val onSelectComplete: (Boolean, Favorite?, ResponseData?) -> Unit,
    private val responseDataMap: MutableState<Map<String, ResponseData>>,
    private val selectedIsGps: MutableState<Boolean>,
    private val selectedFavorite: MutableState<Favorite?>,
    private val isEditMode: MutableState<Boolean>,
    private val context: Context,
    private val gson: Gson,
    private val favoriteList: MutableState<List<Favorite>>,
    private val hasGpsPermission: MutableState<Boolean>,
    private val pendingDeleteIndex: MutableState<Int>,
    private val pendingDeleteFavorite: MutableState<Favorite?>,
    private val showDeleteWarningDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val favorite = items[index]
        // The lookup expects map entries keyed as latitude_longitude: latitude 37.5 and longitude
        // 127.0 give "37.5_127.0", and a missing entry leaves data null.
        val key = "${favorite.latitude}_${favorite.longitude}"
        val data = responseDataMap.value[key]
        // A row is selected only when GPS is not the chosen source and both coordinates match
        // exactly; with no selected favorite the result is false.
        val isSelected = !selectedIsGps.value &&
                selectedFavorite.value?.let {
                    it.latitude == favorite.latitude && it.longitude == favorite.longitude
                } == true

        if (isEditMode.value) {
            // The reorder key joins the index with the coordinates, so two favorites at the same
            // spot still get distinct keys, such as "fav_0_37.5_127.0".
            scope.ReorderableItem(
                reorderableState,
                "fav_${index}_${favorite.latitude}_${favorite.longitude}",
                content = {
                    FavoriteReorderContent(
                        favorite = favorite,
                        data = data,
                        reorderableState = reorderableState,
                        context = context,
                        index = index,
                        gson = gson,
                        favoriteList = favoriteList,
                        hasGpsPermission = hasGpsPermission,
                        pendingDeleteIndex = pendingDeleteIndex,
                        pendingDeleteFavorite = pendingDeleteFavorite,
                        showDeleteWarningDialog = showDeleteWarningDialog,
                        selectedFavorite = selectedFavorite
                    )
                }
            )
        } else {
            // The action is rebuilt only when the callback, the favorite or the data changes, not
            // on every recomposition.
            val action = remember(onSelectComplete, favorite, data) {
                WidgetFavoriteListScreenSelectComplete(onSelectComplete, favorite, data)
            }
            FavoriteItem(
                favorite,
                data,
                isSelected,
                action
            )
        }

        Spacer(modifier = Modifier.height(6.dp))
    }
}
