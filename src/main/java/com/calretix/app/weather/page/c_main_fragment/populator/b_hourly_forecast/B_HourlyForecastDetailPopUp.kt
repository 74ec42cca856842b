/*
 * Shows the details of one hour of the forecast in a dialog. newInstance puts a B_HourlyForecast
 * and an index into the fragment arguments, and adds the fragment only while the activity is still
 * alive. onCreate reads those arguments back into fields. onViewCreated then fills every text and
 * icon by reading each per-hour series at mPosition, and logs an analytics event. onResume sets
 * the window width, and tapping the background view dismisses the dialog.
 */
package com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast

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
import com.calretix.app.weather.api.api_date.HourlyFormatAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.weather_data.a_weather_data.B_HourlyForecast

import java.io.Serializable

class B_HourlyForecastDetailPopUp : DialogFragment() {

    private lateinit var mContext:Context
    private lateinit var mResource:Resources
    private lateinit var mHourlyForecast:B_HourlyForecast
    /**
     * Index into every per-hour series of mHourlyForecast. Each setter reads all of them at this
     * index, so it must be valid for every series or the lookups throw.
     */
    private var mPosition=0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the host activity. Glide, the analytics call and the API helpers all receive this
        // as their context.
        mContext= requireActivity()
        mResource= mContext.resources
        // The arguments are kept across fragment recreation, so the forecast comes back here too.
        // If the key were missing, the null would fail the non-null cast.
        mHourlyForecast = requireArguments().getSerializable(Constant.HOURLY_FORECAST_DETAIL_DATA) as B_HourlyForecast
        // Falls back to 0 if the position key is absent.
        mPosition=requireArguments().getInt(Constant.HOURLY_FORECAST_DETAIL_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.b_b__hourly_forecast_element_detail_popup,container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's window already exists here, because a DialogFragment builds its dialog
        // before it inflates the view.
        setAnimation()
        setButtonClickListener()
        setHourlyForecastDetail()
        // Logged each time the view is created, so a recreated dialog logs the event again.
        WeatherAnalyticsAPI.setEvent(mContext,"hourly_forecast_detail_dialog_seen", Bundle())
    }

    private fun setAnimation(){
        this.dialog?.let {
            setAnimation(it)
        }
    }
    private fun setAnimation(dialog: Dialog){
        dialog.window?.let {dialogWindow->
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp=dialogWindow.attributes
            wlp.windowAnimations= R.style.FromDrawerListMenuAnimation
        }
    }


    override fun onResume() {
        super.onResume()
        this.dialog?.let {
            setDialogWidth(it)
        }
    }

    /**
     * Runs on every resume, so the width is reapplied whenever the dialog comes back to the
     * foreground.
     */
    private fun setDialogWidth(dialog: Dialog){
        dialog.window?.let {
            val layoutParams=it.attributes
            // Ninety percent of the screen width in pixels, truncated. For example, 1080 px gives
            // 972.
            layoutParams.width=((AndroidPixelAPI.getNumberOfPixelsInWidth(requireActivity())*0.9).toInt())
            // Assigning the attributes back is what passes the changed width to the window.
            it.attributes = layoutParams
        }
    }

    private fun setButtonClickListener(){
        view?.let {
            it.findViewById<ConstraintLayout>(R.id.hourlyDetailPopUpBackground).setOnClickListener {
                // The state-loss variant does not throw if the activity has already saved its
                // state.
                this.dismissAllowingStateLoss()
            }
        }
    }

    private fun setHourlyForecastDetail(){
        // setWeatherIcon also starts the pinwheel spin at its end, so the animation starts before
        // the text fields are filled.
        setWeatherIcon()
        setValidTimeLocal()
        setWeatherDetail()
        setTemperature()
        setPrecipitation()
        setUvIndex()
        setWind()
        setHumidity()
    }


    private fun setValidTimeLocal(){
        view?.let {
            val dailyTime=DateFormatAPI.getDailyTime_usedValidTimeLocal(mContext,mHourlyForecast.time[mPosition])
            // The text reads as the date followed by the day of the week in brackets.
            requireView().findViewById<TextView>(R.id.hourlyDetailValidTimeLocalDate).text=dailyTime.dateOfWeek+ " (${dailyTime.dayOfWeek})"
            requireView().findViewById<TextView>(R.id.hourlyDetailValidTimeLocalHour).text=HourlyFormatAPI.getHourlyTime_usedValidTimeLocal(it.context,mHourlyForecast.time[mPosition])
        }
    }

