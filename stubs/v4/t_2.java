// Stand-in for Firebase Crashlytics' CrashlyticsUncaughtExceptionHandler (com.google.firebase:firebase-crashlytics, obfuscated v4.t_2),
// which no registry serves: whether it is handling a crash.
package v4;

import java.util.concurrent.atomic.AtomicBoolean;

public final class t_2 {
    public final AtomicBoolean e = new AtomicBoolean(false);
}
