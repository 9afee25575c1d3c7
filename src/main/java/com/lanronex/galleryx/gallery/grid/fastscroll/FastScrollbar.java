/*
 * Builds a fast-scroll control from the fast_scrollbar layout, which must contain a handle image
 * and a date text, and links it to a RecyclerView. The constructor creates one scroll listener,
 * one adapter data observer and a touch listener on the handle, and gives each of them this view
 * so they can read and write its public fields, such as the drag flag, the last scroll time and
 * the auto-hide job. setRecyclerView has to run after the RecyclerView already has its adapter.
 * setAppBar and setScrollStateListener fill fields that stay null until they are called.
 */
package com.lanronex.galleryx.gallery.grid.fastscroll;

import androidx.viewbinding.ViewBindings;
import app.export.TouchListener;

import app.gallery.dao.ExcludedFolderDao;

import app.gallery.grid.GridScrollListener;
import app.gallery.grid.MediaGridAdapter;

import kotlinx.coroutines.Job;


import scrollbar.ScrollbarListener;
import scrollbar.ScrollbarDataObserver;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanronex.galleryx.R;

@SuppressLint({"ClickableViewAccessibility"})
public final class FastScrollbar extends FrameLayout {
    public static final int DEFAULT_STATE;
    // Holds the inflated LinearLayout root together with the handle and date text views. It is
    // assigned only in the constructor, before any listener is created.
    public final ExcludedFolderDao bindings;
    public boolean dragging;
    public RecyclerView recyclerView;
    public MediaGridAdapter mediaAdapter;
    public final GridScrollListener scrollListener;
    public final ScrollbarDataObserver dataObserver;
    public long lastScrollTime;
    public boolean hasHandle;
    // The job is only stored here. This class never launches or cancels it, so whoever sets it
    // through setHandleAutoHideTimerJob has to manage it.
    public Job handleAutoHideTimerJob;
    public ScrollbarListener scrollStateListener;
    public AppBarLayout appBar;
    /** The handle drag's state (TouchListener): the app bar state it last set, and when the handle was last touched. */
    public boolean appBarExpanded;
    public boolean appBarCollapsed;
    public long lastTouchTime;
    /** The grid adapter whose items label the date bubble (TouchListener); the adapter setRecyclerView found. */
    public MediaGridAdapter sectionLabelProvider;

    public FastScrollbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with attachToRoot false returns the layout's own root rather than this view.
        // The next lines add that root as the only child and cast it to LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.fast_scrollbar, this, false);
        addView(inflate);
        final LinearLayout linearLayout = (LinearLayout) inflate;
        // missingId holds the ID being looked up, so the exception below names the first view that
        // was missing.
        int missingId = R.id.fast_scroll_handle;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.fast_scroll_handle);
        if (imageView != null) {
            missingId = R.id.date_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_text);
            if (textView != null) {
                this.bindings = new ExcludedFolderDao(linearLayout, imageView, textView, 4);
                // Each view builds one scroll listener and one data observer here. setRecyclerView
                // registers these same instances instead of creating new ones.
                this.scrollListener = new GridScrollListener(1, this);
                this.dataObserver = new ScrollbarDataObserver(0, this);
                imageView.setOnTouchListener(new TouchListener(1, this));
                // getLayoutTransition returns null unless this view was given a LayoutTransition,
                // for example through animateLayoutChanges in its attributes. Construction depends
                // on one being set.
                getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_APPEARING);
                return;
            }
        }
        // Reached when either lookup returns null. missingId then names the handle if the handle
        // was absent, and the date text otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final Job getHandleAutoHideTimerJob() {
        return this.handleAutoHideTimerJob;
    }

    public final long getLastScrollTime() {
        return this.lastScrollTime;
    }

    public final ScrollbarListener getScrollStateListener() {
        return this.scrollStateListener;
    }

    public final void setAppBar(AppBarLayout appBar) {
        this.appBar = appBar;
    }

    public final void setHandleAutoHideTimerJob(Job autoHideJob) {
        this.handleAutoHideTimerJob = autoHideJob;
    }

    public final void setLastScrollTime(long lastScrollTime) {
        this.lastScrollTime = lastScrollTime;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.Adapter adapterOfRecycler = recyclerView.getAdapter();
        // mediaAdapter changes only when the current adapter is a MediaGridAdapter. With any other
        // adapter, or none, it keeps its previous value, which is null on the first call.
        if (adapterOfRecycler instanceof MediaGridAdapter) {
            this.mediaAdapter = (MediaGridAdapter) adapterOfRecycler;
        }
        this.sectionLabelProvider = this.mediaAdapter;
        // Each call adds the scroll listener again. Registering the same observer twice on one
        // adapter throws IllegalStateException, so call this once per RecyclerView, after its
        // adapter is set.
        recyclerView.addOnScrollListener(this.scrollListener);
        RecyclerView.Adapter adapterOfRecycler2 = recyclerView.getAdapter();
        if (adapterOfRecycler2 != null) {
            adapterOfRecycler2.registerAdapterDataObserver(this.dataObserver);
        }
    }

    public final void setScrollStateListener(ScrollbarListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    static {
        DEFAULT_STATE = 0;
    }
}
