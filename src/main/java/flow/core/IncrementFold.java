/*
 * A singleton fold step that ignores each element and returns the accumulator plus one. Starting
 * from 0, three elements give 3.
 */
package flow.core;

import l6.p_2;

/**
 * Counts context elements while folding.
 */
public final class IncrementFold extends m6.i implements p_2 {
    public static final IncrementFold INSTANCE = new IncrementFold(2);

    @Override
    public final Object h(Object acc, Object element) {
        return ((Number) acc).intValue() + 1;
    }

    public IncrementFold(int arity) {
        super(arity);
    }
}
