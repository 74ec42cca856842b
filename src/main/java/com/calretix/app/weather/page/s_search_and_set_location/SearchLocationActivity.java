/*
 * Lets the user type a place name, searches for matching locations and hands the chosen one back
 * to the caller as a JSON Favorite. Each text change goes through afterTextChanged, which either
 * clears the results or, when isMoreThanOneText allows, calls getFilteredLocationList. That method
 * shows the loading indicator and schedules getSearchLocationResult 350 ms later on a main-looper
 * Handler, cancelling any earlier pending search. A result is shown only if its search parameter
 * still matches the edit text; it then goes to SearchResultListAdapter, whose row click calls
 * returnFavoriteResultAndExitActivity. Subscriptions are collected in mCompositeDisposable and,
 * along with the pending runnable, are dropped in onDestroy.
 */
package com.calretix.app.weather.page.s_search_and_set_location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_animation.AnimationAPI;
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI;
import com.calretix.app.weather.api.api_common.StatusBarAPI;
import com.calretix.app.weather.application.BaseActivity;
import com.calretix.app.weather.application.Constant;
import com.calretix.app.weather.network.d_serch_location.SearchLocationRepository;
import com.calretix.app.weather.object.favorite.Favorite;
import com.calretix.app.weather.object.search_location.SearchLocationResult;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class SearchLocationActivity extends BaseActivity {

    public String LOG_TAG = "SearchAndSetLocationActivity";

    /**
     * Collects every search subscription so onDestroy can dispose them all at once; one is added
     * per request and none is removed before that.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @BindView(R.id.statusBar) View statusBar;
    @BindView(R.id.searchLocationEditText) EditText searchLocationEditText;
    @BindView(R.id.deleteSearchTextButton) ImageButton deleteSearchTextButton;
    @BindView(R.id.searchResultRecyclerView) RecyclerView searchResultRecyclerView;

    @BindView(R.id.atLeastOneFavoriteIsRequiredTextView) TextView atLeastOneFavoriteIsRequiredTextView;
    @BindView(R.id.hasNotSearchResultText) TextView hasNotSearchResultText;
    @BindView(R.id.loadingIndicatorView) AVLoadingIndicatorView loadingIndicatorView;

    private SearchResultListAdapter searchResultListAdapter;

    /**
     * Main-looper handler used to delay and cancel searches; searchLocationRunnable is the last
     * runnable posted and is what removeCallbacks cancels.
     */
    private Handler mEditTextWatchHandler;
    private Runnable searchLocationRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_search_location_activity);

        ButterKnife.bind(this);
        StatusBarAPI.makeStatusBarTransparent(this);
        setStatusBarHeight(statusBar);

        // Must exist before setUpEditText registers the watcher, since getFilteredLocationList
        // posts to it.
        mEditTextWatchHandler = new Handler(Looper.getMainLooper());

        // The hint is visible only when FavoriteAPI says a favorite must be added before going on;
        // a non-empty search result hides it later.
        if (new FavoriteAPI().mustAddFavoriteToProceed(this)) {
            atLeastOneFavoriteIsRequiredTextView.setVisibility(View.VISIBLE);
        } else {
            atLeastOneFavoriteIsRequiredTextView.setVisibility(View.GONE);
        }

        // The adapter must exist before the watcher can fire, because afterTextChanged calls
        // clearData on it.
        initializeRecyclerView();
        setUpEditText();
    }

    public void initializeRecyclerView() {
        searchResultListAdapter = new SearchResultListAdapter(this);
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultRecyclerView.setAdapter(searchResultListAdapter);
    }

    public void setUpEditText() {

        searchLocationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(LOG_TAG, "beforeTextChanged: " + s + ", " + start + ", " + count + ", " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(LOG_TAG, "onTextChanged: " + s + ", " + start + ", " + before + ", " + count);

            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.d(LOG_TAG, "afterTextChanged: " + s.toString());
                String searchLocationText = s.toString();

                // Whitespace-only text counts as empty: the results are cleared, the no-result
                // message is hidden and the indicator is removed.
                if (searchLocationText.trim().isEmpty()) {
                    hasNotSearchResultText.setVisibility(View.GONE);
                    searchResultListAdapter.clearData();
                    loadingIndicatorView.setVisibility(View.GONE);
                } else {
                    // Text too short to search leaves the previous results on screen unchanged.
                    if (isMoreThanOneText(searchLocationText)) {
                        getFilteredLocationList(searchLocationText);
                    }
                }
            }
        });
    }

    // a single Hangul syllable is enough to search, otherwise at least two characters are needed
    public boolean isMoreThanOneText(String searchText) {
        // Counts UTF-16 chars of the untrimmed text, so "a" returns false while "ab" or " a"
        // return true, and any text holding a syllable in U+AC00..U+D7A3 returns true even when it
        // is that syllable alone.
        char[] charArray = searchText.toCharArray();
        boolean korean = false;

        for (char c : charArray) {
            if (c >= '\uac00' && c <= '\ud7a3') {
                korean = true;
                break;
            }
        }

        return korean ? true : charArray.length > 1;
    }

    public void getFilteredLocationList(String searchLocationText) {

        // Cancelling the previous runnable debounces typing: if "se" and then "seo" arrive within
        // 350 ms, only "seo" is searched.
        if (searchLocationRunnable != null) {
            mEditTextWatchHandler.removeCallbacks(searchLocationRunnable);
        }

        // show loading indicator to show user that operation is running...
        showLoadingIndicator();

        // search Address API call...
        searchLocationRunnable = new Runnable() {
            @Override
            public void run() {
                // Searches the text captured when this runnable was posted, not the edit text at
                // the moment it runs.
                getSearchLocationResult(searchLocationText);
            }
        };
        mEditTextWatchHandler.postDelayed(searchLocationRunnable, 350);
    }

    // call search API location to get search result
    private void getSearchLocationResult(String searchText) {

        SearchLocationRepository searchLocationRepository = new SearchLocationRepository();

        // The disposable is kept so that onDestroy can cancel a request still in flight.
        Disposable d =
            searchLocationRepository.getSearchLocationResult(true, mContext, searchText)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getSearchLocationResult__Fail();
                    }
                })
                .subscribe(new Consumer<SearchLocationResult>() {
                      @Override
                      public void accept(SearchLocationResult searchLocationResult) {

                          // The indicator is hidden for every response, including one discarded
                          // below as stale.
                          hideLoadingIndicator();

                          // Drops responses whose searchParam no longer equals the edit text, e.g.
                          // a late answer for "seo" after the user typed "seou".
                          if (getResponseSearchTextEqualRequestSearchText(searchLocationResult.searchParam)) {
                              getSearchLocationResult__Success(searchLocationResult);
                          }
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) {
                          getSearchLocationResult__Fail();
                      }
                  }
                );

        mCompositeDisposable.add(d);
    }

    private boolean getResponseSearchTextEqualRequestSearchText(String responseSearchText) {
        String editTextSearchText = searchLocationEditText.getText().toString();
        // Compares the raw, untrimmed text, so an emptied field rejects every response.
        return !editTextSearchText.isEmpty() && editTextSearchText.equals(responseSearchText);
    }

    private void getSearchLocationResult__Success(SearchLocationResult searchLocationResult) {

        // An empty address list shows the no-result message but leaves the favorite hint as it
        // was; a non-empty one hides both messages.
        if (searchLocationResult.addressList.isEmpty()) {
            hasNotSearchResultText.setVisibility(View.VISIBLE);
        } else {
            atLeastOneFavoriteIsRequiredTextView.setVisibility(View.GONE);
            hasNotSearchResultText.setVisibility(View.GONE);
        }

        // The four lists are parallel, indexed by row position, and the adapter keeps these same
        // list objects rather than copies.
        searchResultListAdapter.swapData(
            searchLocationResult.addressList,
            searchLocationResult.displayNameList,
            searchLocationResult.latitudeList,
            searchLocationResult.longitudeList
        );
    }

    /**
     * Any error empties the list and shows the no-result message, the same message an empty result
     * gives.
     */
    private void getSearchLocationResult__Fail() {
        searchResultListAdapter.clearData();
        hideLoadingIndicator();
        hasNotSearchResultText.setVisibility(View.VISIBLE);
    }

    private void showLoadingIndicator() {
        // The visibility check keeps repeated keystrokes from restarting the show animation and
        // the delete-button fade while loading is already on screen.
        if (loadingIndicatorView.getVisibility() != View.VISIBLE) {
            loadingIndicatorView.setVisibility(View.VISIBLE);
            loadingIndicatorView.smoothToShow();

            // Hide search text clear button when loading...
            AnimationAPI.startAnimation_hideAlpha_searchLocation_deleteButton(this, deleteSearchTextButton);
        }
    }

    /**
     * Runs without a check, so the delete-button fade-in plays on every response or failure,
     * whether or not the indicator was showing.
     */
    private void hideLoadingIndicator() {
        loadingIndicatorView.setVisibility(View.GONE);
        loadingIndicatorView.smoothToHide();

        // Show back search text clear button when loading is finished...
        AnimationAPI.startAnimation_showAlpha_searchLocation_deleteButton(this, deleteSearchTextButton);
    }

    // return the selected Favorite as JSON to the calling activity
    public void returnFavoriteResultAndExitActivity(Favorite favorite) {
        // The calling activity reads the JSON under Constant.FAVORITE_CREATED_BY_SEARCH; this is
        // the only place the activity sets RESULT_OK.
        String favoriteString = new Gson().toJson(favorite);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(Constant.FAVORITE_CREATED_BY_SEARCH, favoriteString);

        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    public void onClick_navigateBack(View v) {
        onBackPressed();
    }

    public void onClick_deleteSearchText(View v) {
        // Setting empty text fires afterTextChanged, whose empty branch clears the results and
        // hides the indicator.
        searchLocationEditText.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps in-flight responses from touching views; removing the runnable
        // keeps a delayed search from starting after destruction.
        mCompositeDisposable.clear();
        super.onDestroy();
        if (searchLocationRunnable != null) {
            mEditTextWatchHandler.removeCallbacks(searchLocationRunnable);
        }
    }
}
