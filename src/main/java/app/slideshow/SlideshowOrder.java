/*
 * Maps each order choice to the int stored under pref_order and to the IndexOrdering that
 * SlideshowOrderListener uses to rebuild the adapter's position mapping.
 */
package app.slideshow;

import app.order.IndexOrdering;

public enum SlideshowOrder {
    SHUFFLE(0, PageOrder.SHUFFLED),
    CHRONOLOGICAL(1, PageOrder.ORDERED),
    REVERSE_CHRONOLOGICAL(2, PageOrder.UNCHANGED);
    
    public final int prefValue;
    public final IndexOrdering sorter;

    SlideshowOrder(int prefValue, IndexOrdering sorter) {
        this.prefValue = prefValue;
        this.sorter = sorter;
    }
}
