/*
 * Listens to grid scrolling, with behaviour set by a type code chosen at construction; the class
 * of the target depends on that code. Type 1 treats the target as a FastScrollbar and, on each
 * scroll, moves its handle in proportion to the scroll position, shows it and starts an auto-hide
 * timer if none is running. Type 0 treats the target as a GridFragment and fades its floating
 * action button while the user drags, restoring it when scrolling stops. Each callback ignores the
 * other type, and any other code does nothing.
 */
package app.gallery.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanronex.galleryx.gallery.grid.GridFragment;
import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar;

import bindings.GridBinding;
import app.coroutines.AppScopes;
import kotlin.jvm.internal.Intrinsics;
import scrollbar.ScrollbarAutoHideCoroutine;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    /**
     * Holds a FastScrollbar for type 1 or a GridFragment for type 0; it is cast without a check,
     * so a mismatched pair throws ClassCastException when the cast is reached.
     */
    public final Object target;

    public GridScrollListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int verticalScrollRange = recyclerView.computeVerticalScrollRange();
                // A zero range means there is nothing to scroll, and skipping it avoids dividing
                // by zero.
                if (verticalScrollRange != 0) {
                    FastScrollbar fastscrollbar = (FastScrollbar) this.target;
                    // The handle travels over the bar height minus its own height. Example: a 1000
                    // px bar, a 100 px handle, offset 2000 and range 10000 give 900 * 0.2 = 180 px
                    // of top padding.
                    int paddingTop = (int) (((double) fastscrollbar.getHeight() - (double) ((ImageView) fastscrollbar.bindings.handle).getHeight()) * (((double) verticalScrollOffset) / ((double) verticalScrollRange)));
                    fastscrollbar.setPadding(fastscrollbar.getPaddingLeft(), paddingTop, fastscrollbar.getPaddingRight(), fastscrollbar.getPaddingBottom());
                    fastscrollbar.setLastScrollTime(System.currentTimeMillis());
                    ((LinearLayout) fastscrollbar.bindings.handleContainer).setVisibility(View.VISIBLE);
                    if (fastscrollbar.getHandleAutoHideTimerJob() != null) {
                        Job handleAutoHideTimerJob = fastscrollbar.getHandleAutoHideTimerJob();
                        // an auto-hide timer that is still running is left alone
                        if (handleAutoHideTimerJob == null || !handleAutoHideTimerJob.isCompleted()) {
                            return;
                        }
                    }
                    // The new job is stored on the scrollbar so the next scroll can see whether it
                    // is still active.
                    fastscrollbar.setHandleAutoHideTimerJob(BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollbarAutoHideCoroutine(fastscrollbar, (kotlin.coroutines.Continuation) null)));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                GridFragment gridFragment = (GridFragment) this.target;
                GridBinding binding;
                FloatingActionButton floatingActionButton;
                // SETTLING changes nothing, so the button stays faded until the list comes to
                // rest.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding = gridFragment.binding;
                        if (binding != null) {
                            floatingActionButton = (FloatingActionButton) binding.fab;
                            // Comparing alpha first avoids restarting the 150 ms fade when the
                            // state repeats.
                            if (floatingActionButton != null && floatingActionButton.getAlpha() != 0.5f) {
                                floatingActionButton.animate().alpha(0.5f).setDuration(150);
                            }
                        }
                    }
                    return;
                }
                binding = gridFragment.binding;
                if (binding != null) {
                    floatingActionButton = (FloatingActionButton) binding.fab;
                    if (floatingActionButton != null && floatingActionButton.getAlpha() != 1.0f) {
                        floatingActionButton.animate().alpha(1.0f).setDuration(150);
                    }
                }
                return;
            default:
                return;
        }
    }
}
