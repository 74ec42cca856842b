/*
 * Turns a Firebase data message into a weather alarm notification and posts it. showNotification
 * stores the context and parses the message's string fields into instance state. It then picks a
 * builder by OS level: Android 13 and up and Android 12 use custom collapsed and expanded
 * RemoteViews, while older versions get a standard big-text notification. Every builder and view
 * helper reads that shared state and reparses the title and body strings, so showNotification must
 * run before any of them. After posting, it logs an analytics event and passes the same
 * notification id to the background location permission check.
 */
package com.calretix.app.weather.alarm.weather_alarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.SpannableString
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage
import com.calretix.app.weather.MainActivity
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_common.SpannableAPI
import com.calretix.app.weather.api.api_date.DateFormatAPI
import com.calretix.app.weather.api.api_weather_category.CompareYesterdayTemperatureAPI
import com.calretix.app.weather.api.api_weather_category.WeatherAPI

/**
 * One fixed id, so each new alarm replaces the previous one instead of stacking. The same id is
 * handed to the background location check.
 */
private const val notificationId = 10_001

class WeatherAlarm_Notification{
    /**
     * Assigned only in showNotification. Every private builder and helper reads it, so calling
     * them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private var type: String? = ""
    private var titleText: String? = ""
    private var bodyText: String? = ""
    private var iconCode: String? = ""
    /**
     * Fallback used when iconCode does not parse as an integer. The WeatherAPI icon and color
     * lookups receive whatever value ends up here.
     */
    private var iconCodeInt: Int = 99
    private var isGpsLocation: Boolean = false
    private var isAlarmSoundEnabled: Boolean = false

    /**
     * Stripped from bodyText before any split on "[". Otherwise its bracket would be taken as the
     * start of the compare-yesterday part.
     */
    private val debugText = "[DEBUG] "

    /**
     * Starts true and is only set to false, for tomorrow alarms. When false, no custom heads-up
     * view is attached.
     */
    private var showHeadsUpDialog = true

    /**
     * Recreated with the current context on every showNotification call.
     */
    private lateinit var compareYesterdayTemperatureAPI: CompareYesterdayTemperatureAPI

    fun showNotification(context: Context, remoteMessage: RemoteMessage?) {
        mContext = context
        compareYesterdayTemperatureAPI = CompareYesterdayTemperatureAPI(mContext)

        // Must come before the builder, since the channel, views and intent all read the parsed
        // fields. With a null message the defaults stay: type "" goes to the default channel, and
        // iconCodeInt stays 99.
        initNotificationData(remoteMessage)

        val notification = notifyWeatherAlarmAccordingToOsVersion()
        // Sound and vibration defaults are added on top of whichever OS-specific builder was
        // returned, only when the message enabled them.
        if(isAlarmSoundEnabled){
            notification.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        }

        setFirebaseEventTracking__weatherAlarmReceived(mContext)

        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification.build())

