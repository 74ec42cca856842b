/*
 * Wraps Android Log with a fixed tag and prefixes each message with the calling method's name and
 * line number. With DEBUG false, v, d, i and w return without logging, and e sends the prefixed
 * message to Crashlytics as a non-fatal instead of Logcat. With DEBUG true, all five write to
 * Logcat.
 */
package com.calretix.app.weather.util;

import android.util.Log;

import com.calretix.app.weather.crashlytics.CrashlyticsAPI;

public class DLog
{
    private static final String TAG = "WeatherWeather";
    private static final boolean DEBUG = false; //true=development, false=test/release

    public static void v(String message)
    {
        if(!DEBUG)
        {
            return;
        }

        Log.v(TAG, buildLogMsg(message));
    }

    public static void d(String message)
    {
        if(!DEBUG)
        {
            return;
        }

        Log.d(TAG, buildLogMsg(message));
    }

    public static void i(String message)
    {
        if(!DEBUG)
        {
            return;
        }

        Log.i(TAG, buildLogMsg(message));
    }

    public static void w(String message)
    {
        if(!DEBUG)
        {
            return;
        }

        Log.w(TAG, buildLogMsg(message));
    }


    public static void e(String message)
    {
        if(!DEBUG)
        {
            // Uses the same prefix builder here, so the stack depth matches the Logcat path.
            CrashlyticsAPI.nonFatalLogFire(buildLogMsg(message));
            return;
        }

        Log.e(TAG, buildLogMsg(message));
    }


    private static String buildLogMsg(String message)
    {
        //index 4 is the caller of the public log method
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];

        StringBuilder sb = new StringBuilder();
        sb.append("[::");
        sb.append(ste.getMethodName()).append("::");
        sb
                .append(ste.getLineNumber())
                .append("] ");
        sb.append(message);
        String fullMessage = sb.toString();

        return fullMessage;
    }
}
