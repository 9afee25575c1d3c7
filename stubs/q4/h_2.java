// Stand-in for a future of Firebase's executors (com.google.firebase:firebase-common), which no
// registry serves: a resolvable future (w.h_2).
package q4;

public final class h_2 extends w.h_2 {
}
