// Stand-in for Firebase Crashlytics' SettingsJsonTransform (com.google.firebase:firebase-crashlytics),
// which no registry serves: settings read from their JSON.
package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException;
}
