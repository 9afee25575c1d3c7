// Stand-in for a dependency value of Firebase components (com.google.firebase:firebase-components),
// which no registry serves: what a component supplier returns.
package app.transport;

public interface Dependency {
}
