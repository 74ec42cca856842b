/*
 * Serves the Dart side's reads and writes of SharedPreferences values, and each call names its own
 * preferences file and key, plus the data for writes. A Double is stored as the raw bits of a
 * long, and so is a Long after it is converted to double. On read, every stored Long is turned
 * back into a Double, so both kinds come back as doubles. Booleans, Floats, Strings and Ints
 * return unchanged.
 */
package com.calretix.app.weather.internal_weather_helper

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executor

class MethodCallHandlerImpl internal constructor(private val context: Context, private var activity: Activity?) : MethodChannel.MethodCallHandler {
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> result.success("Android " + Build.VERSION.RELEASE)
            "setPreferenceValue" -> {
                // hasArgument only checks that the key is present, so data may still be null, and
                // a null value removes the entry below.
                if (call.hasArgument("key") && call.hasArgument("data") && call.hasArgument("fileName")) {
                    val key = call.argument<String>("key");
                    val fileName = call.argument<String>("fileName");
                    val data = call.argument<Any>("data");
                    val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                    if(data == null)
                    {
                        editor.remove(key)
                    }
                    else{
                        // Example: the Long 5000000000 becomes 5.0E9 and is stored as that
                        // double's bits, so reading it back returns 5.0E9 as a Double.
                        when (data) {
                            is Boolean -> {
                                editor.putBoolean(key, data)
                            }
                            is Float -> {
                                editor.putFloat(key, data)
                            }
                            is String -> {
                                editor.putString(key, data)
                            }
                            is Double -> {
                                // doubles are stored as their raw long bits
                                editor.putLong(key, java.lang.Double.doubleToRawLongBits(data))
                            }
                            is Int -> {
                                editor.putInt(key, data)
                            }
                            is Long -> {
                                // an int beyond 32 bits; read back, like every stored long, as a double
                                editor.putLong(key, java.lang.Double.doubleToRawLongBits(data.toDouble()))
                            }
                            else -> {
                                // Returning here skips commit, and nothing has been put into the
                                // editor yet, so the file stays untouched.
                                result.error("-10", "Invalid Type " + data.javaClass.simpleName +". Supported types are Boolean, Float, String, Double, Long", IllegalArgumentException())
                                return
                            }
                        }
                    }
                    // commit writes synchronously, and its boolean outcome is what Dart receives.
                    result.success(editor.commit())
                } else {
                    result.error("-1", "InvalidArguments saveWidgetData must be called with id and data", IllegalArgumentException())
                }
            }
            "getPreferenceValue" -> {
                if (call.hasArgument("key") && call.hasArgument("fileName")) {
                    val key = call.argument<String>("key");
                    val fileName = call.argument<String>("fileName");
                    var  data = call.argument<Any>("defaultValue");
                    val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                    // A stored value wins, and defaultValue is used only when the key is absent.
                    data = prefs.getAll()[key]?:data
                    // This check runs on whichever value won, so a Long defaultValue is also
                    // reinterpreted as double bits.
                    if(data is Long)
                    result.success(java.lang.Double.longBitsToDouble(data))
                    else
                    result.success(data)
                } else {
                    result.error("-2", "InvalidArguments getPreferenceValue must be called with key", IllegalArgumentException())
                }
            }

            else -> {
                // Any other method name reports not implemented back to Dart.
                result.notImplemented()

            }
        }
    }



    /**
     * Runs each command later on the main thread by posting it to a Handler bound to the main
     * looper.
     */
    private class UiThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    companion object {
        protected const val EXTRA_ACTION = "some unique action key"
    }
}
