/*
 * Reads the current media from GalleryViewModel and converts it to its grid item's uri. It finds
 * that uri's index in gridItems by a linear scan that compares getUri values with
 * Intrinsics.areEqual. The layout manager is then asked for the view at that index. The call ends
 * without scrolling when the layout manager, current media, uri, list or match is missing.
 */
package app.gallery.grid;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.gallery.grid.GridFragment;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.MediaItems;
import app.media.model.MediaEntry;

import java.util.Iterator;
import java.util.List;

/**
 * One-shot layout listener. After the next layout pass, it looks up the current media's position
 * in the grid items and passes it to scrollToPosition when needed.
 */
public final class ScrollToSelectedListener implements View.OnLayoutChangeListener {
    public final RecyclerView recyclerView;
    public final GridFragment fragment;

    public ScrollToSelectedListener(RecyclerView recyclerView, GridFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView recyclerView = this.recyclerView;
        // Removed first, so later layout passes, including any caused by the scroll below, do not
        // run it again; early returns leave it detached too.
        recyclerView.removeOnLayoutChangeListener(this);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        GridViewModel viewModel = fragment.getGridViewModel();
        MediaEntry currentMedia = viewModel.galleryViewModel.getCurrentMedia();
        Integer position = null;
        if (currentMedia != null) {
            // Converted with toGridItem, so the uri is the same value that grid items expose
            // through getUri.
            Uri uri = MediaItems.toGridItem(currentMedia).getUri();
            if (uri != null) {
                List list = (List) viewModel.gridItems.getValue();
                if (list != null) {
                    Iterator it = list.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // -1 marks no match and is turned into null below. Example: the uri at
                            // the third entry gives index 2, while a missing uri gives -1 and then
                            // null.
                            index = -1;
                            break;
                        } else if (Intrinsics.areEqual(((MediaItem) it.next()).getUri(), uri)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    Integer num = index;
                    if (index < 0) {
                        num = null;
                    }
                    position = num;
                }
            }
        }
        // scrollToPosition is called only when the layout manager has no view for that position, so an item
        // already laid out is left alone.
        if (position != null && layoutManager.findViewByPosition(position.intValue()) == null) {
            recyclerView.scrollToPosition(position.intValue());
        }
    }
}
