package app.gallery.grid;

import java.util.List;

import app.encoding.u0_2;

/**
 * Main-thread step for DetailViewModel. It sets items, applies the precomputed diff, then runs
 * onComplete.
 */
public final class ApplyFoldersSuspend extends f6.h_2 implements l6.p_2 {
    public final DetailViewModel repository;
    public final List folders;
    public final L1.l_2 diffResult;
    public final B0.X_2 onComplete;

    public ApplyFoldersSuspend(DetailViewModel detailViewModel, List list, L1.l_2 diffResult, B0.X_2 onComplete, d6.d_2 continuation) {
        super(2, continuation);
        this.repository = detailViewModel;
        this.folders = list;
        this.diffResult = diffResult;
        this.onComplete = onComplete;
    }

    @Override
    public final d6.d_2 f(d6.d_2 continuation, Object obj) {
        return new ApplyFoldersSuspend(this.repository, this.folders, this.diffResult, this.onComplete, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        w6.v_2 scope = (w6.v_2) obj;
        ApplyFoldersSuspend applyFoldersSuspend = (ApplyFoldersSuspend) f((d6.d_2) obj2, scope);
        Z5.k_2 unit = Z5.k_2.a;
        applyFoldersSuspend.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        u0_2.z(obj);
        // items is replaced before the diff is applied, so the target already holds the new list.
        // onComplete runs only after both steps.
        this.repository.items = this.folders;
        this.diffResult.a(this.repository);
        this.onComplete.run();
        return Z5.k_2.a;
    }
}
