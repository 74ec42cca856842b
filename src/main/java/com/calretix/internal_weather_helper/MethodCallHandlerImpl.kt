/*
 * Serves calls on the plugin's method channel: the platform version, writing a typed value into a
 * named SharedPreferences file, and reading one back with a fallback default. Doubles and Longs
 * are written as raw double bits, and the reader decodes every stored Long the same way, so both
 * come back to Dart as doubles. Booleans, Floats, Strings and Ints are stored and returned in
 * their own types.
 */
package com.calretix.internal_weather_helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.Executor

class MethodCallHandlerImpl(
    private val context: Context,
    private var activity: Activity?
) : MethodChannel.MethodCallHandler {

    /**
     * The plugin calls this on activity attach and detach, so the field may be null.
     */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        when (call.method) {
            "getPlatformVersion" -> {
                // Replies with "Android " followed by the device's release string.
                result.success("Android ${android.os.Build.VERSION.RELEASE}")
            }
            "setPreferenceValue" -> {
                    // All three arguments must be present. "data" may be present but null, which
                    // removes the key.
                    if (call.hasArgument("key") && call.hasArgument("data") && call.hasArgument("fileName")) {
                        val key = call.argument<String?>("key")
                        val fileName = call.argument<String?>("fileName")
                        // The target file is chosen by name on every call, so one handler can
                        // write to any file.
                        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                        val value = call.argument<Any>("data")
                        if (value == null) {
                            editor.remove(key)
                        } else if (value is Boolean) {
                            editor.putBoolean(key, value)
                        } else if (value is Float) {
                            editor.putFloat(key, value)
                        } else if (value is String) {
                            editor.putString(key, value)
                        } else if (value is Double) {
                            // Doubles are stored as raw IEEE bits; for example, 1.0 becomes
                            // 0x3FF0000000000000.
                            editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
                        } else if (value is Int) {
                            // Ints are kept as Int and are returned unchanged on read, unlike
                            // Longs.
                            editor.putInt(key, value)
                        } else if (value is Long) {
                            // An int beyond 32 bits arrives as Long and is kept as double bits too,
                            // since getPreferenceValue decodes every stored Long that way.
                            editor.putLong(key, java.lang.Double.doubleToRawLongBits(value.toDouble()))
                        } else {
                            // Any other type, such as a list or map, is rejected here. It returns
                            // before commit, so nothing is written.
                            result.error(
                                "-10", "Invalid Type ${value?.javaClass?.simpleName}. Supported types are Boolean, Float, String, Double, Long", IllegalArgumentException()
                            )
                            return
                        }
                        // commit writes synchronously and returns whether the write succeeded, and
                        // that boolean is sent back.
                        result.success(editor.commit())
                    } else {
                        result.error(
                            "-1", "InvalidArguments saveWidgetData must be called with id and data", IllegalArgumentException()
                        )
                    }
            }
            "getPreferenceValue" -> {
                if (call.hasArgument("key") && call.hasArgument("fileName")) {
                    val key = call.argument<String>("key")
                    var fileName = call.argument<String>("fileName")
                    // Optional; it is null when the caller passes no default.
                    var defaultValueObject = call.argument<Any>("defaultValue")
                    val rawValue = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).all[key]
                    if (rawValue != null) {
                        // A stored value always wins over the default. For example, a stored Int 5
                        // returns 5, and a Long written from 3 returns 3.0.
                        defaultValueObject = rawValue
                    }

                    // A stored Long holds raw IEEE double bits and is decoded back to the Double,
                    // e.g. 0x3FF0000000000000 becomes 1.0.
                    result.success(if (defaultValueObject is Long) java.lang.Double.longBitsToDouble(defaultValueObject)
                    else defaultValueObject)
                } else {
                    // Both key and fileName are required; defaultValue is not.
                    result.error(
                            "-2", "InvalidArguments getPreferenceValue must be called with key", IllegalArgumentException()
                    )
                }
            }
            else -> {
                // Any other method name is reported as not implemented.
                result.notImplemented()
            }
        }
    }

    /**
     * Runs each command later on the main thread by posting it to the main looper's queue.
     */
    private class UiThreadExecutor : Executor {
        private val handler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    companion object {
        protected const val EXTRA_ACTION = "some unique action key"
    }
}
