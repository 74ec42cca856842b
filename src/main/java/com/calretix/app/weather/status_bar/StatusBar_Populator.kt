/*
 * Builds and posts the app's ongoing weather notification from one ResponseData snapshot, with one
 * layout family per Android version range. updateStatusBar picks the path: API 33 and up fills a
 * collapsed and an expanded RemoteViews, 31–32 fills one collapsed view, and lower versions fill a
 * layout that also gets the saved font size, icon padding and dark-mode colours. Each path fills
 * its views inside a try block, then attaches the refresh and setting click intents and the
 * restriction warning outside it. The additional-weather helpers all write into one shared
 * container of view ids. The class has no fields, and every path posts under the same notification
 * id, so each post replaces the last one.
 */
package com.calretix.app.weather.status_bar

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Icon
import android.os.Build
import android.text.SpannableString
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.WeatherAlarm_NotificationManager
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_common.DrawableAPI
import com.calretix.app.weather.api.api_common.EmoticonAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_error_handle.ErrorHandleAPI
import com.calretix.app.weather.api.api_location.fetch_address.ConvertLocationNameAPI
import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.app.weather.api.api_weather_category.CompareYesterdayTemperatureAPI
import com.calretix.app.weather.api.api_weather_category.HumidityAPI
import com.calretix.app.weather.api.api_weather_category.PrecipitationAPI
import com.calretix.app.weather.api.api_weather_category.UvAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.crashlytics.CrashlyticsAPI
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.shared_preference.AlwaysDisplayedElementDailyTracking_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBar_AdditionalWeatherType_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBar_FontSize_SharedPreference
import com.calretix.internal_weather_helper.FlutterNative_SharedPreference

import java.util.Calendar
import java.util.TimeZone

/**
 * Stateless: each call builds fresh RemoteViews and builders from the Context and data it is
 * given, so one instance can be reused or a new one made per update.
 */
class StatusBar_Populator {

    /**
     * Entry point for refreshing the notification. isShowProgress swaps the refresh icon for a
     * progress bar on API 31 and up only; the path below 31 ignores it.
     */
    fun updateStatusBar(context: Context, data: ResponseData, isShowProgress: Boolean) {
        // Records the daily status-bar tracking before any rendering, so the record is made even
        // if building the notification later throws.
        AlwaysDisplayedElementDailyTracking_SharedPreference(context).setDailyActiveStatusBarTracking(context)
        
        // Branches go from newest to oldest, so a device matches the first range it fits: for
        // example API 34 takes the 33 path and API 32 takes the 31 path.
        if (Build.VERSION.SDK_INT >= 33) {
            updateStatusBarAndroid13(context = context, data = data, isShowProgress = isShowProgress)
        } else if (Build.VERSION.SDK_INT >= 31) {
            updateStatusBarAndroid12(context = context, data = data, isShowProgress = isShowProgress)
        } else {
            updateStatusBarUnderAndroid12(context = context, data = data)
        }
    }
    
    



    // =========================== Status bar ANDROID13 ===========================
    @RequiresApi(33)
    private fun updateStatusBarAndroid13(context: Context, data: ResponseData, isShowProgress: Boolean) {
        // Both views are built before the builder. Each one catches its own data errors, so a bad
        // field gives an error-handled view rather than an exception here.
        val notificationLayout = collapseStatusBarAndroid13(context = context, data = data, isShowProgress = isShowProgress)
        val notificationLayoutExpand = expandStatusBarAndroid13(context = context, data = data, isShowProgress = isShowProgress)
        // Tapping the notification body opens MainActivity; the setting and refresh buttons get
        // their own intents inside the views.
        val intent = getPendingIntent_AppStart(context)    /// item click
        val temperature = data.weatherData.data.currentCondition.temperature.toString() + "°"
        // The small icon is the current temperature drawn as a bitmap, for example 23 becomes the
        // text "23°". The "°" suffix keeps the text non-empty, so the bitmap width is never zero.
        val icon_temperature = textAsBitmap(context, temperature)
        // The helper's return value is passed as the channel id. The collapsed view is the normal
        // content and the expanded view is the big content shown when the user expands the
        // notification.
        val builder: Notification.Builder =
            Notification.Builder(context, WeatherAlarm_NotificationManager.getStatusBarNotificationId())
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(Icon.createWithBitmap(icon_temperature))
                .setCustomContentView(notificationLayout)
                .setCustomBigContentView(notificationLayoutExpand)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .run {
                    // setColorized returns the same Builder, so the run block hands the chain back
                    // and the calls that follow still apply to this builder.
                    setColorized(true)
                }
                .setContentIntent(intent)
                .setSubText(locationNameWithTime(context, data))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false)

