/*
 * Compares folder rows, or toggle-group buttons, by a rule chosen with sortKey. For folders,
 * instances nest: each case first asks its inner comparator and applies its own key only on a tie.
 * The innermost comparator therefore has the highest priority and the outermost the lowest. In
 * FolderAdapter's chain the order is MediaComparator(3), then bucket id 100001, then isOnSdCard,
 * then volumeName, then lowercased displayName.
 */
package app.gallery.grid;

import android.view.ViewGroup;

import app.gallery.media.MediaComparator;
import app.media.model.Bucket;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Locale;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chained comparator. Cases 0 to 3 compare (bucket, stats) pairs and break ties of the
 * wrapped comparator; the default case orders the buttons of a toggle group.
 */
public final class ItemComparator implements Comparator {
    /**
     * Picks the case in compare. inner must match it: a MediaComparator for 0, an ItemComparator
     * for 1 to 3 and a MaterialButtonToggleGroup otherwise, or the cast throws ClassCastException.
     */
    public final int sortKey;
    public final Object inner;

    public ItemComparator(int sortKey, Object obj) {
        this.sortKey = sortKey;
        this.inner = obj;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.sortKey) {
            case 0:
                int byMedia = ((MediaComparator) this.inner).compare(o, o2);
                // compareValues puts false before true, so the bucket with id 100001 sorts after
                // the buckets it ties with.
                return byMedia == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((Bucket) ((kotlin.Pair) o).getFirst()).bucketId == 100001), Boolean.valueOf(((Bucket) ((kotlin.Pair) o2).getFirst()).bucketId == 100001)) : byMedia;
            case 1:
                int bySdCard = ((ItemComparator) this.inner).compare(o, o2);
                // On a tie, buckets not on the SD card come before those that are.
                return bySdCard == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((Bucket) ((kotlin.Pair) o).getFirst()).isOnSdCard), Boolean.valueOf(((Bucket) ((kotlin.Pair) o2).getFirst()).isOnSdCard)) : bySdCard;
            case 2:
                int byVolume = ((ItemComparator) this.inner).compare(o, o2);
                // compareValues orders a null volume name before any non-null one, then compares
                // non-null names with String.compareTo.
                return byVolume == 0 ? ComparisonsKt.compareValues(((Bucket) ((kotlin.Pair) o).getFirst()).volumeName, ((Bucket) ((kotlin.Pair) o2).getFirst()).volumeName) : byVolume;
            case 3:
                int byName = ((ItemComparator) this.inner).compare(o, o2);
                if (byName == 0) {
                    // Locale.ROOT makes lowercasing the same on every device. For example,
                    // "Camera" and "camera" compare equal, and their order is left to the stable
                    // sort.
                    Locale locale = Locale.ROOT;
                    String lowerCase = ((Bucket) ((kotlin.Pair) o).getFirst()).displayName.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = ((Bucket) ((kotlin.Pair) o2).getFirst()).displayName.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    return ComparisonsKt.compareValues(lowerCase, lowerCase2);
                }
                return byName;
            default:
                MaterialButton materialButton = (MaterialButton) o;
                MaterialButton materialButton2 = (MaterialButton) o2;
                // Buttons are ordered by checked state, then by pressed state, with false before true for
                // both. Position in the group is the last tie-breaker, so distinct children never
                // compare equal.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0 && (compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    ViewGroup materialButtonToggleGroup =  (MaterialButtonToggleGroup) this.inner;
                    compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                }
                return compareTo;
        }
    }
}
