/*
 * Background half of FolderAdapter.updateFolders. It diffs the adapter's displayed list against
 * the newly built items, then launches FolderListUpdateSuspend on AppScopes.main to install the
 * items and dispatch the diff. Nothing on the adapter is changed here.
 */
package app.gallery.grid;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.AppScopes;
import app.export.ItemDiffCallback;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadFoldersSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FolderAdapter adapter;
    public final ArrayList items;

    public LoadFoldersSuspend(FolderAdapter folderAdapter, ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adapter = folderAdapter;
        this.items = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadFoldersSuspend(this.adapter, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // Creates a fresh instance for the continuation and runs the body directly. The body has
        // no suspension point, so it finishes within this call.
        LoadFoldersSuspend loadFoldersSuspend = (LoadFoldersSuspend) create(scope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadFoldersSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // displayed is read when this runs, not when the coroutine was launched. It stays
        // unchanged until FolderListUpdateSuspend replaces it, so the diff starts from the list
        // the adapter holds at this moment.
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new ItemDiffCallback((List) this.adapter.displayed, this.items));
        // The launched coroutine carries both the new list and its diff, so installing the list
        // and dispatching the diff happen together on the main scope.
        BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderListUpdateSuspend(this.adapter, this.items, diffResult, null));
        return kotlin.Unit.INSTANCE;
    }
}
