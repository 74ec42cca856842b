/*
 * Lets the user search for a place by typing and shows the matches in a RecyclerView adapter, with
 * a loading indicator and a no-result message. Each text change goes through the TextWatcher and a
 * length check, then into a delayed runnable that sends the request. A response is applied only if
 * it still matches the text field. The Handler, the pending runnable and the CompositeDisposable
 * are shared by these steps and cleared in onDestroy, so nothing fires after the screen is gone.
 */
package com.calretix.app.weather.page.renewal.search_location

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.databinding.NMASearchLocationActivityBinding
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.network.d_serch_location.SearchLocationRepository
import com.calretix.app.weather.`object`.search_location.SearchLocationResult
import com.calretix.app.weather.page.a_base.BaseActivity
import com.calretix.app.weather.shared_preference.network_fail.NetworkError_SharedPreference
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NewSearchLocationActivity : BaseActivity() {
    private lateinit var binding: NMASearchLocationActivityBinding
    private val compositeDisposable = CompositeDisposable()

    private lateinit var searchResultListAdapter: NewSearchLocationAdapter

    private var editTextWatchHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the one pending debounced search, so a newer keystroke can cancel it before it runs.
     */
    private var searchLocationRunnable: Runnable? = null

    /**
     * Stays true when the intent has no extras. When extras exist but lack the key, it becomes
     * false.
     */
    private var notTransferDataDirectSavedFavorite = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created first because every later view step reads it.
        setViewBinding()
        isUsingDefaultTransition = false

        // Must run before initializedViews, because the adapter receives this flag only when it is
        // built.
        intent.extras?.let { bundle ->
            notTransferDataDirectSavedFavorite =
                bundle.getBoolean(Constant.TRANSFER_DATA_WHEN_ACTIVITY_FINISH, false)
        }

        initializedViews()
        setButtonClickListener()
    }

    private fun setViewBinding() {
        binding = NMASearchLocationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initializedViews() {
        setStatusBar()
        setUpEditText()
        initializedSearchLocationList()
        visibilityOfAtLeastOnFavorite()
    }

    private fun setStatusBar() {
        initializedStatusBar(binding.statusBar)
        changeStyleStatusBarIcon()
    }

    private fun initializedSearchLocationList() {
        binding.locationResultList.apply {
            searchResultListAdapter = NewSearchLocationAdapter(
                this@NewSearchLocationActivity,
                notTransferDataDirectSavedFavorite
            )
            adapter = searchResultListAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    private fun setUpEditText() {
        binding.inputSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun afterTextChanged(editable: Editable) {
                val searchLocationText = editable.toString()

                // Whitespace-only text counts as empty and resets the screen. Non-empty text is
                // searched only if it passes isMoreThanOneText.
                if (searchLocationText.trim { it <= ' ' }.isNotEmpty()) {
                    if(isMoreThanOneText(searchLocationText)) {
                        getFilteredLocationList(searchLocationText)
                    }
                } else {
                    // The list is hidden by alpha and its data cleared. A response that arrives
                    // later is dropped, because the match check rejects an empty field.
                    binding.apply {
                        hasNotSearchResultText.visibility = View.GONE
                        searchResultListAdapter.clearData()
                        locationResultList.alpha = 0f
                        loadingIndicatorView.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Returns true if any char falls in that range; otherwise the text needs at least two chars,
     * counted before trimming. For example, "a" gives false, "가" gives true, "ab" gives true and "
     * a" gives true.
     */
    fun isMoreThanOneText(searchLocationText : String) : Boolean {
        return searchLocationText.toCharArray().run {
            var returnValue = false

            for (char in this) {
                if (char.code in 0xAC00..0xD7A3) { // 한국어 유니코드 범위
                    returnValue = true
                    break
                }
            }

            if(!returnValue) {
                returnValue = if (this.size <= 1) {
                    false // 한 글자 이하 입력
                } else {
                    true // 한 글자 이상 입력
                }
            }

            returnValue
        }

    }

    /**
     * Each call cancels the previous pending search and posts a new one 350 ms later, so quickly
     * typing "Seoul" sends a single request for "Seoul". The indicator shows at once.
     */
    fun getFilteredLocationList(searchLocationText: String) {
        searchLocationRunnable?.let { editTextWatchHandler.removeCallbacks(it) }
        showLoadingIndicator()

        searchLocationRunnable = Runnable {
            getSearchLocationResultFirstRequest(searchLocationText)
        }

        editTextWatchHandler.postDelayed(searchLocationRunnable!!, 350L)
    }

    private fun getSearchLocationResultFirstRequest(searchText: String) {
        // Any error goes straight to the failure state. The indicator is hidden before the match
        // check, so even a stale response ends the loading state.
        val disposable = SearchLocationRepository().getSearchLocationResult(true, mContext, searchText)
            .subscribe({ searchLocationResult: SearchLocationResult ->
                hideLoadingIndicator()
                if(getResponseSearchTextEqualRequestSearchText(searchLocationResult.searchParam)) {
                    getSearchLocationResult__Success(searchLocationResult)
                }
            }, {
                getSearchLocationResult__Fail()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Guards against out-of-order replies: if the field now reads "Seoul", a reply whose
     * searchParam is "Seo" is ignored. An empty field rejects every reply.
     */
    private fun getResponseSearchTextEqualRequestSearchText(searchTextParam : String) : Boolean {
        val currentInputTextInEditText = binding.inputSearchText.text.toString()
        return if(currentInputTextInEditText.isEmpty()) {
            false
        } else {
            return currentInputTextInEditText == searchTextParam
        }
    }

    private fun getSearchLocationResultSecondRequest(searchText: String) {
        val disposable = SearchLocationRepository().getSearchLocationResult(false, mContext, searchText)
            .subscribe({ searchLocationResult: SearchLocationResult ->
                NetworkError_SharedPreference(this).analyticsSecondTryNetworkSuccess(this, "search")
                hideLoadingIndicator()
                if(getResponseSearchTextEqualRequestSearchText(searchLocationResult.searchParam)) {
                    getSearchLocationResult__Success(searchLocationResult)
                }
            }, {
                NetworkError_SharedPreference(this).analyticsSecondTryNetworkFail(this, "search", it::class.java.simpleName)
                sendThirdRequestToWikipedia()
            })

        compositeDisposable.add(disposable)
    }

    private fun sendThirdRequestToWikipedia() {
        val disposable = WeatherRepository().checkForNetworkError().subscribe(
            { res ->
                NetworkError_SharedPreference(this).analyticsThirdTryNetworkSuccess(this, "search")
                getSearchLocationResult__Fail()
            },
            {
                NetworkError_SharedPreference(this).analyticsThirdTryNetworkFail(this, "search", it::class.java.simpleName)
                getSearchLocationResult__Fail()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * An empty address list shows the no-result text and hides the list, yet the adapter is still
     * swapped to the empty lists. A non-empty result also hides the favorite-required notice.
     */
    private fun getSearchLocationResult__Success(searchLocationResult: SearchLocationResult) {
        if (searchLocationResult.addressList.isEmpty()) {
            with(binding) {
                locationResultList.alpha = 0f
                hasNotSearchResultText.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                locationResultList.alpha = 1f
                atLeastOneFavoriteIsRequiredTextView.visibility = View.GONE
                hasNotSearchResultText.visibility = View.GONE
            }
        }
        val addressList = searchLocationResult.addressList
        val displayNameList = searchLocationResult.displayNameList
        val latitudeList = searchLocationResult.latitudeList
        val longitudeList = searchLocationResult.longitudeList

        searchResultListAdapter.swapData(addressList, displayNameList, latitudeList, longitudeList)
    }

    /**
     * Shared by the error paths. It empties the adapter, stops loading and shows the no-result
     * text.
     */
    private fun getSearchLocationResult__Fail() {
        searchResultListAdapter.clearData()
        hideLoadingIndicator()

        with(binding) {
            locationResultList.alpha = 0f

            hasNotSearchResultText.visibility = View.VISIBLE
        }
    }

    private fun showLoadingIndicator() {
        // The check keeps the clear-button fade-out from restarting on every debounced keystroke
        // while a search is already loading.
        if(binding.loadingIndicatorView.visibility != View.VISIBLE) {
            binding.loadingIndicatorView.visibility = View.VISIBLE
            AnimationAPI.startAnimation_hideAlpha_searchLocation_deleteButton(this, binding.clearButton)
        }
    }

    private fun hideLoadingIndicator() {
        binding.loadingIndicatorView.visibility = View.GONE
        // Runs without a check, so the clear button fades back in on each response.
        AnimationAPI.startAnimation_showAlpha_searchLocation_deleteButton(this, binding.clearButton)
    }

    private fun visibilityOfAtLeastOnFavorite() {
        // The notice shows when FavoriteAPI says a favorite must be added before proceeding. A
        // non-empty search result hides it again.
        if(FavoriteAPI().mustAddFavoriteToProceed(this)) {
            binding.atLeastOneFavoriteIsRequiredTextView.visibility = View.VISIBLE
        } else {
            binding.atLeastOneFavoriteIsRequiredTextView.visibility = View.GONE
        }
    }

    private fun setButtonClickListener() {
        setClearButtonClickListener()
        setBackButtonClickListener()
    }

    private fun setClearButtonClickListener() {
        binding.clearButton.setOnClickListener {
            // Setting empty text fires afterTextChanged, which resets the list and the indicator.
            binding.inputSearchText.setText("")
        }
    }

    private fun setBackButtonClickListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after super, so the closing transition uses anim_slide_out_from_bottom with no
        // enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_bottom)
    }

    override fun onDestroy() {
        // Disposing the requests first keeps their callbacks from touching the views of a
        // destroyed activity. The pending debounced search is then removed from the main-looper
        // Handler.
        compositeDisposable.clear()
        super.onDestroy()

        searchLocationRunnable?.let { editTextWatchHandler.removeCallbacks(it) }
    }
}
