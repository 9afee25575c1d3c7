package app.fragment;

import androidx.fragment.app.SpecialEffectsController;

/**
 * AndroidX Fragment's SpecialEffectsInfo, internal there: the fragment operation an effect belongs
 * to.
 */
public final class SpecialEffectsInfo {
    public final SpecialEffectsController.Operation operation;

    public SpecialEffectsInfo(SpecialEffectsController.Operation operation) {
        this.operation = operation;
    }
}
