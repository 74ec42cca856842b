/*
 * Tells whether the main screen's pager is currently on a given page.
 */
package com.calretix.app.weather.api.api_common

import android.app.Activity
import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.calretix.app.weather.R

object CurrentPageAPI {
    /** True when the main screen's pager shows the page at this position. */
    @JvmStatic
    fun getUserIsCurrentlySeeingThisPage(context: Context?, position: Int): Boolean {
        // Only an Activity whose layout contains R.id.viewPager can answer; any other context, or
        // a missing pager, gives false.
        val viewPager = (context as? Activity)?.findViewById<ViewPager>(R.id.viewPager) ?: return false
        return viewPager.currentItem == position
    }
}
