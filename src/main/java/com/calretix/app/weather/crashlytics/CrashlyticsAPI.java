/*
 * Static helpers that forward crash-reporting data to the shared FirebaseCrashlytics instance.
 * startCrashlytics fetches the Firebase Messaging registration token asynchronously and, once that
 * succeeds, sets it as the Crashlytics user id. The other methods pass on exceptions, typed custom
 * keys and log lines.
 */
package com.calretix.app.weather.crashlytics;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class CrashlyticsAPI
{
	
	public static String LOG_TAG = "CrashlyticsAPI";
	
	public static void startCrashlytics(final Context context)
	{
		Log.d(LOG_TAG, "startCrashlytics: Starts");
		
		// getToken returns at once and the user id is set later in the callback, so reports sent
		// before it completes carry no user id.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>()
				{
					@Override
					public void onComplete(@NonNull Task<String> task)
					{
						if(!task.isSuccessful())
						{
							Log.w(LOG_TAG, "Fetching FCM registration token failed", task.getException());
							// On failure the user id stays unset and the failure is only written
							// to logcat.
							return;
						}
						
						// Get new FCM registration token
						String token = task.getResult();
						
						FirebaseCrashlytics.getInstance().setUserId(token);
					}
				});
		
	}
	
	public static void recordException(final Exception e)
	{
		// The exception is recorded as is, so the report shows e's own stack trace and cause chain.
		FirebaseCrashlytics.getInstance().recordException(e);
	}
	
	/**
	 * Custom keys are attached to later reports; setting the same key again replaces its value.
	 */
	public static void setCrashlytics__stringKeyValue(final String key, final String value)
	{
		FirebaseCrashlytics.getInstance().setCustomKey(key, value);
	}
	
	public static void setCrashlytics__booleanKeyValue(final String key, final boolean value)
	{
		FirebaseCrashlytics.getInstance().setCustomKey(key, value);
	}
	
	public static void setCrashlytics__intKeyValue(final String key, final int value)
	{
		FirebaseCrashlytics.getInstance().setCustomKey(key, value);
	}
	
	public static void nonFatalLogFire(final String logText)
	{
		// The text is not sent alone; it is attached to the next crash or non-fatal report.
		FirebaseCrashlytics.getInstance().log(logText);
	}
	
}
