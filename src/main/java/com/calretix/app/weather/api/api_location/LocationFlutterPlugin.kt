/*
 * Hooks the permission manager into Flutter's activity lifecycle so Android permission results
 * reach it. register adds this plugin to an engine and logs instead of throwing if that fails.
 * Attaching to an activity stores the binding and adds the manager as a permission-result
 * listener, and detaching removes it through the stored binding. The engine and
 * configuration-change callbacks do nothing.
 */
package com.calretix.app.weather.api.api_location

import com.calretix.app.weather.api.api_location.internal.permission.PermissionManager
import com.calretix.app.weather.util.DLog
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class LocationFlutterPlugin(private val permissionManager: PermissionManager) : FlutterPlugin, ActivityAware {

    /**
     * Kept so onDetachedFromActivity can remove the listener from the same binding it was added
     * to.
     */
    private var flutterBinding: ActivityPluginBinding? = null

    fun register(flutterEngine: FlutterEngine) {
        try {
            flutterEngine.plugins.add(this)
        }catch(e: Exception) {
            DLog.d("[CalreTix] LocationFlutterPlugin register error: $e")
        }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {

    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        flutterBinding = binding
        binding?.addRequestPermissionsResultListener(permissionManager)
    }

    override fun onDetachedFromActivity() {
        flutterBinding?.removeRequestPermissionsResultListener(permissionManager)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }

    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }

}
