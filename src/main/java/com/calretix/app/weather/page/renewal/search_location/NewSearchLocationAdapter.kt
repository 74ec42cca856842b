/*
 * Shows search results as a list of location names and turns a tap into a new favorite. Results
 * come from swapData as four parallel lists, one entry per row at the same index: the address is
 * the row label, and the display name and coordinates make up the favorite. A tap builds a
 * Favorite, can return it as JSON in the activity result, and then finishes the activity, so
 * mContext must be an Activity.
 */
package com.calretix.app.weather.page.renewal.search_location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.NMBSearchLocationItemBinding
import com.calretix.app.weather.`object`.favorite.Favorite

/**
 * When notTransferDataDirectSavedFavorite is true, a tap only closes the screen and no result
 * intent is set.
 */
class NewSearchLocationAdapter(
    private val mContext: Context,
    private val notTransferDataDirectSavedFavorite: Boolean
) :
    RecyclerView.Adapter<NewSearchLocationAdapter.SearchResultViewHolder>() {
    /**
     * The four lists must stay the same length, because a row whose index is past the end of a
     * shorter list makes the click handler throw IndexOutOfBoundsException.
     */
    private var addressList: ArrayList<String> = ArrayList()
    private var displayNameList: ArrayList<String> = ArrayList()
    private var latitudeList: ArrayList<Double> = ArrayList()
    private var longitudeList: ArrayList<Double> = ArrayList()

    inner class SearchResultViewHolder(private val itemBinding: NMBSearchLocationItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind() {
            // The row is read through adapterPosition, so the position argument passed to
            // onBindViewHolder is not used.
            val addressName: String = addressList[adapterPosition]
            itemBinding.locationName.text = addressName

            setResultClickListener()
        }

        private fun setResultClickListener() {
            val holder = this

            itemBinding.root.setOnClickListener {
                // adapterPosition is -1 (RecyclerView.NO_POSITION) while the row is being removed
                // or a data change has not been laid out yet, and in that case a retry toast is
                // shown instead of reading the lists.
                if (holder.adapterPosition != -1) {
                    val addressName: String = addressList[holder.adapterPosition]
                    val displayName: String = displayNameList[holder.adapterPosition]
                    val latitude: Double = latitudeList[holder.adapterPosition]
                    val longitude: Double = longitudeList[holder.adapterPosition]
                    // The display name is used for both name fields of the favorite
                    savedFavoriteWithRefresh(Favorite(false, displayName, displayName, latitude, longitude))
                }
                else {
                    ToastAPI.showToast(mContext, mContext.getString(R.string.search_location_retry))
                }
            }
        }

        private fun savedFavoriteWithRefresh(favorite: Favorite) {
            // The result has to be set before refreshWeatherFragment finishes the activity, or the
            // caller would not receive it.
            saveFavorite(favorite)
            refreshWeatherFragment()
        }

        private fun saveFavorite(favorite: Favorite) {
            if(!notTransferDataDirectSavedFavorite) {
                val favoriteResult = Gson().toJson(favorite)

                val intent = Intent()
                intent.putExtra(Constant.FAVORITE_CREATED_BY_SEARCH, favoriteResult)

                (mContext as Activity).setResult(Activity.RESULT_OK, intent)
            }
        }

        private fun refreshWeatherFragment() {
            (mContext as Activity).finish()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val viewBinding = NMBSearchLocationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SearchResultViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.onBind()
    }

    fun swapData(
        addressList: ArrayList<String>,
        displayNameList: ArrayList<String>,
        latitudeList: ArrayList<Double>,
        longitudeList: ArrayList<Double>
    ) {
        // The caller's lists are kept by reference, not copied, so clearData empties them too, and
        // later changes the caller makes to them show up here.
        this.addressList = addressList
        this.displayNameList = displayNameList
        this.latitudeList = latitudeList
        this.longitudeList = longitudeList

        notifyDataSetChanged()
    }

    fun clearData() {
        addressList.clear()
        displayNameList.clear()
        latitudeList.clear()
        longitudeList.clear()

        notifyDataSetChanged()
    }
}
