package app.fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * AndroidX Fragment's DefaultSpecialEffectsController, whose parts are internal there: the effects
 * it runs for a container's fragment operations.
 */
public final class DefaultSpecialEffects {
    public final List<SpecialEffectsInfo> infos = new ArrayList<>();
}
