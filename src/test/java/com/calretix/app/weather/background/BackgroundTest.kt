package com.calretix.app.weather.background

import com.calretix.app.weather.pointAtLocalServer
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.calretix.app.weather.R
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmReceiver
import com.calretix.app.weather.alarm.weather_alarm.alarm_manager.AlarmSetterAndCanceller
import com.calretix.app.weather.firebase.FcmService
import com.calretix.app.weather.network.b_main.WeatherRepository
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.status_bar.StatusBarActionBroadCastReceiver
import com.calretix.app.weather.status_bar.StatusBar_SetterAndCanceller
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarUpdateTime_SharedPreference
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.widget_provider.WidgetProvider__2x2
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import com.calretix.app.weather.work_manager.shared_preference.WorkerNonKoreaPeriod_SharedPreference
import com.calretix.app.weather.work_manager.temporary.AlarmTemporaryWorker
import com.calretix.app.weather.work_manager.worker.StatusBarUpdateWorker
import com.calretix.app.weather.work_manager.worker.WidgetUpdateWorker
import com.calretix.app.weather.x_foreground_service.d_widget.A_WidgetForegroundService
import com.calretix.app.weather.x_foreground_service.d_widget.B_WidgetUpdateManager
import com.calretix.stub.server.WeatherServer
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowPaint

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the current `NotificationManager`.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Seoul lies in Korea. Saving it as a favourite switches the alarm timing to the Korean rule
     * and gives the widget and status-bar workers a place to fetch.
     */
    private val seoul = Favorite(false, "서울특별시", "서울", 37.5665, 126.978)

    @Before
    fun setUp() {
        // With trampoline, anything scheduled on the Android main thread runs at once on the
        // subscribing thread. Results are then visible without idling the looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Work is enqueued as the app does, but nothing starts it unless a test runs a worker itself.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setExecutor { }.build(), WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        WeatherServer.stop()
    }

    /**
     * `get()` blocks until WorkManager has answered the query.
     */
    private fun uniqueWork(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    /**
     * Fails with a null-pointer error when no alarm is scheduled.
     */
    private fun nextAlarm() = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!

    /**
     * A missing extra turns into the string "null" rather than throwing.
     */
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun alarmReceiverRearmsItsAlarmAndEnqueuesThePeriodicWorker() {
        // A boot broadcast is the trigger under test.
        AlarmReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        // The next alarm's pending intent targets `AlarmReceiver` itself, so the alarm keeps
        // re-arming.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(nextAlarm().operation).savedIntent.component!!.className)
        // Exactly one periodic job must exist under this unique name, spelled as the app spells
        // it.
        assertEquals(1, uniqueWork("UNIQUE_PERIODICT_UPDATE_WORKER").size)
    }

    @Test
    fun nextAlarmIsAtTheDevicesMinuteAbroadAndAtQuarterPastWhenAPlaceIsInKorea() {
        // Captured before scheduling, so every trigger time must fall at or after it.
        val now = System.currentTimeMillis()
        // Sets the minute used for places outside Korea to 20.
        WorkerNonKoreaPeriod_SharedPreference(context).setSpecificMinute(20)
        AlarmSetterAndCanceller().setAlarm(context)
        val abroad = Calendar.getInstance().apply { timeInMillis = nextAlarm().triggerAtTime }
        assertEquals(20, abroad[Calendar.MINUTE])
        // The next :20 is at most an hour away; the extra minute covers time passing during the
        // test.
        assertTrue(abroad.timeInMillis in now..now + 61 * 60_000)

        // Enabling the status bar and adding a Korean favourite makes the next `setAlarm` take the
        // Korean path.
        StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context, true)
        Favorite_SharedPreference.addFavorites(context, arrayListOf(seoul))
        AlarmSetterAndCanceller().setAlarm(context)
        val korea = Calendar.getInstance().apply { timeInMillis = nextAlarm().triggerAtTime }
        // Accepts any minute from 15 to 20, within 66 minutes of `now`.
        assertTrue(korea[Calendar.MINUTE] in 15..20)
        assertTrue(korea.timeInMillis in now..now + 66 * 60_000)
    }

    @Test
    fun widgetWorkerStoresThePlacesWeatherAndUpdatesTheWidget() {
        pointAtLocalServer(context)
        val manager = AppWidgetManager.getInstance(context)
        // Binds id 7 to the 2x2 provider, so the shadow can later return the views pushed for that
        // id.
        shadowOf(manager).bindAppWidgetId(7, ComponentName(context, WidgetProvider__2x2::class.java))
        // Links widget 7 to Seoul with type 1.
        WidgetDataManager.addWidgets_favoriteAndType(context, 7, seoul, 1)

        val worker = TestListenableWorkerBuilder<WidgetUpdateWorker>(context).build()
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(20, TimeUnit.SECONDS))
        // Runs the widget update the worker posted to the main thread before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val stored = WidgetDataFromServer_SharedPreference(context).getWidgetData(7)!!
        assertEquals(37.5665, stored.locationInformation.latitude, 1e-6)
        val shown = shadowOf(manager).getViewFor(7).findViewById<TextView>(R.id.temperature).text.toString()
        // The shown text is compared with the absolute temperature. For example, a stored -3 must
        // appear as "3" in this text view.
        assertEquals(Math.abs(stored.weatherData.data.currentCondition.temperature).toString(), shown)
    }

    @Test
    fun widgetAndStatusBarUpdatesFinishWhenTheServerAnswersWithNoBody() {
        // Port 0 picks a free port. Every path answers 204 with length -1, which `HttpServer`
        // sends as a response with no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        pointAtLocalServer(context, server.address.port)
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(7, ComponentName(context, WidgetProvider__2x2::class.java))
        WidgetDataManager.addWidgets_favoriteAndType(context, 7, seoul, 1)
        StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context, true)
        Favorite_SharedPreference.addFavorites(context, arrayListOf(seoul))

        try {
            // Both workers must end with success within 5 s even though the responses carry no
            // data.
            assertEquals(ListenableWorker.Result.success(),
                TestListenableWorkerBuilder<WidgetUpdateWorker>(context).build().startWork().get(5, TimeUnit.SECONDS))
            assertEquals(ListenableWorker.Result.success(),
                TestListenableWorkerBuilder<StatusBarUpdateWorker>(context).build().startWork().get(5, TimeUnit.SECONDS))

            // The older foreground-service path, too, redraws the widget without its progress bar and stops.
            val service = Robolectric.setupService(A_WidgetForegroundService::class.java)
            B_WidgetUpdateManager().update(context, CompositeDisposable(), service)
            // Waits up to 50 × 100 ms for the service to stop itself.
            repeat(50) { if (!shadowOf(service).isStoppedBySelf) Thread.sleep(100) }
            val shown = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7)
            // The widget was redrawn with its progress bar hidden.
            assertEquals(View.GONE, shown.findViewById<View>(R.id.progressBarLayout).visibility)
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop(0)
        }
    }

    /** Legacy graphics give text no height; the status bar draws its temperature icon from these. */
    @Implements(Paint::class)
    class TextHeightPaint : ShadowPaint() {
        /**
         * The `Paint` this shadow stands behind, so the metrics can follow its text size.
         */
        @RealObject private lateinit var paint: Paint
        /**
         * Ascent is the negated text size. With a text size of 40, ascent is -40 and descent is
         * 10, a text height of 50.
         */
        @Implementation protected fun ascent(): Float = -paint.textSize
        @Implementation protected fun descent(): Float = paint.textSize / 4
    }

    @Test
    @Config(shadows = [TextHeightPaint::class])
    fun statusBarPostsTheOngoingNotificationWithTheCurrentTemperature() {
        pointAtLocalServer(context)
        val data = WeatherRepository().getWeatherDataAccordingToUserType(true, context, arrayListOf(seoul), true)
            .blockingGet().body()!!.data.first()

        // The notification is expected to be posted synchronously, since it is read on the next
        // line.
        StatusBar_SetterAndCanceller.startStatusBar(context, data)

        val posted = notifications.getNotification(StatusBar_SetterAndCanceller.STATUS_BAR_NOTIFICATION_ID)
        // The notification must carry the ongoing flag, so the user cannot swipe it away.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // Inflates the notification's `RemoteViews` into real views so the text can be read.
        val view = posted.contentView.apply(context, FrameLayout(context))
        // Here the signed temperature is shown, followed by a degree sign.
        assertEquals("${data.weatherData.data.currentCondition.temperature}°",
            view.findViewById<TextView>(R.id.statusBar_temperature).text.toString())
    }

    @Test
    fun refreshBroadcastSchedulesTheUpdateAtMostOnceInTenSeconds() {
        StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context, true)
        val refresh = Intent("com.calretix.app.FORCE_UPDATE_STATUS_BAR")
        val updateTime = StatusBarUpdateTime_SharedPreference(context)
        // The preference file the update-time helper uses, written directly to plant a last-update
        // time.
        val times = context.getSharedPreferences("StatusBarUpdateTime_SharedPreference", Context.MODE_PRIVATE)

        StatusBarActionBroadCastReceiver().onReceive(context, refresh)
        // A single refresh broadcast leaves two work entries under the forced-update name.
        assertEquals(2, uniqueWork(WorkManagerSetterAndCanceller().UNIQUE_FORCE_STATUS_BAR_UPDATE_WORKER).size)

        // 9.9 s after the last refresh it is turned away; 10.001 s after it goes ahead and stamps the time.
        val recent = System.currentTimeMillis() - 9_900
        times.edit().putLong("LAST_UPDATE_TIME", recent).commit()
        StatusBarActionBroadCastReceiver().onReceive(context, refresh)
        // An unchanged time shows the refresh was turned away.
        assertEquals(recent, updateTime.getLastUpdateTime())

        val old = System.currentTimeMillis() - 10_001
        times.edit().putLong("LAST_UPDATE_TIME", old).commit()
        StatusBarActionBroadCastReceiver().onReceive(context, refresh)
        // A changed time shows the refresh went ahead and stored a new timestamp.
        assertNotEquals(old, updateTime.getLastUpdateTime())
    }

    @Test
    fun fcmDataMessagesPostTheWeatherAlarmOrTheEmergencyNotification() {
        val service = Robolectric.setupService(FcmService::class.java)
        // Builds a data-only message whose body is the title followed by " today".
        fun push(type: String, title: String) = service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("type", type).addData("title", title).addData("body", "$title today").build())

        push("weatherAlarm", "Rain from 3 pm")
        // Both message types post under id 10001; the second replaces the first, and the two
        // differ in channel.
        var posted = notifications.getNotification(10001)
        assertEquals("Rain from 3 pm", posted.title())
        assertEquals("Rain from 3 pm today", posted.text())
        assertEquals("WeatherWeather", posted.channelId)

        push("emergencyAlarm", "Typhoon warning")
        posted = notifications.getNotification(10001)
        assertEquals("Typhoon warning", posted.title())
        assertEquals("Typhoon warning today", posted.text())
        assertEquals("Default", posted.channelId)
    }

    @Test
    fun temporaryWorkerPostsTheLocalNotificationItWasGiven() {
        // An empty icon resource name is among the inputs the worker must handle while still
        // posting the notification.
        val worker = TestListenableWorkerBuilder<AlarmTemporaryWorker>(context, workDataOf(
            "title" to "Take an umbrella", "body" to "Rain at 6 pm", "largeIconResourceName" to "",
            "clickActionNativeConstant" to "comeToLocalNotification")).build()

        // `get()` without a timeout: the worker finishes on the test's executor.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        val posted = notifications.getNotification(10001)
        assertEquals("Take an umbrella", posted.title())
        assertEquals("Rain at 6 pm", posted.text())
    }
}
