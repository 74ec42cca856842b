/*
 * Robolectric tests drive the Glance widgets the way a launcher and the update worker do. A widget
 * is bound to its receiver, registered with a favorite and a type number, given saved server data
 * through GlanceWidgetUpdater, then composed at its WidgetType size, and the texts of the
 * resulting views are compared. Other tests cover the install screen's labels, the pinned-widget
 * broadcast, the clothes and hour rules, the size breakpoints, refresh throttling and the
 * configuration screens. setUp prepares Firebase, a test WorkManager and the server address before
 * each test, and stopSessions cancels all work and stops WeatherServer after it. Suspend calls run
 * through pumping so the main looper keeps turning while they wait.
 */
package com.calretix.app.weather.glance

import com.calretix.app.weather.seoulWeather
import com.calretix.app.weather.pointAtLocalServer
import android.Manifest
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.action.actionParametersOf
import androidx.glance.state.GlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.widget.WidgetDataManager
import com.calretix.app.weather.widget.glance.GlancePinnedWidgetReceiver
import com.calretix.app.weather.widget.glance.common.GlanceBreakpoint
import com.calretix.app.weather.widget.glance.common.GlanceLayoutType
import com.calretix.app.weather.widget.glance.common.GlanceWidgetUpdater
import com.calretix.app.weather.widget.glance.common.config.ThemeType
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper
import com.calretix.app.weather.widget.glance.outfit.OutfitConfigActivity
import com.calretix.app.weather.widget.glance.outfit.OutfitGlanceStateDefinition
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeAGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.OutfitTypeBGlanceWidget
import com.calretix.app.weather.widget.glance.outfit.api.ClothesAPI
import com.calretix.app.weather.widget.glance.weather.WeatherConfigActivity
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceStateDefinition
import com.calretix.app.weather.widget.glance.weather.WeatherGlanceWidget
import com.calretix.app.weather.widget.glance.weather.action.RefreshAction
import com.calretix.app.weather.widget.install.WidgetInstallActivity
import com.calretix.app.weather.widget.install.WidgetType
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetType_SharedPreference
import com.calretix.app.weather.work_manager.WorkManagerSetterAndCanceller
import com.calretix.stub.server.WeatherServer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The Glance widgets as the launcher places them and the worker feeds them, their actions, screens and rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h4000dp")
class GlanceWidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks AppWidgetManager.getInstance again instead of holding one
     * instance.
     */
    private val manager get() = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        // The app's FirebaseInitProvider reads google-services values this build has none of.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("glance-test").setApiKey("test").build())
        // Glance runs each widget's session as long-lived work, so work runs on WorkManager's own threads here.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        // Lets bindAppWidgetIdIfAllowed in bind return true; without it binding would fail.
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        // The refresh and the configuration screens start the widget update work: it asks the stand-in server.
        pointAtLocalServer(context)
    }

    companion object {
        /** Glance keeps each widget's state store for the whole run, so every test's widgets get ids of their own. */
        private var lastId = 0
    }

    @After
    fun stopSessions() {
        // Blocks until the cancellation has completed, so no widget session or update work from
        // one test keeps running into the next.
        WorkManager.getInstance(context).cancelAllWork().result.get()
        WeatherServer.stop()
    }

    /** The launcher binds a widget of the installed receiver, as the home screen does. */
    private fun bind(receiver: Class<*>): Int {
        // Only the provider is set; that is all bind and the installed-provider check use.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) }
        // Tests bind the same receiver class many times, so the provider is added only the first
        // time.
        if (manager.installedProviders.none { it.provider == info.provider }) shadowOf(manager).addInstalledProvider(info)
        // Each host hands out the next counter value, so the first bind in the run gets id 1, the
        // second 2, and so on; no two widgets share Glance state.
        val host = AppWidgetHost(context, 1).also { shadowOf(it).setAppWidgetIdToAllocate(++lastId) }
        val id = host.allocateAppWidgetId()
        // Fails the test if the shadow manager refuses the binding.
        assertTrue(manager.bindAppWidgetIdIfAllowed(id, info.provider))
        return id
    }

    /** The launcher binds the widget; the worker saves the weather for it and hands it to the Glance updater. */
    private fun place(receiver: Class<*>, type: Int, data: ResponseData?): GlanceId {
        val id = bind(receiver)
        // Registers the widget with the same Seoul favorite and the given type number every time.
        WidgetDataManager.addWidgets_favoriteAndType(context, id, Favorite(false, "Seoul", "Seoul", 37.57, 126.98), type)
        // With null data only the binding and favorite exist, which is how a widget that never
        // received weather is made.
        if (data != null) {
            // Saved before the updater runs, in the same order the worker follows.
            WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(id, data)
            pumping { GlanceWidgetUpdater.updateFromWorker(context, mapOf(id to data)) }
        }
        // Glance addresses widgets by GlanceId, so the app widget id is translated once here.
        return GlanceAppWidgetManager(context).getGlanceIdBy(id)
    }

    /** Runs a suspend call off the main thread while the main looper turns, as Glance's widget sessions need it. */
    private fun <T> pumping(block: suspend () -> T): T {
        // Runs the suspend block on a pool thread, leaving the test thread free to turn the main
        // looper.
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        // Robolectric runs main-looper tasks only when the test thread idles it, so this loop
        // keeps them running; without it, a block that waits on main-thread work would never
        // finish.
        while (!result.isDone) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        // A failure inside the block is rethrown here, wrapped in an ExecutionException.
        return result.get()
    }

    /**
     * Blocks until the widget's stored preferences for this definition have been read.
     */
    private fun prefs(definition: GlanceStateDefinition<Preferences>, id: GlanceId) =
        runBlocking { getAppWidgetState(context, definition, id) }

    /** The texts the widget shows at this size with its stored state. */
    private fun shown(widget: GlanceAppWidget, definition: GlanceStateDefinition<Preferences>, id: GlanceId, type: WidgetType) =
        pumping {
            // Composes with the state read from the store, at the width and height the WidgetType
            // declares, so the layout chosen matches that size.
            val views = widget.compose(context, id, size = DpSize(type.widthDp.dp, type.heightDp.dp), state = prefs(definition, id))
            // The remote views are inflated into a fresh FrameLayout so their TextViews can be
            // read.
            texts(views.apply(context, FrameLayout(context)))
        }

    /**
     * Depth first in child order; views that are neither text nor groups add nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        // Polls up to 200 times, 50 ms apart (about 10 seconds), returning the first value that
        // satisfies done.
        repeat(200) { read().let { if (done(it)) return it }; Thread.sleep(50) }
        // On timeout the last read is returned anyway, and the caller's assert reports the
        // failure.
        return read()
    }

    @Test
    fun eachWeatherWidgetComposesItsSizeWithTheWorkersData() {
        val data = seoulWeather()
        // The sign is dropped and texts are matched by contains, so -3 becomes "3" and still
        // matches however the minus is drawn.
        val now = abs(data.weatherData.data.currentCondition.temperature).toString()
        // The hourly value at index 1 is expected only on the 4x2 size, as the next lines show.
        val hourly = abs(data.weatherData.data.hourlyForecast.temperature[1]).toString()
        for (type in listOf(WidgetType.WEATHER_2x1, WidgetType.WEATHER_2x2, WidgetType.WEATHER_4x1, WidgetType.WEATHER_4x2)) {
            val shown = shown(WeatherGlanceWidget(), WeatherGlanceStateDefinition, place(type.providerClass, 10, data), type)
            val expected = if (type == WidgetType.WEATHER_4x2) listOf(now, "Seoul", hourly) else listOf(now, "Seoul")
            for (text in expected) assertTrue("$type shows $text in $shown", shown.any { it.contains(text) })
        }
    }

    @Test
    fun outfitWidgetsShowTheClothesForTheTemperature() {
        val data = seoulWeather()
        // A null gender setting counts as male.
        val clothes = ClothesAPI.getClothesRecommendation(context, data, FlutterSharedPrefsHelper.isMale(context) ?: true)
        // The top's own name resource, when set, takes precedence over the item's name.
        val top = context.getString(clothes.topNameResId ?: clothes.topItem.nameResId)
        // Both outfit types use type number 11 and the same state definition; only type A is
        // expected to show the top's name.
        val a = shown(OutfitTypeAGlanceWidget(), OutfitGlanceStateDefinition, place(WidgetType.OUTFIT_A.providerClass, 11, data), WidgetType.OUTFIT_A)
        assertTrue("type A shows $top in $a", a.any { it.contains(top) } && a.any { it.contains("Seoul") })
        val b = shown(OutfitTypeBGlanceWidget(), OutfitGlanceStateDefinition, place(WidgetType.OUTFIT_B.providerClass, 11, data), WidgetType.OUTFIT_B)
        assertTrue("type B shows the place in $b", b.any { it.contains("Seoul") })
    }

    @Test
    fun staleDataShowsTheWarningAndMissingDataShowsNoWeather() {
        val data = seoulWeather()
        val id = place(WidgetType.WEATHER_2x2.providerClass, 10, data)
        // The warning flag is written asynchronously, so the next line polls the stored state
        // until it is true.
        GlanceWidgetUpdater.setStaleDataWarning(context, true)
        waitFor({ prefs(WeatherGlanceStateDefinition, id)[WeatherGlanceStateDefinition.Keys.IS_STALE_DATA] }) { it == true }
        val warning = context.getString(R.string.glance_warning_network_error_line1)
        assertTrue(shown(WeatherGlanceWidget(), WeatherGlanceStateDefinition, id, WidgetType.WEATHER_2x2).contains(warning))

        // A second widget placed with no data; its composition must not contain the temperature
        // text.
        val empty = place(WidgetType.WEATHER_2x2.providerClass, 10, null)
        val now = abs(data.weatherData.data.currentCondition.temperature).toString()
        assertFalse(shown(WeatherGlanceWidget(), WeatherGlanceStateDefinition, empty, WidgetType.WEATHER_2x2).any { it.contains(now) })
    }

    /**
     * Depth-first search for the first Compose root under the view, giving access to its semantics
     * tree.
     */
    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRoot(g.getChildAt(it)) } }

    @Test
    fun installScreenListsTheWidgetTypes() {
        val activity = Robolectric.buildActivity(WidgetInstallActivity::class.java).setup().get()
        // Runs pending main-looper work so the first composition is done before the tree is read.
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The unmerged tree keeps each text node separate, so a label is not hidden inside a
        // merged parent.
        val shown = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Only the first six WidgetType entries are expected to be listed on the screen.
        for (type in WidgetType.entries.take(6)) assertTrue("${type.name} in $shown", context.getString(type.labelResId) in shown)
    }

    /** The install screen's pin callback reaches the receiver; the broadcast is held until the new widget is set up. */
    @Test
    fun pinnedWidgetKeepsItsBroadcastUntilSetUp() {
        val id = bind(WidgetType.WEATHER_2x2.providerClass)
        // An explicit intent to the receiver with the pinned action and the bound widget id, as
        // the install screen's callback would send.
        context.sendBroadcast(Intent(context, GlancePinnedWidgetReceiver::class.java)
            .setAction(GlancePinnedWidgetReceiver.ACTION_GLANCE_WIDGET_PINNED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        ShadowLooper.idleMainLooper()
        // Takes the instance Robolectric created for the broadcast, whose pending result shows
        // whether it has finished.
        val receiver = shadowOf(context as Application).registeredReceivers.first { it.broadcastReceiver is GlancePinnedWidgetReceiver }.broadcastReceiver
        // The future completes when the receiver finishes its asynchronous result.
        val finished = Shadow.extract<ShadowBroadcastPendingResult>(shadowOf(receiver).originalPendingResult).future
        assertFalse("finished before the widget was set up", finished.isDone)
        // Turns the main looper in 100 ms steps while polling, until the receiver finishes.
        assertTrue(waitFor({ ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); finished.isDone }) { it })
        // After setup the widget carries type number 10.
        assertEquals(10, WidgetType_SharedPreference(context).getWidgetType(id))
    }

    @Test
    fun clothesFollowTemperatureAndSensitivity() {
        val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        // At 32 degrees the top is a t-shirt and no outer layer is suggested; at -10 a winter
        // outer is.
        val hot = ClothesAPI.getClothesRecommendationForTemperature(context, 32)
        assertEquals("clothes_top__t_shirt", hot.topItem.key)
        assertNull(hot.outerItem)
        assertEquals("clothes_outer__winter", ClothesAPI.getClothesRecommendationForTemperature(context, -10).outerItem?.key)
        // Written to the Flutter preferences file under its flutter-prefixed key; a cold-sensitive
        // profile adds a thin outer even at 32.
        prefs.edit().putString("flutter.aiWeatherProfileTemperatureSensitivity", "ColdSensitive").commit()
        assertEquals("clothes_outer__thin", ClothesAPI.getClothesRecommendationForTemperature(context, 32).outerItem?.key)
    }

    @Test
    fun hourlyFilterKeepsTheUsersHoursFromNow() {
        // The expected pairs: hour 10 gives 10..21, hour 7 starts at 9 instead, and hour 22 gives
        // 22..23.
        assertEquals(10 to 21, FlutterSharedPrefsHelper.getEffectiveTimeRange(context, 10))
        assertEquals(9 to 21, FlutterSharedPrefsHelper.getEffectiveTimeRange(context, 7))
        assertEquals(22 to 23, FlutterSharedPrefsHelper.getEffectiveTimeRange(context, 22))
    }

    @Test
    fun breakpointsPickTheLayoutBySize() {
        val expected = mapOf(
            WidgetType.WEATHER_2x1 to GlanceLayoutType.SIZE_SMALL_NARROW, WidgetType.WEATHER_2x2 to GlanceLayoutType.SIZE_SMALL_TALL,
            WidgetType.WEATHER_4x1 to GlanceLayoutType.SIZE_WIDE_NARROW, WidgetType.WEATHER_4x2 to GlanceLayoutType.SIZE_WIDE_TALL,
        )
        for ((type, layout) in expected) assertEquals(layout, GlanceBreakpoint.getLayoutType(DpSize(type.widthDp.dp, type.heightDp.dp)))
        // 180 × 260 dp is expected to fall in the wide-tall layout.
        assertEquals(GlanceLayoutType.SIZE_WIDE_TALL, GlanceBreakpoint.getLayoutType(DpSize(180.dp, 260.dp)))
        // The big-text rule is expected to map 354 × 88 dp to wide-tall as well.
        assertEquals(GlanceLayoutType.SIZE_WIDE_TALL, GlanceBreakpoint.getBigTextLayoutType(DpSize(354.dp, 88.dp)))
    }

    @Test
    fun refreshShowsLoadingAndSchedulesTheUpdateOncePerTenSeconds() {
        val id = place(WidgetType.WEATHER_2x2.providerClass, 10, seoulWeather())
        pumping { RefreshAction().onAction(context, id, actionParametersOf()) }
        // The first refresh marks the widget as loading in its stored state.
        assertEquals(true, prefs(WeatherGlanceStateDefinition, id)[WeatherGlanceStateDefinition.Keys.IS_LOADING])
        // The update is queued as unique work, so its presence is checked under that unique name.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkManagerSetterAndCanceller().UNIQUE_FORCE_WIDGET_UPDATE_WORKER).get()
        assertTrue(work.isNotEmpty())

        // A second refresh right away falls inside the ten-second window.
        pumping { RefreshAction().onAction(context, id, actionParametersOf()) }
        ShadowLooper.idleMainLooper()
        // Expected to show the too-fast toast; the idle above lets it be posted.
        assertEquals(context.getString(R.string.toast_widget_refresh_was_too_fast_try_again_10seconds), ShadowToast.getTextOfLatestToast())
        // The number of work entries must not change, so the second refresh queued nothing.
        assertEquals(work.size, WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkManagerSetterAndCanceller().UNIQUE_FORCE_WIDGET_UPDATE_WORKER).get().size)
    }

    /** The launcher opens the screen for a new widget; the user picks the dark theme and completes it. */
    private fun configureDark(screen: Class<out Activity>, receiver: Class<*>): Int {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val id = bind(receiver)
        // The widget id goes in as the launcher's extra; the screen must return it in its result.
        val activity = Robolectric.buildActivity(screen, Intent(context, screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        // Polls until the Compose root exists, idling the main looper each round.
        val root = waitFor({ ShadowLooper.idleMainLooper(); findRoot(activity.window.decorView) }) { it != null }!!
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun click(pick: (List<SemanticsNode>) -> SemanticsNode) {
            // Calls the node's click action directly, then lets the resulting main-thread work
            // run.
            pick(all(root.semanticsOwner.rootSemanticsNode)).config[SemanticsActions.OnClick].action!!()
            ShadowLooper.idleMainLooper()
        }
        // Takes the radio button at the dark theme's enum position, which assumes the buttons
        // appear in ThemeType order.
        click { nodes -> nodes.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[ThemeType.DARK.ordinal] }
        val complete = context.getString(R.string.widget_config_complete)
        click { nodes -> nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == complete } } }
        // Completing the configuration is expected to finish the screen.
        waitFor({ ShadowLooper.idleMainLooper(); activity.isFinishing }) { it }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The saved favorite must use the device location.
        assertTrue(WidgetDataManager.getWidgetData(context, id)!!.widgetFavorite!!.isGpsLocation)
        return id
    }

    @Test
    fun configScreensSaveLocationAndThemeAndKeepTheWidget() {
        // Configures a weather widget and reads its stored theme, which must be "dark".
        val weather = GlanceAppWidgetManager(context).getGlanceIdBy(configureDark(WeatherConfigActivity::class.java, WidgetType.WEATHER_2x2.providerClass))
        assertEquals("dark", prefs(WeatherGlanceStateDefinition, weather)[WeatherGlanceStateDefinition.Keys.THEME_TYPE])
        val outfit = GlanceAppWidgetManager(context).getGlanceIdBy(configureDark(OutfitConfigActivity::class.java, WidgetType.OUTFIT_B.providerClass))
        assertEquals("dark", prefs(OutfitGlanceStateDefinition, outfit)[OutfitGlanceStateDefinition.Keys.THEME_TYPE])
        // The outfit type B screen must also store the widget type as "B".
        assertEquals("B", prefs(OutfitGlanceStateDefinition, outfit)[OutfitGlanceStateDefinition.Keys.WIDGET_TYPE])
    }
}
