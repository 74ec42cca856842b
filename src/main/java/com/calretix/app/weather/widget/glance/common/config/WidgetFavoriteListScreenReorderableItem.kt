/*
 * Renders one favorite as a reorderable edit-mode row and handles its delete. Deleting is refused
 * with a toast when only one favorite remains and GPS permission is absent. If any widget uses the
 * location, the index and favorite go into pending state and a warning dialog is raised instead.
 * Otherwise the favorite is removed from the shared list, the new list is saved as JSON under
 * "favoriteList", and a selection on the same coordinates is cleared.
 */
package com.calretix.app.weather.widget.glance.common.config

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.internal_weather_helper.Flutter_SharedPreference

import org.burnoutcrew.reorderable.ReorderableLazyListState

internal class WidgetFavoriteListScreenReorderableItem(
    private val favorite: Favorite,
    private val responseData: ResponseData?,
    private val reorderableState: ReorderableLazyListState,
    private val context: Context,
    private val index: Int,
    private val gson: Gson,
    private val favoriteList: MutableState<List<Favorite>>,
    private val hasGpsPermission: MutableState<Boolean>,
    private val pendingDeleteIndex: MutableState<Int?>,
    private val pendingDeleteFavorite: MutableState<Favorite?>,
    private val showDeleteWarningDialog: MutableState<Boolean>,
    private val selectedFavorite: MutableState<Favorite?>
) {
    @Composable
    operator fun BoxScope.invoke(
        visible: Boolean
    ) {
        EditModeFavoriteItem(
            modifier = Modifier,
            favorite = favorite,
            responseData = responseData,
            deleteEnabled = true,
            reorderableState = reorderableState,
            onDelete = {
                if (favoriteList.value.size == 1 && !hasGpsPermission.value) {
                    // With a single favorite and no GPS permission, the delete ends here and the
                    // list stays unchanged.
                    Toast.makeText(
                        context,
                        context.getString(R.string.widget_favorite_last_one_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@EditModeFavoriteItem
                }

                val widgetPref = WidgetFavorite_SharedPreference(context)
                if (widgetPref.isLocationUsedByWidgets(favorite.latitude, favorite.longitude)) {
                    // Nothing is removed on this path; the pending index and favorite keep the
                    // target for the dialog's handling.
                    pendingDeleteIndex.value = index
                    pendingDeleteFavorite.value = favorite
                    showDeleteWarningDialog.value = true
                    return@EditModeFavoriteItem
                }

                val newList = favoriteList.value.toMutableList()
                newList.removeAt(index)
                favoriteList.value = newList
                val json = gson.toJson(newList)
                val sharedPref = Flutter_SharedPreference(context)
                sharedPref.setStringValue("favoriteList", json)

                if (selectedFavorite.value?.latitude == favorite.latitude &&
                    selectedFavorite.value?.longitude == favorite.longitude
                ) {
                    // Clears a selection pointing at the removed coordinates, so a deleted
                    // favorite does not stay selected.
                    selectedFavorite.value = null
                }
            }
        )
    }
}
