/*
 * Builds a location-search request for a keyword, tagged with the search language code from the
 * localization API. The request is returned as a Single that subscribes on the IO scheduler and
 * delivers its result on the Android main thread.
 */
package com.calretix.app.weather.network.d_serch_location;

import android.content.Context;

import com.calretix.app.weather.api.api_localization.LocalizationAPI;
import com.calretix.app.weather.network.ApiService;
import com.calretix.app.weather.object.search_location.SearchLocationResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchLocationRepository {
    public Single<SearchLocationResult> getSearchLocationResult(boolean isServerMode, Context context, String keyword) {
        final String languageCode = LocalizationAPI.INSTANCE.formatOfSearchLocationLanguageCode();
        final Single<SearchLocationResult> single = ApiService.Companion.createSearchLocationResultApiService(isServerMode, context).getSearchLocationResult(languageCode, keyword);
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
