/*
 * ViewPager2 page transformer that moves each page along the pager's axis in proportion to its
 * position, and also answers VersionLookup queries with either the offset or 0.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.modules.VersionLookup;

/**
 * Offsets pager pages by a fixed amount per position and reports that amount as its lookup value.
 */
public final class PageTranslator implements VersionLookup, ViewPager2.PageTransformer {

    public final int pageOffset;

    public PageTranslator(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public PageTranslator() {
        // Default offset of 16 per unit of position; the translation setters take pixels.
        pageOffset = 16;
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages live inside the pager's internal RecyclerView, so the grandparent must be the
        // ViewPager2; any other layout throws IllegalStateException.
        ViewParent viewPager = view.getParent().getParent();
        if ((!(view.getParent() instanceof RecyclerView)) || (!(viewPager instanceof ViewPager2))) {
            throw new IllegalStateException(
                    "Expected the page view to be managed by a ViewPager2 instance.");
        }
        ViewPager2 pager = (ViewPager2) viewPager;
        // With offset 16, the page at position -0.5 is moved by -8 and the page at 0.5 by 8.
        float translation = position * pageOffset;
        if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Right-to-left layouts mirror the horizontal offset.
            view.setTranslationX((pager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -translation : translation));
        } else {
            // Vertical pagers apply the offset unchanged, without regard to layout direction.
            view.setTranslationY(translation);
        }
    }

    @Override
    public int lookup(Context context, String name) {
        return pageOffset;
    }

    @Override
    public int lookup(Context context, String name, boolean flag) {
        // The flag variant ignores all its arguments and always reports 0.
        return 0;
    }
}
