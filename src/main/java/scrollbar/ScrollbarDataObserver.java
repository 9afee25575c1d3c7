package scrollbar;

import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar;

/**
 * Watches the grid adapter for a fast scrollbar (kind 0): when items are added, removed or
 * replaced, the handle is placed again for the new scroll range once the list has laid them out.
 */
public final class ScrollbarDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final FastScrollbar scrollbar;

    public ScrollbarDataObserver(int kind, FastScrollbar scrollbar) {
        this.kind = kind;
        this.scrollbar = scrollbar;
    }

    @Override
    public void onChanged() {
        placeHandle();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        placeHandle();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        placeHandle();
    }

    private void placeHandle() {
        RecyclerView recyclerView = this.scrollbar.recyclerView;
        if (recyclerView != null) {
            recyclerView.post(() -> this.scrollbar.scrollListener.onScrolled(recyclerView, 0, 0));
        }
    }
}
