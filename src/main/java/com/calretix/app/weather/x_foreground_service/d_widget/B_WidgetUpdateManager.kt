/*
 * Refreshes every home-screen widget of the app from one weather request made inside a foreground
 * service, and stops that service when the run ends. update stores the context, disposable
 * container and service, then shows a progress state on all widget providers. It gathers each
 * widget's saved favorite into a list whose order matches mWidgetDataList, with GPS favorites
 * swapped for the current GPS favorite, and passes that list to WeatherRepository. The RxJava
 * callback saves each response element under the widget id at the same index, then redraws. Every
 * sendUpdateWidget(false) call redraws all providers and stops the service, so it marks the end of
 * a run.
 */
package com.calretix.app.weather.x_foreground_service.d_widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.calretix.app.weather.api.api_app_specific.FavoriteAPI
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.GpsPermissionAPI
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.`object`.WidgetData
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.log_data.LogDataManager
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__1x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x1
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_DailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyAndDailyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x2_HourlyForecast
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__4x3_HourlyAndDailyForecast
import com.calretix.app.weather.x_foreground_service.BaseForegroundService

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Per-run state lives in lateinit fields, so update must run before any other member; stopService
 * and sendUpdateWidget read mContext and mForegroundService, which are set there.
 */
class B_WidgetUpdateManager {

    /**
     * Owned by the caller; this class only adds the weather subscription to it, so disposing the
     * container drops a pending response callback.
     */
    private lateinit var mCompositeDisposable: CompositeDisposable
    private lateinit var mForegroundService: BaseForegroundService
    private lateinit var mContext: Context
    /**
     * Widget id and favorite for each widget sent in the request, in request order. It is rebuilt
     * on every getRequestParam_widgetsOfFavorite call and read by index in updateWidgetData, so
     * entry i must match response element i.
     */
    private lateinit var mWidgetDataList: ArrayList<WidgetData>



    fun update(context: Context, compositeDisposable: CompositeDisposable, widgetForegroundService: A_WidgetForegroundService) {
        mContext = context
        mCompositeDisposable = compositeDisposable
        // Kept only so stopService can call stopSelf on it.
        mForegroundService = widgetForegroundService as BaseForegroundService

        try {
            LogDataManager.reportNonFatalCrashylitics_toWidgets("3-4. update Widgets start")

            // Passing true redraws all widgets with the progress indicator and, unlike false,
            // leaves the service running.
            sendUpdateWidget(true) // progressbar CIRCLE ANIMATION OPEN

            LogDataManager.reportNonFatalCrashylitics_toWidgets("3-5. widget show progressBar")
            // Cleared first, so a run that ends early through a restriction, empty params or an
            // exception leaves the flag false. Only updateWidgetData with a non-null list sets it
            // true.
            WidgetDataManager.setWidgetNetworkSuccess(mContext, false)

            // If any background network restriction is on, this redraws and stops the service, but
            // it does not return, so the request below is still built.
            batteryOptimize_or_dataSaver_or_restrictBackground_widget_fail()

            val requestParam_widgetsOfFavorite = getRequestParam_widgetsOfFavorite()

            // Null means no installed widget had a saved favorite.
            if(requestParam_widgetsOfFavorite != null) {
                LogDataManager.reportNonFatalCrashylitics_toWidgets("3-7. widget param is not null")

                // 모든 위젯 서버 통신 후 응답 기다림
                awaitResponseAndPopulateWidgets(requestParam_widgetsOfFavorite)

            } else {
                LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6. widget param is empty stop service")
                sendUpdateWidget(false)
            }

        } catch (e : Exception) {
            // Exceptions thrown while building the request or subscribing end the run through the
            // same redraw-and-stop path. Errors inside the Rx stream reach the error callback in
            // awaitResponseAndPopulateWidgets instead.
            LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6. widget update Exception : $e")
            sendUpdateWidget(false)
        }
    }



