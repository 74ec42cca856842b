/*
 * Wraps the common config LocationSection. It forwards the selected location type, favorite,
 * display name, loading flag, click callback and modifier. Only isPreviewLoading and modifier have
 * defaults here.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.glance.common.config.LocationType
import com.calretix.app.weather.widget.glance.common.config.LocationSection as CommonLocationSection

/**
 * 공통 위치 섹션을 감싸는 래퍼
 */
@Composable
fun LocationSection(
    selectedLocationType: LocationType,
    selectedFavorite: Favorite?,
    locationDisplayName: String,
    isPreviewLoading: Boolean = false,
    onChangeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are passed by position, so their order must match the common LocationSection's
    // parameter order.
    CommonLocationSection(
        LocationType.valueOf(selectedLocationType.name),
        selectedFavorite,
        locationDisplayName,
        isPreviewLoading,
        onChangeClick,
        modifier,
    )
}
