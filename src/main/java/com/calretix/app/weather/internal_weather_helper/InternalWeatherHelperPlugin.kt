/*
 * Registers a Flutter method channel and its call handler when the engine attaches, then hands the
 * current Activity to that handler as activities attach and detach. onAttachedToEngine must run
 * before any activity callback, because those callbacks dereference the handler that setupChannel
 * creates. Incoming intents reach onNewIntent, which never consumes them.
 */
package com.calretix.app.weather.internal_weather_helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.PluginRegistry

public class InternalWeatherHelperPlugin : FlutterPlugin, ActivityAware, PluginRegistry.NewIntentListener {

    private var handler: MethodCallHandlerImpl? = null
    private lateinit var activity: Activity

    public fun registerWith(registrar: PluginRegistry.Registrar) {
        InternalWeatherHelperPlugin().setupChannel(registrar.messenger(), registrar.context(), registrar.activity())
    }

    public override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // No activity exists when the engine attaches, so the handler starts with null and
        // receives the activity later from onAttachedToActivity.
        setupChannel(binding.binaryMessenger, binding.applicationContext, null)
    }

    public override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        teardownChannel()
    }

    public override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        handler!!.setActivity(activity)
        binding.addOnNewIntentListener(this)
        print("======================onAttachedToActivity")
        // Sends the launching intent down the same path as later intents, and the result is
        // discarded.
        onNewIntent(activity.intent)
    }


    public override fun onDetachedFromActivity() {
        handler!!.setActivity(null)
    }

    public override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Removing the listener first stops onAttachedToActivity from registering this instance
        // twice on the same binding.
        binding.removeOnNewIntentListener(this)
        onAttachedToActivity(binding)
    }

    public override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    private fun setupChannel(messenger: BinaryMessenger, context: Context, activity: Activity?) {

        // instantiate native channel here
        NativeMethodChannel().configureChannel(messenger)

        // Both NativeMethodChannel instances share the channel held in its companion.
        // configureChannel must therefore come first, or the next call finds no channel and does
        // nothing.
        handler = MethodCallHandlerImpl(context, activity)

        // setting up the handler
        NativeMethodChannel().setMethodCallHandler(handler!!)

    }


    override fun onNewIntent(intent: Intent): Boolean {

        return false
    }

    private fun teardownChannel() {
        // nothing is released here
    }

}
