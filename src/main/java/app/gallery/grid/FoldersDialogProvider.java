package app.gallery.grid;

import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment;

/**
 * Lazy value provider. Index 0 returns Z2.k_2.C on the fragment. Indexes 1 and 2 return the
 * activity's getViewModelStore() and getDefaultViewModelCreationExtras(). Any other index returns
 * its getDefaultViewModelProviderFactory().
 */
public final class FoldersDialogProvider extends m6.i implements l6.a_2 {
    public final int index;
    public final FoldersDialogFragment fragment;

    public FoldersDialogProvider(FoldersDialogFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                return Z2.k_2.C(this.fragment, null);
            case 1:
                return this.fragment.requireActivity().getViewModelStore();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
