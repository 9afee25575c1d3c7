/*
 * For a slideshow of count pages, supplies a function that maps each playback step to a page. Kind
 * 0 delegates to ThumbOffsetFunction, and kind 1 builds a random ordering of 0 until count. Any
 * other kind returns the shared identity converter. The three constants cover the kinds 0, 1 and
 * 2, and createMap builds a new function on each call.
 */
package app.slideshow;

import java.util.Collections;
import java.util.List;

import app.layout.ThumbOffsetFunction;

import app.order.OrderStrategy;

import app.provider.ListFunction;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class PageOrder extends OrderStrategy {
    public static final PageOrder ORDERED = new PageOrder(0);
    public static final PageOrder SHUFFLED = new PageOrder(1);
    public static final PageOrder UNCHANGED = new PageOrder(2);

    public final int kind;

    public PageOrder(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final kotlin.jvm.functions.Function1 createMap(int count) {
        switch (this.kind) {
            case 0:
                return new ThumbOffsetFunction(count, 1);
            case 1:
                {
                    // Every index from 0 until count, in random order
                    kotlin.ranges.IntRange indices = RangesKt.until(0, count);
                    // A mutable copy is needed because Collections.shuffle reorders the list in
                    // place; count 0 yields an empty list.
                    List list = CollectionsKt.toMutableList(indices);
                    // Uses a fresh default random source, so each createMap call can give a
                    // different order, for example [2, 0, 3, 1] for count 4.
                    Collections.shuffle(list);
                    return new ListFunction(3, list);
                }
            default:
                return IntConverter.INSTANCE;
        }
    }

}
