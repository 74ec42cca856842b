/*
 * Builds the scrolling content of one weather page inside a fragment. It clears a container, then
 * inflates row views in a fixed order and appends them: current conditions, hourly forecast, a
 * rain guide, widget guide or big banner row, then daily forecast, mini-map and extra information.
 * Each row gets its own populator, which shares the response data, the page position and the
 * scroll view. populate must run first, because it sets the lateinit fields that every other
 * public method reads. The other public methods are called later to finish rows that were put off,
 * to fill ad slots, or to report which parts exist yet.
 */
package com.calretix.app.weather.page.c_main_fragment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.calretix.app.weather.R
import com.calretix.app.weather.a_abtest_manager.AbTestManager
import com.calretix.app.weather.advertisement.PreLoadAd_Big_Middle_Banner
import com.calretix.app.weather.api.api_guide.RainGuideAPI
import com.calretix.app.weather.api.api_guide.WidgetGuideAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.populator.a_category.CategoryButtonRow
import com.calretix.app.weather.page.c_main_fragment.populator.a_current_main.A_CurrentMain_Populator
import com.calretix.app.weather.page.c_main_fragment.populator.b_hourly_forecast.B_HourlyForecast_Populator
import com.calretix.app.weather.page.c_main_fragment.populator.c_daily_forecast.C_A_DailyForecast_Populator
import com.calretix.app.weather.page.c_main_fragment.populator.d_b_big_middle_banner.D_AdvertisementBanner_Populator
import com.calretix.app.weather.page.c_main_fragment.populator.e_mini_map.E_A_MiniMap_Populator
import com.calretix.app.weather.page.c_main_fragment.populator.f_extra_information.F_ExtraInformation_Populator

class B_MainFragmentPopulator {

    var LOG_TAG = "MainFragmentPopulator"

    /**
     * Index of this page in the ViewPager. It is compared with currentItem to decide what is built
     * at once, and it picks a preloaded banner by modulo.
     */
    private var mPosition: Int = 0

    /**
     * Every row is appended here, so the order of the addView calls is the order on screen.
     * initialized clears it so that a repeat populate does not stack duplicate rows.
     */
    private lateinit var mMainPopulateContainer: LinearLayout

    private lateinit var mContext: Context
    private lateinit var mMainActivity: MainActivity
    private lateinit var mMainFragment: A_MainFragment

    lateinit var mCurrentMainView: View
    private lateinit var mHourlyForecastView: View
    private lateinit var mDailyForecastView: View
    private lateinit var mMiniMapView: View
    private lateinit var mBigMiddleBannerView: View

    /**
     * Read with !!, so populate throws when the fragment holds no response data.
     */
    private lateinit var mData: ResponseData

    private lateinit var mAnimationFinishedListener: MainAnimationFinishListener

    private lateinit var mExtraInformationView: View

    private lateinit var mFragmentManager: FragmentManager

    private lateinit var mScrollView: ScrollView

    /**
     * initialized must come first, because every later step reads the fields it sets.
     */
    fun populate(
        mainFragment: A_MainFragment,
        context: Context,
        position: Int,
        animationFinishListener: MainAnimationFinishListener
    ) {
        initialized(mainFragment, context, position, animationFinishListener)
        populate_CategoryButtonRow()
        populateMainPageViewIfCurrentPageImmediatelyElseLazy()

    }

    private fun initialized(
        mainFragment: A_MainFragment,
        context: Context,
        position: Int,
        animationFinishListener: MainAnimationFinishListener
    ) {
        mMainFragment = mainFragment
        mContext = context

        // The cast requires the context to be MainActivity, or a ClassCastException is thrown.
        mMainActivity = context as MainActivity

        // The fragment's view must already exist, or the !! throws.
        mScrollView = mainFragment.view!!.findViewById(R.id.mainScrollView)

        mData = mainFragment.getResponseData()!!

        this.mPosition = position

        mAnimationFinishedListener = animationFinishListener

        mFragmentManager = mainFragment.childFragmentManager

        mMainPopulateContainer =
            mainFragment.view!!.findViewById(R.id.mainPopulateContainer)

        // Clearing here lets a second populate rebuild every row from scratch.
        mMainPopulateContainer.removeAllViews()
    }

