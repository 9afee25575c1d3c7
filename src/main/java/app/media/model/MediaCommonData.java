/*
 * Immutable, Parcelable record of the attributes every media item shares: content Uri, width,
 * height, orientation, file size, three optional timestamps, MIME type, display name, bucket id,
 * favorite and trashed flags, file path and an SD-card flag. copy derives a variant that may
 * change only width, height, orientation or the favorite flag, carrying the other eleven fields
 * over. writeToParcel lays the fields out in one fixed order, and equals and hashCode span all
 * fifteen fields.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.hash.HashHelper;
import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;
import parcel.SwitchCreator;

public final class MediaCommonData implements Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; it must read
     * fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<MediaCommonData> CREATOR = new SwitchCreator(2);

    public final Uri uri;

    public final int width;

    public final int height;

    public final int orientation;
    public final long fileSize;

    /**
     * May be null, like dateAdded and dateModified: the constructor does not check them and
     * hashCode maps null to 0.
     */
    public final Instant dateTaken;

    public final Instant dateAdded;

    public final Instant dateModified;

    public final String mimeType;

    public final String displayName;
    public final int bucketId;
    public final boolean isFavorite;
    public final boolean isTrashed;

    public final String filePath;
    public final boolean isOnSdCard;

    /**
     * uri, mimeType, displayName and filePath must be non-null or construction throws; the numbers
     * are stored unchecked, so no range is enforced.
     */
    public MediaCommonData(Uri uri, int width, int height, int orientation, long fileSize, Instant dateTaken, Instant dateAdded, Instant dateModified, String mimeType, String displayName, int bucketId, boolean isFavorite, boolean isTrashed, String filePath, boolean isOnSdCard) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.fileSize = fileSize;
        this.dateTaken = dateTaken;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.bucketId = bucketId;
        this.isFavorite = isFavorite;
        this.isTrashed = isTrashed;
        this.filePath = filePath;
        this.isOnSdCard = isOnSdCard;
    }

    // Set bits of mask (2, 4, 8, 0x800) keep the current value instead of the given one.
    public static MediaCommonData copy(MediaCommonData mediaCommonData, int width, int height, int orientation, boolean isFavorite, int mask) {
        // Every field outside the four masked ones is read from the source unchanged. Example:
        // copy(d, 1080, 0, 0, false, 2060), where 2060 = 4 + 8 + 2048, sets width to 1080 and
        // keeps d's height, orientation and favorite flag.
        Uri uri = mediaCommonData.uri;
        int newWidth = (mask & 2) != 0 ? mediaCommonData.width : width;
        int newHeight = (mask & 4) != 0 ? mediaCommonData.height : height;
        int newOrientation = (mask & 8) != 0 ? mediaCommonData.orientation : orientation;
        long fileSize = mediaCommonData.fileSize;
        Instant dateTaken = mediaCommonData.dateTaken;
        Instant dateAdded = mediaCommonData.dateAdded;
        Instant dateModified = mediaCommonData.dateModified;
        String mimeType = mediaCommonData.mimeType;
        String displayName = mediaCommonData.displayName;
        int bucketId = mediaCommonData.bucketId;
        boolean newIsFavorite = (mask & 2048) != 0 ? mediaCommonData.isFavorite : isFavorite;
        boolean isTrashed = mediaCommonData.isTrashed;
        String filePath = mediaCommonData.filePath;
        boolean isOnSdCard = mediaCommonData.isOnSdCard;
        mediaCommonData.getClass();
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return new MediaCommonData(uri, newWidth, newHeight, newOrientation, fileSize, dateTaken, dateAdded, dateModified, mimeType, displayName, bucketId, newIsFavorite, isTrashed, filePath, isOnSdCard);
    }

    /**
     * Returns 0: the parcel holds no file descriptors or other special objects.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaCommonData)) {
            return false;
        }
        MediaCommonData mediaCommonData = (MediaCommonData) obj;
        // Compares all fifteen fields; Intrinsics.areEqual treats two null timestamps as equal.
        if (!Intrinsics.areEqual(this.uri, mediaCommonData.uri) || this.width != mediaCommonData.width || this.height != mediaCommonData.height || this.orientation != mediaCommonData.orientation || this.fileSize != mediaCommonData.fileSize || !Intrinsics.areEqual(this.dateTaken, mediaCommonData.dateTaken) || !Intrinsics.areEqual(this.dateAdded, mediaCommonData.dateAdded) || !Intrinsics.areEqual(this.dateModified, mediaCommonData.dateModified) || !Intrinsics.areEqual(this.mimeType, mediaCommonData.mimeType) || !Intrinsics.areEqual(this.displayName, mediaCommonData.displayName) || this.bucketId != mediaCommonData.bucketId || this.isFavorite != mediaCommonData.isFavorite || this.isTrashed != mediaCommonData.isTrashed || !Intrinsics.areEqual(this.filePath, mediaCommonData.filePath) || this.isOnSdCard != mediaCommonData.isOnSdCard) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields into result in declaration order with multiplier 31.
        int result = (((this.uri.hashCode() * 31 + this.width) * 31 + this.height) * 31 + this.orientation) * 31;
        long size = this.fileSize;
        // The long fileSize is folded to an int by XOR-ing its high and low 32 bits, as
        // Long.hashCode does: 2^32 + 5 gives 1 ^ 5 = 4. A null dateTaken adds 0.
        result = ((result + ((int) (size ^ (size >>> 32)))) * 31 + (this.dateTaken == null ? 0 : this.dateTaken.hashCode())) * 31;
        result = (result + (this.dateAdded == null ? 0 : this.dateAdded.hashCode())) * 31;
        // Strings go through HashHelper.combineString; each boolean adds 1231 for true or 1237 for
        // false, as Boolean.hashCode does.
        return HashHelper.combineString((((HashHelper.combineString(HashHelper.combineString((result + (this.dateModified != null ? this.dateModified.hashCode() : 0)) * 31, 31, this.mimeType), 31, this.displayName) + this.bucketId) * 31 + (this.isFavorite ? 1231 : 1237)) * 31 + (this.isTrashed ? 1231 : 1237)) * 31, 31, this.filePath) + (this.isOnSdCard ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaCommonData(uri=");
        sb.append(this.uri);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", dateTaken=");
        sb.append(this.dateTaken);
        sb.append(", dateAdded=");
        sb.append(this.dateAdded);
        sb.append(", dateModified=");
        sb.append(this.dateModified);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", bucketId=");
        sb.append(this.bucketId);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", isTrashed=");
        sb.append(this.isTrashed);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", isOnSdCard=");
        sb.append(this.isOnSdCard);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The write order is the parcel layout: uri, width, height, orientation, fileSize, the three
     * timestamps, mimeType, displayName, bucketId, isFavorite, isTrashed, filePath, isOnSdCard.
     * Reordering or adding a field here needs the same change on the reading side, or every later
     * field reads shifted.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.uri, flags);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.orientation);
        parcel.writeLong(this.fileSize);
        // writeSerializable accepts null, so a missing timestamp is written as null and can come
        // back as null.
        parcel.writeSerializable(this.dateTaken);
        parcel.writeSerializable(this.dateAdded);
        parcel.writeSerializable(this.dateModified);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.displayName);
        parcel.writeInt(this.bucketId);
        // Each flag is written as a whole int, 1 or 0, not a byte, so it must be read back with
        // readInt.
        parcel.writeInt(this.isFavorite ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.isTrashed ? (byte) 1 : (byte) 0);
        parcel.writeString(this.filePath);
        parcel.writeInt(this.isOnSdCard ? (byte) 1 : (byte) 0);
    }
}