    private fun setWeatherDetail(){
        view?.let {
            requireView().findViewById<TextView>(R.id.hourlyDetailWeatherStatus).text=mHourlyForecast.iconPhrase[mPosition]
            // Selecting the view is what lets a long phrase scroll when the layout uses marquee
            // ellipsizing.
            requireView().findViewById<TextView>(R.id.hourlyDetailWeatherStatus).isSelected=true
            // For example, a probability of 40 shows as "<chance of rain label>: 40%".
            requireView().findViewById<TextView>(R.id.hourlyDetailPrecipitationChance).text="${mResource.getString(R.string.hourly_detail_chance_of_rain)}: "+mHourlyForecast.precipitationProbability[mPosition].toString()+"%"
        }
    }



    private fun setTemperature(){
        view?.let {
            // Only a degree sign is appended, with no unit letter. For example, 21 shows as
            // "<label>: 21°".
            requireView().findViewById<TextView>(R.id.hourlyDetailTemperature).text = "${mResource.getString(R.string.weather_category_menu_temperature_text)}: "+mHourlyForecast.temperature[mPosition].toString() + '\u00B0'
            requireView().findViewById<TextView>(R.id.hourlyDetailFeelsLikeTemperature).text = "${mResource.getString(R.string.weather_category_menu_temperature_feels_like_text)}: "+mHourlyForecast.temperatureRealFeel[mPosition].toString() + '\u00B0'
        }
    }

    private fun setPrecipitation(){
        view?.let {
            requireView().findViewById<TextView>(R.id.hourlyDetailPrecipitationAmount).text=("${mResource.getString(R.string.weather_category_menu_precipitation_text)}: "
                    +mHourlyForecast.precipitationAmount[mPosition].toString() + PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(mContext))
            // The description is chosen from the same amount, converted to Double.
            requireView().findViewById<TextView>(R.id.hourlyDetailPrecipitationDescription).text= PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(mContext,mHourlyForecast.precipitationAmount[mPosition].toDouble())
        }
    }

    private fun setUvIndex(){
        view?.let {
            requireView().findViewById<TextView>(R.id.hourlyDetailUvIndex).text="${mResource.getString(R.string.weather_category_menu_uv_text)} ${mResource.getString(R.string.current_main_uv_numerical_value_text)}: "+mHourlyForecast.uvIndex[mPosition].toString()
            // The index is converted with toInt for the description. If it is stored as a
            // fraction, 5.7 becomes 5.
            requireView().findViewById<TextView>(R.id.hourlyDetailUvDescription).text= UvAPI.getUvDescriptionForHourlyForecast(mContext,mHourlyForecast.uvIndex[mPosition].toInt())
        }
    }

    private fun setWind(){
        view?.let {
            requireView().findViewById<TextView>(R.id.hourlyDetailWindSpeed).text="${mResource.getString(R.string.weather_category_menu_wind_text)}: "+mHourlyForecast.windSpeed[mPosition].toString()+ WindAPI.getWindSpeedUnit_toWeatherSettingMode(mContext)
            // The trailing middle dot separates the direction text from the arrow icon placed
            // after it.
            requireView().findViewById<TextView>(R.id.hourlyDetailWindDirection).text= "${mHourlyForecast.windDirectionText[mPosition]} \u00b7 "


            Glide.with(mContext).load(R.drawable.ic_small__wind_direction_white_for_hourly).into(requireView().findViewById(R.id.hourlyDetailWindDirectionIcon))
            // The arrow is turned by the angle WindAPI derives from the direction value.
            requireView().findViewById<ImageView>(R.id.hourlyDetailWindDirectionIcon).rotation=(WindAPI.getRotateDegreeOfWindDirection(mHourlyForecast.windDirection[mPosition].toFloat()))


            requireView().findViewById<TextView>(R.id.hourlyDetailWindDescription).text= WindAPI.getWindDescriptionForHourlyForecast(mContext,mHourlyForecast.windSpeed[mPosition].toDouble())
        }
    }



    /**
     * Unlike its siblings, this method has no view?.let guard. requireView throws if there is no
     * view, so it relies on being called from onViewCreated.
     */
    private fun setHumidity(){
        requireView().findViewById<TextView>(R.id.hourlyDetailHumidity).text="${mResource.getString(R.string.weather_category_menu_humidity_text)}: "+mHourlyForecast.relativeHumidity[mPosition].toString()+"%"
        requireView().findViewById<TextView>(R.id.hourlyDetailHumidityDescription).text= HumidityAPI.getHumidityDescriptionForHourlyForecast(mContext,mHourlyForecast.relativeHumidity[mPosition].toInt())
    }

