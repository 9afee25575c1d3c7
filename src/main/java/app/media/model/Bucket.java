/*
 * Immutable value holding one bucket's id, display name, volume name, relative path and two flags,
 * isOnSdCard and isExcluded; equality, hashing and toString all cover the six fields.
 */
package app.media.model;

import app.hash.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Bucket {

    public final int bucketId;
    public final String displayName;
    public final boolean isOnSdCard;
    public final String volumeName;
    public final String relativePath;
    public final boolean isExcluded;

    public Bucket(int bucketId, String displayName, boolean isOnSdCard, String volumeName, String relativePath, boolean isExcluded) {
        // The three strings must be non-null or construction throws; the int and booleans need no
        // check.
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(volumeName, "volumeName");
        Intrinsics.checkNotNullParameter(relativePath, "relativePath");
        this.bucketId = bucketId;
        this.displayName = displayName;
        this.isOnSdCard = isOnSdCard;
        this.volumeName = volumeName;
        this.relativePath = relativePath;
        this.isExcluded = isExcluded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bucket)) {
            return false;
        }
        Bucket bucket = (Bucket) obj;
        // Compares id and name first, then the other four fields; any mismatch returns false.
        if (this.bucketId != bucket.bucketId || !Intrinsics.areEqual(this.displayName, bucket.displayName)) {
            return false;
        }
        if (this.isOnSdCard != bucket.isOnSdCard || !Intrinsics.areEqual(this.volumeName, bucket.volumeName) || !Intrinsics.areEqual(this.relativePath, bucket.relativePath) || this.isExcluded != bucket.isExcluded) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31: strings via
        // HashHelper.combineString, booleans as 1231 for true and 1237 for false, the same values
        // Boolean.hashCode gives.
        return HashHelper.combineString(HashHelper.combineString((HashHelper.combineString(this.bucketId * 31, 31, this.displayName) + (this.isOnSdCard ? 1231 : 1237)) * 31, 31, this.volumeName), 31, this.relativePath) + (this.isExcluded ? 1231 : 1237);
    }

    public final String toString() {
        // Prints every field in declaration order, e.g. Bucket(bucketId=7, displayName=Camera,
        // ...).
        return "Bucket(bucketId=" + this.bucketId + ", displayName=" + this.displayName + ", isOnSdCard=" + this.isOnSdCard + ", volumeName=" + this.volumeName + ", relativePath=" + this.relativePath + ", isExcluded=" + this.isExcluded + ")";
    }
}
