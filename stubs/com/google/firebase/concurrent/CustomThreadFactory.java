// Stand-in for Firebase common's CustomThreadFactory (com.google.firebase:firebase-common), which no registry serves: threads with a priority and a
// strict-mode policy.
package com.google.firebase.concurrent;

import android.os.StrictMode;

public final class CustomThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public CustomThreadFactory(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
