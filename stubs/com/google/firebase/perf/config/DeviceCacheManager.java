// Stand-in for Firebase Performance's DeviceCacheManager (com.google.firebase:firebase-perf), which no registry serves: its shared preferences, loaded once.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public final class DeviceCacheManager {
    public SharedPreferences sharedPref;
}
