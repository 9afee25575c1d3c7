package app.gallery.media;

import S.D_2;
import S.L_2;

import android.view.View;

import app.gallery.grid.MediaItem;
import app.media.model.Bucket;
import app.media.model.MediaEntry;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * Shared comparator; {@code kind} selects which ordering is used.
 */
public final class MediaComparator implements Comparator {
    public final int kind;


    public MediaComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Each kind casts both arguments to its own type, so passing the wrong type throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0 -> {
                // Arguments go to the helper as (b, a), reversing the order it gives.
                return g3.g_2.j(((MediaEntry) b).getInstant(),
                        ((MediaEntry) a).getInstant());
            }
            case 1 -> {
                D1.a_2 first = (D1.a_2) a;
                return ((D1.a_2) b).b() - first.b();
            }
            case 2 -> {
                View v1 = (View) a;
                View v2 = (View) b;
                WeakHashMap map = L_2.a;
                float z1 = D_2.g(v1);
                float z2 = D_2.g(v2);
                // The larger D_2.g value sorts first.
                return z1 > z2 ? -1 : (z1 < z2 ? 1 : 0);
            }
            case 3 -> {
                // Only the bucketId == 100002 test is compared, so all other buckets tie with each
                // other.
                return g3.g_2.j(
                        ((Bucket) ((Z5.e_2) a).s).bucketId == 100002,
                        ((Bucket) ((Z5.e_2) b).s).bucketId == 100002);
            }
            case 4 -> {
                return g3.g_2.j(
                        ((MediaItem) b).timestamp,
                        ((MediaItem) a).timestamp);
            }
            case 5 -> {
                View v1 = (View) a;
                View v2 = (View) b;
                return v1.getTop() - v2.getTop();
            }
            case 6 -> {
                L1.k_2 pos1 = (L1.k_2) a;
                L1.k_2 pos2 = (L1.k_2) b;
                return pos1.a - pos2.a;
            }
            case 7 -> {
                L1.s_2 l1 = (L1.s_2) a;
                L1.s_2 l2 = (L1.s_2) b;

                // Entries with null d go last. Then entries with a true come first, then larger b
                // first, then smaller c first.
                int cmp = l1.d == null ? 1 : 0;
                int other = l2.d == null ? 1 : 0;
                if (cmp != other) {
                    return l1.d == null ? 1 : -1;
                } else if (l1.a == l2.a) {
                    cmp = l2.b - l1.b;
                    if (cmp == 0) {
                        other = l1.c - l2.c;
                        other = other != 0 ? other : 0;
                        return other;
                    } else {
                        return cmp;
                    }
                } else {
                    return !l1.a ? 1 : -1;
                }
            }
            case 8 -> {
                int[] v1 = (int[]) a;
                int[] v2 = (int[]) b;
                // Orders by the first element, and an empty array throws
                // ArrayIndexOutOfBoundsException.
                return v1[0] - v2[0];
            }
            case 9 -> {
                Long v1 = (Long) a;
                Long v2 = (Long) b;
                // A null Long throws NullPointerException on unboxing.
                return Long.compare(v1, v2);
            }
            default -> {
                x.f_2 first = (x.f_2) a;
                x.f_2 second = (x.f_2) b;
                return first.t - second.t;
            }
        }
    }
}
