// Stand-in for Firebase Crashlytics' CrashlyticsController (com.google.firebase:firebase-crashlytics, obfuscated v4.n_2),
// which no registry serves: the open session, the exception handler and the
// reporter that persists events.
package v4;

import android.util.Log;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class n_2 {
    public final t_2 n = new t_2();
    public final B4.e_2 m = new B4.e_2();
    public final Map<String, Boolean> keys = new ConcurrentHashMap<>();
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    /** The id of the open session. */
    public String e() {
        return sessionId;
    }

    /** Records a key of the session. */
    public void c(String key, Boolean value) {
        keys.put(key, value);
        Log.i(B4.e_2.TAG, "session " + sessionId + " key " + key + "=" + value);
    }
}
