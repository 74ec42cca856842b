package com.calretix.app.weather.widget.glance.weather.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.app.weather.widget.glance.common.HourlyForecastItemUI
import com.calretix.app.weather.widget.glance.common.Layout4x2Style
import com.calretix.app.weather.widget.glance.common.WeatherWidget4x2UI

// Preview of one hourly forecast cell: time, icon and temperature,
// sized by the layout style for the given item count.
@Composable
private fun HourlyForecastCellPreview(
    item: HourlyForecastItemUI,
    widget: WeatherWidget4x2UI,
    textColor: Color,
    count: Int = 0
) {
    val context = LocalContext.current
    // Time and temperature sizes come from the same count, so both scale together.
    val timeFontSize = Layout4x2Style.getHourlyTimeFontSize(count)
    val tempFontSize = Layout4x2Style.getHourlyTempFontSize(count)
    // AM/PM label is drawn smaller than the hour
    val amPmFontSize = (0.7f * timeFontSize.value).sp
    // The fixed width from the widget keeps every cell in the row the same width, whatever its
    // text length.
    Column(
        modifier = Modifier.width(widget.hourlyItemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two-line AM/PM stack is drawn only when the item asks for it and has an AM/PM label;
        // otherwise the plain hour text is shown on one line.
        if (item.useVerticalLayout && item.amPmText != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = item.amPmText,
                    color = textColor,
                    fontSize = amPmFontSize
                )
                // Falls back to the plain hour when no separate hour text is given.
                Text(
                    text = item.hourText ?: item.hour,
                    color = textColor,
                    fontSize = timeFontSize.value.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        } else {
            Text(
                text = item.hour,
                color = textColor,
                fontSize = timeFontSize.value.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // With a null description, accessibility services skip the icon.
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(widget.hourlyIconSize)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.temperature,
            color = textColor,
            fontSize = tempFontSize.value.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
