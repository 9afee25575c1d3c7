/*
 * Immutable value for one folder row: its bucket id, display name, thumbnail Uri, entry count, and
 * its selected, SD-card and visibility flags. Equality, hashing and the text form all use the same
 * seven fields. Two instances built from the same values are therefore interchangeable as map keys
 * or as items in list comparisons.
 */
package app.gallery.grid;

import android.net.Uri;

import app.hash.HashHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Folder shown in the folder list, with its selection and visibility state.
 */
public final class DisplayFolder {

  public final String displayName;

  public final Uri thumbUri;

  public final int bucketId;

  public final int numEntries;

  public final boolean isSelected;

  public final boolean isOnSdCard;

  /**
   * Nullable, so visibility has three states; null counts as its own value in equals and adds 0 to
   * the hash.
   */
  public final Boolean isVisible;

  public DisplayFolder(
          int bucketId,
          String displayName,
          Uri thumbUri,
          int numEntries,
          boolean selected,
          boolean isOnSdCard,
          Boolean isVisible) {
    // Only displayName and thumbUri are checked here; isVisible may be null, and the int and
    // boolean fields cannot be.
    Intrinsics.checkNotNullParameter(displayName, "displayName");
    Intrinsics.checkNotNullParameter(thumbUri, "thumbUri");

    this.bucketId = bucketId;
    this.displayName = displayName;
    this.thumbUri = thumbUri;
    this.numEntries = numEntries;
    this.isSelected = selected;
    this.isOnSdCard = isOnSdCard;
    this.isVisible = isVisible;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof DisplayFolder)) return false;

    DisplayFolder that = (DisplayFolder) other;
    // The cheap primitive comparison runs first, but every field must match for a true result.
    if (this.bucketId != that.bucketId) return false;

    if (!Intrinsics.areEqual(this.displayName, that.displayName)) return false;

    if (!Intrinsics.areEqual(this.thumbUri, that.thumbUri)) return false;

    if (this.numEntries != that.numEntries) return false;

    if (this.isSelected != that.isSelected) return false;

    if (this.isOnSdCard != that.isOnSdCard) return false;

    if (!Intrinsics.areEqual(this.isVisible, that.isVisible)) return false;

    return true;
  }

  public final int hashCode() {
    int result = Integer.hashCode(this.bucketId) * 31;

    // Starts from the bucket id times 31, then folds in the name through HashHelper.combineString
    // with multiplier 31.
    result = HashHelper.combineString(result, 31, this.displayName);

    // The Uri hash is added without a further multiply; each later field then goes through the
    // usual times-31 step.
    result = result + this.thumbUri.hashCode();
    result = result * 31 + Integer.hashCode(this.numEntries);

    result = result * 31 + Boolean.hashCode(this.isSelected);
    result = result * 31 + Boolean.hashCode(this.isOnSdCard);

    // A null isVisible contributes 0 at this last step.
    return result * 31 + (this.isVisible == null ? 0 : this.isVisible.hashCode());
  }

  public final String toString() {
    return "DisplayFolder(bucketId="
            + this.bucketId
            + ", displayName="
            + this.displayName
            + ", thumbUri="
            + this.thumbUri
            + ", numEntries="
            + this.numEntries
            + ", isSelected="
            + this.isSelected
            + ", isOnSdCard="
            + this.isOnSdCard
            + ", isVisible="
            + this.isVisible
            + ")";
  }
}
