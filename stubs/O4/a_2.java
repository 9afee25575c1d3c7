// Stand-in for Firebase components' Deferred.DeferredHandler (com.google.firebase:firebase-components, obfuscated O4.a_2), which no registry serves: told when a provider is there.
package O4;

public interface a_2 {
    void g(b_2 provider);
}
