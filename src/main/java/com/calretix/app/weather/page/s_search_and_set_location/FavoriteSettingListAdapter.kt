/*
 * Backs the favourite-locations settings list: each row shows a favourite's name plus today's
 * temperature, max/min and weather icon, taken from the response entry whose coordinates match it.
 * A status string set through setStatus__editItem_favoriteList switches every row into or out of
 * edit mode by rebinding. In edit mode rows show a checkbox and a drag handle, and tapping a row
 * toggles it into the shared checked list. deleteData later removes the checked favourites from
 * the list. Drag reordering enters through the handle's touch listener and comes back through
 * onItemMove, onItemSelected and onItemClear.
 */
package com.calretix.app.weather.page.s_search_and_set_location

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view.ItemTouchHelperAdapter
import com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view.ItemTouchHelperViewHolder
import com.calretix.app.weather.util.DLog

import java.util.Collections

/**
 * Both listeners are nullable, and every call to them uses a safe call, so a screen can pass null
 * to get no drag start or checked-change callbacks.
 */
class FavoriteSettingListAdapter(val context: Context,
                                 val dragStartListener: OnDragStartListener?,
                                 val checkedDeleteFavoritesListener: OnCheckedDeleteFavoritesListener?)
    : RecyclerView.Adapter<FavoriteSettingListAdapter.FavoriteSettingViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Live list of favourites in display order; swapData replaces the reference with the caller's
     * list, and moves and deletions change that list in place.
     */
    private var mData = ArrayList<Favorite>()
    /**
     * Weather responses searched by coordinates when a row binds; null leaves every row's weather
     * fields blank.
     */
    private var mResponseData: ArrayList<ResponseData>? = arrayListOf()
    /**
     * Favourites ticked for deletion, shared by all rows; onBind reads it to restore checkbox
     * state on recycled views.
     */
    private val mCheckedFavoritesList = arrayListOf<Favorite>()
    /**
     * The three margins below are read from dimension resources on first need and cached, with
     * zero meaning not yet loaded.
     */
    private var mDeleteNewLeftMargin: Int = 0
    private var mDeleteNewRightMargin: Int = 0
    private var mEditNewMargin: Int = 0
    /**
     * Edit state compared against Constant.STATUS_EDIT_FAVORITE_ITEM and
     * Constant.STATUS_CANCEL_FAVORITE_ITEM; any other value leaves rows' edit controls as they
     * were.
     */
    private var mEditFavoriteItemStatus = "none"

    //LISTENERS--------------------------------------------------
    interface OnDragStartListener { fun onDragStarted(viewHolder: RecyclerView.ViewHolder) }//DRAG
    /**
     * Fired after each row tap in edit mode, once the checked list has been updated, so the screen
     * can react to the new selection.
     */
    interface OnCheckedDeleteFavoritesListener{ fun onCheckedDeleteFavorites() }//CHECKED DELETE FAVORITE
    //-----------------------------------------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteSettingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        val itemView = LayoutInflater.from(context).inflate(R.layout.ab_test__c_favorite_list_row, parent,false)
        return FavoriteSettingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FavoriteSettingViewHolder, position: Int) {
        val favorite = mData[position]
        holder.onBind(favorite)
    }

    override fun getItemCount(): Int{
        return mData.count()
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects the current drag order.
     */
    fun getData(): ArrayList<Favorite>{
        return mData
    }

    fun getCheckedFavoritesList(): ArrayList<Favorite>{ return mCheckedFavoritesList }

    /**
     * Keeps the caller's lists by reference and rebinds every row, so names and weather refresh
     * together.
     */
    fun swapData(favorites: ArrayList<Favorite>, responseData: ArrayList<ResponseData>?){
        mData = favorites
        mResponseData = responseData
        notifyDataSetChanged()
    }

    /**
     * Appends at the end but refreshes the whole list, which also rebinds each row against the
     * current edit status.
     */
    fun addData(favorite: Favorite){
        mData.add(favorite)
        notifyDataSetChanged()
    }

    /**
     * Looks up each checked favourite's current index in mData and removes it there, one
     * row-removed notice per item, then empties the checked list.
     */
    fun deleteData(){
        for (index in 0 until mCheckedFavoritesList.size){
            val deleteIndex = mData.indexOf(mCheckedFavoritesList[index])
            onItemDismiss(deleteIndex)
        }
        mCheckedFavoritesList.clear()
    }

    /**
     * Rebinding all rows makes each one run startAnimation_editIcon_forMoveAndDelete with the new
     * status, which animates it into or out of edit mode.
     */
    fun setStatus__editItem_favoriteList(editItemStatus: String){
        mEditFavoriteItemStatus = editItemStatus
        DLog.d("startEditItem_favoriteList")
        notifyDataSetChanged()
    }

    //LIST ADAPTER - BIND-----------------------------------------
    inner class FavoriteSettingViewHolder(val view: View)
        : RecyclerView.ViewHolder(view), View.OnClickListener, ItemTouchHelperViewHolder{


        init {
            // The whole row is clickable, but onClick acts only while the status is edit.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val row = this.itemView

            // Example: an unchecked row is tapped, so the box becomes checked, the background
            // turns to the checked colour and the favourite joins the list; a second tap reverses
            // all three.
            if (mEditFavoriteItemStatus == Constant.STATUS_EDIT_FAVORITE_ITEM){
                //CHECK THE CHECK BOX WHEN USER CLICK ON ROW----------------------
                row.findViewById<CheckBox>(R.id.deleteItemCheckBox).isChecked = !row.findViewById<CheckBox>(R.id.deleteItemCheckBox).isChecked
                // The favourite comes from the tag set in onBind, so the click always refers to
                // the row's current item even after recycling.
                val favorite = row.tag as Favorite
                if (row.findViewById<CheckBox>(R.id.deleteItemCheckBox).isChecked){
                    (itemView.background as GradientDrawable).setColor(Color.parseColor("#D2D2D2"))
                    mCheckedFavoritesList.add(favorite)
                }else{
                    (itemView.background as GradientDrawable).setColor(Color.parseColor("#ffffff"))
                    mCheckedFavoritesList.remove(favorite)
                }
                //--------------------------------------------------------------------------------
                checkedDeleteFavoritesListener?.onCheckedDeleteFavorites()
            }

        }

        /**
         * Called when a drag starts; the row takes a semi-transparent colour while it is held.
         */
        override fun onItemSelected() {
            (itemView.background as GradientDrawable).setColor(Color.parseColor("#a0ffffff"))
        }

        /**
         * After a drag ends, the background is restored from the checkbox so a checked row keeps
         * its checked colour.
         */
        override fun onItemClear() {
            if (itemView.findViewById<CheckBox>(R.id.deleteItemCheckBox).isChecked){
                (itemView.background as GradientDrawable).setColor(Color.parseColor("#D2D2D2"))
            }else{
                (itemView.background as GradientDrawable).setColor(Color.parseColor("#ffffff"))
            }
        }

        fun onBind(favorite: Favorite){
            // Falls back to shortDisplayName when displayName is null or empty.
            if (favorite.displayName != null && favorite.displayName!!.isNotEmpty()){
                itemView.findViewById<TextView>(R.id.locationName).text = favorite.displayName
            }else{
                itemView.findViewById<TextView>(R.id.locationName).text = favorite.shortDisplayName
            }

            // The tag is what onClick reads to identify this row's favourite.
            itemView.tag = favorite
            populateCurrentWeatherData(favorite)
            startAnimation_editIcon_forMoveAndDelete()

            // Set last, as the cancel status of startAnimation_editIcon_forMoveAndDelete empties the checked list.
            val isCheckedFavorite = mCheckedFavoritesList.contains(favorite)
            itemView.findViewById<CheckBox>(R.id.deleteItemCheckBox).isChecked = isCheckedFavorite
            (itemView.background as GradientDrawable).setColor(Color.parseColor(if (isCheckedFavorite) "#D2D2D2" else "#ffffff"))
        }

        /**
         * This method takes Favorite object
         * and get its weather data.
         * Then it will put it inside the favorite items
         */
        private fun populateCurrentWeatherData(favorite: Favorite){
            // Fields and the icon are cleared first because views are recycled; a favourite with
            // no matching response would otherwise show the previous row's weather.
            itemView.findViewById<TextView>(R.id.favoriteTemperatureText).text = ""
            itemView.findViewById<TextView>(R.id.favoriteMaxAndMinTemperatureText).text = ""
            // Glide is only used when GlideAPI reports the context usable; the
            // setImageDrawable(null) below clears the icon either way.
            if (GlideAPI.isValidContextForGlide(context)){
                Glide.with(context).clear(itemView.findViewById<ImageView>(R.id.favoriteWeatherIcon))
            }
            itemView.findViewById<ImageView>(R.id.favoriteWeatherIcon).setImageDrawable(null)
            if (mResponseData != null){
                for (responseData in mResponseData!!){
                    // Matching uses exact equality on both coordinates, and if several responses
                    // match, the last one's values end up shown.
                    if (responseData.locationInformation.latitude == favorite.latitude
                            && responseData.locationInformation.longitude == favorite.longitude){

                        // Current conditions give the main temperature and the icon number.
                        val todayWeatherSummary = responseData.weatherData.data.currentCondition
                        //TEXT - TEMPERATURE-----------------------------------------------------------------------
                        itemView.findViewById<TextView>(R.id.favoriteTemperatureText)
                                .text = "${todayWeatherSummary.temperature}°"

                        //TEXT - MAX AND MIN TEMPERATURE----------------------------------------------------------
                        val minTemperature = responseData.weatherData.data.dailyForecast.temperatureMin[0]
                        // Index 0 of the daily arrays is taken as today; max 25 and min 14 display
                        // as "25°/14°".
                        val maxTemperature = responseData.weatherData.data.dailyForecast.temperatureMax[0]
                        itemView.findViewById<TextView>(R.id.favoriteMaxAndMinTemperatureText)
                                .text = "$maxTemperature°/$minTemperature°"
                        //----------------------------------------------------------------------------------------

                        //ICON -----------------------------------------------------------------------------------
                        if (GlideAPI.isValidContextForGlide(context)){  //IF Glide CAN WORK IN THIS CONTEXT
                            // The icon number is converted to Int and mapped by WeatherAPI to a
                            // large white-theme icon, loaded asynchronously into the row.
                            Glide.with(context).load(WeatherAPI
                                    .getLargeWeatherIconName__whiteColorTheme(context, todayWeatherSummary.iconNumber.toInt()))
                                    .into(itemView.findViewById<ImageView>(R.id.favoriteWeatherIcon))
                        }
                        //-----------------------------------------------------------------------------------------
                    }
                }
            }
        }

        private fun startAnimation_editIcon_forMoveAndDelete(){
            // Runs on every bind, so rows scrolled into view while editing get the same slide-in
            // as rows already visible.
            if (mEditFavoriteItemStatus == Constant.STATUS_EDIT_FAVORITE_ITEM){

                //show the check box and the move handle--------------------------------------------
                itemView.findViewById<CheckBox>(R.id.deleteItemCheckBox).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.moveHandle).visibility = View.VISIBLE
                //----------------------------------------------------------------------------------

                if (mEditNewMargin == 0){
                    // The edit margin equals the handle width, making room for the checkbox and
                    // handle that slide in from the sides.
                    mEditNewMargin = itemView.context.resources
                            .getDimension(R.dimen.favorite_setting_handle_width).toInt()
                }

                //START TRANSLATION ANIMATION_____________________________________________________________________________
                AnimationAPI.startAnimation_translateAnim_forFavoriteItemEdit(itemView.context, "left",
                        itemView.findViewById<CheckBox>(R.id.deleteItemCheckBox))

                // Checkbox slides from the left and the handle from the right, while both margins
                // of the content layout grow to the edit margin.
                AnimationAPI.startAnimation_translateAnim_forFavoriteItemEdit(itemView.context, "right",
                        itemView.findViewById<ImageView>(R.id.moveHandle))

                AnimationAPI.startAnimation_marginValueAnimator_forFavoriteItemEdit_toRightMargin(mEditNewMargin,
                        itemView.findViewById<ConstraintLayout>(R.id.favoriteSettingItemLayout))

                AnimationAPI.startAnimation_marginValueAnimator_forFavoriteItemEdit_toLeftMargin(mEditNewMargin,
                        itemView.findViewById<ConstraintLayout>(R.id.favoriteSettingItemLayout))
                //__________________________________________________________________________________________________

                //DRAG HANDLING_____________________________________________________________________________________
                itemView.findViewById<ImageView>(R.id.moveHandle).setOnTouchListener(
                        object : View.OnTouchListener {
                            // A touch-down on the handle starts the drag at once, without waiting
                            // for a long press on the row.
                            override fun onTouch(view: View, event: MotionEvent): Boolean {
                                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN){
                                    dragStartListener?.onDragStarted(this@FavoriteSettingViewHolder)
                                }

                                // Returning false leaves the event unconsumed, so other handlers
                                // still receive it.
                                return false
                            }
                        })
                //__________________________________________________________________________________________________

            }else if (mEditFavoriteItemStatus == Constant.STATUS_CANCEL_FAVORITE_ITEM){
                // Cancelling drops every pending deletion; because this runs for each bound row,
                // the list is empty before onBind reads it.
                mCheckedFavoritesList.clear()

                //SETTING-UP VISIBILITY AND CHECK BOX-----------------------------------------------------------------------
                itemView.findViewById<CheckBox>(R.id.deleteItemCheckBox).isChecked = false
                // GONE instead of INVISIBLE frees the space, so the margin animations below return
                // the content to its normal inset.
                itemView.findViewById<CheckBox>(R.id.deleteItemCheckBox).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.moveHandle).visibility = View.GONE
                //----------------------------------------------------------------------------------------------------------

                if (mDeleteNewRightMargin == 0){
                    // The left and right resting margins come from separate dimensions and are
                    // cached on first cancel.
                    mDeleteNewRightMargin = itemView.context.resources.getDimension(R.dimen.favorite_setting_margin_right).toInt()
                }

                if (mDeleteNewLeftMargin == 0){
                    mDeleteNewLeftMargin = itemView.context.resources.getDimension(R.dimen.favorite_setting_margin_left).toInt()
                }

                //START MARGIN ANIMATION_____________________________________________________________________________
                AnimationAPI.startAnimation_marginValueAnimator_forFavoriteItemEdit_toRightMargin(mDeleteNewRightMargin,
                        itemView.findViewById<ConstraintLayout>(R.id.favoriteSettingItemLayout))
                AnimationAPI.startAnimation_marginValueAnimator_forFavoriteItemEdit_toLeftMargin(mDeleteNewLeftMargin,
                        itemView.findViewById<ConstraintLayout>(R.id.favoriteSettingItemLayout))
                //______________________________________________________________________________________________________
            }

        }
    }

    //MOVE FAVORITES ITEM-----------------------------------------------------------------

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries and reports a move instead of a full refresh, so the dragged row
        // animates into place.
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Removes one row by position; deleteData relies on this for each checked favourite.
     */
    override fun onItemDismiss(position: Int) {
        mData.removeAt(position)
        notifyItemRemoved(position)
    }

    //-------------------------------------------------------------------------------------
}
