/*
 * Supplies the shared-element view for a transition. It maps the first transition name to the
 * thumbnail of the grid cell showing the view model's current media, found through its stable item
 * id. If there is no current media, no bound holder or no thumbnail, the map is left as it is.
 */
package app.gallery.grid;

import androidx.core.app.SharedElementCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.ArrayList;

import app.media.model.MediaEntry;
import app.mapping.MediaItems;

public final class GridSharedElementMapper extends SharedElementCallback {
    public final GridFragment fragment;
    public final RecyclerView recyclerView;

    public GridSharedElementMapper(RecyclerView recyclerView, GridFragment gridFragment) {
        this.fragment = gridFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onMapSharedElements(java.util.List names, java.util.Map sharedElements) {
        MediaEntry current = fragment.getMainViewModel().getCurrentMedia();
        if (current != null) {
            long itemId = MediaItems.toGridItem(current).getStableId();

            RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForItemId(itemId);
            if (holder == null) {
                return;
            }
            View view = holder.itemView.findViewById(R.id.thumbnail);
            if (view == null) {
                return;
            }
            // names must hold at least one entry; get(0) throws otherwise.
            sharedElements.put(names.get(0), view);
        }
    }

}
