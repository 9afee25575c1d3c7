// Stand-in for Firebase Crashlytics' settings transforms (com.google.firebase:firebase-crashlytics,
// obfuscated a5.b_2), which no registry serves. Kind 3 reads settings of version 3; kind 0 gives the
// default settings whatever the JSON holds. Kind 8 is the video source's DRM provider in Media3,
// and the stand-in player plays no protected media.
package a5;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 implements D4.e_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public D4.b_2 q(v4.z_2 currentTimeProvider, JSONObject json) throws JSONException {
        if (kind != 3) {
            return new D4.b_2(currentTimeProvider.a() + 3600 * 1000L, 3600, true, false);
        }
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject features = json.optJSONObject("features");
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        boolean collectAnrs = features != null && features.optBoolean("collect_anrs", false);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at")
                : currentTimeProvider.a() + cacheDuration * 1000L;
        return new D4.b_2(expiresAt, cacheDuration, collectReports, collectAnrs);
    }
}
