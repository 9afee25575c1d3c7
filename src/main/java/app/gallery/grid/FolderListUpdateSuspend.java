package app.gallery.grid;

import java.util.ArrayList;

import app.gallery.dao.DispatchHolder;

import app.encoding.u0_2;

/**
 * Main-thread step. It publishes the new list and then applies the precomputed diff to the
 * adapter.
 */
public final class FolderListUpdateSuspend extends f6.h_2 implements l6.p_2 {
    public final FolderAdapter adapter;
    public final ArrayList items;
    public final L1.l_2 diffResult;

    public FolderListUpdateSuspend(FolderAdapter folderAdapter, ArrayList arrayList, L1.l_2 diffResult, d6.d_2 continuation) {
        super(2, continuation);
        this.adapter = folderAdapter;
        this.items = arrayList;
        this.diffResult = diffResult;
    }

    @Override
    public final d6.d_2 f(d6.d_2 continuation, Object obj) {
        return new FolderListUpdateSuspend(this.adapter, this.items, this.diffResult, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        w6.v_2 scope = (w6.v_2) obj;
        FolderListUpdateSuspend folderListUpdateSuspend = (FolderListUpdateSuspend) f((d6.d_2) obj2, scope);
        Z5.k_2 unit = Z5.k_2.a;
        folderListUpdateSuspend.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        u0_2.z(obj);
        // displayed is replaced before the diff is applied. The adapter then already reports the
        // new items and size when the change notifications arrive.
        this.adapter.displayed = this.items;
        this.diffResult.a(this.adapter);
        DispatchHolder callbacks = this.adapter.callbacks;
        // callbacks is optional. When it is null, the refresh is simply skipped.
        if (callbacks != null) {
            callbacks.refresh();
        }
        return Z5.k_2.a;
    }
}
