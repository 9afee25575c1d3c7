// Stand-in for Firebase Crashlytics' CrashlyticsController (com.google.firebase:firebase-crashlytics),
// which no registry serves: the open session, the exception handler and the
// reporter that persists events.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashlyticsController {
    public final CrashlyticsUncaughtExceptionHandler crashHandler = new CrashlyticsUncaughtExceptionHandler();
    public final SessionReportingCoordinator reportingCoordinator = new SessionReportingCoordinator();
    public final Map<String, Boolean> keys = new ConcurrentHashMap<>();
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    /** The id of the open session. */
    public String getCurrentSessionId() {
        return sessionId;
    }

    /** Records a key of the session. */
    public void c(String key, Boolean value) {
        keys.put(key, value);
        Log.i(SessionReportingCoordinator.TAG, "session " + sessionId + " key " + key + "=" + value);
    }
}
