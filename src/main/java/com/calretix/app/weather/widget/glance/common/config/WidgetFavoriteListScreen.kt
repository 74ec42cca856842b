/*
 * Keeps the favorite list, the selection, edit mode and the pending delete as remembered Compose
 * state, all seeded once from shared preferences on first composition. Picking GPS or a favorite
 * reports through onComplete. Reordering rewrites the stored list right away. Deleting goes
 * through a warning dialog that updates the list, clears a matching selection and starts an update
 * of the widgets that used that location. Row content is built by FavoriteListItemContent and
 * WidgetFavoriteListScreenReorderableItem, which get the same state objects, so their writes show
 * up here.
 */
package com.calretix.app.weather.widget.glance.common.config

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.widget.glance.common.WidgetDataParser
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.calretix.internal_weather_helper.Flutter_SharedPreference
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Location picker of the Glance widgets: GPS or one of the stored favorites, with an edit mode that
 * deletes favorites. Weather shown for a favorite is the app's cached data for it.
 */
@Composable
fun WidgetFavoriteListScreen(
    widgetId: Int,
    currentFavoriteName: String?,
    isGpsCurrentlySelected: Boolean,
    forceMode: Boolean,
    context: Context,
    onBackClick: () -> Unit,
    onComplete: (Boolean, Favorite?, ResponseData?) -> Unit,
    compositeDisposable: CompositeDisposable
) {
    val gson = remember { Gson() }
    val scope = rememberCoroutineScope()
    // A null result from storage becomes an empty list, so the empty-state row is shown instead of
    // failing.
    val favoriteList = remember { mutableStateOf<List<Favorite>>(Favorite_SharedPreference.getAllStoredFavorites(context) ?: emptyList()) }
    val responseDataMap = remember {
        // Cached weather is keyed by "lat_lon", for example 37.5 and 127.0 give "37.5_127.0".
        // Favorites with no cache are filtered out, so the !! that follows never sees null.
        mutableStateOf(favoriteList.value.associate { f ->
            "${f.latitude}_${f.longitude}" to WidgetDataParser.getCachedWeatherDataForFavorite(context, f)
        }.filterValues { it != null }.mapValues { it.value!! })
    }
    val selectedIsGps = remember { mutableStateOf(isGpsCurrentlySelected) }
    val selectedFavorite = remember {
        // Selects the first favorite whose display name equals currentFavoriteName, and only when
        // GPS is not the current choice; duplicate names resolve to the first match.
        mutableStateOf(favoriteList.value.firstOrNull { !isGpsCurrentlySelected && it.displayName == currentFavoriteName })
    }
    val isEditMode = remember { mutableStateOf(false) }
    // Permission is read once on first composition; it changes only when code holding this state
    // writes it.
    val hasGpsPermission = remember { mutableStateOf(context.hasGpsPermissionGranted()) }
    val pendingDeleteIndex = remember { mutableStateOf(-1) }
    val pendingDeleteFavorite = remember { mutableStateOf<Favorite?>(null) }
    val showDeleteWarningDialog = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val reorderableState = remember {
        // Moves one entry and saves the whole list at once. For example, from 0 to 2 on [A, B, C]:
        // removeAt(0) leaves [B, C], then add(2, A) gives [B, C, A].
        ReorderableLazyListState(listState) { from, to ->
            favoriteList.value = favoriteList.value.toMutableList().apply { add(to, removeAt(from)) }
            // The list is written back as Gson JSON under "favoriteList", so other readers of that
            // key see the new order immediately.
            Flutter_SharedPreference(context).setStringValue("favoriteList", gson.toJson(favoriteList.value))
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(FavoriteColors.background).padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // In force mode there is no back button, so the user has to pick a location.
            if (!forceMode) IconButton(onClick = onBackClick, content = favoriteBackIcon)
            Spacer(Modifier.weight(1f))
            // One button toggles edit mode; its label reads "complete" while editing and "delete"
            // otherwise.
            TextButton(onClick = { isEditMode.value = !isEditMode.value }) {
                Text(stringResource(if (isEditMode.value) R.string.widget_config_complete else R.string.delete))
            }
        }
        LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
            item {
                // The GPS entry is rebuilt as a Favorite on each composition of this item and
                // passed to onComplete with no response data.
                val gps = Favorite(true, context.getString(R.string.widget_location_gps), "", 0.0, 0.0)
                if (hasGpsPermission.value) {
                    FavoriteItem(gps, null, selectedIsGps.value) { onComplete(true, gps, null) }
                } else {
                    // Without permission the GPS entry is not selectable; it shows the name and
                    // the enable icon instead.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.widget_location_gps), modifier = Modifier.weight(1f), color = FavoriteColors.textPrimary)
                        favoriteEnableGpsIcon()
                    }
                }
            }
            item(content = favoriteDividerItem)
            item(content = favoriteBookmarkRowItem)
            val items = favoriteList.value
            if (items.isEmpty()) {
                item(content = favoriteEmptyStateItem)
            } else {
                items(
                    items.size,
                    key = ItemKeyLambda({ index, item -> "fav_${index}_${(item as Favorite).latitude}_${item.longitude}" }, items),
                    contentType = ItemContentTypeLambda(items)
                ) { index ->
                    FavoriteListItemContent(
                        items, reorderableState, onComplete, responseDataMap, selectedIsGps, selectedFavorite,
                        isEditMode, context, gson, favoriteList, hasGpsPermission, pendingDeleteIndex,
                        pendingDeleteFavorite, showDeleteWarningDialog
                    )(this, index)
                }
            }
        }
    }

    if (showDeleteWarningDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteWarningDialog.value = false },
            title = favoriteUsedByWidgetTitle,
            text = favoriteUsedByWidgetDescription,
            confirmButton = {
                TextButton(onClick = {
                    showDeleteWarningDialog.value = false
                    val favorite = pendingDeleteFavorite.value ?: return@TextButton
                    favoriteList.value = favoriteList.value.filterIndexed { i, _ -> i != pendingDeleteIndex.value }
                    Flutter_SharedPreference(context).setStringValue("favoriteList", gson.toJson(favoriteList.value))
                    if (selectedFavorite.value?.latitude == favorite.latitude && selectedFavorite.value?.longitude == favorite.longitude) {
                        selectedFavorite.value = null
                    }
                    val affected = WidgetFavorite_SharedPreference(context).getWidgetsUsingLocation(favorite.latitude, favorite.longitude)
                    scope.launch { updateFavoriteRemovedWidgets(affected, context) }
                }, content = favoriteDeleteText)
            },
            dismissButton = { TextButton(onClick = { showDeleteWarningDialog.value = false }, content = favoriteCancelText) }
        )
    }
}

