// Stand-in for Firebase Performance's Trace (not served): records start and stop times and logs the duration.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis < 0) return;
        // Logs the duration only, where real Firebase uploads the trace.
        Log.i("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        startMillis = -1;
    }
}
