package app.gallery.grid;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import bindings.GridBinding;
import app.scroll.ScrollbarDrag;

import scrollbar.ScrollbarListener;

public final class GridFabListener implements ScrollbarListener {

    public final GridFragment fragment;

    public GridFabListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Visible calls show() on the fab, hidden calls hide(). Both are skipped while the
        // fragment's binding is null.
        if (visible) {
            GridBinding fragmentGridBinding = fragment.binding;
            if (fragmentGridBinding != null) {
                ((FloatingActionButton) fragmentGridBinding.fab).show();
            }
        } else {
            GridBinding fragmentGridBinding = fragment.binding;
            if (fragmentGridBinding != null) {
                ((FloatingActionButton) fragmentGridBinding.fab).hide();
            }
        }
    }

    @Override
    public void onDragStarted(ScrollbarDrag scrollbarDrag) {
        // Dragging is enabled unconditionally, before and independent of the binding check.
        scrollbarDrag.setDragEnabled(true);
        GridBinding fragmentGridBinding = fragment.binding;
        if (fragmentGridBinding != null) {
            // The start of a drag becomes a click on the fab, if the binding and fab exist.
            FloatingActionButton floatingActionButton = (FloatingActionButton) fragmentGridBinding.fab;
            if (floatingActionButton != null) {
                floatingActionButton.performClick();
            }
        }
    }

    /** TouchListener's call while the fast-scroll handle is dragged: the fab hides for the drag. */
    public void onDragChanged(boolean dragging) {
        onVisibilityChanged(!dragging);
    }

}
