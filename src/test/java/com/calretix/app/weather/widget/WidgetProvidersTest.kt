/*
 * Places each home-screen widget the way a launcher does and checks what its RemoteViews show
 * under Robolectric's app widget manager. place() stores the favorite, type, time and weather
 * data, binds a fresh id and sends the update broadcast. texts, isShown and layoutOf then read the
 * views or the layout the manager holds for that id. Work scheduled by taps and pinning is read
 * back from the test WorkManager by its unique name. Explicit broadcasts that widgets send are
 * delivered by hand, since Robolectric records them without running manifest receivers.
 */
package com.calretix.app.weather.widget

import com.calretix.app.weather.seoulWeather
import android.app.Application
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.bigtext.BaseBigTextProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText2x2NoClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1ClockProvider
import com.calretix.app.weather.widget.bigtext.BigText4x1NoClockProvider
import com.calretix.app.weather.widget.common.MigrationBannerClickReceiver
import com.calretix.app.weather.widget.common.WidgetMigrationManager
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetUpdateTime_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetWarning_SharedPreference
import com.calretix.app.weather.widget.widget_provider.*
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import kotlin.math.abs

/** The RemoteViews and big-text widgets as the launcher places them, fed as WidgetUpdateWorker feeds them. */
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        // Widgets schedule work, so the test WorkManager must exist first; binding must be allowed
        // for place() to register ids.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
    }

    /** The configure screen stores favorite and type, the worker stores the time and the data, then the launcher binds and updates. */
    private fun place(provider: Class<out AppWidgetProvider>, type: Int, data: ResponseData?): Int {
        val id = AppWidgetHost(context, 1).allocateAppWidgetId()
        // There are three modes. With data, everything a working widget needs is stored. Without
        // data but with a type of 0 or more, only the type is stored, as for a widget that lost
        // its data. A negative type stores nothing.
        if (data != null) {
            WidgetDataManager.addWidgets_favoriteAndType(context, id, Favorite(false, "Seoul", "Seoul", 37.57, 126.98), type)
            WidgetUpdateTime_SharedPreference(context).saveLastUpdateTime(context)
            WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(id, data)
        } else if (type >= 0) {
            WidgetType_SharedPreference(context).addOrEditWidgetType(id, type)
        }
        manager.bindAppWidgetIdIfAllowed(id, ComponentName(context, provider))
        // A new provider instance receives an update naming only this id, then the looper runs
        // whatever the provider posted.
        provider.getDeclaredConstructor().newInstance().onReceive(context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        ShadowLooper.idleMainLooper()
        return id
    }

    private fun layoutOf(id: Int): Int {
        // widgetInfos and layoutId are private fields of Robolectric's shadow, read by reflection,
        // so this helper depends on the shadow's internal field names.
        val infos: Map<Int, Any> = ReflectionHelpers.getField(shadowOf(manager), "widgetInfos")
        return ReflectionHelpers.getField(infos[id], "layoutId")
    }

    private fun texts(view: View?): List<String> = when {
        // An invisible view hides its whole subtree, other leaves that are not text add nothing,
        // and texts come out in depth-first order.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun isShown(id: Int, viewId: Int): Boolean {
        // A view counts as shown only when it and every ancestor up to the root are VISIBLE.
        var v: View? = shadowOf(manager).getViewFor(id).findViewById(viewId)
        while (v != null) {
            if (v.visibility != View.VISIBLE) return false
            v = v.parent as? View
        }
        return true
    }

    /**
     * Returns the ids of the work under the widget update's unique name; an unchanged set means no
     * new work was enqueued.
     */
    private fun widgetWork(): Set<java.util.UUID> = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWork(WorkManagerSetterAndCanceller().UNIQUE_FORCE_WIDGET_UPDATE_WORKER).get().map { it.id }.toSet()

    @Test
    fun eachProviderShowsTheSavedWeather() {
        val data = seoulWeather()
        // Whole texts: the current temperature (with or without sign and degree), the first hour's
        // temperature (no degree), tomorrow's high (with degree) and the place.
        val now = "-?${abs(data.weatherData.data.currentCondition.temperature)}°?"
        val hourly = abs(data.weatherData.data.hourlyForecast.temperature[0]).toString()
        val high = "${data.weatherData.data.dailyForecast.temperatureMax[1]}°"
        val cases = listOf(
            Triple(WidgetProvider__1x1::class.java, 0, listOf(now)),
            Triple(WidgetProvider__2x2::class.java, 1, listOf(now, "Seoul")),
            Triple(WidgetProvider__4x1::class.java, 2, listOf(now, "Seoul")),
            Triple(WidgetProvider__4x2_HourlyForecast::class.java, 3, listOf(now, "Seoul", hourly)),
            Triple(WidgetProvider__2x1::class.java, 4, listOf(now, "Seoul")),
            Triple(WidgetProvider__4x2_DailyForecast::class.java, 5, listOf(now, "Seoul", high)),
            Triple(WidgetProvider__4x2_HourlyAndDailyForecast::class.java, 6, listOf(now, "Seoul", hourly, high)),
            Triple(WidgetProvider__4x3_HourlyAndDailyForecast::class.java, 7, listOf(now, "Seoul", hourly, high)),
            Triple(WidgetProvider__2x1_Watch::class.java, 8, listOf(now)),
            Triple(WidgetProvider__3x2_Watch::class.java, 9, listOf(now, "Seoul")),
        )
        // The number in each case is the widget type stored with the favorite, paired with its
        // provider.
        for ((provider, type, expected) in cases) {
            val shown = texts(shadowOf(manager).getViewFor(place(provider, type, data)))
            for (text in expected) assertTrue("${provider.simpleName} shows $text in $shown", shown.any { it.matches(Regex(text)) })
        }
    }

    @Test
    fun bigTextProvidersShowTemperatureAndPlace() {
        val data = seoulWeather()
        // Big-text widgets must show the signed temperature with its degree sign exactly, not a
        // pattern.
        val now = "${data.weatherData.data.currentCondition.temperature}°"
        listOf(BigText2x2ClockProvider::class.java to 12, BigText2x2NoClockProvider::class.java to 13,
            BigText4x1ClockProvider::class.java to 14, BigText4x1NoClockProvider::class.java to 15).forEach { (provider, type) ->
            val shown = texts(shadowOf(manager).getViewFor(place(provider, type, data)))
            assertTrue("${provider.simpleName}: $shown", shown.contains(now) && shown.contains("Seoul"))
        }
    }

    @Test
    fun updateAllBigTextWidgetsRedrawsThePlacedWidgets() {
        val data = seoulWeather()
        val id = place(BigText2x2NoClockProvider::class.java, 13, data)
        // Adding 5 to the stored temperature changes the expected text, so only a widget drawn
        // again from the new data can match it.
        data.weatherData.data.currentCondition.temperature += 5
        WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(id, data)
        BaseBigTextProvider.updateAllBigTextWidgets(context)
        // The redraw reaches the widget through broadcasts, which run only when they are delivered
        // here.
        deliverBroadcasts()
        val now = "${data.weatherData.data.currentCondition.temperature}°"
        assertTrue(texts(shadowOf(manager).getViewFor(id)).contains(now))
    }

    @Test
    fun widgetsWithoutDataShowPleaseAddOrError() {
        WidgetWarning_SharedPreference(context).setIsShow(true) // as after a refresh tap
        // With a type stored but no favorite or data, the please-add-again layout replaces the
        // normal container.
        val lost = place(WidgetProvider__2x2::class.java, 1, null)
        assertTrue(isShown(lost, R.id.pleaseAddWidgetAgainLayout))
        assertTrue(!isShown(lost, R.id.widgetContainer))

        // Big text: the placeholder favorite with no fresh data shows the error layout.
        assertEquals(R.layout.w_widget_layout__bigtext_2x2_error, layoutOf(place(BigText2x2NoClockProvider::class.java, -1, null)))
    }

    @Test
    fun refreshButtonSchedulesWidgetWorkAtMostOncePerTenSeconds() {
        val id = place(WidgetProvider__4x1::class.java, 2, seoulWeather())
        // The data arrived more than 10 s ago.
        context.getSharedPreferences("SharedPreference_WidgetUpdateTime", Context.MODE_PRIVATE).edit().clear().commit()
        // The refresh button's own PendingIntent, as the launcher fires it.
        val tap = {
            shadowOf(manager).getViewFor(id).findViewById<View>(R.id.refreshButton).performClick()
            deliverBroadcasts()
        }
        // Each tap clicks the refresh button of the inflated RemoteViews, which fires its
        // PendingIntent; Robolectric records that as a broadcast, and deliverBroadcasts runs the
        // receiver.
        tap()
        val first = widgetWork()
        assertTrue(first.isNotEmpty())
        // The first tap also sets the warning flag, the same flag
        // widgetsWithoutDataShowPleaseAddOrError sets by hand.
        assertTrue(WidgetWarning_SharedPreference(context).isShow())
        tap()
        assertEquals("a second tap within 10 s schedules nothing", first, widgetWork())
    }

    /** Hands each explicit broadcast sent so far to its receiver, as the system does for manifest receivers. */
    private fun deliverBroadcasts() {
        val app = shadowOf(context as Application)
        // The list is copied and cleared before delivery, so broadcasts sent by the receivers
        // themselves wait for the next call instead of being replayed. Each intent needs an
        // explicit component, or the !! throws.
        app.broadcastIntents.toList().also { app.clearBroadcastIntents() }.forEach {
            (Class.forName(it.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, it)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun layoutFollowsWidgetSize() {
        val id = place(WidgetProvider__4x2_HourlyForecast::class.java, 3, seoulWeather())
        fun resize(minWidth: Int, maxHeight: Int): Int {
            val options = Bundle().apply {
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth)
                putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight)
            }
            // The options go both into the manager and into the broadcast, so the provider sees
            // the same size whichever one it reads.
            manager.updateAppWidgetOptions(id, options)
            WidgetProvider__4x2_HourlyForecast().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options))
            ShadowLooper.idleMainLooper()
            return layoutOf(id)
        }
        // Traced boundaries: at width 250, a max height of 110 picks the 110 layout and 111 picks
        // the 160 one. Width 389 still uses a 4x2 layout, while 390 switches to 5x2, where heights
        // 180 and 181 split the 180 and 200 layouts.
        assertEquals(R.layout.w_widget_layout__h_4x2_hourly_forecast_height_110, resize(250, 110))
        assertEquals(R.layout.w_widget_layout__h_4x2_hourly_forecast_height_160, resize(250, 111))
        assertEquals(R.layout.w_widget_layout__h_4x2_hourly_forecast_height_250, resize(389, 300))
        assertEquals(R.layout.w_widget_layout__h_5x2_hourly_forecast_height_180, resize(390, 180))
        assertEquals(R.layout.w_widget_layout__h_5x2_hourly_forecast_height_200, resize(390, 181))
    }

    @Test
    fun pinnedWidgetIsRecordedAndFetched() {
        shadowOf(context as Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val id = AppWidgetHost(context, 1).allocateAppWidgetId()
        manager.bindAppWidgetIdIfAllowed(id, ComponentName(context, WidgetProvider__2x2::class.java))
        // Sending the pin receiver's PendingIntent only records a broadcast, so the bound id's
        // type, favorite and work appear only after deliverBroadcasts. Type 1 is the value the 2x2
        // case uses above.
        PinnedAppWidgetReceiver.getPendingIntent(context, 1, "in_app", "2x2").send()
        deliverBroadcasts()
        assertEquals(1, WidgetType_SharedPreference(context).getWidgetType(id))
        // With fine location granted, the pinned widget's favorite is the GPS one.
        assertTrue(WidgetDataManager.getWidgetData(context, id).widgetFavorite.isGpsLocation)
        assertTrue(widgetWork().isNotEmpty())
    }

    @Test
    fun migrationBannerShowsUntilClicked() {
        // Id 999 is never bound; only its stored type is there when eligibility is checked.
        WidgetType_SharedPreference(context).addOrEditWidgetType(999, 1)
        WidgetMigrationManager.checkEligibilityOnAppUpdate(context)
        val id = place(WidgetProvider__2x2::class.java, 1, seoulWeather())
        assertEquals(R.layout.w_widget_layout__migration_2x2, layoutOf(id))

        // Dismissing needs the widget id and its size name, and the redraw it triggers runs on the
        // looper.
        MigrationBannerClickReceiver().onReceive(context, Intent(MigrationBannerClickReceiver.ACTION_DISMISS)
            .putExtra(MigrationBannerClickReceiver.EXTRA_WIDGET_ID, id).putExtra(MigrationBannerClickReceiver.EXTRA_WIDGET_TYPE, "2x2"))
        ShadowLooper.idleMainLooper()
        assertTrue(layoutOf(id) != R.layout.w_widget_layout__migration_2x2)
    }
}
