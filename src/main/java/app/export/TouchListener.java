/*
 * Handles touch events for three uses picked by kind: multi-touch handling on the detail photo,
 * dragging the grid's fast scrollbar, and forwarding to a gesture detector; any other kind returns
 * false and leaves the event unconsumed. The scrollbar branch maps the touch height to a fraction
 * of the track and scrolls the list to the same fraction of its scroll range. It then expands or
 * collapses the app bar and shows a bubble with the date label of the visible row at that
 * fraction. Its appBarExpanded and appBarCollapsed flags persist on the scrollbar between events,
 * so an expand or collapse is not repeated while its flag stays set.
 */
package app.export;

import app.binding.DetailBinding;
import app.gallery.dao.ExcludedFolderDao;
import app.gallery.grid.GridFabListener;
import app.gallery.grid.MediaGridAdapter;
import app.gallery.grid.MediaItem;
import app.gallery.grid.PhotoThumbnail;
import app.gallery.grid.SectionHeader;
import app.gallery.grid.VideoThumbnail;
import app.input.SlideGestureDetector;
import app.media.model.MediaEntry;
import app.nav.ViewUtils;
import app.nav.VisibilityAnimatorListener;
import scrollbar.ScrollbarListener;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar;

import java.time.ZonedDateTime;

/**
 * Touch handler
 */
public final class TouchListener implements View.OnTouchListener {

    /**
     * Chooses the branch in onTouch and the runtime type that target is cast to.
     */
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                PhotoViewFragment fragment = (PhotoViewFragment) target;

                // Keep multi-touch gestures inside the photo view
                if (event.getPointerCount() >= 2) {
                    DetailBinding detailBinding = fragment.binding;
                    if (detailBinding != null) {
                        PhotoView photoView2 = (PhotoView) detailBinding.photoView;
                        if (photoView2 != null) {
                            photoView2.setAllowParentInterceptOnEdge(false);
                        }
                    }
                } else {
                    // With fewer than two pointers, the parent may intercept again when the image
                    // reaches its edge; the flag is reset on every event, not only at the start of
                    // a gesture.
                    DetailBinding detailBinding2 = fragment.binding;
                    if (detailBinding2 != null) {
                        PhotoView photoView = (PhotoView) detailBinding2.photoView;
                        if (photoView != null) {
                            photoView.setAllowParentInterceptOnEdge(true);
                        }
                    }
                }
                // A missing binding or photo view still returns true, so the event is consumed
                // even though nothing handles it.
                DetailBinding detailBinding3 = fragment.binding;
                if (detailBinding3 == null) {
                    return true;
                }
                PhotoView photoView3 = (PhotoView) detailBinding3.photoView;
                if (photoView3 == null) {
                    return true;
                }
                // The intercept flag is updated before the attacher sees the event, so this event
                // is handled with the new setting.
                PhotoViewAttacher attacher = photoView3.getAttacher();
                if (attacher != null) {
                    attacher.onTouch(view, event);
                }

