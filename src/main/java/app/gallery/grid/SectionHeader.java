/*
 * Holds the label date and the list of Uris in its section; equality and hashing use both. Its
 * stable id is the epoch milliseconds of the instant given to the parent, so the id depends only
 * on the date. Two headers with the same date but different Uris share an id without being equal.
 */
package app.gallery.grid;

import android.net.Uri;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.util.List;

// Date header entry of the grid; it is placed at the instant one day after its label date.
public final class SectionHeader extends MediaItem {

  public final ZonedDateTime labelDate;

  public final List sectionUris;

  @Override
  public final Size getSize() {
    // Headers have no image, so size and Uri are null, and callers must handle null for this item
    // type.
    return null;
  }

  @Override
  public final long getStableId() {
    return epochMillis;
  }

  @Override
  public final Uri getUri() {
    return null;
  }

  public final long epochMillis;

  public SectionHeader(ZonedDateTime labelDate, List sectionUris) {
    // A null labelDate throws here, before the parameter check, because the parent needs the
    // shifted instant first.
    super(labelDate.toInstant().plus(1L, ChronoUnit.DAYS));
    Intrinsics.checkNotNullParameter(labelDate, "labelDate");
    Intrinsics.checkNotNullParameter(sectionUris, "sectionUris");

    Instant instant = labelDate.toInstant().plus(1L, ChronoUnit.DAYS);
    Intrinsics.checkNotNullExpressionValue(instant, "plus(...)");


    this.labelDate = labelDate;
    this.sectionUris = sectionUris;

    // For example, a label instant of 1,000 ms gives id 1,000 + 86,400,000 = 86,401,000.
    this.epochMillis = instant.toEpochMilli();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof SectionHeader)) return false;

    SectionHeader that = (SectionHeader) other;
    if (!Intrinsics.areEqual(this.labelDate, that.labelDate)) return false;

    if (!Intrinsics.areEqual(this.sectionUris, that.sectionUris)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.labelDate.hashCode();
    return result * 31 + this.sectionUris.hashCode();
  }

  public final String toString() {
    return "SectionHeader(labelDate=" + this.labelDate + ", sectionUris=" + this.sectionUris + ")";
  }
}
