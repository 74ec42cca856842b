/*
 * Runs the main weather screen, which shows one ViewPager page per location and a navigation
 * drawer. onCreate builds the layout, drawer and pager, then stops early and opens
 * FavoriteSettingActivity if a favorite must be added first. onResume logs app-open analytics and
 * then either uses a weather list passed in the Intent or, once the refresh interval has passed,
 * gets the location and asks the server. Each non-empty result goes through
 * getWeatherData_Success, which stores it in responseData, fills the adapter, restores the page
 * position, and starts the drawer, alarm and status-bar work. A page-change listener then fills
 * each page that the user settles on through staggered delayed tasks. compositeDisposable holds
 * the drawer bus subscription and the server requests so that onDestroy can cancel them.
 */
package com.calretix.app.weather.page.b_main_activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.model.LatLng
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_app_specific.OpenMiseMiseApplicationAPI
import com.calretix.app.weather.api.api_churn.ChurnAPI
import com.calretix.app.weather.api.api_common.AndroidVersionAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_common.Log
import com.calretix.app.weather.api.api_common.StatusBarAPI
import com.calretix.app.weather.api.api_common.ThreadAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.api.api_common.VibrateAPI
import com.calretix.app.weather.api.api_guide.ScrollableGuideAPI
import com.calretix.app.weather.api.api_guide.tutorial.TutorialAPI
import com.calretix.app.weather.api.api_location.UpdateCurrentLocationOnce
import com.calretix.app.weather.api.api_survey.SurveyAPI
import com.calretix.app.weather.application.BaseActivity
import com.calretix.app.weather.application.BaseApplication
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.design.LayoutSizeDesigner
import com.calretix.app.weather.dialog.A_DialogManagerAfterOpenMain
import com.calretix.app.weather.firebase.PerformanceAPI
import com.calretix.app.weather.network.AWSProvider
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.network.c_alarm.AlarmSettingDataToServer
import com.calretix.app.weather.`object`.alarm.weather_alarm.WeatherAlarmDO
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.`object`.navigation_drawer.NavigationDrawerEvents
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.c_main_fragment.B_MainFragmentPopulator
import com.calretix.app.weather.page.n_navigation_drawer.NavigationDrawerListAdapter
import com.calretix.app.weather.page.n_navigation_drawer_page.S_SettingActivity
import com.calretix.app.weather.page.s_search_and_set_location.FavoriteSettingActivity
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.TimeStamp_SharedPreference
import com.calretix.app.weather.shared_preference.ViewPagerPosition_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.ab_test_guide.AbTest_NeverClickedDailyForecastElement_SharedPreference
import com.calretix.app.weather.shared_preference.ab_test_type.survey.AbTest_LoyalUserSurvey_SharedPreference
import com.calretix.app.weather.shared_preference.firebase_analytics.NumberCountOfFirebase_SharedPreference
import com.calretix.app.weather.shared_preference.main_refresh_time_stamp.MainRefreshTimeStamp_SharedPreference
import com.calretix.app.weather.status_bar.StatusBar_SetterAndCanceller
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBar_ShowUpdateDialog_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Calendar