    lateinit var mCategoryButtonRow: CategoryButtonRow
    /**
     * The category row is not added to mMainPopulateContainer here. It receives this populator so
     * it can call back into the public methods below.
     */
    private fun populate_CategoryButtonRow() {
        mCategoryButtonRow = CategoryButtonRow()
        mCategoryButtonRow.populate(
            mContext,
            mMainFragment,
            mPosition,
            mData,
            mScrollView,
            this
        )
    }

    // The visible page is built right away; other pages are built on the UI thread queue.
    private fun populateMainPageViewIfCurrentPageImmediatelyElseLazy() {
        // The pager is looked up on the activity on each call, so currentItem reflects the page
        // shown right now.
        val viewPager = mMainActivity.findViewById<ViewPager>(R.id.viewPager)
        // The top three rows are added first. runOnUiThread runs its block at once when called on
        // the main thread and posts it otherwise. This branch also fills the daily and mini-map
        // rows straight away.
        if (mPosition == viewPager.currentItem) {
            populate_CurrentMain()
            populate_HourlyForecast()
            populate_RainGuideOrWidgetGuideIfNewUserElseAddBigMiddleBannerView()
            mMainActivity.runOnUiThread {
                addView_DailyForecast()
                populateDailyForecastElement()
                addView_MiniMap()
                populateMiniMap()
                populate_ExtraInformation()
            }
        } else {
            mMainActivity.runOnUiThread {
                populate_CurrentMain()
                populate_HourlyForecast()
                populate_RainGuideOrWidgetGuideIfNewUserElseAddBigMiddleBannerView()
                // On a first populate this view is still unset, so the lower rows are skipped and
                // left to populateDailyAndExtraInformation. After an earlier build they are added
                // again, since removeAllViews dropped them. Daily and mini-map content is not
                // filled here.
                if (this::mDailyForecastView.isInitialized) {
                    addView_DailyForecast()
                    addView_MiniMap()
                    populate_ExtraInformation()
                }
            }
        }
    }

    /**
     * Kept after the build because the ad methods below reach mCurrentMainAdPopulator through it.
     */
    lateinit var mCurrentMainPopulater: A_CurrentMain_Populator
    private fun populate_CurrentMain() {
        val layoutInflater = LayoutInflater.from(mContext)
        mCurrentMainView =
            layoutInflater.inflate(R.layout.b_a__a__current_main, mMainPopulateContainer, false)

        mCurrentMainPopulater = A_CurrentMain_Populator(
            mContext,
            mMainFragment,
            mCurrentMainView,
            mData,
            mPosition,

            mAnimationFinishedListener
        )


        // The height is fixed before populate and before the row joins the container.
        val layoutSizeDesigner = mMainActivity.mLayoutSizeDesigner
        layoutSizeDesigner.setCorrectHeight__for__CurrentMainLayout(mCurrentMainView)

        mCurrentMainPopulater.populate()

        mMainPopulateContainer.addView(mCurrentMainView)
    }

    lateinit var mHourlyForecastPopulater: B_HourlyForecast_Populator
    private fun populate_HourlyForecast() {
        val layoutInflater = LayoutInflater.from(mContext)
        mHourlyForecastView = layoutInflater.inflate(
            R.layout.b_b__hourly_forecast_layout,
            mMainPopulateContainer,
            false
        )
        // Each card row follows the same pattern. The card takes the neutral color and the
        // category label takes the dark color, before the populator runs.
        val categoryCardLayout =
            mHourlyForecastView.findViewById<CardView>(R.id.hourlyForecastLayoutContainer)
        setRowBackgroundAndCategoryColor(mHourlyForecastView, categoryCardLayout)


        // This populator receives the scroll view and this builder besides the row's own view.
        mHourlyForecastPopulater = B_HourlyForecast_Populator(

            mContext,
            this,
            mHourlyForecastView,
            mScrollView,
            mData,
            mPosition
        )

        mHourlyForecastPopulater.populate()

        mMainPopulateContainer.addView(mHourlyForecastView)
    }


