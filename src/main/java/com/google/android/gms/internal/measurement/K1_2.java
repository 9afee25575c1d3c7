package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.slideshow.EdgeGradientViewHolder;

import java.util.LinkedHashSet;
import java.util.function.Consumer;

/**
 * The compiled code's generic holder of two or three values: a view binding (s the root, t and
 * u_3 its views), a tagged pair (t and u_3 with a kind; the grid's view-holder listener holds the
 * fragment and its GridController), and the slideshow's page transformer (t the adapter, u_3 the
 * pages it shows).
 */
public final class K1_2 implements ViewPager2.PageTransformer {
    public final Object s;
    public final Object t;
    public final Object u_3;
    public final int kind;

    public K1_2(Object s, Object t, Object u) {
        this.s = s;
        this.t = t;
        this.u_3 = u;
        this.kind = 0;
    }

    public K1_2(Object t, int kind, Object u) {
        this.s = null;
        this.t = t;
        this.u_3 = u;
        this.kind = kind;
    }

    /**
     * A grid tile's thumbnail has loaded (LoadResultHandler): the grid's view-holder listener
     * hands the uri on to its GridController.
     */
    public final void K(android.net.Uri uri) {
        ((Consumer) this.u_3).accept(uri);
    }

    /** The slideshow's transformer over the adapter's pages. */
    public K1_2(Object adapter) {
        this(null, adapter, new LinkedHashSet());
    }

    /**
     * Cross-fades the slideshow's pages: a page leaving or entering stays in place and fades
     * with its offset, and the set holds the pages now on screen. A page coming on screen starts
     * its motion effect afresh; pauseTimer empties the set, so a resumed run starts it again.
     */
    @Override
    public void transformPage(View page, float position) {
        LinkedHashSet pages = (LinkedHashSet) this.u_3;
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0.0f);
            pages.remove(page);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1.0f - Math.abs(position));
            if (pages.add(page)) {
                ((EdgeGradientViewHolder) ((RecyclerView) page.getParent()).getChildViewHolder(page)).zoomController.start();
            }
        }
    }
}
