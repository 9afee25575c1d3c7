/*
 * RecyclerView decoration with two modes chosen by the constructor. Kind 0 holds a LayoutPlanner
 * and sets spacing offsets for each grid item. Kind 1 holds a MaterialCalendar. getItemOffsets
 * acts only for kind 0 and defers to the default for any other kind. onDecorate acts only for kind
 * 1.
 */
package app.gallery.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.layout.LayoutInfo;
import app.layout.LayoutPlanner;

/**
 * Item decoration that either spaces grid items (kind 0) or serves a date picker calendar (kind 1).
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fixed per instance: 0 from the LayoutPlanner constructor, 1 from the MaterialCalendar
     * constructor.
     */
    public final int kind;
    /**
     * A LayoutPlanner when kind is 0 and a MaterialCalendar when kind is 1; each branch casts it
     * accordingly.
     */
    public final Object target;

    public ItemSpacingDecoration(LayoutPlanner layoutPlanner) {
        super();
        this.kind = 0;
        this.target = layoutPlanner;
    }

    /**
     * Determines the amount of space that should be around each grid item based on its position in
     * the RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                                  RecyclerView parent,
                                  RecyclerView.State state) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");

                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                // Uses the layout position, or -1 when the view has no holder, and lets the
                // planner look that position up.
                int adapterPosition = holder != null ? holder.getLayoutPosition() : -1;
                LayoutPlanner layoutPlanner = (LayoutPlanner) this.target;
                LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(adapterPosition);

                // A position the planner has no info for is treated as not right-most, so it gets
                // no right spacing.
                boolean isRightMost = layoutInfo != null ? layoutInfo.isRightMost : false;

                // Example with footerHeight 4: every item gets 4 on its left and top, and only
                // right-most items also get 4 on the right. Each column gap is then one spacing
                // wide and the row's outer edges each get one. The bottom stays 0, and the next
                // row's top provides the vertical gap.
                int footerHeight = layoutPlanner.footerHeight;
                outRect.left = footerHeight;
                outRect.right = (isRightMost) ? footerHeight : 0;
                outRect.top = footerHeight;
                return;
            }
            default:
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }
    }

    public void onDecorate(RecyclerView recyclerView) {
        switch (this.kind) {
            case 1:
                // Acts only when the list shows a CalendarYearAdapter in a GridLayoutManager;
                // otherwise it returns without changes.
                if (recyclerView.getAdapter() instanceof com.google.android.material.datepicker.CalendarYearAdapter
                        && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    com.google.android.material.datepicker.CalendarYearAdapter calendarAdapter =
                            (com.google.android.material.datepicker.CalendarYearAdapter) recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    ((com.google.android.material.datepicker.MaterialCalendar) this.target).getClass();
                    throw null;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sets up kind 1, which leaves getItemOffsets at its default behavior.
     */
    public ItemSpacingDecoration(com.google.android.material.datepicker.MaterialCalendar materialCalendar) {
        super();
        this.kind = 1;
        this.target = materialCalendar;
        com.google.android.material.datepicker.UtcCalendars.getUtcCalendarOf(null);
        com.google.android.material.datepicker.UtcCalendars.getUtcCalendarOf(null);
    }
}
