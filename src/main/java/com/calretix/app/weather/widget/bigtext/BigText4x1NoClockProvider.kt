/*
 * Gives BaseBigTextProvider the 4x1 no-clock variant's widget type constant and its main, skeleton
 * and error layouts, and flags it as clock-less but 4x1.
 */
package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.WidgetConst

class BigText4x1NoClockProvider : BaseBigTextProvider() {
    override fun getWidgetType(): Int = WidgetConst.WIDGET_BIGTEXT_4X1_NO_CLOCK
    override fun getLayoutResId(): Int = R.layout.w_widget_layout__bigtext_4x1_no_clock
    /**
     * These two resources are the same as in BigText4x1ClockProvider.
     */
    override fun getSkeletonLayoutResId(): Int = R.layout.w_widget_layout__bigtext_4x1_skeleton
    override fun getErrorLayoutResId(): Int = R.layout.w_widget_layout__bigtext_4x1_error
    override val hasClock = false
    override fun is4x1(): Boolean = true
}
