package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R

class BigText2x2NoClockProvider : BaseBigTextProvider() {
    /**
     * Each bigtext provider uses its own widgetType; this one is 13, the 4x1 variants 14 and 15.
     */
    override val widgetType = 13
    override val layoutResId = R.layout.w_widget_layout__bigtext_2x2_no_clock
    override val skeletonLayoutResId = R.layout.w_widget_layout__bigtext_2x2_skeleton
    override val errorLayoutResId = R.layout.w_widget_layout__bigtext_2x2_error
    override val hasClock = false
    override val is4x1 = false
}
