/*
 * Acts as a callback object whose behaviour is fixed by which constructor builds it. Mode 1 takes
 * a loaded media list, starts GridLayoutPlanner on the background scope and switches the grid
 * between its empty view and its RecyclerView. Mode 0 ignores its argument and marks a reload by
 * raising the shared flags and showing the progress indicator.
 */
package app.gallery.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import bindings.GridBinding;
import app.coroutines.AppScopes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GridLoadObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GridFragment fragment;
    public final AtomicBoolean reloading;
    public final AtomicBoolean loadingState;
    /**
     * Holds 0 or 1, set only by the constructor chosen; any value other than 0 takes the list
     * branch.
     */
    public final int mode;

    /**
     * Argument order picks the mode: fragment first gives mode 1, fragment last gives mode 0.
     */
    public GridLoadObserver(GridFragment fragment, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2) {
        super(1);
        this.mode = 1;
        this.fragment = fragment;
        this.loadingState = atomicBoolean;
        this.reloading = atomicBoolean2;
    }

    public GridLoadObserver(AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, GridFragment gridFragment) {
        super(1);
        this.mode = 0;
        this.loadingState = atomicBoolean;
        this.reloading = atomicBoolean2;
        this.fragment = gridFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // getAndSet returns the old value, so the first call only raises loadingState;
                // from the second call on, reloading is set and the indicator is shown.
                if (this.loadingState.getAndSet(true)) {
                    this.reloading.set(true);
                    GridBinding progressBinding = this.fragment.binding;
                    // checkNotNull throws if the view binding has been cleared.
                    Intrinsics.checkNotNull(progressBinding);
                    ((LinearProgressIndicator) progressBinding.progressIndicator).setVisibility(View.VISIBLE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                List list = (List) value;
                // loadingState is handed to the planner as its firstFill flag.
                BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GridLayoutPlanner(this.fragment, list, this.loadingState, this.reloading, (kotlin.coroutines.Continuation) null));
                GridFragment gridFragment = this.fragment;
                GridBinding binding = gridFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.emptyView).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                GridBinding gridBinding = gridFragment.binding;
                Intrinsics.checkNotNull(gridBinding);
                ((RecyclerView) gridBinding.recyclerView).setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                // An empty list releases the postponed enter transition here.
                if (list.isEmpty()) {
                    gridFragment.startPostponedEnterTransition();
                }
                Intrinsics.checkNotNullParameter("start to fill the grid with " + list.size() + " items", "msg");
                return kotlin.Unit.INSTANCE;
        }
    }
}
