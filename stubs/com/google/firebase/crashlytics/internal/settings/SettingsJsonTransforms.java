// Stand-in for Firebase Crashlytics' settings transforms (com.google.firebase:firebase-crashlytics),
// which no registry serves. Kind 3 reads settings of version 3; kind 0 gives the
// default settings whatever the JSON holds. Kind 8 is the video source's DRM provider in Media3,
// and the stand-in player plays no protected media.
package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonTransforms implements SettingsJsonTransform {
    public final int kind;

    public SettingsJsonTransforms(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException {
        if (kind != 3) {
            return new Settings(currentTimeProvider.getCurrentTimeMillis() + 3600 * 1000L, 3600, true, false);
        }
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject features = json.optJSONObject("features");
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        boolean collectAnrs = features != null && features.optBoolean("collect_anrs", false);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at")
                : currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new Settings(expiresAt, cacheDuration, collectReports, collectAnrs);
    }
}
