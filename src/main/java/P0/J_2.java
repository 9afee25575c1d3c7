package P0;

/**
 * A holder of one value that the shrinker merged several classes into: the slideshow's gesture
 * detector wrapper keeps its GestureDetector in t, and the retained view-model holder of the
 * Hilt activities keeps its CreationExtras there.
 */
public class J_2 {
    public Object t;

    public J_2(Object t) {
        this.t = t;
    }
}
