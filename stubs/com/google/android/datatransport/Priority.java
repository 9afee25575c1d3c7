// Stand-in for Google's DataTransport Priority (com.google.android.datatransport:transport-runtime), which
// no registry serves: how soon an event should be sent.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
