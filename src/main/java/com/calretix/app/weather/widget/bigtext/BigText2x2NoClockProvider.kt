/*
 * Gives BaseBigTextProvider the 2x2 no-clock variant's widget type constant and its main, skeleton
 * and error layouts, and reports it as clock-less and not 4x1.
 */
package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.WidgetConst

class BigText2x2NoClockProvider : BaseBigTextProvider() {
    override fun getWidgetType(): Int = WidgetConst.WIDGET_BIGTEXT_2X2_NO_CLOCK
    override fun getLayoutResId(): Int = R.layout.w_widget_layout__bigtext_2x2_no_clock
    override fun getSkeletonLayoutResId(): Int = R.layout.w_widget_layout__bigtext_2x2_skeleton
    override fun getErrorLayoutResId(): Int = R.layout.w_widget_layout__bigtext_2x2_error
    /**
     * This variant differs from the other shown variants in having both flags false.
     */
    override val hasClock = false
    override fun is4x1(): Boolean = false
}
