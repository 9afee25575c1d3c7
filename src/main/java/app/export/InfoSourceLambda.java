/*
 * Wraps an InfoDialogFragment and, on each call to b, reads a value from the fragment's U()
 * result, choosing the getter by the kind fixed at construction.
 */
package app.export;

import com.lanronex.galleryx.gallery.detail.InfoDialogFragment;

/** Supplies one of three values from the fragment's U(), selected by kind. */
public final class InfoSourceLambda extends m6.i implements l6.a_2 {
    public final int kind;
    public final InfoDialogFragment fragment;

    public InfoSourceLambda(InfoDialogFragment infoDialogFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = infoDialogFragment;
    }

    @Override
    public final Object b() {
        // Any kind other than 0 or 1, negatives included, falls to j(); nothing is cached, so each
        // call reads U() again.
        switch (this.kind) {
            case 0:
                return this.fragment.U().g();
            case 1:
                return this.fragment.U().a();
            default:
                return this.fragment.U().j();
        }
    }
}
