/*
 * Gives BaseBigTextProvider the 4x1 clock variant's widget type constant and its main, skeleton
 * and error layouts, and flags it as having a clock and as 4x1.
 */
package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.WidgetConst

class BigText4x1ClockProvider : BaseBigTextProvider() {
    override fun getWidgetType(): Int = WidgetConst.WIDGET_BIGTEXT_4X1_CLOCK
    override fun getLayoutResId(): Int = R.layout.w_widget_layout__bigtext_4x1_clock
    /**
     * The skeleton and error layouts are the same resources BigText4x1NoClockProvider returns, so
     * only the main layout differs.
     */
    override fun getSkeletonLayoutResId(): Int = R.layout.w_widget_layout__bigtext_4x1_skeleton
    override fun getErrorLayoutResId(): Int = R.layout.w_widget_layout__bigtext_4x1_error
    override val hasClock = true
    override fun is4x1(): Boolean = true
}
