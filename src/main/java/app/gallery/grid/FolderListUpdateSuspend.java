/*
 * Main-thread half of the folder update that LoadFoldersSuspend launches. It installs the new
 * DisplayFolder list on the adapter, replays the precomputed diff as change notifications, and
 * then calls the adapter's optional callbacks. invoke builds a fresh copy for the given
 * continuation and runs invokeSuspend straight through, because the body has no suspension point.
 */
package app.gallery.grid;

import java.util.ArrayList;

import app.gallery.dao.DispatchHolder;

import kotlin.ResultKt;

public final class FolderListUpdateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FolderAdapter adapter;
    public final ArrayList items;
    public final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult;

    public FolderListUpdateSuspend(FolderAdapter folderAdapter, ArrayList arrayList, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adapter = folderAdapter;
        this.items = arrayList;
        this.diffResult = diffResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FolderListUpdateSuspend(this.adapter, this.items, this.diffResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        FolderListUpdateSuspend folderListUpdateSuspend = (FolderListUpdateSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        folderListUpdateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // displayed must hold the new list before the diff is dispatched, because the
        // notifications make RecyclerView read getItemCount and bind rows from it.
        this.adapter.displayed = this.items;
        // Sends item-level insert, remove, move and change calls instead of one full data-set
        // change.
        this.diffResult.dispatchUpdatesTo(this.adapter);
        DispatchHolder callbacks = this.adapter.callbacks;
        if (callbacks != null) {
            callbacks.refresh();
        }
        return kotlin.Unit.INSTANCE;
    }
}
