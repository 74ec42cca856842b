/*
 * Renders the location card of a widget configuration screen, picking one of three private layouts
 * from the selected location type and the background-warning flag. LocationSection dispatches to
 * the chosen layout. GPS with a warning gets a two-row card: the top row forwards taps to
 * onChangeClick, and the bottom row runs a permission handler built in LocationSection. GPS
 * without a warning gets a single row, and FIXED gets a row that also shows the display name.
 * Every layout shares the same inset, corner radius, white background and accent-coloured "change"
 * text, and keeps no state of its own.
 */
package com.calretix.app.weather.widget.glance.common.config

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.AppSettingAPI
import com.calretix.app.weather.api.api_location.requestBackgroundLocationPermission
import com.calretix.app.weather.`object`.favorite.Favorite

/**
 * 精简版位置配置区域（只支持固定地点和GPS定位）
 */
@Composable
fun LocationSection(
    selectedLocationType: LocationType,
    favorite: Favorite?,
    locationDisplayName: String,
    showBackgroundWarning: Boolean = false,
    onChangeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read during composition because the click lambda runs later, outside composition, where
    // LocalContext.current cannot be read; the lambda casts it to Activity and does nothing if the
    // context is not one.
    val context = LocalContext.current

    // Only GPS and FIXED have branches; the warning flag matters only in the GPS branch.
    when (selectedLocationType) {
        LocationType.GPS -> {
            if (showBackgroundWarning) {
                // Show GPS location with background permission warning
                GpsLocationWithWarning(
                    onChangeClick = onChangeClick,
                    onBackgroundPermissionClick = {
                        val activity = context as? Activity
                        if (activity != null) {
                            // If the rationale check returns true, the system can still show the
                            // permission dialog, so the request is made again; otherwise the user
                            // is sent to the app's settings page to grant background location
                            // there.
                            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                requestBackgroundLocationPermission(activity)
                            } else {
                                AppSettingAPI.openAppSettingPage(activity)
                            }
                        }
                    },
                    modifier = modifier
                )
            } else {
                GpsLocationSimple(onChangeClick = onChangeClick, modifier = modifier)
            }
        }

        LocationType.FIXED -> {
            FixedLocation(
                locationDisplayName = locationDisplayName,
                onChangeClick = onChangeClick,
                modifier = modifier
            )
        }
    }
}

/**
 * GPS location with background permission warning
 */
@Composable
private fun GpsLocationWithWarning(
    onChangeClick: () -> Unit,
    onBackgroundPermissionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied before clip and background, so the white rounded card is inset by
    // screenHorizontalPadding on both sides instead of filling the padding. Each row inside is
    // clickable on its own. In the warning row, the text's weight(1f) takes the width left after
    // the 38dp spacer and the 20dp icon, so long text wraps instead of pushing the icon off the
    // card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ConfigDimens.screenHorizontalPadding)
            .clip(RoundedCornerShape(ConfigDimens.cardCornerRadius))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First row: GPS location with change option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clickable { onChangeClick() }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween places this label at the start and the change text at the end of the
            // 54dp row.
            Text(
                text = stringResource(R.string.widget_location_gps),
                color = ConfigColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // Both texts use the same 15sp size, and weight alone separates the label from the
            // action.
            Text(
                text = stringResource(R.string.widget_location_change),
                color = ConfigColors.accent,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Divider
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFF0F4F8)
        )

        // Second row: Background location warning with settings icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onBackgroundPermissionClick() }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Warning text
            Text(
                text = "⚠️ " + stringResource(R.string.widget_background_location_required),
                modifier = Modifier.weight(1f),
                color = ConfigColors.textTertiary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )

            // Spacer
            Spacer(modifier = Modifier.width(38.dp))

            // Settings icon
            Icon(
                painter = painterResource(R.drawable.ic_widget_settings),
                contentDescription = stringResource(R.string.settings),
                modifier = Modifier.size(20.dp),
                tint = ConfigColors.textTertiary
            )
        }
    }
}

/**
 * Simple GPS location without warning
 */
@Composable
private fun GpsLocationSimple(
    onChangeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable follows clip, so the ripple stays inside the rounded card and taps in the outer
    // inset are ignored. The second padding(20dp) then indents the content inside the card.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(horizontal = ConfigDimens.screenHorizontalPadding)
            .clip(RoundedCornerShape(ConfigDimens.cardCornerRadius))
            .background(Color.White)
            .clickable { onChangeClick() }
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Location display text
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label's Column has weight(1f), so it fills all the space before the spacer and
            // change text, which keeps "change" pinned to the end.
            Text(
                text = stringResource(R.string.widget_location_gps),
                color = ConfigColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Keeps at least 10dp between the label and the change text when the label grows long.
        Spacer(modifier = Modifier.width(10.dp))

        // Change button
        Text(
            text = stringResource(R.string.widget_location_change),
            color = ConfigColors.accent,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Fixed location
 */
@Composable
private fun FixedLocation(
    locationDisplayName: String,
    onChangeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Same modifier chain as GpsLocationSimple, with the same inset, clip-then-click order and
    // inner 20dp padding; only the content of the column differs.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(horizontal = ConfigDimens.screenHorizontalPadding)
            .clip(RoundedCornerShape(ConfigDimens.cardCornerRadius))
            .background(Color.White)
            .clickable { onChangeClick() }
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Location display text
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed-location label sits above the location name, and the two lines are stacked
            // inside a row whose height is fixed at 54dp.
            Text(
                text = stringResource(R.string.widget_location_fixed),
                color = ConfigColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // maxLines = 1 with the default clip overflow cuts a long location name at the
            // column's edge rather than wrapping it, so the row keeps its fixed height.
            Text(
                text = locationDisplayName,
                color = Color(0xFF1B72F5),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }

        // Matches the 10dp gap in GpsLocationSimple, so the change text lines up the same way in
        // both single-row layouts.
        Spacer(modifier = Modifier.width(10.dp))

        // Change button
        Text(
            text = stringResource(R.string.widget_location_change),
            color = ConfigColors.accent,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
