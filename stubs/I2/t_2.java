// Stand-in for Google's DataTransport TransportRuntime (com.google.android.datatransport:transport-runtime,
// obfuscated I2.t_2), which no registry serves: holds the uploader.
package I2;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public final O2.j_2 d = new O2.j_2();

    public static t_2 a() {
        return INSTANCE;
    }
}
