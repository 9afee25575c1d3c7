/*
 * Applies a new media list to the grid adapter on the main scope. If the fragment has no adapter
 * it does nothing. Otherwise it either replaces the adapter's list outright and then runs a
 * FragmentRunnable built from the two shared flags, or passes the old list, new list, adapter and
 * runnable to a LoadAndApplySuspend job on the background scope.
 */
package app.gallery.grid;

import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.transport.FragmentRunnable;
import app.coroutines.AppScopes;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GridListUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared flags, passed unchanged into the FragmentRunnable.
     */
    public final AtomicBoolean firstFill;
    public final AtomicBoolean reloading;
    public final GridFragment fragment;
    public final List items;

    public GridListUpdateJob(GridFragment gridFragment, List list, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gridFragment;
        this.items = list;
        this.firstFill = atomicBoolean;
        this.reloading = atomicBoolean2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GridListUpdateJob(this.fragment, this.items, this.firstFill, this.reloading, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GridListUpdateJob job = (GridListUpdateJob) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GridFragment fragment = this.fragment;
        MediaGridAdapter mediaGridAdapter = fragment.gridAdapter;
        if (mediaGridAdapter != null) {
            // Built before the branch so both paths receive the same runnable with the same flags.
            FragmentRunnable runnable = new FragmentRunnable(fragment, this.firstFill, this.reloading, 2);
            List items = this.items;
            Intrinsics.checkNotNullParameter(items, "list");
            List currentItems = mediaGridAdapter.items;
            int maxSize = Math.max(items.size(), currentItems.size());
            // Relative size change measured against the larger list; with both lists empty this is
            // 0/0, which is NaN, but maxSize is then 0 so the background path is taken.
            float changeRatio = (float) Math.abs(items.size() - currentItems.size()) / maxSize;
            // large lists that changed noticeably are swapped in without diffing
            if (maxSize >= 5000 && !(changeRatio < 0.01f)) {
                mediaGridAdapter.items = items;
                runnable.run();
            } else {
                BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAndApplySuspend(currentItems, items, mediaGridAdapter, runnable, (kotlin.coroutines.Continuation) null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
