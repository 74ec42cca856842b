/*
 * Shows one weather page of the main pager. It gets a serializable ResponseData and a page
 * position through its arguments and reads them back in onCreate. In onActivityCreated it sizes
 * the status bar, sets up pull-to-refresh and scroll analytics, pads the content, then hands
 * rendering to B_MainFragmentPopulator. Position 0 is the GPS page, the only one that may show the
 * location-service-denied pop-up. A refresh goes through MainActivity, and new data arrives
 * through update(), which takes this page's entry by position and renders it again. The ad
 * subscription and the scroll listener are released in onDestroyView.
 */
package com.calretix.app.weather.page.c_main_fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.FragmentStateAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_common.StatusBarAPI
import com.calretix.app.weather.api.api_guide.CategoryClickGuideAPI
import com.calretix.app.weather.application.BaseFragment
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.customized_view.SwipeRefreshLayout_HorizontalScrollViewSupported
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.populator.d_a_current_main_banner.AdmobPopulaterManager
import com.calretix.app.weather.shared_preference.location_service_denied.LocationServiceDenied_SharedPreference
import com.calretix.app.weather.util.DLog
import io.reactivex.disposables.CompositeDisposable

class A_MainFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, MainListFragmentUpdater, MainAnimationFinishListener {
    /**
     * True only for position 0, set in onCreate; gates the location-service-denied pop-up.
     */
    private var mIsGpsPage: Boolean = false
    /**
     * Set from the arguments in onCreate and replaced in update(). The status bar colouring reads
     * it without a check, so it must be set before updateUI runs.
     */
    private lateinit var mData: ResponseData
    private var mCategoryClickGuideAPI: CategoryClickGuideAPI? = null
    /**
     * Index of this page; update() also uses it to pick this page's entry from the full list.
     */
    var mPosition: Int = 0