                // The detail branch always reports the event as consumed.
                return true;
            }
            case 1: {
                FastScrollbar scrollbar = (FastScrollbar) target;

                // Thumb centre relative to the track, e.g. rawY 600, thumb height 100, scrollbar
                // top 100 and height 1000 give (600 − 50 − 100) / 900 = 0.5 before coerceIn with 0
                // and 1; the half height uses integer division.
                float fraction = RangesKt.coerceIn((event.getRawY() - view.getHeight() / 2 - scrollbar.getTop())
                        / (scrollbar.getHeight() - view.getHeight()), 0.0f, 1.0f);
                // Each read of the lateinit recyclerView repeats the check and throws
                // UninitializedPropertyAccessException if it was never set.
                RecyclerView recyclerView2 = scrollbar.recyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }

                int computeVerticalScrollRange = recyclerView2.computeVerticalScrollRange();
                RecyclerView recyclerView3 = scrollbar.recyclerView;
                if (recyclerView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }

                int computeVerticalScrollOffset = recyclerView3.computeVerticalScrollOffset();
                // Scrolls by the gap between the target and the current offset: range 10000,
                // fraction 0.5 and offset 3000 give 5000 − 3000 = 2000 pixels down, and a negative
                // result scrolls up; the int cast truncates the product toward zero.
                int scrollDelta = (int) (computeVerticalScrollRange * fraction) - computeVerticalScrollOffset;
                RecyclerView recyclerView4 = scrollbar.recyclerView;
                if (recyclerView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }

                recyclerView4.scrollBy(0, scrollDelta);

                // The offset read before scrollBy is used here, and reaching the top with offset 0
                // expands the app bar once; appBarExpanded then blocks repeated expand calls until
                // the flags are cleared below.
                if (!scrollbar.appBarExpanded && computeVerticalScrollOffset == 0) {
                    AppBarLayout appBarLayout = scrollbar.appBar;
                    if (appBarLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appBar");
                        throw null;
                    }

                    appBarLayout.setExpanded(true);

                    scrollbar.appBarCollapsed = false;
                    scrollbar.appBarExpanded = true;
                } else {
                    AppBarLayout appBarLayout2 = scrollbar.appBar;
                    if (appBarLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appBar");
                        throw null;
                    }
                    // Collapsing needs a nonzero offset, no collapse already recorded, and a fully
                    // shown bar whose bottom equals its height.
                    if (!scrollbar.appBarCollapsed && computeVerticalScrollOffset > 0
                            && appBarLayout2.getBottom() == appBarLayout2.getHeight()) {
                        appBarLayout2.setExpanded(false);

                        scrollbar.appBarCollapsed = true;
                        scrollbar.appBarExpanded = false;
                    } else if (appBarLayout2.getBottom() == appBarLayout2.getHeight() || appBarLayout2.getBottom() == 0) {
                        scrollbar.appBarExpanded = false;
                        scrollbar.appBarCollapsed = false;
                    }
                }
                // The touch time is recorded on every event, before the bubble work and even when
                // the list has no children.
                scrollbar.lastTouchTime = System.currentTimeMillis();
                // With no children the label and bubble are left untouched, but the event is still
                // consumed.
                ViewGroup viewGroup = scrollbar.recyclerView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                } else if (viewGroup.getChildCount() > 0) {
                    ViewGroup viewGroup2 = scrollbar.recyclerView;
                    if (viewGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }

                    // The row is picked among visible children, not the whole list: 12 children
                    // and fraction 0.5 give 6 before coerceIn is applied with bounds 0 and 11.
                    int rounded = MathKt.roundToInt(viewGroup2.getChildCount() * fraction);
                    ViewGroup viewGroup3 = scrollbar.recyclerView;
                    if (viewGroup3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    // The upper bound keeps a fraction of 1.0 from indexing one past the last
                    // child: 12 children give 12, clamped to 11.
                    int childIndex = RangesKt.coerceIn(rounded, 0, viewGroup3.getChildCount() - 1);
                    ViewGroup viewGroup4 = scrollbar.recyclerView;
                    if (viewGroup4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    View childAt = viewGroup4.getChildAt(childIndex);
                    // Position stays -1 when there is no child at that index or no holder for it,
                    // and -1 leaves the label empty.
                    int position = -1;
                    if (childAt != null) {
                        if (scrollbar.recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                        ViewHolder childHolder = scrollbar.recyclerView.getChildViewHolder(childAt);
                        if (childHolder != null) {
                            RecyclerView ownerRecyclerView = scrollbar.recyclerView;
                            if (ownerRecyclerView != null) {
                                // The absolute adapter position is used directly as an index into
                                // provider.items below, so the two must line up.
                                position = childHolder.getAbsoluteAdapterPosition();
                            }
                        }
                    }
                    String str = "";
                    if (position != -1) {
                        MediaGridAdapter provider = scrollbar.sectionLabelProvider;
                        if (provider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sectionLabelProvider");
                            throw null;
                        }
                        // An empty item list keeps the empty label instead of reading the item at
                        // position.
                        if (!provider.items.isEmpty()) {
                            MediaItem item = (MediaItem) provider.items.get(position);
                            SectionHeader sectionHeader;
                            // Photo and video thumbnails get a temporary header built from their
                            // instant truncated to the day, with an empty uri list, so all three
                            // item types are labelled by a date; any other MediaItem type throws
                            // NoWhenBranchMatchedException.
                            if (item instanceof PhotoThumbnail) {
                                MediaEntry entry = ((PhotoThumbnail) item).photoInfo;
                                Intrinsics.checkNotNullParameter(entry, "<this>");

                                sectionHeader = new SectionHeader(ViewUtils.truncateToDay(entry.getInstant()), EmptyList.INSTANCE);
                            } else if (item instanceof VideoThumbnail) {
                                MediaEntry entry2 = ((VideoThumbnail) item).videoInfo;
                                Intrinsics.checkNotNullParameter(entry2, "<this>");

                                sectionHeader = new SectionHeader(ViewUtils.truncateToDay(entry2.getInstant()), EmptyList.INSTANCE);
                            } else {
                                if (!(item instanceof SectionHeader)) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                sectionHeader = (SectionHeader) item;
                            }
                            ZonedDateTime labelDate = sectionHeader.labelDate;
                            // The label is the section date passed through the provider's
                            // labelFormatter.
                            str = provider.labelFormatter.format(labelDate);
                        }
                    }
                    // Only down, up and move change the bubble; other actions such as cancel leave
                    // it as it is, and move only replaces the text.
                    int action = event.getAction();
                    ExcludedFolderDao bubbleBinding = scrollbar.bindings;
                    // On press the bubble gets the label and fades in from alpha 0 to 1 over 100
                    // ms, and the drag listener is told a drag started.
                    if (action == MotionEvent.ACTION_DOWN) {
                        ((TextView) bubbleBinding.bubbleIndicator).setText(str);
                        TextView textView3 = (TextView) bubbleBinding.bubbleIndicator;
                        textView3.setAlpha(0.0f);
                        textView3.setVisibility(View.VISIBLE);
                        textView3.animate().alpha(1.0f).setDuration(100L).setListener(new VisibilityAnimatorListener(textView3, View.VISIBLE));
                        ScrollbarListener scrollbarListener = scrollbar.scrollStateListener;
                        if (scrollbarListener != null) {
                            ((GridFabListener) scrollbarListener).onDragChanged(true);
                        }
                    } else if (action == MotionEvent.ACTION_UP) {
                        // On release the bubble fades to alpha 0 over 100 ms and the drag listener
                        // is told the drag ended; the label text is not updated.
                        TextView textView4 = (TextView) bubbleBinding.bubbleIndicator;
                        textView4.animate().alpha(0.0f).setDuration(100L).setListener(new VisibilityAnimatorListener(textView4, 1));
                        ScrollbarListener scrollbarListener2 = scrollbar.scrollStateListener;
                        if (scrollbarListener2 != null) {
                            ((GridFabListener) scrollbarListener2).onDragChanged(false);
                        }
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        ((TextView) bubbleBinding.bubbleIndicator).setText(str);
                    }
                }
                // The scrollbar branch always consumes the event.
                return true;
            }
            case 2: {
                SlideGestureDetector gestureDetector = (SlideGestureDetector) target;
                // The detector's own result decides whether the event counts as consumed.
                return ((GestureDetector) gestureDetector.detector).onTouchEvent(event);
            }
            default: {
                // Returning false leaves the event to the view's default handling.
                return false;
            }
        }
    }
}
