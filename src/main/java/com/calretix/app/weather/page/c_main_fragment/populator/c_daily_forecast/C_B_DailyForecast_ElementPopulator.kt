/*
 * Fills a list of daily forecast rows, one view per day, with the values of whichever weather
 * category is selected, and keeps one expandable-detail populator per row.
 * populateDailyElementsRunOnBackgroundThread schedules one Runnable per day. On its first run for
 * a row, that Runnable inflates the row's ViewStub and stores a new
 * C_C_DailyForecast_ExpandedPopulator; on later runs it reuses the inflated row. It then writes
 * date, icon and values, switches which sub-containers are shown for the category, and fades the
 * row in. Day and night values share one list, with day at index*2 and night at index*2+1, while
 * temperatures, dates and moon icons are indexed by day directly. mCategoryButtonType must be set
 * by a populate pass before any helper reads it, and the public expand, collapse and query methods
 * work on the populator list that those passes build.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast

import android.content.Context
import android.os.Build
import android.os.Handler
import android.transition.Fade
import android.transition.Scene
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_guide.DailyElementClickGuideAPI
import com.calretix.app.weather.api.api_view.ViewStatusAPI
import com.calretix.app.weather.api.api_view.ViewStubAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.MoonAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.`object`.weather_data.a_weather_data.D_DayPart
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Holds the views and response data for one daily forecast list. Each child of
 * mDailyElementContainer is either a ViewStub or an already-inflated row, one per day in position
 * order. mDailyForecastRowView is the header row whose category labels are switched together with
 * the rows.
 */
