/*
 * Photo form of MediaEntry that wraps one MediaCommonData and adds nothing, so equality, hashing,
 * toString and parceling all delegate to that data.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import parcel.SwitchCreator;

public final class PhotoEntry extends MediaEntry {
    /**
     * Rebuilds a PhotoEntry from a Parcel; writeToParcel writes only the data's fields, so the
     * layout matches MediaCommonData's.
     */
    public static final Parcelable.Creator<PhotoEntry> CREATOR = new SwitchCreator(3);

    public final MediaCommonData data;

    public PhotoEntry(MediaCommonData mediaCommonData) {
        Intrinsics.checkNotNullParameter(mediaCommonData, "data");
        this.data = mediaCommonData;
    }

    @Override
    public final MediaCommonData getData() {
        return this.data;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((PhotoEntry) obj).data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal to the wrapped data's hash, so a PhotoEntry and its MediaCommonData collide in
        // hashed sets, though equals keeps them apart.
        return this.data.hashCode();
    }

    public final String toString() {
        return "PhotoEntry(data=" + this.data + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.data.writeToParcel(parcel, flags);
    }
}
