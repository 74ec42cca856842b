/*
 * Checks rules of the configure screens that the parameterized test does not cover. These are:
 * picking a fixed place through the search screen, the limit on placed widgets, the big-text
 * widget's own limit, and a watch preview built from air-quality data without a grade. The tests
 * reach a limit by storing favorites under spare ids rather than by launching screens. As in the
 * other test, a test WorkManager is set up before each test and the runner's uncaught-exception
 * handler is restored after it.
 */
package com.calretix.app.weather.widget_config

import android.Manifest
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.testing.WorkManagerTestInitHelper
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.page.renewal.search_location.NewSearchLocationActivity
import com.calretix.app.weather.widget.bigtext.BigTextConfigActivity
import com.calretix.app.weather.widget.configuration.A_WidgetConfigureActivity__1x1
import com.calretix.app.weather.widget.configuration.I_WidgetConfigureActivity__2x1_Watch
import com.calretix.app.weather.widget.shared_preference.WidgetDataFromServer_SharedPreference
import com.calretix.app.weather.widget.shared_preference.WidgetFavorite_SharedPreference
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetConfigureRulesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val seoul = Favorite(false, "Seoul", "Seoul", 37.5, 127.0)

    // The preview installs the app's crash handler, which ends the process; each test gets the runner's back.
    private val runnerCrashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(runnerCrashHandler)

    @Before
    fun initWork() = WorkManagerTestInitHelper.initializeTestWorkManager(app)

    /**
     * Builds the controller without running any lifecycle step, so a test can stop after create
     * when the screen finishes early.
     */
    private fun launch(cls: Class<out Activity>, id: Int) = Robolectric.buildActivity(cls,
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, cls).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))

    /**
     * Runs the full setup to a visible activity and returns it, for tests that expect the screen
     * to stay open.
     */
    private fun configure(cls: Class<out Activity>, id: Int) = launch(cls, id).setup().get()

    /**
     * Fills ids 101, 102 and upward with the same place, which keeps clear of ids 7 and 8 that the
     * tests launch with. A second call rewrites the same ids, so storeFavorites(5) followed by
     * storeFavorites(6) leaves six favorites, not eleven.
     */
    private fun storeFavorites(count: Int) = (1..count).forEach { WidgetFavorite_SharedPreference(app).addOrEditFavorite(100 + it, seoul) }

    /** With GPS allowed, choosing "fixed" opens the search screen and its pick becomes the widget's place. */
    @Test
    fun choosingFixedLocationOpensSearchAndTakesItsPick() {
        // With location allowed, the screen starts nothing on creation, as the next assertion
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = configure(A_WidgetConfigureActivity__1x1::class.java, 7)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.locationRadioButton_fixed).performClick()

        // The fixed option must start the search for a result, which is what lets receiveResult
        // below deliver the pick back to the screen.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewSearchLocationActivity::class.java.name, search.intent.component!!.className)
        // The pick arrives as a Favorite serialized to JSON under FAVORITE_CREATED_BY_SEARCH, and
        // the fixed-location button then shows its display name.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK,
            Intent().putExtra(Constant.FAVORITE_CREATED_BY_SEARCH, Gson().toJson(Favorite(false, "Busan", "Busan", 35.1, 129.0))))
        assertEquals("Busan", activity.findViewById<TextView>(R.id.setLocationButton_fixed).text.toString())
    }

    /** A new widget past the limit of six is refused before anything is shown; reconfiguring one is not. */
    @Test
    fun configureScreenRefusesSeventhWidgetOnly() {
        storeFavorites(6)
        // Android runs no further lifecycle step for an activity that finishes in onCreate.
        assertTrue(launch(A_WidgetConfigureActivity__1x1::class.java, 7).create().get().isFinishing)

        // Once id 7 has a favorite of its own, opening it counts as reconfiguring, so the same
        // count no longer causes a refusal.
        WidgetFavorite_SharedPreference(app).addOrEditFavorite(7, seoul)
        assertFalse(configure(A_WidgetConfigureActivity__1x1::class.java, 7).isFinishing)
    }

    /** The big-text widget is placed up to the sixth favorite and refused at the seventh. */
    @Test
    fun bigTextRefusesSeventhFavorite() {
        storeFavorites(5)
        // Five stored favorites plus this widget make six, which is still allowed.
        assertEquals(Activity.RESULT_OK, shadowOf(configure(BigTextConfigActivity::class.java, 7)).resultCode)

        // Rewrites ids 101 to 105 and adds 106, so the launch for id 8 comes past the limit.
        storeFavorites(6)
        val refused = configure(BigTextConfigActivity::class.java, 8)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
        assertTrue(refused.isFinishing)
    }

    /** An air-quality reading saved without a grade still shows the watch widget's preview. */
    @Test
    fun watchPreviewShowsWeatherWithoutAirQualityGrade() {
        // Only the grade becomes null; the current temperature of 17 stays, so the preview must
        // still show it.
        val data = Gson().fromJson(savedResponse().replace("\"grade\":2", "\"grade\":null"), ResponseData::class.java)
        WidgetDataFromServer_SharedPreference(app).addOrEditWidgetData(7, data)
        WidgetFavorite_SharedPreference(app).addOrEditFavorite(7, seoul)
        val preview = configure(I_WidgetConfigureActivity__2x1_Watch::class.java, 7).findViewById<RelativeLayout>(R.id.widgetPreviewContainer)
        assertTrue(preview.findViewById<TextView>(R.id.temperature).text.contains("17"))
    }
}
