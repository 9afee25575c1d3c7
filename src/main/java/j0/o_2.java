package j0;

import java.util.ArrayList;
import java.util.List;

/**
 * AndroidX Fragment's DefaultSpecialEffectsController under its obfuscated name, whose parts are
 * internal there: the effects it runs for a container's fragment operations.
 */
public final class o_2 {
    public final List<p_2> c = new ArrayList<>();
}
