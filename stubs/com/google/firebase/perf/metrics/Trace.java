// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf), which no registry
// serves and whose service this build cannot reach: it times itself between start and stop and
// writes its name, duration and metrics to the log under the tag "FirebasePerformance".
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Trace {
    public static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, Long> metrics = new TreeMap<>();
    private long startMs = -1;
    private boolean stopped;

    protected Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public synchronized void start() {
        if (startMs >= 0) {
            Log.e(TAG, "Trace '" + name + "' has already started, should not start again!");
            return;
        }
        startMs = SystemClock.elapsedRealtime();
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized void stop() {
        if (startMs < 0 || stopped) {
            Log.e(TAG, "Trace '" + name + "' has not been started or is already stopped");
            return;
        }
        stopped = true;
        Log.i(TAG, "trace " + name + " " + (SystemClock.elapsedRealtime() - startMs) + " ms " + metrics);
    }
}
