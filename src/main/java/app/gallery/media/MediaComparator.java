/*
 * Orders several unrelated element types through one Comparator; the int given to the constructor
 * fixes both the casts applied and the order, so elements of another type fail with
 * ClassCastException.
 */
package app.gallery.media;

import androidx.core.view.ViewCompat;

import android.view.View;

import app.gallery.grid.MediaItem;
import app.media.model.Bucket;
import app.media.model.MediaEntry;

import java.util.Comparator;
import java.util.WeakHashMap;
import kotlin.comparisons.ComparisonsKt;

/**
 * Shared comparator; {@code kind} selects which ordering is used.
 */
public final class MediaComparator implements Comparator {
    public final int kind;


    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0 -> {
                // The arguments are swapped, so newer MediaEntry instants come first.
                return ComparisonsKt.compareValues(((MediaEntry) b).getInstant(),
                        ((MediaEntry) a).getInstant());
            }
            case 2 -> {
                View v1 = (View) a;
                View v2 = (View) b;
                float z1 = ViewCompat.getZ(v1);
                float z2 = ViewCompat.getZ(v2);
                // The larger Z (ViewCompat.getZ) sorts first.
                return z1 > z2 ? -1 : (z1 < z2 ? 1 : 0);
            }
            case 3 -> {
                // Booleans compare false before true, so pairs whose bucket id is 100002 sort
                // after all others.
                return ComparisonsKt.compareValues(
                        ((Bucket) ((kotlin.Pair) a).getFirst()).bucketId == 100002,
                        ((Bucket) ((kotlin.Pair) b).getFirst()).bucketId == 100002);
            }
            case 4 -> {
                // Swapped like kind 0, so later MediaItem timestamps come first.
                return ComparisonsKt.compareValues(
                        ((MediaItem) b).timestamp,
                        ((MediaItem) a).timestamp);
            }
            case 5 -> {
                View v1 = (View) a;
                View v2 = (View) b;
                // Views with the smaller top edge sort first.
                return v1.getTop() - v2.getTop();
            }
            case 8 -> {
                int[] v1 = (int[]) a;
                int[] v2 = (int[]) b;
                // Int arrays are ordered ascending by their first element only, and the other
                // elements are ignored.
                return v1[0] - v2[0];
            }
            case 9 -> {
                Long v1 = (Long) a;
                Long v2 = (Long) b;
                return Long.compare(v1, v2);
            }
            // Any kind not listed, such as 1, 6 or 7, orders constraint solver variables by
            // ascending id.
            default -> {
                androidx.constraintlayout.core.SolverVariable first = (androidx.constraintlayout.core.SolverVariable) a;
                androidx.constraintlayout.core.SolverVariable second = (androidx.constraintlayout.core.SolverVariable) b;
                return first.id - second.id;
            }
        }
    }
}
