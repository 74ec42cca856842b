/*
 * Starts the app's drawer and location pages through explicit intents under Robolectric and drives
 * their controls. It then checks stored preferences, started intents, dialogs and the map's
 * WebView. Activities are built to RESUMED by start, and rows are made to exist by measuring and
 * laying out the RecyclerView. Tests that search call pointAtLocalServer first, then idle the main
 * looper until the server's answer fills the list. Favorites are stored before the page starts, so
 * the page reads them as it is created.
 */
package com.calretix.app.weather.side_pages

import com.calretix.app.weather.pointAtLocalServer
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_weather_category.WindAPI
import com.calretix.app.weather.dialog.Dialog_MiseMise_StandardModeSetting
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.page.m_map_activity.A_MapsActivity
import com.calretix.app.weather.page.n_navigation_drawer_page.C_AlarmActivity
import com.calretix.app.weather.page.n_navigation_drawer_page.D_MiseMiseUsesWhoStandard
import com.calretix.app.weather.page.n_navigation_drawer_page.E_MiseMiseUsesEightLevel
import com.calretix.app.weather.page.n_navigation_drawer_page.F_RecommendToFriendActivity
import com.calretix.app.weather.page.n_navigation_drawer_page.S_SettingActivity
import com.calretix.app.weather.page.renewal.navigation.navigation_page.W_WidgetActivity
import com.calretix.app.weather.page.renewal.search_location.NewSearchLocationActivity
import com.calretix.app.weather.page.s_search_and_set_location.FavoriteSettingActivity
import com.calretix.app.weather.page.s_search_and_set_location.FavoriteSettingListAdapter
import com.calretix.app.weather.page.s_search_and_set_location.SearchLocationActivity
import com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view.SimpleItemTouchHelperCallback
import com.calretix.app.weather.page.w_survey.SurveyActivity
import com.calretix.app.weather.page.z_error_page.E_ErrorActivity
import com.calretix.app.weather.shared_preference.FineDust_EightLevel_SharedPreference
import com.calretix.app.weather.shared_preference.Favorite_SharedPreference
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's side pages, started by the intents the app sends, doing their jobs. */
@RunWith(RobolectricTestRunner::class)
class SidePagesTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    /** Runs the main looper until the answer from the stand-in server has been handled. */
    private fun RecyclerView.awaitRows(): RecyclerView {
        // Each of up to 100 rounds advances the looper clock 100 ms and sleeps 50 ms of real time,
        // so off-thread requests can finish. It returns at the first row; otherwise it returns the
        // empty list, which then fails in row(0).
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (adapter!!.itemCount > 0) return this
            Thread.sleep(50)
        }
        return this
    }

    /**
     * Passes the name twice and the number twice, so each call gives a favorite that differs from
     * the others by name and by position.
     */
    private fun place(name: String, at: Double) = Favorite(false, name, name, at, at)

    private fun storedNames() = Favorite_SharedPreference.getAllStoredFavorites(context).map { it.displayName }

    private fun RecyclerView.row(position: Int): View {
        // Row views are created only during layout, and nothing triggers layout off screen, so the
        // list is sized exactly to 480 by 800 and laid out here. A position outside that height
        // has no view holder, and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : Activity> start(page: Class<T>): T = Robolectric.buildActivity(page, Intent(context, page)).setup().get()

    @Test
    fun everySidePageStartsByItsIntent() {
        // The simple name labels any failing page; a page that is not an AppCompatActivity fails
        // on the cast.
        listOf(D_MiseMiseUsesWhoStandard::class.java, E_MiseMiseUsesEightLevel::class.java, F_RecommendToFriendActivity::class.java,
            W_WidgetActivity::class.java, FavoriteSettingActivity::class.java, SearchLocationActivity::class.java,
            NewSearchLocationActivity::class.java, A_MapsActivity::class.java, SurveyActivity::class.java,
            E_ErrorActivity::class.java, S_SettingActivity::class.java, C_AlarmActivity::class.java
        ).forEach { page ->
            assertEquals(page.simpleName, Lifecycle.State.RESUMED, (start(page) as AppCompatActivity).lifecycle.currentState)
        }
    }

    @Test
    fun windUnitChosenOnSettingsIsTheOneTheWindConversionUses() {
        start(S_SettingActivity::class.java).findViewById<RadioButton>(R.id.windSpeedModeKmh).performClick()
        // 10 becoming 36 is a factor of 3.6; the assertion passes only if the km/h click above is
        // what the conversion reads.
        assertEquals(36f, WindAPI.convertWindAccordingToUnit(context, 10f), 0.001f)
    }

    @Test
    fun searchedPlaceIsListedAndAddingItGrowsTheFavorites() {
        pointAtLocalServer(context)
        Favorite_SharedPreference.addFavorites(context, arrayListOf(place("Busan", 35.0)))
        val favorites = start(FavoriteSettingActivity::class.java)
        favorites.findViewById<View>(R.id.addFavoriteButton).performClick()
        // This intent is reused to build the search page, so that page gets the same extras and
        // its result can be handed back for this request.
        val request = shadowOf(favorites).nextStartedActivityForResult.intent

        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, request).setup().get()
        // No search button is pressed here, so the test relies on the field reacting to the typed
        // text.
        search.findViewById<EditText>(R.id.searchLocationEditText).setText("Seoul")
        val row = search.findViewById<RecyclerView>(R.id.searchResultRecyclerView).awaitRows().row(0)
        assertEquals("Seoul, South Korea", row.findViewById<TextView>(R.id.locationName).text.toString())

        row.performClick()
        // Robolectric does not pass results between activities, so the search page's code and
        // intent are handed back by hand; Seoul is then stored after Busan.
        shadowOf(favorites).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(listOf("Busan", "Seoul"), storedNames())
    }

    @Test
    fun addingPastTheLimitShowsNotEnoughFavoriteSpace() {
        Favorite_SharedPreference.addFavorites(context, ArrayList((1..6).map { place("P$it", it.toDouble()) }))
        val favorites = start(FavoriteSettingActivity::class.java)
        favorites.findViewById<View>(R.id.addFavoriteButton).performClick()
        // The dialog is added by a fragment transaction that runs on the main looper, so it can
        // only be found after idling.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        assertNotNull(favorites.fragmentManager.findFragmentByTag("Dialog_NotEnoughFavoriteSpace"))
        assertNull(shadowOf(favorites).nextStartedActivity)
    }

    @Test
    fun favoritesAreReorderedAndDeleted() {
        Favorite_SharedPreference.addFavorites(context, arrayListOf(place("A", 1.0), place("B", 2.0), place("C", 3.0)))
        val favorites = start(FavoriteSettingActivity::class.java)
        favorites.findViewById<View>(R.id.editFavoritesListButton).performClick()
        val list = favorites.findViewById<RecyclerView>(R.id.favoriteRecyclerView)
        // Calls the drag callback as a drag would. Trace: A, B, C with row 0 moved onto row 1
        // becomes B, A, C; clicking row 2 in edit mode marks C, and deleting leaves B, A.
        SimpleItemTouchHelperCallback(list.adapter as FavoriteSettingListAdapter)
            .onMove(list, list.getChildViewHolder(list.row(0)), list.getChildViewHolder(list.row(1)))
        list.row(2).performClick()
        favorites.findViewById<View>(R.id.deleteFavoritesButton).performClick()
        assertEquals(listOf("B", "A"), storedNames())
    }

    @Test
    fun mapSearchMovesTheMapToTheChosenPlace() {
        pointAtLocalServer(context)
        val map = start(A_MapsActivity::class.java)
        map.findViewById<EditText>(R.id.searchResult).setText("Tokyo")
        map.findViewById<View>(R.id.startSearchButton).performClick()
        val row = map.findViewById<RecyclerView>(R.id.searchResultRecyclerView).awaitRows().row(0)
        assertEquals("Tokyo, Japan", row.findViewById<TextView>(R.id.locationName).text.toString())

        row.performClick()
        // Only the URL last loaded into the map WebView is checked, and only for its lt and lg
        // part.
        assertTrue(shadowOf(map.findViewById<WebView>(R.id.mapWebView)).lastLoadedUrl.contains("lt=35.6762&lg=139.6503"))
    }

    @Test
    fun whoStandardPageOffersTheFourOrEightLevelSetting() {
        val page = start(D_MiseMiseUsesWhoStandard::class.java)
        // 400 ms of looper time lets the page's delayed work run, including whatever shows the
        // snackbar whose action is clicked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        page.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<Dialog_MiseMise_StandardModeSetting>().single()
        dialog.requireView().findViewById<View>(R.id.misemiseModeSwitch).performClick()
        // In a fresh application, toggling the switch must leave 4 as the stored level.
        assertEquals(4, FineDust_EightLevel_SharedPreference(context).getLevel())
    }

    @Test
    fun errorPageSendsTheThrownExceptionsTextByMail() {
        // The report lists the scheduled work, so WorkManager must be up (the startup provider does not run here).
        WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        val trace = IllegalStateException("preview failed at 42").stackTraceToString()
        val intent = Intent(context, E_ErrorActivity::class.java).putExtra("error content", trace)
        val page = Robolectric.buildActivity(E_ErrorActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.sendErrorByEmailButton).performClick()

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).nextStartedActivity.action)
        // The file is read right after the click, so the report must be written before
        // performClick returns.
        val attachment = File(page.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "LogData.txt").readText()
        assertTrue(attachment.contains("preview failed at 42"))
    }

    @Test
    fun userWithNoFavoritesWhoGrantsLocationInAppSettingsMayLeave() {
        val controller = Robolectric.buildActivity(FavoriteSettingActivity::class.java, Intent(context, FavoriteSettingActivity::class.java)).setup()
        val favorites = controller.get()
        // Switching the GPS page on without the permission opens the app's settings page.
        favorites.findViewById<View>(R.id.gpsFavoriteOnOffSwitch).performClick()
        shadowOf(favorites.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Pausing, stopping and restarting mimics coming back from the settings page; with the
        // permission now held, the page must finish itself.
        controller.pause().stop().restart().start().resume()
        assertTrue(favorites.isFinishing)
    }
}
