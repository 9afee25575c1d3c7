package app.provider;

import androidx.viewpager2.widget.ViewPager2;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

/**
 * Told by the viewer's pager adapter that its items changed: the current page may now show
 * another item (one was deleted or filtered out), so the page-selection callback runs again for
 * it.
 */
public final class PageSelectionListener {
    public final DetailFragment fragment;
    public final ViewPager2 pager;
    public final ViewPager2.OnPageChangeCallback pageCallback;

    public PageSelectionListener(DetailFragment fragment, ViewPager2 pager, ViewPager2.OnPageChangeCallback pageCallback) {
        this.fragment = fragment;
        this.pager = pager;
        this.pageCallback = pageCallback;
    }

    public final void onItemsChanged(int itemCount) {
        if (itemCount > 0 && this.fragment.getView() != null) {
            this.pager.post(() -> this.pageCallback.onPageSelected(this.pager.getCurrentItem()));
        }
    }
}
