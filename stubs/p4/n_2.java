// Stand-in for Firebase components' OptionalProvider (com.google.firebase:firebase-components, obfuscated p4.n_2), which no registry serves: a provider given once, with a handler waiting for it
// until then.
package p4;

public final class n_2 {
    /** The provider of nothing, until one is given. */
    public static final O4.b_2 d = () -> null;

    public O4.a_2 a;
    public volatile O4.b_2 b = d;

    public n_2(O4.a_2 handler) {
        this.a = handler;
    }
}
