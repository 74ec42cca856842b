/*
 * Shows a weather alarm setting loaded from the server, lets the user edit it through switches,
 * radio buttons, a time picker and a location search screen, and sends the edited values back when
 * the user leaves with back. onCreate attaches the view listeners and starts the server read. When
 * data arrives, the views are filled from settingData, and any value changes fire those same
 * listeners, which set visibility. A location picked in SearchLocationActivity is held in the
 * underscore fields until updateSettingData copies the whole screen state into settingData just
 * before the update is sent.
 */
package com.calretix.app.weather.page.n_navigation_drawer_page

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.AppSettingAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.application.BaseActivity
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.s_search_and_set_location.SearchLocationActivity
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import java.util.Calendar
import java.util.TimeZone

class C_AlarmActivity : BaseActivity() {

    private val LOG_TAG = "C_AlarmActivity"



    /**
     * Runs on the main looper and is used only to post or cancel the specific-day information
     * animation, so removeCallbacksAndMessages(null) clears nothing else.
     */
    private lateinit var mHandler: Handler

    /**
     * Loaded lazily, on the first time the alarm switch is turned on.
     */
    private val slideDownAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_alpha_appear_alarm_activity)
    }

    /**
     * Stays null until the server read returns data; while it is null, leaving the screen sends
     * nothing.
     */
    var settingData: WeatherAlarmDO? = null
    /**
     * Minutes since midnight, for example 7:30 PM is 19 * 60 + 30 = 1170.
     */
    var mAlarmTime : Int? = null

    /**
     * These hold a location picked in this session; null means keep the value already in
     * settingData. Choosing GPS resets all four to null.
     */
    private var _locationName: String? = null
    private var _displayName: String? = null
    private var _longitude: Double? = null
    private var _latitude: Double? = null

    /**
     * Matched in onActivityResult to recognise the result of the location search.
     */
    private val SEARCH_AND_SET_LOCATION_REQUEST = 5000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm)

        mHandler = Handler(Looper.getMainLooper())

        readDynamoDB()


        setAlarmSwitch()
        setLocationSetting()
        setWantToAlarmSetting()

        setBackButton()
        setCustomLocationButton()
        setAlarmTimeButton()

        setAppSettingButtonClickListener()
    }

    private fun setBackButton() {
        findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The on-screen back button also calls this, so both exits by back save the setting first.
     */
    override fun onBackPressed() {
        updateAlarmSetting()
        super.onBackPressed()
    }

    /**
     * The stored weather alarm log data is cleared when the alarm is off or GPS is not used, and
     * then the merged setting is sent.
     */
    private fun updateAlarmSetting() {
        val settingData  = this.settingData
        if (settingData != null) {
            if (settingData.alarmOn == false || settingData.usingGps == false) {
                LogDataManager.clearWeatherAlarmLogData(this)
            }

            AlarmSettingDataToServer.updateSetting(this, updateSettingData())
        }

    }

    /**
     * 화면의 설정 값으로 데이터 내용 바꾸기
     */
    private fun updateSettingData(): WeatherAlarmDO? {
        // Mutates the loaded object in place and returns that same reference, or null if the read
        // has not returned yet.
        val settingData  = this.settingData
        if (settingData != null) {
            settingData.alarmOn = findViewById<SwitchCompat>(R.id.alarmSwitch).isChecked
            settingData.alarmSoundEnabled = findViewById<SwitchCompat>(R.id.alarmNotVibrateAndSoundSwitch).isChecked

            settingData.usingGps = findViewById<RadioButton>(R.id.gpsRadioButton).isChecked
            settingData.appVersion = 199

            // Each location field is overwritten only when a new one was picked, so an untouched
            // screen keeps the stored location.
            _locationName?.let { settingData.locationName = it }
            _displayName?.let { settingData.displayName = it }
            _longitude?.let { settingData.longitude = it }
            _latitude?.let { settingData.latitude = it }


            // The UTC alarm time is derived from the local minutes by DateFormatAPI, so both
            // fields change together.
            mAlarmTime?.let {
                settingData.alarmTime = it
                settingData.utcAlarmTime = DateFormatAPI.setUtcAlarmTime(it)
            }
            settingData.alarmEnabled_daily = findViewById<RadioButton>(R.id.wantToDailyAlarmRadioButton).isChecked
        }

        return this.settingData
    }

    private fun setCustomLocationButton() {
        findViewById<TextView>(R.id.customLocationText).setOnClickListener {
            val intent = Intent(this, SearchLocationActivity::class.java)
            startActivityForResult(intent, SEARCH_AND_SET_LOCATION_REQUEST)   // 현재 액티비티에서 result를 받기위해 사용
        }
    }

    private fun setAlarmTimeButton() {
        findViewById<TextView>(R.id.alarmTimeButton).setOnClickListener {
            // The picker starts from mAlarmTime split into hour and minute, for example 1170 gives
            // 19 and 30; false selects 12-hour display. The chosen time is stored as hour * 60 +
            // minute and the label is redrawn.
            TimePickerDialog(this,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    mAlarmTime = hourOfDay * 60 + minute
                    findViewById<TextView>(R.id.alarmTimeButton).text = DateFormatAPI.getAlarmTimerToString(mContext, mAlarmTime!!)
            }, mAlarmTime!!/60, mAlarmTime!!%60, false).show()
        }
    }

    private fun setAppSettingButtonClickListener() {
        findViewById<TextView>(R.id.weatherAppSettingButton).setOnClickListener {
            AppSettingAPI.openAppSettingPage(this@C_AlarmActivity)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.d(LOG_TAG, "onRequestPermissionsResult: $requestCode - $permissions - $grantResults")

        // If location permission is granted, the prompt to open app settings is hidden; otherwise
        // both location options are unchecked and the prompt is shown, whose button opens the app
        // settings page.
        if (GpsPermissionAPI.isGpsPermissionGranted(this)) {
            findViewById<RelativeLayout>(R.id.weatherAppSettingLayout).visibility = View.GONE

        } else {
            findViewById<RadioButton>(R.id.gpsRadioButton).isChecked = false
            findViewById<RadioButton>(R.id.customRadioButton).isChecked = false

            findViewById<RelativeLayout>(R.id.weatherAppSettingLayout).visibility = View.VISIBLE
        }
    }

    private fun readDynamoDB() {
        AlarmSettingDataToServer.readAlarmSetting(this) { readData ->

            if (readData != null) {
                // The view updates are handed to ThreadAPI.runOnUiThread and skipped, with a
                // logged exception, if the activity is gone or finishing.
                ThreadAPI.runOnUiThread(this, Runnable {
                    val activity = mActivity
                    if (activity != null && !activity.isFinishing) {
                        hideProgressBar()
                        settingData = readData
                        initAlarmSwitch()
                    } else {
                        Crashlytics.logException(Exception("Alarm readDynamoDB activity finish"))
                    }
                })
            } else {
                // With no data, the loading layout stays visible and settingData stays null.
                Crashlytics.logException(Exception("Alarm readDynamoDB settingData is null"))
            }

        }
    }


    private fun setLocationSetting() {
        // The GPS and custom options are kept exclusive by setting each other. Checking GPS
        // unchecks custom, whose listener then only hides the text. Unchecking GPS checks custom,
        // whose listener sets GPS to false again, which is no change, so the calls stop there.
        findViewById<RadioButton>(R.id.gpsRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            setCustomLocationTextVisibility(!isChecked)
            findViewById<RadioButton>(R.id.customRadioButton).isChecked = !isChecked

            // Choosing GPS asks for location permission and drops any picked location, so the
            // saved coordinates are left as they were.
            if (isChecked) {
                GpsPermissionAPI.askUserForLocationPermission(this)

                _locationName = null
                _displayName = null
                _longitude = null
                _latitude = null
            }
        }

        findViewById<RadioButton>(R.id.customRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            setCustomLocationTextVisibility(isChecked)
            if (isChecked) {
                findViewById<RadioButton>(R.id.gpsRadioButton).isChecked = !isChecked

                // A custom location needs no permission, so the settings prompt is hidden.
                findViewById<RelativeLayout>(R.id.weatherAppSettingLayout).visibility = View.GONE
            }
        }

    }

    private fun setWantToAlarmSetting() {
        // Daily and specific-day options use the same mutual unchecking, and only the specific-day
        // option drives its information layout.
        findViewById<RadioButton>(R.id.wantToDailyAlarmRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<RadioButton>(R.id.wantToSpecificDayAlarmRadioButton).isChecked = !isChecked

        }

        findViewById<RadioButton>(R.id.wantToSpecificDayAlarmRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            setWantToSpecificDayAlarmInformationLayoutVisibility(isChecked)
            if (isChecked) {
                findViewById<RadioButton>(R.id.wantToDailyAlarmRadioButton).isChecked = !isChecked
            }
        }
    }

    /**
     * The inner controls are filled first, and then the main switch is set. If that changes its
     * state, setAlarmSwitch's listener shows the settings layout and animates it.
     */
    fun initAlarmSwitch() {
        initAlarmSetting()

        settingData?.let { settingData ->
            settingData.alarmOn?.let {
                findViewById<SwitchCompat>(R.id.alarmSwitch).isChecked = it
                setAlarmSettingLayoutVisibility(it)
            }
        }


    }

    /**
     * 위치 정보, 시간 정보, 등 데이터 초기화 하기 설정 페이지에 보여줌
     */
    private fun initAlarmSetting() {
        // Each field is applied only when it is non-null; otherwise the layout's default state
        // stays.
        settingData?.let { settingData ->
            settingData.alarmSoundEnabled?.let { findViewById<SwitchCompat>(R.id.alarmNotVibrateAndSoundSwitch).isChecked = it }

            settingData.usingGps?.let {
                findViewById<RadioButton>(R.id.gpsRadioButton).isChecked = it
                findViewById<RadioButton>(R.id.customRadioButton).isChecked = !it
                setCustomLocationTextVisibility(!it)
            }


            // displayName is preferred over locationName, the same order used for a freshly picked
            // location.
            if (!settingData.displayName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.customLocationText).text = settingData.displayName
            } else if (!settingData.locationName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.customLocationText).text = settingData.locationName
            }


            // With no stored time the label is left unchanged, but mAlarmTime is seeded so the
            // picker has a start value, for example 08:45 gives 525.
            settingData.alarmTime?.let {
                mAlarmTime = it
                findViewById<TextView>(R.id.alarmTimeButton).text = DateFormatAPI.getAlarmTimerToString(mContext, it)

            } ?: let {
                // 초기 값 설정 - 현재 시간
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                mAlarmTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            }


            settingData.alarmEnabled_daily?.let {
                findViewById<RadioButton>(R.id.wantToDailyAlarmRadioButton).isChecked = it
                findViewById<RadioButton>(R.id.wantToSpecificDayAlarmRadioButton).isChecked = !it
                setWantToSpecificDayAlarmInformationLayoutVisibility(findViewById<RadioButton>(R.id.wantToSpecificDayAlarmRadioButton).isChecked)
            }


        }

    }

    private fun setAlarmSwitch() {
        findViewById<SwitchCompat>(R.id.alarmSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            setAlarmSettingLayoutVisibility(isChecked)

            if (isChecked) {
                // The animation plays only when the switch is turned on, and turning it off just
                // hides the layout.
                findViewById<LinearLayout>(R.id.alarmSettingLayout).startAnimation(slideDownAnimation)
            }
        }
    }

    /**
     * The Lottie view is null-checked before stopping it; then the loading frame is swapped for
     * the settings content.
     */
    fun hideProgressBar() {
        val progressBarLottie = findViewById<LottieAnimationView>(R.id.progressBarLottie)
        progressBarLottie?.let {
            it.cancelAnimation()
            it.clearAnimation()
            it.visibility = View.GONE
        }

        findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
        findViewById<NestedScrollView>(R.id.alarmSettingContent).visibility = View.VISIBLE
    }

    private fun setAlarmSettingLayoutVisibility(isVisibility : Boolean) {
        findViewById<LinearLayout>(R.id.alarmSettingLayout).visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    private fun setCustomLocationTextVisibility(isVisibility: Boolean) {
        findViewById<TextView>(R.id.customLocationText).visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Showing posts the animation to mHandler. Hiding cancels any pending post first, so a quick
     * toggle cannot animate the layout after it was hidden.
     */
    private fun setWantToSpecificDayAlarmInformationLayoutVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            mHandler.post {
                AnimationAPI.startAnimation_wantToSpecificDayAlarmInformationLayout(this, findViewById<LinearLayout>(R.id.wantToSpecificDayAlarmInformationLayout))
            }
        } else {
            mHandler.removeCallbacksAndMessages(null)
            findViewById<LinearLayout>(R.id.wantToSpecificDayAlarmInformationLayout).visibility = View.GONE
        }

    }

    /**
     * The search screen returns a Favorite as a JSON string under
     * Constant.FAVORITE_CREATED_BY_SEARCH. It is parsed with Gson and kept in the underscore
     * fields until the setting is saved. shortDisplayName goes to _locationName, and the label
     * shows displayName unless it is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEARCH_AND_SET_LOCATION_REQUEST && resultCode == RESULT_OK) {
            val favoriteItem = data?.getStringExtra(Constant.FAVORITE_CREATED_BY_SEARCH)

            val favoriteItemObject = Gson().fromJson(favoriteItem, Favorite::class.java)

            _locationName = favoriteItemObject.shortDisplayName
            _displayName = favoriteItemObject.displayName
            _latitude = favoriteItemObject.latitude
            _longitude = favoriteItemObject.longitude


            if (favoriteItemObject.displayName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.customLocationText).text = favoriteItemObject.shortDisplayName
            } else {
                findViewById<TextView>(R.id.customLocationText).text = favoriteItemObject.displayName
            }


        }
    }

}