class C_B_DailyForecast_ElementPopulator(
    val mContext: Context,
    val mDailyForecastRowView: View,
    val mScrollView: ScrollView,
    val mDailyElementContainer: LinearLayout,
    val mResponseData: ResponseData,
    val mPosition : Int ) {

    private val mDailyForecast : C_DailyForecast = mResponseData.weatherData.data.dailyForecast
    /**
     * Only the first day part is used, so every day-and-night list read below comes from it.
     * Construction throws if dayPart is empty, because first() has nothing to return.
     */
    private val mDayPart : D_DayPart = mResponseData.weatherData.data.dailyForecast.dayPart.first()


    /**
     * One populator per inflated row, appended when a row's stub is inflated. Every lookup by
     * index assumes that entry i belongs to child i of mDailyElementContainer.
     */
    private val mExpandedDailyForecastRowList : ArrayList<C_C_DailyForecast_ExpandedPopulator> = arrayListOf()

    /**
     * Set at the start of every populate pass and read by nearly every helper below; reading it
     * before the first pass throws UninitializedPropertyAccessException.
     */
    lateinit var mCategoryButtonType: CategoryButtonRow.ButtonType


    /**
     * Simulates a tap on the row at index: the row is drawn pressed for 200 ms, then performClick
     * runs its click listener. This happens only when populators and children exist and that row
     * is not already expanded. An index beyond the populator list throws
     * IndexOutOfBoundsException.
     */
    fun expandDailyElementOfIndexIfNotExpanded(index: Int){
        if(mExpandedDailyForecastRowList.isNotEmpty() && mDailyElementContainer.childCount != 0){
            if(mExpandedDailyForecastRowList[index].mStateIsExpanded == false){
                // Set before the delayed click, so the populator already carries the flag when the
                // click listener fires.
                mExpandedDailyForecastRowList[index].mComeFromGraphButton = true
                val dailyElementParent = mDailyElementContainer.getChildAt(index)

                dailyElementParent.isPressed = true
                // Handler() binds to the calling thread's Looper, so this method must be called
                // from a thread that has one.
                Handler().postDelayed({
                    dailyElementParent.isPressed = false
                    dailyElementParent.performClick()
                }, 200)

            }
        }
    }

    fun clickTomorrowElementForTutorial(){
        if(mExpandedDailyForecastRowList.isNotEmpty() && mDailyElementContainer.childCount != 0){
            // Same guard as above but fixed to position 1, so at least two populators must exist.
            // Unlike the method above, it clicks at once, with no pressed state, and leaves
            // mComeFromGraphButton unchanged.
            if(mExpandedDailyForecastRowList[1].mStateIsExpanded == false){
                val dailyElementParent = mDailyElementContainer.getChildAt(1)
                dailyElementParent.performClick()
            }
        }
    }


    /**
     * Entry point for one pass: records the category, hides rows 10 to 14 where they are inflated,
     * then schedules one Runnable per day. With clicked15DayForecastButton false, daysCount is 10,
     * so rows 10 to 14 stay hidden. With true, it is 15, and those rows are filled and made
     * visible again by their own Runnables.
     */
    fun populateDailyElementsRunOnBackgroundThread(buttonType: CategoryButtonRow.ButtonType, clicked15DayForecastButton: Boolean) {
        mCategoryButtonType = buttonType

        (if(clicked15DayForecastButton) 15 else 10).also { daysCount ->
            visibility15DayForecast()

            for (index in 0 until daysCount){

                // Inflation, populator bookkeeping and the expand arrow happen before the try, so
                // only failures while filling values or starting the fade reach the catch.
                val runBackgroundThread = Runnable {
                    val dailyElementView = getDailyElementViewIfViewStubIsInflatedElseGetChildView(index)
                    DailyElementClickGuideAPI.showExpandableArrow(mContext, dailyElementView)

                    // Any exception while filling a row is printed and handed to ErrorHandleAPI
                    // with that same row view. An example is a strict cast on a null night entry.
                    // Because each day has its own Runnable, one failing day does not stop the
                    // others.
                    try {
                        populateDailyElementsAccordingToButtonType(index, dailyElementView)
                        startFadeInTransitionOfDailyElementViewIfNotCurrentPage(dailyElementView)

                    }catch (e: Exception){ e.printStackTrace()
                        ErrorHandleAPI().errorHandleForDailyForecastElement(mContext, dailyElementView)
                    }
                }
                // Each day's Runnable is handed to ThreadAPI separately, so rows are filled as
                // independent tasks rather than inside this loop body.
                ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runBackgroundThread)
            }
        }
    }





    /**
     * Posts to the row's own queue, so the work runs on the UI thread once the view is attached.
     * TransitionManager.go captures the parent's current state before the row is set to VISIBLE,
     * which is what lets the Fade animate the change.
     */
    private fun startFadeInTransitionOfDailyElementViewIfNotCurrentPage(dailyElementView: View){
        val runUiIfNotCurrentPage = Runnable {
            // Below KITKAT the row is simply made visible, with no animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val fade = Fade(Fade.IN)
                fade.setInterpolator(DecelerateInterpolator())
                fade.duration = 200

                // The cast assumes the row already has a ViewGroup parent, which holds for
                // children of mDailyElementContainer.
                val root = dailyElementView.parent as ViewGroup
                TransitionManager.go(Scene(root), fade)
            }
            ViewStatusAPI.viewStatusChange(dailyElementView, View.VISIBLE)
        }
        dailyElementView.post(runUiIfNotCurrentPage)
    }

    /**
     * Hides rows 10 to 14 only when they are already inflated. A child that is still a ViewStub is
     * left alone, since a stub draws nothing. Each row is scheduled through ThreadAPI on its own,
     * like the populate Runnables.
     */
    private fun visibility15DayForecast(){
        for (index in 10 until 15){

            val runBackgroundThread = Runnable {
                val view15DayForecastView = mDailyElementContainer.getChildAt(index)

                if(view15DayForecastView is ViewStub == false){
                    ViewStatusAPI.viewStatusChange(view15DayForecastView, View.GONE)
                }
            }
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(mContext, runBackgroundThread)
        }
    }






    /**
     * Writes the date first, then picks which lists go into each slot of
     * populateDailyForecastElements. Both temperature modes pass per-day high and low lists plus
     * precipitation flags. UV, precipitation, wind and humidity pass only their interleaved
     * day/night list, in the second value slot. MOON passes only the moon icon list.
     */
    private fun populateDailyElementsAccordingToButtonType(index: Int, dailyElementView: View) {
        populateDailyForecastDateAndDayOfWeek(dailyElementView, index)

        when(mCategoryButtonType){
            ButtonType.TEMPERATURE -> {
                populateDailyForecastElements(dailyElementView, index, mDayPart.iconNumber,
                    mDailyForecast.temperatureMax, mDailyForecast.temperatureMin,
                    mDayPart.precipitationProbabilityVisible, mDayPart.precipitationProbability)
            }

            ButtonType.TEMPERATURE_FEELS_LIKE -> {
                populateDailyForecastElements(dailyElementView, index, mDayPart.iconNumber,
                    mDailyForecast.temperatureRealFeelMax, mDailyForecast.temperatureRealFeelMin,
                    mDayPart.precipitationProbabilityVisible, mDayPart.precipitationProbability)
            }

            ButtonType.UV -> {
                populateDailyForecastElements(dailyElementView, index, mDayPart.uvIndexIcon,
                    null, mDayPart.uvIndex,
                    null, null)
            }

            ButtonType.PRECIPITATION -> {
                populateDailyForecastElements(dailyElementView, index, mDayPart.precipitationAmountIcon,
                    null, mDayPart.precipitationAmount,
                    null, null)
            }

            ButtonType.WIND -> {
                populateDailyForecastElements(dailyElementView, index, mDayPart.windSpeedIcon,
                    null, mDayPart.windSpeed,
                    null, null)
            }

            ButtonType.HUMIDITY -> {
                populateDailyForecastElements(dailyElementView, index, mDayPart.relativeHumidityIcon,
                    null, mDayPart.relativeHumidity,
                    null, null)
            }

            ButtonType.MOON -> {
                populateDailyForecastElements(dailyElementView, index, mDailyForecast.moonIconNumber,
                    null, null,
                    null, null)
            }

        }
    }




    /**
     * Returns the row view at index. The first time, the child is still a ViewStub: inflate()
     * replaces it with the inflated layout at the same position, so later getChildAt(index) calls
     * return the real row, and a new populator is created. On later passes the existing populator
     * at that index is refreshed instead.
     */
    private fun getDailyElementViewIfViewStubIsInflatedElseGetChildView(index: Int) : View {
        val dailyElementChild = mDailyElementContainer.getChildAt(index)

        if(dailyElementChild is ViewStub){
            dailyElementChild.inflate().also { inflatedDailyElementView ->
                initializedAndPopulateExpandDailyForecastRow(false, inflatedDailyElementView, index)
                return inflatedDailyElementView
            }
        } else {
            initializedAndPopulateExpandDailyForecastRow(true, dailyElementChild, index)
            return dailyElementChild
        }
    }


    /**
     * true means the row was already inflated, so the stored populator at index is re-run with the
     * current category. false creates and initializes a new populator and appends it. The
     * isNotEmpty check skips the refresh when nothing has been stored yet.
     */
    private fun initializedAndPopulateExpandDailyForecastRow(isInitExpandPopulator: Boolean, dailyElementView: View, index: Int){
        if(isInitExpandPopulator){
            if(mExpandedDailyForecastRowList.isNotEmpty()){
                val expandedPopulator = mExpandedDailyForecastRowList[index]
                expandedPopulator.populateWithAnimation(mCategoryButtonType)
            }

        } else {
            C_C_DailyForecast_ExpandedPopulator().also { expandedPopulator ->
                expandedPopulator.initialized(mContext, mResponseData, mCategoryButtonType, dailyElementView, mScrollView, index)

                mExpandedDailyForecastRowList.add(expandedPopulator)
            }
        }
    }




    // populate elements

    private fun populateDailyForecastDateAndDayOfWeek(dailyElementView: View?, index: Int) {
        // The time entry at index is cast strictly to String, so a null entry or a null time list
        // throws. One formatted result supplies both the weekday and the date label.
        if(dailyElementView != null){
            DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, mDailyForecast.time?.get(index) as String).also {
                val day = dailyElementView.findViewById<TextView>(R.id.day)
                val date = dailyElementView.findViewById<TextView>(R.id.date)

                day.text = it.dayOfWeek
                date.text = it.dateOfWeek
            }
        }
    }


    /**
     * Handles one row in a fixed order: fetch the category containers, set the icon, set the
     * values, switch visibility, then set the precipitation label. The container getters return
     * null for categories that do not use them. The branches that need a container skip their work
     * when it is null.
     */
    private fun populateDailyForecastElements(dailyElementView: View?, index: Int,
                                              iconList: ArrayList<*>?, mainTempPrecipitationUvIfHss: ArrayList<*>?,mainValueIfTempeIsTempeLow: ArrayList<*>?,
                                              precipitationProbabilityVisibleList: ArrayList<*>?, precipitationProbabilityList: ArrayList<*>?){

        val dailyForecastElementNotRelatedTemperatureContainer = getDailyForecastElementNotRelatedTemperatureContainer(dailyElementView)

        val dailyForecastElementMoonContainer = getDailyForecastElementMoonContainer(dailyElementView)


        setIconImageAccordingToButtonType(dailyElementView, dailyForecastElementNotRelatedTemperatureContainer, dailyForecastElementMoonContainer,
            index, iconList)

        setValueAccordingToButtonType(dailyElementView, dailyForecastElementNotRelatedTemperatureContainer,
            index, mainTempPrecipitationUvIfHss, mainValueIfTempeIsTempeLow)

        visibilityOfRelatedTemperatureView(dailyElementView, dailyForecastElementNotRelatedTemperatureContainer,
            dailyForecastElementMoonContainer)


        // visibility

        setAndVisibilityPrecipitation(dailyElementView, index, precipitationProbabilityVisibleList, precipitationProbabilityList)
    }

    private fun getDailyForecastElementNotRelatedTemperatureContainer(view: View?): View? {
        // Fetches the shared day/night value container only for categories other than TEMPERATURE,
        // TEMPERATURE_FEELS_LIKE and MOON. For those three, or for a null view, it returns null.
        return if(mCategoryButtonType != ButtonType.TEMPERATURE
            && mCategoryButtonType != ButtonType.TEMPERATURE_FEELS_LIKE
            && mCategoryButtonType != ButtonType.MOON
            && view != null) {

            val viewStubNotRelatedTemperatureView = view.findViewById<ViewStub>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container)
            val inflatedNotRelatedTemperatureView = view.findViewById<ConstraintLayout>(R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container)

            // Both the stub and the view under the container's own id are passed, because an
            // inflated stub is removed from the tree. Which lookup finds something therefore
            // depends on whether an earlier pass inflated it. ViewStubAPI returns the container to
            // use.
            ViewStubAPI.inflatedViewStub(viewStubNotRelatedTemperatureView, inflatedNotRelatedTemperatureView)
        } else {
            null
        }
    }

    private fun getDailyForecastElementMoonContainer(view: View?): View? {
        // Counterpart for MOON: returns the moon-phase container from the same stub-or-view pair
        // through ViewStubAPI, and null for any other category.
        return if(mCategoryButtonType == ButtonType.MOON && view != null) {

            val viewStubMoonPhaseIconContainer = view.findViewById<ViewStub>(R.id.viewStub_dailyElementMoonPhaseIconContainer)
            val inflatedMoonPhaseIconContainer = view.findViewById<ConstraintLayout>(R.id.dailyElementMoonPhaseIconContainer)

            ViewStubAPI.inflatedViewStub(viewStubMoonPhaseIconContainer, inflatedMoonPhaseIconContainer)
        } else {
            null
        }
    }




    private fun setIconImageAccordingToButtonType(dailyElementView: View?, dailyForecastElementNotRelatedTemperatureContainer: View?, dailyForecastElementMoonContainer: View?, index: Int, iconList: ArrayList<*>?) {
        // Loads icons with Glide only when the row and list exist and GlideAPI accepts the
        // context. For the four day/night categories, day N reads entries 2N and 2N+1; day 3, for
        // example, reads entry 6 for day and 7 for night. A missing day icon makes the day
        // ImageView INVISIBLE, keeping its space, and the night drawable is resolved for it
        // instead.
        if(dailyElementView != null && iconList != null && GlideAPI.isValidContextForGlide(mContext)){
            when (mCategoryButtonType) {



                ButtonType.UV -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {

                        val index_x2 = index.times(2)
                        val uvIconDay =  iconList.get(index_x2) as? String
                        // The day entry uses a safe cast and may be null, but the night entry is
                        // cast strictly. A null night icon therefore throws, and the row goes to
                        // the error handler.
                        val uvIconNight =  iconList.get(index_x2+1) as String

                        (uvIconDay?.let {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.VISIBLE)
                            UvAPI.getSmallUvIconDrawable(mContext, it)

                        } ?: run {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.INVISIBLE)
                            UvAPI.getSmallUvIconDrawable(mContext, uvIconNight)
                        }).also { uvIconDayResId ->
                            UvAPI.getSmallUvIconDrawable(mContext, uvIconNight).also { uvIconNightResId ->
                                Glide.with(mContext).load(uvIconDayResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon))
                                Glide.with(mContext).load(uvIconNightResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_night_notRelatedTemperatureIcon))
                            }
                        }
                    }
                }



                // Same day/night pattern as UV, resolved with precipitation drawables.
                ButtonType.PRECIPITATION -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {

                        val index_x2 = index.times(2)
                        val uvIconDay =  iconList.get(index_x2) as? String
                        val uvIconNight =  iconList.get(index_x2+1) as String

                        (uvIconDay?.let {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.VISIBLE)
                            PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, it)

                        } ?: run {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.INVISIBLE)
                            PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, uvIconNight)
                        }).also { uvIconDayResId ->
                            PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, uvIconNight).also { uvIconNightResId ->
                                Glide.with(mContext).load(uvIconDayResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon))
                                Glide.with(mContext).load(uvIconNightResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_night_notRelatedTemperatureIcon))
                            }
                        }
                    }
                }



                // Same day/night pattern as UV, resolved with wind drawables.
                ButtonType.WIND -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {

                        val index_x2 = index.times(2)
                        val uvIconDay = iconList.get(index_x2) as? String
                        val uvIconNight = iconList.get(index_x2+1) as String

                        (uvIconDay?.let {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.VISIBLE)
                            WindAPI.getSmallWindIconDrawable(mContext, it)

                        } ?: run {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.INVISIBLE)
                            WindAPI.getSmallWindIconDrawable(mContext, uvIconNight)
                        }).also { uvIconDayResId ->
                            WindAPI.getSmallWindIconDrawable(mContext, uvIconNight).also { uvIconNightResId ->
                                Glide.with(mContext).load(uvIconDayResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon))
                                Glide.with(mContext).load(uvIconNightResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_night_notRelatedTemperatureIcon))
                            }
                        }
                    }
                }



                // Same day/night pattern as UV, resolved with humidity drawables.
                ButtonType.HUMIDITY -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {

                        val index_x2 = index.times(2)
                        val uvIconDay =  iconList.get(index_x2) as? String
                        val uvIconNight =  iconList.get(index_x2+1) as String

                        (uvIconDay?.let {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.VISIBLE)
                            HumidityAPI.getSmallHumidityIconDrawable(mContext, it)

                        } ?: run {
                            ViewStatusAPI.viewStatusChange(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon), View.INVISIBLE)
                            HumidityAPI.getSmallHumidityIconDrawable(mContext, uvIconNight)
                        }).also { uvIconDayResId ->
                            HumidityAPI.getSmallHumidityIconDrawable(mContext, uvIconNight).also { uvIconNightResId ->
                                Glide.with(mContext).load(uvIconDayResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_day_notRelatedTemperatureIcon))
                                Glide.with(mContext).load(uvIconNightResId).into(dailyForecastElementNotRelatedTemperatureContainer.findViewById<ImageView>(R.id.dailyForecastElement_night_notRelatedTemperatureIcon))
                            }
                        }
                    }
                }



                ButtonType.MOON -> {
                    if (dailyForecastElementMoonContainer != null) {

                        // Moon icons are one per day, so index is used directly rather than
                        // doubled. A null code is passed straight to MoonAPI.
                        val moonPhaseCode = iconList.get(index) as String?
                        MoonAPI.getSmallMoonPhaseIcon(mContext, moonPhaseCode).also { moonPhaseIconResId ->

                            Glide.with(mContext).load(moonPhaseIconResId)
                                .into(dailyForecastElementMoonContainer.findViewById<ImageView>(R.id.dailyElementMoonPhaseIcon))
                        }
                    }
                }



                else -> { val index_x2 = index.times(2)
                    // Reached for TEMPERATURE and TEMPERATURE_FEELS_LIKE. Weather icons are Ints
                    // in the day/night layout. If the day entry is not an Int, for example null,
                    // the night icon is shown; the night entry must be an Int, or the cast throws.
                    // The icon goes into the row's main icon, not into the day/night container.
                    val uvIconDay =  iconList.get(index_x2)
                    val uvIconNight =  iconList.get(index_x2+1) as Int

                    (if(uvIconDay is Int) WeatherAPI.getSmallWeatherIconName(mContext, uvIconDay)
                    else WeatherAPI.getSmallWeatherIconName(mContext, uvIconNight)
                    ).also { weatherIconName ->

                        Glide.with(mContext).load(weatherIconName).into(dailyElementView.findViewById<ImageView>(R.id.dailyForecastElement_icon))
                    }
                }

            }
        }
    }





    /**
     * Writes the text values. Temperatures read per-day lists at index. The other categories read
     * day at 2×index and night at 2×index+1 from the second list argument only. A null day value
     * shows "-", while a null night value leaves the night TextView's earlier text in place.
     */
    private fun setValueAccordingToButtonType(dailyElementView: View?, dailyForecastElementNotRelatedTemperatureContainer : View?,
                                              index: Int, mainTempPrecipitationUvIfHss: ArrayList<*>?,mainValueIfTempeIsTempeLow: ArrayList<*>?){
        if(dailyElementView != null){
            when(mCategoryButtonType){



                ButtonType.TEMPERATURE, ButtonType.TEMPERATURE_FEELS_LIKE -> {
                    // Safe casts here: a missing list or a non-Int entry becomes null and shows
                    // "-" instead of throwing.
                    val temperatureHigh = mainTempPrecipitationUvIfHss?.get(index) as? Int
                    val temperatureLow = mainValueIfTempeIsTempeLow?.get(index) as? Int

                    // a transparent "-" keeps positive and negative values aligned
                    if (temperatureHigh != null){
                        (if (temperatureHigh < 0) SpannableAPI.setSpanTextColor_ByIndex("-" + Math.abs(temperatureHigh) + "\u00B0", 0, ContextCompat.getColor(mContext, R.color.transparent))
                        else SpannableAPI.setSpanTextColor_ByIndex("-$temperatureHigh" + "\u00B0", 1, ContextCompat.getColor(mContext, R.color.transparent))
                        ).also { dailyForecastTemperatureHighSpan ->
                            dailyElementView.findViewById<TextView>(R.id.temperatureHigh).text = dailyForecastTemperatureHighSpan
                        }
                    }else dailyElementView.findViewById<TextView>(R.id.temperatureHigh).text = "-"


                    // Both signs yield the same text "-N°": 7 gives "-7°" with span index 1, and
                    // -7 gives "-7°" with span index 0. Only the index handed to SpannableAPI
                    // differs between the two cases.
                    if (temperatureLow != null){
                        (if (temperatureLow < 0) SpannableAPI.setSpanTextColor_ByIndex("-" + Math.abs(temperatureLow) + "\u00B0", 0, ContextCompat.getColor(mContext, R.color.transparent))
                        else SpannableAPI.setSpanTextColor_ByIndex("-" + temperatureLow + "\u00B0", 1, ContextCompat.getColor(mContext, R.color.transparent))
                        ).also { dailyForecastTemperatureLowSpan ->
                            dailyElementView.findViewById<TextView>(R.id.temperatureLow).text = dailyForecastTemperatureLowSpan
                        }
                    }else dailyElementView.findViewById<TextView>(R.id.temperatureLow).text = "-"
                }






                ButtonType.UV -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {
                            // UV values are wrapped in brackets, so 5 becomes "(5)". Both
                            // TextViews are centred vertically, unlike precipitation, which aligns
                            // to the top.
                            val uvDay = mainValueIfTempeIsTempeLow?.get(index.times(2)) as? Int
                            val uvNight = mainValueIfTempeIsTempeLow?.get(index.times(2).plus(1)) as? Int

                            dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).also {
                                it.gravity = Gravity.CENTER_VERTICAL
                                if (uvDay != null) {
                                    it.text = "(" + uvDay + ")"
                                } else {
                                    dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).text = "-"
                                }
                            }

                            dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_night_notRelatedTemperatureValue).also {
                                it.gravity = Gravity.CENTER_VERTICAL
                                if (uvNight != null) {
                                    it.text = "(" + uvNight + ")"
                                }
                            }

                    }
                }






                ButtonType.PRECIPITATION -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {
                        // Precipitation amounts must be Doubles; any other entry fails the safe
                        // cast, and the day value then shows "-".
                        val precipitationDay = mainValueIfTempeIsTempeLow?.get(index.times(2)) as? Double
                        val precipitationNight = mainValueIfTempeIsTempeLow?.get(index.times(2).plus(1)) as? Double

                        // "#.##" drops trailing zeros, so a rounded 3.0 is shown as "3" rather
                        // than "3.0".
                        val df = DecimalFormat("#.##")

                        // The unit is appended to the number and passed again as the span target
                        // with factor 0.5f.
                        val precipitationUnit = PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(mContext)

                        dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).also {
                            it.gravity = Gravity.TOP

                            if (precipitationDay != null){
                                // Three cases. Exactly 0.0 shows nothing. 0.1 or more rounds to
                                // one decimal: 2.46 becomes round(24.6)=25, then 2.5, shown as
                                // "2.5". Anything smaller rounds up, so 0.04 becomes
                                // ceil(0.4)=1.0, then 0.1, and a small positive amount shows "0.1"
                                // instead of zero.
                                it.text = when {
                                    precipitationDay == 0.0 -> { "" }

                                    precipitationDay >= 0.1 -> {
                                        SpannableAPI.setSpanTextSize(df.format(
                                            Math.round(precipitationDay.times(10)).toDouble() / 10f) + precipitationUnit, precipitationUnit, 0.5f)
                                    }

                                    else -> {
                                        SpannableAPI.setSpanTextSize(Math.ceil(precipitationDay.times(10)).div(10).toString() + precipitationUnit, precipitationUnit, 0.5f)
                                    }
                                }
                            }else dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).text = "-"

                            // Night mirrors the day rules above, but a null night amount leaves
                            // the previous text rather than writing "-".
                            dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_night_notRelatedTemperatureValue).also {
                                it.gravity = Gravity.TOP
                                if (precipitationNight != null){
                                    it.text = when {
                                        precipitationNight == 0.0 -> { "" }

                                        precipitationNight >= 0.1 -> {
                                            SpannableAPI.setSpanTextSize(df.format(
                                                Math.round(precipitationNight.times(10)).toDouble() / 10f) + precipitationUnit, precipitationUnit, 0.5f)
                                        }

                                        else -> {
                                            SpannableAPI.setSpanTextSize(Math.ceil(precipitationNight.times(10)).div(10).toString() + precipitationUnit, precipitationUnit, 0.5f)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }






                ButtonType.WIND -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {
                        // Wind speeds must be Doubles and are rounded to whole numbers, so 12.6
                        // becomes "13". The unit is passed to SpannableAPI with factor 0.7f.
                        val windDay = mainValueIfTempeIsTempeLow?.get(index.times(2)) as? Double
                        val windNight = mainValueIfTempeIsTempeLow?.get(index.times(2).plus(1)) as? Double

                        val windSpeedUnit = WindAPI.getWindSpeedUnit_toWeatherSettingMode(mContext)

                        dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).also {
                            it.gravity = Gravity.CENTER_VERTICAL

                            if(windDay != null) it.text = SpannableAPI.setSpanTextSize(windDay.roundToInt().toString() + windSpeedUnit, windSpeedUnit, 0.7f)
                            else dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).text = "-"

                            dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_night_notRelatedTemperatureValue).also {
                                it.gravity = Gravity.CENTER_VERTICAL
                                if(windNight != null) it.text = SpannableAPI.setSpanTextSize(windNight.roundToInt().toString() + windSpeedUnit, windSpeedUnit, 0.7f)
                            }
                        }
                    }
                }






                ButtonType.HUMIDITY -> {
                    if (dailyForecastElementNotRelatedTemperatureContainer != null) {
                        // Humidity entries must be Ints and are shown as percentages, so 64
                        // becomes "64%".
                        val humidityDay = mainValueIfTempeIsTempeLow?.get(index.times(2)) as? Int
                        val humidityNight = mainValueIfTempeIsTempeLow?.get(index.times(2).plus(1)) as? Int

                        dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_day_notRelatedTemperatureValue).also {
                            it.gravity = Gravity.CENTER_VERTICAL
                            if(humidityDay != null){
                                it.text = humidityDay.toString() + "%"
                            }else{
                                it.text = "-"
                            }
                        }

                        dailyForecastElementNotRelatedTemperatureContainer.findViewById<TextView>(R.id.dailyForecastElement_night_notRelatedTemperatureValue).also {
                            it.gravity = Gravity.CENTER_VERTICAL
                            if(humidityNight != null) {
                                it.text = humidityNight.toString() + "%"
                            }
                        }
                    }
                }






                // MOON writes no text; its row shows only the phase icon.
                ButtonType.MOON -> {

                }
            }
        }
    }










    /**
     * Switches which parts of the row and of the header row are shown. There are three layouts:
     * one for both temperature modes, one for moon, and a day/night container layout for every
     * other category.
     */
    private fun visibilityOfRelatedTemperatureView(dailyElementView: View?, dailyForecastElementNotRelatedTemperatureContainer: View?, dailyForecastElementMoonContainer: View?,) {
        if(dailyElementView != null){
            when(mCategoryButtonType){

                ButtonType.TEMPERATURE -> {
                    visibleIsViewOfRelatedTemp(dailyElementView)
                }

                ButtonType.TEMPERATURE_FEELS_LIKE -> {
                    visibleIsViewOfRelatedTemp(dailyElementView)
                }

                ButtonType.MOON -> {
                    visibleIsViewOfMoon(dailyElementView, dailyForecastElementMoonContainer)
                }

                else -> {
                    visibleIsViewOfNotRelatedTemp(dailyElementView,dailyForecastElementNotRelatedTemperatureContainer)
                }
            }
        }
    }










    /**
     * Temperature layout: hides the day/night and moon containers and shows the expand arrow, the
     * weather icon and both temperatures. In mDailyForecastRowView it hides the day/night and moon
     * headers and shows the high/low headers. Only the day/night container goes through the
     * ifNotInflatedTobeInflate variant; the stubs use ifInflated.
     */
    private fun visibleIsViewOfRelatedTemp(dailyElementView: View){
        // dailyElement related
        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container).also { viewStub ->
            dailyElementView.findViewById<ConstraintLayout>(R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifNotInflatedTobeInflate(viewStub, view, View.GONE)
            }
        }

        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyElementMoonPhaseIconContainer).also { viewStub ->
            dailyElementView.findViewById<ConstraintLayout>(R.id.dailyElementMoonPhaseIconContainer).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }



        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyElementExpandableArrow_forLeftToDate).also { viewStub ->
            dailyElementView.findViewById<ImageView>(R.id.dailyElementExpandableArrow_forLeftToDate).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.VISIBLE)
            }
        }

        dailyElementView.findViewById<ImageView>(R.id.dailyForecastElement_icon).also {
            ViewStatusAPI.viewStatusChange(it, View.VISIBLE)
        }
        dailyElementView.findViewById<TextView>(R.id.temperatureLow).also {
            ViewStatusAPI.viewStatusChange(it, View.VISIBLE)
        }
        dailyElementView.findViewById<TextView>(R.id.temperatureHigh).also {
            ViewStatusAPI.viewStatusChange(it, View.VISIBLE)
        }







        // daily forecast related
        mDailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_daily_forecast_category_day_night_container).also { viewStub ->
            mDailyForecastRowView.findViewById<ConstraintLayout>(R.id.daily_forecast_category_day_night_container).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }

        mDailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_daily_forecast_category_moon).also { viewStub ->
            mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_moon).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }



        mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_temperatureLow).also {
            ViewStatusAPI.viewStatusChange(it, View.VISIBLE)
        }
        mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_temperatureHigh).also {
            ViewStatusAPI.viewStatusChange(it, View.VISIBLE)
        }


    }




    /**
     * Moon layout: shows the moon container and hides the day/night container and the expand
     * arrow. The weather icon becomes INVISIBLE so it keeps its layout space, while the
     * temperatures become GONE and free theirs. In the header only the moon label is shown,
     * through the ifNotInflatedTobeInflate variant.
     */
    private fun visibleIsViewOfMoon(dailyElementView: View, dailyForecastElementMoonContainer: View?){
        // dailyElement related

        dailyForecastElementMoonContainer?.also {
            it.visibility = View.VISIBLE
        }

        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyForecastElement_day_and_night_notRelatedTemperature_container).also { viewStub ->
            dailyElementView.findViewById<ConstraintLayout>(R.id.dailyForecastElement_day_and_night_notRelatedTemperature_container).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }

        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyElementExpandableArrow_forLeftToDate).also { viewStub ->
            dailyElementView.findViewById<ImageView>(R.id.dailyElementExpandableArrow_forLeftToDate).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }

        dailyElementView.findViewById<ImageView>(R.id.dailyForecastElement_icon).also {
            ViewStatusAPI.viewStatusChange(it, View.INVISIBLE)
        }

        dailyElementView.findViewById<TextView>(R.id.temperatureLow).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }
        dailyElementView.findViewById<TextView>(R.id.temperatureHigh).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }





        // daily forecast related
        mDailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_daily_forecast_category_day_night_container).also { viewStub ->
            mDailyForecastRowView.findViewById<ConstraintLayout>(R.id.daily_forecast_category_day_night_container).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }

        mDailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_daily_forecast_category_moon).also { viewStub ->
            mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_moon).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifNotInflatedTobeInflate(viewStub, view, View.VISIBLE)
            }
        }

        mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_temperatureLow).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }
        mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_temperatureHigh).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }
    }


    /**
     * Non-temperature layout: icon and temperatures are handled as in the moon layout. Here,
     * though, the day/night container and expand arrow are shown, the moon container is hidden,
     * and the header shows the day/night label instead of the moon label.
     */
    private fun visibleIsViewOfNotRelatedTemp(dailyElementView: View, dailyForecastElementNotRelatedTemperatureContainer: View?){
        // dailyElement related

        dailyForecastElementNotRelatedTemperatureContainer?.also {
            it.visibility = View.VISIBLE
        }

        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyElementMoonPhaseIconContainer).also { viewStub ->
            dailyElementView.findViewById<ConstraintLayout>(R.id.dailyElementMoonPhaseIconContainer).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }

        dailyElementView.findViewById<ViewStub>(R.id.viewStub_dailyElementExpandableArrow_forLeftToDate).also { viewStub ->
            dailyElementView.findViewById<ImageView>(R.id.dailyElementExpandableArrow_forLeftToDate).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.VISIBLE)
            }
        }

        dailyElementView.findViewById<ImageView>(R.id.dailyForecastElement_icon).also {
            ViewStatusAPI.viewStatusChange(it, View.INVISIBLE)
        }

        dailyElementView.findViewById<TextView>(R.id.temperatureLow).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }
        dailyElementView.findViewById<TextView>(R.id.temperatureHigh).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }







        // daily forecast related
        mDailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_daily_forecast_category_day_night_container).also { viewStub ->
            mDailyForecastRowView.findViewById<ConstraintLayout>(R.id.daily_forecast_category_day_night_container).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifNotInflatedTobeInflate(viewStub, view, View.VISIBLE)
            }
        }

        mDailyForecastRowView.findViewById<ViewStub>(R.id.viewStub_daily_forecast_category_moon).also { viewStub ->
            mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_moon).also { view ->
                ViewStubAPI.visibilityOfViewStub__ifInflated(viewStub, view, View.GONE)
            }
        }

        mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_temperatureLow).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }
        mDailyForecastRowView.findViewById<TextView>(R.id.daily_forecast_category_temperatureHigh).also {
            ViewStatusAPI.viewStatusChange(it, View.GONE)
        }

    }











    /**
     * Sets the precipitation-probability label. Only the temperature modes pass lists here; every
     * other category passes null, and the elvis branch hides the label. The day value wins when
     * present. With a null day probability and night 40, the label reads "40%". Night entries are
     * cast strictly, so a null night flag, probability or list throws, and the row goes to the
     * error handler.
     */
    private fun setAndVisibilityPrecipitation(dailyElementView: View?, index: Int, precipitationProbabilityVisibleList: ArrayList<*>?, precipitationProbabilityList: ArrayList<*>?){
        if(dailyElementView != null){
            precipitationProbabilityVisibleList?.also { precipitationList ->
                val precipitationVisibleDay = precipitationList.get(index.times(2)) as? Boolean
                val precipitationProbabilityDay = precipitationProbabilityList?.get(index.times(2)) as? Int
                val precipitationVisibleNight = precipitationList.get(index.times(2).plus(1)) as Boolean
                val precipitationProbabilityNight= precipitationProbabilityList?.get(index.times(2).plus(1)) as Int

                if(precipitationProbabilityDay != null){
                    dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also {
                        it.text = precipitationProbabilityDay.toString() + "%"
                    }
                }else {
                    dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also {
                        it.text = precipitationProbabilityNight.toString() + "%"
                    }
                }


                // The day flag decides visibility only when both the day flag and the day
                // probability are present; otherwise the night flag decides.
                if(precipitationVisibleDay != null && precipitationProbabilityDay != null){
                    if(precipitationVisibleDay) dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also { ViewStatusAPI.viewStatusChange(it, View.VISIBLE) }
                    else dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also { ViewStatusAPI.viewStatusChange(it, View.GONE) }

                }else if(precipitationVisibleNight) dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also { ViewStatusAPI.viewStatusChange(it, View.VISIBLE) }
                else dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also { ViewStatusAPI.viewStatusChange(it, View.GONE) }

            } ?: dailyElementView.findViewById<TextView>(R.id.precipitationProbability).also {
                ViewStatusAPI.viewStatusChange(it, View.GONE)
            }
        }
    }








    /**
     * True if at least one populator is both expanded and reports isUserLookingExpandedElement.
     * The loop checks every entry rather than stopping at the first match, and an empty list gives
     * false.
     */
    fun ifAnyExpanded(): Boolean{
        var isExpanded = false

        for(expandedDailyRow in mExpandedDailyForecastRowList){

            if(expandedDailyRow.mStateIsExpanded){
                if(expandedDailyRow.isUserLookingExpandedElement()){
                    isExpanded = true

                }
            }
        }
        return isExpanded
    }

    /**
     * Calls startExpandedAndCollapseAnimationRnOnUiBackgroundThread only on populators whose
     * mStateIsExpanded is true; the others are left untouched.
     */
    fun collapseExpandedDailyForecastRowList(){
        for(expandedDailyRow in mExpandedDailyForecastRowList){

            if(expandedDailyRow.mStateIsExpanded){
                expandedDailyRow.startExpandedAndCollapseAnimationRnOnUiBackgroundThread()
            }
        }
    }

    /**
     * Returns null rather than an empty list before any row has a populator or when the container
     * has no children, so callers can treat null as not ready.
     */
    fun getExpandedDailyForecastRowList(): ArrayList<C_C_DailyForecast_ExpandedPopulator>? {
        return if(mExpandedDailyForecastRowList.isNotEmpty() && mDailyElementContainer.childCount != 0 ) mExpandedDailyForecastRowList
        else null
    }






}
