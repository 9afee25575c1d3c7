// Stand-in for Firebase Performance's ApplicationProcessState (com.google.firebase:firebase-perf, obfuscated i5.i), which no registry serves.
package i5;

public enum i {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
