/*
 * Lets a sideways drag inside this list win over an ancestor ScrollView. ACTION_DOWN records the
 * start x, and once a later move has drifted more than the touch slop from it, the ScrollView is
 * told not to intercept. The return value is left to RecyclerView's own interception logic.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class B_SmoothScrolling_VerticalRecyclerView: RecyclerView {

    private var mPrevX: Float = 0F
    /**
     * Set in every constructor from ViewConfiguration; it is the pixel distance a finger may move
     * before the motion counts as a drag.
     */
    private var mTouchSlop: Int = 0

    constructor(context: Context) : super(context) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Stops the enclosing ScrollView (five levels up) from intercepting touch events.
     */
    private fun disabledScrollView(){
        // Each cast requires this exact parent chain: LinearLayout, ConstraintLayout, CardView,
        // LinearLayout, ScrollView. If the list sits in any other hierarchy, a ClassCastException
        // is thrown on the first qualifying move.
        parent.run {
            (this as LinearLayout).parent.run {
                (this as ConstraintLayout).parent.run {
                    (this as CardView).parent.run {
                        (this as LinearLayout).parent.run {
                            (this as ScrollView).requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mPrevX = MotionEvent.obtain(event).x
            MotionEvent.ACTION_MOVE -> {
                val eventX: Float = event.x
                // Only horizontal distance counts. With a slop of 16 and a down at x=100, a move
                // to x=120 gives 20 and blocks the ScrollView, while a move to x=110 gives 10 and
                // changes nothing.
                val xDiff: Float = abs(eventX - mPrevX)

                if (xDiff > mTouchSlop) { disabledScrollView() }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