/** One selectable location row. */
@Composable
fun FavoriteItem(favorite: Favorite, responseData: ResponseData?, isSelected: Boolean, onSelectComplete: () -> Unit) {
    // Both the row and its radio button call onSelectComplete, so a tap anywhere on the row
    // selects it.
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(FavoriteColors.white)
            .clickable(onClick = onSelectComplete).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onSelectComplete)
        // A null display name shows as blank text.
        Text(favorite.displayName ?: "", modifier = Modifier.weight(1f), color = FavoriteColors.textPrimary)
        // The cached data's location name is added as secondary text only when that data and the
        // name exist.
        responseData?.locationInformation?.displayName?.let { Text(it, color = FavoriteColors.textSecondary) }
    }
}

/** Shown in place of the favorites when none is stored. */
@Composable
fun FavoriteEmptyState(onClick: () -> Unit) {
    // The whole message is the click target, with 24dp of padding around it.
    Text(
        stringResource(R.string.widget_please_set_location_before_proceeding),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(24.dp),
        color = FavoriteColors.textSecondary
    )
}

/** A favorite row in edit mode: a delete button and the name. */
@Composable
fun EditModeFavoriteItem(
    modifier: Modifier = Modifier,
    favorite: Favorite,
    responseData: ResponseData?,
    deleteEnabled: Boolean = true,
    reorderableState: ReorderableLazyListState? = null,
    onDelete: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(FavoriteColors.white).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When deleteEnabled is false the icon stays visible but clicks are ignored.
        Box(modifier = Modifier.clickable(enabled = deleteEnabled, onClick = onDelete)) { favoriteDeleteIcon() }
        Spacer(Modifier.width(12.dp))
        Text(favorite.displayName ?: "", color = FavoriteColors.textPrimary)
    }
}

/** Edit-mode content of one reorderable favorite row. */
@Composable
fun BoxScope.FavoriteReorderContent(
    favorite: Favorite,
    data: ResponseData?,
    reorderableState: ReorderableLazyListState,
    context: Context,
    index: Int,
    gson: Gson,
    favoriteList: MutableState<List<Favorite>>,
    hasGpsPermission: MutableState<Boolean>,
    pendingDeleteIndex: MutableState<Int>,
    pendingDeleteFavorite: MutableState<Favorite?>,
    showDeleteWarningDialog: MutableState<Boolean>,
    selectedFavorite: MutableState<Favorite?>
) {
    // The unchecked cast changes only the static type: the same state object is shared, so the
    // item's writes reach the delete dialog.
    @Suppress("UNCHECKED_CAST")
    val item = WidgetFavoriteListScreenReorderableItem(
        favorite, data, reorderableState, context, index, gson, favoriteList, hasGpsPermission,
        pendingDeleteIndex as MutableState<Int?>, pendingDeleteFavorite, showDeleteWarningDialog, selectedFavorite
    )
    // with() makes the built item the receiver, so invoke(false) is called on it.
    with(item) { invoke(false) }
}
