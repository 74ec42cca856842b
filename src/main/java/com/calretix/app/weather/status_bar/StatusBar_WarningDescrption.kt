package com.calretix.app.weather.status_bar

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_common.DataSaverSettingAPI
import com.calretix.app.weather.api.api_common.PowerManagemerAPI
import com.calretix.app.weather.api.api_common.RestrictBackgroundSettingAPI
import com.calretix.app.weather.api.api_location.hasGpsPermissionGranted
import com.calretix.app.weather.api.api_location.getIntentForWidgetAndStatusBarTurnOnGpsService
import com.calretix.app.weather.api.api_location.hasLocationServiceDisabledAndGpsPermissionGranted
import com.calretix.app.weather.api.api_location.needToRequestBackgroundLocationPermission
import com.calretix.app.weather.status_bar.shared_preference.StatusBarWarning_SharedPreference

/**
 * Chooses between the warning layout and the weather view inside the status bar RemoteViews.
 */
class StatusBar_WarningDescrption {


    companion object {

        /**
         * Show warning description if the status bar is restricted
         * - otherwise show the normal status bar
         */
        fun showWarningDescriptionIfRestrictStatusBar(context: Context, remoteViews: RemoteViews) {
            // Showing warning description if status bar is restricted by background data, power saving mode or location settings

            val isBatteryRestrict = PowerManagemerAPI.isNetworkDisabledInTheBackground(context)
            // All checks run before the isShow test, even when the warning is turned off.
            val isDataRestrict = DataSaverSettingAPI.isNetworkDisabledInTheBackground(context)
            val isBackgroundRestrict = RestrictBackgroundSettingAPI.getBackgroundRestrictedStatus(context)

            //gps off in Location Service
            val isGpsOff = hasLocationServiceDisabledAndGpsPermissionGranted(context)

            //need to allow background location permission
            val isBackgroundLocationNeedAllow = needToRequestBackgroundLocationPermission(context)



            //if no need to show warning description
            if (!StatusBarWarning_SharedPreference(context).isShow()) {
                // Returning here also skips the close button listener; it only matters while a
                // warning can show.
                showNormalStatusBar(remoteViews)
                return
            }

            when {

                //note , if using data saver mode, then user will not be able to download anything, including Weather API
                isDataRestrict -> {
                    // Branch order sets priority. Only the first true condition is shown: data
                    // saver, background restriction, battery, GPS off, then background location.
                    showDataSaverDescription(context, remoteViews)
                }

                //note ,  if using restrict Background Activity mode , then user will not be able to download anything, including Weather API
                isBackgroundRestrict -> {
                    showRestrictBackgroundDescription(context, remoteViews)
                }


                //note ,  if the app is not in the battery optimization white list and no internet is allowed in the background, then user won't be able to call API
                isBatteryRestrict -> {
                    showBatteryOptimizationDescription(context, remoteViews)
                }


                //gps service is off but GPS permission is allowed, need to turn on GPS service
                isGpsOff -> {
                    showTurnOnGpsServiceDescription(context, remoteViews)
                }


                //if background location permission is needed to be allowed
                isBackgroundLocationNeedAllow -> {
                    showAllowBackgroundLocationPermissionDescription(context, remoteViews)
                }

                else -> {
                    showNormalStatusBar(remoteViews)
                }
            }


            // Also set when the else branch showed the normal view, as long as warnings are
            // enabled.
            setWarningStatusBarCloseButtonClickListener(context, remoteViews)


        }




        /**
         * Show battery optimization description
         * - users can turn on/off this to prevent network usage on the background
         */
        private fun showBatteryOptimizationDescription(context: Context, remoteViews: RemoteViews) {

            remoteViews.setTextViewText(
                R.id.warningStatusBarText, context.getString(R.string.status_bar_waring_text_please_put_our_app_to_white_list_text) )


            //change according to android 12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a single image view is used; older versions set the same
                // drawable on both the light and dark variants.
                remoteViews.setImageViewResource(R.id.warningStatusBarImage , R.drawable.ic_power_saving_mode)
            }else{
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_light , R.drawable.image_power_saving_mode)
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_dark , R.drawable.image_power_saving_mode)
            }

            remoteViews.setViewVisibility(R.id.warningStatusBarLayout, View.VISIBLE)
            // INVISIBLE keeps the weather container's space in the layout, whereas
            // showNormalStatusBar hides the warning with GONE.
            remoteViews.setViewVisibility(R.id.statusBar_weatherContainer, View.INVISIBLE)


            //set click listener against power saving mode button
            setClickListener__PutOurAppToWhitelistButton(context, remoteViews)
        }



        /**
         * Show data saver description
         * - users can turn on/off this to prevent network usage on the background
         */
        private fun showDataSaverDescription(context: Context, remoteViews: RemoteViews) {

            remoteViews.setTextViewText(
                R.id.warningStatusBarText, context.getString(R.string.status_bar_waring_text_please_ignore_to_data_saver_text)
            )

            //change according to android 12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                remoteViews.setImageViewResource(R.id.warningStatusBarImage , R.drawable.ic_data_saver_mode)
            }else{
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_light , R.drawable.image_data_saver_mode)
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_dark , R.drawable.image_data_saver_mode)
            }

            remoteViews.setViewVisibility(R.id.warningStatusBarLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.statusBar_weatherContainer, View.INVISIBLE)

            setClickListener__IgnoreToDataSaverModeButton(context, remoteViews)
        }


        /**
         * Show restrict background description
         * - users can turn on/off this to prevent network usage on the background
         */
        private fun showRestrictBackgroundDescription(context: Context, remoteViews: RemoteViews) {

            remoteViews.setTextViewText(
                R.id.warningStatusBarText, context.getString(R.string.status_bar_waring_text_please_allow_background_activity)
            )

            //change according to android 12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                remoteViews.setImageViewResource(R.id.warningStatusBarImage , R.drawable.ic_restrict_background_activity)
            }else{
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_light , R.drawable.icon_restrict_background_activity)
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_dark , R.drawable.icon_restrict_background_activity)
            }

            remoteViews.setViewVisibility(R.id.warningStatusBarLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.statusBar_weatherContainer, View.INVISIBLE)



            setClickListener__RestrictBackgroundActivityLayout(context, remoteViews)
        }


        /**
         * Show turn on gps service description
         * - only will show if gps permission is allowed
         */
        private fun showTurnOnGpsServiceDescription(context: Context, remoteViews: RemoteViews) {

            // If GPS permission is missing, this falls back to the normal view; the background
            // location branch is not tried instead.
            if (!hasGpsPermissionGranted(context)) {
                showNormalStatusBar(remoteViews)
                return
            }


            remoteViews.setTextViewText(
                R.id.warningStatusBarText, context.getString(R.string.status_bar_waring_text_please_turn_on_gps_service_text)
            )


            //change according to android 12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                remoteViews.setImageViewResource(R.id.warningStatusBarImage , R.drawable.ic_location_gps_off)
            }else{
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_light , R.drawable.ic_widget_gps_off_white)
                remoteViews.setImageViewResource(R.id.warningStatusBarImage_dark , R.drawable.ic_widget_gps_off_white)
            }

            remoteViews.setViewVisibility(R.id.warningStatusBarLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.statusBar_weatherContainer, View.INVISIBLE)


            //set click listener against turn on gps service layout
            setClickListener__TurnOnGpsServiceLayout(context, remoteViews)


        }


        /**
         * Show allow background location permission description
         * - background location permission is only need to be allowed in android 10 or above
         */
        private fun showAllowBackgroundLocationPermissionDescription(context: Context, remoteViews: RemoteViews) {

            // This warning has no icon, so all three image views are set to GONE.
            remoteViews.setTextViewText(
                R.id.warningStatusBarText, context.getString(R.string.background_location_permission_warning_description_status_bar)
            )


            //hide warningStatusBarImage before location name is shown
            remoteViews.setViewVisibility(R.id.warningStatusBarImage, View.GONE)

            // Hide warningStatusBarImages
            remoteViews.setViewVisibility(R.id.warningStatusBarImage_dark, View.GONE)
            remoteViews.setViewVisibility(R.id.warningStatusBarImage_light, View.GONE)



            remoteViews.setViewVisibility(R.id.warningStatusBarLayout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.statusBar_weatherContainer, View.INVISIBLE)

            // The location name is set to the generic current-location label while this warning is
            // up.
            remoteViews.setTextViewText(R.id.statusBar_locationName, context.getString(R.string.currentLocation) )


            //set click listener against background location permission layout
            setClickListener__BackgroundLocationPermissionPopUp(context, remoteViews)
        }


        /**
         * Show normal status bar
         * - show custom status bar
         * - hide warning description
         */
        private fun showNormalStatusBar(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.statusBar_weatherContainer, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.warningStatusBarLayout, View.GONE)
        }


        /**
         * Set click listener against Ignore To Data Saver Mode Button
         * - sends a broadcast that shows a toast and opens the data saver setting
         */
        private fun setClickListener__IgnoreToDataSaverModeButton(context: Context, remoteViews: RemoteViews) {

            val intent = Intent(context.applicationContext, StatusBarActionBroadCastReceiver::class.java)
            intent.action = "com.calretix.app.CUSTOM_STATUS_BAR_IGNORE_DATA_SAVER_INTENT_NAME"
            // Request code 1010 is also used by the getActivity intents below. Broadcast and
            // activity PendingIntents are kept apart, and FLAG_UPDATE_CURRENT replaces the extras
            // of an existing match.
            val pendingIntent: PendingIntent =
                PendingIntent.getBroadcast(context.applicationContext, 1010 , intent, AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT) )


            // The whole warning layout is the tap target; the receiver shows a toast and opens the
            // data saver setting.
            remoteViews.setOnClickPendingIntent(R.id.warningStatusBarLayout, pendingIntent)
        }





        /**
         *  Set click listener against power saving mode button
         *  - show the pop up to allow user put this app to white list
         */
        private fun setClickListener__PutOurAppToWhitelistButton(context: Context, remoteViews: RemoteViews) {


            val intent: Intent = PowerManagemerAPI.getIntentForAskUserToPutOurAppToWhitelist(context)

                val pendingIntent: PendingIntent =
                PendingIntent.getActivity(context.applicationContext, 1010 , intent, AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT) )

            remoteViews.setOnClickPendingIntent(R.id.warningStatusBarLayout, pendingIntent)

        }


        /**
         *  Set click listener against GPS off button
         *
         */
        private fun setClickListener__TurnOnGpsServiceLayout(context: Context, remoteViews: RemoteViews) {

            val intent: Intent = getIntentForWidgetAndStatusBarTurnOnGpsService(context)

            //Using PendingIntent.getActivity(), the PendingIntent instance holds a reference to the intent
            //that was used to create it, and when it is fired, it uses this intent to start the corresponding
            //Activity
                val pendingIntent: PendingIntent =
                    PendingIntent.getActivity(context.applicationContext, 1010 , intent, AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT) )

            remoteViews.setOnClickPendingIntent(R.id.warningStatusBarLayout, pendingIntent)


        }


        /**
         *  Set click listener against restrict background activity layout
         *
         */
        private fun setClickListener__RestrictBackgroundActivityLayout(context: Context, remoteViews: RemoteViews) {

            // Background restriction uses the same whitelist request intent as battery
            // optimization.
            val intent = PowerManagemerAPI.getIntentForAskUserToPutOurAppToWhitelist(context)


            //Using PendingIntent.getActivity(), the PendingIntent instance holds a reference to the intent
            //that was used to create it, and when it is fired, it uses this intent to start the corresponding
            //Activity
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(context.applicationContext, 1010 , intent, AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT) )

            remoteViews.setOnClickPendingIntent(R.id.warningStatusBarLayout, pendingIntent)


        }


        /**
         *  Set click listener against background location permission pop up button
         */
        private fun setClickListener__BackgroundLocationPermissionPopUp(context: Context, remoteViews: RemoteViews) {


            val intent = Intent(context, MainActivity::class.java)  //open the MainActivity
            // NEW_TASK is required to start an activity from outside an activity. CLEAR_TASK makes
            // MainActivity the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            //special action name for opening from the status bar
            intent.action = "goToSettingFromStatusBar"

            //send data to MainActivity
            val bundle = Bundle()
            bundle.putBoolean("sendEvent" , true)
            intent.putExtras(bundle)

            //PendingIntent is a token that you give to a foreign application (such as the notification manager, alarm manager, Home Screen AppWidget manager, or other 3rd party applications), which allows the foreign application to use your application's permissions to execute a predefined piece of code
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(context.applicationContext, 0 ,intent , AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT) )


            //set click listener against custom status bar
            remoteViews.setOnClickPendingIntent(R.id.warningStatusBarLayout , pendingIntent)


        }




        /**
         * Routes the close button to the receiver, which turns warnings off and schedules a fresh
         * update.
         */
        private fun setWarningStatusBarCloseButtonClickListener(context: Context, remoteViews: RemoteViews) {

            val intent = Intent(context.applicationContext,          StatusBarActionBroadCastReceiver::class.java)
            intent.action = "com.calretix.app.STATUS_BAR_WARNING_CLOSE_BUTTON"
            // The explicit receiver class means only StatusBarActionBroadCastReceiver gets this
            // action.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(context.applicationContext, 0 , intent, AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT) )

            remoteViews.setOnClickPendingIntent(R.id.warningStatusBarCloseButton, pendingIntent)
        }





    }



}
