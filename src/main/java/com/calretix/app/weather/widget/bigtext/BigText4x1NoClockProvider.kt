package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R

class BigText4x1NoClockProvider : BaseBigTextProvider() {
    /**
     * Type 15 differs from BigText4x1ClockProvider only in main layout and hasClock.
     */
    override val widgetType = 15
    override val layoutResId = R.layout.w_widget_layout__bigtext_4x1_no_clock
    override val skeletonLayoutResId = R.layout.w_widget_layout__bigtext_4x1_skeleton
    override val errorLayoutResId = R.layout.w_widget_layout__bigtext_4x1_error
    override val hasClock = false
    override val is4x1 = true
}
