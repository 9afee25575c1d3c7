package o;

/**
 * The compiled code's seven-slot view holder, as the detail screen's listeners read it: a the
 * root, b the controls layer, c the bottom bar, d the pull-back layout, e the info overlay, f the
 * top bar and g the pager (bindings.DetailLayoutBinding gives the same views names).
 */
public class g1_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public g1_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
