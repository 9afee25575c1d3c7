// Stand-in for Firebase Performance's gauge collector (com.google.firebase:firebase-perf), which no registry serves: the stand-in collects nothing and logs what it is asked.
package g5;

import android.util.Log;

public final class f_2 {
    public void d(long intervalMs, Object timer) {
        Log.i("FirebasePerformance", "gauge collection every " + intervalMs + " ms from " + timer);
    }
}
