/*
 * Picks one saved place, fetches its weather and draws it into the status bar, then stops the
 * owning foreground service. update stores the context, disposable container and service, then
 * builds a request list that holds at most one Favorite. An empty list stops the service at once.
 * Otherwise the repository call is subscribed and its disposable is kept in the service's
 * CompositeDisposable. The first returned ResponseData goes to StatusBar_Populator before
 * stopService, and stream errors or exceptions thrown while subscribing also end in stopService.
 */
package com.calretix.app.weather.x_foreground_service.b_status_bar

import android.content.Context
import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.status_bar.StatusBar_Populator
import com.calretix.app.weather.x_foreground_service.BaseForegroundService
import io.reactivex.rxjava3.disposables.CompositeDisposable

class B_StatusBarUpdateManager {

    /**
     * These are assigned only in update, and every other method reads them, so calling any of them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mForegroundService: BaseForegroundService

    private lateinit var mCompositeDisposable: CompositeDisposable

    fun update(context: Context, compositeDisposable: CompositeDisposable, statusBarForegroundService: A_StatusBarForegroundService){
        mContext = context
        mCompositeDisposable = compositeDisposable
        mForegroundService = statusBarForegroundService

        // LogData
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-4. update StatusBar start")

        val requestParamOfFavorite = getRequestParam_statusBarOfFavorite()
        if(!requestParamOfFavorite.isNullOrEmpty()){ awaitResponseAndPopulateStatusBar(requestParamOfFavorite) }
        else{
            // LogData
            LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-5. sb param is empty stop service")

            stopService()
        }
    }

    /**
     * With GPS permission, the list gets the GPS favorite unless its latitude equals
     * Constant.LATITUDE_WHEN_GPS_IS_OFF. Without permission, it gets the first stored favorite.
     * The result is therefore empty or has one entry, and an empty result means no request is
     * made.
     */
    private fun getRequestParam_statusBarOfFavorite(): ArrayList<Favorite>{
        val requestParam = ArrayList<Favorite>()

        // The location-service check inside this branch only logs and does not change which
        // favorite is chosen.
        if(GpsPermissionAPI.isGpsPermissionGranted(mContext)){

            // 권한은 있는데 위치서비스가 꺼진 경우 request 를 위한 param 설정은 동일.
            if(GpsPermissionAPI.isGpsPermissionAllowedAndLocationServiceDisabled(mContext)) LogDataManager.reportNonFatalCrashylitics_toStatusBar(
                "2-4-1. sb allowed gps permission & denied location service")

            // Get First Position of Favorite (gps favorite)
            if(FavoriteAPI.getGpsFavorite(mContext).latitude != Constant.LATITUDE_WHEN_GPS_IS_OFF) {
                requestParam.add(FavoriteAPI.getGpsFavorite(mContext))

                LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-5. sb param is gps favorite")
            }
            else LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-5-1. sb gps favorite latitude is 0.0")
        }
        else{
            val listOfFixedFavorite = Favorite_SharedPreference.getAllStoredFavorites(mContext)
            if(listOfFixedFavorite.isNotEmpty()) {
                // Get First Position of Favorite (fixed favorite)
                requestParam.add(listOfFixedFavorite.first())
                LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-5. sb param is fixed favorite")
            }
            else LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-5-1. sb fixed favorite is empty")
        }
        return requestParam
    }

    private fun awaitResponseAndPopulateStatusBar(requestParamOfFavorite: ArrayList<Favorite>){
        // This catch only sees exceptions thrown while building or subscribing; failures the
        // stream emits later go to the error lambda instead.
        try{
            // LogData
            LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-6. sb start await response")

            WeatherRepository().getWeatherDataAccordingToUserType(true, mContext, requestParamOfFavorite, true).
                subscribe({ response ->

                    // LogData
                    LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-7. sb response success")

                    response.body()?.let { result -> getResponseOfStatusBarData_Success(result.data) }

                },{ error -> getResponseOfStatusBarData_Fail(error.javaClass.simpleName) }).
                    also { mCompositeDisposable.add(it) }

        }catch (e: Exception){
            // LogData
            LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-7. sb await response stopService exception : "+e.javaClass.simpleName)

            stopService()
        }
    }

    private fun getResponseOfStatusBarData_Success(data: ArrayList<ResponseData>) {
        // LogData
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-8. sb statusBar populate")

        // Only the first element is used, matching the single Favorite sent, and first() throws if
        // the list is empty.
        StatusBar_Populator().updateStatusBar(mContext, data.first(), false)

        // LogData
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-9. stop service if finish all update")

        stopService()
    }

    /**
     * Only the error's class name reaches the log, not its message or stack trace.
     */
    private fun getResponseOfStatusBarData_Fail(errorClassName: String) {
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-7. sb response fail : "+errorClassName)

        stopService()
    }

    /**
     * stopSelf() is called without a startId, so it stops the service even if a later start has
     * queued more work.
     */
    fun stopService(){
        LogDataManager.reportNonFatalCrashylitics_toStatusBar("2-finish. stop service")

        mForegroundService.stopSelf()
    }
}
