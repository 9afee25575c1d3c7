/*
 * Grid item for one photo, taking its instant, Uri and pixel size from the entry's common data at
 * construction. The stable id is the Uri's hash code widened to long, so two items with the same
 * Uri share an id even when their other data differ. Equality compares the whole PhotoEntry.
 */
package app.gallery.grid;

import android.net.Uri;
import android.util.Size;

import app.media.model.MediaCommonData;
import app.media.model.PhotoEntry;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoThumbnail extends MediaItem {

  public final PhotoEntry photoInfo;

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

  public PhotoThumbnail(PhotoEntry photoInfo) {
    super(photoInfo.getInstant());
    Intrinsics.checkNotNullParameter(photoInfo, "photoInfo");
    // The parent takes the entry's instant, so a null photoInfo fails there, before checkParam.

    this.photoInfo = photoInfo;
    MediaCommonData data = photoInfo.data;
    this.uri = data.uri;
    // Width and height are taken as stored, with no check.
    this.size = new Size(data.width, data.height);

    // The int hash is sign-extended, so a hash of -5 becomes id -5L; ids stay within the int
    // range.
    this.contentHash = uri.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof PhotoThumbnail)) return false;

    PhotoThumbnail that = (PhotoThumbnail) other;

    if (!Intrinsics.areEqual(this.photoInfo, that.photoInfo)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // The hash comes from the entry's data, while equals compares whole entries.
    return photoInfo.data.hashCode();
  }

  public final String toString() {
    return "PhotoThumbnail(photoInfo=" + photoInfo + ")";
  }
}
