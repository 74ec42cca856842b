/*
 * Fills a three-page pager where each page p shows one forecast day split into a day half and a
 * night half, in whichever weather category the category buttons last chose. Daily lists such as
 * temperatureMax are read at index p. The first day-part record holds interleaved arrays read at
 * 2p for day and 2p+1 for night. updateOverAll stores the category and refreshes all three pages;
 * each bind sets which halves show, fills texts and icons for the category, then adjusts the
 * units, minus signs, sub values and wind arrows to suit it. Tapping a half opens
 * O_C_Overall_DetailPopUp, and a failure while binding is handed to ErrorHandleAPI.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.o_overall

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_view.ViewStatusAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.`object`.weather_data.a_weather_data.C_DailyForecast
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow.ButtonType
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.dayPart
import kotlinx.android.synthetic.main.ab_test__overall_element.view.*

class O_B_Overall_ViewPagerAdapter(
    private val mContext: Context,
    val dailyForecast: C_DailyForecast
) :
    RecyclerView.Adapter<O_B_Overall_ViewPagerAdapter.OverallViewHolder>() {

    // The category every page shows; it starts at TEMPERATURE and changes only through
    // updateOverAll, and both onBind and setVisibilityAccordingToButtonType branch on it.
    private var mButtonType = ButtonType.TEMPERATURE
    // Only the first day-part record is used, and its arrays hold two slots per day, so day 0 uses
    // slots 0 and 1 and day 2 uses slots 4 and 5. Construction throws if dailyForecast.dayPart is
    // empty, since first() needs an element.
    private val dayPart = dailyForecast.dayPart.first()    // Fetch first part

    // Each holder inflates one page, and its click listeners are attached once in the holder's
    // init rather than on every bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverallViewHolder {
        val vHolder = OverallViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ab_test__overall_element, parent, false)
        )
        return vHolder
    }

    override fun onBindViewHolder(holder: OverallViewHolder, position: Int) {
        // Any exception from onBind, such as a failed !! or an index past a list's end, is caught
        // here, so one bad page does not break the pager and that page goes to errorHandle
        // instead.
        try {
            holder.onBind()
        } catch (e: Exception) {
            e.printStackTrace()
            holder.errorHandle()
        }
    }

    fun updateOverAll(buttonType: ButtonType) {
        // A repeated tap on the same category does nothing. A new category is stored before the
        // refresh, so the rebinds read it.
        if (this.mButtonType != buttonType) {
            this.mButtonType = buttonType
            // Start 0 with count 3 covers positions 0, 1 and 2, which matches the fixed count in
            // getItemCount.
            notifyItemRangeChanged(0, 3)
        }
    }

    // Declared inner so it can read the adapter's mButtonType, dailyForecast, dayPart and mContext
    // directly.
    inner class OverallViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            // The listeners are registered once per holder, and they read adapterPosition when
            // tapped, so they follow whatever day the holder shows after recycling.
            dayAndNightClickListener()
        }

        fun onBind() {
            // The order matters: container visibility comes first, then the category's values, and
            // last setVisibilityAccordingToButtonType, which overrides the visibility of minus
            // signs, units, sub values and arrows that the fillers set.
            setDayNightVisibility()

            // MOON and any other unlisted category fall into the empty branch, so no values are
            // written and the page keeps what an earlier bind put there.
            when (mButtonType) {
                ButtonType.TEMPERATURE -> setTemperature()
                ButtonType.TEMPERATURE_FEELS_LIKE -> setFeelsLikeTemperature()
                ButtonType.UV -> setUv()
                ButtonType.PRECIPITATION -> setPrecipitation()
                ButtonType.WIND -> setWind()
                ButtonType.HUMIDITY -> setHumidity()

                else -> {
                }
            }

            setVisibilityAccordingToButtonType()
        }

        /**
         * Both containers follow the temperature lists whatever the mode. Day reads the daily
         * maximum and night the daily minimum of item p.
         */
        private fun setDayNightVisibility() {
            val tempDay = dailyForecast.temperatureMax[adapterPosition]
            val tempNight = dailyForecast.temperatureMin[adapterPosition]

            ViewStatusAPI.viewStatusChange(
                view.overAllDayContainer,
                if (tempDay == null) View.GONE else View.VISIBLE
            )

            ViewStatusAPI.viewStatusChange(
                view.overAllNightContainer,
                if (tempNight == null) View.GONE else View.VISIBLE
            )
        }

        @SuppressLint("SetTextI18n")
        private fun setTemperature() {
            // Daily lists use index p while day-part arrays use 2p and 2p+1. For example, page 1
            // reads temperatureMax[1] with iconNumber[2] for day, and temperatureMin[1] with
            // iconNumber[3] for night.
            val tempDay = dailyForecast.temperatureMax[adapterPosition]
            val tempNight = dailyForecast.temperatureMin[adapterPosition]

            val iconCodeDay = dayPart.iconNumber[adapterPosition * 2]
            val iconCodeNight = dayPart.iconNumber[adapterPosition * 2 + 1]

            val probability_day = dayPart.precipitationProbability[adapterPosition * 2]
            val probability_night = dayPart.precipitationProbability[adapterPosition * 2 + 1]

            // These flags decide whether the precipitation percentage is shown. The !! below
            // throws on a null flag, which sends the page to errorHandle.
            val probability_day_visible = dayPart.precipitationProbabilityVisible[adapterPosition * 2]
            val probability_night_visible = dayPart.precipitationProbabilityVisible[adapterPosition * 2 + 1]

            // A null day temperature skips the whole day half and leaves its views untouched;
            // setDayNightVisibility has already hidden that container.
            tempDay?.let { temperatureOfDay ->
                view.overAllDayMainValueMinus.visibility = if (temperatureOfDay >= 0) View.GONE else View.VISIBLE
                // Sign and magnitude are split. A value of -4 shows the minus view with the text
                // "4", while 0 or 7 hides the minus and shows "0" or "7".
                view.overAllDayMainValue.text = Math.abs(temperatureOfDay).toString()     // Set Main Value -1

                // Only the day unit is made visible here; both units are made visible again by
                // setVisibilityAccordingToButtonType after this method returns.
                ViewStatusAPI.viewStatusChange(view.overAllDayMainValueUnit, View.VISIBLE)       // Always show unit -1
                if (probability_day_visible!!) {
                    // A probability of 40 gives "40%". When the flag is false the view is made
                    // invisible rather than gone, so it keeps its space in the layout.
                    view.overAllDaySubValue.text = "$probability_day%"      // Set Sub Value -1
                } else {
                    ViewStatusAPI.viewStatusChange(view.overAllDaySubValue, View.INVISIBLE)
                }

                // The icon is resolved through WeatherAPI from the day slot's icon number and
                // loaded by setIconOfDay; a null code leaves the earlier icon in place.
                iconCodeDay?.let { iconCode ->
                    val iconOfDay = WeatherAPI.getSmallWeatherIconName(mContext, iconCode)
                    setIconOfDay(iconOfDay)    // Set Sub Icon -1
                }
            }

            // The night half mirrors the day half, reading the minimum temperature and the odd
            // day-part slot 2p+1.
            tempNight?.let { temperatureOfNight ->
                view.overAllNightMainValueMinus.visibility = if (temperatureOfNight >= 0) View.GONE else View.VISIBLE
                view.overAllNightMainValue.text = Math.abs(temperatureOfNight).toString()     // Set Main Value -2

                if (probability_night_visible!!) {
                    view.overAllNightSubValue.text = "$probability_night%"      // Set Sub Value -2
                } else {
                    ViewStatusAPI.viewStatusChange(view.overAllNightSubValue, View.INVISIBLE)
                }

                iconCodeNight?.let { iconCode ->
                    val iconOfNight = WeatherAPI.getSmallWeatherIconName(mContext, iconCode)
                    setIconOfNight(iconOfNight)   // Set Sub Icon -2
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setFeelsLikeTemperature() {
            // The as? Int cast turns any non-Int entry into null, which skips filling that half.
            // The container's visibility still comes from temperatureMax and temperatureMin in
            // setDayNightVisibility.
            val tempDay = dailyForecast.temperatureRealFeelMax[adapterPosition] as? Int
            val tempNight = dailyForecast.temperatureRealFeelMin[adapterPosition] as? Int

            // Icons and precipitation percentages are the same day-part values that setTemperature
            // uses; only the main number comes from the feels-like lists.
            val iconCodeDay = dayPart.iconNumber[adapterPosition * 2]
            val iconCodeNight = dayPart.iconNumber[adapterPosition * 2 + 1]

            val probability_day = dayPart.precipitationProbability[adapterPosition * 2]
            val probability_night = dayPart.precipitationProbability[adapterPosition * 2 + 1]

            val probability_day_visible = dayPart.precipitationProbabilityVisible[adapterPosition * 2]
            val probability_night_visible = dayPart.precipitationProbabilityVisible[adapterPosition * 2 + 1]

            tempDay?.let { temperatureOfDay ->
                view.overAllDayMainValueMinus.visibility = if (temperatureOfDay >= 0) View.GONE else View.VISIBLE
                view.overAllDayMainValue.text = Math.abs(temperatureOfDay).toString()     // Set Main Value -1

                ViewStatusAPI.viewStatusChange(view.overAllDayMainValueUnit, View.VISIBLE)       // Always show unit -1
                if (probability_day_visible!!) {
                    view.overAllDaySubValue.text = "$probability_day%"      // Set Sub Value -1
                } else {
                    ViewStatusAPI.viewStatusChange(view.overAllDaySubValue, View.INVISIBLE)
                }

                iconCodeDay?.let { iconCode ->
                    val iconOfDay = WeatherAPI.getSmallWeatherIconName(mContext, iconCode)
                    setIconOfDay(iconOfDay)    // Set Sub Icon -1
                }
            }

            tempNight?.let { temperatureOfNight ->
                view.overAllNightMainValueMinus.visibility = if (temperatureOfNight >= 0) View.GONE else View.VISIBLE
                view.overAllNightMainValue.text = Math.abs(temperatureOfNight).toString()     // Set Main Value -2

                if (probability_night_visible!!) {
                    view.overAllNightSubValue.text = "$probability_night%"      // Set Sub Value -2
                } else {
                    ViewStatusAPI.viewStatusChange(view.overAllNightSubValue, View.INVISIBLE)
                }

                iconCodeNight?.let { iconCode ->
                    val iconOfNight = WeatherAPI.getSmallWeatherIconName(mContext, iconCode)
                    setIconOfNight(iconOfNight)   // Set Sub Icon -2
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setUv() {
            // UV index for page p, with day at slot 2p and night at slot 2p+1.
            val uvIndexDay = dayPart.uvIndex[adapterPosition * 2]
            val uvIndexNight = dayPart.uvIndex[adapterPosition * 2 + 1]

            // The as? String cast drops non-String icon entries, so that half then gets its text
            // but no new icon.
            val uvIconList_day = dayPart.uvIndexIcon[adapterPosition * 2] as? String
            val uvIconList_night = dayPart.uvIndexIcon[adapterPosition * 2 + 1] as? String

            // The main text is a description from UvAPI and the sub value is the raw index in
            // brackets, so index 6 gives "(6)".
            uvIndexDay?.let { uvIndex ->
                view.overAllDayMainValue.text = UvAPI.getUvDescriptionForHourlyForecast(mContext, uvIndex)  // Set Main Value -1
                view.overAllDaySubValue.text = "($uvIndex)"  // Set Sub Value -1

                // Set Sub Icon -1
                uvIconList_day?.let { uvIconList ->
                    val uvIcon = UvAPI.getSmallUvIconDrawable(mContext, uvIconList)
                    setIconOfDay(uvIcon)
                }
            }
            uvIndexNight?.let { uvIndex ->
                view.overAllNightMainValue.text = UvAPI.getUvDescriptionForHourlyForecast(mContext, uvIndex)  // Set Main Value -2
                view.overAllNightSubValue.text = "($uvIndex)"  // Set Sub Value -2

                // Set Sub Icon -2
                uvIconList_night?.let { uvIconList ->
                    val uvIcon = UvAPI.getSmallUvIconDrawable(mContext, uvIconList)
                    setIconOfNight(uvIcon)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setPrecipitation() {
            val precipitationAmountDay = dayPart.precipitationAmount[adapterPosition * 2]
            val precipitationAmountNight = dayPart.precipitationAmount[adapterPosition * 2 + 1]

            val precipitationAmountIconDay = dayPart.precipitationAmountIcon[adapterPosition * 2] as? String
            val precipitationAmountIconNight = dayPart.precipitationAmountIcon[adapterPosition * 2 + 1] as? String

            // Read once per bind from the user's setting through PrecipitationAPI and appended to
            // the amount in both halves.
            val precipitationUnit = PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(mContext)

            precipitationAmountDay?.let { precipitationAmount ->
                view.overAllDayMainValue.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, precipitationAmount)    // Set Main Value -1
                // The text is the amount followed directly by the unit, so an amount of 3 with
                // unit "mm" gives "3mm". The unit string and 0.6f are passed to
                // SpannableAPI.setSpanTextSize to size that part of the text.
                view.overAllDaySubValue.text = SpannableAPI.setSpanTextSize("$precipitationAmount$precipitationUnit", precipitationUnit, 0.6f)    // Set Sub Value -1

                // Set Sub Icon -1
                precipitationAmountIconDay?.let { precipitationAmountIcon ->
                    val precipitationIcon = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, precipitationAmountIcon)
                    setIconOfDay(precipitationIcon)
                }
            }
            precipitationAmountNight?.let { precipitationAmount ->
                view.overAllNightMainValue.text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, precipitationAmount)    // Set Main Value -2
                view.overAllNightSubValue.text = SpannableAPI.setSpanTextSize("$precipitationAmount$precipitationUnit", precipitationUnit, 0.6f)    // Set Sub Value -2

                // Set Sub Icon -2
                precipitationAmountIconNight?.let { precipitationAmountIcon ->
                    val precipitationIcon = PrecipitationAPI.getSmallPrecipitationIconDrawable(mContext, precipitationAmountIcon)
                    setIconOfNight(precipitationIcon)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setWind() {
            val windSpeedDay = dayPart.windSpeed[adapterPosition * 2]
            val windSpeedNight = dayPart.windSpeed[adapterPosition * 2 + 1]

            val windDirectionDay = dayPart.windDirection[adapterPosition * 2]
            val windDirectionNight = dayPart.windDirection[adapterPosition * 2 + 1]

            val windIconDay = dayPart.windSpeedIcon[adapterPosition * 2] as? String
            val windIconNight = dayPart.windSpeedIcon[adapterPosition * 2 + 1] as? String

            // The speed unit is read once from the user's setting and appended to the speed in
            // both halves, in the same way as the precipitation unit.
            val windSpeedUnit = WindAPI.getWindSpeedUnit_toWeatherSettingMode(mContext)

            windSpeedDay?.let { windSpeed ->
                view.overAllDayMainValue.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, windSpeed)    // Set Main Value -1
                view.overAllDaySubValue.text = SpannableAPI.setSpanTextSize("$windSpeed$windSpeedUnit", windSpeedUnit, 0.6f)    // Set Sub Value -1

                // Set Rotation -1
                windDirectionDay?.let { windDirection ->
                    view.overAllDayWindDirectionIcon.rotation = WindAPI.getRotateDegreeOfWindDirection(windDirection.toFloat())
                }

                // The rotation set above is applied to the ImageView itself, so it turns whatever
                // drawable Glide loads here. When GlideAPI rejects the context, the load is
                // skipped and the earlier image stays.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(R.drawable.ic_small__wind_direction_white_for_hourly)
                        .into(view.overAllDayWindDirectionIcon)
                }

                // Set Sub Icon -1
                windIconDay?.let { windIcon ->
                    val windIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, windIcon)
                    setIconOfDay(windIconDrawable)
                }
            }
            windSpeedNight?.let { windSpeed ->
                view.overAllNightMainValue.text = WindAPI.getWindDescriptionForHourlyForecast(mContext, windSpeed)    // Set Main Value -2
                view.overAllNightSubValue.text = SpannableAPI.setSpanTextSize("$windSpeed$windSpeedUnit", windSpeedUnit, 0.6f)    // Set Sub Value -2

                // Set Rotation -2
                windDirectionNight?.let { windDirection ->
                    view.overAllNightWindDirectionIcon.rotation = WindAPI.getRotateDegreeOfWindDirection(windDirection.toFloat())
                }

                // Same as the day arrow; the night rotation is likewise set on the view before the
                // drawable loads.
                if (GlideAPI.isValidContextForGlide(mContext)) {
                    Glide.with(mContext)
                        .load(R.drawable.ic_small__wind_direction_white_for_hourly)
                        .into(view.overAllNightWindDirectionIcon)
                }

                // Set Sub Icon -2
                windIconNight?.let { windIcon ->
                    val windIconDrawable = WindAPI.getSmallWindIconDrawable(mContext, windIcon)
                    setIconOfNight(windIconDrawable)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setHumidity() {
            // Relative humidity for page p, with day at slot 2p and night at slot 2p+1.
            val humidityDay = dayPart.relativeHumidity[adapterPosition * 2]
            val humidityNight = dayPart.relativeHumidity[adapterPosition * 2 + 1]

            val humidityIcon_Day = dayPart.relativeHumidityIcon[adapterPosition * 2] as? String
            val humidityIcon_Night = dayPart.relativeHumidityIcon[adapterPosition * 2 + 1] as? String

            humidityDay?.let { humidity ->
                view.overAllDayMainValue.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, humidity)  // Set Main Value -1
                // A humidity of 65 gives "65%", next to the description text from HumidityAPI.
                view.overAllDaySubValue.text = "$humidity%"    // Set Sub Value -1

                // Set Sub Icon -1
                humidityIcon_Day?.let { humidityIcon ->
                    val humidityIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, humidityIcon)
                    setIconOfDay(humidityIconDrawable)
                }
            }
            humidityNight?.let { humidity ->
                view.overAllNightMainValue.text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, humidity)  // Set Main Value -2
                view.overAllNightSubValue.text = "$humidity%"    // Set Sub Value -2

                // Set Sub Icon -2
                humidityIcon_Night?.let { humidityIcon ->
                    val humidityIconDrawable = HumidityAPI.getSmallHumidityIconDrawable(mContext, humidityIcon)
                    setIconOfNight(humidityIconDrawable)
                }
            }
        }

        /**
         * The Int is a drawable resource id returned by the category icon getters, and Glide loads
         * it into the day icon. If GlideAPI rejects the context, nothing loads and the earlier
         * icon stays.
         */
        private fun setIconOfDay(iconCode: Int) {
            if (GlideAPI.isValidContextForGlide(mContext)) {
                Glide.with(mContext)
                    .load(iconCode)
                    .into(view.overAllDayIcon)
            }
        }

        /**
         * The night counterpart of setIconOfDay, loading into overAllNightIcon under the same
         * context check.
         */
        private fun setIconOfNight(iconCode: Int) {
            if (GlideAPI.isValidContextForGlide(mContext)) {
                Glide.with(mContext)
                    .load(iconCode)
                    .into(view.overAllNightIcon)
            }
        }

        private fun setVisibilityAccordingToButtonType() {
            // Runs after the category fillers, so the visibilities set here win over anything the
            // fillers set on the same views.
            when (mButtonType) {
                // The temperature modes show both units and hide the arrows. They leave the minus
                // signs and sub values as the fillers set them.
                ButtonType.TEMPERATURE, ButtonType.TEMPERATURE_FEELS_LIKE -> {
                    ViewStatusAPI.viewStatusChange(view.overAllDayMainValueUnit, View.VISIBLE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightMainValueUnit, View.VISIBLE)

                    ViewStatusAPI.viewStatusChange(view.overAllDayWindDirectionIcon, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightWindDirectionIcon, View.GONE)
                }

                // Wind shows the direction arrows and both sub values, and hides the minus signs
                // and units, which belong to the temperature modes.
                ButtonType.WIND -> {
                    ViewStatusAPI.viewStatusChange(view.overAllDayWindDirectionIcon, View.VISIBLE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightWindDirectionIcon, View.VISIBLE)

                    ViewStatusAPI.viewStatusChange(view.overAllDayMainValueMinus, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllDayMainValueUnit, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllDaySubValue, View.VISIBLE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightSubValue, View.VISIBLE)

                    ViewStatusAPI.viewStatusChange(view.overAllNightMainValueMinus, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightMainValueUnit, View.GONE)
                }

                // MOON changes nothing, so after switching to it each view keeps the visibility
                // from the earlier category.
                ButtonType.MOON -> {

                }

                else -> {
                    // UV, precipitation, humidity and any other category get the same setup as
                    // wind, except that the arrows are hidden.
                    ViewStatusAPI.viewStatusChange(view.overAllDayWindDirectionIcon, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightWindDirectionIcon, View.GONE)

                    ViewStatusAPI.viewStatusChange(view.overAllDayMainValueMinus, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllDayMainValueUnit, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllDaySubValue, View.VISIBLE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightSubValue, View.VISIBLE)

                    ViewStatusAPI.viewStatusChange(view.overAllNightMainValueMinus, View.GONE)
                    ViewStatusAPI.viewStatusChange(view.overAllNightMainValueUnit, View.GONE)
                }
            }
        }

        private fun dayAndNightClickListener() {
            // These are the same container views that setDayNightVisibility shows or hides, looked
            // up once per holder to attach the tap handlers.
            val dayContainer = view.findViewById<ConstraintLayout>(R.id.overAllDayContainer)
            val nightContainer = view.findViewById<ConstraintLayout>(R.id.overAllNightContainer)

            dayContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A day tap passes the daily maximum feels-like list and the even slot 2p; for
                    // example, page 2 gives slot 4.
                    populateOverallDetailPopUp(
                        dailyForecast.temperatureRealFeelMax,
                        adapterPosition * 2
                    )
                }
            })

            nightContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A night tap passes the daily minimum feels-like list and the odd slot 2p+1;
                    // for example, page 2 gives slot 5.
                    populateOverallDetailPopUp(
                        dailyForecast.temperatureRealFeelMin,
                        adapterPosition * 2 + 1
                    )
                }
            })
        }

        /**
         * feelsTempList is indexed by p, not by position. The position only picks the parity and
         * is passed on to the pop-up together with dayPart.
         */
        fun populateOverallDetailPopUp(feelsTempList: ArrayList<*>?, position: Int) {
            // Requires mContext to be a MainActivity for its fragment manager; any other Context
            // makes this cast throw. Errors at tap time are not covered by the try in
            // onBindViewHolder.
            val mainActivity = mContext as MainActivity
            val notes = dailyForecast.time[adapterPosition]
            // A null list or a non-Int entry yields a null temp, which is passed to the pop-up as
            // it is.
            val temp = feelsTempList?.get(adapterPosition) as? Int
            // Parity chooses the plain temperature list: slot 4 is even and reads
            // temperatureMax[2], slot 5 is odd and reads temperatureMin[2]. getOrNull returns null
            // when the index is out of range.
            val temperature = (if (position % 2 == 0) dailyForecast.temperatureMax else dailyForecast.temperatureMin)?.getOrNull(adapterPosition)

            // The last argument is the tag string handed to newInstance along with the fragment
            // manager.
            O_C_Overall_DetailPopUp.newInstance(
                mainActivity,
                mainActivity.supportFragmentManager,
                dayPart,
                temp,
                temperature,
                notes,
                position,
                "O_C_Overall_DetailPopUp"
            )
        }

        /**
         * Called only from the catch in onBindViewHolder; it passes the whole page view to
         * ErrorHandleAPI.
         */
        fun errorHandle() {
            ErrorHandleAPI().errorHandleForOverallElement(mContext, view)
        }

    }

    // Fixed at three pages whatever the list lengths. A daily list shorter than three makes that
    // page's bind throw, and the page then goes to errorHandle.
    override fun getItemCount(): Int {
        return 3
    }

}
