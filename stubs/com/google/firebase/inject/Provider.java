// Stand-in for Firebase components' Provider (com.google.firebase:firebase-components), which no
// registry serves: gives a value.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
