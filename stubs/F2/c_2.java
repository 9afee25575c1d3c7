// Stand-in for Google's DataTransport Priority (com.google.android.datatransport:transport-runtime,
// obfuscated F2.c_2), which no registry serves: how soon an event should be sent.
package F2;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
