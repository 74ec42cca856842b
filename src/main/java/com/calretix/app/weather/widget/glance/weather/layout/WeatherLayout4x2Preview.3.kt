package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.Layout4x2Style
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI

@Composable
private fun LeftSectionPreview(
    ui: WeatherWidget4x2UI,
    temperatureColor: Color,
    descriptionColor: Color,
    secondaryColor: Color,
    iconTint: Color
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(
            start = ui.leftSectionPadding,
            top = ui.leftSectionPadding,
            end = 10.dp,
            bottom = ui.leftSectionPadding
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Photo themes with a background hide the weather icon
                if (!(ui.isPhotoTheme() && ui.showBackground)) {
                    Image(
                        painter = painterResource(ui.weatherIconRes),
                        contentDescription = "Weather icon",
                        modifier = Modifier.size(ui.weatherIconSize)
                    )
                }
                // The weighted spacer pins the update time and refresh icon to the end of the row,
                // even when the weather icon is hidden.
                Spacer(modifier = Modifier.weight(1f))
                if (ui.showUpdateTime || ui.showRefresh) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (ui.showUpdateTime) {
                            Text(
                                text = ui.updateTime,
                                modifier = Modifier.padding(bottom = 1.dp),
                                color = secondaryColor,
                                fontSize = ui.updateTimeFontSize.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        if (ui.showRefresh) {
                            // The gap belongs to the refresh icon, so it appears whenever the icon
                            // is shown, with or without the update time.
                            Spacer(modifier = Modifier.width(ui.chromeGap))
                            Image(
                                painter = painterResource(R.drawable.ic_widget_refresh),
                                contentDescription = "Refresh",
                                modifier = Modifier.size(ui.refreshIconSize),
                                colorFilter = ColorFilter.tint(iconTint)
                            )
                        }
                    }
                }
            }
            // Takes all leftover height, so the top row stays at the top and the location,
            // temperature and bottom info block sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // This Box stacks the location row, temperature and description at the same
                // origin, so only tempTopMargin and descTopOffset keep them apart; if either
                // offset is smaller than the height of the text above it, the lines overlap.
                Box {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Without GPS, neither the icon nor its gap is added, so the location name
                        // starts flush at the left padding.
                        if (ui.isGpsLocation) {
                            Image(
                                painter = painterResource(R.drawable.ic_widget_gps_white),
                                contentDescription = null,
                                modifier = Modifier.size(ui.gpsIconSize),
                                colorFilter = ColorFilter.tint(iconTint)
                            )
                            Spacer(modifier = Modifier.width(Layout4x2Style.elementGap))
                        }
                        Text(
                            text = ui.locationName,
                            color = secondaryColor,
                            fontSize = ui.locationFontSize.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // Both texts here are offset from the top of this inner Box, which sits at the
                    // top of the outer Box, so descTopOffset is measured from the location row's
                    // top, not from the temperature's bottom.
                    Box {
                        Text(
                            text = ui.temperature,
                            modifier = Modifier.padding(top = ui.tempTopMargin),
                            color = temperatureColor,
                            fontSize = ui.tempFontSize.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = ui.weatherDescription,
                            modifier = Modifier.padding(top = ui.descTopOffset),
                            color = descriptionColor,
                            fontSize = ui.descFontSize.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // descToBottomInfoGap is also used as the horizontal gap between the bottom-info
                // icon and its text, so changing it moves both.
                Spacer(modifier = Modifier.height(Layout4x2Style.descToBottomInfoGap))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted row is measured after the settings icon, so the icon keeps its
                    // full size and a long bottomInfoText is ellipsized instead of pushing the
                    // icon out.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(ui.bottomInfoIcon),
                            contentDescription = null,
                            modifier = Modifier.size(ui.bottomInfoIconSize)
                        )
                        Spacer(modifier = Modifier.width(Layout4x2Style.descToBottomInfoGap))
                        Text(
                            text = ui.bottomInfoText,
                            color = descriptionColor,
                            fontSize = ui.bottomInfoFontSize.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // When settings are hidden, neither the gap nor the icon is added, and the
                    // bottom info gets the whole row width.
                    if (ui.showSettings) {
                        Spacer(modifier = Modifier.width(Layout4x2Style.bottomInfoToSettingsGap))
                        Image(
                            painter = painterResource(R.drawable.ic_widget_setting),
                            contentDescription = "Settings",
                            modifier = Modifier.size(ui.settingsIconSize),
                            colorFilter = ColorFilter.tint(iconTint)
                        )
                    }
                }
            }
        }
    }
}
