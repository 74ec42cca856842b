package com.calretix.app.weather.widget.bigtext

import com.calretix.app.weather.R

class BigText4x1ClockProvider : BaseBigTextProvider() {
    override val widgetType = 14
    override val layoutResId = R.layout.w_widget_layout__bigtext_4x1_clock
    /**
     * Skeleton and error layouts match BigText4x1NoClockProvider's; only the main layout and
     * hasClock differ.
     */
    override val skeletonLayoutResId = R.layout.w_widget_layout__bigtext_4x1_skeleton
    override val errorLayoutResId = R.layout.w_widget_layout__bigtext_4x1_error
    override val hasClock = true
    override val is4x1 = true
}
