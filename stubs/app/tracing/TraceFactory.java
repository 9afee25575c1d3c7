// Stand-in for the Firebase Performance ktx call the code names TraceFactory: hands on to
// FirebasePerformance.startTrace of the stand-in (stubs/com/google/firebase/perf).
package app.tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

public final class TraceFactory {
    private TraceFactory() {
    }

    public static Trace startTrace(String name) {
        return FirebasePerformance.startTrace(name);
    }
}
