/*
 * Refreshes the cached status bar weather data for a single location through a retry chain,
 * keeping the status bar in a progress state while it runs. startWork stores the completer, draws
 * the cached data with progress shown, picks the location and sends the first request; the result
 * then arrives in Rx callbacks. A failed first request leads to a second one, and a failed second
 * one to a connectivity check, but only when the developer option selects the default network
 * type. Every path ends in finishWorker, which redraws without progress, disposes subscriptions
 * and reports success.
 */
package com.calretix.app.weather.work_manager.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.x_debug_page.DeveloperOption_SharedPreference
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.network_fail.NetworkError_SharedPreference
import com.calretix.app.weather.status_bar.StatusBar_Populator
import com.calretix.app.weather.status_bar.shared_preference.StatusBarDataFromServer_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.util.DLog
import io.reactivex.rxjava3.disposables.CompositeDisposable

class StatusBarUpdateWorker (private val context: Context, private val workerParams: WorkerParameters)
    : ListenableWorker(context, workerParams) {
    /**
     * Kept as a field because the Rx callbacks that finish the work run after startWork's block
     * has returned.
     */
    private var completer: CallbackToFutureAdapter.Completer<Result>? = null

    /**
     * Holds the in-flight request subscription so finishWorker can dispose it once any path
     * completes.
     */
    private val compositeDisposable = CompositeDisposable()


    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            this.completer = completer

            // With the status bar turned off nothing is drawn or requested and the job succeeds at
            // once.
            if (!isUsingStatusBar()) {
                compositeDisposable.clear()
                return@getFuture completer.set(Result.success())
            }

            // Redraws the cached data with isShowProgress = true before the request starts. With no
            // cached data, nothing is drawn.
            showProgressBar()

            val statusBarFavorite = requestParamOfStatusBarFavorite()

            if (statusBarFavorite.isNotEmpty()) {
                receivedResponseUpdateStatusBarFirstRequest(statusBarFavorite)

            } else {
                // No status bar favorite to fetch.

                finishWorker()
            }
        }
    }

    private fun isUsingStatusBar(): Boolean {
        return StatusBarEnabled_SharedPreference(context).getStatusBarEnabled()
    }

    /**
     * Builds a list of at most one location: the GPS favorite when location permission is granted,
     * otherwise the first stored favorite. For example, without permission and with stored
     * favorites [A, B] the list is [A]; with permission but GPS off it is empty.
     */
    private fun requestParamOfStatusBarFavorite(): ArrayList<Favorite> {
        val statusBarFavorite = arrayListOf<Favorite>()

        if (hasGpsPermissionGranted(context)) {
            val result = FavoriteAPI.getGpsFavorite(context)

            if (result.latitude == Constant.LATITUDE_WHEN_GPS_IS_OFF) {
                // If gpsFavorite has useless data (GPS is off), return empty arrayList.
                return statusBarFavorite
            }

            statusBarFavorite.add(result)
        } else {
            val list = Favorite_SharedPreference.getAllStoredFavorites(context)
            if (list.isNotEmpty()) {
                statusBarFavorite.add(list.first())
            }
        }
        return statusBarFavorite
    }

    private fun receivedResponseUpdateStatusBarFirstRequest(statusBarFavorite: ArrayList<Favorite>) {
        // The first request; a response without a body ends the worker without changing the cached
        // data, and an error goes to the retry branch below.
        compositeDisposable.add(WeatherRepository().getWeatherDataAccordingToUserType(
            isFirstRequest = true, context = context, coordinates = statusBarFavorite, isWidget = true)
            .subscribe({res ->
                res.body()?.let { body ->
                    updateStatusBar(body.data)
                } ?: finishWorker()
            }, { throwable ->
                if (DeveloperOption_SharedPreference(context).isDevOptionDefaultNetworkType) {
                    // The failure is logged to analytics with the exception's class name before
                    // the retry.
                    NetworkError_SharedPreference(context).analyticsFirstTryNetworkFail(
                        context = context, type = "main", exceptionType = throwable.javaClass.simpleName)
                    sendSecondRequestToServer(statusBarFavorite)
                } else {
                    // Non-default network type selected in developer options
                    finishWorker()
                }
            })
        )
    }

    private fun updateStatusBar(data: ArrayList<ResponseData>) {
        // Only the first response entry is cached, so data must hold at least one entry.
        StatusBarDataFromServer_SharedPreference(context).addOrEditData(data.first())
        finishWorker()
    }

    private fun sendSecondRequestToServer(statusBarFavorite: ArrayList<Favorite>) {
        compositeDisposable.add(WeatherRepository().getWeatherDataAccordingToUserType(
            isFirstRequest = false, context = context, coordinates = statusBarFavorite, isWidget = true)
            .doOnError{throwable -> DLog.e("Second Welome error is $throwable")}
            .subscribe({res ->
                NetworkError_SharedPreference(context).analyticsSecondTryNetworkSuccess(
                    context = context, type = "main")
                // The second attempt is recorded as a success as soon as any response arrives,
                // even one without a body.
                res.body()?.let { body ->
                    updateStatusBar(body.data)
                } ?: finishWorker()
            }, { throwable ->
                NetworkError_SharedPreference(context).analyticsSecondTryNetworkFail(
                    context = context, type = "main", exceptionType = throwable.javaClass.simpleName)
                // After two failed requests only connectivity is checked; the cached status bar
                // data is left as it was.
                sendThirdRequestToWikipedia()
            })
        )
    }

    private fun sendThirdRequestToWikipedia() {
        // The check's result is only reported to analytics; both outcomes finish the worker with
        // success.
        compositeDisposable.add(WeatherRepository().checkForNetworkError().subscribe({ _ ->
            NetworkError_SharedPreference(context).analyticsThirdTryNetworkSuccess(
                context = context, type = "main")
            finishWorker()
        }, { throwable ->
            NetworkError_SharedPreference(context).analyticsThirdTryNetworkFail(
                context = context, type = "main", exceptionType = throwable.javaClass.simpleName)
            finishWorker()
        }))
    }

    private fun showProgressBar() {
        val data = StatusBarDataFromServer_SharedPreference(context).getData()
        data?.let {
            StatusBar_Populator().updateStatusBar(context = context, data = it, isShowProgress = true)
        }
    }

    /**
     * Clears the updating state by redrawing the cached data with isShowProgress = false. It then
     * disposes pending requests and reports success on every path that reaches it.
     */
    private fun finishWorker() {
        val data = StatusBarDataFromServer_SharedPreference(context).getData()
        data?.let {
            StatusBar_Populator().updateStatusBar(context = context, data = it, isShowProgress = false)
        }

        // Disposes every subscription still held, stopping pending requests from calling back
        // after the result is set.
        compositeDisposable.clear()
        completer?.set(Result.success())
    }
}
