/*
 * Decides interception once per gesture. ACTION_DOWN records the start point and resets the
 * sideways flag. Each move then compares how far the touch has travelled on each axis. Once a
 * gesture is judged sideways, the rest of it goes to the children. Gestures not judged sideways
 * fall through to SwipeRefreshLayout's own handling.
 */
package com.calretix.app.weather.customized_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A pull-to-refresh layout that leaves sideways drags to the horizontal lists inside it: a gesture
 * that moves more across than down is not taken as a pull. No pull starts while a tutorial runs.
 * It also keeps the y of the last touch, which the daily forecast scrolls to.
 */
class SwipeRefreshLayout_HorizontalScrollViewSupported @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * This is the smallest movement, in pixels, that the system counts as a drag; below it no
     * direction is decided.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isHorizontalDrag = false
    private var touchY = 0f

    var mTutorialInProgress = false

    fun getTouchYOfTotalScrollViewSupportViewHeight(): Float = touchY

    fun setTouchYOfTotalScrollViewSupportViewHeight(y: Float) {
        touchY = y
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // It is recorded here because dispatchTouchEvent sees every down event, including those
        // during a tutorial when onInterceptTouchEvent returns early.
        if (ev.action == MotionEvent.ACTION_DOWN) touchY = ev.y
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mTutorialInProgress) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isHorizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture is judged sideways, the flag stays set until the next
                // ACTION_DOWN.
                if (isHorizontalDrag) return false
                val dx = abs(ev.x - startX)
                // Example with a slop of 16 px: a move of 20 px across and 10 px down is sideways;
                // 20 across and 25 down is not, so SwipeRefreshLayout decides.
                if (dx > touchSlop && dx > abs(ev.y - startY)) {
                    isHorizontalDrag = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
