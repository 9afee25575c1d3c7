// Stand-in for Firebase Performance's ApplicationProcessState (com.google.firebase:firebase-perf), which no registry serves.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
