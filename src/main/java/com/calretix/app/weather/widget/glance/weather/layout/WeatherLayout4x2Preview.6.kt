package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.widget.glance.common.DailyForecastItemUI
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI
import com.calretix.app.weather.widget.glance.common.WeatherWidgetMock

@Preview
@Composable
private fun Preview4x2KoreanNoChrome() =
    WeatherLayout4x2Preview(WeatherWidgetMock.default4x2Ko)

// One daily forecast line: day, icon, min temperature and max temperature.
@Composable
private fun DailyForecastRowPreview(
    item: DailyForecastItemUI,
    w: WeatherWidget4x2UI,
    dayColor: Color,
    minTempColor: Color,
    dayWidth: Dp,
    maxTempWidth: Dp,
) {
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        // A fixed day width keeps the icons in the same column on every row, whatever the day
        // name's length.
        Box(
            modifier         = Modifier.width(dayWidth),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text       = item.dayOfWeek,
                color      = dayColor,
                fontSize   = w.dailyFontSize.value.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.width(w.dailyDayToIconGap))
        Image(
            painter            = painterResource(item.iconRes),
            contentDescription = null,
            modifier           = Modifier.size(w.dailyIconSize),
        )
        // Takes all leftover width, so the min and max temperatures always sit at the end edge
        // however wide the day label and icon are.
        Spacer(Modifier.weight(1f))
        Text(
            text       = item.minTemp,
            color      = minTempColor,
            fontSize   = w.dailyFontSize.value.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.width(w.dailyTempGap))
        // A fixed, end-aligned max slot keeps the max values right-aligned and the min values
        // lined up across rows.
        Box(
            modifier         = Modifier.width(maxTempWidth),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text       = item.maxTemp,
                color      = dayColor,
                fontSize   = w.dailyFontSize.value.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
