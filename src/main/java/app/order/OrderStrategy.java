package app.order;

import kotlin.jvm.functions.Function1;

/** An IndexOrdering that builds a new mapping each time it is asked for one. */
public abstract class OrderStrategy implements IndexOrdering {
    /** A new position-to-index mapping over count items. */
    public abstract Function1 createMap(int count);

    @Override
    public final Function1 forSize(int size) {
        return createMap(size);
    }
}
