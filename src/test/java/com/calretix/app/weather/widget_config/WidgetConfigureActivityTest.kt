/*
 * Runs one test against each of the ten widget configure activities to check two things: the
 * preview built from stored widget data follows the settings controls, and leaving the screen
 * saves those settings. Before each run, widget id 42 gets a stored setup through the app's
 * shared-preference wrappers: server data parsed from savedResponse, a Seoul favorite, a white
 * background, transparency 30 and black text. After the back button, the test reads the same
 * wrappers back. The default uncaught-exception handler is captured when each test instance is
 * built and put back after the test.
 */
package com.calretix.app.weather.widget_config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.testing.WorkManagerTestInitHelper
import com.calretix.app.weather.R
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.favorite.Favorite
import com.calretix.app.weather.application.Constant
import com.calretix.app.weather.widget.configuration.*
import com.calretix.app.weather.widget.shared_preference.*
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Each configure screen shows its saved preview, restyles it live and saves the settings on completion. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class WidgetConfigureActivityTest(private val screen: Class<out Activity>) {

    /**
     * Each activity class becomes one run of the test. It is wrapped in a one-element array
     * because the runner passes the array's elements as constructor arguments. The {0} pattern
     * puts the class into the run's name.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            A_WidgetConfigureActivity__1x1::class.java, B_WidgetConfigureActivity__2x1::class.java,
            C_WidgetConfigureActivity__2x2::class.java, D_WidgetConfigureActivity__4x1::class.java,
            E_WidgetConfigureActivity__4x2_HourlyForecast::class.java, F_WidgetConfigureActivity__4x2_DailyForecast::class.java,
            G_WidgetConfigureActivity__4x2_HourlyAndDailyForecast::class.java, H_WidgetConfigureActivity__4x3_HourlyAndDailyForecast::class.java,
            I_WidgetConfigureActivity__2x1_Watch::class.java, J_WidgetConfigureActivity__3x2_Watch::class.java,
        ).map { arrayOf<Any>(it) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Any widget id works, as long as setup and the launch intent use the same one, since every
     * preference below is keyed by it.
     */
    private val id = 42

    // The preview installs the app's crash handler, which ends the process; each test gets the runner's back.
    private val runnerCrashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(runnerCrashHandler)

    @Before
    fun saveWidget() {
        // Gives the screen the in-test WorkManager, so any work it schedules stays inside the
        // test.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        WidgetDataFromServer_SharedPreference(context).addOrEditWidgetData(id, Gson().fromJson(savedResponse(), ResponseData::class.java))
        WidgetFavorite_SharedPreference(context).addOrEditFavorite(id, Favorite(false, "Seoul", "Seoul", 37.5, 127.0))
        WidgetBackgroundColor_SharedPreference(context).setWidgetBackgroundColor(Constant.WHITE, id)
        WidgetTransparency_SharedPreference(context).setTransparency(30, id)
        WidgetTextColor_SharedPreference(context).setWidgetTextColor(Constant.BLACK, id)
    }

    @Test
    fun previewFollowsSettingsAndCompletionSavesThem() {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, screen)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup() runs create, start, postCreate, resume and visible, so the preview is already
        // laid out from the stored settings when the checks begin.
        val activity = Robolectric.buildActivity(screen, intent).setup().get()

        val container = activity.findViewById<RelativeLayout>(R.id.widgetPreviewContainer)
        // Exactly one preview layout must be inflated into the container at start.
        assertEquals(1, container.childCount)
        // The saved place is not the GPS position, so no GPS icon shows, also after a font size change.
        val gpsIcons = listOf(R.id.isGpsLocationIcon_very_small, R.id.isGpsLocationIcon_small, R.id.isGpsLocationIcon,
            R.id.isGpsLocationIcon_large, R.id.isGpsLocationIcon_very_large)
        // A local function so it looks the icons up again on each call, because a font size change
        // may swap the preview's layout. mapNotNull skips icon ids that the current layout does
        // not contain.
        fun shownGpsIcons() = gpsIcons.mapNotNull { container.findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
        assertEquals(emptyList<View>(), shownGpsIcons())
        val temperature = container.findViewById<TextView>(R.id.temperature)
        // The saved current temperature is 17. A contains check allows for any unit sign the
        // layout adds, and the message shows the actual text on failure.
        assertTrue(temperature.text.toString(), temperature.text.contains("17"))
        val background = container.findViewById<View>(R.id.widgetPreviewBackground)
        // Transparency is the see-through share in percent. A saved 30 leaves 70% opacity, which
        // is 255 * 70 / 100 = 178 in integer math.
        assertEquals(255 * 70 / 100, background.background.alpha)

        // Setting progress from code still calls the bar's listener, so the preview updates: 80
        // gives 255 * 20 / 100 = 51.
        activity.findViewById<SeekBar>(R.id.transparencySlider).progress = 80
        assertEquals(255 * 20 / 100, background.background.alpha)
        // Kept so the next checks can show that the colour change installs a different drawable
        // and that the 20% opacity carries over to it.
        val whiteBackground = background.background
        activity.findViewById<RadioButton>(R.id.backgroundColorButton_Black).performClick()
        assertNotSame(whiteBackground, background.background)
        assertEquals(255 * 20 / 100, background.background.alpha)
        val blackText = temperature.currentTextColor
        activity.findViewById<RadioButton>(R.id.textColorButton_White).performClick()
        assertNotEquals(blackText, temperature.currentTextColor)
        // Step 4 of the font bar is stored as "very_large", as the final checks read back, and the
        // text must grow from its default size.
        val defaultSize = temperature.textSize
        activity.findViewById<SeekBar>(R.id.widgetFontSeekBar).progress = 4
        assertTrue(temperature.textSize > defaultSize)
        assertEquals(emptyList<View>(), shownGpsIcons())

        // The back button completes the configuration: the result must be RESULT_OK, the activity
        // must finish, and every setting must reach the preferences.
        activity.findViewById<View>(R.id.backButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(80, WidgetTransparency_SharedPreference(context).getTransparency(id))
        assertEquals(Constant.BLACK, WidgetBackgroundColor_SharedPreference(context).getWidgetBackgroundColor(id))
        assertEquals(Constant.WHITE, WidgetTextColor_SharedPreference(context).getWidgetTextColor(id))
        assertEquals("very_large", WidgetFontSize_SharedPreference(context).getFontSizeOfString(id))
        // The favorite written in setup must survive completion unchanged.
        assertEquals("Seoul", WidgetFavorite_SharedPreference(context).getFavorite(id)!!.displayName)
    }
}

/** Weather as the server sends it for one widget: current 17°, 25 hours, 10 days, air quality grade 2. */
internal fun savedResponse(): String {
    // Repeats one JSON value n times into an array; for example, list(3, "1") gives [1,1,1].
    fun list(n: Int, v: String) = (1..n).joinToString(",", "[", "]") { v }
    // Every hourly array gets the same 25 entries, so each index reads as one complete hour.
    val hourly = """{"time":${list(25, "\"2026-12-14T10:00:00+09:00\"")},"iconNumber":${list(25, "3")},"iconPhrase":${list(25, "\"Sunny\"")},
        "temperature":${list(25, "-4")},"temperatureRealFeel":${list(25, "-6")},"precipitationProbability":${list(25, "20")},
        "precipitationProbabilityVisible":${list(25, "true")},"uvIndex":${list(25, "1")},"windSpeed":${list(25, "2.0")},"relativeHumidity":${list(25, "40")}}"""
    // One part object serves as both the day and the night of every daily entry.
    val part = """{"iconNumber":${list(10, "3")},"precipitationProbability":${list(10, "30")},"precipitationProbabilityVisible":${list(10, "true")}}"""
    val daily = """{"time":${list(10, "\"2026-12-14T07:00:00+09:00\"")},"temperatureMax":${list(10, "20")},"temperatureMin":${list(10, "9")},
        "precipitationProbabilityVisible":${list(10, "true")},"iconNumber":${list(10, "3")},"day":$part,"night":$part}"""
    val current = """{"iconNumber":3,"iconPhrase":"Sunny","temperature":17,"temperatureRealFeel":15,"temperature24HourDifference":2,
        "uvIndex":1,"windSpeed":2.0,"relativeHumidity":40,"precipitationAmount":0.0}"""
    // isGpsLocation false is what keeps the GPS icons hidden in the test above. The exact text
    // "grade":2 is what the rules test rewrites to null.
    return """{"locationInformation":{"isGpsLocation":false,"displayName":"Seoul","shortDisplayName":"Seoul","latitude":37.5,"longitude":127.0},
        "weatherData":{"data":{"currentCondition":$current,"hourlyForecast":$hourly,"dailyForecast":$daily}},
        "airQualityData":{"data":{"overallValue":{"grade":2,"status":"Good"}}}}"""
}
