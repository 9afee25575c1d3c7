// Stand-in for Firebase common's CustomThreadFactory (com.google.firebase:firebase-common, obfuscated q4.a_2), which no registry serves: threads with a priority and a
// strict-mode policy.
package q4;

import android.os.StrictMode;

public final class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
