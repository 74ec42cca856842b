/*
 * Binds the base big-text provider to the 2x2 clock variant's type constant and its main, skeleton
 * and error layouts. With hasClock true and is4x1 false, the base colors the clock texts, skips
 * High/Low and tracks the widget as "bigtext_2x2_clock".
 */
package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.WidgetConst

/**
 * 2x2 시계 빅텍스트 위젯 Provider.
 * 빅텍스트 + 현재 시각 + 온도 + 날씨 아이콘
 */
class BigText2x2ClockProvider : BaseBigTextProvider() {

    override fun getWidgetType(): Int = WidgetConst.WIDGET_BIGTEXT_2X2_CLOCK

    override fun getLayoutResId(): Int = R.layout.w_widget_layout__bigtext_2x2_clock

    override fun getSkeletonLayoutResId(): Int = R.layout.w_widget_layout__bigtext_2x2_skeleton

    override fun getErrorLayoutResId(): Int = R.layout.w_widget_layout__bigtext_2x2_error

    override val hasClock: Boolean = true

    override fun is4x1(): Boolean = false
}
