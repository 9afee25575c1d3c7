package app.gallery.grid;

import java.util.List;

import kotlin.ResultKt;

/**
 * Main-thread step for DetailViewModel. It sets items, applies the precomputed diff, then runs
 * onComplete.
 */
public final class ApplyFoldersSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaGridAdapter repository;
    public final List folders;
    public final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult;
    public final Runnable onComplete;

    public ApplyFoldersSuspend(MediaGridAdapter detailViewModel, List list, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult, Runnable onComplete, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = detailViewModel;
        this.folders = list;
        this.diffResult = diffResult;
        this.onComplete = onComplete;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyFoldersSuspend(this.repository, this.folders, this.diffResult, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        ApplyFoldersSuspend applyFoldersSuspend = (ApplyFoldersSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        applyFoldersSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // items is replaced before the diff is applied, so the target already holds the new list.
        // onComplete runs only after both steps.
        this.repository.items = this.folders;
        this.diffResult.dispatchUpdatesTo(this.repository);
        this.onComplete.run();
        return kotlin.Unit.INSTANCE;
    }
}
