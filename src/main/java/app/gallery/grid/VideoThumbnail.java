/*
 * Grid item for one video, taking its instant, Uri and pixel size from the entry's common data at
 * construction. Its stable id is the Uri's hash code widened to long. Equality and hashing both
 * use the whole VideoEntry.
 */
package app.gallery.grid;

import android.net.Uri;
import android.util.Size;

import app.media.model.MediaCommonData;
import app.media.model.VideoEntry;
import kotlin.jvm.internal.Intrinsics;

public final class VideoThumbnail extends MediaItem {

  public final VideoEntry videoInfo;

  @Override
  public final Size getSize() {
    return size;
  }

  public final Size size;

  @Override
  public final long getStableId() {
    return contentHash;
  }

  public final Uri uri;

  @Override
  public final Uri getUri() {
    return uri;
  }

  public final long contentHash;

  public VideoThumbnail(VideoEntry videoInfo) {
    super(videoInfo.getInstant());
    Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");

    // The parent takes the entry's instant, so a null videoInfo fails there, before checkParam.
    this.videoInfo = videoInfo;
    MediaCommonData data = videoInfo.data;
    this.uri = data.uri;
    // Width and height are taken as stored, with no check.
    this.size = new Size(data.width, data.height);

    // Videos with the same Uri share an id even when their other data, such as the favorite flag,
    // differ.
    this.contentHash = uri.hashCode();
  }

  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof VideoThumbnail)) return false;

    VideoThumbnail that = (VideoThumbnail) other;

    if (!Intrinsics.areEqual(this.videoInfo, that.videoInfo)) return false;

    return true;
  }

  public final int hashCode() {
    // Hashes the whole entry, matching what equals compares.
    return this.videoInfo.hashCode();
  }

  public final String toString() {
    return "VideoThumbnail(videoInfo=" + this.videoInfo + ")";
  }
}
