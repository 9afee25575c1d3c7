// Stand-in for Firebase Crashlytics' SessionReportingCoordinator and FileStore (com.google.firebase:firebase-crashlytics),
// which no registry serves, whose service this build cannot
// reach: it writes each non-fatal event it is given to the log under the tag "FirebaseCrashlytics".
// filesDir is the directory of its files.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.io.File;

public final class SessionReportingCoordinator {
    public static final String TAG = "FirebaseCrashlytics";

    public final File filesDir = new File(System.getProperty("java.io.tmpdir"), ".crashlytics");

    /** Persists an event of the session (logs it). */
    public void persistEvent(Throwable event, Thread thread, String sessionId, String type, long timestampSeconds, boolean includeAllThreads) {
        Log.i(TAG, "non-fatal " + type + " in session " + sessionId + " on thread " + thread.getName() + " at " + timestampSeconds, event);
    }
}
