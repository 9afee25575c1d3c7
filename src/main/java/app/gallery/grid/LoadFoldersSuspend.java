package app.gallery.grid;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.AppScopes;
import app.export.ItemDiffCallback;

import app.encoding.u0_2;

/**
 * Background step. It diffs the list currently displayed against the new items, then posts
 * FolderListUpdateSuspend on AppScopes.main to apply the result.
 */
public final class LoadFoldersSuspend extends f6.h_2 implements l6.p_2 {
    public final FolderAdapter adapter;
    public final ArrayList items;

    public LoadFoldersSuspend(FolderAdapter folderAdapter, ArrayList arrayList, d6.d_2 continuation) {
        super(2, continuation);
        this.adapter = folderAdapter;
        this.items = arrayList;
    }

    @Override
    public final d6.d_2 f(d6.d_2 continuation, Object obj) {
        return new LoadFoldersSuspend(this.adapter, this.items, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        w6.v_2 scope = (w6.v_2) obj;
        LoadFoldersSuspend loadFoldersSuspend = (LoadFoldersSuspend) f((d6.d_2) obj2, scope);
        Z5.k_2 unit = Z5.k_2.a;
        loadFoldersSuspend.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        u0_2.z(obj);
        // The old side of the diff is whatever displayed holds at the moment this step runs.
        L1.l_2 diffResult = L1.p_2.c(new ItemDiffCallback((List) this.adapter.displayed, this.items));
        FolderAdapter folderAdapter = this.adapter;
        w6.w_2.l(AppScopes.main, null, new FolderListUpdateSuspend(folderAdapter, this.items, diffResult, null), 3);
        return Z5.k_2.a;
    }
}
