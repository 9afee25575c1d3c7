package e3;

import com.google.firebase.perf.FirebasePerformance;

import kotlin.internal.ProgressionUtilKt;

/** Static helpers of the compiled code under the name it calls: a progression's last element and Performance's instance. */
public final class a_2 {
    private a_2() {
    }

    /** The Performance instance (Firebase.performance), asked for before a trace is made. */
    public static FirebasePerformance g() {
        return FirebasePerformance.getInstance();
    }

    /** The last element of the progression start..end by step. */
    public static int h(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