        // Posting with STATUS_BAR_NOTIFICATION_ID replaces any notification already shown under
        // that id. setOnlyAlertOnce keeps these repeated posts from alerting again, and setOngoing
        // keeps the user from swiping it away.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(StatusBar_SetterAndCanceller.STATUS_BAR_NOTIFICATION_ID, builder.build())
    }
    
    /**
     * Returns the leading number of a system property read by reflection, or null when the
     * property is empty, unreadable or not numeric.
     */
    fun getOneUIVersion(): Int? {
        return try {
            // SystemProperties is looked up by name and its static get(String) is called through
            // reflection, so invoke takes null as the receiver.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get",String::class.java)
            // A missing class or method, or a result that is not a String, throws here; the catch
            // below turns all of these into null.
            val versionString = get.invoke(null,"ro.build.version.oneui") as String

            // An empty string is what get returns when the property is not set, so that case gives
            // null, the same as a failure.
            if(versionString.isNotEmpty()) {
                // Keeps all but the last four characters: a five-character value such as "12345"
                // becomes "1" and gives 1. A value of four characters or fewer becomes empty and
                // toIntOrNull gives null.
                versionString.dropLast(4).toIntOrNull()
            } else {
                null
            }
        } catch (e: Exception) {
            // Any reflection failure yields null, which the caller treats the same as a low
            // version.
            null
        }
    }

    /**
     * Returns a drawable resource id for the weather code. A null version, meaning unknown, takes
     * the white-theme branch below.
     */
    private fun getLargeWeatherIconName(context:Context, code: Int) : Int {
        // The property is read again on every call; the method is called once per filled view, so
        // each update reads it once per view.
        val oneUIVersion = this.getOneUIVersion()

        // OneUI 7 or later uses the default icons, everything else the white-themed ones
        if(oneUIVersion != null && oneUIVersion >= 7) {
            return WeatherAPI.getLargeWeatherIconName(context, code)
        } else {
            return WeatherAPI.getLargeWeatherIconName__whiteColorTheme(context, code)
        }
    }
    
    /**
     * Fills the collapsed layout for API 33 and up: icon, current, high and low temperature,
     * comparison with yesterday, a shortened location name and the update time, then the
     * additional-weather container.
     */
    @RequiresApi(33)
    private fun collapseStatusBarAndroid13(context: Context, data: ResponseData, isShowProgress: Boolean): RemoteViews {
        // The RemoteViews is created before the try block so the catch and the button wiring after
        // it still have a view to work on.
        val collapseStatusBarAndroid13: RemoteViews =
            RemoteViews(context.packageName, R.layout.s_layout__collapse_status_bar_android13)

        // Stays null if the description call throws, though nothing later in this method reads it
        // outside the try block.
        var temperatureCompareYesterdaySpannableString: SpannableString? = null
        
        try {
            // temperature compare with yesterday
            val temperatureCompareYesterdayByWord = CompareYesterdayTemperatureAPI(context = context).compareYesterdayTemperatureDescription(
                isShort = true,
                diffTemperature = data.weatherData.data.currentCondition.temperature24HourDifference
            )
            // The collapsed and expanded views differ only in isShort.
            temperatureCompareYesterdaySpannableString = CompareYesterdayTemperatureAPI(context = context).temperatureCompareYesterdaySpannableStringForAndroid13(isShort = true, originFullText = temperatureCompareYesterdayByWord)
    
    
            // Warning icon when the location permission is only granted while in use
            visibilityWarningLocationAlwaysIcon(context, collapseStatusBarAndroid13)
            // Sets the progress bar and refresh icon state before any data field is read, so the
            // state still shows if a later line in the try block throws.
            visibilityProgressbar(collapseStatusBarAndroid13, isShowProgress)
            
            // The icon number is converted with toInt; a value that cannot convert throws, and the
            // catch block takes over.
            val weatherIconName = data.weatherData.data.currentCondition.iconNumber
            collapseStatusBarAndroid13.setImageViewResource(
                R.id.statusBar_weatherIcon,
                getLargeWeatherIconName(context = context, code = weatherIconName.toInt())
            )
    
            // Current Temperature
            collapseStatusBarAndroid13.setTextViewText(
                R.id.statusBar_temperature,
                data.weatherData.data.currentCondition.temperature.toString() + "°"
            )
    
            // Today max temperature
            val todayMaxTemp = data.weatherData.data.dailyForecast.temperatureMax
            // first() is today's entry. An empty list throws NoSuchElementException, which the
            // catch passes to the error handler with this view.
            collapseStatusBarAndroid13.setTextViewText(
                R.id.statusBar_temperatureHigh,
                todayMaxTemp.first().toString() + "°"
            )
    
            // Today min temperature
            val todayMinTemp = data.weatherData.data.dailyForecast.temperatureMin
            collapseStatusBarAndroid13.setTextViewText(
                R.id.statusBar_temperatureLow,
                "/" + todayMinTemp.first().toString() + "°"
            )
            // The collapsed view uses the short comparison text styled for the short form.
            collapseStatusBarAndroid13.setTextViewText(R.id.statusBar_temperatureCompareYesterday, temperatureCompareYesterdaySpannableString)
            
            
            // Set location name and update time
            val locationInformation = data.locationInformation
            // Uses the short form of the location name, which is shortened again just below.
            var locationNameOrigin = ConvertLocationNameAPI.shortLocationNameAccordingToIsUsingGps(locationInformation)
            // A name over nine characters keeps its first nine and gets "...": "Riverside Park"
            // (14) becomes "Riverside...". A name of exactly nine characters is kept whole.
            if(locationNameOrigin.length > 9) {
                locationNameOrigin = locationNameOrigin.substring(0,9)   // If the length is more than 9, the name is shortened and "..." is attached to the end.
                locationNameOrigin += "..."
            }
            
            // The update time is the same string used in the subtext, before its AM/PM marker is
            // removed below.
            val updateTimeOrigin = DateFormatAPI.getStatusBarUpdateTime(context)
    
            // Remove the AM/PM marker of the current time from the update time
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            // Picks the localized marker string for the half of the day the clock is in now, not
            // for the time stored in updateTimeOrigin.
            val isPM = if (calendar[Calendar.AM_PM] == Calendar.AM) {
                context.resources.getString(R.string.time_format12_time_unit_am)
            } else if (calendar[Calendar.AM_PM] == Calendar.PM) {
                context.resources.getString(R.string.time_format12_time_unit_pm)
            } else {
                ""
            }
            
            // Removes every occurrence of that marker and trims the spaces left at either end, so
            // a time in the form marker then space then time keeps only the time.
            val updateTime = updateTimeOrigin.replace(isPM, "").trim()
    
    
            collapseStatusBarAndroid13.setTextViewText(R.id.statusBar_locationName, locationNameOrigin)
            collapseStatusBarAndroid13.setTextViewText(R.id.statusBar_updateTime, updateTime)
            
    
            // Show warning when notification restricted
            StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = collapseStatusBarAndroid13)

            // Fills the shared additional-weather container last. It catches its own errors and
            // hides the container, so a failure there does not reach the catch below.
            this.setAdditionalWeatherContainer(
                context,
                data,
                collapseStatusBarAndroid13
            )
        } catch (e: Exception) {
            // Any exception from the block above goes to the handler with this view, which is then
            // still returned and posted.
            ErrorHandleAPI().errorHandleForStatusBarAndroid12(e, collapseStatusBarAndroid13)
        }
        
         // The warning call that follows also runs after the try block, so the restriction warning
         // shows even when data filling failed.
         setButtonClickListener(context, collapseStatusBarAndroid13)   // must be outside try catch to make setting and refresh button work

        // Show warning when notification restricted
        StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = collapseStatusBarAndroid13)
        
        return collapseStatusBarAndroid13
    }
    
    /**
     * Fills the expanded layout for API 33 and up. It carries the same data as the collapsed view,
     * but with labelled high and low text and no location name or update time.
     */
    @RequiresApi(33)
    private fun expandStatusBarAndroid13(context: Context, data: ResponseData, isShowProgress: Boolean): RemoteViews {
        // Uses the expanded layout resource, whose view ids match the collapsed one, so the same
        // helpers can fill both.
        val expandStatusBarAndroid13: RemoteViews =
            RemoteViews(context.packageName, R.layout.s_layout__expand_status_bar_android13)

        var temperatureCompareYesterdaySpannableString: SpannableString? = null
        
        try {
            // temperature compare with yesterday
            val temperatureCompareYesterdayByWord = CompareYesterdayTemperatureAPI(context = context).compareYesterdayTemperatureDescription(
                isShort = true,
                diffTemperature = data.weatherData.data.currentCondition.temperature24HourDifference
            )
            // Same text as the collapsed view, styled with isShort = false.
            temperatureCompareYesterdaySpannableString = CompareYesterdayTemperatureAPI(context = context).temperatureCompareYesterdaySpannableStringForAndroid13(isShort = false, originFullText = temperatureCompareYesterdayByWord)


            // Warning icon when the location permission is only granted while in use
            visibilityWarningLocationAlwaysIcon(context, expandStatusBarAndroid13)
            visibilityProgressbar(expandStatusBarAndroid13, isShowProgress)
                

            val weatherIconName = data.weatherData.data.currentCondition.iconNumber
            expandStatusBarAndroid13.setImageViewResource(
                R.id.statusBar_weatherIcon,
                getLargeWeatherIconName(context = context, code = weatherIconName.toInt())
            )
    
            // Current Temperature
            expandStatusBarAndroid13.setTextViewText(
                R.id.statusBar_temperature,
                data.weatherData.data.currentCondition.temperature.toString() + "°"
            )
    
            // Today max temperature
            val todayMaxTemp = data.weatherData.data.dailyForecast.temperatureMax
            // The label comes from resources: with a high of 25 the text is the label, a space,
            // then "25°".
            val todayMaxString = context.getString(R.string.maximum_temperature)
            expandStatusBarAndroid13.setTextViewText(
                R.id.statusBar_temperatureHigh,
                todayMaxString + " " + todayMaxTemp.first().toString() + "°"
            )
    
            // Today min temperature
            val todayMinTemp = data.weatherData.data.dailyForecast.temperatureMin
            val todayMinString = context.getString(R.string.minimum_temperature)
            // Begins with " / " so it reads on after the high text, for example " / " then the low
            // label and "18°".
            expandStatusBarAndroid13.setTextViewText(
                R.id.statusBar_temperatureLow,
                " / " + todayMinString + " " + todayMinTemp.first().toString() + "°"
            )
            
            expandStatusBarAndroid13.setTextViewText(R.id.statusBar_temperatureCompareYesterday, temperatureCompareYesterdaySpannableString)
            
            // Show warning when notification restricted
            StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = expandStatusBarAndroid13)



            // The additional container is filled after the warning call here, the reverse of the
            // collapsed view; neither helper reads views the other writes.
            this.setAdditionalWeatherContainer(
                context,
                data,
                expandStatusBarAndroid13
            )
        } catch (e: Exception) {
            // The same error handler as the collapsed view; this view is still returned and used
            // as the big content.
            ErrorHandleAPI().errorHandleForStatusBarAndroid12(e, expandStatusBarAndroid13)
        }

        setButtonClickListener(context, expandStatusBarAndroid13)   // must be outside try catch to make setting and refresh button work

        // Show warning when notification restricted
        StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = expandStatusBarAndroid13)
        
        return expandStatusBarAndroid13
    }
    
    /**
     * Shows or hides the location-permission warning icon. The answer comes from the nested
     * helper, which combines a preference read through FlutterNative_SharedPreference with
     * PermissionManager's while-in-use check.
     */
    @RequiresApi(33)
    private fun visibilityWarningLocationAlwaysIcon(context: Context, remoteViews: RemoteViews) {
        // Declared inside the method, so only this method can call it.
        fun isShowWarningLocationAlwaysIcon(context: Context): Boolean {
            val isLocationAlwaysDialogShowAvailable: Boolean? = FlutterNative_SharedPreference(context).getValue("isLocationAlwaysDialogShowAvailable", true) as Boolean?
            return (isLocationAlwaysDialogShowAvailable ?: true && PermissionManager().isGpsPermissionWhenInUse(context))
        }
        
        // GONE removes the icon's space from the layout, unlike INVISIBLE, so hiding it lets the
        // views beside it move over.
        if(isShowWarningLocationAlwaysIcon(context)) {
            remoteViews.setViewVisibility(R.id.warningLocationAlwaysIcon, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.warningLocationAlwaysIcon, View.GONE)
        }
    }

    /**
     * Only the layouts for API 31 and up call this; the layout for older versions never gets a
     * progress bar from this class.
     */
    private fun visibilityProgressbar(remoteViews: RemoteViews, isShowProgress: Boolean) {
        // The refresh image is made INVISIBLE rather than GONE, so it keeps its space and the
        // progress bar takes its place without moving other views.
        if(isShowProgress) {
            remoteViews.setViewVisibility(R.id.progressBar, View.VISIBLE)
            remoteViews.setViewVisibility(
                R.id.statusBar_refreshButtonImage,
                View.INVISIBLE
            ) // show the progress bar in place of the refresh icon
        } else {
            // When no refresh is in progress the progress bar is removed and the refresh image
            // comes back.
            remoteViews.setViewVisibility(R.id.progressBar, View.GONE)
            remoteViews.setViewVisibility(
                R.id.statusBar_refreshButtonImage,
                View.VISIBLE
            ) // show the refresh icon again
        }
    }


    // =========================== Status bar ANDROID12 ===========================
    @RequiresApi(31)
    private fun updateStatusBarAndroid12(context: Context, data: ResponseData, isShowProgress: Boolean) {
        // The API 31–32 notification has one collapsed custom view and no expanded view, and
        // unlike the API 33 path it is not colorized.
        val collapse_status_bar_android12 = updateStatusBarUIAndroid12(context = context, data = data, isShowProgress)
        val intent = getPendingIntent_AppStart(context)    /// item click
        val temperature = data.weatherData.data.currentCondition.temperature.toString() + "°"
        val icon_temperature = textAsBitmap(context, temperature)
        // The builder settings match the API 33 path apart from the missing big content view and
        // colour; the subtext shows the location name and update time.
        val builder: Notification.Builder =
            Notification.Builder(context, WeatherAlarm_NotificationManager.getStatusBarNotificationId())
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(Icon.createWithBitmap(icon_temperature))
                .setCustomContentView(collapse_status_bar_android12)
                .setContentIntent(intent)
                .setSubText(locationNameWithTime(context, data))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false)

        // The same notification id as the other paths, so after an OS update the new path's post
        // replaces what the old path left.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(StatusBar_SetterAndCanceller.STATUS_BAR_NOTIFICATION_ID, builder.build())
    }
    
    /**
     * Fills the single API 31–32 layout: temperature, high and low, comparison with yesterday,
     * weather icon and button images, then the additional container.
     */
    @RequiresApi(31)
    private fun updateStatusBarUIAndroid12(context: Context, data: ResponseData, isShowProgress: Boolean): RemoteViews {
        // Built before the try block so the catch and the button wiring after it can still use it.
        val collapse_status_bar_android12: RemoteViews = RemoteViews(context.packageName, R.layout.s_layout__status_bar_android12)
        
        try {
            val todayMax = data.weatherData.data.dailyForecast.temperatureMax
            val todayMin = data.weatherData.data.dailyForecast.temperatureMin
            // Joins today's first max and min entries, for example 25 and 18 give "25°/ 18°". An
            // empty list throws inside the try block.
            var dailyMaxAndMin: String = "${todayMax.first()}°/ ${todayMin.first()}°"
    
            // Stores the current icon number as a Crashlytics key before the views use it, so a
            // crash later in rendering carries that value.
            CrashlyticsAPI.setCrashlytics__stringKeyValue("weather_icon_grade", data.weatherData.data.currentCondition.iconNumber.toString())
            
            visibilityProgressbar(collapse_status_bar_android12, isShowProgress)
            collapse_status_bar_android12.setTextViewText(R.id.statusBar_temperature, data.weatherData.data.currentCondition.temperature.toString() + "°")
            collapse_status_bar_android12.setTextViewText(R.id.statusBar_temperatureHighAndLow, dailyMaxAndMin)
            // The 31–32 and older layouts get the comparison text from WeatherAPI, not the
            // spannable text used on API 33.
            collapse_status_bar_android12.setTextViewText(R.id.statusBar_temperatureCompareYesterday, WeatherAPI.getTemperatureDifference24HourInWord(context, data.weatherData.data.currentCondition.temperature24HourDifference))
            val weatherIconName = data.weatherData.data.currentCondition.iconNumber
            // The weather icon depends on the same version check as the API 33 path.
            collapse_status_bar_android12.setImageViewResource(R.id.statusBar_weatherIcon, getLargeWeatherIconName(context = context, code=weatherIconName.toInt()))
            // Button images are set explicitly here; on the API 33 path they come only from the
            // layout and visibilityProgressbar.
            collapse_status_bar_android12.setImageViewResource(R.id.statusBar_settingButtonImage, R.drawable.ic_status_bar_setting)
            collapse_status_bar_android12.setImageViewResource(R.id.statusBar_refreshButtonImage, R.drawable.ic_status_bar_refresh)


            // Show warning when notification restricted
            StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = collapse_status_bar_android12)



            this.setAdditionalWeatherContainer(
                context,
                data,
                collapse_status_bar_android12
            )
        } catch (e: Exception) {
            // The older path calls errorHandleForStatusBar while this path calls the Android12
            // variant, so errors in the two layouts are handled separately.
            ErrorHandleAPI().errorHandleForStatusBarAndroid12(e, collapse_status_bar_android12)
        }
        setButtonClickListener(context, collapse_status_bar_android12)   // must be outside try catch to make setting and refresh button work
        
        // Show warning when notification restricted
        StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = collapse_status_bar_android12)
        
        return collapse_status_bar_android12
    }

    /**
     * Builds the notification subtext as the display location name, a bullet and the update time,
     * for example a name "Riverside" gives "Riverside • " followed by the time. The name is not
     * shortened here and the time keeps its AM/PM marker.
     */
    private fun locationNameWithTime(context: Context, data: ResponseData): String {
        val locationInformation = data.locationInformation
        // Both values are read again here, so the subtext and the view text can differ if the
        // update time string changes between the calls.
        return "${ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInformation)} • ${DateFormatAPI.getStatusBarUpdateTime(context)}"
    }


    // =========================== Status bar UNDER ANDROID12 ===========================
    private fun updateStatusBarUnderAndroid12(context: Context, data: ResponseData) {
        // The layout is filled once and then handed to whichever builder fits the SDK.
        val notificationLayout = getStatusBarLayoutWithData(context, data)


        // Local function that picks the builder for the running SDK and builds the Notification
        // from the layout captured above.
        fun getNotification(): Notification {
            // API 26 to 30 use the platform builder with a temperature bitmap icon; lower versions
            // use NotificationCompat with a fixed drawable icon.
            if (Build.VERSION.SDK_INT >= 26) {
                return getNotification_StatusBar_overOreoVersion(
                    context = context,
                    
                    notificationLayout = notificationLayout,
                    data = data
                ).build()
            } else {
                // Below API 26 NotificationCompat is used, and the channel id passed to its
                // constructor has no effect on those versions.
                return getNotification_StatusBar_underOrerVersion(
                    context = context,
                    
                    notificationLayout = notificationLayout
                ).build()
            }
        }


        // The Notification is built once, before any NotificationManager call.
        val notification = getNotification()   /// Status bar object


        // Show on a stutus bar
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posted under the shared id, so it replaces the previous notification, as on the newer
        // paths.
        manager.notify(StatusBar_SetterAndCanceller.STATUS_BAR_NOTIFICATION_ID, notification)
    }
    
    /**
     * Fills the layout for SDKs below 31. Unlike the newer paths it also sets the location name,
     * update time and GPS icon, then applies the saved font size, padding and dark-mode colours
     * after the try block.
     */
    private fun getStatusBarLayoutWithData(context: Context, data: ResponseData): RemoteViews {
        // The layout resource depends on whether the SDK is 26 or higher; the view ids used below
        // exist in both.
        val notificationLayout: RemoteViews = if (Build.VERSION.SDK_INT >= 26) {
            RemoteViews(context.packageName, R.layout.s_layout__status_bar)   /// Status bar remoteView
        } else {
            RemoteViews(context.packageName, R.layout.s_layout__status_bar__under_oreo)   /// Status bar remoteView
        }
        
        try {
            // Today's values are the first entries of the forecast lists, as on the other paths.
            val todayMax = data.weatherData.data.dailyForecast.temperatureMax
            val todayMin = data.weatherData.data.dailyForecast.temperatureMin
            // Formats the text the same way as the API 31–32 path, for example "25°/ 18°".
            var dailyMaxAndMin: String = "${todayMax.first()}°/ ${todayMin.first()}°"
    
            // Stores the icon number as a Crashlytics key before the views are filled, as on the
            // API 31–32 path.
            CrashlyticsAPI.setCrashlytics__stringKeyValue("weather_icon_grade", data.weatherData.data.currentCondition.iconNumber.toString())
            
            notificationLayout.setTextViewText(R.id.statusBar_temperature, data.weatherData.data.currentCondition.temperature.toString() + "°")
            notificationLayout.setTextViewText(R.id.statusBar_temperatureHighAndLow, dailyMaxAndMin)
            // The comparison text comes from WeatherAPI, the same source as the API 31–32 path.
            notificationLayout.setTextViewText(R.id.statusBar_temperatureCompareYesterday, WeatherAPI.getTemperatureDifference24HourInWord(context, data.weatherData.data.currentCondition.temperature24HourDifference))
            val weatherIconName = data.weatherData.data.currentCondition.iconNumber
            notificationLayout.setImageViewResource(R.id.statusBar_weatherIcon, getLargeWeatherIconName(context = context, code=weatherIconName.toInt()))
    
            // add location name and update Time
            val locationInformation = data.locationInformation
            // Uses the display form of the name in full, without the nine-character cut used on
            // API 33.
            val locationNameOrigin = ConvertLocationNameAPI.displayLocationNameAccordingToIsUsingGps(locationInformation)
            notificationLayout.setTextViewText(R.id.statusBar_locationName, locationNameOrigin)
            notificationLayout.setTextViewText(R.id.statusBar_updateTime, DateFormatAPI.getStatusBarUpdateTime(context))
            // The GPS icon is shown only when the location comes from GPS; GONE removes its space
            // otherwise.
            if (data.locationInformation.isGpsLocation) {
                notificationLayout.setViewVisibility(R.id.statusBar_isGpsLocationIcon, View.VISIBLE)
            } else {
                notificationLayout.setViewVisibility(R.id.statusBar_isGpsLocationIcon, View.GONE)
            }



            // Fills the additional container, which sets its own colours; the dark-mode pass after
            // the try block does not touch those views.
            this.setAdditionalWeatherContainer(
                context,
                data,
                notificationLayout
            )
        } catch (e: Exception) {
            // Errors go to the handler for this layout; the styling steps after the try block
            // still run on the same view.
            ErrorHandleAPI().errorHandleForStatusBar(e, notificationLayout)
        }

        // Styling order: buttons, text sizes, icon padding, then colours. The colour step sets the
        // setting and refresh images again, so it must come after any other code that sets them.
        setButtonClickListener(context, notificationLayout)   // must be outside try catch to make setting and refresh button work
        setTextSizeAccordingToSavedFontSize(context, notificationLayout)  // apply custom font size
        setImagePaddingSizeAccordingToSavedFontSize(context, notificationLayout)  // apply custom image padding
        // Colours depend on the system night-mode flag read when this runs; a later theme change
        // shows only after the next update.
        setTextAndIconColorAccordingToDarkModeFlag(context, notificationLayout)
        
        // Show warning when notification restricted
        StatusBar_WarningDescrption.showWarningDescriptionIfRestrictStatusBar(context = context, remoteViews = notificationLayout)
        
        
        return notificationLayout
    }
    
    
    // ====================== Common(Builder) ======================
    @RequiresApi(26)
    fun getNotification_StatusBar_overOreoVersion(context: Context, notificationLayout: RemoteViews, data: ResponseData): Notification.Builder {
        // Public builder for API 26 and up; it attaches the given layout as the only custom view
        // and uses the current temperature as the small icon.
        val intent = getPendingIntent_AppStart(context)    /// item click
        
        // The same "23°"-style text as the other paths, drawn into the small-icon bitmap.
        val temperature = data.weatherData.data.currentCondition.temperature.toString() + "°"
        val icon_temperature = textAsBitmap(context, temperature)
        
        
        // The result is returned unbuilt, so the caller can change settings before calling build.
        val builder: Notification.Builder =
            Notification.Builder(context, WeatherAlarm_NotificationManager.getStatusBarNotificationId())
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(Icon.createWithBitmap(icon_temperature))
                .setCustomContentView(notificationLayout)
                .setContentIntent(intent)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false)
        
        
        return builder
    }
    
    /**
     * Builder for SDKs below 26, using NotificationCompat with high priority, an ongoing flag and
     * the fixed logo as its small icon.
     */
    fun getNotification_StatusBar_underOrerVersion(context: Context, notificationLayout: RemoteViews): NotificationCompat.Builder {
        val intent = getPendingIntent_AppStart(context)    /// item click
        
        // The content title and text are set to empty strings, so only the custom layout carries
        // visible content.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            context, WeatherAlarm_NotificationManager.getStatusBarNotificationId()
        )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomContentView(notificationLayout)
            .setContentTitle("")
            .setContentText("")
            .setContentTitle("")
            .setOngoing(true)
            .setContentIntent(intent)
            .setSmallIcon(R.drawable.icon_notification_logo)
        
        return builder
    }
    
    
    
    
    // draw the text into a bitmap used as the notification small icon
    private fun textAsBitmap(context: Context, text: String): Bitmap {
        // Anti-aliasing smooths the glyph edges in the small icon bitmap.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Text size comes from a dimension resource in pixels, so the icon scales with screen
        // density.
        paint.textSize = context.resources.getDimension(R.dimen.noti_icon_textSize)
        
        paint.textAlign = Paint.Align.LEFT
        // Drawing at y = baseline puts the top of the tallest glyph at y = 0: for example an
        // ascent of -30 gives a baseline of 30.
        val baseline = -paint.ascent() // ascent() is negative
        // Width and height are rounded half up: a measured width of 41.6 becomes 42, and with
        // baseline 30 and descent 8 the height is 38.
        val width = (paint.measureText(text) + 0.5f).toInt() // round
        val height = (baseline + paint.descent() + 0.5f).toInt()
        // ARGB_8888 gives the bitmap an alpha channel, so pixels the text does not cover stay
        // transparent.
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        // Text is drawn from x = 0 with left alignment, so it fills the bitmap width that was
        // measured above.
        canvas.drawText(text, 0f, baseline, paint)
        return image
    }


    // opens MainActivity when the notification is tapped
    fun getPendingIntent_AppStart(context: Context): PendingIntent {
        // Explicit intent for MainActivity; the action string lets the activity tell a
        // notification tap from other launches.
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "comeToStatusBarClick"
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // clears the existing task so MainActivity starts fresh.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 1000 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates; the
        // flag goes through AlarmSetterAndCanceller.getFlag before use.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1000,
            intent,
            AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        return pendingIntent
    }
    
    
    // ================ Additional Weather Class ================
    private fun setAdditionalWeatherContainer(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        // The preference is read outside this method's try block, so an exception there goes to
        // the caller's catch, not to the hide-on-failure path below.
        val additionalWeatherType_StatusBarNumber = StatusBar_AdditionalWeatherType_SharedPreference(context = context).getAdditionalWeatherType(data)
    
        // Exactly one populate helper runs for a known type; a value matching none of the
        // constants leaves the container as the layout and earlier calls left it.
        try {
            // set addtional data accroding to the saved pref
            if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_AIR_QUALITY) {  // air quality
                populateAirQuality(context, data, remoteViews)
            } else if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_NONE) {  // None
                populateNone(remoteViews)
            } else if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_FEELS_LIKE) {  // Feels like
                populateFeelsLike(context, data, remoteViews)
            } else if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_UV) {
                populateUvIndex(context, data, remoteViews)
            } else if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_PRECIPITATION) {
                populatePrecipitation(context, data, remoteViews)
            } else if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_WIND) {
                populateWind(context, data, remoteViews)
            } else if(additionalWeatherType_StatusBarNumber == StatusBar_AdditionalWeatherType_SharedPreference.STATUS_BAR_ADDITIONAL_HUMIDITY) {
                populateHumidity(context, data, remoteViews)
            }
        } catch (e: Exception) {
            // Failures in any populate helper, for example a missing drawable name, are logged and
            // then the whole container is hidden.
            e.printStackTrace()
            populateNone(remoteViews)   // on failure, hide the additional weather container
        }
    }
    
    
    /**
     * Fills the container with the air-quality grade, emoticon, background and status text; the
     * container is hidden when no air-quality data is present.
     */
    private fun populateAirQuality(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        // Either a null air-quality object or null inner data hides the container and stops, so
        // the !! reads below only run with data present.
        if(data.airQualityData == null || data.airQualityData.data == null) {
            populateNone(remoteViews)
            return
        }
        
        // Stores the grade as a Crashlytics key before it selects the emoticon drawable.
        CrashlyticsAPI.setCrashlytics__stringKeyValue("mise_icon_grade", data.airQualityData.data!!.overallValue.grade.toString())
        
        // The grade selects the small emoticon drawable through EmoticonAPI.
        val miseGrade = data.airQualityData.data!!.overallValue.grade
        remoteViews.setImageViewResource(R.id.statusBar_airQualityIcon, EmoticonAPI.getStatusBarSmallEmotionDrawable(context,miseGrade))
        
        
        // API 31 and up use a separate set of background drawables, named with "android12", from
        // lower versions.
        if (Build.VERSION.SDK_INT>=31) {
            // set discriminated(differentiated) background for Android12
            val backgroundImageFileName = data.airQualityData.data!!.overallValue.icon.replace("emoticon", "statusbar_android12_mise_background").replace("big_", "")
            // The drawable name comes from the data's icon name: "big_emoticon_3" becomes
            // "statusbar_android12_mise_background_3" after the two replacements. The name is then
            // turned into a resource id.
            remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, DrawableAPI.getDrawableUsingStringName(context, backgroundImageFileName))
        } else {
            // Same derivation with the older prefix: "big_emoticon_3" becomes
            // "statusbar_mise_background_3".
            val backgroundImageFileName = data.airQualityData.data!!.overallValue.icon.replace("emoticon", "statusbar_mise_background").replace("big_", "")
            remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, DrawableAPI.getDrawableUsingStringName(context, backgroundImageFileName))
        }
        
        
        // un hide mise icon and text
        remoteViews.setViewVisibility(R.id.statusBar_airQualityText, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.statusBar_airQualityIcon, View.VISIBLE)
        
        // setting opacity
        this.setOpacity(context, remoteViews, false)
        
        // The label is a fixed string resource; the status text below comes from the data's status
        // value.
        remoteViews.setTextViewText(R.id.statusBar_airQualityText, context.resources.getString(R.string.misemise_current_main_title))
        remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, data.airQualityData.data!!.overallValue.status.toString())
        // set default white color
        val textColor = Color.parseColor("#FFFFFF")
        // Air quality text is always white here, whatever the night mode, unlike the other types,
        // which take their colour from getAdditionalTextColor below API 33.
        remoteViews.setTextColor(R.id.statusBar_airQualityText, textColor)
        remoteViews.setTextColor(R.id.statusBar_airQualityStatus, textColor)
        
        
        // The container is made visible last, after all its content is set.
        remoteViews.setViewVisibility(R.id.statusBar_misemiseContainer, View.VISIBLE)
    }
    
    /**
     * Hiding the whole container covers the icon, label, status and background together; this is
     * also the fallback when populating fails.
     */
    private fun populateNone(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.statusBar_misemiseContainer, View.GONE)
    }
    
    /**
     * Shows the feels-like temperature, for example a value of 23 gives "23°". On API 33 and up
     * the label and icon are swapped for the dedicated feels text view.
     */
    private fun populateFeelsLike(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        // The status text and background are set the same way on every SDK; only the icon, label
        // and colours depend on the version below.
        remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, "${data.weatherData.data.currentCondition.temperatureRealFeel.toString()}°")
        remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, this.getBackgroundDrawableString(context))
        
        
        // Android13 uses its own style
        if(Build.VERSION.SDK_INT>=33) {
            // setting opacity
            this.setOpacity(context, remoteViews, false)
    
            // isFeels = true hides the icon and label views and shows statusBar_feelsText.
            this.setAdditionalColorWithVisibilityOverAndroid13(context, remoteViews, isFeels = true)
        } else {
            // Below API 33 the temperature icon is looked up by drawable name and shown with the
            // feels-like label.
            remoteViews.setImageViewResource(R.id.statusBar_airQualityIcon, DrawableAPI.getDrawableUsingStringName(context, "icon_temperature"))
    
            remoteViews.setTextViewText(R.id.statusBar_airQualityText, context.resources.getString(R.string.additional_weather_type_temperature_feels_like_text))
    
            this.setAdditionalColorWithVisibilityUnderAndroid13(context, remoteViews)
        }
    }

    /**
     * Shows the UV label, an icon from the data's UV icon value and a description of the UV index.
     */
    private fun populateUvIndex(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.statusBar_airQualityText, context.resources.getString(R.string.additional_weather_type_uv_text))

        // icon
        remoteViews.setImageViewResource(R.id.statusBar_airQualityIcon, UvAPI.getSmallUvIconDrawable(context, data.weatherData.data.currentCondition.uvIndexIcon))
        
        
        // status
        remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, UvAPI.getUvDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.uvIndex))
        // The background is chosen by SDK and, below 31, by night mode.
        remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, this.getBackgroundDrawableString(context = context))


        // Android13 uses its own style
        if(Build.VERSION.SDK_INT>=33) {
            // setting opacity
            this.setOpacity(context, remoteViews, false)
    
            this.setAdditionalColorWithVisibilityOverAndroid13(context, remoteViews, isFeels = false)
        } else {
            this.setAdditionalColorWithVisibilityUnderAndroid13(context, remoteViews)
        }
    }
    
    /**
     * Shows precipitation. On API 33 and up a zero amount gives the description with a
     * half-transparent background; other amounts give the number with the unit.
     */
    private fun populatePrecipitation(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(R.id.statusBar_airQualityIcon, PrecipitationAPI.getSmallPrecipitationIconDrawable(context, data.weatherData.data.currentCondition.precipitationAmountIcon))
        remoteViews.setTextViewText(R.id.statusBar_airQualityText, context.resources.getString(R.string.additional_weather_type_precipitation_text))
        remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, this.getBackgroundDrawableString(context = context))
        
        
        // Android13 uses its own style
        if (Build.VERSION.SDK_INT >= 33) {
            // Compared with 0.0 exactly, so any positive amount, however small, takes the numeric
            // branch.
            val precipitationAmount = data.weatherData.data.currentCondition.precipitationAmount
            // Zero uses the descriptive text, and the background is set to half opacity below.
            if (precipitationAmount == 0.0) {
                remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
                // setting opacity
                this.setOpacity(context, remoteViews, true)
            } else {
                // The number is followed directly by the unit string for the current setting: 1.5
                // gives "1.5" then the unit, with no space.
                remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, precipitationAmount.toString() + PrecipitationAPI.getPrecipitationUnit_toWeatherSettingMode(context)) // amount with the unit of the current setting
                // setting opacity
                this.setOpacity(context, remoteViews, false)
            }
            this.setAdditionalColorWithVisibilityOverAndroid13(context, remoteViews, isFeels = false)
        } else {
            // Below API 33 the description is always shown, even for non-zero amounts, and opacity
            // is left unchanged.
            remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, PrecipitationAPI.getPrecipitationDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.precipitationAmount))
            this.setAdditionalColorWithVisibilityUnderAndroid13(context, remoteViews)
        }

    }

    /**
     * Shows wind. On API 33 and up the background is half transparent when the wind icon value is
     * "0".
     */
    private fun populateWind(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(R.id.statusBar_airQualityIcon, WindAPI.getSmallWindIconDrawable(context, data.weatherData.data.currentCondition.windSpeedIcon))

        remoteViews.setTextViewText(R.id.statusBar_airQualityText, context.resources.getString(R.string.additional_weather_type_wind_text))
        remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, WindAPI.getWindDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.windSpeed))
        
        remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, this.getBackgroundDrawableString(context = context))
        
        
        // Android13 uses its own style
        if (Build.VERSION.SDK_INT >= 33) {
            // Compares the icon value as text, so only the exact string "0" dims the background.
            if (data.weatherData.data.currentCondition.windSpeedIcon == "0") {
                // setting opacity
                this.setOpacity(context, remoteViews, true)
            } else {
                // setting opacity
                this.setOpacity(context, remoteViews, false)
            }

            this.setAdditionalColorWithVisibilityOverAndroid13(context, remoteViews, isFeels = false)
        } else {
            this.setAdditionalColorWithVisibilityUnderAndroid13(context, remoteViews)
        }
    }
    
    /**
     * Shows humidity: a percentage on API 33 and up, a description below.
     */
    private fun populateHumidity(context: Context, data: ResponseData, remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(R.id.statusBar_airQualityIcon, HumidityAPI.getSmallHumidityIconDrawable(context, data.weatherData.data.currentCondition.relativeHumidityIcon))
        remoteViews.setTextViewText(R.id.statusBar_airQualityText, context.resources.getString(R.string.additional_weather_type_humidity_text))
        

        remoteViews.setImageViewResource(R.id.statusBar_airQualityBackground, this.getBackgroundDrawableString(context = context))
        
        
        // Android13 uses its own style
        if (Build.VERSION.SDK_INT >= 33) {
            // setting opacity
            this.setOpacity(context, remoteViews, false)
            
            // For example a relative humidity of 65 gives "65%".
            remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, data.weatherData.data.currentCondition.relativeHumidity.toString() + "%")
    
            this.setAdditionalColorWithVisibilityOverAndroid13(context, remoteViews, isFeels = false)
        } else {
            remoteViews.setTextViewText(R.id.statusBar_airQualityStatus, HumidityAPI.getHumidityDescriptionForHourlyForecast(context, data.weatherData.data.currentCondition.relativeHumidity))
    
            this.setAdditionalColorWithVisibilityUnderAndroid13(context, remoteViews)
        }
    }
    
    /**
     * Switches the container between the feels-like layout and the icon-and-label layout on API 33
     * and up; it sets no colours.
     */
    @RequiresApi(33)
    private fun setAdditionalColorWithVisibilityOverAndroid13(context: Context, remoteViews: RemoteViews, isFeels: Boolean) {
        // control visibility
        if (isFeels) {
            // For feels-like, the icon and the generic label are removed and the dedicated feels
            // text view is shown.
            remoteViews.setViewVisibility(R.id.statusBar_airQualityIcon, View.GONE)
            remoteViews.setViewVisibility(R.id.statusBar_airQualityText, View.GONE)
            remoteViews.setViewVisibility(R.id.statusBar_feelsText, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.statusBar_airQualityIcon, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.statusBar_airQualityText, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.statusBar_feelsText, View.GONE)
        }
    }

    /**
     * Sets the background image's alpha through the ImageView method named in setInt; the change
     * is applied when the notification draws the view.
     */
    private fun setOpacity(context: Context, remoteViews: RemoteViews, isHalfOpacity: Boolean) {
        if(isHalfOpacity) {
            // 127 out of 255 is just under half, so the background shows at about 50% opacity.
            val imageAlpha = 127   // about 50% of 255
            // The named method is called on the view with the given int when the RemoteViews is
            // applied.
            remoteViews.setInt(R.id.statusBar_airQualityBackground, "setImageAlpha", imageAlpha)
        } else {
            val imageAlpha = 255   // fully opaque
            remoteViews.setInt(R.id.statusBar_airQualityBackground, "setImageAlpha", imageAlpha)
        }
    }

    /**
     * Used below API 33: applies the text colour for the SDK and night mode, then shows the
     * container.
     */
    private fun setAdditionalColorWithVisibilityUnderAndroid13(context: Context, remoteViews: RemoteViews) {
        // control color
        val textColor = getAdditionalTextColor(context)
        // The label and status get the same colour; the icon is not tinted.
        remoteViews.setTextColor(R.id.statusBar_airQualityText, textColor)
        remoteViews.setTextColor(R.id.statusBar_airQualityStatus, textColor)
    
        // additional container
        remoteViews.setViewVisibility(R.id.statusBar_misemiseContainer, View.VISIBLE)
    }
    
    
    /**
     * Returns a drawable resource id, not a name. The SDK checks come first, so night mode only
     * affects SDKs below 31.
     */
    private fun getBackgroundDrawableString(context: Context): Int {
        // API 33 and up, then 31–32, each have one background used in both light and dark mode.
        if (Build.VERSION.SDK_INT >= 33) {
            return DrawableAPI.getDrawableUsingStringName(context,"bg_status_bar_background_additional_weather_android13")
        } else if (Build.VERSION.SDK_INT >= 31) {
            return DrawableAPI.getDrawableUsingStringName(context,"bg_status_bar_background_additional_weather_android12")
        } else if (context.resources.configuration.uiMode.and(UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
            return DrawableAPI.getDrawableUsingStringName(context,"bg_status_bar_background_additional_weather_dark_mode")
        } else {    // light mode
            return DrawableAPI.getDrawableUsingStringName(context,"bg_status_bar_background_additional_weather_normal")
        }
    }

    /**
     * Returns a packed colour int for the additional text.
     */
    @ColorInt
    private fun getAdditionalTextColor(context: Context): Int {
        // API 31 and up always use white; below that, night mode chooses a lighter white and light
        // mode a dark grey.
        return if (Build.VERSION.SDK_INT >= 31) {
            ContextCompat.getColor(context, R.color.white)   // for android 12 and later
        } else if (context.resources.configuration.uiMode.and(UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
            // Night mode below API 31 uses the 85% white resource, the same title colour as the
            // dark-mode pass below.
            ContextCompat.getColor(context, R.color.white_85)
        } else {    // light mode
            ContextCompat.getColor(context, R.color.grey_800)
        }
    }
    
    
    /**
     * Only the layout for SDKs below 31 calls this. It recolours text, swaps the light and dark
     * warning images and picks white or black button and GPS icons.
     */
    private fun setTextAndIconColorAccordingToDarkModeFlag(context: Context, remoteViews: RemoteViews) {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so "not
        // set" counts as light mode.
        val isDarkMode = (context.resources.configuration.uiMode.and(UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES)

        if (isDarkMode) {
            // set color , text, icon
            val titleColor = ContextCompat.getColor(context, R.color.white_85)
            val abstractTextColor = ContextCompat.getColor(context, R.color.white_70)

            // In dark mode the custom background view is removed on API 29–30 and shown below 29.
            if (Build.VERSION.SDK_INT >= 29) {
                remoteViews.setViewVisibility(R.id.statusBarBackground, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.statusBarBackground, View.VISIBLE)
            }

            // status bar text color
            remoteViews.setTextColor(R.id.statusBar_locationName, titleColor)
            remoteViews.setTextColor(R.id.statusBar_updateTime, titleColor)

            remoteViews.setTextColor(R.id.statusBar_temperature, titleColor)
            remoteViews.setTextColor(R.id.statusBar_temperatureHighAndLow, titleColor)
            remoteViews.setTextColor(R.id.statusBar_temperatureCompareYesterday, abstractTextColor)

            remoteViews.setTextColor(R.id.warningStatusBarText, titleColor)


            // status bar icon color
            remoteViews.setViewVisibility(R.id.warningStatusBarImage_light, View.INVISIBLE)
            // Only one warning image stays visible; the other is INVISIBLE, so it keeps its space
            // and the two can swap without moving the layout.
            remoteViews.setViewVisibility(R.id.warningStatusBarImage_dark, View.VISIBLE)

            // White GPS, setting and refresh icons for dark mode; this replaces any images set
            // earlier on these views.
            remoteViews.setImageViewResource(R.id.statusBar_isGpsLocationIcon, R.drawable.ic_widget_location_white)
            remoteViews.setImageViewResource(
                R.id.statusBar_settingButtonImage,
                R.drawable.btn_widget_setting_white
            )   /// setting btn Image
            remoteViews.setImageViewResource(
                R.id.statusBar_refreshButtonImage,
                R.drawable.btn_widget_refresh_white
            )   // refresh btn Image

        } else {
            // Light mode uses a fixed dark grey for temperature and warning text, and a grey
            // resource for the location name and update time.
            val textColor = Color.parseColor("#333333")
            val titleColor = ContextCompat.getColor(context, R.color.grey_800)

            // In light mode the background view is always removed, on any SDK below 31.
            remoteViews.setViewVisibility(R.id.statusBarBackground, View.GONE)

            // status bar text color
            remoteViews.setTextColor(R.id.statusBar_locationName, titleColor)
            remoteViews.setTextColor(R.id.statusBar_updateTime, titleColor)

            remoteViews.setTextColor(R.id.statusBar_temperature, textColor)
            remoteViews.setTextColor(R.id.statusBar_temperatureHighAndLow, textColor)
            remoteViews.setTextColor(R.id.statusBar_temperatureCompareYesterday, textColor)

            remoteViews.setTextColor(R.id.warningStatusBarText, textColor)


            // status bar icon color
            remoteViews.setViewVisibility(R.id.warningStatusBarImage_light, View.VISIBLE)
            // Light mode shows the light warning image and hides the dark one, then sets the black
            // button icons.
            remoteViews.setViewVisibility(R.id.warningStatusBarImage_dark, View.INVISIBLE)

            remoteViews.setImageViewResource(R.id.statusBar_isGpsLocationIcon, R.drawable.ic_widget_location_black)
            remoteViews.setImageViewResource(
                R.id.statusBar_settingButtonImage,
                R.drawable.btn_widget_setting_black
            )   /// setting btn Image
            remoteViews.setImageViewResource(
                R.id.statusBar_refreshButtonImage,
                R.drawable.btn_widget_refresh_black
            )   // refresh btn Image
        }
    }

    // ================ Get sized pixel /Font size according to setting ================
    private fun setTextSizeAccordingToSavedFontSize(context: Context, remoteViews: RemoteViews) {
        // Each text size is a dimension in pixels times the saved value, divided by density, set
        // with unit 1 (TypedValue.COMPLEX_UNIT_DIP). A saved value of 1.0 keeps the resource size:
        // 14dp at density 3 is 42px, times 1.0, divided by 3, gives 14dp.
        val savedFontSizePercent = StatusBar_FontSize_SharedPreference(context).getFontSizeOfPercentage()

        // scale each text by the saved percentage, in sp
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and up read the Oreo dimension set; the update time reuses the location name
            // dimension, so both lines scale together.
            remoteViews.setTextViewTextSize(R.id.statusBar_locationName,1, context.resources.getDimension(R.dimen.statusBarOreo_locationName) * savedFontSizePercent / context.resources.displayMetrics.density)
            // Same dimension and the same scale as the location name above.
            remoteViews.setTextViewTextSize(R.id.statusBar_updateTime,1, context.resources.getDimension(R.dimen.statusBarOreo_locationName) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_temperature,1, context.resources.getDimension(R.dimen.statusBarOreo_temperature) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_temperatureHighAndLow,1, context.resources.getDimension(R.dimen.statusBarOreo_temperatureHighAndLow) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_temperatureCompareYesterday,1, context.resources.getDimension(R.dimen.statusBarOreo_temperatureCompareYesterday) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.warningStatusBarText,1, context.resources.getDimension(R.dimen.statusBarOreo_warningStatusBarText) * savedFontSizePercent / context.resources.displayMetrics.density)
            // The air quality label reuses the status dimension, so the label and status text in
            // the container share one size.
            remoteViews.setTextViewTextSize(R.id.statusBar_airQualityText,1, context.resources.getDimension(R.dimen.statusBarOreo_airQualityStatus) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_airQualityStatus,1, context.resources.getDimension(R.dimen.statusBarOreo_airQualityStatus) * savedFontSizePercent / context.resources.displayMetrics.density)
        } else {
            // Below API 26 the same eight views are sized from the under-Oreo dimension set with
            // the same formula.
            remoteViews.setTextViewTextSize(R.id.statusBar_locationName,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_locationName) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_updateTime,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_locationName) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_temperature,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_temperature) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_temperatureHighAndLow,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_temperatureHighAndLow) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_temperatureCompareYesterday,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_temperatureCompareYesterday) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.warningStatusBarText,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_warningStatusBarText) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_airQualityText,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityStatus) * savedFontSizePercent / context.resources.displayMetrics.density)
            remoteViews.setTextViewTextSize(R.id.statusBar_airQualityStatus,1, context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityStatus) * savedFontSizePercent / context.resources.displayMetrics.density)
        }
    }
    
    
    /**
     * Sets equal padding on all four sides of the GPS, setting, refresh, weather and air-quality
     * icons from the saved size name. Only "small", "large" and "default" match, so any other
     * value leaves the layout's padding.
     */
    private fun setImagePaddingSizeAccordingToSavedFontSize(context: Context, remoteViews: RemoteViews) {
        // Reads the size as a name, a different getter from the one used for text scaling.
        val paddingSizeOfString = StatusBar_FontSize_SharedPreference(context).getFontSizeOfString()

        
        // The dimension set depends on whether the SDK is 26 or higher, matching the layout chosen
        // in getStatusBarLayoutWithData.
        if (Build.VERSION.SDK_INT >= 26) {
            // The when has no else branch, so an unknown name sets no padding at all.
            when (paddingSizeOfString) {
                "small" -> {
                    // The GPS icon uses the setting-icon padding dimension, so it matches the
                    // button icons next to it.
                    remoteViews.setViewPadding(R.id.statusBar_isGpsLocationIcon, context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_settingButtonImage, context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_refreshButtonImage, context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconSmallPadding).toInt())

                    // The weather icon and the air-quality icon each have their own padding
                    // dimension for each size.
                    remoteViews.setViewPadding(R.id.statusBar_weatherIcon, context.resources.getDimension(R.dimen.statusBarOreo_weatherIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconSmallPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_airQualityIcon, context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconSmallPadding).toInt())
                }
                "large" -> {
                    remoteViews.setViewPadding(R.id.statusBar_isGpsLocationIcon, context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_settingButtonImage, context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_refreshButtonImage, context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconLargePadding).toInt())
                    
                    remoteViews.setViewPadding(R.id.statusBar_weatherIcon, context.resources.getDimension(R.dimen.statusBarOreo_weatherIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconLargePadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_airQualityIcon, context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconLargePadding).toInt())
                }
                "default" -> {
                    remoteViews.setViewPadding(R.id.statusBar_isGpsLocationIcon, context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_settingButtonImage, context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_refreshButtonImage, context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_settingIconDefaultPadding).toInt())

                    remoteViews.setViewPadding(R.id.statusBar_weatherIcon, context.resources.getDimension(R.dimen.statusBarOreo_weatherIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_weatherIconDefaultPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_airQualityIcon, context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarOreo_airQualityIconDefaultPadding).toInt())
                }
            }
        } else {
            // Below API 26, the same three names map to the under-Oreo padding dimensions.
            when (paddingSizeOfString) {
                "small" -> {
                    remoteViews.setViewPadding(R.id.statusBar_isGpsLocationIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_settingButtonImage, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_refreshButtonImage, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconSmallPadding).toInt())

                    remoteViews.setViewPadding(R.id.statusBar_weatherIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconSmallPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_airQualityIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconSmallPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconSmallPadding).toInt())
                }
                "large" -> {
                    remoteViews.setViewPadding(R.id.statusBar_isGpsLocationIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_settingButtonImage, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_refreshButtonImage, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconLargePadding).toInt())

                    remoteViews.setViewPadding(R.id.statusBar_weatherIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconLargePadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_airQualityIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconLargePadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconLargePadding).toInt())
                }
                "default" -> {
                    remoteViews.setViewPadding(R.id.statusBar_isGpsLocationIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_settingButtonImage, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_refreshButtonImage, context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_settingIconDefaultPadding).toInt())

                    remoteViews.setViewPadding(R.id.statusBar_weatherIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_weatherIconDefaultPadding).toInt())
                    remoteViews.setViewPadding(R.id.statusBar_airQualityIcon, context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconDefaultPadding).toInt(), context.resources.getDimension(R.dimen.statusBarUnderOreo_airQualityIconDefaultPadding).toInt())
                }
            }
        }
    }


    // ================= Button ================
    private fun setButtonClickListener(context: Context, remoteViews: RemoteViews) {
        // refresh button
        val refreshIntent = Intent(context.applicationContext, StatusBarActionBroadCastReceiver::class.java)
        // Explicit broadcast to StatusBarActionBroadCastReceiver; this action is what tells the
        // receiver to refresh.
        refreshIntent.action = "com.calretix.app.FORCE_UPDATE_STATUS_BAR"
        // Request code 0 with FLAG_UPDATE_CURRENT; the flag goes through
        // AlarmSetterAndCanceller.getFlag. A broadcast PendingIntent and an activity PendingIntent
        // are kept apart, so this one does not clash with the setting intent's code 0.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, 0, refreshIntent,
            AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // Attached to the refresh button's container id, not the refresh image, so the whole
        // button area responds to taps.
        remoteViews.setOnClickPendingIntent(R.id.statusBar_refreshButton, refreshPendingIntent)


        // setting button
        val settingIntent = Intent(context, MainActivity::class.java)
        // The same task flags as the notification tap, but with its own action, so MainActivity
        // can open settings instead of the main screen.
        settingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        settingIntent.action = "goToSettingFromStatusBar"
        // Request code 0 differs from the 1000 used for the body tap, and the action differs too,
        // so the two activity PendingIntents are kept apart.
        val settingPendingIntent = PendingIntent.getActivity(
            context.applicationContext, 0, settingIntent,
            AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // The setting button container gets this intent on every layout, because every update path
        // calls this method.
        remoteViews.setOnClickPendingIntent(R.id.statusBar_settingButton, settingPendingIntent)
    }
}