    private fun setWeatherIcon(){
        view?.let {
            // Every Glide load in this block is skipped when the context is not valid for Glide.
            // Those images then keep whatever the layout sets.
            if (GlideAPI.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(WeatherAPI.getLargeWeatherIconName(mContext,mHourlyForecast.iconNumber[mPosition].toInt())).into(
                    requireView().findViewById(
                        R.id.hourlyDetailWeatherIcon
                    )
                )

                Glide.with(mContext).load(R.drawable.icon_temperature).into(requireView().findViewById(R.id.hourlyDetailTemperatureIcon))

                Glide.with(mContext).load(PrecipitationAPI.getLargePrecipitationIconDrawable(mContext, mHourlyForecast.precipitationAmountIcon[mPosition])).into(requireView().findViewById(R.id.hourlyDetailPrecipitationIcon))
                Glide.with(mContext).load(UvAPI.getLargeUvIconDrawable(mContext, mHourlyForecast.uvIndexIcon[mPosition])).into(requireView().findViewById(R.id.hourlyDetailUvIcon))
                Glide.with(mContext).load(WindAPI.getLargeWindIconDrawable(mContext, mHourlyForecast.windSpeedIcon[mPosition])).into(requireView().findViewById(R.id.hourlyDetailWindIcon))
                Glide.with(mContext).load(HumidityAPI.getLargeHumidityIconDrawable(mContext, mHourlyForecast.relativeHumidityIcon[mPosition])).into(requireView().findViewById(R.id.hourlyDetailHumidityIcon))

                Glide.with(mContext).load(R.drawable.pinwheel).into(requireView().findViewById(R.id.pinWheelIcon))
            }
        }
        // Sits outside both the view and Glide checks, so the spin is attempted even when the icon
        // loads were skipped.
        testAnimation()
    }

    // Spins the pinwheel with a duration derived from the wind speed
    private fun testAnimation(){
        view?.let {
            // When WindAPI returns no duration for the speed, nothing happens: the rotation is not
            // changed and nothing animates.
            WindAPI.getPinWheelDurationAccordingToWindSpeed(mHourlyForecast.windSpeed[mPosition].toDouble())?.let {duration->
                if(Build.VERSION.SDK_INT>=19){
                    val onChange: Transition = RotateTransitionForPinWheel(
                        duration.toLong()
                    )
                    // The scene wraps the pinwheel's parent, so the transition can capture the
                    // icon's rotation change.
                    val root: ViewGroup = requireView().findViewById<ImageView>(R.id.pinWheelIcon).parent as ViewGroup
                    val  rootScene: Scene = Scene(root)
                    // The custom transition animates the change made just after go(), namely the
                    // rotation set below, over the derived duration.
                    TransitionManager.go(rootScene, onChange)
                }
                // This is the end value the transition animates toward.
                requireView().findViewById<ImageView>(R.id.pinWheelIcon).rotation = .1f
            }
        }
    }


    companion object{
        /**
         * Builds the fragment and shows it in a single step, returning nothing. The caller's tag
         * identifies it in the fragment manager.
         */
        fun newInstance(activity: Activity?,
                        fragmentManager: FragmentManager,
                        hourlyForecast: B_HourlyForecast,
                        position: Int,
                        tag:String){
            val b_HourlyForecastDetailPopUp= B_HourlyForecastDetailPopUp()
            val bundle=Bundle()
            // The cast requires B_HourlyForecast to be Serializable; otherwise it throws before
            // anything is shown.
            bundle.putSerializable(Constant.HOURLY_FORECAST_DETAIL_DATA, hourlyForecast as Serializable)
            bundle.putInt(Constant.HOURLY_FORECAST_DETAIL_POSITION,position)
            b_HourlyForecastDetailPopUp.arguments = bundle

            // The add is skipped if the activity is null, finishing or destroyed. isDestroyed
            // exists only from API 17, so older versions check just the first two.
            if(activity!=null&&!activity.isFinishing&&(Build.VERSION.SDK_INT< 17 ||(!activity.isDestroyed))){
                fragmentManager.beginTransaction().run {
                    add(b_HourlyForecastDetailPopUp,tag)
                    // Allows adding after the activity has saved its state, instead of throwing.
                    commitAllowingStateLoss()
                }
            }

        }
    }
}
