/*
 * Hosts a map screen with a place search on top of it. The map fragment is added first and is
 * given the position bundle carried by the launching intent. The search button swaps the title bar
 * for a search bar and opens the keyboard. A submitted query shows a progress bar, asks the
 * location repository for matches and fills the result list. moveToSearchResult then hides the
 * list and keyboard and recenters the fragment's map. Every search subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.calretix.app.weather.page.m_map_activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.application.BaseActivity
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.network.d_serch_location.SearchLocationRepository
import com.calretix.app.weather.`object`.search_location.SearchLocationResult

import io.reactivex.rxjava3.disposables.CompositeDisposable

class A_MapsActivity : BaseActivity() {
    /**
     * Assigned in setMainMapFragment during onCreate; moveToSearchResult reads it, so it must not
     * be called before onCreate has run.
     */
    private lateinit var mMainMapFragment: B_MainMapFragment
    private lateinit var mMapSearchResultAdapter: MapSearchResultAdapter
    /**
     * Collects every search subscription so onDestroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.m_map_activity)
        setStatusBar()
        // The fragment is added before the search views are wired up. initSearchLocation creates
        // the adapter that onBackPressed later reads.
        setMainMapFragment()
        setCloseButtonListener()
        initSearchLocation()
    }

    private fun setStatusBar(){
        setStatusBarHeight(findViewById<View>(R.id.statusBar))
        changeStyleStatusBarIcon()
    }

    private fun getBundleOfMapsPositionData(): Bundle? {
        // Gives null when the intent has no such extra; newInstance receives that value as it is.
        return intent.getParcelableExtra<Bundle>(Constant.MAPS_POSITION_LATLNG_BUNDLE)
    }

    private fun setMainMapFragment() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        mMainMapFragment = B_MainMapFragment.newInstance(getBundleOfMapsPositionData())
        // commitAllowingStateLoss does not throw if the state is already saved, but the add may
        // then be lost on restore.
        fragmentTransaction.add(
            R.id.mapsFragmentContainer,
            mMainMapFragment,
            mMainMapFragment.tag
        ).commitAllowingStateLoss()
    }

    private fun initSearchLocation() {
        initSearchResultList()
        setKeyBoardSetting()
        setSearchClickListener()
    }

    private fun initSearchResultList() {
        val searchResultRecyclerView: RecyclerView = findViewById(R.id.searchResultRecyclerView)
        mMapSearchResultAdapter = MapSearchResultAdapter(mContext)
        searchResultRecyclerView.adapter = mMapSearchResultAdapter
        searchResultRecyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    private fun setSearchClickListener() {
        findViewById<ImageView>(R.id.searchButton).setOnClickListener {
            // Entering search mode shows the search bar and removes the title bar from the layout.
            findViewById<ConstraintLayout>(R.id.searchLayout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.titleLayout).visibility = View.GONE
            // Touch-mode focusability is set first so that requestFocus can give the field focus
            // on a touch screen.
            findViewById<EditText>(R.id.searchResult).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.searchResult).requestFocus()

            val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.showSoftInput(findViewById<EditText>(R.id.searchResult), 0)
        }

        findViewById<ImageView>(R.id.searchBackButton).setOnClickListener {
            // Leaving search mode also hides the result list, but the adapter keeps its data.
            findViewById<ConstraintLayout>(R.id.searchLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.titleLayout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.searchResultRecyclerView).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.startSearchButton).setOnClickListener {
            startSearchLocation()
        }
    }

    private fun setKeyBoardSetting() {
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        findViewById<EditText>(R.id.searchResult).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearchLocation()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun startSearchLocation(){
        val text = findViewById<EditText>(R.id.searchResult).getText().toString()
        // An empty query reuses the no-result toast and returns before the analytics event or any
        // request. Whitespace-only text is not empty, so it is searched.
        if (text.isEmpty()) {
            ToastAPI.showToast(mContext, mContext.getString(R.string.search_location_has_not_result_text))
            return
        }
        WeatherAnalyticsAPI.setEvent(
            this,
            "click_map_search_location_button",
            Bundle()
        )
        getSearchLocationResult(text)
    }

    private fun getSearchLocationResult(searchText : String){
        // The progress bar stays visible until the success or failure handler hides it again.
        findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
        val disposable = SearchLocationRepository().getSearchLocationResult(true, mContext, searchText)
            .doOnError {
                getSearchLocationResult__Fail()
            }
            .subscribe(
                { searchLocationResult -> getSearchLocationResult__Success(searchLocationResult) },
                { getSearchLocationResult__Fail() }
            )
        // Kept so that a request still in flight is cancelled when the activity is destroyed.
        compositeDisposable.add(disposable)
    }

    private fun getSearchLocationResult__Success(searchLocationResult : SearchLocationResult){
        findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.INVISIBLE
        val searchResultRecyclerView = findViewById<RecyclerView>(R.id.searchResultRecyclerView)
        searchResultRecyclerView.visibility = View.VISIBLE
        // The list is made visible before its contents are replaced with the new result.
        mMapSearchResultAdapter.swapData(searchLocationResult)
    }

    private fun getSearchLocationResult__Fail(){
        findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.INVISIBLE
        ToastAPI.showToast(mContext, mContext.getString(R.string.search_location_has_not_result_text))
    }

    fun moveToSearchResult(lat : Double, lng : Double) {
        // The list and keyboard are hidden first so that the recentered map is not covered.
        findViewById<RecyclerView>(R.id.searchResultRecyclerView).visibility = View.GONE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.searchResult).getWindowToken(), 0)
        mMainMapFragment.reloadMap(lat, lng, 8690)
    }

    private fun setCloseButtonListener(){
        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed(){
        // Back first closes a visible result list that holds results. Only with the list hidden or
        // empty does the default back run and finish the activity. The search bar stays open
        // either way.
        if(findViewById<RecyclerView>(R.id.searchResultRecyclerView).visibility == View.VISIBLE && mMapSearchResultAdapter.searchLocationResultIsNotEmpty){
            findViewById<RecyclerView>(R.id.searchResultRecyclerView).visibility = View.GONE
            return
        }
        super.onBackPressed() //to finish()
    }

    override fun onDestroy() {
        // Disposing before super stops a pending search from calling back into views of a
        // destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
