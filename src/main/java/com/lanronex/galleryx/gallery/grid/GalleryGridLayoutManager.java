/*
 * Lays out a vertically scrolling gallery grid in a RecyclerView from rectangles precomputed by a
 * LayoutPlanner, one LayoutInfo per adapter position. The only scroll state is viewOffset, the
 * distance scrolled into the planned content, and each child is placed at its planned rect moved
 * up by that offset. onLayoutChildren and scrollVerticallyBy both pick an anchor view, place it
 * with layoutViewAt, then extend it with fillDown and fillUp, which walk neighbouring positions
 * row by row using the isLeftMost and isRightMost flags. Children that scroll away are recycled
 * through isViewInBounds, and viewOffset is kept across recreation in a Bundle.
 */
package com.lanronex.galleryx.gallery.grid;

import androidx.recyclerview.widget.RecyclerView.Recycler;

import kotlin.ranges.RangesKt;

import app.gallery.grid.GridSmoothScroller;
import app.gallery.grid.GridFragmentProvider;

import app.layout.LayoutInfo;
import app.layout.ThumbOffsetFunction;
import app.layout.LayoutPlanner;

import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryGridLayoutManager extends LayoutManager {

    /**
     * Source of every child's planned rect, size and row-edge flags; its layoutInfos list is read
     * here both directly and, in findPositionForOffset, under its read lock.
     */
    public final LayoutPlanner layoutPlanner;

    /**
     * Invoked from onLayoutChildren when the planned content is shorter than the visible height.
     */
    public final GridFragmentProvider scrollCallback;
    public final Context context;
    /**
     * Scroll position in planned content pixels: a child's screen top is its rect.top minus this
     * value. scrollVerticallyBy and onLayoutChildren change it, and onSaveInstanceState stores it.
     */
    public int viewOffset;
    public int pendingPosition;
    public GalleryGridLayoutManager(Context context, LayoutPlanner layoutPlanner, GridFragmentProvider scrollCallback) {
        this.context = context;
        this.layoutPlanner = layoutPlanner;
        this.scrollCallback = scrollCallback;
        // -1 means no pending jump; scrollToPosition sets it and onLayoutChildren clears it.
        pendingPosition = -1;
    }

    /**
     * These bounds include the item decoration insets, unlike the child's own getTop and
     * getBottom.
     */
    public Rect getViewBounds(View view) {
        return new Rect(getDecoratedLeft(view), getDecoratedTop(view),
                getDecoratedRight(view), getDecoratedBottom(view));
    }

    /**
     * Positions are checked against the planned list rather than the adapter's item count; an
     * out-of-range position or a missing plan entry starts no scroll.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        if (position >= 0 && position < layoutPlanner.layoutInfos.size()) {
            LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(position);
            if (layoutInfo == null) {
                return;
            }
            SmoothScroller mGridSmoothScroller = new GridSmoothScroller(layoutInfo, this, context);
            mGridSmoothScroller.setTargetPosition(position);
            startSmoothScroll(mGridSmoothScroller);
        }
    }

    // Lays out the items after the given view until the visible area is filled.
    public void fillDown(View view, Recycler recycler, State state) {
        int position = getPosition(view);
        // bottom tracks the lower edge of the row being filled; it starts at the anchor's
        // decorated bottom, so items sharing the anchor's row are placed without moving it.
        int bottom = getViewBounds(view).bottom;
        while (true) {
            position++;
            if (position >= state.getItemCount()) {
                return;
            }
            LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(position);
            if (layoutInfo == null) {
                return;
            }
            boolean leftMost = layoutInfo.isLeftMost;
            // A left-most item opens a new row, so filling stops only at a row boundary once the
            // edge has reached the visible bottom; e.g. an edge of 900 with a visible bottom of
            // 800 stops before the next row.
            if (leftMost && bottom >= getVisibleRect().bottom) {
                return;
            }
            // The new row's height is added once per row, e.g. edge 700 plus row height 200 gives
            // 900, the bottom of the row this item sits in.
            if (leftMost) {
                bottom += layoutInfo.size.getHeight();
            }
            // Rows that still end above the visible top are passed over without taking a view.
            if (bottom >= getVisibleRect().top) {
                View viewForPosition = recycler.getViewForPosition(position);
                layoutViewAt(viewForPosition, false);
            }
        }
    }

    // Lays out the items before the given view until the visible area is filled.
    public void fillUp(View view, Recycler recycler) {
        int position = getPosition(view);
        // top starts at the anchor's undecorated top and tracks the upper edge of the row being
        // filled.
        int top = view.getTop();
        while (true) {
            position--;
            if (position < 0) {
                return;
            }
            LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(position);
            if (layoutInfo == null) {
                return;
            }
            boolean rightMost = layoutInfo.isRightMost;
            // Walking backwards, a right-most item is the last of an earlier row, so the stop test
            // and the height step happen at row boundaries, mirroring fillDown.
            if (rightMost && top <= getVisibleRect().top) {
                return;
            }
            if (rightMost) {
                top -= layoutInfo.size.getHeight();
            }
            if (top <= getVisibleRect().bottom) {
                View viewForPosition = recycler.getViewForPosition(position);
                // Passing true inserts at index 0, so children stay ordered by position and
                // getChildAt(0) is the topmost.
                layoutViewAt(viewForPosition, true);
            }
        }
    }

    /**
     * The area children may draw in: inside the padding when clipToPadding is on, else the whole
     * view.
     */
    public Rect getVisibleRect() {
        return getClipToPadding() ?
                new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom())
                : new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * Width and height of getVisibleRect(), e.g. 1080x1920 with 16 padding on each side and
     * clipping on gives 1048x1888.
     */
    public Size getVisibleSize() {
        return getClipToPadding() ?
                new Size((getWidth() - getPaddingLeft()) - getPaddingRight(),
                        (getHeight() - getPaddingTop()) - getPaddingBottom())
                : new Size(getWidth(), getHeight());
    }

    /**
     * Maps viewOffset to an adapter position by a binary search over the planned list, using
     * ThumbOffsetFunction as the comparison.
     */
    public int findPositionForOffset() {
        int position;
        int offset = viewOffset;
        // The search runs under the planner's read lock, which ReentrantReadWriteLock keeps
        // exclusive of its write lock.
        ReentrantReadWriteLock.ReadLock readLock = layoutPlanner.lock.readLock();
        readLock.lock();
        ArrayList layoutInfos = layoutPlanner.layoutInfos;
        try {
            position = CollectionsKt.binarySearch(layoutInfos, 0, layoutInfos.size(), new ThumbOffsetFunction(offset, 0));
            if (position < 0) {
                // No exact match: clamp the insertion point into the list's indices.
                position = RangesKt.coerceIn(-position, new kotlin.ranges.IntRange(0, layoutInfos.size() - 1));
            }
        } finally {
            readLock.unlock();
        }
        // When getItemCount() is 0 this yields -1, so the method then returns -1.
        int lastPosition = getItemCount() - 1;
        // The result is also capped at the last adapter position when the plan has more entries
        // than the adapter.
        if (position > lastPosition) {
            position = lastPosition;
        }
        return position;
    }

    /**
     * A child counts as in bounds only if its current decorated bounds overlap the visible rect
     * and its planned rect also overlaps the window from viewOffset to viewOffset plus the visible
     * height; e.g. offset 1000 and height 800 keep a rect spanning 1750..1900.
     */
    public boolean isViewInBounds(View view) {
        if (getViewBounds(view).top <= getVisibleRect().bottom
                && getViewBounds(view).bottom >= getVisibleRect().top) {
            // A view with no valid position or plan entry is treated as out of bounds, so the
            // scroll loops recycle it.
            int position = getPosition(view);
            if (position >= 0) {
                if (position < layoutPlanner.layoutInfos.size()) {
                    LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(position);
                    if (layoutInfo != null) {
                        Rect bounds = layoutInfo.rect;
                        int top = bounds.top;
                        int offset = viewOffset;
                        return top < getVisibleSize().getHeight() + offset && bounds.bottom > offset;
                    }
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Adds the view, measures it, then places it at its planned rect moved up by viewOffset and
     * shrunk by its decoration insets.
     */
    public void layoutViewAt(View view, boolean atStart) {
        if (atStart) {
            // Only fillUp passes true, giving index 0 to addView; every other caller passes -1.
            addView(view, 0);
        } else {
            addView(view, -1);
        }
        int position = getPosition(view);
        LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(position);
        if (layoutInfo == null) {
            return;
        }
        // The unused width is treated as decoration so the child measures to its planned width.
        int widthDiff = getVisibleSize().getWidth() - layoutInfo.size.getWidth();
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        Rect insets = new Rect(); calculateItemDecorationsForChild(view, insets);
        int totalHorizontalDecoration = insets.left + insets.right + widthDiff;
        int totalVerticalDecoration = insets.top + insets.bottom;
        int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                getPaddingLeft() + getPaddingRight() + totalHorizontalDecoration, layoutParams.width, false);
        int height = getHeight();
        int mHeightMode = getHeightMode();
        int paddingTop = getPaddingTop();
        int heightSpec = getChildMeasureSpec(height, mHeightMode,
                paddingTop + getPaddingBottom() + totalVerticalDecoration, layoutParams.height, true);
        // Measuring is skipped only when no layout was requested, the measurement cache is enabled
        // and the cached size already matches both specs.
        if (view.isLayoutRequested() || !isMeasurementCacheEnabled() || view.getMeasuredWidth() != View.MeasureSpec.getSize(widthSpec) || view.getMeasuredHeight() != View.MeasureSpec.getSize(heightSpec)) {
            view.measure(widthSpec, heightSpec);
        }
        // The final position comes from the planned rect, not the measured size; e.g. rect top
        // 1200 with offset 1000 and a top inset of 4 puts the view's top at 204.
        Rect rect = layoutInfo.rect;
        int left = rect.left;
        int top = rect.top;
        int offset = viewOffset;
        int right = rect.right;
        int bottom = rect.bottom - offset;
        view.layout(left + insets.left,
                (top - offset) + insets.top,
                right - insets.right,
                bottom - insets.bottom);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView then runs its layout steps while measuring and sizes itself to the
        // children.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical only; canScrollHorizontally keeps the LayoutManager default of false.
        return true;
    }

    @Override
    public void onLayoutChildren(Recycler recycler, State state) {
        // With no items or an empty plan, only removeAndRecycleAllViews runs before returning.
        if (state.getItemCount() == 0 ||
                layoutPlanner.layoutInfos.size() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        LayoutInfo lastLayoutInfo = layoutPlanner.getLastLayoutInfo();
        int contentBottom = lastLayoutInfo != null ? lastLayoutInfo.rect.bottom : 0;
        int offset = viewOffset;
        // viewOffset is pulled back when the window would pass the content bottom, e.g. content
        // 3000, height 800 and offset 2500 become 2200; content shorter than the window gives 0.
        if (offset + getVisibleSize().getHeight() > contentBottom) {
            int height = contentBottom - getVisibleSize().getHeight();
            int clampedOffset = height >= 0 ? height : 0;
            viewOffset = clampedOffset;
            if (contentBottom < getVisibleSize().getHeight()) {
                scrollCallback.invoke();
            }
        }
        int firstVisibleChildIndex = -1;
        View firstChild = null;
        // The anchor is chosen in this order: the pending position, then the first child if it is
        // still in bounds, then the item at viewOffset, else item 0. It is picked before
        // detachAndScrapAttachedViews(recycler) runs.
        if (getChildCount() > 0) {
            firstChild = getChildAt(0);
        }
        // A first child that has left the visible area is not used as the anchor.
        if (firstChild != null) {
            if (!isViewInBounds(firstChild)) {
                firstChild = null;
            }
        }
        if (firstChild != null) {
            firstVisibleChildIndex = getPosition(firstChild);
        }
        View view2;
        if (pendingPosition >= 0) {
            // Scroll just far enough to show the pending item with some margin.
            LayoutInfo layoutInfo = layoutPlanner.getLayoutInfo(pendingPosition);
            // With no plan entry the method returns here, so pendingPosition stays set and the
            // attached children stay as they were.
            if (layoutInfo == null) {
                return;
            }
            Rect bounds = layoutInfo.rect;
            int top = bounds.top;
            int targetOffset = viewOffset;
            // An item above the current offset lands 300 below the top. One below the visible
            // bottom has its bottom land 300 above it, e.g. bottom 5000 with height 800 gives
            // 4500; a fully visible item stays. The result is then clamped to 0..maxOffset.
            if (top < targetOffset) {
                targetOffset = top - 300;
            } else {
                int bottom = bounds.bottom;
                if (bottom > targetOffset + getVisibleSize().getHeight()) {
                    targetOffset = (bottom + 300) - getVisibleSize().getHeight();
                }
            }
            int maxOffset = contentBottom - getVisibleSize().getHeight();
            if (maxOffset < 0) {
                maxOffset = 0;
            }
            viewOffset = RangesKt.coerceIn(targetOffset, 0, maxOffset);
            // pendingPosition is cleared once its view is taken, so the jump applies to this
            // layout pass only.
            view2 = recycler.getViewForPosition(pendingPosition);
            pendingPosition = -1;
        } else if (firstVisibleChildIndex >= 0 && firstVisibleChildIndex < layoutPlanner.layoutInfos.size()) {
            // The first child is fetched and checked again; firstVisibleChildIndex is set only
            // when it passed isViewInBounds, so checkNotNull is reached with that same view.
            if (getChildCount() > 0) {
                firstChild = getChildAt(0);
            }
            if (firstChild == null || !isViewInBounds(firstChild)) {
                firstChild = null;
            }
            Intrinsics.checkNotNull(firstChild);
            view2 = firstChild;
        } else if (viewOffset > 0) {
            view2 = recycler.getViewForPosition(findPositionForOffset());
        } else {
            view2 = recycler.getViewForPosition(0);
        }
        Intrinsics.checkNotNull(view2);
        // All attached views go to scrap, where the recycler's getViewForPosition calls in the
        // fill methods can take them back for their positions.
        detachAndScrapAttachedViews(recycler);
        // The anchor goes in first; fillDown then appends later positions and fillUp inserts
        // earlier ones at index 0.
        layoutViewAt(view2, false);
        fillDown(view2, recycler, state);
        fillUp(view2, recycler);
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            Intrinsics.checkNotNull(childAt);
            int firstPosition = getPosition(childAt);
            View lastChildView = getChildAt(getChildCount() - 1);
            Intrinsics.checkNotNull(lastChildView);
            // Layout summary; it is built but not logged anywhere.
            String message = "after onLayoutChildren(): children: " + firstPosition + ".." + getPosition(lastChildView) + ", view offset: " + viewOffset;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle = null;
        if (parcelable instanceof Bundle) {
            bundle = (Bundle)parcelable;
        }
        if (bundle == null) {
            return;
        }
        // A missing or non-Integer value resets the offset to 0, while a state that is not a
        // Bundle leaves it unchanged.
        Object obj = bundle.get("view_offset");
        Integer num = (Integer) (obj instanceof Integer ? obj : null);
        viewOffset = num != null ? num.intValue() : 0;
        // The restored offset may lie past the content; onLayoutChildren clamps it on the
        // requested pass.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The key matches the one read in onRestoreInstanceState.
        bundle.putInt("view_offset", viewOffset);
        return bundle;
    }

    @Override
    public int computeVerticalScrollExtent(State state) {
        return getVisibleSize().getHeight();
    }

    @Override
    public int computeVerticalScrollOffset(State state) {
        // The scrollbar offset is viewOffset, in the same planned pixels as the extent and range.
        return viewOffset;
    }

    @Override
    public int computeVerticalScrollRange(State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        int range = 0;
        LayoutInfo lastLayoutInfo = layoutPlanner.getLastLayoutInfo();
        if (lastLayoutInfo != null) {
            Rect rect = lastLayoutInfo.rect;
            if (rect != null) {
                // The range is the last rect's bottom plus the bottom padding, minus the visible
                // height, e.g. 3000 + 16 - 800 gives 2216; no plan entry gives 0.
                range = (rect.bottom + getPaddingBottom()) - getVisibleRect().height();
            }
        }
        return range;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children default to wrap_content; layoutViewAt positions them from the plan either way.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored. A valid one waits in pendingPosition until onLayoutChildren
        // handles it.
        if (position >= 0 && position < getItemCount()) {
            pendingPosition = position;
            requestLayout();
        }
    }

    /**
     * Returns the distance actually scrolled, which can be smaller than dy at either end of the
     * content.
     */
    @Override
    public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
        int delta;
        if (state.getItemCount() == 0) {
            return 0;
        }
        // The end test uses the last child, which holds the highest laid-out position because
        // earlier positions are inserted at index 0.
        View childAt = getChildAt(getChildCount() - 1);
        if (childAt == null) {
            return 0;
        }
        int lastPosition = getPosition(childAt);

        // minY is the lowest line the last item's bottom may rise to; without clipping it stays
        // above the bottom padding.
        int minY;
        if (getClipToPadding()) {
            minY = getVisibleRect().bottom;
        } else {
            minY = getVisibleRect().bottom - getPaddingBottom();
        }
        if (dy > 0) {
            // At the end of the list the scroll stops the last child's bottom at minY, e.g. bottom
            // 1000, minY 800 and dy 300 give 200; a bottom already at or above minY gives 0.
            if (lastPosition >= state.getItemCount() - 1) {
                if (getViewBounds(childAt).bottom > minY) {
                    delta = getViewBounds(childAt).bottom - dy <= minY ? getViewBounds(childAt).bottom - minY : dy;
                } else {
                    delta = 0;
                }
            } else {
                delta = dy;
            }
        } else if (dy < 0) {
            int offset = viewOffset;
            // Scrolling up, viewOffset may not go below the visible rect's top, e.g. top 0, offset
            // 50 and dy -120 give -50.
            delta = offset + dy < getVisibleRect().top ? getVisibleRect().top - offset : dy;
        } else {
            delta = 0;
        }
        // Children move by the same amount, so their screen tops stay equal to rect.top minus
        // viewOffset.
        viewOffset += delta;
        offsetChildrenVertical(-delta);
        // unit works as a flag: it becomes null when there is no child to extend from, and that
        // path rebuilds the layout around the item found at the new viewOffset.
        Unit unit = Unit.INSTANCE;
        // A zero delta takes the upward branch below.
        if (delta > 0) {
            View lastVisibleChild = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
            if (lastVisibleChild != null) {
                fillDown(lastVisibleChild, recycler, state);
                // After filling below, leading children that no longer pass isViewInBounds go to
                // removeAndRecycleView one by one, stopping at the first that does.
                while (true) {
                    if (getChildCount() <= 0)
                        break;
                    View firstVisibleChild = getChildAt(0);
                    if (firstVisibleChild == null || isViewInBounds(firstVisibleChild))
                        break;
                    removeAndRecycleView(firstVisibleChild, recycler);
                }
            } else {
                unit = null;
            }
            if (unit == null) {
                while (true) {
                    if (getChildCount() <= 0)
                        break;
                    View firstVisibleChild = getChildAt(0);
                    if (firstVisibleChild == null || isViewInBounds(firstVisibleChild))
                        break;
                    removeAndRecycleView(firstVisibleChild, recycler);
                }
                View viewForPosition = recycler.getViewForPosition(findPositionForOffset());
                layoutViewAt(viewForPosition, false);
                fillDown(viewForPosition, recycler, state);
                fillUp(viewForPosition, recycler);
            }
        } else {
            // Scrolling up fills above the first child, then recycles trailing children from the
            // end until one is in bounds.
            View firstVisibleChild = getChildCount() > 0 ? getChildAt(0) : null;
            if (firstVisibleChild != null) {
                fillUp(firstVisibleChild, recycler);
                while (true) {
                    if (getChildCount() <= 0)
                        break;
                    View lastVisibleChild = getChildAt(getChildCount() - 1);
                    if (lastVisibleChild == null || isViewInBounds(lastVisibleChild))
                        break;
                    removeAndRecycleView(lastVisibleChild, recycler);
                }
            } else {
                unit = null;
            }
            if (unit == null) {
                // With no child to extend from, this loop checks from index 0 as in the downward
                // case before the layout is rebuilt from findPositionForOffset.
                while (true) {
                    if (getChildCount() <= 0)
                        break;
                    View child = getChildAt(0);
                    if (child == null || isViewInBounds(child))
                        break;
                    removeAndRecycleView(child, recycler);
                }
                View viewForPosition = recycler.getViewForPosition(findPositionForOffset());
                layoutViewAt(viewForPosition, false);
                fillDown(viewForPosition, recycler, state);
                fillUp(viewForPosition, recycler);
            }
        }
        return delta;
    }
}
