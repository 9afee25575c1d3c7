package app.gallery.grid;

import java.util.List;

import app.concurrent.AppScopes;
import app.export.ItemDiffCallback;

import app.encoding.u0_2;

/**
 * Background step. Unlike LoadFoldersSuspend, it takes the old list from its caller rather than
 * from the target. It then posts ApplyFoldersSuspend on AppScopes.main.
 */
public final class LoadAndApplySuspend extends f6.h_2 implements l6.p_2 {
    public final List oldFolders;
    public final List newFolders;
    public final DetailViewModel repository;
    public final B0.X_2 onComplete;

    public LoadAndApplySuspend(List list, List list2, DetailViewModel detailViewModel, B0.X_2 onComplete, d6.d_2 continuation) {
        super(2, continuation);
        this.oldFolders = list;
        this.newFolders = list2;
        this.repository = detailViewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final d6.d_2 f(d6.d_2 continuation, Object obj) {
        return new LoadAndApplySuspend(this.oldFolders, this.newFolders, this.repository, this.onComplete, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        w6.v_2 scope = (w6.v_2) obj;
        LoadAndApplySuspend loadAndApplySuspend = (LoadAndApplySuspend) f((d6.d_2) obj2, scope);
        Z5.k_2 unit = Z5.k_2.a;
        loadAndApplySuspend.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        u0_2.z(obj);
        // The diff is computed only from the two lists captured at construction. The repository is
        // not read here.
        L1.l_2 diffResult = L1.p_2.c(new ItemDiffCallback(this.oldFolders, this.newFolders));
        B6.e_2 main = AppScopes.main;
        w6.w_2.l(main, null, new ApplyFoldersSuspend(this.repository, this.newFolders, diffResult, this.onComplete, null), 3);
        return Z5.k_2.a;
    }
}
