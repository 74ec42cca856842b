/*
 * Shows a short text in a fading tooltip: an upward triangle above a rounded box, both filled with
 * TooltipColors.background. InfoTooltip follows the caller's visible flag and calls onDismiss
 * itself after the delay, so the caller should set visible to false in that callback to hide it.
 * TooltipArrow draws the triangle by clipping a fixed-size box.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun InfoTooltip(
    visible: Boolean,
    text: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    autoDismissDelay: Long = 3000
) {
    // Keyed on visible, so each change restarts the effect; if visible turns false before the
    // delay ends, the coroutine is cancelled and onDismiss is not called. With the default 3000
    // ms, an open tooltip is dismissed after three seconds.
    LaunchedEffect(visible) {
        if (visible) {
            delay(autoDismissDelay)
            onDismiss()
        }
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // End alignment plus the arrow's 30.dp end padding puts the arrow near the box's right
        // side instead of its center.
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // 箭头
            TooltipArrow(
                modifier = Modifier.padding(end = 30.dp)
            )

            // 内容
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(TooltipColors.background)
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = text,
                    color = TooltipColors.text,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

@Composable
private fun TooltipArrow(
    modifier: Modifier = Modifier,
    width: Dp = 12.dp,
    height: Dp = 6.dp
) {
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .clip(GenericShape { size, _ ->
                // 绘制三角形向上
                moveTo(size.width / 2, 0f)
                // The path runs from the top middle to both bottom corners, so the default 12 by 6
                // dp box gives an upward tip 6 dp across.
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            })
            .background(TooltipColors.background)
    )
}