    var mainFragmentPopulator: B_MainFragmentPopulator? = null
        private set
    /**
     * Holds the ad-loaded subscription made in onFinished; cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept so onDestroyView can remove the same listener instance that was registered.
     */
    private var mScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    companion object {
        val WEATHER_DATA = "WEATHER_DATA"
        val PAGE_POSITION = "PAGE_POSITION"

        /**
         * Data and position go into the arguments bundle and onCreate reads them back, so both
         * survive when the system recreates the fragment.
         */
        fun newInstance(data: ResponseData, position: Int): A_MainFragment {
            val args = Bundle()
            args.putSerializable(WEATHER_DATA, data)
            args.putInt(PAGE_POSITION, position)

            val fragment = A_MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainFragmentPopulator = B_MainFragmentPopulator()
        val args = arguments
        if (args != null) {
            mData = args.getSerializable(WEATHER_DATA) as ResponseData
            mPosition = args.getInt(PAGE_POSITION)
            mIsGpsPage = mPosition == 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.b__main_fragment, container, false)

    /**
     * Every step finds its views through requireView, so they run here, after onCreateView has
     * inflated the layout. updateUI comes last and colours and populates that layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarHeight()
        setUpPullDownToRefreshLayout()
        setScrollDetectionListenerForAnalytics()
        setBottomPaddingOfMainPopulateContainer()
        updateUI()
    }

    /**
     * One-shot flags for the scroll analytics. Each event is sent at most once until onResume
     * clears the flags, so every return to the page can report the depths again.
     */
    private var userScrolledDownToMiddleAd = false
    private var userScrolledDownToDailyForecast = false
    private var userScrolledDownToBottom = false
    private var userScrolledDownToMiniMap = false
    override fun onResume() {
        super.onResume()

        userScrolledDownToDailyForecast = false
        userScrolledDownToMiddleAd = false
        userScrolledDownToBottom = false
        userScrolledDownToMiniMap = false
    }

    fun updateUI() {
        // Skips all work while the activity is missing or finishing.
        if (activity != null && !activity?.isFinishing!!) {
            setStatusBarBackgroundColor()

            // The fragment is passed both as the owner and as the last argument. It implements
            // MainAnimationFinishListener, whose onFinished starts the ad work.
            mainFragmentPopulator?.populate(this, mContext, mPosition, this)

            showTooltipAndPopUp_afterDialog()
        }
    }

    /**
     * When MainActivity reports a dialog on screen, the pop-up is skipped for this call and the
     * flag is cleared, so the next updateUI can show it.
     */
    private fun showTooltipAndPopUp_afterDialog() {
        activity?.let {
            if (!(it as MainActivity).showingDialog) {
                populateLocationServiceDeniedPopUp(Constant.DELAY_TIME_LOCATION_SERVICE_DENIED_POP_UP_UPDATE_UI)
            } else {
                it.showingDialog = false
            }
        }
    }

    /**
     * Both colours come from the current data's app colour. Color.parseColor throws
     * IllegalArgumentException for a string that is not a valid colour.
     */
    private fun setStatusBarBackgroundColor() {
        (requireView().findViewById(R.id.statusBar) as View).setBackgroundColor(Color.parseColor(mData.weatherData
            .appColor.darkColor))
        (requireView().findViewById(R.id.mainPopulateContainer) as LinearLayout).setBackgroundColor(Color.parseColor(mData.weatherData
            .appColor.neutralColor))
    }

    /**
     * The bottom padding equals the category button container background height from
     * MainActivity's layout size designer, truncated to Int.
     */
    fun setBottomPaddingOfMainPopulateContainer() {
        val categoryButtonContainerBackgroundHeight = ((mContext as MainActivity).mLayoutSizeDesigner.categoryButtonContainerBackgroundHeight)

        (requireView().findViewById(R.id.mainPopulateContainer) as LinearLayout
                ).setPadding(0, 0, 0, categoryButtonContainerBackgroundHeight.toInt())
    }

    /**
     * Shows the pop-up only on the GPS page, and only when location permission is granted, the
     * location service is off and the shared preference still allows it. delayTime is passed
     * through to the populator unchanged.
     */
    fun populateLocationServiceDeniedPopUp(delayTime: Long) {
        if (mIsGpsPage && activity != null) {
            if (GpsPermissionAPI.isGpsPermissionAllowedAndLocationServiceDisabled(activity!!)
                && LocationServiceDenied_SharedPreference.showLocationServicePopUp()
            ) {
                // Inflate the stub on first use, afterwards reuse the already inflated layout
                val view = if ((requireView().findViewById(R.id.viewStub_locationServiceDeniedDialog) as ViewStub?) != null) {
                    val stub = requireView().findViewById(R.id.viewStub_locationServiceDeniedDialog) as ViewStub?
                    stub?.inflate()
                } else {
                    requireView().findViewById(R.id.locationServiceDeniedDialogLayout) as ConstraintLayout?
                }

                MainFragment_LocationServicePopUpPopulator().populate(activity!!, view, delayTime)
            }
        }
    }

    /**
     * Starts the hourly forecast item animation only while the fragment is alive and the populator
     * has its hourly forecast populater.
     */
    fun startHourlyForecastAnimation_onCreateCurrentPage() {
        if (FragmentStateAPI.isAliveFragment(activity, this)) {
            mainFragmentPopulator?.mHourlyForecastPopulater?.startItemAnimation_onCreateCurrentPage()
        }
    }

    /**
     * Below Lollipop the status bar view keeps its layout height. From Lollipop on it is resized
     * to the system status bar height.
     */
    private fun setStatusBarHeight() {
        val statusBarHeight = StatusBarAPI.getStatusBarHeight(activity)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val param = (requireView().findViewById(R.id.statusBar) as View).layoutParams as ViewGroup.LayoutParams
            param.height = statusBarHeight
            (requireView().findViewById(R.id.statusBar) as View).layoutParams = param
        }
    }

    /**
     * The lookup goes through the nullable view, so a missing layout leaves refresh unwired
     * instead of throwing.
     */
    private fun setUpPullDownToRefreshLayout() {
        val swipeToRefreshLayout = view?.findViewById(R.id.swipeToRefreshLayout) as SwipeRefreshLayout_HorizontalScrollViewSupported?

        swipeToRefreshLayout?.setOnRefreshListener(this)

        swipeToRefreshLayout?.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3,
            R.color.refresh_progress_4)

    }

