// Stand-in for Firebase Crashlytics' ReportQueue (com.google.firebase:firebase-crashlytics), which no
// registry serves: its transport, whose events a flush sends at high priority.
package com.google.firebase.crashlytics.internal.send;

public final class ReportQueue {
    public final app.gallery.dao.ValueHolder transport;

    public ReportQueue(app.gallery.dao.ValueHolder transport) {
        this.transport = transport;
    }
}
