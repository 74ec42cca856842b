/*
 * Shows a splash screen with a blinking loading text while it gathers the device location and the
 * first batch of weather data, then passes that data to MainActivity. onCreate does the view,
 * analytics and remote-config setup, then runs processAllInitialization either at once, when
 * location permission is already granted, or from the permission callback. Initialization seeds
 * unit settings and user properties, waits a short permission-dependent delay and asks for the
 * current location; the location listener puts the GPS favorite first among the stored favorites
 * and requests weather for all of them. A good response leads to a force-update dialog or the
 * MainActivity launch, while a failure shows an error dialog and marks the state so a later
 * onNewIntent retries. Every Rx subscription goes into compositeDisposable, which onDestroy
 * clears.
 */
package com.calretix.app.weather.page.a_welcome

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_common.StatusBarAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_location.UpdateCurrentLocationOnce
import com.calretix.app.weather.api.api_remote_config.RemoteConfigAPI
import com.calretix.app.weather.application.BaseActivity
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.dialog.Dialog_NetworkError
import com.calretix.app.weather.dialog.Dialog_UpdateAvailable_Force
import com.calretix.app.weather.firebase.PerformanceAPI
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.data.WeatherWeatherData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.shared_preference.NumberOfVisit_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.amplitude.AmplitudeTrigger_SharedPreference
import com.calretix.app.weather.shared_preference.category_button_row.CategoryButtonRow_ExpandOrCollapse_SharedPreference
import com.calretix.app.weather.shared_preference.main_refresh_time_stamp.MainRefreshTimeStamp_SharedPreference
import com.calretix.app.weather.shared_preference.network_fail.NetworkError_SharedPreference
import com.calretix.app.weather.shared_preference.weather_alarm.New_WeatherAlarm_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Precipitation_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__Temperature_SharedPreference
import com.calretix.app.weather.shared_preference.weather_settings.WeatherSettings__WindSpeed_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetDataManager

import io.reactivex.rxjava3.disposables.CompositeDisposable

class WelcomeActivity : BaseActivity() , UpdateCurrentLocationOnce.UpdateCurrentLocationOnce_ResultListener {

