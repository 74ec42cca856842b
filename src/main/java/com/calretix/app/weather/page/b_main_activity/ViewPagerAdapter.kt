/*
 * FragmentStatePagerAdapter creates pages through getItem and instantiateItem. The overrides here
 * copy each live page into a SparseArray keyed by position, and remove it in destroyItem. update
 * swaps in the new list and lets the pager recheck positions through getItemPosition. It then
 * passes the new list to each page it still holds.
 */
package com.calretix.app.weather.page.b_main_activity

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.c_main_fragment.MainListFragmentUpdater

/**
 * One A_MainFragment page per location in the server answer. Pages alive in the pager are kept by
 * position, so MainActivity can reach them.
 */
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int,
    private var data: ArrayList<ResponseData>
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

    private val registeredFragments = SparseArray<Fragment>()

    /**
     * Positions come back in ascending order, because SparseArray keeps its keys sorted.
     */
    val registeredFragmentPosition: List<Int>
        get() = (0 until registeredFragments.size()).map { registeredFragments.keyAt(it) }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment = A_MainFragment.newInstance(data[position], position)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // super may return a restored fragment instead of calling getItem, so the map is filled
        // here, where both cases pass.
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The entry is removed so getRegisteredFragment never returns a page the pager has
        // destroyed.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    // A page whose position still exists keeps its fragment and takes the new data through update().
    override fun getItemPosition(`object`: Any): Int =
        if (`object` is A_MainFragment && `object`.mPosition < data.size) POSITION_UNCHANGED else POSITION_NONE

    fun getRegisteredFragment(position: Int): Fragment? = registeredFragments.get(position)

    fun update(newData: ArrayList<ResponseData>) {
        data = newData
        notifyDataSetChanged()
        for (position in registeredFragmentPosition) {
            // Example: three live pages and a new list of two; pages 0 and 1 each get update with
            // the whole list, and page 2 is skipped by the size check.
            if (position < newData.size) (registeredFragments.get(position) as? MainListFragmentUpdater)?.update(newData)
        }
    }
}
