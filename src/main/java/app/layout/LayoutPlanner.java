/*
 * Builds a vertical list of LayoutInfo rectangles from pendingItems and answers position lookups
 * against it. relayout rebuilds layoutInfos under the write lock. It hands each run of non-null
 * items to RowPlanner and adds a full-width footer rectangle for each null item. getLayoutInfo and
 * getThumbSize read under the read lock. Each block starts at the bottom of the last entry added,
 * so entries stack in list order, and relayout does nothing until pendingItems is set.
 */
package app.layout;

import kotlin.collections.CollectionsKt;
import preference.PreferenceNames;
import app.row.RowPlanner;
import com.google.firebase.FirebaseApp;
import app.settings.ThumbSize;
import app.transport.DispatchTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Size;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.app.GalleryXApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;


public final class LayoutPlanner {
    public final GalleryXApp context;
    public FirebaseAnalytics analytics;
    /**
     * Guards layoutInfos and indexToSize: relayout writes under the write lock, lookups hold the
     * read lock.
     */
    public final ReentrantReadWriteLock lock;
    public final ArrayList layoutInfos;
    /**
     * Maps a thumbnail position to an index into layoutInfos.
     */
    public final LinkedHashMap indexToSize;
    /**
     * Used only as the content bottom while no entries exist.
     */
    public final float rowHeightPx;
    public final float spacing;
    public final float sideMargin;
    public final float bottomMargin;
    public final int footerHeight;
    public ArrayList pendingItems;
    public Integer orientation;

    public LayoutPlanner(GalleryXApp context) {
        super();
        this.context = context;
        this.lock = new ReentrantReadWriteLock();
        this.layoutInfos = new ArrayList();
        this.indexToSize = new LinkedHashMap();
        this.rowHeightPx = context.getResources().getDimension(R.dimen.row_height);
        this.spacing = context.getResources().getDimension(R.dimen.spacing);
        this.sideMargin = context.getResources().getDimension(R.dimen.side_margin);
        this.bottomMargin = context.getResources().getDimension(R.dimen.bottom_margin);
        this.footerHeight = (int) context.getResources().getDimension(R.dimen.footer_height);
    }

    public final float getContentBottom() {
        if (this.layoutInfos.isEmpty()) {
            return this.rowHeightPx;
        }
        return ((LayoutInfo) CollectionsKt.last(this.layoutInfos)).rect.bottom;
    }

    public final LayoutInfo getLastLayoutInfo() {
        LayoutInfo result = null;
        // Takes no lock. Any failure reading the last element is sent to Crashlytics through a
        // DispatchTask and yields null, though a missing Crashlytics component still throws.
        if (!this.layoutInfos.isEmpty()) {
            try {
                result = (LayoutInfo) CollectionsKt.last(this.layoutInfos);
                return result;
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                CrashlyticsCore core = crashlytics.core;
                core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, e));
                return null;
            }
        }
        return null;
    }

    public final LayoutInfo getLayoutInfo(int position) {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        LayoutInfo result = null;
        try {
            // An empty list is reported to Crashlytics as an IllegalStateException instead of
            // being thrown, and the caller gets null.
            if (this.layoutInfos.isEmpty()) {
                IllegalStateException error = new IllegalStateException("getLayoutInfo() is called while the layout list is empty");
                FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                CrashlyticsCore core = crashlytics.core;
                core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, error));
                return result;
            }
            if (position < 0 || position >= this.layoutInfos.size()) {
                return result;
            }
            result = (LayoutInfo) this.layoutInfos.get(position);
            return result;
        } finally {
            readLock.unlock();
        }
    }

    public final Size getThumbSize(int position) {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            if (position < 0) {
                return null;
            }
            // The bound is the key count, so any position at or past it returns null without a
            // lookup.
            if (position >= this.indexToSize.keySet().size()) {
                return null;
            }
            Integer index = (Integer) this.indexToSize.get(position);
            if (index == null) {
                return null;
            }
            // Taking the read lock again inside getLayoutInfo works because read holds are
            // reentrant.
            LayoutInfo layoutInfo = getLayoutInfo(index);
            return layoutInfo != null ? layoutInfo.thumbSize : null;
        } finally {
            readLock.unlock();
        }
    }

    public void relayout() {
        Context ctx = this.context;
        ReentrantReadWriteLock lock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Read locks held by this thread are released so the write lock can be taken, and restored afterwards
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        // A ReentrantReadWriteLock read hold cannot be upgraded, so without the release above a
        // reading thread would block here forever.
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            ArrayList items = this.pendingItems;
            if (items == null) {
                // Nothing changes without pending items: old entries and orientation stay.
                return;
            }
            this.layoutInfos.clear();
            SharedPreferences prefs = ctx.getSharedPreferences(PreferenceNames.defaultName(ctx), Context.MODE_PRIVATE);
            ThumbSize defaultSize = ThumbSize.DEFAULT;
            int sizeId = prefs.getInt("gallery_thumb_size", defaultSize.value);
            ThumbSize thumbSize = (ThumbSize) ThumbSize.BY_VALUE.get(sizeId);
            // A stored value missing from BY_VALUE falls back to DEFAULT's scale.
            float scaleFactor = (thumbSize != null ? thumbSize : defaultSize).scale;
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            float adaptiveYdpi = metrics.ydpi;
            // Row height is scale times vertical dpi; a scale of 0.5 at 400 ydpi gives 200.
            float rowHeight = scaleFactor * adaptiveYdpi;
            float spacing = this.spacing;
            metrics = ctx.getResources().getDisplayMetrics();
            float containerWidth = metrics.widthPixels - this.sideMargin;
            RowPlanner planner = new RowPlanner(items, rowHeight, spacing, containerWidth, this.footerHeight);
            int start = 0;
            int end = 0;
            for (Object obj : items) {
                int index = end++;
                if (obj == null) {
                    if (index > 0) {
                        // Plans items from start through the one before the null; skipped only
                        // when the null is at index 0.
                        CollectionsKt.addAll(this.layoutInfos, planner.planRows(start, getContentBottom(), index - 1));
                    }
                    int left = (int) this.spacing;
                    int top = (int) getContentBottom();
                    metrics = ctx.getResources().getDisplayMetrics();
                    int adaptiveRight = (int) (metrics.widthPixels - this.sideMargin);
                    // The footer runs from the content bottom down by bottomMargin plus
                    // footerHeight; a bottom of 500, margin 16 and height 48 give 500 to 564,
                    // truncated to ints.
                    int bottom = (int) (getContentBottom() + this.bottomMargin + this.footerHeight);
                    Rect footerPos = new Rect(left, top, adaptiveRight, bottom);
                    this.layoutInfos.add(new LayoutInfo(true, true, footerPos, null));
                    // For [a, b, null, c], items 0 to 1 are planned, a footer follows, and start
                    // becomes 3 so the call after the loop plans item 3.
                    start = end;
                }
            }
            // When the list ends with a null, start equals the size and nothing more is planned.
            if (start < items.size()) {
                CollectionsKt.addAll(this.layoutInfos, planner.planRows(start, getContentBottom(), CollectionsKt.getLastIndex(items)));
            }
            this.orientation = ctx.getResources().getConfiguration().orientation;
        } finally {
            // Read holds come back before the write lock is released, a downgrade the lock
            // permits, so no other writer runs in between.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
