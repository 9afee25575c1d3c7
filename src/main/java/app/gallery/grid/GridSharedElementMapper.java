package app.gallery.grid;

import L1.e0_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.ArrayList;

import app.media.model.MediaEntry;
import media.MediaEntries;

/**
 * Maps the main view model's current entry to its grid cell view for a shared element transition.
 */
public final class GridSharedElementMapper extends G.t_2 {
    public final GridFragment fragment;
    public final RecyclerView recyclerView;

    public GridSharedElementMapper(RecyclerView recyclerView, GridFragment gridFragment) {
        this.fragment = gridFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void a(ArrayList names, u.e_2 sharedElements) {
        MediaEntry event = fragment.getMainViewModel().getCurrentEntry();
        if (event != null) {
            long itemId = MediaEntries.toGridItem(event).getStableId();

            // The holder is found by the same stable id the grid item reports. If none is
            // returned, nothing is mapped.
            e0_2 holder = this.recyclerView.H(itemId);
            if (holder == null) {
                return;
            }
            View view = holder.a.findViewById(2131362474);
            if (view == null) {
                return;
            }
            // Only the first name is mapped; an empty names list makes get(0) throw
            // IndexOutOfBoundsException.
            sharedElements.put(names.get(0), view);
        }
    }

}
