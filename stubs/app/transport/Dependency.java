// Stand-in for a dependency value of Firebase components (com.google.firebase:firebase-components),
// which no registry serves, under the name the code gives it: what a component supplier returns.
package app.transport;

public interface Dependency {
}
