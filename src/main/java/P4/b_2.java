package P4;

import java.util.Set;

/**
 * What a component hands out to build Hilt view-model factories: t, the class names of the view
 * models that u, the activity-retained component, builds.
 */
public final class b_2 {
    public final Set t;
    public final T5.d_2 u;

    public b_2(Set t, T5.d_2 u) {
        this.t = t;
        this.u = u;
    }
}