    /**
     * Builds the request list and mWidgetDataList together, skipping widgets without a favorite.
     * Example: for ids [5, 9, 12] where widget 9 has no favorite, both lists hold two entries, for
     * 5 and 12, so response element 1 later belongs to widget 12.
     */
    private fun getRequestParam_widgetsOfFavorite() : ArrayList<Favorite>? {

        val allSavedWidgetIds_fromSystem = WidgetDataManager.getAllSavedWidgetIds_fromSystem(mContext)

        mWidgetDataList = ArrayList()
        val favoriteArrayListOfWidgets = ArrayList<Favorite>()
        for (i in allSavedWidgetIds_fromSystem.indices) {

            val widgetData = WidgetDataManager.getWidgetData(mContext, allSavedWidgetIds_fromSystem[i])

            var widgetFavorite = widgetData.widgetFavorite

            // Runs before the null check; it acts only when the saved favorite is non-null and
            // marked as GPS.
            widgetFavoriteIsGpsLocation__butDeviceGpsOff(widgetData) // 위치 서비스 OFF

            if(widgetFavorite == null) {
                LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6. widget favorite is null")
                // A widget with no favorite triggers a redraw and a service stop, yet the loop
                // keeps going and may still return a non-empty list.
                sendUpdateWidget(false)

            } else {

                if(widgetFavorite.isGpsLocation) {
                    // The saved GPS favorite is replaced by the current one, and the new
                    // WidgetData entry below stores this replacement.
                    widgetFavorite = FavoriteAPI.getGpsFavorite(mContext)
                    LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6. widget param is gps favorite")
                } else if(!widgetFavorite.isGpsLocation) {
                    LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6. widget param is fixed favorite")
                }

                // Appended in step with mWidgetDataList so both lists keep the same indices.
                favoriteArrayListOfWidgets.add(widgetFavorite)

                mWidgetDataList.add(
                    WidgetData(
                        allSavedWidgetIds_fromSystem[i],
                        widgetFavorite,
                        widgetData.widgetType
                    )
                )
            }
        }

        // Returns null rather than an empty list, which update treats as nothing to request.
        if(mWidgetDataList.isEmpty()) {
            return null

        } else {
            return favoriteArrayListOfWidgets
        }
    }



    /**
     * Only redraws and stops the service; it returns nothing, so the caller cannot tell that a
     * restriction was found.
     */
    private fun batteryOptimize_or_dataSaver_or_restrictBackground_widget_fail() {

        // batteryOptimize, dataSaver, restrictBackground
        // 위젯 업데이트 제한 fail -> sendUpdateWidget(false)

        val isBatteryOptimizeRestricted = PowerManagemerAPI.isNetworkDisabledInTheBackground(mContext)
        val isDataSaverRestricted = DataSaverSettingAPI.isNetworkDisabledInTheBackground(mContext)
        val isRestrictBackgroundRestricted = RestrictBackgroundSettingAPI.getBackgroundRestrictedStatus(mContext)

        if (isBatteryOptimizeRestricted || isDataSaverRestricted || isRestrictBackgroundRestricted) {
            LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6-1. batteryOptimize_or_dataSaver_or_restrictBackground")
            sendUpdateWidget(false)
        }
    }


    private fun widgetFavoriteIsGpsLocation__butDeviceGpsOff(widgetData : WidgetData) {

        val favorite = widgetData.widgetFavorite

        if(favorite != null && favorite.isGpsLocation) {

            val isGpsPermissionGranted = GpsPermissionAPI.isGpsPermissionGranted(mContext)
            val deviceGpsOffIsGpsPermissionOn = GpsPermissionAPI.isGpsPermissionAllowedAndLocationServiceDisabled(mContext)

            // True when location permission is missing, or when it is granted but the device
            // location service is off.
            if (!isGpsPermissionGranted || deviceGpsOffIsGpsPermissionOn) {
                LogDataManager.reportNonFatalCrashylitics_toWidgets("3-6-1. widget allowed gps permission & denied location service")
                sendUpdateWidget(false)
            }
        }
    }





    /**
     * Sends all favorites in one repository call. Both callbacks end in updateWidgetData, so the
     * widgets are redrawn and the service is stopped whether the call succeeds or fails.
     */
    private fun awaitResponseAndPopulateWidgets(widgetFavorites : ArrayList<Favorite>) {

        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-8. widget start await response")

        val repository = WeatherRepository()

        val disposable = repository.getWeatherDataAccordingToUserType(true, mContext, widgetFavorites, true)
            .subscribe(
                { response ->
                    // response 배열의 size와 widgetData 배열 size가 일치해야 함

                    val widgetResponseList = response.body()

                    // A null body is handled as a failed response, so the redraw and stop in
                    // updateWidgetData still run.
                    if(widgetResponseList != null) {
                        getResponseOfWidgetData_Success(widgetResponseList.data)
                    } else {
                        getResponseOfWidgetData_Fail()
                    }
                },
                {
                    getResponseOfWidgetData_Fail()
                }
            )

        // Registered so the caller's container can dispose the subscription.
        mCompositeDisposable.add(disposable)
    }



