package app.order;

import kotlin.jvm.functions.Function1;

/** An order of a slideshow's pages: maps each pager position to an item index. */
public interface IndexOrdering {
    /** The position-to-index mapping for a list of size items. */
    Function1 forSize(int size);
}
