/*
 * Refreshes the app's home-screen weather widgets as a WorkManager job and always completes with a
 * success result. startWork walks the widget ids, drops widgets it cannot serve, and builds one
 * request list holding each distinct location once. It fetches weather for that list, maps each
 * response entry back to every widget that shares the location, saves it, and pushes it to the
 * Glance widgets. widgetDataList and widgetToFavoriteIndexMap are filled together and must stay
 * aligned by position. Each exit path ends in safeComplete, which lets only the first caller
 * finish the future.
 */
package com.calretix.app.weather.work_manager.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.hasLocationServiceDisabledAndGpsPermissionGranted
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.`object`.WidgetData
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.shared_preference.network_fail.NetworkError_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.widget.WidgetConst
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.common.GlanceWidgetUpdater
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__3x2_Watch
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class WidgetUpdateWorker(private val context: Context, private val workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    /**
     * Set inside startWork's getFuture callback and read only by safeComplete; it stays null until
     * startWork has run.
     */
    private var completer: CallbackToFutureAdapter.Completer<Result>? = null
    /**
     * Holds the network subscriptions so that safeComplete can clear them once the work is done.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One entry per widget that passed every check in requestParamOfWidgetsFavorite, in the same
     * order as widgetToFavoriteIndexMap.
     */
    private val widgetDataList = ArrayList<WidgetData>()
    /**
     * Set once by compareAndSet in safeComplete, so the restriction coroutine and the network
     * callbacks cannot both complete the future.
     */
    private val isCompleted = AtomicBoolean(false)
    /**
     * Maps a rounded coordinate key (see getCoordinateKey) to that location's position in the
     * request list, so two widgets showing one place cause a single request.
     */
    private val coordinateToIndexMap = linkedMapOf<String, Int>()
    /**
     * Entry i is the index into the request and response lists for widgetDataList[i]. For widgets
     * Seoul, Busan, Seoul the request list is [Seoul, Busan] and this list is [0, 1, 0].
     */
    private val widgetToFavoriteIndexMap = ArrayList<Int>()

    /**
     * CallbackToFutureAdapter runs this block at once and hands it the completer, which must be
     * stored before any path reaches safeComplete.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            this.completer = completer

            // With no widgets placed there is nothing to refresh, so the job completes straight
            // away without touching the network.
            if (isUsingWidgets() == false) {
                safeComplete()
            }
            else {
                // Shows the progress bar on every classic provider and marks the Glance widgets as
                // loading before the fetch starts.
                showProgressBar()
                // Reset network success state for current update cycle
                WidgetDataManager.setWidgetNetworkSuccess(context, false)

                // If any background restriction applies, this starts a coroutine that finishes the
                // job after 1000 ms. It does not return early, so the request below still starts,
                // and whichever path reaches safeComplete first completes the future.
                finishWorkerDueToRestrictions()

                // Returns null when no widget is left to update. In that case finishWorker clears
                // the loading state and completes.
                val widgetFavoriteList = requestParamOfWidgetsFavorite()
                if (widgetFavoriteList != null) {
                    receivedResponseUpdateWidgetFirstRequest(widgetFavoriteList = widgetFavoriteList)
                }
                else {
                    finishWorker()
                }
            }
        }
    }

    /**
     * Reads the widget ids from the system each time, so it reflects widgets placed or removed
     * since the last run.
     */
    fun isUsingWidgets(): Boolean {
        return WidgetDataManager.getAllSavedWidgetIds_fromSystem(context).isNotEmpty()
    }

    /**
     * Returns the list of unique locations to request and fills widgetDataList,
     * coordinateToIndexMap and widgetToFavoriteIndexMap as it goes. Skipped widgets add nothing to
     * any of them, so the lists stay aligned.
     */
    private fun requestParamOfWidgetsFavorite(): ArrayList<Favorite>? {
        val widgetIds = WidgetDataManager.getAllSavedWidgetIds_fromSystem(context)

        val ret = ArrayList<Favorite>()
        // Both maps are rebuilt from scratch so their indices match the new return list.
        coordinateToIndexMap.clear()
        widgetToFavoriteIndexMap.clear()

        widgetIds.size.let { size ->
            for (i in 0 until size) {
                // Widgets are read one at a time, so a skip handles only that widget and the loop
                // continues.
                val widgetData = WidgetDataManager.getWidgetData(context, widgetIds[i])
                var favorite = widgetData.widgetFavorite

                // Only widgets whose favorite is a GPS location can be skipped here.
                if (shouldSkipGpsWidget(widgetData = widgetData)) {
                    // Skipping GPS widget due to missing permission or disabled location service
                    continue
                }

                if (favorite == null) {
                    // No favorite for this widget: mark it as removed
                    DLog.e("WidgetUpdateWorker: Favorite is null for widget ${widgetIds[i]}, setting REMOVED_FAVORITE warning")
                    // The widget type is read here because the removed-favorite state is set for
                    // one widget id and its type.
                    val widgetType = WidgetType_SharedPreference(context).getWidgetType(widgetIds[i])
                    setFavoriteRemovedWarning(widgetIds[i], widgetType)
                    continue
                }

                // GPS widgets take the current GPS favorite, so the coordinate key and the request
                // both use the latest position and not the one saved with the widget.
                if (favorite.isGpsLocation) {
                    // GPS widgets use the current GPS favorite
                    favorite = FavoriteAPI.getGpsFavorite(context)
                } else {
                    // Validate that favorite still exists in the stored list
                    val widgetType = WidgetType_SharedPreference(context).getWidgetType(widgetIds[i])
                    // The existence check runs only for widget types whose constant lies outside
                    // the inclusive range from WIDGET_1X1 to WIDGET_3X2_Watch. Types inside that
                    // range go straight to the request list.
                    if (widgetType !in WidgetConst.WIDGET_1X1..WidgetConst.WIDGET_3X2_Watch) {
                        val allFavorites = Favorite_SharedPreference.getAllStoredFavorites(context)

                        // An empty stored list cannot confirm that the favorite was deleted, so
                        // the widget is kept and requested as usual.
                        if (allFavorites.isNotEmpty()) {
                            // Compares with Favorite.coordinatesMatch and not by object equality,
                            // so a stored copy with the same position counts as present.
                            val favoriteExists = allFavorites.any { storedFavorite ->
                                Favorite.coordinatesMatch(
                                    storedFavorite.latitude,
                                    storedFavorite.longitude,
                                    favorite.latitude,
                                    favorite.longitude
                                )
                            }

                            if (!favoriteExists) {
                                // Favorite was deleted from the list but widget still references it
                                DLog.e("WidgetUpdateWorker: Favorite was deleted from list for widget ${widgetIds[i]}")
                                setFavoriteRemovedWarning(
                                    appWidgetId = widgetIds[i],
                                    widgetType = widgetType
                                )
                                // Skip adding this favorite - worker will continue with other widgets
                                continue
                            }
                        } else {
                            // There are no favorites
                            DLog.d("WidgetUpdateWorker: Favorites list empty, skipping validation for widget ${widgetIds[i]}")
                        }
                    }
                }

                // Save widgetData in memory for the later update
                widgetDataList.add(element = WidgetData(widgetIds[i], favorite, widgetData.widgetType))

                // Deduplicate requests: reuse request index if coordinates already exist
                val coordinateKey = getCoordinateKey(favorite = favorite)
                // A widget whose key is already in the map points at the earlier request and adds
                // no new entry to the return list.
                val existingIndex = coordinateToIndexMap[coordinateKey]

                if (existingIndex != null) {
                    // Duplicate coordinate - map to existing request index
                    widgetToFavoriteIndexMap.add(element = existingIndex)
                    DLog.d("WidgetUpdateWorker: Reusing coordinate $coordinateKey for widget ${widgetIds[i]}")
                } else {
                    // New coordinate - add to unique network request list
                    val newIndex = ret.size
                    // The new entry's index equals ret.size read just before the add, which keeps
                    // request and response positions in step.
                    ret.add(favorite)
                    coordinateToIndexMap[coordinateKey] = newIndex
                    widgetToFavoriteIndexMap.add(element = newIndex)
                }
            }
        }

        // The widget count can exceed the unique location count because of the deduplication
        // above.
        DLog.d("WidgetUpdateWorker: Total widgets=${widgetDataList.size}, Unique locations=${ret.size}")

        // A list is returned only when at least one widget survived. An empty list with no
        // surviving widgets becomes null.
        return ret.takeIf { widgetDataList.isNotEmpty() }
    }

    /**
     * Rounds both values to four decimals, so nearby points share a key. For example 37.56649 and
     * 37.56651 both give "37.5665", and with 126.97801 the key is "37.5665_126.97801" rounded to
     * "37.5665_126.9780".
     */
    private fun getCoordinateKey(favorite: Favorite?): String {
        if (favorite == null) return ""
        val lat = String.format("%.4f", favorite.latitude)
        val lon = String.format("%.4f", favorite.longitude)
        return "${lat}_${lon}"
    }

    /**
     * Sends the first request for the unique locations. On success the widgets are updated; on an
     * empty body or an error the job finishes without new data.
     */
    private fun receivedResponseUpdateWidgetFirstRequest(widgetFavoriteList: ArrayList<Favorite>) {
        DLog.e("AlexTest WidgetUpdateWorker receivedResponseUpdateWidget")

        // observeOn(Schedulers.io()) runs both callbacks on an IO thread, so the blocking Glance
        // update inside updateWidgetData does not run on the main thread.
        val disposable =
            WeatherRepository().getWeatherDataAccordingToUserType(
                true,
                context,
                widgetFavoriteList,
                true,
            )
                .observeOn(Schedulers.io())
                .subscribe({ response ->
                    val weatherWeatherData = response.body()
                    // A response with no body still finishes the job, but the saved widget data
                    // stays as it was.
                    if (weatherWeatherData != null) {
                        DLog.e("AlexTest WidgetUpdateWorker response!")

                        // update widget
                        updateWidgetData(data = weatherWeatherData.data)
                    }
                    else {
                        finishWorker()
                    }
                }) {
                    DLog.e("receivedResponseUpdateWidget : fail")
                    // Clears the Glance loading flag before the stale check, so the widgets stop
                    // showing progress even when no warning follows.
                    GlanceWidgetUpdater.setLoadingState(context, false)

                    // Check if data is stale (more than 2 hours old)
                    val isStale = WidgetUpdateTime_SharedPreference(context).hasBeenMoreThanTwoHoursSinceLastUpdate(context)
                    DLog.e("receivedResponseUpdateWidget isStale : $isStale")
                    // The stale warning is only ever turned on here; updateWidgetData turns it off
                    // after a successful fetch.
                    if (isStale) {
                        GlanceWidgetUpdater.setStaleDataWarning(context, true)
                    }

                    finishWorker()
                }
        // Adding the subscription lets safeComplete clear it when the job ends on another path.
        compositeDisposable.add(disposable)
    }

    // Update widget with data
    private fun updateWidgetData(data: ArrayList<ResponseData>?) {
        // Save network success state in SharedPreferences
        val networkSuccess = data != null
        // A null list records a failed network cycle. The flag was set to false in startWork, so
        // only a non-null list changes it.
        WidgetDataManager.setWidgetNetworkSuccess(context, networkSuccess)

        // Save timestamp and reset stale data warning if network succeeded
        if (networkSuccess) {
            // The timestamp saved here is what hasBeenMoreThanTwoHoursSinceLastUpdate later
            // compares against.
            WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
            GlanceWidgetUpdater.setStaleDataWarning(context, false)
        }

        // Map each widget to its response data and save it
        try {
            // Keyed by widget id, so each widget appears once even when several widgets share one
            // response entry.
            val dataMap = mutableMapOf<Int, ResponseData>()

            widgetDataList.size.let { size ->
                for (i in 0 until size) {
                    // Position i here is the same i used when widgetToFavoriteIndexMap was filled.
                    val appWidgetId = widgetDataList[i].appWidgetId

                    // Get data from server if available
                    if (data != null && i < widgetToFavoriteIndexMap.size) {
                        val favoriteIndex = widgetToFavoriteIndexMap[i]
                        // If the server returns fewer entries than requested, the widgets pointing
                        // past the end are left out of dataMap and keep their saved data.
                        if (favoriteIndex < data.size) {
                            val responseData = data[favoriteIndex]

                            dataMap[appWidgetId] = responseData
                            DLog.d("WidgetUpdateWorker: Widget $appWidgetId using data from index $favoriteIndex")

                            // Each widget's response is also saved under its own id, so a shared
                            // location is stored once per widget.
                            WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(appWidgetId, responseData)
                        }
                    }
                }
            }

            // Glance widgets are updated only when at least one widget received data.
            if (dataMap.isNotEmpty()) {
                // runBlocking waits for the Glance update, so finishWorker below cannot complete
                // the job before the widgets are written.
                runBlocking(Dispatchers.IO) {
                    GlanceWidgetUpdater.updateFromWorker(context, dataMap)
                }
            }
        } catch (e: Exception) {
            // The exception is only logged, so finishWorker still runs and the job completes.
            DLog.e("WidgetUpdateWorker: widgetData save exception : $e")
        }

        // Runs whether data was null, partly matched or fully applied, and ends the job.
        finishWorker()
    }

    /**
     * Second try network request.
     * On success updates the widgets, on failure falls back to the Wikipedia check.
     */
    private fun sendSecondRequestToServer(widgetFavorites: ArrayList<Favorite>) {

        // Same repository call as the first request, but with both boolean flags set to false.
        val disposable =
            WeatherRepository().getWeatherDataAccordingToUserType(
                false,
                context,
                widgetFavorites,
                false,
            ).observeOn(Schedulers.io())
                .doOnError {
                    DLog.e("Second Welome error is $it")
                }.subscribe ({ response ->
                    // second try success
                    NetworkError_SharedPreference(context).analyticsSecondTryNetworkSuccess(context, "main")

                    val weatherWeatherData = response.body()
                    // With a null body neither updateWidgetData nor finishWorker runs on this
                    // path.
                    if (weatherWeatherData != null) {
                        updateWidgetData(weatherWeatherData.data)
                    }
                }) { error ->
                    // second try fail
                    NetworkError_SharedPreference(context).analyticsSecondTryNetworkFail(context, "main", error.javaClass.simpleName)

                    // after second fail, go third step
                    sendThirdRequestToWikipedia()
                }

        // Kept so that safeComplete can clear it.
        compositeDisposable.add(disposable)
    }

    /**
     * Third try network request to check Wikipedia.
     * Sends the result to analytics, then updates the widgets without data.
     */
    private fun sendThirdRequestToWikipedia() {
        // On both success and failure, updateWidgetData(null) records a failed network state and
        // finishes the job without new data. Only the analytics event differs.
        val disposable =
            WeatherRepository().checkForNetworkError().observeOn(Schedulers.io()).subscribe({ response ->
                // third try success
                NetworkError_SharedPreference(context).analyticsThirdTryNetworkSuccess(context, "main")
                // 이쪽은 데이터 업데이트는 하지 않고 위키피디아에 응답이 오면 이 로직을 태우기만 한다.
                updateWidgetData(data = null)
            }) { error ->
                // third try fail
                NetworkError_SharedPreference(context).analyticsThirdTryNetworkFail(context, "main", error.javaClass.simpleName)

                // The failure path ends the job the same way as the success path.
                updateWidgetData(data = null)
            }
        compositeDisposable.add(disposable)
    }


    /**
     * Only the first call clears the subscriptions and sets success. Later calls from other paths
     * do nothing.
     */
    private fun safeComplete() {
        if (isCompleted.compareAndSet(false, true)) {
            compositeDisposable.clear()
            completer?.set(Result.success())
        }
    }

    /**
     * Treats battery optimisation, data saver and background restriction alike: any one of them
     * being true schedules the early finish.
     */
    private fun finishWorkerDueToRestrictions() {
        val isBatteryOptimizations = PowerManagemerAPI.isNetworkDisabledInTheBackground(context)
        val isDataSaverStatus = DataSaverSettingAPI.isNetworkDisabledInTheBackground(context)
        val isRestrictBackgroundActivity = RestrictBackgroundSettingAPI.getBackgroundRestrictedStatus(context)

        if (isBatteryOptimizations || isDataSaverStatus || isRestrictBackgroundActivity) {
            DLog.e("AlexTest WidgetUpdateWorker finishWorkerDueToRestrictions")
            DLog.e("AlexTest WidgetUpdateWorker isBatteryOptimizations : $isBatteryOptimizations")
            DLog.e("AlexTest WidgetUpdateWorker isDataSaverStatus : $isDataSaverStatus")
            DLog.e("AlexTest WidgetUpdateWorker isRestrictBackgroundActivity : $isRestrictBackgroundActivity")

            // A fresh IO scope is used here; after the 1000 ms delay it hides the progress bar,
            // clears the Glance loading flag and completes.
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                sendUpdateWidget(showProgressBar = false)

                GlanceWidgetUpdater.setLoadingState(context, false)
                safeComplete()
            }
        }
    }

    /**
     * Returns true only for a GPS-location widget when GPS permission is missing or the second
     * location check returns true. Each skip also reports a non-fatal event.
     */
    private fun shouldSkipGpsWidget(widgetData: WidgetData): Boolean {
        if (widgetData.widgetFavorite?.isGpsLocation == true) {
            val hasGpsPermission = hasGpsPermissionGranted(context)
            val hasLocationService = hasLocationServiceDisabledAndGpsPermissionGranted(context)
            if (!hasGpsPermission || hasLocationService) {
                DLog.e("AlexTest WidgetUpdateWorker shouldSkipGpsWidget - GPS permission or service unavailable")
                LogDataManager.reportNonFatalCrashylitics_toWidgets(context, "3-6-1. widget allowed gps permission & denied location service")
                return true
            }
        }
        return false
    }

    /**
     * Queries each of the ten classic provider classes and asks only those with placed widgets to
     * refresh with the given progress-bar flag. The Glance loading flag is then set to the same
     * value.
     */
    private fun sendUpdateWidget(showProgressBar: Boolean) {
        DLog.e("AlexTest WidgetUpdateWorker sendUpdateWidget showProgressBar : ${showProgressBar}")

        val appWidgetManager = AppWidgetManager.getInstance(context)

        val widgetIds_1x1 = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__1x1::class.java))
        if (widgetIds_1x1.isNotEmpty()) {
            WidgetProvider__1x1.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_2x1 = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__2x1::class.java))
        if (widgetIds_2x1.isNotEmpty()) {
            WidgetProvider__2x1.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_2x2 = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__2x2::class.java))
        if (widgetIds_2x2.isNotEmpty()) {
            WidgetProvider__2x2.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_4x1 = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__4x1::class.java))
        if (widgetIds_4x1.isNotEmpty()) {
            WidgetProvider__4x1.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_4x2_HourlyForecast = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__4x2_HourlyForecast::class.java))
        if (widgetIds_4x2_HourlyForecast.isNotEmpty()) {
            WidgetProvider__4x2_HourlyForecast.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_4x2_DailyForecast = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__4x2_DailyForecast::class.java))
        if (widgetIds_4x2_DailyForecast.isNotEmpty()) {
            WidgetProvider__4x2_DailyForecast.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_4x2_HourlyAndDailyForecast = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__4x2_HourlyAndDailyForecast::class.java))
        if (widgetIds_4x2_HourlyAndDailyForecast.isNotEmpty()) {
            WidgetProvider__4x2_HourlyAndDailyForecast.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_4x3_HourlyAndDailyForecast = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__4x3_HourlyAndDailyForecast::class.java))
        if (widgetIds_4x3_HourlyAndDailyForecast.isNotEmpty()) {
            WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_exclusive_2x1 = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__2x1_Watch::class.java))
        if (widgetIds_exclusive_2x1.isNotEmpty()) {
            WidgetProvider__2x1_Watch.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        val widgetIds_exclusive_3x2 = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider__3x2_Watch::class.java))
        if (widgetIds_exclusive_3x2.isNotEmpty()) {
            WidgetProvider__3x2_Watch.startServiceToRefreshData(context = context, appWidgetManager = appWidgetManager, showProgressBar = showProgressBar)
        }

        // Runs after the classic providers, so both kinds of widget show the same loading flag.
        GlanceWidgetUpdater.setLoadingState(context, showProgressBar)
    }

    private fun showProgressBar() {
        sendUpdateWidget(showProgressBar = true)
    }

    /**
     * Hides the progress bar, clears the loading flag, then completes. The order matters because
     * safeComplete clears the subscriptions.
     */
    private fun finishWorker() {
        sendUpdateWidget(showProgressBar = false)
        GlanceWidgetUpdater.setLoadingState(context, false)
        safeComplete()
    }

    /**
     * runBlocking makes the removed-favorite state be written before the caller moves on to the
     * next widget.
     */
    private fun setFavoriteRemovedWarning(appWidgetId: Int, widgetType: Int) {
        try {
            runBlocking(Dispatchers.IO) {
                GlanceWidgetUpdater.setFavoriteRemovedState(context, appWidgetId, widgetType)
            }

        } catch (e: Exception) {
            // A failure here is only logged, so one widget's error does not stop the loop in
            // requestParamOfWidgetsFavorite.
            DLog.e("WidgetUpdateWorker: Failed to set favorite removed warning: ${e.message}")
        }
    }
}
