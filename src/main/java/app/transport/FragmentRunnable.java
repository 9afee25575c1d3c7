package app.transport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.grid.ScrollToSelectedListener;

import bindings.GridBinding;

import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs once the grid adapter holds a new list (kind 2). firstFill is set until the first list of
 * this view is shown, reloading while a reload of the media shows the progress bar. The first fill
 * scrolls to the item the viewer was on and lets the postponed return transition start.
 */
public final class FragmentRunnable implements Runnable {
    public final GridFragment fragment;
    public final AtomicBoolean firstFill;
    public final AtomicBoolean reloading;
    public final int kind;

    public FragmentRunnable(GridFragment fragment, AtomicBoolean firstFill, AtomicBoolean reloading, int kind) {
        this.fragment = fragment;
        this.firstFill = firstFill;
        this.reloading = reloading;
        this.kind = kind;
    }

    @Override
    public void run() {
        GridBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        boolean first = this.firstFill.getAndSet(false);
        if (first | this.reloading.getAndSet(false)) {
            ((View) binding.progressIndicator).setVisibility(View.GONE);
        }
        if (first) {
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            recyclerView.addOnLayoutChangeListener(new ScrollToSelectedListener(recyclerView, this.fragment));
            recyclerView.post(this.fragment::startPostponedEnterTransition);
        }
    }
}
