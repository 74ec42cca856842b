/*
 * Handles the status bar's broadcast actions: closing the warning, device boot, a manual refresh
 * and the data saver prompt. The close and refresh actions share one helper that stamps the update
 * time and schedules the workers. Boot defers to StatusBar_SetterAndCanceller only if the status
 * bar is enabled. onReceive must assign mContext before that helper runs, because the helper reads
 * it.
 */
package com.calretix.app.weather.status_bar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.ToastAPI
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarUpdateTime_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarWarning_SharedPreference
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller

class StatusBarActionBroadCastReceiver : BroadcastReceiver() {

    /**
     * Assigned only in onReceive after the null context check; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context


    override fun onReceive(context: Context?, intent: Intent?) {

        DLog.d("StatusBarActionBroadCastReceiver : Start")

        if (context == null) return
        mContext = context

        if (intent == null) return
        if (intent.action == null) return

        when (intent.action) {

            //when click on the status bar warning close button
            "com.calretix.app.STATUS_BAR_WARNING_CLOSE_BUTTON" -> {

                // With the flag false, StatusBar_WarningDescrption shows the normal weather view
                // instead of any warning on the next repopulation.
                StatusBarWarning_SharedPreference(context).setIsShow(false)
                startStatusBarForegroundServiceAfterLocationForegroundService()

            }


            // when boot completed, we need to restart the status bar
            "android.intent.action.BOOT_COMPLETED" -> {

                if (StatusBarEnabled_SharedPreference(context).statusBarEnabled) {
                    // Passing null data makes startStatusBar see a missing current condition, so
                    // it schedules a fresh fetch unless one was stamped within the last ten
                    // seconds.
                    StatusBar_SetterAndCanceller.startStatusBar(context , null)
                }

            }

            //update time 10s
            "com.calretix.app.FORCE_UPDATE_STATUS_BAR" -> {


                if (StatusBarEnabled_SharedPreference(context).statusBarEnabled) {

                    // Shares the timestamp with startStatusBar, so a tap soon after a boot-time
                    // fetch is also rejected with the toast.
                    if (StatusBarUpdateTime_SharedPreference(context).hasBeenMoreThanTenSecondsSinceLastUpdate()) {
                        //start the custom status bar update

                        WeatherAnalyticsAPI.setEvent(context ,"status_bar_refresh_clicked" , null)

                        // Re-enables the warning so any restriction still present reappears after
                        // a manual refresh.
                        StatusBarWarning_SharedPreference(context).setIsShow(true)
                        //first need to save the time since they need to work in order, otherwise extra apis might be called
                        startStatusBarForegroundServiceAfterLocationForegroundService()



                    }else {
                        ToastAPI.showToast(context , context.getString(R.string.toast_statusbar_refresh_was_too_fast_try_again_10seconds))
                    }

                }




            }



            "com.calretix.app.CUSTOM_STATUS_BAR_IGNORE_DATA_SAVER_INTENT_NAME" -> {

                ToastAPI.showLongToast(context ,context.getString(R.string.toast_widget_please_enable_background_data_or_no_data_saver_app_turn_on_switch))
                context.startActivity(DataSaverSettingAPI.getIntentForAskUser__ignoreToDataSaverMode(context))

            }

        }



    }





    /**
     * The timestamp is written before scheduling, so a refresh or start arriving within the window
     * fails the ten-second check rather than queuing duplicate work.
     */
    private fun startStatusBarForegroundServiceAfterLocationForegroundService() {

        //update the last update time
        StatusBarUpdateTime_SharedPreference(mContext).saveLastUpdateTime()



        WorkManagerSetterAndCanceller().schedulePeriodicAlarmManagerMaintainWorker(mContext)

        WorkManagerSetterAndCanceller().scheduleLocationThenStatusBarUpdateWorker(mContext)


    }





}
