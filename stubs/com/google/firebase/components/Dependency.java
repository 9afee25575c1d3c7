// Stand-in for Firebase components' Dependency (com.google.firebase:firebase-components), which no
// registry serves: a component's dependency: its key, whether it is one value, a set or
// optional (kind: 0, 2, 1) and how it is injected (0 directly, 1 as a provider, 2 deferred).
package com.google.firebase.components;

public final class Dependency {
    public final Qualified key;
    public final int kind;
    public final int injection;

    public Dependency(Qualified key, int kind, int injection) {
        this.key = key;
        this.kind = kind;
        this.injection = injection;
    }
}
