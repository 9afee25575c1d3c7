package j0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;

/**
 * AndroidX Fragment's SpecialEffectsController.Operation as the compiled code reads it: the state
 * the fragment's view ends in, and the fragment.
 */
public final class p0_2 {
    public final SpecialEffectsController.Operation.State a;
    public final Fragment c;

    public p0_2(SpecialEffectsController.Operation.State finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }
}
