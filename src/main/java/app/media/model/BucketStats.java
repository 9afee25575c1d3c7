/*
 * Immutable summary of one bucket: the Uri and time of its latest media plus photo and video
 * counts. copy builds a new summary for the same bucket id, always taking the new counts and, by
 * mask bits, either the new or the current Uri and time.
 */
package app.media.model;

import android.net.Uri;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import text.TextFormatter;

public final class BucketStats {

    public final int bucketId;

    public final Uri lastMediaUri;

    public final Instant lastMediaTime;
    public final int numPhotos;
    public final int numVideos;

    public BucketStats(int bucketId, Uri lastMediaUri, Instant lastMediaTime, int numPhotos, int numVideos) {
        Intrinsics.checkNotNullParameter(lastMediaUri, "lastMediaUri");
        this.bucketId = bucketId;
        this.lastMediaUri = lastMediaUri;
        this.lastMediaTime = lastMediaTime;
        this.numPhotos = numPhotos;
        this.numVideos = numVideos;
    }

    // Bits 2 and 4 of mask keep the current uri and time instead of the given ones.
    public static BucketStats copy(BucketStats bucketStats, Uri uri, Instant instant, int numPhotos, int numVideos, int mask) {
        if ((mask & 2) != 0) {
            uri = bucketStats.lastMediaUri;
        }
        if ((mask & 4) != 0) {
            instant = bucketStats.lastMediaTime;
        }
        // These checks run after the mask substitution, so a null argument is fine when its bit is
        // set: copy(s, null, null, 5, 1, 6) keeps s's Uri and time and sets 5 photos, 1 video.
        Intrinsics.checkNotNullParameter(uri, "lastMediaUri");
        Intrinsics.checkNotNullParameter(instant, "lastMediaTime");
        // bucketId always comes from the source, so a copy never moves to another bucket.
        return new BucketStats(bucketStats.bucketId, uri, instant, numPhotos, numVideos);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BucketStats)) {
            return false;
        }
        BucketStats bucketStats = (BucketStats) obj;
        if (this.bucketId != bucketStats.bucketId || !Intrinsics.areEqual(this.lastMediaUri, bucketStats.lastMediaUri) || !Intrinsics.areEqual(this.lastMediaTime, bucketStats.lastMediaTime) || this.numPhotos != bucketStats.numPhotos || this.numVideos != bucketStats.numVideos) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, matching the order in which
        // equals compares them.
        return ((this.lastMediaTime.hashCode() + ((this.lastMediaUri.hashCode() + this.bucketId * 31) * 31)) * 31 + this.numPhotos) * 31 + this.numVideos;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BucketStats(bucketId=");
        sb.append(this.bucketId);
        sb.append(", lastMediaUri=");
        sb.append(this.lastMediaUri);
        sb.append(", lastMediaTime=");
        sb.append(this.lastMediaTime);
        sb.append(", numPhotos=");
        sb.append(this.numPhotos);
        sb.append(", numVideos=");
        // TextFormatter.concat receives the builder, the video count and the closing parenthesis,
        // and its result is returned.
        return TextFormatter.concat(sb, this.numVideos, ")");
    }
}
