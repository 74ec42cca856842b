/*
 * Launches one app component, chosen by system properties, against local weather and DynamoDB
 * servers and prints what it shows. start() builds the intent, brings up the test WorkManager and
 * both servers, then hands the component to the branch for its kind. showActivity follows any
 * activity the shown one starts, answering a permission request first when app.permission is set,
 * while showWidget binds a widget id and sends it an update. After the component runs, the looper
 * is drained, notifications are printed and both servers are stopped.
 */
package com.calretix.app.weather.start

import com.calretix.app.weather.pointAtLocalServer
import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import com.calretix.app.weather.MainActivity
import com.calretix.stub.dynamodb.DynamoDbServer
import com.calretix.stub.server.WeatherServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (see README): starts the replacement weather and DynamoDB servers on 127.0.0.1, points the
 * app's developer option at the weather server, runs the app under Robolectric as Android does and prints what it shows.
 * System properties: app.component (a class of the app; default the launcher), app.action, app.extras
 * ("key=value,key2=value2"), app.permission (the answer to a permission request: granted or denied). Run only
 * through start.sh; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
class AppStart {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val name = System.getProperty("app.component").orEmpty()
        val cls = if (name.isEmpty()) MainActivity::class.java
        else Class.forName(if (name.startsWith(".")) "com.calretix.app.weather$name" else name)
        // ifEmpty turns an empty app.action into null, so the intent carries no action rather than
        // an empty one.
        val intent = Intent(context, cls).setAction(System.getProperty("app.action")?.ifEmpty { null })
        // Entries without '=' are dropped, and both halves split at the first '=', so "a=b=c"
        // stores key a with value "b=c"; every value is a String.
        System.getProperty("app.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val port = pointAtLocalServer(context)
        DynamoDbServer.start(8765) // the endpoint that res/raw/awsconfiguration.json names
        println("== weather server on 127.0.0.1:$port; starting ${cls.name} action=${intent.action}")
        when {
            Activity::class.java.isAssignableFrom(cls) -> showActivity(cls.asSubclass(Activity::class.java), intent)
            // This branch must stay before the receiver one, because every AppWidgetProvider is
            // also a BroadcastReceiver and would otherwise get a bare onReceive.
            AppWidgetProvider::class.java.isAssignableFrom(cls) -> showWidget(cls, intent)
            BroadcastReceiver::class.java.isAssignableFrom(cls) ->
                (cls.getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, intent)
            // The service is created, then started once with flags 0 and start id 1.
            Service::class.java.isAssignableFrom(cls) ->
                Robolectric.buildService(cls.asSubclass(Service::class.java), intent).create().startCommand(0, 1)
            else -> error("not a component: ${cls.name}")
        }
        ShadowLooper.idleMainLooper()
        printNotifications()
        WeatherServer.stop()
        DynamoDbServer.stop()
    }

    private fun showActivity(cls: Class<out Activity>, intent: Intent) {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper()
        if (activity is MainActivity) {
            println("Flutter channels: " + activity.flutterEngine.dartExecutor.channels.joinToString())
        }
        // When the screen asked for a permission, the follow-up activity from answering replaces
        // the request intent; with no answer, the request itself is reported as the next start.
        val started = shadowOf(activity).nextStartedActivity?.let { answerPermissionRequest(activity, it) ?: it }
        if (started != null) println("started next: ${started.component?.className} action=${started.action}")
        printTexts(activity.window.decorView)
        savePicture(activity.window.decorView, cls.simpleName)
        // As Android would, the screen the shown one starts comes next.
        val next = started?.component?.className?.let { Class.forName(it) }
        // Recurses with the started intent itself, so its extras reach the next screen; a
        // component that is not an activity is printed but not shown.
        if (next != null && Activity::class.java.isAssignableFrom(next)) showActivity(next.asSubclass(Activity::class.java), started)
    }

    /**
     * Answers a permission request as the user would (app.permission: granted or denied; none leaves it open),
     * then lets the screen run until it starts another activity (at most 15 s), which is returned.
     */
    private fun answerPermissionRequest(activity: Activity, started: Intent): Intent? {
        val answer = System.getProperty("app.permission").orEmpty()
        val request = shadowOf(activity).lastRequestedPermission
        // All three conditions must hold to go on; any non-empty answer other than granted counts
        // as denied.
        if (started.action != "android.content.pm.action.REQUEST_PERMISSIONS" || answer.isEmpty() || request == null) return null
        val permissions = request.requestedPermissions
        if (answer == "granted") shadowOf(activity.application).grantPermissions(*permissions)
        println("permission ${permissions.joinToString()}: $answer")
        // Every requested permission gets the same result, passed straight to the activity's
        // callback as the system would pass it after the dialog.
        activity.onRequestPermissionsResult(request.requestCode, permissions,
            IntArray(permissions.size) { if (answer == "granted") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        val end = System.currentTimeMillis() + 15_000
        // Each round drains 200 ms of looper time, then sleeps 20 ms of real time for off-thread
        // work; the first started activity found ends the wait.
        while (System.currentTimeMillis() < end) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return null
    }

    private fun showWidget(cls: Class<*>, intent: Intent) {
        val manager = AppWidgetManager.getInstance(context)
        // Without this, bindAppWidgetIdIfAllowed refuses, and the provider would update an id the
        // manager does not know.
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        val id = AppWidgetHost(context, 1).allocateAppWidgetId()
        manager.bindAppWidgetIdIfAllowed(id, ComponentName(context, cls))
        // The copy keeps the given extras, the action defaults to the update broadcast, and the
        // ids extra names only the one bound widget.
        val update = Intent(intent).setAction(intent.action ?: AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        (cls.getDeclaredConstructor().newInstance() as AppWidgetProvider).onReceive(context, update)
        ShadowLooper.idleMainLooper()
        // This is null when the provider never pushed views for this id.
        val view = shadowOf(manager).getViewFor(id)
        if (view == null) println("(widget $id shows nothing)") else printTexts(view)
    }

    private fun printNotifications() {
        val manager = context.getSystemService(NotificationManager::class.java)
        shadowOf(manager).allNotifications.forEach { n ->
            val extras = n.extras
            println("notification: ${extras.getCharSequence("android.title")} | ${extras.getCharSequence("android.text")}")
            // A custom content view is inflated with no parent so its texts can be printed too.
            n.contentView?.apply(context, null)?.let { printTexts(it) }
        }
    }

    private fun printTexts(view: View) {
        // INVISIBLE and GONE views end the walk, hiding their whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) {
            // Ids that are not found in resources make the lookup throw, so the class name is
            // printed instead.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            println("  ${id ?: view.javaClass.simpleName}: ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    /** Saves a PNG where Robolectric's native graphics are loaded (start.sh asks for them on x86_64). */
    private fun savePicture(view: View, name: String) {
        // A zero width means the view was never laid out, and createBitmap rejects zero sizes.
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE" || view.width == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; PNG ignores the quality value of 100.
        val file = File("target/$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }
}
