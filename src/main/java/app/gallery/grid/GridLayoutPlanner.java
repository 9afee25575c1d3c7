/*
 * Replans the grid layout for a freshly loaded media list, then hands the list on to the adapter.
 * Run as a coroutine, it turns the list into one size per entry. Only when those sizes differ from
 * what the layout planner last saw does it store them, rebuild the planner's map from media index
 * to adapter position, and time relayout() for a performance trace and an analytics event. In
 * every case it ends by launching GridListUpdateJob on the main scope with the same list and the
 * two shared flags.
 */
package app.gallery.grid;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.layout.LayoutPlanner;
import app.coroutines.AppScopes;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GridLayoutPlanner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared flags owned by the caller; this class only forwards them to GridListUpdateJob.
     */
    public final AtomicBoolean firstFill;
    public final AtomicBoolean reloading;
    public final GridFragment fragment;
    public final List items;

    public GridLayoutPlanner(GridFragment gridFragment, List list, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gridFragment;
        this.items = list;
        this.firstFill = atomicBoolean;
        this.reloading = atomicBoolean2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GridLayoutPlanner(this.fragment, this.items, this.firstFill, this.reloading, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance and runs its body at once with Unit as the resumed result, so
        // each invocation replans from the captured state.
        GridLayoutPlanner planner = (GridLayoutPlanner) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        planner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List items = this.items;
        Intrinsics.checkNotNullExpressionValue(items, "$it");
        GridFragment fragment = this.fragment;
        LayoutPlanner layoutPlanner = fragment.getLayoutPlanner();
        Iterable iterable = (Iterable) items;
        // Holds one size per entry, in list order; the comparison below is by value, so an equal
        // list of sizes skips all replanning.
        ArrayList layoutItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (MediaItem item : (Iterable<MediaItem>) iterable) {
            layoutItems.add(item.getSize());
        }
        if (!Intrinsics.areEqual(layoutPlanner.pendingItems, layoutItems)) {
            layoutPlanner.pendingItems = layoutItems;
            LinkedHashMap positions = layoutPlanner.indexToSize;
            positions.clear();
            // maps each media index to its adapter position, skipping headers
            int position = 0;
            int mediaIndex = 0;
            for (Object entry : iterable) {
                int nextPosition = position + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
                // throws, so the throw null never runs.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Example: [header, a, b, header, c] gives {0=1, 1=2, 2=4}.
                if (!(entry instanceof SectionHeader)) {
                    positions.put(mediaIndex, position);
                    mediaIndex++;
                }
                position = nextPosition;
            }
            FirebasePerformance.getInstance();
            Trace trace = Trace.create("plan_layout");
            trace.start();
            // Only relayout() is timed; building the position map is excluded.
            long startTimeMillis = System.currentTimeMillis();
            layoutPlanner.relayout();
            // Wall-clock milliseconds, reused for both the analytics event and the message below.
            long layoutExecutionTimeMs = System.currentTimeMillis() - startTimeMillis;
            trace.putMetric("num_items", items.size());
            trace.stop();
            // Analytics is skipped for an empty list or when the planner has no analytics
            // instance; the trace is recorded either way.
            if (!((Collection) items).isEmpty()) {
                FirebaseAnalytics firebaseAnalytics = layoutPlanner.analytics;
                if (firebaseAnalytics != null) {
                    int size = items.size();
                    Bundle layoutExecutionTimeBundle = new Bundle();
                    layoutExecutionTimeBundle.putLong("num_media_entries", (long) size);
                    layoutExecutionTimeBundle.putLong("execution_time_ms", layoutExecutionTimeMs);
                    firebaseAnalytics.logEvent("plan_layout", layoutExecutionTimeBundle);
                }
            }
            Intrinsics.checkNotNullParameter("Layout planning takes " + layoutExecutionTimeMs + " ms", "msg");
        }
        // Posted whether or not replanning ran, so the adapter always receives the latest list;
        // the firstFill and reloading flags are passed on unchanged.
        BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GridListUpdateJob(fragment, items, this.firstFill, this.reloading, (kotlin.coroutines.Continuation) null));
        return kotlin.Unit.INSTANCE;
    }
}
