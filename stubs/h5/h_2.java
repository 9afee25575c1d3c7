// Stand-in for Firebase Performance's AndroidLogger (com.google.firebase:firebase-perf, obfuscated h5.h_2), which no registry serves: logs under the tag "FirebasePerformance".
package h5;

import android.util.Log;

public final class h_2 {
    public void a(String message) {
        Log.i("FirebasePerformance", message);
    }
}
