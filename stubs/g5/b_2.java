// Stand-in for Firebase Performance's gauge sample (com.google.firebase:firebase-perf), which no registry serves: when and what to collect.
package g5;

public final class b_2 {
    public final long a;
    public final Object b;

    public b_2(long intervalMs, Object timer) {
        this.a = intervalMs;
        this.b = timer;
    }
}