        // type!! cannot throw here, because type starts as "" and initNotificationData only
        // assigns toString results to it.
        BackgroundLocationPermissionNotification().showNotificationIfNeedToBackgroundLocationPermission(context, isGpsLocation, type!!, notificationId)
    }

    private fun setFirebaseEventTracking__weatherAlarmReceived(context: Context) {
        // Any type other than the tomorrow alarm, including the empty default, is logged as a
        // daily alarm.
        val eventName = if(type == "weatherTomorrowAlarm"){
            "notification_receive__tomorrow_alarm"
        }else{
            "notification_receive__daily_alarm"
        }
        WeatherAnalyticsAPI.setEvent(context, eventName, null)
    }

    private fun initNotificationData(message: RemoteMessage?) {
        if (message != null) {
            val data = message.data
            // toString on the nullable map lookup turns a missing key into the string "null", not
            // a Kotlin null. The same holds for every field read below.
            type = data["type"].toString()
            if(type == "weatherTomorrowAlarm"){
                showHeadsUpDialog = false
            }
            titleText = data["title"].toString()
            bodyText = data["body"].toString()
            iconCode = data["iconCode"].toString()
            // For example, "3" gives 3, while "" or a missing key ("null") throws and falls back
            // to 99.
            iconCodeInt = try{
                iconCode!!.toInt()
            }catch(e:Exception){
                99
            }
            // Anything other than an explicit "false" counts as enabled
            isGpsLocation = data["isGpsLocation"].toString() == "true" || data["isGpsLocation"].toString() != "false"
            // Follows the same rule as the GPS flag. A missing key yields "null", which is not
            // "false", so sound counts as enabled.
            isAlarmSoundEnabled = data["alarmSoundEnabled"].toString() == "true" || data["alarmSoundEnabled"].toString() != "false"
        }
    }

    private fun notifyWeatherAlarmAccordingToOsVersion(): NotificationCompat.Builder {
        // Checks run from newest to oldest so an Android 13 device never falls into the Android 12
        // branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android13NotificationBuilder()
        } else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            android12NotificationBuilder()
        } else {
            basicNotificationBuilder()
        }
    }

    private fun android13NotificationBuilder(): NotificationCompat.Builder {
        val customCollapseRemoteViewAndroid13 = customCollapseRemoteViewAndroid13()
        val customExpandRemoteViewAndroid13 = customExpandRemoteViewAndroid13()

        // Title and text are set alongside the custom views. The action button and the tap both
        // open an intent from alarmPendingIntent, and both intents share one request code.
        val notification = NotificationCompat.Builder(mContext, channelId())
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setSmallIcon(R.drawable.ic_notification_weatherweather_android13)
        .setCustomContentView(customCollapseRemoteViewAndroid13)
        .setCustomBigContentView(customExpandRemoteViewAndroid13)
        .setSubText(locationNameWithTime())
        .setShowWhen(false)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        .setColorized(true)

        .addAction( // expanded notification button
            R.drawable.notification_weather_icon,
            mContext.getString(R.string.notification_expand_more_forecast_text),
            alarmPendingIntent()
        )

        // Head-up notification Text View
        .setContentTitle(titleText)
        .setContentText(bodyText)
        .setContentIntent(alarmPendingIntent())

        // Tomorrow alarms skip this, so the collapsed custom view is reused as heads-up content
        // only for other types.
        if(showHeadsUpDialog){
            notification.setCustomHeadsUpContentView(customCollapseRemoteViewAndroid13)
        }

        return notification
    }

    /**
     * Mirrors the Android 13 builder, but with its own small icon and the Android 12 layouts,
     * which are filled with plain strings rather than spans.
     */
    private fun android12NotificationBuilder(): NotificationCompat.Builder {
        val customCollapseRemoteViewAndroid12 = customCollapseRemoteViewAndroid12() // notification close layout
        val customExpandRemoteViewAndroid12 = customExpandRemoteViewAndroid12() // notification expand layout

        val notification = NotificationCompat.Builder(mContext, channelId())
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setSmallIcon(R.drawable.ic_notification_weatherweather)
        .setCustomContentView(customCollapseRemoteViewAndroid12)
        .setCustomBigContentView(customExpandRemoteViewAndroid12)
        .setSubText(locationNameWithTime())
        .setShowWhen(false)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        .setColorized(true)

        .addAction( // expanded notification button
            R.drawable.notification_weather_icon,
            mContext.getString(R.string.notification_expand_more_forecast_text),
            alarmPendingIntent()
        )

        // Head-up notification Text View
        .setContentTitle(titleText)
        .setContentText(bodyText)
        .setContentIntent(alarmPendingIntent())

        if(showHeadsUpDialog){
            notification.setCustomHeadsUpContentView(customCollapseRemoteViewAndroid12)
        }

        return notification
    }

    /**
     * Below Android 12 there are no custom views. The title holds only the description, the
     * location goes in the subtext, and the body is shown with BigTextStyle with each bracketed
     * part on its own line.
     */
    private fun basicNotificationBuilder(): NotificationCompat.Builder {
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(newlineOfBigBodyText())

        return NotificationCompat.Builder(mContext, channelId())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.icon_notification_logo)
            .setLargeIcon(largeIconImage())
            .setContentTitle(todayWeatherDescription())
            .setContentText(bodyText)
            .setStyle(bigTextStyle)
            .setSubText(locationNameWithTime())
            .setAutoCancel(true)
            .setShowWhen(false)
            .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            .setContentIntent(alarmPendingIntent())
    }

    /**
     * Both alarm types pick the main or quiet channel by the sound flag. Any other type, including
     * the empty default, uses the default channel, which is set up first on Android 8.0 and up.
     */
    private fun channelId(): String {
        return if(type ==  "weatherAlarm"){
            if(isAlarmSoundEnabled){
                WeatherAlarm_NotificationManager.getMainNotificationId()
            }else{
                WeatherAlarm_NotificationManager.getQuietNotificationId()
            }
        }else if(type == "weatherTomorrowAlarm"){
            if(isAlarmSoundEnabled){
                WeatherAlarm_NotificationManager.getMainNotificationId()
            }else{
                WeatherAlarm_NotificationManager.getQuietNotificationId()
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WeatherAlarm_NotificationManager.createDefaultNotificationChannel(mContext)
            }
            WeatherAlarm_NotificationManager.defaultNotificationId
        }
    }

    /** The quiet notification a foreground service shows while it refreshes data. */
    fun getForegroundServiceNotification(context: Context): Notification {
        // The channel setup runs before building; the builder below only refers to the channel by
        // id.
        WeatherAlarm_NotificationManager.createForegroundServiceNotificationChannel(context)
        return NotificationCompat.Builder(context, WeatherAlarm_NotificationManager.getForegroundServiceNotificationId())
            .setSmallIcon(R.drawable.icon_notification_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .build()
    }

    /**
     * Decodes a bitmap from the white-theme icon resource chosen by iconCodeInt.
     */
    private fun largeIconImage(): Bitmap {
        return BitmapFactory.decodeResource(mContext.resources, WeatherAPI.getSmallWeatherIconName__whiteColorTheme(mContext, iconCodeInt))
    }

    /**
     * For example, a title of "(Seoul) Sunny" gives "Seoul • " followed by the status bar update
     * time.
     */
    private fun locationNameWithTime(): String {
        val updateTime = DateFormatAPI.getStatusBarUpdateTime(mContext)

        return "${locationName()} • $updateTime"
    }

    /**
     * The title is expected as "(Location) Description", so "(Seoul) Sunny" gives "Seoul". Without
     * ") " the whole title is returned with its "(" removed.
     */
    private fun locationName(): String {
        return titleText!!.split(") ").first().replace("(", "")
    }

    private fun todayWeatherDescription(): String {
        // "(Seoul) Sunny" gives "Sunny". With no ") " in the title, the full title is returned.
        return titleText!!.split(") ").last()
    }

    private fun newlineOfBigBodyText(): String {
        // "[DEBUG] High/Low: 25/15 [Warmer]" becomes "High/Low: 25/15 \n[Warmer]". The prefix is
        // removed first so it does not get a line break of its own.
        return bodyText!!.replace(debugText, "").replace("[", "\n[")
    }

    /**
     * The body is expected as "labels: values [compare text]". Trace "[DEBUG] High/Low: 25/15
     * [Warmer]": strip the prefix, keep the text before "[", and trim to "High/Low: 25/15". The
     * part before ":" is "High/Low", which gives "High / Low".
     */
    private fun shortMaxMinText(): String {
        val maxMinText = bodyText!!.replace(debugText, "").split("[").first().trim().split(":").first()
        val split = maxMinText.split("/")

        return "${split.first()} / ${split.last()}"
    }

    /**
     * Same path, but it takes the part after ":", so "25/15" gives "25 / 15". Without a "/", first
     * and last are the same piece, so "25" gives "25 / 25".
     */
    private fun shortMaxMinTemperature(): String {
        val maxMinTemperature = bodyText!!.replace(debugText, "").split("[").first().trim().split(":").last().trim()
        val split = maxMinTemperature.split("/")

        return "${split.first()} / ${split.last()}"
    }

    /**
     * Pairs each label with its value, so the example body gives "High 25 / Low 15".
     */
    private fun longMaxMinTemperature(): String {
        val maxMinText = bodyText!!.replace(debugText, "").split("[").first().trim().split(":")
        val maxMinTextSplit = maxMinText.first().split("/")
        val max = maxMinTextSplit.first()
        val min = maxMinTextSplit.last()

        val maxMinTemperature = maxMinText.last().trim().split("/")
        val maxTemp = maxMinTemperature.first()
        val minTemp = maxMinTemperature.last()

        return "$max $maxTemp / $min $minTemp"
    }

    /**
     * Builds the same "High 25 / Low 15" string. SpannableAPI then colors the "/ Low 15" tail with
     * the tertiary notification text color.
     */
    private fun maxMinTemperatureSpannableStringForAndroid13(): SpannableString {
        val maxMinText = bodyText!!.replace(debugText, "").split("[").first().trim().split(":")
        val maxMinTextSplit = maxMinText.first().split("/")
        val max = maxMinTextSplit.first()
        val min = maxMinTextSplit.last()

        val maxMinTemperature = maxMinText.last().trim().split("/")
        val maxTemp = maxMinTemperature.first()
        val minTemp = maxMinTemperature.last()

        val maxMinTemperatureSpannableString = SpannableString("$max $maxTemp / $min $minTemp")
        return SpannableAPI.setSpanTextColor_ByString(maxMinTemperatureSpannableString.toString(), "/ $min $minTemp", ContextCompat.getColor(mContext, R.color.notification_thirdary_text_color))
    }

    private fun temperatureCompareYesterday(): String {
        // Takes the last "[" segment and drops the "]", so "…[Warmer]" gives "Warmer". If the body
        // has no "[", the whole stripped body is returned.
        return bodyText!!.replace(debugText, "").split("[").last().replace("]","").trim()
    }

    private fun isSameTodayDescriptionAndCompareYesterdayText(): Boolean{
        // True when the bracketed body text repeats the description. The view builders then hide
        // or reuse the compare slot so the same text does not appear twice.
        return todayWeatherDescription() == temperatureCompareYesterday()
    }


    private fun alarmPendingIntent(): PendingIntent {
        val intent = createWeatherAlarmIntent()
        // The fixed request code 1000 with FLAG_UPDATE_CURRENT means every alarm shares one
        // PendingIntent, with extras replaced by the latest intent. The flag is passed through
        // AlarmSetterAndCanceller.getFlag.
        return PendingIntent.getActivity(
            mContext,
            1000,
            intent,
            AlarmSetterAndCanceller.getFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    private fun createWeatherAlarmIntent(): Intent {
        val intent = Intent(mContext, MainActivity::class.java)
        // The extra's key tells MainActivity which alarm type was tapped. Its value is the raw
        // iconCode string, not the parsed int.
        val notificationExtraText = if(type == "weatherTomorrowAlarm"){
            "WEATHER_TOMORROW_NOTIFICATION_CLICK"
        }else{
            "WEATHER_NOTIFICATION_CLICK"
        }
        // Combined with NEW_TASK, CLEAR_TASK drops any existing task, so MainActivity starts as
        // its root.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(notificationExtraText, iconCode)
        return intent
    }


    /**
     * Builds the Android 13 collapsed layout, which the Android 13 builder also reuses as the
     * heads-up view.
     */
    private fun customCollapseRemoteViewAndroid13(): RemoteViews {
        val packageName = mContext.packageName
        val remoteViews = RemoteViews(packageName, R.layout.notification_weather_alarm_collapse_layout_android13)
        val iconBackgroundColor = WeatherAPI.getWeatherAlarmIconBackgroundColor(mContext, iconCodeInt)
        val iconCode = WeatherAPI.getLargeWeatherIconName(mContext, iconCodeInt)
        val weatherAlarmWeatherStatusBadge = WeatherAPI.getWeatherAlarmWeatherStatusBadge(mContext, iconCodeInt) // nullable

        remoteViews.setImageViewResource(R.id.iconBackgroundImage, iconBackgroundColor)
        remoteViews.setImageViewResource(R.id.icon, iconCode)

        remoteViews.setTextViewText(R.id.locationName, locationName())

        remoteViews.setTextViewText(R.id.todayWeatherDescription, todayWeatherDescription())

        // The badge is made visible only when a badge resource exists for this icon code.
        // Otherwise it keeps the layout's own visibility.
        if(weatherAlarmWeatherStatusBadge != null){
            remoteViews.setImageViewResource(R.id.weatherStatusBadge, weatherAlarmWeatherStatusBadge)
            remoteViews.setViewVisibility(R.id.weatherStatusBadge, View.VISIBLE)
        }

        // When the texts match, the compare slot shows the colored max/min instead. A description
        // containing the caution text is replaced with its spanned form. Otherwise the compare
        // slot gets the spanned compare text, built with true rather than the false used
        // elsewhere.
        if(isSameTodayDescriptionAndCompareYesterdayText()){
            val caution_text = mContext.getString(R.string.compare_yesterday_caution_split_text)
            if(todayWeatherDescription().contains(caution_text)){
                remoteViews.setTextViewText(R.id.todayWeatherDescription, compareYesterdayTemperatureAPI.temperatureCompareYesterdaySpannableStringForAndroid13(false, todayWeatherDescription()))
            }
            remoteViews.setTextViewText(R.id.temperatureCompareYesterday, maxMinTemperatureSpannableStringForAndroid13())
        }else{
            remoteViews.setTextViewText(R.id.temperatureCompareYesterday, compareYesterdayTemperatureAPI.temperatureCompareYesterdaySpannableStringForAndroid13(true, temperatureCompareYesterday()))
        }

        return remoteViews
    }

    /**
     * The method for when notification custom layer is expanded.
     *
     * [API] ..TIRAMISU
     */
    private fun customExpandRemoteViewAndroid13(): RemoteViews {
        val packageName = mContext.packageName
        val remoteViews = RemoteViews(packageName, R.layout.notification_weather_alarm_expand_layout_android13)
        val iconBackgroundColor = WeatherAPI.getWeatherAlarmIconBackgroundColor(mContext, iconCodeInt)
        val iconCode = WeatherAPI.getLargeWeatherIconName(mContext, iconCodeInt)
        val weatherAlarmWeatherStatusBadge = WeatherAPI.getWeatherAlarmWeatherStatusBadge(mContext, iconCodeInt) // nullable

        remoteViews.setImageViewResource(R.id.iconBackgroundImage, iconBackgroundColor)
        remoteViews.setImageViewResource(R.id.icon, iconCode)

        remoteViews.setTextViewText(R.id.todayWeatherDescription, todayWeatherDescription())
        // The expanded view always fills the compare slot with the false variant, unlike the
        // collapsed view's true.
        remoteViews.setTextViewText(R.id.temperatureCompareYesterday, compareYesterdayTemperatureAPI.temperatureCompareYesterdaySpannableStringForAndroid13(false, temperatureCompareYesterday()))

        remoteViews.setTextViewText(R.id.maxMinTemperature, maxMinTemperatureSpannableStringForAndroid13())

        if(weatherAlarmWeatherStatusBadge != null){
            remoteViews.setImageViewResource(R.id.weatherStatusBadge, weatherAlarmWeatherStatusBadge)
            remoteViews.setViewVisibility(R.id.weatherStatusBadge, View.VISIBLE)
        }

        // For a duplicate, the compare line is removed with GONE, so it takes no space in the
        // expanded layout.
        if(isSameTodayDescriptionAndCompareYesterdayText()){
            remoteViews.setViewVisibility(R.id.temperatureCompareYesterday, View.GONE)
            val caution_text = mContext.getString(R.string.compare_yesterday_caution_split_text)
            if(todayWeatherDescription().contains(caution_text)){
                remoteViews.setTextViewText(R.id.todayWeatherDescription, compareYesterdayTemperatureAPI.temperatureCompareYesterdaySpannableStringForAndroid13(false, todayWeatherDescription()))
            }
        }

        return remoteViews
    }

    /**
     * Builds the Android 12 collapsed layout, which shows plain strings and uses the short label
     * and value pair split across two text views.
     */
    private fun customCollapseRemoteViewAndroid12(): RemoteViews {
        val packageName = mContext.packageName
        val remoteViews = RemoteViews(packageName, R.layout.notification_weather_alarm_collapse_layout_android12)
        val iconBackgroundColor = WeatherAPI.getWeatherAlarmIconBackgroundColor(mContext, iconCodeInt)
        val iconCode = WeatherAPI.getNotificationWeatherIconName(mContext, iconCodeInt)

        remoteViews.setImageViewResource(R.id.iconBackgroundImage, iconBackgroundColor)
        remoteViews.setImageViewResource(R.id.icon, iconCode)

        remoteViews.setTextViewText(R.id.todayWeatherDescription, todayWeatherDescription())
        remoteViews.setTextViewText(R.id.temperatureCompareYesterday, temperatureCompareYesterday())
        remoteViews.setTextViewText(R.id.maxMinText, shortMaxMinText()) // collapse view
        remoteViews.setTextViewText(R.id.maxMinTemperature, shortMaxMinTemperature()) // collapse view

        if(isSameTodayDescriptionAndCompareYesterdayText()){
            // INVISIBLE keeps the line's space in the collapsed layout, while the expanded view
            // uses GONE.
            remoteViews.setViewVisibility(R.id.temperatureCompareYesterday, View.INVISIBLE)
            val caution_text = mContext.getString(R.string.compare_yesterday_caution_split_text)
            if(todayWeatherDescription().contains(caution_text)){
                remoteViews.setTextViewText(R.id.todayWeatherDescription, compareYesterdayTemperatureAPI.temperatureCompareYesterdaySpannableStringForAndroid13(false, todayWeatherDescription()))
            }
        }

        return remoteViews
    }

    /**
     * Builds the Android 12 expanded layout, which replaces the split pair with the single long
     * "label value / label value" string.
     */
    private fun customExpandRemoteViewAndroid12(): RemoteViews {
        val packageName = mContext.packageName
        val remoteViews = RemoteViews(packageName, R.layout.notification_weather_alarm_expand_layout_android12)
        val iconBackgroundColor = WeatherAPI.getWeatherAlarmIconBackgroundColor(mContext, iconCodeInt)
        val iconCode = WeatherAPI.getNotificationWeatherIconName(mContext, iconCodeInt)

        remoteViews.setImageViewResource(R.id.iconBackgroundImage, iconBackgroundColor)
        remoteViews.setImageViewResource(R.id.icon, iconCode)

        remoteViews.setTextViewText(R.id.todayWeatherDescription, todayWeatherDescription())
        remoteViews.setTextViewText(R.id.temperatureCompareYesterday, temperatureCompareYesterday())
        remoteViews.setTextViewText(R.id.maxMinTemperature, longMaxMinTemperature()) // expand view

        if(isSameTodayDescriptionAndCompareYesterdayText()){
            remoteViews.setViewVisibility(R.id.temperatureCompareYesterday, View.GONE)
            val caution_text = mContext.getString(R.string.compare_yesterday_caution_split_text)
            if(todayWeatherDescription().contains(caution_text)){
                remoteViews.setTextViewText(R.id.todayWeatherDescription, compareYesterdayTemperatureAPI.temperatureCompareYesterdaySpannableStringForAndroid13(false, todayWeatherDescription()))
            }
        }

        return remoteViews
    }
}
