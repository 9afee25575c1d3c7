/*
 * Computes the DiffUtil result that turns oldItems into newItems, in whatever context this
 * coroutine is launched. It then hands that result to ApplyGridItemsSuspend on AppScopes.main,
 * along with the adapter, the new list and the onComplete callback. invoke builds a fresh instance
 * for the given continuation and runs invokeSuspend straight through, because the body never
 * suspends.
 */
package app.gallery.grid;

import java.util.List;

import app.coroutines.AppScopes;
import app.export.ItemDiffCallback;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Background step. Unlike LoadFoldersSuspend, it takes the old list from its caller rather than
 * from the target. It then posts ApplyGridItemsSuspend on AppScopes.main.
 */
public final class LoadAndApplySuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List oldItems;
    public final List newItems;
    public final MediaGridAdapter adapter;
    /**
     * Passed through untouched to ApplyGridItemsSuspend and never run here.
     */
    public final Runnable onComplete;

    public LoadAndApplySuspend(List list, List list2, MediaGridAdapter adapter, Runnable onComplete, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.oldItems = list;
        this.newItems = list2;
        this.adapter = adapter;
        this.onComplete = onComplete;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the captured lists, adapter and callback into a new instance, so each start runs
        // with its own continuation.
        return new LoadAndApplySuspend(this.oldItems, this.newItems, this.adapter, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadAndApplySuspend loadAndApplySuspend = (LoadAndApplySuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadAndApplySuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the resumed value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        // The diff is computed only from the two lists captured at construction. The adapter is
        // not read here.
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new ItemDiffCallback(this.oldItems, this.newItems));
        // launch returns at once, so this coroutine completes before the diff is applied on
        // AppScopes.main.
        BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyGridItemsSuspend(this.adapter, this.newItems, diffResult, this.onComplete, null));
        return kotlin.Unit.INSTANCE;
    }
}
