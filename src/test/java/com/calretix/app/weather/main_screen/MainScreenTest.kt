/*
 * Drives the splash and main screens under Robolectric against a local HTTP server that
 * pointAtLocalServer sets up. setUp stores two favorites, which the splash then fetches weather
 * for. startWelcome builds the splash, answers its location request, and runs the main looper
 * until a condition holds. The MainActivity intent the splash starts is captured and then built by
 * hand, because Robolectric records started activities but does not launch them. startMain skips
 * the splash by handing MainActivity seoulWeather() directly. The tests then check pages, daily
 * rows, the drawer, buttons, the GPS page's name and the network-error dialogs.
 */
package com.calretix.app.weather.main_screen

import com.calretix.app.weather.pointAtLocalServer
import com.calretix.app.weather.seoulWeather
import com.calretix.app.weather.startDynamoDb
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretix.app.weather.R
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.`object`.location.LastSavedLocation
import com.calretix.app.weather.page.a_welcome.WelcomeActivity
import com.calretix.app.weather.page.b_main_activity.MainActivity
import com.calretix.app.weather.page.c_main_fragment.A_MainFragment
import com.calretix.app.weather.page.n_navigation_drawer_page.S_SettingActivity
import com.calretix.app.weather.page.s_search_and_set_location.FavoriteSettingActivity
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import com.calretix.app.weather.shared_preference.LastSavedUserLocation_SharedPreference
import com.calretix.app.weather.status_bar.shared_preference.StatusBarEnabled_SharedPreference
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.calretix.stub.server.WeatherServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WelcomeActivity → MainActivity against the stand-in server, with two favorites. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * All preferences and resources go through this context. Robolectric recreates it per test, so
     * setUp redoes its work every time.
     */
    private val context = RuntimeEnvironment.getApplication() as Context

    /**
     * Firebase, WorkManager and DynamoDB must be ready before any activity is built. The favorites
     * must be stored before the splash reads them.
     */
    @Before
    fun setUp() {
        // The app's FirebaseInitProvider reads google-services values this build has none of.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("main-screen-test").setApiKey("test").build())
        // Its initializer is a manifest-merged provider, which this build does not have.
        try { WorkManager.getInstance(context) } catch (e: IllegalStateException) { WorkManager.initialize(context, Configuration.Builder().build()) }
        // The main screen syncs its alarm settings with DynamoDB on a thread of its own; with no server it would retry past this test.
        startDynamoDb(context)
        // The order stored here becomes the order of the main screen's pages, which is checked as
        // Seoul then Tokyo.
        Favorite_SharedPreference.addFavorites(context, arrayListOf(
            Favorite(false, "Seoul", "Seoul", 37.5665, 126.978),
            Favorite(false, "Tokyo", "Tokyo", 35.6762, 139.6503),
        ))
    }

    /**
     * Advances the main looper's clock by the given seconds and runs everything due in that
     * window. It does not wait for other threads, which is why idleUntil exists.
     */
    private fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The request runs on OkHttp's own thread; the main looper is run until its answer has been handled. */
    private fun idleUntil(done: () -> Boolean) {
        // Fifteen seconds of real time. If done never turns true, the loop just ends, and the
        // caller's own assertions or !! report the failure.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass runs 200 ms of looper time and then sleeps 20 ms of real time, so OkHttp's
            // thread can deliver its answer between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** Opens the splash; location permission is refused unless granted, then only the stored favorites are asked for. */
    private fun startWelcome(granted: Boolean = false, done: (WelcomeActivity) -> Boolean): WelcomeActivity {
        // setup() takes the splash through create, start and resume before the permission answer
        // is given.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(context, WelcomeActivity::class.java)).setup().get()
        // The grant must be recorded before the callback, so checks the splash makes in answer
        // already see it.
        if (granted) shadowOf(welcome.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The callback is called directly, since Robolectric shows no permission dialog to answer.
        welcome.onRequestPermissionsResult(100, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        idleUntil { done(welcome) }
        return welcome
    }

    /** The main screen as the splash opens it, with the stand-in's weather for Seoul. */
    private fun startMain(): MainActivity {
        // The status-bar icon is drawn from measured text, which Robolectric's default graphics measure as empty.
        StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context, false)
        // The extra is the same ArrayList of ResponseData that the splash passes on, one element
        // per page.
        val intent = Intent(context, MainActivity::class.java).putExtra(Constant.WEATHERDATA_KEY, arrayListOf(seoulWeather()))
        // idle() lets the fragments and rows posted during setup be laid out before any test looks
        // at them.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Each call takes the next intent off the shadow's queue of started activities, so it is null
     * once that queue is empty.
     */
    private fun MainActivity.nextStartedClassName() = shadowOf(this).nextStartedActivity?.component?.className

    /** The daily rows of a page swiped to are added later, as that page is scrolled; the first page has them at once. */
    private fun assertPageShows(main: MainActivity, index: Int, data: ResponseData) {
        // The adapter keeps the fragments it has created. requireView() throws if the page's view
        // is already gone.
        val page = (main.adapter.getRegisteredFragment(index) as A_MainFragment).requireView()
        val weather = data.weatherData.data
        assertEquals(data.locationInformation.displayName, page.findViewById<TextView>(R.id.currentMainRow_locationName).text.toString())
        // The row's text holds the magnitude only, so a reading below zero is compared by its
        // absolute value.
        assertEquals(abs(weather.currentCondition.temperature).toString(), page.findViewById<TextView>(R.id.currentMainRow_currentTemperature).text.toString())

        val hourly = page.findViewById<RecyclerView>(R.id.hourlyListView)
        assertTrue(hourly.adapter!!.itemCount > 0)
        // Position 0 has a view holder only once the list has been laid out; !! fails otherwise.
        val firstHour = hourly.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(weather.hourlyForecast.temperature[0].toString(), firstHour.findViewById<TextView>(R.id.mainValueText).text.toString())

        if (index == 0) assertTrue(page.findViewById<LinearLayout>(R.id.dailyElementContainer).childCount > 0)
    }

    @Test
    fun welcomeOpensMainWhosePagesShowEachFavoriteAndSwipeShowsTheSecond() {
        pointAtLocalServer(context)
        // The permission request is started first; the main screen's intent follows the answer.
        var started: Intent? = null
        // Each poll drains started intents until the first one for MainActivity; any others before
        // it are consumed and dropped.
        startWelcome { welcome ->
            generateSequence { shadowOf(welcome).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }?.let { started = it }
            started != null
        }
        // Throws here if fifteen seconds passed without the main screen being started.
        val startedIntent = started!!
        @Suppress("UNCHECKED_CAST")
        val data = startedIntent.getSerializableExtra(Constant.WEATHERDATA_KEY) as ArrayList<ResponseData>
        assertEquals(listOf("Seoul", "Tokyo"), data.map { it.locationInformation.displayName })

        // The status-bar icon is drawn from measured text, which Robolectric's default graphics measure as empty.
        StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context, false)
        // Building from the captured intent gives MainActivity exactly the data the splash
        // fetched.
        val main = Robolectric.buildActivity(MainActivity::class.java, startedIntent).setup().get()
        idle()
        // One page per ResponseData in the extra.
        assertEquals(2, main.viewPager.adapter!!.count)
        assertPageShows(main, 0, data[0])

        // A smooth scroll, so idle() must run before the pager reports the new page.
        main.viewPager.setCurrentItem(1, true)
        idle()
        assertEquals(1, main.viewPager.currentItem)
        assertPageShows(main, 1, data[1])
    }

    @Test
    fun dailyRowShowsItsTemperaturesAndExpandsIntoItsHours() {
        val page = startMain().currentMainFragment!!.requireView()
        val row = page.findViewById<LinearLayout>(R.id.dailyElementContainer).getChildAt(0)
        // A filled row shows a value rather than a dash.
        assertNotEquals("-", row.findViewById<TextView>(R.id.temperatureHigh).text.toString())
        row.performClick()
        idle()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.expandedDailyForecastRowListContainerOfCardView).visibility)
    }

    @Test
    fun dailyButtonsShowFifteenDaysAndYesterday() {
        val page = startMain().currentMainFragment!!.requireView()
        // The length button adds rows beyond the first ones. Child 14, counted from zero, is the
        // fifteenth day.
        page.findViewById<View>(R.id.dailyForecastLengthChangeButton).performClick()
        idle()
        val fifteenth = page.findViewById<LinearLayout>(R.id.dailyElementContainer).getChildAt(14)
        assertEquals(View.VISIBLE, fifteenth.visibility)
        assertNotEquals("-", fifteenth.findViewById<TextView>(R.id.temperatureHigh).text.toString())
        // The yesterday button fills a row of its own, whose day label must not be empty.
        page.findViewById<View>(R.id.yesterdayWeatherButton).performClick()
        idle()
        assertNotEquals("", page.findViewById<TextView>(R.id.dailyForecastYesterdayElement_day).text.toString())
    }

    @Test
    fun menuButtonOpensTheDrawerWhoseItemOpensItsPage() {
        val main = startMain()
        main.findViewById<View>(R.id.currentMainRow_navigationDrawerMenuButton).performClick()
        // The drawer slides open as the window is drawn, frame by frame.
        val window = main.window.decorView
        // Each pass advances the looper one second and draws the whole window into a bitmap of its
        // size, moving the drawer's slide forward. Two passes leave it fully open.
        repeat(2) { idle(1); window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))) }
        assertTrue(main.findViewById<DrawerLayout>(R.id.navigationDrawerLayout).isDrawerOpen(Gravity.LEFT))
        val menu = main.findViewById<RecyclerView>(R.id.navigationDrawerMenuList)
        // Only the menu rows currently laid out are searched. single() throws unless exactly one
        // has the settings title.
        val settings = (0 until menu.childCount).map { menu.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.navigationDrawerMenuTitle)?.text == context.getString(R.string.navigation_drawer_menu_settings) }
        settings.performClick()
        assertEquals(S_SettingActivity::class.java.name, main.nextStartedClassName())
    }

    @Test
    fun favoritesButtonOpensTheFavoriteSettings() {
        val main = startMain()
        main.findViewById<View>(R.id.currentMainRow_favoriteSettingButton).performClick()
        assertEquals(FavoriteSettingActivity::class.java.name, main.nextStartedClassName())
    }

    @Test
    fun gpsPageIsNamedAfterItsPlace() {
        pointAtLocalServer(context)
        // No fix is to be had here, so the splash asks for the last saved position (near Seoul).
        LastSavedUserLocation_SharedPreference(context).saveData(LastSavedLocation(37.45, 127.13))
        var started: Intent? = null
        startWelcome(granted = true) { welcome ->
            started = generateSequence { shadowOf(welcome).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name } ?: started
            started != null
        }
        @Suppress("UNCHECKED_CAST")
        val gps = (started!!.getSerializableExtra(Constant.WEATHERDATA_KEY) as ArrayList<ResponseData>).first().locationInformation
        assertTrue(gps.isGpsLocation)
        // The page is named after the place the server gives for the saved coordinates.
        assertEquals("Seoul", gps.displayName)
    }

    @Test
    fun serverDownShowsTheNetworkErrorDialog() {
        // The socket takes a free port and closes at once, so nothing listens there and the
        // connection is refused.
        pointAtLocalServer(context, ServerSocket(0).use { it.localPort })
        // Waits until the splash adds its dialog under this tag, or fifteen seconds pass.
        val welcome = startWelcome { it.fragmentManager.findFragmentByTag("Dialog_NetworkError") != null }
        assertNotNull(welcome.fragmentManager.findFragmentByTag("Dialog_NetworkError"))
        // The splash's loading text is replaced by the network error text as well.
        assertEquals(context.getString(R.string.welcome_network_error_text), welcome.findViewById<TextView>(R.id.loadingTextView).text.toString())
    }

    @Test
    fun serverErrorStatusShowsTheNetworkErrorDialog() {
        // The backend answers 500 with a body in its own encoding, so the reply arrives without weather.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = WeatherServer.encode("{}".toByteArray())
            // The length is sent up front, so the body is encoded before the headers go out.
            ex.sendResponseHeaders(500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            pointAtLocalServer(context, server.address.port)
            val welcome = startWelcome { it.fragmentManager.findFragmentByTag("Dialog_NetworkError") != null }
            assertNotNull(welcome.fragmentManager.findFragmentByTag("Dialog_NetworkError"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun refreshedPageLeftBeforeItsSpinnerTimesOutDoesNotCrash() {
        pointAtLocalServer(context)
        StatusBarEnabled_SharedPreference(context).setStatusBarEnabled(context, false)
        // Three pages, so that moving to the third leaves the first beyond the pager's reach.
        val intent = Intent(context, MainActivity::class.java).putExtra(Constant.WEATHERDATA_KEY, arrayListOf(seoulWeather(), seoulWeather(), seoulWeather()))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
        val refreshed = main.currentMainFragment!!
        // The pull starts the spinner, and its stop is scheduled 5 seconds later.
        refreshed.onRefresh()
        // Two pages away, the pager drops the first page's view; its spinner's stop comes due 5 seconds after the pull.
        main.viewPager.setCurrentItem(2, false)
        // Confirms the first page's view was really destroyed before the scheduled stop runs.
        assertNull(refreshed.view)
        // Six seconds passes the 5-second mark. The test passes if that delayed stop throws
        // nothing.
        idle(6)
    }

    @Test
    fun extraInformationShowsEachEntryOnItsOwnLine() {
        val fragment = startMain().currentMainFragment!!
        val info = fragment.getResponseData()!!.weatherData.data.extraInformation
        // Entries are paired by index as "title : value", one per line in order. The count comes
        // from title, so value needs at least as many entries.
        assertEquals(info.title.indices.map { "${info.title[it]} : ${info.value[it]}" },
            fragment.requireView().findViewById<TextView>(R.id.extraInformationText).text.lines())
    }
}