    private fun setScrollDetectionListenerForAnalytics() {
        // Evaluated once, when the listener is made. If either A/B test adds the middle row, the
        // thresholds with the middle-ad step are used for the whole life of this view.
        val isExistMiddleBannerRow = AbTestManager.appearBigMiddleBanner() || AbTestManager.showRainGuide(mContext)

        val listener = ViewTreeObserver.OnScrollChangedListener {
            if (isExistMiddleBannerRow) {
                setScrollDetectionListenerForAnalyticsIfShowMiniMapAndShowMiddleAd()
            } else {
                setScrollDetectionListenerForAnalyticsIfShowMiniMapAndHasNotMiddleAd()
            }
        }
        mScrollChangedListener = listener
        (requireView().findViewById(R.id.mainScrollView) as ScrollView).viewTreeObserver.addOnScrollChangedListener(listener)
    }

    /**
     * Example: content 3000 px tall in a 1000 px scroll view gives a range of 2000. At scrollY 900
     * the percentage is 45, so the 20 and 45 events both fire in this callback. With a range of
     * zero, scrollY 0 gives NaN, which passes no threshold.
     */
    private fun setScrollDetectionListenerForAnalyticsIfShowMiniMapAndShowMiddleAd() {
        (requireView().findViewById(R.id.mainScrollView) as ScrollView?)?.let { scrollView ->
            val scrollY = scrollView.scrollY
            val view = scrollView.getChildAt(0)
            val accuracy = view.measuredHeight - scrollView.measuredHeight
            // Scroll position as a percentage of the scrollable range
            val percentage = ((scrollY.toDouble()) / (accuracy.toDouble()) * 100)

            // Evaluation stops once all four events have been sent.
            if (!userScrolledDownToMiddleAd || !userScrolledDownToDailyForecast || !userScrolledDownToMiniMap
                || !userScrolledDownToBottom) {
                DLog.d("percentage: $percentage")

                // The thresholds are checked independently, so a fling past several marks sends
                // every pending event in one callback.
                if ((percentage >= 20) && !userScrolledDownToMiddleAd) {
                    DLog.d("scroll_to_middle_banner")
                    userScrolledDownToMiddleAd = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_middle_banner", Bundle())
                }

                if ((percentage >= 45) && !userScrolledDownToDailyForecast) {
                    DLog.d("scroll_to_daily_forecast")
                    userScrolledDownToDailyForecast = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_daily_forecast", Bundle())
                }

                if ((percentage >= 83) && !userScrolledDownToMiniMap) {
                    DLog.d("scroll_to_mini_map")
                    userScrolledDownToMiniMap = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_mini_map", Bundle())
                }

                if ((percentage >= 100) && !userScrolledDownToBottom) {
                    DLog.d("scroll_to_bottom")
                    userScrolledDownToBottom = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_bottom", Bundle())
                }
            }
        }
    }

    /**
     * Uses the same percentage as the variant with a middle row, but has only three steps, at 33,
     * 78 and 100 percent. The middle-ad flag is never set here.
     */
    private fun setScrollDetectionListenerForAnalyticsIfShowMiniMapAndHasNotMiddleAd() {
        (requireView().findViewById(R.id.mainScrollView) as ScrollView?)?.let { scrollView ->
            val scrollY = scrollView.scrollY
            val view = scrollView.getChildAt(0)
            val accuracy = view.measuredHeight - scrollView.measuredHeight
            // Scroll position as a percentage of the scrollable range
            val percentage = ((scrollY.toDouble()) / (accuracy.toDouble()) * 100)

            if (!userScrolledDownToDailyForecast || !userScrolledDownToMiniMap || !userScrolledDownToBottom) {
                DLog.d("percentage: $percentage")

                if ((percentage >= 33) && !userScrolledDownToDailyForecast) {
                    DLog.d("scroll_to_daily_forecast")
                    userScrolledDownToDailyForecast = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_daily_forecast", Bundle())
                }

                if ((percentage >= 78) && !userScrolledDownToMiniMap) {
                    DLog.d("scroll_to_mini_map")
                    userScrolledDownToMiniMap = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_mini_map", Bundle())
                }

                if ((percentage >= 100) && !userScrolledDownToBottom) {
                    DLog.d("scroll_to_bottom")
                    userScrolledDownToBottom = true
                    WeatherAnalyticsAPI.setEvent(context!!, "scroll_to_bottom", Bundle())
                }
            }
        }
    }

