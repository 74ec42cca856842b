/*
 * Shows up to 48 hourly forecast cells for one weather page in a RecyclerView, drawing each cell
 * from position-indexed lists that the caller hands over. updateHourlyForecast stores the
 * forecast, the icon, main and sub value lists, the category type and per-hour flags, then rebinds
 * every row. Until it runs, the item count is zero, so no bind happens. Each bind reads the
 * entries at its position, picks icon, text, units and visibility by category, and then decides
 * whether to animate the icon. That choice uses animationType and visibleItemCount, which all
 * holders share and which the startIconAnimation_ methods reset.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_animation.transition.A_TransitionAPI
import com.calretix.app.weather.api.api_common.CurrentPageAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow

/**
 * mPosition identifies this adapter's page when asking CurrentPageAPI whether the user is looking
 * at it, which gates the icon animations in bind.
 */
class B_HourlyForecastAdapter(val mContext: Context,
                              val mPosition: Int)
    : RecyclerView.Adapter<B_HourlyForecastAdapter.HourlyViewHolder>(){

    /**
     * The item count is fixed, so every list passed to updateHourlyForecast needs at least 48
     * entries. A shorter list throws in bind, and onBindViewHolder catches that and shows the
     * error state.
     */
    private val MAX_HOURLY_FORECAST_COUNT : Int = 48
    /**
     * Stays null until updateHourlyForecast runs, and getItemCount reports 0 while it is null.
     */
    private var mHourlyForecast: B_HourlyForecast? = null
    private var type: CategoryButtonRow.ButtonType? = null
    /**
     * The element types depend on the category. bind casts mainValue entries to Int for UV and to
     * Double for precipitation and wind, and only interpolates them as text otherwise.
     */
    private var mainValue : ArrayList<*>? = null
    private var subValue : ArrayList<*>? = null
    /**
     * Icon entries are cast to String for humidity, wind, UV and precipitation, and to Int for
     * every other category.
     */
    private var iconList : ArrayList<*>? = null
    /**
     * Highest adapter position whose icon has already gone through the reveal step, shared by all
     * holders. -1 means none yet, so the next bind of position 0 counts as new.
     */
    private var visibleItemCount: Int = -1
    /**
     * Selects which icon animation newly revealed cells get. bind compares it against the Constant
     * values and resets it when an already revealed position is rebound.
     */
    var animationType: String? = Constant.HOURLY_ICON_ANIMATION
    /**
     * One flag per hour deciding whether the sub value shows for the two temperature categories.
     * It is indexed by position, so it needs 48 entries too.
     */
    private var mPrecipitationProbabilityVisible : ArrayList<Boolean>? = null

    var isCurrentPage: Boolean = true
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.b_b__hourly_forecast_element, parent, false)
        return HourlyViewHolder(view)
    }

    /**
     * The count is 48 once a forecast is set and 0 before, regardless of how many entries the
     * lists actually hold.
     */
    override fun getItemCount(): Int = if (mHourlyForecast != null) {
        MAX_HOURLY_FORECAST_COUNT

    }else{
        0
    }

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        try {
            // Any failure while binding is caught here, including a failed cast, an index past a
            // list's end or a null hit by the !! in setWindDirection. The cell then gets the error
            // layout instead of the app crashing.
            holder.bind(mHourlyForecast as B_HourlyForecast, iconList, mainValue, subValue, type!!, mPrecipitationProbabilityVisible!!, position)

        }catch (e:Exception){
            e.printStackTrace()
            holder.errorHandle()
        }
    }

    /**
     * Replaces all bound data at once. Callers must pass lists whose element types match type, as
     * described at the fields.
     */
    fun updateHourlyForecast(hourlyForecast: B_HourlyForecast, iconList : ArrayList<*>?,
                             mainValue : ArrayList<*>?, subValue : ArrayList<*>?, type: CategoryButtonRow.ButtonType,
                             precipitationProbabilityVisible: ArrayList<Boolean>, isCurrentPage: Boolean){
        mHourlyForecast = hourlyForecast

        this.mainValue = mainValue
        this.subValue = subValue
        this.iconList = iconList
        this.type = type
        this.mPrecipitationProbabilityVisible = precipitationProbabilityVisible
        this.isCurrentPage = isCurrentPage

        // An off-screen page gets its icons shown without animation. For the current page,
        // animationType keeps whatever value it already had.
        if (!isCurrentPage)     animationType = Constant.HOURLY_ICON_NOT_ANIMATION

        // A full rebind is needed because the category can change every cell's layout, not just
        // its values.
        notifyDataSetChanged()
    }

    /**
     * Lets the caller mark positions up to this index as already revealed. Binds at or below it
     * skip the animation and only show the icon.
     */
    fun updateVisibleItemCount(visibleItemCount: Int) {
        this.visibleItemCount = visibleItemCount
    }

    /**
     * Resetting to -1 makes every position count as unrevealed again. The cells rebound by
     * notifyDataSetChanged then rerun the reveal step with a bounce, or with a plain show when
     * isAnimate is false.
     */
    fun startIconAnimation_clickCategoryButton(isAnimate: Boolean){
        this.visibleItemCount = -1

        animationType = if (isAnimate){
            Constant.HOURLY_ICON_ANIMATION_BOUNCE_LOW

        }else {
            Constant.HOURLY_ICON_NOT_ANIMATION
        }
        notifyDataSetChanged()
    }

    /**
     * Same reset as for a category click, but the rebound cells use the pop-out animation.
     */
    fun startIconAnimation_onCreateCurrentPage(){
        this.visibleItemCount = -1

        animationType = Constant.HOURLY_ICON_ANIMATION_POP_OUT
        notifyDataSetChanged()
    }

    /**
     * Inner, so bind can read and update the adapter's shared animationType and visibleItemCount.
     */
    inner class HourlyViewHolder(val view: View) : RecyclerView.ViewHolder(view){
        /**
         * A ViewStub can only be inflated once, so the inflated day label is kept here and reused
         * when the holder is recycled.
         */
        private var dayStandardTextLayoutView : View? = null

        fun bind(hourlyForecast: B_HourlyForecast, iconList : ArrayList<*>?,
                 mainValue : ArrayList<*>?, subValue : ArrayList<*>?, type: CategoryButtonRow.ButtonType,
                 precipitationProbabilityVisible: ArrayList<Boolean>, position: Int){

            // If the time list is null, toString yields the text "null", which is what gets
            // formatted.
            val rawValidTimeLocal = hourlyForecast.time?.get(position).toString()
            val hourlyTime = HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(mContext, rawValidTimeLocal)
            view.findViewById<TextView>(R.id.hourlyForecastItemTime).text = hourlyTime

            DateFormatAPI.getCurrentDayText__hourlyForecast(mContext, position, hourlyForecast.time).run {
                // A day label appears only on an hour that is midnight and is not labelled as
                // today. For example, the first midnight after now gets the next day's label above
                // that cell.
                if (this != mContext.getString(R.string.today_text) && DateFormatAPI.isMidnight(hourlyForecast.time?.get(position))) {
                    if (dayStandardTextLayoutView == null) dayStandardTextLayoutView = itemView.findViewById<ViewStub>(R.id.dayStandardTextLayout).inflate()

                    dayStandardTextLayoutView?.apply {
                        // The current-page wording for the day after tomorrow is swapped for its
                        // hourly variant; any other label is used as returned.
                        findViewById<TextView>(R.id.dayStandardText).text = if (this@run == mContext.resources.getString(R.string.the_day_after_tomorrow_text_for_current)) {
                            mContext.resources.getString(R.string.the_day_after_tomorrow_text_for_hourly)
                        }else {
                            this@run
                        }

                        if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    }

                }else {
                    // A recycled holder may still show the label from an earlier midnight cell, so
                    // it is hidden here. Before the first inflation this does nothing.
                    if (dayStandardTextLayoutView?.visibility != View.GONE) dayStandardTextLayoutView?.visibility = View.GONE

                }
            }

            // A null icon entry skips loading, so a recycled ImageView keeps the image it showed
            // last.
            iconList?.get(position)?.run {
                val iconDrawable : Int? = when (type) {
                    CategoryButtonRow.ButtonType.HUMIDITY -> HumidityAPI.getSmallHumidityIconDrawable(mContext, this as String)
                    CategoryButtonRow.ButtonType.WIND -> WindAPI.getSmallWindIconDrawable(mContext, this as String)
                    CategoryButtonRow.ButtonType.UV -> UvAPI.getSmallUvIconDrawable(mContext, this as String)
                    CategoryButtonRow.ButtonType.PRECIPITATION -> PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, this as String)
                    else -> {
                        // This branch covers temperature and any category not listed above, where
                        // the icon entry is an Int code.
                        WeatherAPI.getSmallWeatherIconName(mContext, this as Int)
                    }
                }

                Glide.with(mContext)
                    .load(iconDrawable)
                    .into(view.findViewById<ImageView>(R.id.hourlyForecastItemIcon))
            }

            // Formats the secondary line by category. For example, a temperature sub value of 30
            // becomes "30%", UV 5 becomes "(5)", and wind appends the user's speed unit.
            view.findViewById<TextView>(R.id.subValueText).apply {
                text = when (type) {
                    CategoryButtonRow.ButtonType.TEMPERATURE , CategoryButtonRow.ButtonType.TEMPERATURE_FEELS_LIKE -> {     "${subValue?.get(position)}" +"%"}
                    CategoryButtonRow.ButtonType.UV -> {    "(${subValue?.get(position)})"}
                    CategoryButtonRow.ButtonType.PRECIPITATION -> {"${subValue?.get(position)}"+
                            PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(mContext)
                    }
                    CategoryButtonRow.ButtonType.WIND -> {  "${subValue?.get(position)}"+
                            WindAPI.getWindSpeedUnit_toWeatherSettingMode(mContext)
                    }
                    else -> {   subValue?.get(position).toString()   }
                }
            }

            // First pass: humidity and the temperature categories show the numeric main value.
            // Every other category hides it and shows the text view instead.
            when (type) {
                CategoryButtonRow.ButtonType.HUMIDITY -> {
                    view.findViewById<TextView>(R.id.mainValueText).run {
                        text = "${mainValue?.get(position)}" +"%"
                        if (itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility != View.GONE) {
                            itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility = View.GONE
                        }
                        if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
                    }
                }
                CategoryButtonRow.ButtonType.TEMPERATURE -> {
                    view.findViewById<TextView>(R.id.mainValueText).run {
                        text = "${mainValue?.get(position)}"
                        if (itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility != View.GONE) {
                            itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility = View.GONE
                        }
                        if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
                    }
                }
                CategoryButtonRow.ButtonType.TEMPERATURE_FEELS_LIKE -> {
                    view.findViewById<TextView>(R.id.mainValueText).run {
                        text = "${mainValue?.get(position)}"
                        if (itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility != View.GONE) {
                            itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility = View.GONE
                        }
                        if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
                    }
                }
                else -> {
                    if (itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility != View.VISIBLE) {
                        itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility = View.VISIBLE
                    }
                    if (itemView.findViewById<TextView>(R.id.mainValueText).visibility != View.GONE) {
                        itemView.findViewById<TextView>(R.id.mainValueText).visibility = View.GONE
                    }
                }
            }

            // Second pass: UV, precipitation and wind turn the main value into a description text.
            // The else branch restores the numeric view, matching the first pass for humidity and
            // temperature.
            when (type) {
                CategoryButtonRow.ButtonType.UV -> {
                    view.findViewById<TextView>(R.id.mainValueText_notNumber).apply {
                        // The main value must be an Int here and a Double in the two branches
                        // below. Another type throws, and the error path handles it.
                        text = UvAPI.getUvDescriptionForHourlyForecast(mContext, mainValue?.get(position) as Int)

                        if (visibility != View.VISIBLE) visibility =  View.VISIBLE
                    }

                    view.findViewById<TextView>(R.id.mainValueText).apply {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }
                }
                CategoryButtonRow.ButtonType.PRECIPITATION -> {
                    view.findViewById<TextView>(R.id.mainValueText_notNumber).apply {
                        text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, mainValue?.get(position) as Double)

                        if (visibility != View.VISIBLE) visibility =  View.VISIBLE
                    }

                    view.findViewById<TextView>(R.id.mainValueText).apply {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }
                }
                CategoryButtonRow.ButtonType.WIND -> {
                    view.findViewById<TextView>(R.id.mainValueText_notNumber).apply {
                        text = WindAPI.getWindDescriptionForHourlyForecast(mContext, mainValue?.get(position) as Double)

                        if (visibility != View.VISIBLE) visibility =  View.VISIBLE
                    }

                    view.findViewById<TextView>(R.id.mainValueText).apply {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }
                }
                else -> {
                    if (itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility != View.GONE) {
                        itemView.findViewById<TextView>(R.id.mainValueText_notNumber).visibility = View.GONE
                    }

                    if (itemView.findViewById<TextView>(R.id.mainValueText).visibility != View.VISIBLE) {
                        itemView.findViewById<TextView>(R.id.mainValueText).visibility = View.VISIBLE
                    }
                }
            }

            // The wind arrow is shown only for the wind category; every other category hides it,
            // so recycled cells lose it.
            when (type) {
                CategoryButtonRow.ButtonType.WIND -> {
                    setWindDirection(position)
                }
                else -> {
                    windDirectionVisibleIsGone()
                }
            }

            // The degree sign goes only with temperatures; other categories clear the unit so no
            // stale sign remains.
            view.findViewById<TextView>(R.id.mainValueUnitText).text = when(type) {
                CategoryButtonRow.ButtonType.TEMPERATURE, CategoryButtonRow.ButtonType.TEMPERATURE_FEELS_LIKE -> {
                    "°"
                }
                else -> {
                    ""
                }
            }

            // INVISIBLE keeps the row's space, so cells stay aligned when the sub value is hidden
            // for an hour or for humidity.
            view.findViewById<TextView>(R.id.subValueText).apply {
                visibility = when (type) {
                    CategoryButtonRow.ButtonType.TEMPERATURE , CategoryButtonRow.ButtonType.TEMPERATURE_FEELS_LIKE -> {
                        if (precipitationProbabilityVisible[position]) View.VISIBLE else View.INVISIBLE
                    }
                    CategoryButtonRow.ButtonType.HUMIDITY -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }

            // A position counts as newly revealed only above the shared high-water mark. For
            // example, after a reset to -1, binding position 0 sets the mark to 0 and animates.
            // Rebinding position 0 later takes the else branch, resetting animationType and
            // showing the icon at once.
            if (adapterPosition > visibleItemCount) {
                visibleItemCount = adapterPosition

                // Animation runs only while the user is seeing this page; otherwise the icon just
                // appears.
                if (CurrentPageAPI.getUserIsCurrentlySeeingThisPage(mContext, mPosition)) {
                    if (animationType == Constant.HOURLY_ICON_ANIMATION_POP_OUT) {
                        // For pop-out, the icon becomes visible inside the deferred runnable, so
                        // it appears together with its animation.
                        val runnable = Runnable {
                            itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon).visibility = View.VISIBLE

                            // On KitKat and newer the transition-based animation is used; older
                            // versions fall back to AnimationAPI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                A_TransitionAPI().startTransitionAnimation_popOutAnimation_HourlyForecast(mContext,
                                    itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon))

                            } else {
                                AnimationAPI.startAnimation_popOutAnimation_HourlyForecast(mContext,
                                    itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon))
                            }
                        }
                        
                        // The animation is handed to ThreadAPI to run later on the UI thread
                        // rather than inside the bind.
                        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runnable)
                        
                    } else if (animationType == Constant.HOURLY_ICON_ANIMATION_BOUNCE_LOW) {
                        // For the bounce, the icon is already showing after a category click, so
                        // it is made visible before the deferred animation starts.
                        itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon).visibility = View.VISIBLE
                        
                        val bounceLowIconAnimationRunnable = Runnable {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                val bounceLowIconAnimationTransitionAPI = A_TransitionAPI()

                                bounceLowIconAnimationTransitionAPI.startTransitionAnimation_bounceLowIcon(
                                    itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon))

                            } else {
                                AnimationAPI.startAnimation_bounceLowIcon_when_clickedCategory(mContext,
                                    itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon))
                            }
                        }
                        
                        ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, bounceLowIconAnimationRunnable)
                        
                    } else if (animationType == Constant.HOURLY_ICON_NOT_ANIMATION) {
                        // If animationType matches none of the three checked values, this bind
                        // leaves the icon's visibility as it was.
                        itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon).visibility = View.VISIBLE
                    }

                } else {
                    itemView.findViewById<ImageView>(R.id.hourlyForecastItemIcon).visibility = View.VISIBLE
                }
            }else {
                animationType = Constant.HOURLY_ICON_ANIMATION
                view.findViewById<ImageView>(R.id.hourlyForecastItemIcon).visibility = View.VISIBLE
            }
        }

        /**
         * Points the arrow using the wind direction at this position. A null list or entry throws
         * at the !!, and the catch in onBindViewHolder handles it.
         */
        private fun setWindDirection(position: Int) {
            val windDirectionIconImageView = inflatedWindDirection()
            if (windDirectionIconImageView.visibility != View.VISIBLE) windDirectionIconImageView.visibility = View.VISIBLE


            windDirectionIconImageView.rotation = WindAPI.getRotateDegreeOfWindDirection(mHourlyForecast?.windDirection?.get(position)!!.toFloat())

            // The arrow drawable is loaded only when GlideAPI accepts the context; otherwise the
            // ImageView keeps its current image.
            if (GlideAPI.isValidContextForGlide(mContext)) {

                Glide.with(mContext)
                        .load(R.drawable.ic_small__wind_direction_white_for_hourly)
                        .into(windDirectionIconImageView as ImageView)
            }
        }

        /**
         * The first call inflates the stub, which removes the stub from the layout. Later calls
         * find no stub and look up the inflated arrow by its id instead.
         */
        private fun inflatedWindDirection() : View {
            if (itemView.findViewById<ViewStub>(R.id.viewStub_hourlyForecastItem_windDirection) != null) {
                return itemView.findViewById<ViewStub>(R.id.viewStub_hourlyForecastItem_windDirection).inflate()

            } else {
                return itemView.findViewById<ImageView>(R.id.hourlyForecastItem_windDirection)
            }
        }

        /**
         * While the stub is still present, the arrow was never inflated, so there is nothing to
         * hide.
         */
        private fun windDirectionVisibleIsGone() {
            if (itemView.findViewById<ViewStub>(R.id.viewStub_hourlyForecastItem_windDirection) == null) {
                itemView.findViewById<ImageView>(R.id.hourlyForecastItem_windDirection)?.let {
                    if (it.visibility != View.GONE) {
                        it.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Fallback for a cell whose bind threw; ErrorHandleAPI reworks this cell's view.
         */
        fun errorHandle() {
            ErrorHandleAPI().errorHandleForHourlyForecastElement(mContext, view)
        }

        /**
         * When AbTestManager allows it, clicking a cell opens the detail popup for that hour. This
         * requires mContext to be a MainActivity, since its fragment manager hosts the popup.
         */
        private fun setHourlyItemClickListener(hourlyForecast: B_HourlyForecast) {
            if (AbTestManager.showHourlyDetailPopUp()) {
                
                itemView.setOnClickListener {
                    val activity = mContext as MainActivity
                    
                    B_HourlyForecastDetailPopUp.newInstance(activity, activity.supportFragmentManager, hourlyForecast, adapterPosition, "B_HourlyForecastDetailPopUp")
                }
            }
        }
    }
}