class MainActivity : BaseActivity(),
    UpdateCurrentLocationOnce.UpdateCurrentLocationOnce_ResultListener {

    /**
     * Only the drawer opening does anything: it logs the side-menu analytics event. The other
     * callbacks are empty. The listener is attached by detectDrawerStateChange.
     */
    private val navigationDrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {}
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerOpened(drawerView: View) {
            WeatherAnalyticsAPI.setEvent(this@MainActivity, "main_click__side_menu", Bundle())
        }
    }

    /**
     * The pager adapter starts with an empty list and gets pages only through update() in
     * updateViewPagerWithDataFormServer. Callers look up fragments by page index and treat the
     * result as possibly absent, because only created pages are registered.
     */
    private val mAdapter by lazy {
        ViewPagerAdapter(
            supportFragmentManager,
            1,
            ArrayList()
        )
    }
    /**
     * Holds the drawer-bus subscription and every server request. clear() in onDestroy disposes
     * all of them, so no callback touches the activity after it is destroyed.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Assigned in initializedLayoutSizeHeightRatio during onCreate.
     * resizeOfCategoryButtonAndCurrentMain reads it, so that method must not run before onCreate,
     * or lateinit throws.
     */
    lateinit var mLayoutSizeDesigner: LayoutSizeDesigner

    /**
     * Replaced by a new instance on each populateScrollGuide call, so clearScrollGuide only clears
     * the most recently populated guide.
     */
    private var mScrollGuidePopulator : ScrollableGuideAPI? = null
    /**
     * Makes the "view_pager_swiped" event fire once. setMemorizedPagerPosition resets it to false
     * when it moves the pager to a remembered or new page.
     */
    private var mViewPagerSwiped = false
    /**
     * The page index that the idle handler last populated. -1 means none, so the next idle state
     * populates whatever page is shown. It is reset to -1 whenever the position is restored.
     */
    private var mCurrentPageIndex = -1

    /**
     * This class only sets it to true, in hideTooltipAndLocationServiceDeniedPopUp. It is public,
     * so other code reads and may reset it.
     */
    var showingDialog  = false
    /**
     * Holds the last non-empty weather list. Its indices match the pager pages because the same
     * list is passed to the adapter. It stays null until the first success, and a null or empty
     * result never replaces it.
     */
    private var responseData: ArrayList<ResponseData>? = null

    //region ___ACTIVITY LIFECYCLE___

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b__main_activity)

        StatusBarAPI.makeStatusBarTransparent(this)
        // The pager and drawer are built before the favorite check, so the layout is complete even
        // when the activity immediately opens the favorite screen.
        initializedLayoutSizeHeightRatioAndNavigationDrawerAndViewPager()

        // Returning here skips the after-open dialogs. onActivityResult shows them once the
        // favorite screen returns with REQUEST_FAVORITE_SETTINGS.
        if (openSearchActivityIfMustAddFavoriteToProceed()) return

        A_DialogManagerAfterOpenMain.showDialogIfAvailable(this)
    } //onCreate()

    /**
     * The layout sizing must come first, because the designer it creates is kept for later
     * resizing. The drawer and pager setup do not depend on each other.
     */
    private fun initializedLayoutSizeHeightRatioAndNavigationDrawerAndViewPager() {
        initializedLayoutSizeHeightRatio()
        initializedNavigationDrawer()
        initializedViewPager()
    } //initializedLayoutSizeHeightRatioAndNavigationDrawerAndViewPager()

    private fun initializedLayoutSizeHeightRatio() {
        mLayoutSizeDesigner = LayoutSizeDesigner(this)
        mLayoutSizeDesigner.initLayoutSize()
    }

    private fun initializedNavigationDrawer() {
        detectDrawerStateChange()
        showAppVersionNumberInTheNavigationDrawer()
        // The drawer's menu; loaded air-quality data switches it to the menu with the fine-dust pages.
        val navigationDrawerListAdapter = NavigationDrawerListAdapter(this)
        findViewById<RecyclerView>(R.id.navigationDrawerMenuList).adapter = navigationDrawerListAdapter
        // Listens on the application-wide bus and reacts only to UpdateNavigationDrawerEvent. This
        // activity posts that event itself from
        // changeNavigationDrawerMenuIfIncludeAnyMiseMiseDataUsingRxEventBus.
        val navigationDrawerUpdates = (application as BaseApplication).bus().toObservable().subscribe {
            if (it is NavigationDrawerEvents.UpdateNavigationDrawerEvent) navigationDrawerListAdapter.updateNavigationDrawerList()
        }
        // The subscription is wrapped in an action-backed Disposable, so clearing the composite in
        // onDestroy disposes the subscription and the drawer stops receiving updates.
        compositeDisposable.add(Disposable.fromAction { navigationDrawerUpdates.dispose() })
    } //initializedNavigationDrawer()

    private fun initializedViewPager() {
        viewPager.adapter = mAdapter
        // Keeps one page on each side of the current page alive. That limits which fragments can
        // be found by index in the loops further down.
        viewPager.offscreenPageLimit = 1
    }

    /**
     * Called from getWeatherData_Success after the adapter is filled and the position is set, so
     * page changes are only handled once data exists.
     */
    private fun setViewPageAddOnPageChangeListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Acts only when scrolling settles on a page different from the last populated
                // one. Example: settling on page 2 after page 0 populates page 2, and a later idle
                // still on page 2 does nothing. After a position restore the index is -1, so the
                // first idle always populates.
                if (state == ViewPager.SCROLL_STATE_IDLE && mCurrentPageIndex != viewPager.currentItem) {
                    mCurrentPageIndex = viewPager.currentItem
                    val pageIndex = viewPager.currentItem
                    // The populator can be null if the fragment is not registered yet.
                    // mCurrentPageIndex has already been updated by then, so that page is not
                    // populated again until another page is settled on.
                    val mainFragmentPopulator = currentMainFragmentPopulator
                    if (mainFragmentPopulator != null) populateElementsOfMainFragmentWhenOnIdleState(
                        pageIndex,
                        mainFragmentPopulator
                    )
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The swipe event is logged only on the first selection after a reset. Every selection
            // asks the current page to show the big banner's progress bar.
            override fun onPageSelected(position: Int) {
                if (!mViewPagerSwiped) {
                    mViewPagerSwiped = true
                    WeatherAnalyticsAPI.setEvent(this@MainActivity, "view_pager_swiped", Bundle())
                }
                currentMainFragmentPopulator?.visibilityIsVisibleOfProgressBarOfBigBanner()
            }
        })
    }

    /**
     * Immediately fills the daily and extra information. It then posts tasks after 0, 100, 150,
     * 200 and 250 ms, and each task first checks that the pager still shows prevPosition. Example:
     * the user settles on page 1 and swipes to page 2 after 120 ms. The icon rotation and the
     * daily forecast have already run for page 1, but the ad, banner and mini-map tasks see
     * currentItem 2 and skip.
     */
    private fun populateElementsOfMainFragmentWhenOnIdleState(prevPosition : Int, mainFragmentPopulator: B_MainFragmentPopulator) {
        mainFragmentPopulator.populateDailyAndExtraInformation()
        startRotateAnimationCurrentMainBigIcon(prevPosition, mainFragmentPopulator)
        startPopulateDailyForecast(prevPosition, mainFragmentPopulator)
        startAttachCurrentMainAd200Mills(prevPosition, mainFragmentPopulator)
        startAttachMiddleBanner400Mills(prevPosition, mainFragmentPopulator)
        startLoadMiniMap250Mills(prevPosition, mainFragmentPopulator)
    }

    /**
     * Handler() binds to the calling thread's looper, which is the main thread here since the
     * pager listener calls it. A delay of 0 still defers the work until after the current message.
     */
    private fun startRotateAnimationCurrentMainBigIcon(prevPosition: Int, mainFragmentPopulator: B_MainFragmentPopulator) {
        Handler().postDelayed({
            if (prevPosition == viewPager.currentItem)
                mainFragmentPopulator.mCurrentMainPopulater.animateBigIconRotateAnimationIsNotCurrentPageRunOnBackgroundThread()
        }, 0)
    }

    private fun startPopulateDailyForecast(prevPosition: Int, mainFragmentPopulator: B_MainFragmentPopulator) {
        Handler().postDelayed({
            if (prevPosition == viewPager.currentItem)
                mainFragmentPopulator.populateDailyForecastElement()
        }, 100)
    }

    /**
     * Posts after 150 ms and adds the current-main banner only if the page is still showing.
     */
    private fun startAttachCurrentMainAd200Mills(prevPosition: Int, mainFragmentPopulator: B_MainFragmentPopulator) {
        Handler().postDelayed({
            if (prevPosition == viewPager.currentItem)
                mainFragmentPopulator.addCurrentMainBannerAtViewPagerChange()
        }, 150)
    }

    /**
     * Posts after 200 ms and adds the AdMob banners only if the page is still showing.
     */
    private fun startAttachMiddleBanner400Mills(prevPosition: Int, mainFragmentPopulator: B_MainFragmentPopulator) {
        Handler().postDelayed({
            if (prevPosition == viewPager.currentItem)
                mainFragmentPopulator.addAdmobBanners()
        }, 200)
    }

    /**
     * Posts after 250 ms, the last of the staggered tasks, and loads the mini map.
     */
    private fun startLoadMiniMap250Mills(prevPosition: Int, mainFragmentPopulator: B_MainFragmentPopulator) {
        Handler().postDelayed({
            if (prevPosition == viewPager.currentItem)
                mainFragmentPopulator.loadMiniMap()
        }, 250)
    }

    /**
     * Returns true after opening FavoriteSettingActivity when FavoriteAPI reports that a favorite
     * is required. The caller then stops the rest of onCreate.
     */
    private fun openSearchActivityIfMustAddFavoriteToProceed(): Boolean {
        if (FavoriteAPI().mustAddFavoriteToProceed(this)) {
            openFavoriteSettingActivity(null)
            return true
        }
        return false
    } //openSearchActivityIfMustAddFavoriteToProceed()

    /**
     * Analytics runs first, then the banner preload, and then the data load, which may come from
     * the Intent or from the server.
     */
    override fun onResume() {
        super.onResume()
        Log.d(LOG_TAG, "onResume Called")

        fireAppOpenEventOfWeatherWeatherAnalytics()
        preLoadAdmobMiddleBannerAndMainBanner()
        updateDataToMainViewPagerIfFromWelcomeActivityElseGetLastLocationAndRequestServerIfMainRefreshTimeHasPassed5Minutes__goToSettingIfClickStatusBarSettingButton()
    } //onResume()

    private fun fireAppOpenEventOfWeatherWeatherAnalytics() {
        // The bundle carries the local hour of day (0 to 23) and the measured app-open time, both
        // as strings, for whichever event is logged below.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val appOpenTime = PerformanceAPI.getAppOpenTime()
        val bundle = Bundle()
        bundle.putString("open_hour", currentHour.toString())
        bundle.putString("loading_time", appOpenTime.toString())

        // An open more than 5 minutes after the last recorded one counts as a real open: it logs
        // "app_open", increments the loyal-user survey visit count and may update a user property.
        // A quicker reopen logs "app_open_again_too_fast" instead.
        if (TimeStamp_SharedPreference.hasBeenMoreThan5Minutes(this, TimeStamp_SharedPreference.LAST_APP_OPEN)) {
            DLog.d("app open has been more than 5 minutes")
            WeatherAnalyticsAPI.setEvent(this, "app_open", bundle)

            val libAbTestSharedPreference = AbTest_LoyalUserSurvey_SharedPreference()
            libAbTestSharedPreference.incrementNumberOfVisit()

            // The open-count user property is written only when the counter check returns true,
            // using the stored count as its value.
            if (NumberCountOfFirebase_SharedPreference.checkFirebaseNumberOfCount(this, NUM_OF_APP_OPEN))
                WeatherAnalyticsAPI.setUserProperty(this, NUM_OF_APP_OPEN, NumberCountOfFirebase_SharedPreference.getNumberOfCount(this, NUM_OF_APP_OPEN).toString())
        } else {
            DLog.d("app open has not been more than 5 minutes")
            WeatherAnalyticsAPI.setEvent(this, "app_open_again_too_fast", bundle)
        }
    } //fireAppOpenEventOfWeatherWeatherAnalytics()

    /**
     * Any extras are treated as carrying the weather list under WEATHERDATA_KEY, and the unchecked
     * cast requires it. Without extras, the server is asked only if the refresh interval has
     * passed.
     */
    private fun updateDataToMainViewPagerIfFromWelcomeActivityElseGetLastLocationAndRequestServerIfMainRefreshTimeHasPassed5Minutes__goToSettingIfClickStatusBarSettingButton() {
        if (intent.extras != null) {
            val list = intent?.getSerializableExtra(Constant.WEATHERDATA_KEY) as ArrayList<ResponseData>
            getWeatherData_Success(list)
            intent.removeExtra(Constant.WEATHERDATA_KEY)
            // Uses the list from the Intent. The settings screen opens only when the Intent's
            // action is "goToSettingFromStatusBar".
            startGoToSettingActivityIfFromClickedStatusBarSettingButton(list)
        } else
            getLastLocationAndRequestServerIfMainRefreshTimeHasPassed5Minutes()
    }

    /**
     * Throttles refreshes: the request runs only if 5 minutes have passed since the time saved in
     * sendRequestToServer.
     */
    fun getLastLocationAndRequestServerIfMainRefreshTimeHasPassed5Minutes() {
        if (MainRefreshTimeStamp_SharedPreference.hasPassed5MinuteOfRefreshMainPage())
            getLastLocationAndRequestServer()
    }

    /**
     * Requests with no throttle. This activity is passed as both the context and the result
     * listener, so the location comes back through onUpdateCurrentLocationOnce_Result.
     */
    fun getLastLocationAndRequestServer() {
        UpdateCurrentLocationOnce().run {
            getLastLocationAndIndependentlyRunLocationUpdateOnce(
                this@MainActivity,
                this@MainActivity
            )
        }
    }

    /**
     * The GPS location, when present, is put at index 0, so page 0 is the current-location page.
     * Example: stored favorites [A, B] plus a GPS fix give [gps, A, B]. Without a fix the list is
     * just [A, B].
     */
    override fun onUpdateCurrentLocationOnce_Result(gpsFavorite: Favorite?) {
        val favorites = Favorite_SharedPreference.getAllStoredFavorites(this)
        if (gpsFavorite != null) favorites.add(0, gpsFavorite)
        sendRequestToServer(favorites)
    }

    /**
     * The refresh time is saved before the request, so a failed request also restarts the 5-minute
     * throttle window.
     */
    private fun sendRequestToServer(favorites: ArrayList<Favorite>) {
        MainRefreshTimeStamp_SharedPreference.savedMainRefreshTime()

        val disposable = WeatherRepository().getWeatherDataAccordingToUserType(false, this, favorites, false)
                .subscribe (
                        {
                            // Results that arrive once the activity is finishing are dropped. A
                            // null body or null data passes null, which getWeatherData_Success
                            // ignores.
                            if (mActivity != null && !isFinishing) {
                                val weatherDataArrayList = it.body()?.data
                                getWeatherData_Success(weatherDataArrayList)
                            }
                        },
                        {
                            Log.d(LOG_TAG, "mainActivity api error is $it")
                            // On error only a toast is shown. The existing pages and responseData
                            // stay as they were.
                            getWeatherData_Fail()
                        })

        compositeDisposable.add(disposable)
    } //sendRequestToServer()

    /**
     * A null or empty list changes nothing. responseData is set first so later readers see the new
     * list. The alarm and status-bar steps use only the first entry, which is page 0 and the GPS
     * location when present.
     */
    private fun getWeatherData_Success(data: ArrayList<ResponseData>?) {
        data?.let{
            Log.d(LOG_TAG, "getWeatherData_Success: weatherDataArrayList.size() = " + data.size)
            if (data.isNotEmpty()) {
                responseData = it
                changeNavigationDrawerMenuIfIncludeAnyMiseMiseDataUsingRxEventBus(data)
                setInitializedAlarmRunBackgroundThread(data.first())
                updateViewPagerWithDataFormServer(data)
                setMemorizedPagerPosition()
                setViewPageAddOnPageChangeListener()
                occurFirebaseEventNumberOfFavoritesRunBackgroundThread(data.size)
                updateStatusBarIfAlreadyEnabledStatusBarUser(data.first())
            }
        }
    } //getWeatherData_Success()

    /**
     * Posts at most one drawer event: the loop stops at the first entry with air-quality data. A
     * list without any such data posts nothing, so the drawer menu is left as it is.
     */
    private fun changeNavigationDrawerMenuIfIncludeAnyMiseMiseDataUsingRxEventBus(responseData: ArrayList<ResponseData>) {
        for (data in responseData) {
            if (!(data.airQualityData?.data == null)) {
                (application as BaseApplication)
                    .bus()
                    .send(NavigationDrawerEvents.UpdateNavigationDrawerEvent())
                break
            }
        }
    }

    private fun getWeatherData_Fail() {
        ToastAPI.showNetworkErrorToast(this)
    }

    /**
     * Runs at the lowest thread priority. It schedules the periodic alarm worker first and then
     * syncs the alarm settings with the server.
     */
    private fun setInitializedAlarmRunBackgroundThread(responseData: ResponseData) {
        val runnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
            setAutomaticallyAlarmAndStartPeriodicBackgroundAlarmWorker()
            synchronizationDynamoDBAndAlarmSharedPreferenceAfterAWSCachedId__and__createWeatherAlarmSettingToDynamoDBIfFirstUser(responseData)
        }

        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(this, runnable)
    }

    private fun setAutomaticallyAlarmAndStartPeriodicBackgroundAlarmWorker() {
        WorkManagerSetterAndCanceller()
            .schedulePeriodicAlarmManagerMaintainWorker(this)
    }

    /**
     * If an identity is already cached, the sync runs now. Otherwise it runs in the callback of
     * AWSProvider.initialize.
     */
    private fun synchronizationDynamoDBAndAlarmSharedPreferenceAfterAWSCachedId__and__createWeatherAlarmSettingToDynamoDBIfFirstUser(responseData: ResponseData) {
        if (isAlreadyAwsCachedId())
            synchronizationDynamoDBAndAlarmSharedPreferenceAfterAWSCachedId(responseData)
        else
            AWSProvider.initialize(this) {
                synchronizationDynamoDBAndAlarmSharedPreferenceAfterAWSCachedId(responseData)
            }
    }

    /**
     * A missing identity manager counts the same as no cached user ID.
     */
    private fun isAlreadyAwsCachedId() = AWSProvider.getIdentityManager()?.cachedUserID != null

    /**
     * The Favorite is built from the first response's location on the calling thread, before the
     * background runnable is posted, and is captured by the callback.
     */
    private fun synchronizationDynamoDBAndAlarmSharedPreferenceAfterAWSCachedId(responseData: ResponseData) {
        val firstWeatherDataFavorite =
            Favorite(
                responseData.locationInformation.isGpsLocation,
                responseData.locationInformation.displayName,
                responseData.locationInformation.shortDisplayName,
                responseData.locationInformation.latitude,
                responseData.locationInformation.longitude
            )
        val runnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
            DLog.d("dynamoDB userId : ${AWSProvider.getIdentityManager()?.cachedUserID}")
            // With a stored alarm record, it may create or update the record and then always calls
            // updateDynamoDB_atAppOpen. With no record (null), it creates a new alarm setting for
            // the first page's location.
            AlarmSettingDataToServer.readAlarmSetting(this, {
                if (it != null) {
                    createWeatherAlarmIfFirstUserAndUpdateUtcAlarmTime(it, firstWeatherDataFavorite)
                    AlarmSettingDataToServer.updateDynamoDB_atAppOpen(this)
                } else {
                    AlarmSettingDataToServer.createAlarmSetting(this, firstWeatherDataFavorite)

                }
            })
        }
        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(this, runnable)

    }

    /**
     * A record with null usingGps and an empty locationName is treated as a first user and gets a
     * new alarm setting. Otherwise, a missing displayName or utcAlarmTime triggers an update.
     * Example: usingGps = true and displayName = null lead to updateDynamoDB_forGlobalRelease.
     */
    internal fun createWeatherAlarmIfFirstUserAndUpdateUtcAlarmTime(weatherAlarmDO: WeatherAlarmDO, firstWeatherDataFavorite: Favorite) {
        if (shouldCreateWeatherAlarmToDynamoDBFirstUser(weatherAlarmDO))
            createWeatherAlarmSettingToDynamoDBIfFirstUser(firstWeatherDataFavorite)
        else if (shouldUpdateUtcAlarm(weatherAlarmDO))
            AlarmSettingDataToServer.updateDynamoDB_forGlobalRelease(this, weatherAlarmDO)
    }

    private fun shouldCreateWeatherAlarmToDynamoDBFirstUser(weatherAlarmDO: WeatherAlarmDO): Boolean {
        return weatherAlarmDO.usingGps == null && weatherAlarmDO.locationName.isNullOrEmpty()
    }

    private fun createWeatherAlarmSettingToDynamoDBIfFirstUser(firstWeatherDataFavorite: Favorite) {
        AlarmSettingDataToServer.createAlarmSetting(this, firstWeatherDataFavorite)
    }

    private fun shouldUpdateUtcAlarm(weatherAlarmDO: WeatherAlarmDO): Boolean {
        return weatherAlarmDO.displayName.isNullOrEmpty() || weatherAlarmDO.utcAlarmTime == null
    }

    private fun updateViewPagerWithDataFormServer(weatherDataArrayList: ArrayList<ResponseData>) {
        mAdapter.update(weatherDataArrayList)
    } //updateViewPagerWithDataFormServer()

    /**
     * If the global JUST_REFRESHED flag is set, this consumes it and leaves the position alone.
     * Otherwise a newly added favorite moves to the page at count minus one, and any other case
     * moves to the position saved in onPause. Example: a count of 4 selects page 3.
     * ADDED_NEW_FAVORITE is not reset here.
     */
    private fun setMemorizedPagerPosition() {
        if (Constant.JUST_REFRESHED) Constant.JUST_REFRESHED = false
        else {
            if (Constant.ADDED_NEW_FAVORITE) {
                viewPager.setCurrentItem(FavoriteAPI.getNumberOfAllFavoritesIncludingGpsPage(this) - 1, true)
                mCurrentPageIndex = -1
                mViewPagerSwiped = false
            } else {
                val viewPagerPositionHelper = ViewPagerPosition_SharedPreference()
                viewPager.setCurrentItem(viewPagerPositionHelper.getLatestViewPagerPosition(this), true)
                // Resetting these makes the next idle state populate the restored page and lets
                // the swipe event be logged again.
                mCurrentPageIndex = -1
                mViewPagerSwiped = false
            }
        }
    } //setMemorizedPagerPosition()

    /**
     * Records the number of loaded pages, including the GPS page when present, as a user property
     * on a lowest-priority background thread.
     */
    private fun occurFirebaseEventNumberOfFavoritesRunBackgroundThread(numberOfFavorites: Int) {
        val runnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
            WeatherAnalyticsAPI.setUserProperty(this, NUM_OF_FAVORITE, numberOfFavorites.toString())
        }
        ThreadAPI.runOnBackgroundThreadPriorityIsLowest(this, runnable)
    }

    /**
     * A stored choice is obeyed: true starts the status bar and false does nothing. Only when no
     * choice is stored does the A/B test decide.
     */
    private fun updateStatusBarIfAlreadyEnabledStatusBarUser(firstResponseData: ResponseData) {
        if (StatusBarEnabled_SharedPreference(this).hasStatusBarEnabled()) {
            if (StatusBarEnabled_SharedPreference(this).getStatusBarEnabled())
                StatusBar_SetterAndCanceller.startStatusBar(this, firstResponseData)
        } else
            startStatusBarIfFirstInstallUserWithAbTestSubjectIsEnableStatusBar(firstResponseData)
    }

    /**
     * When the test enables the status bar, the choice is persisted as true and the update dialog
     * is turned off, so later loads take the stored-choice branch.
     */
    private fun startStatusBarIfFirstInstallUserWithAbTestSubjectIsEnableStatusBar(firstResponseData: ResponseData) {
        val shouldEnabledStatusBar = AbTestManager.enabledStatusBar()
        if (shouldEnabledStatusBar) {
            StatusBarEnabled_SharedPreference(this).setStatusBarEnabled(this, true)
            StatusBar_ShowUpdateDialog_SharedPreference.setShowStatusBarUpdateDialog(false)
            StatusBar_SetterAndCanceller.startStatusBar(this, firstResponseData)
        }
    }

    /**
     * Passes the first entry of the list, page 0, to the settings screen under WEATHERDATA_KEY.
     */
    private fun startGoToSettingActivityIfFromClickedStatusBarSettingButton(responseData: ArrayList<ResponseData>) {
        if (intent != null) {
            if (intent?.action == "goToSettingFromStatusBar") {
                val settingsIntent = Intent(this, S_SettingActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable(Constant.WEATHERDATA_KEY, responseData[0])
                settingsIntent.putExtras(bundle)
                startActivity(settingsIntent)
            }
        }
    } //startGoToSettingActivityIfFromClickedStatusBarSettingButton()

    //endregion ___ACTIVITY LIFECYCLE___


    //region ___LOCATION POPUP___

    fun showLocationServiceDeniedPopUp() {
        // Targets page 0 only, which is the GPS page whenever a fix was added. It requires a
        // non-empty adapter and a registered fragment at index 0.
        if (mAdapter.count != 0 && mAdapter.getRegisteredFragment(0) != null) {
            val fragment = mAdapter.getRegisteredFragment(0) as? A_MainFragment
            fragment?.populateLocationServiceDeniedPopUp(Constant.DELAY_TIME_LOCATION_SERVICE_DENIED_POP_UP_AFTER_UPDATE_DIALOG)
        }
    }

    /**
     * Despite its name, this method only sets the showingDialog flag.
     */
    fun hideTooltipAndLocationServiceDeniedPopUp() {
        showingDialog = true
    }

    //endregion ___LOCATION POPUP___


    //region ___START ANIMATION___

    fun startHourlyForcastAnimation_onCreateCurrentPage(currentPage: Int) {
        val fragment = mAdapter.getRegisteredFragment(currentPage) as? A_MainFragment
        fragment?.startHourlyForecastAnimation_onCreateCurrentPage()
    }

    /**
     * On the current page, it pops the big icon, starts the hourly animation and focuses the
     * category row, then shows the scroll guide. Each step is skipped silently if the fragment or
     * a populator is missing.
     */
    fun animateCurrentMainPageAnimation() {
        val currentFragment = currentMainFragment
        currentFragment?.mainFragmentPopulator?.mCurrentMainPopulater?.animateBigIconPopOutAnimation()
        currentFragment?.startHourlyForecastAnimation_onCreateCurrentPage()

        currentFragment?.mainFragmentPopulator?.mCategoryButtonRow?.startFocusOnCategoryAnimation()

        populateScrollGuide()
    }

    fun populateScrollGuide() {
        mScrollGuidePopulator = ScrollableGuideAPI()
        mScrollGuidePopulator?.populate(this)
    }

    fun clearScrollGuide() {
        mScrollGuidePopulator?.clear()
    }

    /**
     * Requires responseData to have an entry for the current page, because the !! throws
     * otherwise. It runs only when a current main fragment exists.
     */
    fun startTutorial() {
        currentMainFragment?.let { currentMainFragment ->
            TutorialAPI()
                .populateForFirstUser(currentMainFragment, responseData?.get(viewPager.currentItem)!!)

        }
    }

    //endregion ___START ANIMATION___


    //region ___OnClick___

    fun hideDailyClickGuideLottieViewAndShowCategoryClickGuideOnAllFragmentInViewPager(position: Int) {
        // Records the first daily-element click for the A/B test. The category click guide is
        // shown only when the tutorial target is not shown.
        AbTest_NeverClickedDailyForecastElement_SharedPreference().clickedDailyForecastElementAtLeastOnce()
        if (!TutorialAPI.showTutorialTarget(mContext)) currentMainFragment?.showCategoryClickGuideViewOnAbTestMainFragmentIfNeverClicked(position)

        // hide the daily element click tooltip on every registered page
        for (i in 0 until viewPager.childCount) {
            // Fragments that are not registered, or that have no populator, are skipped. The daily
            // populator is touched only after its initialized check.
            val fragment: A_MainFragment = mAdapter.getRegisteredFragment(i) as? A_MainFragment ?: continue
            val mainFragmentPopulator: B_MainFragmentPopulator = fragment.mainFragmentPopulator ?: continue
            if (mainFragmentPopulator.isInitializedDailyForecastPopulator())
                mainFragmentPopulator.mDailyForecastPopulator.hideDailyElementClickTooltip()
        }
    }

    private fun detectDrawerStateChange() {
        findViewById<DrawerLayout>(R.id.navigationDrawerLayout).addDrawerListener(navigationDrawerListener)
    }

    private fun showAppVersionNumberInTheNavigationDrawer() {
        // Shows "Ver " followed by the app's version name in the drawer.
        findViewById<DrawerLayout>(R.id.navigationDrawerLayout).findViewById<TextView>(R.id.appVersion).text = "Ver " + AndroidVersionAPI.getVersionName(this)
    }

    fun openNavigationDrawer(view: View) {
        // Opens the left drawer. It takes a View so it can serve as a click handler, and the view
        // itself is unused.
        findViewById<DrawerLayout>(R.id.navigationDrawerLayout).openDrawer(Gravity.LEFT)
    } //openNavigationDrawer()

    /**
     * Open FavoriteSettingActivity
     * Activity Result
     * - requestCode : 1010 --> request server again and show dialog if available
     */
    fun openFavoriteSettingActivity(view: View?) {
        // Vibrates for 10 ms, logs the event, and starts the screen for a result with
        // REQUEST_FAVORITE_SETTINGS so that onActivityResult reloads afterwards.
        VibrateAPI.vibrate(this, 10)
        WeatherAnalyticsAPI.setEvent(this, "main_click__favorite_setting", Bundle())
        startActivityForResult(getFavoriteSettingIntentWithWeatherData(), Constant.REQUEST_FAVORITE_SETTINGS)
        overridePendingTransition(R.anim.transition_slide_in_from_right, R.anim.transition_slide_out_to_left)
    }

    /**
     * Passes the current responseData, which may still be null, under BUNDLE_WEATHER_DATA_KEY.
     */
    private fun getFavoriteSettingIntentWithWeatherData(): Intent {
        val searchIntent = Intent(this, FavoriteSettingActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(Constant.BUNDLE_WEATHER_DATA_KEY, responseData)
        searchIntent.putExtras(bundle)
        return searchIntent
    }


    fun onClick_openMiseMiseApplication(view: View) {
        with(OpenMiseMiseApplicationAPI()) {
            openApplicationForDetailedFineDustInformation(this@MainActivity)
            WeatherAnalyticsAPI.setEvent(this@MainActivity, "click_open_misemise_for_detail", Bundle())
        }
    }

    /**
     * Installs a click listener on the given view. Each click it handles logs an event chosen by
     * view ID and shows a funny drawable for 250 ms.
     */
    fun onClick_smallFunnyFaces(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view1: View) {
                // Clicks on hourlyForecastIcon log the hourly event, and any other view logs the
                // daily event.
                if (view.getId() == R.id.hourlyForecastIcon) WeatherAnalyticsAPI.setEvent(this@MainActivity, "click_small_icon_at_hourly_forecast", Bundle())
                else WeatherAnalyticsAPI.setEvent(this@MainActivity, "click_small_icon_at_daily_forecast", Bundle())

                val imageView = view1 as ImageView
                // The view stays disabled while the funny image shows, so a second tap within 250
                // ms cannot capture the funny drawable as the original and leave it in place.
                view1.setEnabled(false)
                val originalImage = imageView.drawable
                imageView.setImageDrawable(view1.context.resources.getDrawable(EmoticonAPI.getFunnySmaillDrawable()))
                Handler().postDelayed({
                    imageView.setImageDrawable(originalImage)
                    view1.setEnabled(true)
                }, 250)
            }
        })
    } //onClick_smallFunnyFaces()

    fun onClick_BannerAdInquiry(v: View) {}

    //endregion ___OnClick___


    //region ___ETC___

    override fun onBackPressed() {
        // Back is handled in priority order: first close an open drawer, then collapse an expanded
        // daily element, and only then run the churn flow.
        when {
            findViewById<DrawerLayout>(R.id.navigationDrawerLayout).isDrawerOpen(Gravity.LEFT) ->
                findViewById<DrawerLayout>(R.id.navigationDrawerLayout).closeDrawer(Gravity.LEFT)

            ifAnyExpandedDailyElement() ->
                collapseDailyForecastIfExpanded()

            else -> {
                // The A/B test returns a churn type. CHURN_SURVEY_USER starts the survey,
                // NORMAL_CHURN_USER gets the default back handling, and any other value shows the
                // churn tutorial dialog.
                val churnUserType = ChurnAPI.showDialogForChurnUserAccordingToAbTest(this)
                if (churnUserType == Constant.CHURN_SURVEY_USER) SurveyAPI.startChurnUserSurvey(this)
                else if (churnUserType == Constant.CHURN_SURVEY_USER || churnUserType == Constant.NORMAL_CHURN_USER) super.onBackPressed()
                else TutorialAPI.showChurnTutorialDialog(this, churnUserType)
            }
        }
    } //onBackPressed()

    /**
     * Returns false when there is no current populator or its daily part is not initialized.
     */
    private fun ifAnyExpandedDailyElement(): Boolean {
        val currentFragmentPopulator: B_MainFragmentPopulator? = currentMainFragmentPopulator
        return if (currentFragmentPopulator != null && currentFragmentPopulator!!.isInitializedDailyForecastPopulator()) {
            currentFragmentPopulator.mDailyForecastPopulator.ifAnyExpandedDailyElement()
        } else false
    } //ifAnyExpandedDailyElement()

    private fun collapseDailyForecastIfExpanded() {
        val currentFragmentPopulator: B_MainFragmentPopulator? = currentMainFragmentPopulator
        if (currentFragmentPopulator != null && currentFragmentPopulator.isInitializedDailyForecastPopulator()) {
            currentFragmentPopulator.mDailyForecastPopulator.collapseDailyForecastElement()
        }
    }

    /**
     * Walks every registered fragment position, parsed from its string form. For each main
     * fragment it resets the bottom padding, re-populates the category row and recomputes the
     * current-main height, each step only when that part is initialized.
     */
    fun resizeOfCategoryButtonAndCurrentMain() {
        for (s in mAdapter.registeredFragmentPosition) {
            val index = Integer.parseInt(s.toString())
            val fragment: A_MainFragment = mAdapter.getRegisteredFragment(index) as? A_MainFragment ?: continue
            fragment.setBottomPaddingOfMainPopulateContainer()
            val mainFragmentPopulator: B_MainFragmentPopulator = fragment.mainFragmentPopulator ?: continue
            if (mainFragmentPopulator.isInitializedCategoryButtonRow())  mainFragmentPopulator.mCategoryButtonRow?.mExpandOrCollapseCategoryAPI?.populate()
            if (mainFragmentPopulator.isInitializedCurrentMainPopulator()) mLayoutSizeDesigner.setCorrectHeight__for__CurrentMainLayout(mainFragmentPopulator.mCurrentMainView)
        }
    } //resizeOfCategoryButtonAndCurrentMain()

    //endregion ___ETC___


    //region ___LifeCycle___

    override fun onPause() {
        super.onPause()
        Log.d(LOG_TAG, "onPause Called")
        Log.d(LOG_TAG, "onPause: viewPager.getCurrentItem() = " + viewPager.currentItem)
        // Saves the current page so that setMemorizedPagerPosition can restore it on the next
        // load.
        ViewPagerPosition_SharedPreference().setLatestViewPagerPosition(this, viewPager.currentItem)
    } //onPause()

    override fun onDestroy() {
        // Cleared before super so that pending server callbacks and the bus subscription cannot
        // run after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * These getters recompute on every access, so they always reflect the pager's current page.
     */
    val currentMainFragment get() = mAdapter.getRegisteredFragment(viewPager.currentItem) as? A_MainFragment
    val currentMainFragmentPopulator get() = currentMainFragment?.mainFragmentPopulator
    val adapter get() = mAdapter
    /**
     * Looks the pager up by ID on every access. The !! means it is valid only after setContentView
     * in onCreate.
     */
    val viewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
    /**
     * Requires responseData to have an entry with coordinates for the current page, because each
     * !! throws otherwise.
     */
    val latLng_currentPositionPage get() = LatLng(responseData?.get(viewPager.currentItem)?.locationInformation?.latitude!!, responseData?.get(viewPager.currentItem)?.locationInformation?.longitude!!)
    val responseDataList get() = responseData

    //endregion ___LifeCycle___

    //region ___FROM_FavoriteSettingActivity___

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for this request reloads the data and checks the dialogs. This also
        // resumes the path that onCreate stopped early.
        if (requestCode == Constant.REQUEST_FAVORITE_SETTINGS) {
            getLastLocationAndRequestServer()
            A_DialogManagerAfterOpenMain.showDialogIfAvailable(this)
        }
    }

    //endregion ___FROM_FavoriteSettingActivity___

    private val NUM_OF_APP_OPEN = "num_of_app_open"
    /**
     * User-property key for the page count written by
     * occurFirebaseEventNumberOfFavoritesRunBackgroundThread.
     */
    private val NUM_OF_FAVORITE = "num_of_favorite"
    private val LOG_TAG = "MainActivity"

}
