// Stand-in for Firebase Performance's DeviceCacheManager (com.google.firebase:firebase-perf, obfuscated X4.w_2), which no registry serves: its shared preferences, loaded once.
package X4;

import android.content.SharedPreferences;

public final class w_2 {
    public SharedPreferences a;
}
