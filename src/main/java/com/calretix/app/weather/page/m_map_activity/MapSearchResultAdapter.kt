/*
 * Shows geocoded search results as a RecyclerView list on the map screen, one row per address, and
 * moves the map when a row is tapped. A single SearchLocationResult is the shared state: swapData
 * replaces it and clearData drops it, each followed by a full refresh. The row count, the empty
 * check and every view holder read that field directly. Rows are matched across addressList,
 * latitudeList and longitudeList by adapter position, so the three lists need to line up index by
 * index.
 */
package com.calretix.app.weather.page.m_map_activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.search_location.SearchLocationResult

class MapSearchResultAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MapSearchResultAdapter.MapSearchResultViewHolder>() {
    /**
     * Null means no search is shown, and the list then has 0 rows.
     */
    private var searchLocationResult: SearchLocationResult? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapSearchResultViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.m_map_location_search_reslut_row,
            parent,
            false
        )
        return MapSearchResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With a result present, the count is the size of addressList, so three addresses give
        // three rows; addressList must be non-null here or the !! throws.
        return if (searchLocationResult == null) 0 else searchLocationResult!!.addressList!!.size
    }

    override fun onBindViewHolder(holder: MapSearchResultViewHolder, position: Int) {
        // Binding reads the holder's own adapterPosition rather than the position argument.
        holder.onBind()
    }

    fun swapData(searchLocationResult: SearchLocationResult) {
        this.searchLocationResult = searchLocationResult
        // A full refresh, so every visible row is rebound against the new result.
        notifyDataSetChanged()
    }

    fun clearData() {
        this.searchLocationResult = null
        notifyDataSetChanged()
    }

    val searchLocationResultIsNotEmpty: Boolean
        get() {
            if (searchLocationResult == null) {
                return false
            }
            // False both when no result is held and when addressList has no entries.
            return (searchLocationResult!!.addressList!!.size != 0)
        }

    inner class MapSearchResultViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.setOnClickListener(this)
        }

        fun onBind() {
            if (searchLocationResult != null) {
                val address = view.findViewById<TextView>(R.id.locationName)
                // Row n shows addressList[n].
                address.text = searchLocationResult!!.addressList!![this.adapterPosition]
            }
        }

        override fun onClick(v: View?) {
            if (searchLocationResult != null) {
                // 스크린 이동
                (mContext as A_MapsActivity).moveToSearchResult(
                    searchLocationResult!!.latitudeList!!.get(
                        this.adapterPosition
                    ).toDouble(),
                    searchLocationResult!!.longitudeList!!.get(adapterPosition).toDouble()
                )
            }
        }
    }
}
