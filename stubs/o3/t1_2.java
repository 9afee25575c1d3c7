// Stand-in for the Firebase measurement service (play-services-measurement, obfuscated o3.t1_2),
// which no registry serves and which is not rebuilt: it keeps each app's consent and app instance
// id in memory and logs warnings to logcat.
package o3;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class t1_2 {
    public final h_2 u = new h_2();
    public final Map<String, w0_2> consentByApp = new HashMap<>();
    private final Map<String, AppInfo> apps = new HashMap<>();
    private final Logger logger = new Logger();

    /** Throws when the service component was not created. */
    public static void z(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that the service is ready to answer. */
    public void e0() {
        z(u);
    }

    /** The app's consent, one flag per consent type. */
    public Bundle d(String packageName) {
        Bundle consent = new Bundle();
        w0_2 settings = J(packageName);
        for (v0_2 type : v0_2.values()) {
            consent.putBoolean(type.name(), settings.i(type));
        }
        return consent;
    }

    /** The consent stored for the app; nothing is granted until some is stored. */
    public synchronized w0_2 J(String packageName) {
        w0_2 settings = consentByApp.get(packageName);
        return settings == null ? w0_2.d(100, null) : settings;
    }

    /** The app's record, made on first use. */
    public synchronized AppInfo l(x1 request) {
        AppInfo info = apps.get(request.s);
        if (info == null) {
            info = new AppInfo();
            apps.put(request.s, info);
        }
        return info;
    }

    public Logger e() {
        return logger;
    }

    public static final class AppInfo {
        private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

        public String g() {
            return appInstanceId;
        }
    }

    public static final class Logger {
        public final Sink F = new Sink();
    }

    public static final class Sink {
        public void b(String message) {
            Log.w("FA", message);
        }
    }
}
