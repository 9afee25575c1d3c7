// Stand-in for Firebase components' Deferred (com.google.firebase:firebase-components), which no
// registry serves: a dependency that may come later.
package components;

public interface DeferredDependency {
}
