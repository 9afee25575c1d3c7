// Stand-in for a future of Firebase's executors (com.google.firebase:firebase-common, obfuscated
// q4.h_2), which no registry serves: a resolvable future (w.h_2).
package q4;

public final class h_2 extends w.h_2 {
}
