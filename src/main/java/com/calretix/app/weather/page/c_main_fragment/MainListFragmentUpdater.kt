/*
 * update receives the whole new list, not one entry, and ViewPagerAdapter calls it only for pages
 * whose index lies inside that list.
 */
package com.calretix.app.weather.page.c_main_fragment

import com.calretix.app.weather.`object`.data.ResponseData

/**
 * A main page that takes new server data in place. The main ViewPagerAdapter calls it on each page
 * it holds when the data list is replaced.
 */
interface MainListFragmentUpdater {
    fun update(data: ArrayList<ResponseData>)
}