    private fun getResponseOfWidgetData_Success(widgetServerData : ArrayList<ResponseData>) {
        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-9. widget response success")
        updateWidgetData(widgetServerData)
    }



    private fun getResponseOfWidgetData_Fail() {
        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-9. widget response fail")
        updateWidgetData(null)
    }



    /**
     * Sets the network-success flag from whether data arrived, stores data per widget only on
     * success, and then always redraws and stops the service.
     */
    private fun updateWidgetData(widgetServerData : ArrayList<ResponseData>?) {

        if(widgetServerData == null) {
            WidgetDataManager.setWidgetNetworkSuccess(mContext, false)
        } else {
            WidgetDataManager.setWidgetNetworkSuccess(mContext, true)
        }

        try {

            for(i in mWidgetDataList.indices) {

                val eachWidgetKetId = mWidgetDataList[i].appWidgetId

                if(widgetServerData != null) {

                    LogDataManager.reportNonFatalCrashylitics_toWidgets("3-10. widget Data save sharedPreference")

                    // Index i pairs response element i with widget i. With 3 widgets and 2
                    // response elements, widgets 0 and 1 are saved, and index 2 throws; the catch
                    // below logs that before the redraw still runs.
                    WidgetDataFromServer_SharedPreference(mContext).addOrEditWidgetData(
                        eachWidgetKetId,
                        widgetServerData[i],
                    )
                }

            }

        } catch (e : Exception) {
            LogDataManager.reportNonFatalCrashylitics_toWidgets("3-10-1. widgetData save sharedPreference exception : $e")
        }



        // 위젯 populate
        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-11. start widget view populate")

        // The providers read what was just saved. Passing false also stops the service.
        sendUpdateWidget(false)

    }




    /**
     * For each of the eight provider classes, it asks AppWidgetManager for installed ids and asks
     * that provider to refresh only if at least one widget of that class exists. With false, it
     * also stops the service after all providers are asked.
     */
    private fun sendUpdateWidget(showProgressBar : Boolean)  {

        val appWidgetManager = AppWidgetManager.getInstance(mContext)

        val allAppIds_1x1 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__1x1::class.java))
        if(allAppIds_1x1.isNotEmpty()) {
            WidgetProvider__1x1.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_2x1 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__2x1::class.java))
        if(allAppIds_2x1.isNotEmpty()) {
            WidgetProvider__2x1.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_2x2 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__2x2::class.java))
        if(allAppIds_2x2.isNotEmpty()) {
            WidgetProvider__2x2.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_4x1 = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x1::class.java))
        if(allAppIds_4x1.isNotEmpty()) {
            WidgetProvider__4x1.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_4x2_HourlyForecast = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x2_HourlyForecast::class.java))
        if(allAppIds_4x2_HourlyForecast.isNotEmpty()) {
            WidgetProvider__4x2_HourlyForecast.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_4x2_DailyForecast = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x2_DailyForecast::class.java))
        if(allAppIds_4x2_DailyForecast.isNotEmpty()) {
            WidgetProvider__4x2_DailyForecast.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_4x2_HourlyAndDailyForecast = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x2_HourlyAndDailyForecast::class.java))
        if(allAppIds_4x2_HourlyAndDailyForecast.isNotEmpty()) {
            WidgetProvider__4x2_HourlyAndDailyForecast.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        val allAppIds_4x3_HourlyAndDailyForecast = appWidgetManager.getAppWidgetIds(ComponentName(mContext, WidgetProvider__4x3_HourlyAndDailyForecast::class.java))
        if(allAppIds_4x3_HourlyAndDailyForecast.isNotEmpty()) {
            WidgetProvider__4x3_HourlyAndDailyForecast.startServiceToRefreshData(mContext, appWidgetManager, showProgressBar)
        }

        // Any call with false ends the run, including the early failure paths in update and its
        // helpers.
        if(!showProgressBar) {
            LogDataManager.reportNonFatalCrashylitics_toWidgets("3-12. progress visible gone")
            stopService()
        }

    }

    /**
     * Public, but it relies on mForegroundService, so it needs an earlier update call to have set
     * that field.
     */
    fun stopService() {
        LogDataManager.reportNonFatalCrashylitics_toWidgets("3-finish. stop service")
        mForegroundService.stopSelf()
    }
}