    private fun addView_DailyForecast() {
        val layoutInflater = LayoutInflater.from(mContext)
        mDailyForecastView = layoutInflater.inflate(
            R.layout.b_c__a_daily_forecast_layout,
            mMainPopulateContainer,
            false
        )
        // The progress bar is shown right away. The populator is only built here, and its populate
        // is put off to populateDailyForecastElement.
        visibilityIsVisibleOfProgressBar(mDailyForecastView)
        val categoryCardLayout =
            mDailyForecastView.findViewById<CardView>(R.id.dailyForecastLayoutContainer)
        setRowBackgroundAndCategoryColor(mDailyForecastView, categoryCardLayout)

        mDailyForecastPopulator = C_A_DailyForecast_Populator(
            mContext,
            mDailyForecastView,
            mScrollView,
            mData,
            mPosition
        )
        mMainPopulateContainer.addView(mDailyForecastView)
    }

    /**
     * populateDailyForecastElement has no guard, so calling it before addView_DailyForecast throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDailyForecastPopulator: C_A_DailyForecast_Populator
    fun populateDailyForecastElement() {
        mDailyForecastPopulator.populate()
    }

    lateinit var mMiniMapPopulator: E_A_MiniMap_Populator
    private fun addView_MiniMap() {
        val layoutInflater = LayoutInflater.from(mContext)
        mMiniMapView = layoutInflater.inflate(
            R.layout.ab_test_mini_map_row,
            mMainPopulateContainer,
            false
        )
        // As with the daily row, the bar is shown now and filling is put off to populateMiniMap or
        // loadMiniMap.
        visibilityIsVisibleOfProgressBar(mMiniMapView)
        val categoryCardLayout =
            mMiniMapView.findViewById<CardView>(R.id.miniMapRowView)
        setRowBackgroundAndCategoryColor(mMiniMapView, categoryCardLayout)

        mMiniMapPopulator = E_A_MiniMap_Populator(
            mContext,
            mMiniMapView,
            mData,
            mPosition
        )
        mMainPopulateContainer.addView(mMiniMapView)
    }

    private fun populateMiniMap() {
        // Does nothing until addView_MiniMap has assigned the populator, so it may be called
        // early.
        if (this::mMiniMapPopulator.isInitialized) mMiniMapPopulator.populate()
    }

    private fun populate_ExtraInformation() {
        val layoutInflater = LayoutInflater.from(mContext)
        mExtraInformationView = layoutInflater.inflate(
            R.layout.b_e__extra_information_layout,
            mMainPopulateContainer,
            false
        )
        val categoryCardLayout =
            mExtraInformationView.findViewById<CardView>(R.id.extraInformationLayoutContainer)
        setRowBackgroundAndCategoryColor(mExtraInformationView, categoryCardLayout)


        // Filled at once and not kept, unlike the daily and mini-map populators.
        val extraInformationPopulator = F_ExtraInformation_Populator(


            mContext,
            this,
            mExtraInformationView,
            mScrollView,
            mData
        )
        extraInformationPopulator.populate()

        mMainPopulateContainer.addView(mExtraInformationView)
    }

    /**
     * Checked in order: the rain guide wins over the widget guide, and the banner is tried only
     * when both are false. For example, with both true only the rain guide row is added.
     */
    private fun populate_RainGuideOrWidgetGuideIfNewUserElseAddBigMiddleBannerView() {
        val showRainGuide = AbTestManager.showRainGuide(mContext)
        val showWidgetGuide = AbTestManager.showWidgetGuide(mContext)

        if (showRainGuide) {
            populate_RainGuide()
        } else if (showWidgetGuide) {
            populate_WidgetGuide()
        } else {
            addView_BigMiddleBannerIfNotAbTestSubject()
        }
    }


    private fun populate_RainGuide() {
        val layoutInflater = LayoutInflater.from(mContext)
        val rainGuideView = layoutInflater.inflate(
            R.layout.ab_test_rain_guide_row,
            mMainPopulateContainer,
            false
        )
        val rainGuideAPI = RainGuideAPI(
            this,
            mContext,
            mData,
            rainGuideView,
            mScrollView
        )
        // The row is appended whatever this call shows.
        rainGuideAPI.showToMakeExperienceExampleIfNewUser()
        mMainPopulateContainer.addView(rainGuideView)
    }

