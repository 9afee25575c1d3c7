// Stand-in for Firebase components' Provider (com.google.firebase:firebase-components, obfuscated O4.b_2), which no registry serves: gives a value.
package O4;

public interface b_2 {
    Object get();
}
