// Stand-in for Firebase Performance's AndroidLogger (com.google.firebase:firebase-perf), which no registry serves: logs under the tag "FirebasePerformance".
package com.google.firebase.perf.logging;

import android.util.Log;

public final class AndroidLogger {
    public void info(String message) {
        Log.i("FirebasePerformance", message);
    }
}