    private fun populate_WidgetGuide() {
        val layoutInflater = LayoutInflater.from(mContext)
        val widgetGuideView = layoutInflater.inflate(
            R.layout.ab_test_widget_guide_row,
            mMainPopulateContainer,
            false
        )
        // The widget guide receives only the neutral color string, not the whole response.
        val neutralColor = mData.weatherData.appColor.neutralColor
        val rainGuideAPI = WidgetGuideAPI(
            mContext,
            neutralColor,
            widgetGuideView
        )
        rainGuideAPI.populate()
        mMainPopulateContainer.addView(widgetGuideView)
    }

    private fun addView_BigMiddleBannerIfNotAbTestSubject() {
        // When this is false, no banner view or populator is created. That makes
        // addMiddleBigBannerIfNotAbTestSubject and visibilityIsVisibleOfProgressBarOfBigBanner do
        // nothing.
        if (AbTestManager.appearBigMiddleBanner()) {
            val layoutInflater = LayoutInflater.from(mContext)

            mBigMiddleBannerView = layoutInflater.inflate(
                R.layout.b_z_a__advertisement_big_middle_banner,
                mMainPopulateContainer,
                false
            )

            val rowLayout =
                mBigMiddleBannerView.findViewById<CardView>(R.id.bigMiddleBannerLayoutContainer)
            setRowBackgroundColor(rowLayout)

            // Created empty; the ad is attached later in addMiddleBigBannerIfNotAbTestSubject.
            bigMiddleBannerPopulator = D_AdvertisementBanner_Populator()

            mMainPopulateContainer.addView(mBigMiddleBannerView)
            // Posted to the view's queue, so the bar is shown after the current pass that added
            // the view.
            mBigMiddleBannerView.post {
                visibilityIsVisibleOfProgressBar(mBigMiddleBannerView)
            }
        }
    }

    private fun setRowBackgroundAndCategoryColor(categoryTextView: View, cardBackgroundView: CardView) {
        setCategoryBackgroundColor(categoryTextView)
        setRowBackgroundColor(cardBackgroundView)
    }

    private fun setRowBackgroundColor(view: CardView) {
        // Color.parseColor throws IllegalArgumentException when the stored color string cannot be
        // parsed.
        view.setCardBackgroundColor(Color.parseColor(mData.weatherData.appColor.neutralColor))
    }

    private fun setCategoryBackgroundColor(view: View) {
        // Every layout passed in must contain categoryTextView, or the call on the null result
        // fails.
        val categoryTextView = view.findViewById<View>(R.id.categoryTextView)
        categoryTextView.setBackgroundColor(Color.parseColor(mData.weatherData.appColor.darkColor)
        )
    }

