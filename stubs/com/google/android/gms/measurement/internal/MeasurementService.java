// Stand-in for the Firebase measurement service (play-services-measurement),
// which no registry serves and which is not rebuilt: it keeps each app's consent and app instance
// id in memory and logs warnings to logcat.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class MeasurementService {
    public final MeasurementStore store = new MeasurementStore();
    public final Map<String, ConsentSettings> consentByApp = new HashMap<>();
    private final Map<String, AppInfo> apps = new HashMap<>();
    private final Logger logger = new Logger();

    /** Throws when the service component was not created. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that the service is ready to answer. */
    public void checkReady() {
        checkCreated(store);
    }

    /** The app's consent, one flag per consent type. */
    public Bundle getConsent(String packageName) {
        Bundle consent = new Bundle();
        ConsentSettings settings = getConsentSettings(packageName);
        for (ConsentType type : ConsentType.values()) {
            consent.putBoolean(type.name(), settings.isGranted(type));
        }
        return consent;
    }

    /** The consent stored for the app; nothing is granted until some is stored. */
    public synchronized ConsentSettings getConsentSettings(String packageName) {
        ConsentSettings settings = consentByApp.get(packageName);
        return settings == null ? ConsentSettings.parse(100, null) : settings;
    }

    /** The app's record, made on first use. */
    public synchronized AppInfo getAppInfo(AppMetadata request) {
        AppInfo info = apps.get(request.packageName);
        if (info == null) {
            info = new AppInfo();
            apps.put(request.packageName, info);
        }
        return info;
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class AppInfo {
        private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }

    public static final class Logger {
        public final Sink warning = new Sink();
    }

    public static final class Sink {
        public void log(String message) {
            Log.w("FA", message);
        }
    }
}
