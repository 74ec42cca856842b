/*
 * A ConstraintLayout that holds the mini map; it overrides touch dispatch and otherwise behaves
 * like its parent class.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.e_mini_map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class CustomViewOfMiniMapContainer: ConstraintLayout {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    // Swallows all touches so the embedded map cannot be interacted with
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Because super is never called, no child sees the event, and returning false tells the
        // parent that this view did not handle it.
        return false
    }
}
