// Stand-in for Firebase Crashlytics' CurrentTimeProvider (com.google.firebase:firebase-crashlytics),
// which no registry serves: the time now.
package com.google.firebase.crashlytics.internal.common;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
