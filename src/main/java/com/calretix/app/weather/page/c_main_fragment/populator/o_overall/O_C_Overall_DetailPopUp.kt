/*
 * Shows a dialog with the detail of one half of a day's forecast: an icon and text for sky,
 * temperature, precipitation, UV, wind and humidity, plus a pinwheel that spins at a pace set by
 * wind speed. Callers go through newInstance, which packs the values into arguments and adds the
 * dialog with a fragment transaction. onCreate unpacks those arguments into the fields.
 * onViewCreated then styles the window, wires dismissal and fills every view, all from one index
 * into the day-part lists. onResume sizes the window once it exists.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.o_overall

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.transition.RotateTransitionForPinWheel
import com.calretix.app.weather.api.api_common.AndroidPixelAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.weather_data.a_weather_data.D_DayPart

class O_C_Overall_DetailPopUp : DialogFragment() {

    /**
     * Set from the host activity in onCreate; Glide, the formatters and analytics all use it, so
     * nothing may run before onCreate.
     */
    private lateinit var mContext: Context
    private lateinit var mResource: Resources

    /**
     * Holds parallel lists, and every setter reads the same slot of each list at mPosition.
     */
    private lateinit var mDayPart: D_DayPart
    private var mValidTimeLocal = ""
    /**
     * Index into every list of mDayPart; its parity also picks the day or night label.
     */
    private var mPosition = 0

    /**
     * Stays 0 when no feels-like value was passed, and the dialog then shows "-".
     */
    private var mFeelsLikeTemperature = 0
    /** The day's maximum for a day half and its minimum for a night half. */
    private var mTemperature = 0

    companion object {
        /**
         * Unlike the other argument keys, this one is private to the class, so only newInstance
         * can supply the temperature.
         */
        private const val OVERALL_DETAIL_TEMPERATURE = "OVERALL_DETAIL_TEMPERATURE"

        /**
         * Builds the dialog and shows it at once rather than returning it; nothing happens when
         * the activity is null, finishing or destroyed.
         */
        fun newInstance(
            activity: Activity?,
            fragmentManager: FragmentManager,
            dayPart: D_DayPart,
            feelsLikeTemperature: Int?,
            temperature: Int?,
            validTimeLocal: String,
            position: Int,
            tag: String
        ) {
            val dialogFragment =
                O_C_Overall_DetailPopUp()
                    .apply {
                        val bundle = Bundle()
                        bundle.putSerializable(Constant.OVERALL_DETAIL_DATA, dayPart)
                        bundle.putString(Constant.OVERALL_DETAIL_VALID_TIME_LOCAL, validTimeLocal)
                        bundle.putInt(Constant.OVERALL_DETAIL_POSITION, position)
                        // A key is only stored for a non-null value, so setTemperature can tell a
                        // missing value from a real 0 by containsKey; passing null for temperature
                        // shows "-".
                        feelsLikeTemperature?.let { bundle.putInt(Constant.OVERALL_DETAIL_FEELS_LIKE, it) }
                        temperature?.let { bundle.putInt(OVERALL_DETAIL_TEMPERATURE, it) }
                        arguments = bundle
                    }

            activity?.let { safeContext ->
                if (!safeContext.isFinishing && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && safeContext.isDestroyed)) {
                    fragmentManager.beginTransaction().run {
                        add(dialogFragment, tag)
                        // Unlike commit, this does not throw when the activity has already saved
                        // its state; if that state is restored, the added dialog can be lost.
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws when the fragment is not attached.
        mContext = activity!!
        mResource = mContext.resources
        // arguments!! and the cast expect the arguments that newInstance writes.
        mDayPart = arguments!!.getSerializable(Constant.OVERALL_DETAIL_DATA) as D_DayPart
        mValidTimeLocal = arguments!!.getString(Constant.OVERALL_DETAIL_VALID_TIME_LOCAL)!!
        mPosition = arguments!!.getInt(Constant.OVERALL_DETAIL_POSITION)
        // getInt gives 0 for an absent key, which is why display code checks containsKey instead
        // of this value.
        mFeelsLikeTemperature = arguments!!.getInt(Constant.OVERALL_DETAIL_FEELS_LIKE)
        mTemperature = arguments!!.getInt(OVERALL_DETAIL_TEMPERATURE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.b_b__hourly_forecast_element_detail_popup,
            container,
            false
        )
    }

    /**
     * The window is styled and dismissal is wired before the views are filled, so a failure while
     * filling still leaves a dismissable dialog. The analytics event is sent either way.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimation()
        setButtonClickListener()
        try {
            setHourlyForecastDetail()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the setters ends up here, for example a null list entry hit by a
            // !! conversion. The root view is handed over so the error handler can change what is
            // shown.
            ErrorHandleAPI().errorHandleForOverallDetailPopUp(mContext, view)
        }

        WeatherAnalyticsAPI.setEvent(mContext, "overall_detail_dialog_seen", Bundle())
    }

    private fun setAnimation() {
        // dialog is null when the fragment is not shown as a dialog, and then no styling happens.
        dialog?.let { setAnimation(it) }
    }

    private fun setAnimation(dialog: Dialog) {
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.windowAnimations = R.style.FromDrawerListMenuAnimation
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the dialog window exists, and resets its width each time.
        dialog?.let { setDialogWidth(it) }
    }

    private fun setDialogWidth(dialog: Dialog) {
        // For example, a screen 1080 pixels wide gives (1080 × 0.9).toInt() = 972 pixels.
        val dialogRatio = 0.9
        dialog.window?.let { window ->
            (window.attributes as ViewGroup.LayoutParams).let { params ->
                params.width = (AndroidPixelAPI.getNumberOfPixelsInWidth(activity!!) * dialogRatio).toInt()
                // The attributes are assigned back to the window so the new width is applied.
                window.attributes = params as WindowManager.LayoutParams?
            }
        }
    }

    private fun setButtonClickListener() {
        view?.let { rootView ->
            rootView.findViewById<ConstraintLayout>(R.id.hourlyDetailPopUpBackground).setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setHourlyForecastDetail() {
        // The order matters only for failure: the first exception skips every later setter.
        // setWeatherIcon also starts the pinwheel animation.
        setWeatherIcon()
        setValidTimeLocal()
        setWeatherDetail()
        setTemperature()
        setPrecipitation()
        setUvIndex()
        setWind()
        setHumidity()
    }

    @SuppressLint("SetTextI18n")
    private fun setValidTimeLocal() {
        view?.let { rootView ->
            val dailyTime = DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext, mValidTimeLocal)
            rootView.findViewById<TextView>(R.id.hourlyDetailValidTimeLocalDate).apply {
                text = dailyTime.dateOfWeek + " (" + dailyTime.dayOfWeek + ")"
            }
            rootView.findViewById<TextView>(R.id.hourlyDetailValidTimeLocalHour).apply {
                // Even positions are labelled day and odd ones night, so position 3 shows the
                // night label.
                text = mResource.getString(if (mPosition % 2 == 0) R.string.overall_detail_day_part_day else R.string.overall_detail_day_part_night)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setWeatherDetail() {
        view?.let { rootView ->
            rootView.findViewById<TextView>(R.id.hourlyDetailWeatherStatus).apply {
                text = mDayPart.iconPhrase[mPosition]
            }
            rootView.findViewById<TextView>(R.id.hourlyDetailWeatherStatus).apply {
                // A selected TextView is needed for marquee scrolling, so a long phrase can scroll
                // if the layout enables it.
                this.isSelected = true
            }

            rootView.findViewById<TextView>(R.id.hourlyDetailPrecipitationChance).apply {
                // Renders as the label, ": ", the probability and a percent sign, such as "…:
                // 40%".
                text = mResource.getString(R.string.hourly_detail_chance_of_rain) + ": " + mDayPart.precipitationProbability[mPosition] + '%'
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTemperature() {
        view?.let { rootView ->
            rootView.findViewById<TextView>(R.id.hourlyDetailTemperature).apply {
                // The key exists only when newInstance got a non-null temperature. Otherwise "-"
                // is shown even though mTemperature holds 0.
                text = mResource.getString(R.string.weather_category_menu_temperature_text) + ": " + (if (arguments?.containsKey(OVERALL_DETAIL_TEMPERATURE) == true) "$mTemperature°" else "-")
            }
            rootView.findViewById<TextView>(R.id.hourlyDetailFeelsLikeTemperature).apply {
                // Shows "-" when no feels-like value was passed to newInstance.
                text = mResource.getString(R.string.weather_category_menu_temperature_feels_like_text) + ": " + (if (arguments?.containsKey(Constant.OVERALL_DETAIL_FEELS_LIKE) == true) "$mFeelsLikeTemperature°" else "-")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPrecipitation() {
        view?.let { rootView ->
            rootView.findViewById<TextView>(R.id.hourlyDetailPrecipitationAmount).apply {
                // The unit suffix comes from the user's settings mode, while the amount is printed
                // as stored.
                text = mResource.getString(R.string.weather_category_menu_precipitation_text) + ": " + mDayPart.precipitationAmount[mPosition] + PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(mContext)
            }
            rootView.findViewById<TextView>(R.id.hourlyDetailPrecipitationDescription).apply {
                // The !! throws on a null amount, and that lands in the catch in onViewCreated.
                text = PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext, mDayPart.precipitationAmount[mPosition]!!.toDouble())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUvIndex() {
        view?.let { rootView ->
            rootView.findViewById<TextView>(R.id.hourlyDetailUvIndex).apply {
                text = mResource.getString(R.string.weather_category_menu_uv_text) + ' ' + mResource.getString(R.string.current_main_uv_numerical_value_text) + ": " + mDayPart.uvIndex[mPosition]
            }
            rootView.findViewById<TextView>(R.id.hourlyDetailUvDescription).apply {
                // toInt truncates, so a UV index of 5.9 is described as 5.
                text = UvAPI.getUvDescriptionForHourlyForecast(mContext, mDayPart.uvIndex[mPosition]!!.toInt())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setWind() {
        view?.let { rootView ->
            rootView.findViewById<TextView>(R.id.hourlyDetailWindSpeed).apply {
                text = mResource.getString(R.string.weather_category_menu_wind_text) + ": " + mDayPart.windSpeed[mPosition] + WindAPI.getWindSpeedUnit_toWeatherSettingMode(mContext)
            }
            rootView.findViewById<TextView>(R.id.hourlyDetailWindDirection).apply {
                // The " · " separator leads into the direction icon that follows in the layout.
                text = mDayPart.windDirectionText[mPosition] + " · "
            }
            Glide.with(mContext).load(R.drawable.ic_small__wind_direction_white_for_hourly).into(requireView().findViewById(R.id.hourlyDetailWindDirectionIcon))
            // The arrow drawable is a fixed image, so the direction is shown only through this
            // rotation, whose degrees WindAPI derives from the stored direction.
            requireView().findViewById<ImageView>(R.id.hourlyDetailWindDirectionIcon).setRotation(WindAPI.getRotateDegreeOfWindDirection(mDayPart.windDirection[mPosition]!!.toFloat()))
            rootView.findViewById<TextView>(R.id.hourlyDetailWindDescription).apply {
                text = WindAPI.getWindDescriptionForHourlyForecast(mContext, mDayPart.windSpeed[mPosition]!!.toDouble())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setHumidity() {
        // requireView throws instead of skipping when there is no view. The other setters guard
        // with view?.let.
        requireView().findViewById<TextView>(R.id.hourlyDetailHumidity).apply {
            text = mResource.getString(R.string.weather_category_menu_humidity_text) + ": " + mDayPart.relativeHumidity[mPosition] + '%'
        }
        requireView().findViewById<TextView>(R.id.hourlyDetailHumidityDescription).apply {
            text = HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext, mDayPart.relativeHumidity[mPosition]!!.toInt())
        }
    }

    private fun setWeatherIcon() {
        view?.let { rootView ->
            if (GlideAPI.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(WeatherAPI.getLargeWeatherIconName(mContext, mDayPart.iconNumber[mPosition]!!.toInt())).into(rootView.findViewById(R.id.hourlyDetailWeatherIcon))
                Glide.with(mContext).load(R.drawable.icon_temperature).into(requireView().findViewById(R.id.hourlyDetailTemperatureIcon))
                Glide.with(mContext).load(
                    PrecipitationAPI.getLargePrecipitationIconDrawable(
                        mContext,
                        mDayPart.precipitationAmountIcon[mPosition] as String?
                    )
                ).into(requireView().findViewById(R.id.hourlyDetailPrecipitationIcon))
                Glide.with(mContext).load(
                    UvAPI.getLargeUvIconDrawable(
                        mContext,
                        mDayPart.uvIndexIcon[mPosition] as String?
                    )
                ).into(requireView().findViewById(R.id.hourlyDetailUvIcon))
                Glide.with(mContext).load(
                    WindAPI.getLargeWindIconDrawable(
                        mContext,
                        mDayPart.windSpeedIcon[mPosition] as String?
                    )
                ).into(requireView().findViewById(R.id.hourlyDetailWindIcon))
                Glide.with(mContext).load(
                    HumidityAPI.getLargeHumidityIconDrawable(
                        mContext,
                        mDayPart.relativeHumidityIcon[mPosition] as String?
                    )
                ).into(requireView().findViewById(R.id.hourlyDetailHumidityIcon))

                Glide.with(mContext).load(
                    R.drawable.pinwheel
                ).into(requireView().findViewById(R.id.pinWheelIcon))
            }
        }
        // Called outside the Glide check, so the pinwheel can animate even when its image was not
        // loaded.
        testAnimation()
    }

    private fun testAnimation() {
        view?.let { rootView ->
            WindAPI.getPinWheelDurationAccordingToWindSpeed(mDayPart.windSpeed[mPosition]!!.toDouble())?.let { pinWheelAnimationDuration ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val rotateTransitionForPinWheel: Transition =
                        RotateTransitionForPinWheel(pinWheelAnimationDuration)
                    val imageView = rootView.findViewById<ImageView>(R.id.pinWheelIcon)
                    // The scene wraps the pinwheel's parent, and go() records the state of that
                    // subtree to start the transition.
                    val rotateScene = Scene(imageView.parent as ViewGroup)
                    TransitionManager.go(rotateScene, rotateTransitionForPinWheel)
                }

                rootView.findViewById<ImageView>(R.id.pinWheelIcon).apply {
                    // Changing the rotation after go() gives the transition an end state that
                    // differs from the start it recorded. This custom rotate transition, with the
                    // chosen duration, animates that change.
                    rotation = 0.1F
                }
            }
        }
    }
}
