package com.calretix.app.weather.widget.glance.weather.layout

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calretix.app.weather.api.api_localization.LanguageCode
import com.calretix.app.weather.api.api_localization.LocalizationAPI
import com.calretix.app.weather.widget.glance.common.Layout4x2Style
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI

// Right-hand section of the 4x2 preview: the hourly row, the divider and the daily forecast column.
@Composable
private fun RightSectionPreview(
    widget: WeatherWidget4x2UI,
    textColor: Color,
    secondaryTextColor: Color,
    dividerColor: Color,
    level: Int = 0
) {
    val context = LocalContext.current
    // Horizontal padding for the hourly row, chosen by level.
    val hp = Layout4x2Style.getHourlyHorizontalPadding(level)
    val currentLocale = LocalizationAPI.getSystemLocale()
    val localesWithTraditional24Hour = listOf(
        LanguageCode.LANGUAGE_KOREAN,
        LanguageCode.LANGUAGE_JAPANESE,
        LanguageCode.LANGUAGE_SPANISH_ES,
        LanguageCode.LANGUAGE_SPANISH_MX,
        LanguageCode.LANGUAGE_TURKISH_TR
    )
    val isTraditional24HourLocale = currentLocale in localesWithTraditional24Hour
    val detectedIs24Hour = DateFormat.is24HourFormat(context)
    val firstHour = widget.hourlyForecast.firstOrNull()
    // The compact branch is chosen when either the locale is in the list above while the system
    // clock is not 24-hour, or the first hourly entry carries amPmText. An empty hourly list only
    // leaves the locale test.
    val is24HourFormat = (isTraditional24HourLocale && !detectedIs24Hour) || firstHour?.amPmText != null
    
    // Level 0 gives 24/20 dp, level 1 gives 20/16 dp, and any other level, negative ones included,
    // gives 16/12 dp. The other branch uses the widget's contentPadding on both sides.
    val (contentTopPadding, contentBottomPadding) = if (is24HourFormat) {
        when (level) {
            0 -> 24.dp to 20.dp
            1 -> 20.dp to 16.dp
            else -> 16.dp to 12.dp
        }
    } else {
        widget.contentPadding to widget.contentPadding
    }

    // Only the first two daily rows are measured, matching the two rows drawn below. Both rows
    // then get one shared max-temp width so their columns line up. With max temps "9°" and "12°",
    // the length is 3.
    val maxTempLengths = widget.dailyForecast.take(2).map { it.maxTemp.length }
    // With no daily entries, a length of 3 is assumed.
    val maxTempLength = maxTempLengths.maxOfOrNull { it } ?: 3
    val maxTempWidth = Layout4x2Style.getMaxTempWidth(widget.fontSizeLevel, maxTempLength)
    val dayOfWeekMinWidth = Layout4x2Style.getDayOfWeekMinWidth(widget.fontSizeLevel)
    
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                top = contentTopPadding,
                bottom = contentBottomPadding
            ),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // Hourly forecast section
        if (is24HourFormat) {
            // This hourly box has no weight, so it takes its content height and the daily box gets
            // all the remaining height. In the other branch both boxes have weight 1f and split
            // the height evenly.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = hp,
                        top = 0.dp,
                        end = hp,
                        bottom = Layout4x2Style.getHourlyBottomPadding(widget.fontSizeLevel)
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                    verticalAlignment = androidx.compose.ui.Alignment.Top
                ) {
                    // At most three cells are drawn. Each has weight 1f, so fewer entries means
                    // fewer and wider cells.
                    widget.hourlyForecast.take(3).forEach { hourly ->
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = androidx.compose.ui.Alignment.Center
                        ) {
                            HourlyForecastCellPreview(hourly, widget, textColor, level)
                        }
                    }
                }
            }
            
            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(widget.dividerThickness)
                    .padding(horizontal = widget.contentPadding, vertical = 0.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // The fill spans the outer box, so the line is dividerThickness tall and inset by
                // contentPadding on each side.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dividerColor)
                )
            }
            
            // Daily forecast section
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = widget.dailyHorizontalPadding,
                        end = widget.dailyHorizontalPadding
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(widget.dailyRowGap)
                ) {
                    // Uses the same two rows that were measured for maxTempWidth.
                    widget.dailyForecast.take(2).forEach { daily ->
                        DailyForecastRowPreview(daily, widget, textColor, secondaryTextColor, dayOfWeekMinWidth, maxTempWidth)
                    }
                }
            }
        } else {
            // Hourly forecast section
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = hp,
                        top = 0.dp,
                        end = hp,
                        bottom = Layout4x2Style.getHourlyBottomPadding(widget.fontSizeLevel)
                    ),
                contentAlignment = androidx.compose.ui.Alignment.BottomCenter
            ) {
                // This row sits at the bottom of its half-height box, against the divider.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                    verticalAlignment = androidx.compose.ui.Alignment.Top
                ) {
                    widget.hourlyForecast.take(3).forEach { hourly ->
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = androidx.compose.ui.Alignment.Center
                        ) {
                            HourlyForecastCellPreview(hourly, widget, textColor, level)
                        }
                    }
                }
            }
            
            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(widget.dividerThickness)
                    .padding(horizontal = widget.contentPadding, vertical = 0.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dividerColor)
                )
            }
            
            // Daily forecast section
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = widget.dailyHorizontalPadding,
                        top = widget.dailyTopPadding,
                        end = widget.dailyHorizontalPadding
                    ),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // These rows hang from the top, below dailyTopPadding, while the compact branch
                // centers them.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(widget.dailyRowGap)
                ) {
                    widget.dailyForecast.take(2).forEach { daily ->
                        DailyForecastRowPreview(daily, widget, textColor, secondaryTextColor, dayOfWeekMinWidth, maxTempWidth)
                    }
                }
            }
        }
    }
}
