/*
 * Rebuilds parcelled media entries: createFromParcel picks the type to build from kind, and every
 * kind reads the shared fields through readData first. Any kind other than 2 or 3 falls through to
 * the video branch, in both createFromParcel and newArray.
 */
package parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;

import app.media.model.MediaCommonData;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;

/**
 * Reads the media entries back from a parcel, in the order their writeToParcel writes them. Kind 2
 * makes MediaCommonData, 3 PhotoEntry (the common data alone), 4 VideoEntry (the common data, then
 * the duration).
 */
public final class SwitchCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 2:
                return readData(parcel);
            case 3:
                return new PhotoEntry(readData(parcel));
            default:
                // Java evaluates arguments left to right, so readData consumes the common fields
                // before readLong takes the duration; reading the long first would shift every
                // later value.
                return new VideoEntry(readData(parcel), parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new MediaCommonData[size];
            case 3:
                return new PhotoEntry[size];
            default:
                return new VideoEntry[size];
        }
    }

    /**
     * Each read must match the writer's order and types exactly, since a parcel carries no field
     * names and a single mismatch misreads everything after it.
     */
    static MediaCommonData readData(Parcel parcel) {
        Uri uri = parcel.readParcelable(Uri.class.getClassLoader());
        int width = parcel.readInt();
        int height = parcel.readInt();
        int orientation = parcel.readInt();
        long fileSize = parcel.readLong();
        Instant dateTaken = (Instant) parcel.readSerializable();
        Instant dateAdded = (Instant) parcel.readSerializable();
        Instant dateModified = (Instant) parcel.readSerializable();
        String mimeType = parcel.readString();
        String displayName = parcel.readString();
        int bucketId = parcel.readInt();
        // Booleans travel as ints: 0 reads as false, and any nonzero value, such as 1, reads as
        // true.
        boolean isFavorite = parcel.readInt() != 0;
        boolean isTrashed = parcel.readInt() != 0;
        String filePath = parcel.readString();
        boolean isOnSdCard = parcel.readInt() != 0;
        return new MediaCommonData(uri, width, height, orientation, fileSize, dateTaken, dateAdded, dateModified,
                mimeType, displayName, bucketId, isFavorite, isTrashed, filePath, isOnSdCard);
    }
}
