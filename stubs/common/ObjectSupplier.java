// Stand-in for Firebase components' Provider (com.google.firebase:firebase-components), which no
// registry serves, under the name the code gives it: supplies a value.
package common;

public interface ObjectSupplier {
    Object get();
}
