/*
 * Applies a list update to the grid adapter inside a coroutine. The new items and a diff already
 * worked out are carried in, and the adapter gets both its list and its change notifications in
 * one step, without suspending.
 */
package app.gallery.grid;

import java.util.List;

import kotlin.ResultKt;

/**
 * Main-thread step for MediaGridAdapter. It sets items, applies the precomputed diff, then runs
 * onComplete.
 */
public final class ApplyGridItemsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaGridAdapter adapter;
    public final List items;
    /**
     * dispatchUpdatesTo maps positions from the adapter's former list to the new one, so the diff
     * must have been computed between exactly those two lists.
     */
    public final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult;
    public final Runnable onComplete;

    /**
     * create passes all four values on unchanged, so every copy made by invoke applies the same
     * list, diff and callback.
     */
    public ApplyGridItemsSuspend(MediaGridAdapter adapter, List items, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult, Runnable onComplete, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.items = items;
        this.diffResult = diffResult;
        this.onComplete = onComplete;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyGridItemsSuspend(this.adapter, this.items, this.diffResult, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        ApplyGridItemsSuspend applyGridItemsSuspend = (ApplyGridItemsSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        applyGridItemsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        // items is replaced before the diff is applied, so the target already holds the new list.
        // onComplete runs only after both steps.
        this.adapter.items = this.items;
        this.diffResult.dispatchUpdatesTo(this.adapter);
        this.onComplete.run();
        return kotlin.Unit.INSTANCE;
    }
}