    /**
     * Holds the weather request and the connectivity-check subscriptions so that onDestroy can
     * dispose them together; lazy means the container is only created on first use.
     */
    private val compositeDisposable : CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Set once in checkFirstUserAnalytics and read later by initializeWeatherWeatherUserProperty,
     * so that call has to come first.
     */
    private var mIsFirstUser : Boolean = false
    /**
     * Only showNetworkErrorDialog sets this to false, and only
     * resetLoadingTextAndProcessAllInitializationIfNetworkFail sets it back to true.
     */
    private var isSuccessNetworkResponse = true
    //true   -> 정상
    //false  -> 네트워크 에러  => 다시 돌아왔을 때 처리 해주기 위함

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_welcome_activity)

        setStatusBarHeightAndTransparent()

        preLoadAdmobMiddleBannerAndMainBanner()

        // Must run before processAllInitialization, because the user-property step reads
        // mIsFirstUser and would otherwise still see false.
        checkFirstUserAnalytics()

        // Any exception from the remote-config setup is only logged, so the splash flow goes on
        // without it.
        initializeFirebaseRemoteConfig()

        setWelcomeImageUsedGlide_and_startLoadingTextAnimation()

        // processAllInitialization is not called here when permission is missing; it runs from
        // onRequestPermissionsResult once the user answers the prompt.
        if(GpsPermissionAPI.isGpsPermissionGranted(this))   processAllInitialization()
        else GpsPermissionAPI.askUserForLocationPermission(this@WelcomeActivity)  //user clicks allow ->  onRequestPermissionsResult will be called
    }

    private fun setStatusBarHeightAndTransparent() {
        setStatusBarHeight( findViewById(R.id.statusBar) )
        StatusBarAPI.makeStatusBarTransparent(this)
    }

    private fun initializeFirebaseRemoteConfig() {
        try{ RemoteConfigAPI.initializeRemoteConfigAndFetchParameters(this@WelcomeActivity) }
        catch(e:Exception){DLog.e("RemoteConfigAPI exception is $e")}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When nothing has failed this does nothing, so a repeated launch intent does not start a
        // second request.
        resetLoadingTextAndProcessAllInitializationIfNetworkFail() //go to MainActivity -> back onNewIntent
    }

    private fun resetLoadingTextAndProcessAllInitializationIfNetworkFail() {
        if(!isSuccessNetworkResponse){
            isSuccessNetworkResponse = true
            // Puts back the loading text that showNetworkErrorDialog replaced with the error text
            // before the retry starts.
            findViewById<TextView>(R.id.loadingTextView).text = getString(R.string.alarm_loading_text)
            processAllInitialization()
        }
    }

    //user clicks allow -> onRequestPermissionsResult will be called
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs whatever the grant result or request code is; after a denial, the later steps take
        // their permission-off paths, such as the 300 ms delay and gps_permission_status "off".
        processAllInitialization()
    }

    /**
     * Can run more than once per activity: from onCreate or the permission result, and again from
     * onNewIntent after a failure. Each run starts its own location lookup and weather request.
     */
    private fun processAllInitialization() {
        traceAppOpenTime()
        UpdateCurrentLocationOnce().start(this)
        initializedWeatherUnitAndWeatherWeatherAnalytics()
        waitForLocationUpdateToFinishIfFirstUserAndSendRequestToServer()

        /*
        **** SUMMARY ****
        location interface     : waiting if gps permission X or first user, else GO
        weather api call       : if location interface is called, it will be GO
        * */
    }

    private fun traceAppOpenTime() {PerformanceAPI.startAppOpenTrace(this@WelcomeActivity)}

    private fun initializedWeatherUnitAndWeatherWeatherAnalytics() {
        initDefaultWeatherUnitSettings()
        initializeWeatherWeatherAnalytics()
    }

    //loading
    @SuppressLint("CheckResult")
    private fun setWelcomeImageUsedGlide_and_startLoadingTextAnimation() {
        // Loads the drawable found by its resource name into the loading image; the Glide request
        // result is unused, hence the CheckResult suppression.
        Glide.with(this@WelcomeActivity)
                .load(DrawableAPI.getDrawableUsingStringName(this,"weather_icon__large__small_sun_and_cloud"))
                .into(findViewById<ImageView>(R.id.loadingImage))

        AnimationAPI.startAnimation_slowBlinkAnimation(findViewById<TextView>(R.id.loadingTextView))
    }

    //************************************** WEATHER SETTING INITIALIZE ****************************************
    private fun initDefaultWeatherUnitSettings() {
        // Each unit preference is given its first-open default through its own helper, in the
        // order temperature, precipitation, wind speed.
        WeatherSettings__Temperature_SharedPreference(this).initTemperatureMode_forFirstAppOpenUser()
        WeatherSettings__Precipitation_SharedPreference(this).initPrecipitationMode_forFirstAppOpenUser()
        WeatherSettings__WindSpeed_SharedPreference(this).initWindSpeedMode_forFirstAppOpenUser()
    }

    //************************************** ANALYTICS ****************************************
    private fun initializeWeatherWeatherAnalytics() {
        initializeWeatherWeatherUserProperty()
        initializeWeatherWeatherEventForNotificationClickUser()
    }

    private fun initializeWeatherWeatherUserProperty() {
        // The first-open date and a favorite count of "0" are only written for a first user, so
        // later visits keep the values from the first open.
        if(mIsFirstUser){
            WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"first_open_date", DateFormatAPI.firstActionDateForAnalytics())
            WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"num_of_favorite", "0")
        }

        // Always reported as "true", whatever the notification settings are.
        WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"notification_on", "true")

        WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"status_bar_on",  StatusBarEnabled_SharedPreference(this).getStatusBarEnabled().toString() )

        if( GpsPermissionAPI.isGpsPermissionGranted(this@WelcomeActivity) ) WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"gps_permission_status", "on")
        else WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"gps_permission_status", "off")

        // widget_on is "true" as soon as the system reports at least one saved widget id, and
        // "false" for an empty list.
        val allSavedWidgetIds_fromSystem = WidgetDataManager.getAllSavedWidgetIds_fromSystem(this)
        WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"widget_on", allSavedWidgetIds_fromSystem.isNotEmpty().toString() )

        WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"daily_alarm_on", New_WeatherAlarm_SharedPreference(this).getWeatherAlarmIsOn().toString() )

        // The preference stores the collapsed state, so it is negated to report whether the
        // category row is expanded.
        WeatherAnalyticsAPI.setUserProperty(this@WelcomeActivity,"expand_category", (!CategoryButtonRow_ExpandOrCollapse_SharedPreference().isCollapsed()).toString() )

    }

    private fun initializeWeatherWeatherEventForNotificationClickUser() {
        if(intent.extras!=null){
            // Only launches that carry the WEATHER_NOTIFICATION_CLICK string extra log the
            // daily-alarm open event; other launches skip it.
            intent.extras?.getString("WEATHER_NOTIFICATION_CLICK")?.let {
                val bundle = Bundle()
                // The extra is parsed with toInt, so it has to hold a decimal integer string,
                // which is then sent as icon_code.
                bundle.putInt("icon_code", it.toInt())
                WeatherAnalyticsAPI.setEvent(this@WelcomeActivity,"notification_open__daily_alarm", bundle)
            }
        }
    }
    //************************************** ANALYTICS *****************************************
    private fun checkFirstUserAnalytics() {
        mIsFirstUser = NumberOfVisit_SharedPreference.checkFirstUserAndNumberOfVisit(this@WelcomeActivity)
        // The Amplitude flag is only turned on for a first user and is never turned off here.
        if(mIsFirstUser) AmplitudeTrigger_SharedPreference(this).enabledAmplitude()
    }

    //************************************** LOCATION UPDATE ****************************************
    private fun waitForLocationUpdateToFinishIfFirstUserAndSendRequestToServer(){
        //Delay :   0.3 sec without gps permission   /   1 sec for first time app open user

        val delay: Int =
                if( !GpsPermissionAPI.isGpsPermissionGranted(this) )  300
                else {
                    // Example: with permission granted and a saved latitude equal to
                    // Constant.LATITUDE_WHEN_GPS_IS_OFF, the lookup waits 1000 ms; with any other
                    // saved latitude it starts after 0 ms; without permission it waits 300 ms.
                    if( LastSavedUserLocation_SharedPreference(this).getData().latitude == Constant.LATITUDE_WHEN_GPS_IS_OFF )    1000
                    else 0
                }

        // Even a 0 ms delay posts the lookup to the main looper, so it runs after the current
        // onCreate or callback returns.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // If the activity is gone or finishing by the time the delay ends, the lookup is
            // skipped, so no listener callback and no weather request follow.
            if(mActivity == null)   return@postDelayed
            if(mActivity.isFinishing)   return@postDelayed

            UpdateCurrentLocationOnce().getLastLocationAndIndependentlyRunLocationUpdateOnce(this, this)
        }, delay.toLong())
    }

    override fun onUpdateCurrentLocationOnce_Result(gpsFavorite: Favorite?) {
        // The stored favorites are read fresh on each result, and the GPS favorite is put at index
        // 0 so the current location comes first in the request and in MainActivity.
        val allStoredFavorites = Favorite_SharedPreference.getAllStoredFavorites(this@WelcomeActivity)

        if(gpsFavorite != null)    allStoredFavorites.add(0, gpsFavorite) //add gps data in 1st location
        sendRequestToServer(allStoredFavorites)
    }

    private fun sendRequestToServer(favorites: ArrayList<Favorite>) {
        PerformanceAPI.startNetworkTrace()
        // The refresh timestamp is saved when the request starts, before any response arrives, and
        // also on requests that later fail.
        MainRefreshTimeStamp_SharedPreference.savedMainRefreshTime()

        val disposable = WeatherRepository().getWeatherDataAccordingToUserType(true, this, favorites, false)
                .doOnError{  DLog.e("Welome error is $it")}
                .subscribe({
                    // A response with a body counts as success; with a null body the trace is
                    // still finished and the failure path runs with the fixed type
                    // "HttpException".
                    it.body()?.let {
                        //success
                        PerformanceAPI.finishNetworkTrace()
                        ifShowForceUpdateDialog_elseStartMainActivity(it)
                    } ?: run {
                        PerformanceAPI.finishNetworkTrace()
                        getWeatherData_Fail("HttpException")
                    }

                    // Runs after the branch above, so a status of 300 or more also logs
                    // network_error with the code. Example: a 500 with no body shows the error
                    // dialog and logs error_code "500".
                    if(it.code() >= 300){
                        val bundle = Bundle()
                        bundle.putString("error_code", it.code().toString())
                        WeatherAnalyticsAPI.setEvent(this, "network_error", bundle)
                    }
                //fail
                }, {
                    // Errors thrown by the stream, as opposed to HTTP error responses, reach this
                    // branch, and the failure type stored is the exception's simple class name.
                    PerformanceAPI.finishNetworkTrace()
                    getWeatherData_Fail(it.javaClass.simpleName)
                })
        compositeDisposable.add(disposable)
    }

    //************************************** START MAIN ACTIVITY ****************************************
    private fun showForceUpdateDialog() {
        Dialog_UpdateAvailable_Force().show_preventCrashByWorkingInBackground(this, fragmentManager, "Dialog_UpdateAvailable_Force" )
        // With the force-update dialog shown, the flow stops here: MainActivity is not started and
        // the loading text is replaced with the update message.
        findViewById<TextView>(R.id.loadingTextView).text = getString(R.string.welcome_app_update_text)
    }

    private fun ifShowForceUpdateDialog_elseStartMainActivity(weatherWeatherData: WeatherWeatherData) {
        if( weatherWeatherData.basicInformation.forceUpdateAvailable)   showForceUpdateDialog()
        else runBackgroundThread_at_priorityLow_getFineDustDataFromServer_Success(weatherWeatherData.data)
    }

    private fun runBackgroundThread_at_priorityLow_getFineDustDataFromServer_Success(weatherData: ArrayList<ResponseData>) {
        // Read once into a local; if it is null, nothing is scheduled and the splash stays on
        // screen.
        val context : Context? = mContext

        if(context != null){
            val runnable = Runnable {
                // Checked when the runnable runs, not when it is queued, so a splash closed in the
                // meantime does not start MainActivity.
                if( isFinishing )   return@Runnable

                val mainActivityIntent = Intent(context, MainActivity::class.java)
                sendWeatherAnalyticsAccordingToIntentAction(mainActivityIntent)
                // Clearing the task also removes this splash activity, so back navigation from
                // MainActivity does not return here.
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) //leave only MainActivity in the task

                val bundle = Bundle()
                // The whole response list is put in the bundle as a Serializable under
                // Constant.WEATHERDATA_KEY, the key MainActivity reads it from.
                bundle.putSerializable(Constant.WEATHERDATA_KEY, weatherData)
                mainActivityIntent.putExtras(bundle)

                context.startActivity(mainActivityIntent)
                overridePendingTransition(R.anim.anim_activity_slide_in_up, R.anim.anim_activity_slide_out_up)
            }

            // The runnable is only handed to ThreadAPI together with the context; this method does
            // not start the activity itself.
            ThreadAPI.runOnUiThreadAfterBackgroundThreadPriorityIsDefault(context, runnable)
        }
    }

    fun sendWeatherAnalyticsAccordingToIntentAction(mainActivityIntent: Intent) {
        // The action of the intent that opened this splash picks the analytics event; a null or
        // unlisted action logs nothing and leaves the MainActivity intent unchanged.
        intent?.let { intent ->
            intent.action?.let{action ->

                when(action){
                    "comeToStatusBarClick" -> run {  WeatherAnalyticsAPI.setEvent(this@WelcomeActivity, "status_bar_clicked", Bundle())  }
                    "comeToPinnedHomeIconClick" -> run {
                        WeatherAnalyticsAPI.setEvent(this@WelcomeActivity, "pinned_home_icon_clicked", Bundle())
                    }
                    "comeToWidgetClick" -> run {
                        WeatherAnalyticsAPI.setEvent(this@WelcomeActivity, "widget_clicked", Bundle())
                    }
                    "goToSettingFromStatusBar" -> run {
                        WeatherAnalyticsAPI.setEvent(this@WelcomeActivity, "status_bar_setting_clicked", Bundle())
                        // Only this action is passed on to MainActivity, so it can act on the
                        // settings request; the other actions are only logged.
                        mainActivityIntent.setAction("goToSettingFromStatusBar")
                    }
                }
            }
        }
    }

    private fun getWeatherData_Fail(exceptionType: String) {
        // The error type is stored before the dialog appears, so the stored value matches the
        // failure being shown.
        NetworkError_SharedPreference(this).saveNetworkErrorType(exceptionType)
        // Logged as a non-fatal exception that carries the failure type in its message.
        Crashlytics.logException(Exception("Weather NetworkError : $exceptionType"))
        showNetworkErrorDialog()
        // Runs a second connectivity request whose only outcome is a Crashlytics success or
        // failure log; it does not change the screen or trigger a retry.
        handleNetworkError_exceptionType()
    }

    private fun handleNetworkError_exceptionType() {
        val disposable = WeatherRepository().checkForNetworkError()
                .doOnError{  DLog.e("Naver error is $it")}
                .subscribe(
                        { Crashlytics.logException(Exception("Weather Naver Network Success")) } ,
                        { Crashlytics.logException(Exception("Weather Naver Network Fail")) }
                )
        compositeDisposable.add(disposable)
    }

    private fun showNetworkErrorDialog() {
        Dialog_NetworkError().show_preventCrashByWorkingInBackground(this,fragmentManager,"Dialog_NetworkError")
        findViewById<TextView>(R.id.loadingTextView).text = getString(R.string.welcome_network_error_text)
        // Setting the flag last is what arms the retry in onNewIntent for the next time this
        // activity gets a new intent.
        isSuccessNetworkResponse = false
    }

    override fun onDestroy() {
        // clear disposes every pending subscription, so no late response can update views or start
        // MainActivity after the activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

}
