package com.calretix.app.weather.widget.glance.common

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * sp 값을 fontScale 로 나눠 시스템 글씨 크기와 무관하게
 * 실제 렌더링 크기를 고정한다.
 */
object WidgetFontUtils {

    /**
     * Dividing by fontScale cancels system scaling: 14f at fontScale 1.3 gives about 10.77sp,
     * which renders as 14sp.
     */
    fun Float.toFixedSp(context: Context): TextUnit {
        val fontScale = context.resources.configuration.fontScale
        return (this / fontScale).sp
    }

    fun Dp.toFixedSp(context: Context): TextUnit {
        val fontScale = context.resources.configuration.fontScale
        return (value / fontScale).sp
    }

    // Call form used by the Glance layouts: WidgetFontUtils.toFixedSp(size, context).
    @JvmName("toFixedSpOfDp") fun toFixedSp(value: Dp, context: Context): TextUnit = value.toFixedSp(context)
    @JvmName("toFixedSpOfFloat") fun toFixedSp(value: Float, context: Context): TextUnit = value.toFixedSp(context)

    fun TextUnit.toFixed(context: Context): TextUnit {
        val fontScale = context.resources.configuration.fontScale
        return (value / fontScale).sp
    }
}
