package app.media.model;

import android.os.CancellationSignal;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

/**
 * Bundles four performance traces with a cancellation signal and an analytics instance.
 */
public final class QueryTracker {
    public final Trace readImagesTrace;
    public final Trace readVideosTrace;
    public final Trace readVideoMetadataEarlyUpdateTrace;
    public final Trace readVideoMetadataTrace;

    public final CancellationSignal cancellationSignal;

    public final FirebaseAnalytics analytics;

    public QueryTracker(Trace readImagesTrace, Trace readVideosTrace, Trace readVideoMetadataEarlyUpdateTrace, Trace readVideoMetadataTrace, CancellationSignal cancellationSignal, FirebaseAnalytics firebaseAnalytics) {
        m6.h_2.e("cancellationSignal", cancellationSignal);
        m6.h_2.e("analytics", firebaseAnalytics);
        this.readImagesTrace = readImagesTrace;
        this.readVideosTrace = readVideosTrace;
        this.readVideoMetadataEarlyUpdateTrace = readVideoMetadataEarlyUpdateTrace;
        this.readVideoMetadataTrace = readVideoMetadataTrace;
        this.cancellationSignal = cancellationSignal;
        this.analytics = firebaseAnalytics;
    }

    /**
     * Value equality over all six fields: trackers built separately but holding the same trace,
     * signal and analytics objects compare equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryTracker)) {
            return false;
        }
        QueryTracker queryTracker = (QueryTracker) obj;
        if (!m6.h_2.a(this.readImagesTrace, queryTracker.readImagesTrace) || !m6.h_2.a(this.readVideosTrace, queryTracker.readVideosTrace) || !m6.h_2.a(this.readVideoMetadataEarlyUpdateTrace, queryTracker.readVideoMetadataEarlyUpdateTrace) || !m6.h_2.a(this.readVideoMetadataTrace, queryTracker.readVideoMetadataTrace) || !m6.h_2.a(this.cancellationSignal, queryTracker.cancellationSignal) || !m6.h_2.a(this.analytics, queryTracker.analytics)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Nests the fields from readImagesTrace outward with multiplier 31, over the same six
        // fields that equals compares. Keep both in step when adding a field.
        return this.analytics.hashCode() + ((this.cancellationSignal.hashCode() + ((this.readVideoMetadataTrace.hashCode() + ((this.readVideoMetadataEarlyUpdateTrace.hashCode() + ((this.readVideosTrace.hashCode() + (this.readImagesTrace.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Includes every field, so the traces' own toString output appears in the result.
        return "QueryTracker(readImagesTrace=" + this.readImagesTrace + ", readVideosTrace=" + this.readVideosTrace + ", readVideoMetadataEarlyUpdateTrace=" + this.readVideoMetadataEarlyUpdateTrace + ", readVideoMetadataTrace=" + this.readVideoMetadataTrace + ", cancellationSignal=" + this.cancellationSignal + ", analytics=" + this.analytics + ")";
    }
}
