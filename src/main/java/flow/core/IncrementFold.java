package flow.core;

import kotlin.jvm.functions.Function2;

/**
 * Counts context elements while folding.
 */
public final class IncrementFold extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final IncrementFold INSTANCE = new IncrementFold(2);

    @Override
    public final Object invoke(Object acc, Object element) {
        // Adds one per element, so folding from zero yields the element count.
        return ((Number) acc).intValue() + 1;
    }

    public IncrementFold(int arity) {
        super(arity);
    }
}