    /**
     * Runs when the populator's animation ends. It subscribes to the current main native ad load,
     * adding the subscription to compositeDisposable. It then populates the main ad if it has
     * loaded, or else the fine dust layout and big middle banner.
     */
    override fun onFinished() {
        activity?.let {
            AdmobPopulaterManager.observed__onLoaded_currentMainNativeAd(it, mainFragmentPopulator, compositeDisposable)

            mainFragmentPopulator?.startPopulateMainAdIfOnLoadedElsePopulateFineDustLayoutAndBigMiddleBanner()
        }
    }

    /**
     * The delay is 1000 ms when the daily forecast index is 0 and 1900 ms otherwise. Each call
     * makes a new guide API instance, and hideCategoryClickGuideView acts on the latest one.
     */
    fun showCategoryClickGuideViewOnAbTestMainFragmentIfNeverClicked(dailyForecastIndex: Int) {
        val delay: Long = if (dailyForecastIndex == 0) {
            1000
        } else {
            1900
        }

        mCategoryClickGuideAPI = CategoryClickGuideAPI()

        // Handler() binds to the calling thread's looper, so both actions run there after the
        // delay. The button animation runs only once the category button row is initialized.
        Handler().postDelayed({
            mCategoryClickGuideAPI?.showCategoryClickGuideViewIfNeverClicked(view, activity)

            mainFragmentPopulator?.let {
                if (it.isInitializedCategoryButtonRow()) {
                    it.mCategoryButtonRow.animatePrecipitationCategoryButtonIfShowCategoryButtonClickGuide()
                }
            }
        }, delay)
    }

    fun hideCategoryClickGuideView() {
        mCategoryClickGuideAPI?.hideCategoryButtonGuideView(view)
    }

    /**
     * Receives every page's data, so mPosition must be a valid index into the list. The spinner is
     * stopped first, then the page is rendered again with its entry.
     */
    override fun update(data: ArrayList<ResponseData>) {
        setRefreshingLayoutToFalse()

        mData = data[mPosition]

        updateUI()
    }

    /**
     * Sets the shared JUST_REFRESHED flag. As a fallback, it stops the spinner after 5000 ms if
     * the view still exists, in case update() has not already done so.
     */
    override fun onRefresh() {
        (activity as MainActivity).getLastLocationAndRequestServer()

        Constant.JUST_REFRESHED = true

        Handler().postDelayed({
            if (view != null) {
                setRefreshingLayoutToFalse()
            }
        }, 5000L)
    }

    /**
     * Acts only while the layout is refreshing, so calling it when idle does nothing. requireView
     * throws once the view is gone, which is why the delayed call in onRefresh checks view first.
     */
    fun setRefreshingLayoutToFalse() {
        val swipeToRefreshLayout = requireView().findViewById(R.id.swipeToRefreshLayout)
                as SwipeRefreshLayout_HorizontalScrollViewSupported?
        if (swipeToRefreshLayout != null) {
            if (swipeToRefreshLayout.isRefreshing) {
                val swipeToRefreshLayout = requireView().findViewById(R.id.swipeToRefreshLayout)
                        as SwipeRefreshLayout_HorizontalScrollViewSupported?
                swipeToRefreshLayout?.isRefreshing = false
            }
        }
    }


    /**
     * Returns null when mData was never set, for example when the arguments bundle was missing,
     * instead of throwing as reading the lateinit property would.
     */
    fun getResponseData(): ResponseData? {
        return if (::mData.isInitialized) {
            mData
        } else {
            null
        }
    }

    override fun onDestroyView() {
        // Clearing drops the ad subscription made in onFinished before the view goes away.
        compositeDisposable.clear()
        // The view is already out of the window here, so the listener is removed from the
        // window's observer, which it was added to through the attached scroll view.
        mScrollChangedListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.let {
                if (it.isAlive) {
                    it.removeOnScrollChangedListener(listener)
                }
            }
        }
        mScrollChangedListener = null
        super.onDestroyView()
    }
}
