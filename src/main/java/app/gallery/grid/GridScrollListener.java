package app.gallery.grid;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanronex.galleryx.gallery.grid.GridFragment;
import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar;

import databinding.FragmentGridBinding;
import scopes.AppScopes;
import scrollbar.ScrollbarAutoHideCoroutine;
import app.job.e0_2;

/**
 * One listener class serving three targets chosen by type: 1 moves a FastScrollbar handle, 2
 * recomputes the L1.q_2 thumbs, 0 fades the grid's floating action button when the scroll state
 * changes.
 */
public final class GridScrollListener extends L1.T_2 {
    public final int type;
    public final Object target;

    public GridScrollListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 1:
                m6.h_2.e("recyclerView", recyclerView);
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int verticalScrollRange = recyclerView.computeVerticalScrollRange();
                // A zero range would divide by zero below, so with no scrollable content the
                // handle is left where it is.
                if (verticalScrollRange != 0) {
                    FastScrollbar fastscrollbar = (FastScrollbar) this.target;
                    // The handle is moved through top padding and can travel the bar height minus
                    // the handle height. Example: bar 1000, handle 100, offset 250 of range 1000
                    // gives 900 * 0.25 = 225.
                    int paddingTop2 = (int) (((double) fastscrollbar.getHeight() - (double) ((ImageView) fastscrollbar.binding.handle).getHeight()) * (((double) verticalScrollOffset) / ((double) verticalScrollRange)));
                    fastscrollbar.setPadding((int) fastscrollbar.getPaddingLeft(), paddingTop2, (int) fastscrollbar.getPaddingRight(), (int) fastscrollbar.getPaddingBottom());
                    // Set on every scroll, including when the existing timer is kept below.
                    fastscrollbar.setLastScrollTime(System.currentTimeMillis());
                    ((LinearLayout) fastscrollbar.binding.handleContainer).setVisibility(0);
                    if (fastscrollbar.getHandleAutoHideTimerJob() != null) {
                        app.job.V_2 handleAutoHideTimerJob = fastscrollbar.getHandleAutoHideTimerJob();
                        // an auto-hide timer that is still running is left alone
                        if (handleAutoHideTimerJob == null || ((e0_2) handleAutoHideTimerJob).C() instanceof app.job.Q_2) {
                            return;
                        }
                    }
                    // Replaces the stored job, so only the newest timer is referenced.
                    fastscrollbar.setHandleAutoHideTimerJob(w6.w_2.l(AppScopes.background, null, new ScrollbarAutoHideCoroutine(fastscrollbar, (d6.d_2) null), 3));
                    return;
                }
                return;
            case 2:
                int hOffset = recyclerView.computeHorizontalScrollOffset();
                int vOffset = recyclerView.computeVerticalScrollOffset();
                L1.q_2 fastScroller = (L1.q_2) this.target;
                int vRange = fastScroller.s.computeVerticalScrollRange();
                int vExtent = fastScroller.r;
                int minimumRange = fastScroller.a;
                // A thumb is shown only when the content is longer than the visible extent and the
                // extent is at least the minimum range.
                boolean shouldVerticalThumbBeVisible = vRange - vExtent > 0 && vExtent >= minimumRange;
                fastScroller.t = shouldVerticalThumbBeVisible;
                int hRange = fastScroller.s.computeHorizontalScrollRange();
                int hExtent = fastScroller.q;
                boolean shouldHorizontalThumbBeVisible = hRange - hExtent > 0 && hExtent >= minimumRange;
                fastScroller.u = shouldHorizontalThumbBeVisible;
                if (shouldVerticalThumbBeVisible || shouldHorizontalThumbBeVisible) {
                    if (shouldVerticalThumbBeVisible) {
                        float hOffset2 = (float) vExtent;
                        // Example: extent 1000, offset 500, range 4000 gives (500 + 500) * 1000 /
                        // 4000 = 250.
                        int thumbTopPosition = (int) (((hOffset2 / 2.0f) + ((float) vOffset)) * hOffset2 / ((float) vRange));
                        fastScroller.l = thumbTopPosition;
                        // Example: 1000 * 1000 / 4000 = 250, never longer than the extent. The
                        // product is int arithmetic, so it wraps for extents above 46340.
                        fastScroller.k = Math.min(vExtent, (vExtent * vExtent) / vRange);
                    }
                    if (fastScroller.u) {
                        float vOffset2 = (float) hExtent;
                        int thumbLeftPosition = (int) (((vOffset2 / 2.0f) + ((float) hOffset)) * vOffset2 / ((float) hRange));
                        fastScroller.o = thumbLeftPosition;
                        fastScroller.n = Math.min(hExtent, (hExtent * hExtent) / hRange);
                    }
                    int state = fastScroller.v;
                    // Only states 0 and 1 are moved to 1; any other state is kept.
                    if (state == 0 || state == 1) {
                        fastScroller.g(1);
                        return;
                    }
                    return;
                }
                int currentState = fastScroller.v;
                // Neither thumb is needed, so state 0 is set unless it is already 0.
                if (currentState != 0) {
                    fastScroller.g(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 0:
                m6.h_2.e("recyclerView", recyclerView);
                GridFragment gridFragment = (GridFragment) this.target;
                FragmentGridBinding binding;
                FloatingActionButton floatingActionButton;
                // RecyclerView state 0 is idle and restores full opacity, 1 is dragging and dims
                // to half; settling (2) leaves the button as it is.
                if (newState != 0) {
                    if (newState == 1) {
                        binding = gridFragment.binding;
                        // The binding can be null, and then nothing is animated.
                        if (binding != null) {
                            floatingActionButton = (FloatingActionButton) binding.fab;
                            // Skips starting a new animation when the button already has the
                            // target alpha.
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
