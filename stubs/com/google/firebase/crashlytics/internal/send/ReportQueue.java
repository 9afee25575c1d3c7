// Stand-in for Firebase Crashlytics' ReportQueue (com.google.firebase:firebase-crashlytics), which no
// registry serves: its transport, whose events a flush sends at high priority.
package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.runtime.TransportImpl;

public final class ReportQueue {
    public final TransportImpl transport;

    public ReportQueue(TransportImpl transport) {
        this.transport = transport;
    }
}
