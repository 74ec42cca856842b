/*
 * Flutter plugin entry point. When attached to the engine, it configures the shared static method
 * channel and installs a MethodCallHandlerImpl built with the application context. The activity
 * lifecycle callbacks, including those for configuration changes, pass the current activity, or
 * null, on to that handler. The plugin also registers itself as a new-intent listener and feeds it
 * the launching intent.
 */
package com.calretix.internal_weather_helper

import android.app.Activity
import android.content.Context
import android.content.Intent

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.PluginRegistry

class InternalWeatherHelperPlugin : FlutterPlugin, ActivityAware, PluginRegistry.NewIntentListener {

    private var context: Context? = null
    private var activity: Activity? = null
    private var messenger: BinaryMessenger? = null
    /**
     * Created in onAttachedToEngine. It may be null until then, which is why the activity
     * callbacks check it.
     */
    private var handler: MethodCallHandlerImpl? = null

    // Activity Aware Methods
    override fun onDetachedFromActivity() {
        if (handler != null) {
            handler!!.setActivity(null)
        }
        activity = null
    }

    // FlutterPlugin Methods

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        messenger = binding.getBinaryMessenger()
        context = binding.getApplicationContext()
        // The engine attaches before any activity, so activity is normally null here;
        // onAttachedToActivity supplies it later through setActivity.
        setupChannel(binding.getBinaryMessenger(), binding.getApplicationContext(), activity)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // This is the plugin's own teardownChannel, not NativeMethodChannel's.
        teardownChannel()
        messenger = null
        context = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.getActivity()
        if (handler != null) {
            handler!!.setActivity(activity)
        }
        binding.addOnNewIntentListener(this)
        if (activity != null) {
            var intent = activity?.getIntent()
            if (intent != null) {
                // The launching intent is passed through the same path as later intents.
                onNewIntent(intent!!)
            }
        }
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Removing first means onAttachedToActivity leaves exactly one registration of this
        // listener.
        binding.removeOnNewIntentListener(this)
        onAttachedToActivity(binding)
    }

    // other Methods

    private fun setupChannel(messenger: BinaryMessenger, context: Context, activity: Activity?) {
        // Must come before setMethodCallHandler. Both instances share the static channel, and
        // until it exists the handler call does nothing.
        NativeMethodChannel().configureChannel(messenger)



        handler = MethodCallHandlerImpl(context, activity)
        NativeMethodChannel().setMethodCallHandler(handler!!)
    }

    private fun teardownChannel() {

    }

    override fun onNewIntent(intent: Intent): Boolean {

        // Returning false marks the intent as not consumed, so other listeners can still handle
        // it.
        return false
    }
}
