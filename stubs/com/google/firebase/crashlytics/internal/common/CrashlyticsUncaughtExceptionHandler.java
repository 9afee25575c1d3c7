// Stand-in for Firebase Crashlytics' CrashlyticsUncaughtExceptionHandler (com.google.firebase:firebase-crashlytics),
// which no registry serves: whether it is handling a crash.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsUncaughtExceptionHandler {
    public final AtomicBoolean isHandlingException = new AtomicBoolean(false);
}
