/*
 * Immutable holder grouping four Firebase Performance traces (image reads, video reads and two
 * video-metadata reads) with a CancellationSignal and a FirebaseAnalytics instance. It carries no
 * behavior of its own beyond storing these six values, comparing them, hashing and printing them.
 */
package app.media.model;

import android.os.CancellationSignal;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import kotlin.jvm.internal.Intrinsics;

public final class QueryTracker {
    public final Trace readImagesTrace;
    public final Trace readVideosTrace;
    public final Trace readVideoMetadataEarlyUpdateTrace;
    public final Trace readVideoMetadataTrace;

    public final CancellationSignal cancellationSignal;

    public final FirebaseAnalytics analytics;

    public QueryTracker(Trace readImagesTrace, Trace readVideosTrace, Trace readVideoMetadataEarlyUpdateTrace, Trace readVideoMetadataTrace, CancellationSignal cancellationSignal, FirebaseAnalytics firebaseAnalytics) {
        // Only cancellationSignal and analytics are null-checked; the four traces are stored as
        // given.
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analytics");
        this.readImagesTrace = readImagesTrace;
        this.readVideosTrace = readVideosTrace;
        this.readVideoMetadataEarlyUpdateTrace = readVideoMetadataEarlyUpdateTrace;
        this.readVideoMetadataTrace = readVideoMetadataTrace;
        this.cancellationSignal = cancellationSignal;
        this.analytics = firebaseAnalytics;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryTracker)) {
            return false;
        }
        QueryTracker queryTracker = (QueryTracker) obj;
        // Compares all six components in constructor order through Intrinsics.areEqual, so
        // trackers holding the same objects are equal.
        if (!Intrinsics.areEqual(this.readImagesTrace, queryTracker.readImagesTrace) || !Intrinsics.areEqual(this.readVideosTrace, queryTracker.readVideosTrace) || !Intrinsics.areEqual(this.readVideoMetadataEarlyUpdateTrace, queryTracker.readVideoMetadataEarlyUpdateTrace) || !Intrinsics.areEqual(this.readVideoMetadataTrace, queryTracker.readVideoMetadataTrace) || !Intrinsics.areEqual(this.cancellationSignal, queryTracker.cancellationSignal) || !Intrinsics.areEqual(this.analytics, queryTracker.analytics)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each component's hashCode is called directly, starting from readImagesTrace and
        // multiplying the running sum by 31 before adding the next component, so order matters:
        // swapping two traces changes the hash.
        return this.analytics.hashCode() + ((this.cancellationSignal.hashCode() + ((this.readVideoMetadataTrace.hashCode() + ((this.readVideoMetadataEarlyUpdateTrace.hashCode() + ((this.readVideosTrace.hashCode() + (this.readImagesTrace.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Prints the six components in constructor order, each through its own toString.
        return "QueryTracker(readImagesTrace=" + this.readImagesTrace + ", readVideosTrace=" + this.readVideosTrace + ", readVideoMetadataEarlyUpdateTrace=" + this.readVideoMetadataEarlyUpdateTrace + ", readVideoMetadataTrace=" + this.readVideoMetadataTrace + ", cancellationSignal=" + this.cancellationSignal + ", analytics=" + this.analytics + ")";
    }
}
