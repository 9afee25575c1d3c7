/*
 * Serves as the page map when the order is left unchanged; it keeps no state, so one shared
 * instance is enough.
 */
package app.slideshow;

// Identity mapping: every position maps to itself
public final class IntConverter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IntConverter INSTANCE = new IntConverter(1);

    @Override
    public final Object invoke(Object val) {
        // Any Number is cut to its int value, so 3L returns 3.
        return Integer.valueOf(((Number) val).intValue());
    }

    public IntConverter(int arity) {
        super(arity);
    }

}
