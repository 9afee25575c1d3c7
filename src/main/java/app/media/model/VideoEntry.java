/*
 * Video form of MediaEntry: MediaCommonData plus a duration in milliseconds, with the display
 * string computed lazily. copy swaps in new data and keeps the duration. equals, hashCode and
 * writeToParcel cover both the data and durationMs.
 */
package app.media.model;

import app.provider.SwitchSupplier;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import parcel.SwitchCreator;

public final class VideoEntry extends MediaEntry {
    public static final Parcelable.Creator<VideoEntry> CREATOR = new SwitchCreator(4);

    public final MediaCommonData data;
    public final long durationMs;

    public final kotlin.Lazy lazyVideoValue;

    public VideoEntry(MediaCommonData mediaCommonData, long durationMs) {
        Intrinsics.checkNotNullParameter(mediaCommonData, "data");
        this.data = mediaCommonData;
        this.durationMs = durationMs;
        // Assigned last in the constructor; the string is computed once, on the first getDuration
        // call, not at construction.
        this.lazyVideoValue = kotlin.LazyKt.lazy(new SwitchSupplier(16, this));
    }

    /** The duration as the video tiles and the info sheet show it, e.g. "02:05" (lazyVideoValue). */
    public final String getDuration() {
        return (String) this.lazyVideoValue.getValue();
    }

    public static VideoEntry copy(VideoEntry videoEntry, MediaCommonData mediaCommonData) {
        // The duration is carried over, so copy(v, d) equals new VideoEntry(d, v.durationMs).
        long durationMs = videoEntry.durationMs;
        videoEntry.getClass();
        return new VideoEntry(mediaCommonData, durationMs);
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
        if (!(obj instanceof VideoEntry)) {
            return false;
        }
        VideoEntry videoEntry = (VideoEntry) obj;
        if (!Intrinsics.areEqual(this.data, videoEntry.data) || this.durationMs != videoEntry.durationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long duration = this.durationMs;
        // durationMs is folded to an int by XOR of its high and low 32 bits, as Long.hashCode
        // does.
        return this.data.hashCode() * 31 + ((int) (duration ^ (duration >>> 32)));
    }

    public final String toString() {
        return "VideoEntry(data=" + this.data + ", durationMs=" + this.durationMs + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.data.writeToParcel(parcel, flags);
        // Written after the data's fields, so a reader must read all MediaCommonData fields first,
        // then this one long.
        parcel.writeLong(this.durationMs);
    }
}
