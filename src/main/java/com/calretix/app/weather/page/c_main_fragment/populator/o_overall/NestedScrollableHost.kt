/*
 * Records where each gesture starts and, on each move, tells the parent whether it may take the
 * touch. The default FrameLayout interception still decides whether this view itself intercepts.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.o_overall

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the horizontal overall pager inside the vertically scrolling main page and the main
 * ViewPager: once a touch moves more sideways than up or down, the parents may not take it.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // On down the parent is blocked at once, so it cannot steal the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // Example: a move of dx=30, dy=10 keeps the parent blocked, while dx=5, dy=20 releases
            // it so the page scrolls vertically.
            MotionEvent.ACTION_MOVE ->
                parent.requestDisallowInterceptTouchEvent(Math.abs(e.x - startX) > Math.abs(e.y - startY))
        }
        return super.onInterceptTouchEvent(e)
    }
}