    private fun visibilityIsVisibleOfProgressBar(view: View) {
        // Each row layout given here must include rowProgressBar.
        val progressBar = view.findViewById<ProgressBar>(R.id.rowProgressBar)
        if (progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the lower rows only when they were never built. It does not fill the daily or mini-map
     * content; callers do that through populateDailyForecastElement and loadMiniMap.
     */
    fun populateDailyAndExtraInformation() {
        if (!this::mDailyForecastView.isInitialized) {
            mMainActivity.runOnUiThread {
                addView_DailyForecast()
                addView_MiniMap()
                populate_ExtraInformation()
            }
        }
    }

    fun addAdmobBanners() {
        addMiddleBigBannerIfNotAbTestSubject()
    }

    private fun addMiddleBigBannerIfNotAbTestSubject() {
        val showRainGuide = AbTestManager.showRainGuide(mContext)
        val showWidgetGuide = AbTestManager.showWidgetGuide(mContext)
        val isAbTestSubject = AbTestManager.appearBigMiddleBanner()

        // The populator check makes sure the banner row exists. Example: position 5 with 3
        // preloaded banners picks index 2. The list must be non-empty, or the modulo throws.
        if (!showRainGuide && !showWidgetGuide && isAbTestSubject && isInitializedBigMiddleBannerPopulator()) {
            val admobBigMiddleBanner = PreLoadAd_Big_Middle_Banner.mAdmobBigMiddleBannerList[
                mPosition % PreLoadAd_Big_Middle_Banner.mAdmobBigMiddleBannerList.size
            ]
            bigMiddleBannerPopulator.populate(
                mContext,
                mBigMiddleBannerView,
                admobBigMiddleBanner
            )
        }
    }

    private lateinit var bigMiddleBannerPopulator: D_AdvertisementBanner_Populator
    /**
     * Both branches start the fine-dust animation and then the banner. Only a loaded main ad adds
     * the populate call with false first. populate must have run, since mCurrentMainPopulater is
     * read directly.
     */
    fun startPopulateMainAdIfOnLoadedElsePopulateFineDustLayoutAndBigMiddleBanner() {

        val currentMainAdPopulator = mCurrentMainPopulater.mCurrentMainAdPopulator
        val mainAdViewContainer =
            mCurrentMainView.findViewById<CardView>(R.id.mainAdViewContainer)

        if (currentMainAdPopulator.startPopulateMainAdIfEmptyCurrentMainAdContainerAndSucceedOnLoaded(
                mainAdViewContainer
            )
        ) {
            mCurrentMainPopulater.populateCurrentMainAdAccordingToHasFineDustData(false)
            mCurrentMainPopulater.startFineDustAnimationIfHasFineDustData()
            populateBigMiddleBannerIfNotNewUser()
        } else {
            mCurrentMainPopulater.startFineDustAnimationIfHasFineDustData()
            populateBigMiddleBannerIfNotNewUser()
        }
    }

    fun populateBigMiddleBannerIfNotNewUser() {
        addMiddleBigBannerIfNotAbTestSubject()
    }

    fun visibilityIsVisibleOfProgressBarOfBigBanner() {
        if (this::mBigMiddleBannerView.isInitialized) {
            visibilityIsVisibleOfProgressBar(mBigMiddleBannerView)
        }
    }

    /**
     * Same check as above, but with no animation or banner; only the main ad is placed, with
     * false.
     */
    fun addCurrentMainBannerRunOnImmediately() {
        val currentMainAdPopulator = mCurrentMainPopulater.mCurrentMainAdPopulator
        val mainAdViewContainer =
            mCurrentMainView.findViewById<CardView>(R.id.mainAdViewContainer)

        if (currentMainAdPopulator.startPopulateMainAdIfEmptyCurrentMainAdContainerAndSucceedOnLoaded(
                mainAdViewContainer
            )
        ) {
            mCurrentMainPopulater.populateCurrentMainAdAccordingToHasFineDustData(false)
        }
    }

    /**
     * Differs from addCurrentMainBannerRunOnImmediately only in passing true.
     */
    fun addCurrentMainBannerAtViewPagerChange() {
        val currentMainAdPopulator = mCurrentMainPopulater.mCurrentMainAdPopulator
        val mainAdViewContainer =
            mCurrentMainView.findViewById<CardView>(R.id.mainAdViewContainer)

        if (currentMainAdPopulator.startPopulateMainAdIfEmptyCurrentMainAdContainerAndSucceedOnLoaded(
                mainAdViewContainer
            )
        ) {
            mCurrentMainPopulater.populateCurrentMainAdAccordingToHasFineDustData(true)
        }
    }

    fun loadMiniMap() {
        populateMiniMap()
    }

    /**
     * Checks the view, not mCurrentMainPopulater; populate_CurrentMain assigns the view one step
     * before the populator.
     */
    fun isInitializedCurrentMainPopulator(): Boolean {
        return this::mCurrentMainView.isInitialized
    }

    fun isInitializedHourlyForecastPopulator(): Boolean {
        return this::mHourlyForecastPopulater.isInitialized
    }

    fun isInitializedDailyForecastPopulator(): Boolean {
        return this::mDailyForecastPopulator.isInitialized
    }

    fun isInitializedCategoryButtonRow(): Boolean {
        return this::mCategoryButtonRow.isInitialized
    }

    /**
     * Used as a guard in addMiddleBigBannerIfNotAbTestSubject. It is true only when
     * appearBigMiddleBanner let the banner row be built.
     */
    fun isInitializedBigMiddleBannerPopulator(): Boolean {
        return this::bigMiddleBannerPopulator.isInitialized
    }
}
