/*
 * Holds prebuilt composable lambdas for the favorite-list screen: lazy-list item slots (header
 * rows, dividers, the empty state), RowScope button labels, and standalone texts and icons. Each
 * lambda is a top-level value created once, so passing it as a content parameter hands over the
 * same instance on every recomposition. Colors come from FavoriteColors. Most strings come from
 * resources, but favoriteTitleItem uses a hardcoded label.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.app.weather.R

/**
 * Puts 16dp above and 25dp below a 1dp divider, which makes the spacing uneven.
 * favoriteDividerItemAfter has the same body, so a change to one does not carry over to the other.
 */
internal val favoriteDividerItem: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(16.dp))
    HorizontalDivider(thickness = 1.dp, color = FavoriteColors.divider)
    Spacer(Modifier.height(25.dp))
}

/**
 * The row has a single child, so SpaceBetween leaves the label at the start edge. The trailing
 * 16dp spacer separates this header from the items that follow it.
 */
internal val favoriteBookmarkRowItem: @Composable (LazyItemScope.() -> Unit) = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.widget_favorite_bookmark),
            modifier = Modifier.padding(start = 4.dp),
            color = FavoriteColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
        )
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * The RowScope receiver lets this lambda fill a button's content slot directly. With no color
 * given, the text takes the surrounding content color, as favoriteCancelText does too.
 */
internal val favoriteDeleteText: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(R.string.delete), fontWeight = FontWeight.Medium)
}

internal val favoriteCancelText: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(R.string.cancel), fontWeight = FontWeight.Medium)
}

/**
 * This and the description below take no receiver, so they fit plain () -> Unit slots. A bold 18sp
 * primary title over a 14sp secondary-colored description sets their visual hierarchy.
 */
internal val favoriteUsedByWidgetTitle: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.widget_favorite_used_by_widget_title),
        color = FavoriteColors.textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}

internal val favoriteUsedByWidgetDescription: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.widget_favorite_used_by_widget_description),
        color = FavoriteColors.textSecondary,
        fontSize = 14.sp,
    )
}

/**
 * Tinted with the primary text color, unlike the two icons below, which use Color.Unspecified to
 * keep their drawable colors.
 */
internal val favoriteBackIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_caret_left_line),
        contentDescription = "Back",
        tint = FavoriteColors.textPrimary,
    )
}

/**
 * The non-square 46 by 28dp size suits this wide drawable. Without it, Icon would fall back to its
 * default 24dp square.
 */
internal val favoriteEnableGpsIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_gps_off_switch),
        contentDescription = "Enable GPS",
        modifier = Modifier.size(width = 46.dp, height = 28.dp),
        tint = Color.Unspecified,
    )
}

/**
 * Left untinted at a 28dp square, so the drawable's own colors are shown.
 */
internal val favoriteDeleteIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_minus_circle_fill_red),
        contentDescription = "Delete",
        modifier = Modifier.size(28.dp),
        tint = Color.Unspecified,
    )
}

internal val favoriteDividerItemAfter: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(16.dp))
    HorizontalDivider(thickness = 1.dp, color = FavoriteColors.divider)
    Spacer(Modifier.height(25.dp))
}

/**
 * Same layout as favoriteBookmarkRowItem, but the label is a literal string instead of a resource,
 * so it does not change with the app's localized strings.
 */
internal val favoriteTitleItem: @Composable (LazyItemScope.() -> Unit) = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "즐겨찾기",
            modifier = Modifier.padding(start = 4.dp),
            color = FavoriteColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
        )
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * Passes an empty lambda to FavoriteEmptyState, so any action that parameter drives does nothing
 * when shown through this item.
 */
internal val favoriteEmptyStateItem: @Composable (LazyItemScope.() -> Unit) = {
    FavoriteEmptyState({})
}
