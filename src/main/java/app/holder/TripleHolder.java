package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.slideshow.EdgeGradientViewHolder;

import java.util.LinkedHashSet;
import java.util.function.Consumer;

/**
 * A holder of two or three values: a view binding (first the root, second and third its views), a
 * tagged pair (second and third with a kind; the grid's view-holder listener holds the fragment and
 * its GridController), and the slideshow's page transformer (second the adapter, third the pages it
 * shows).
 */
public final class TripleHolder implements ViewPager2.PageTransformer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = 0;
    }

    public TripleHolder(Object second, int kind, Object third) {
        this.first = null;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * A grid tile's thumbnail has loaded (LoadResultHandler): the grid's view-holder listener
     * hands the uri on to its GridController.
     */
    public final void onThumbnailLoaded(android.net.Uri uri) {
        ((Consumer) this.third).accept(uri);
    }

    /** The slideshow's transformer over the adapter's pages. */
    public TripleHolder(Object adapter) {
        this(null, adapter, new LinkedHashSet());
    }

    /**
     * Cross-fades the slideshow's pages: a page leaving or entering stays in place and fades
     * with its offset, and the set holds the pages now on screen. A page coming on screen starts
     * its motion effect afresh; pauseTimer empties the set, so a resumed run starts it again.
     */
    @Override
    public void transformPage(View page, float position) {
        LinkedHashSet pages = (LinkedHashSet) this.third;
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
