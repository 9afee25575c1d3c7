package app.provider;

import app.export.DetailPagerAdapter;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 1 hands the viewer's media map to its pager adapter; kind 3 maps a slide position to the
 * index at that place of a list (the shuffled slideshow order).
 */
public final class ListFunction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ListFunction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 1) {
            ((DetailPagerAdapter) this.target).submit((Map) value);
            return Unit.INSTANCE;
        }
        return ((List) this.target).get((Integer) value);
    }
}
