// Stand-in for the Firebase Performance ktx accessor the code names PerfSupport: makes sure the
// FirebasePerformance stand-in (stubs/com/google/firebase/perf) exists before a trace is made.
package app.perf;

import com.google.firebase.perf.FirebasePerformance;

public final class PerfSupport {
    private PerfSupport() {
    }

    public static void ensureInitialized() {
        FirebasePerformance.getInstance();
    }
}
