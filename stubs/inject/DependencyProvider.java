// Stand-in for Firebase components' Provider (com.google.firebase:firebase-components), which no
// registry serves: gives a value.
package inject;

public interface DependencyProvider {
    Object get();
}
