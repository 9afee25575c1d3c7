/*
 * On each invoke, returns view-model parts from the detail fragment's view-model owner: kind 0
 * gives its store, kind 1 its default creation extras and kind 2 its default factory, while any
 * other kind returns the fragment itself.
 */
package app.export;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailStateProvider extends Lambda implements Function0 {
    public final int kind;
    public final DetailFragment fragment;

    public DetailStateProvider(DetailFragment detailFragment, int kind) {
        // Arity zero for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke() {
        DetailFragment detailFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return detailFragment.getViewModelOwner().getViewModelStore();
            case 1:
                return detailFragment.getViewModelOwner().getDefaultViewModelCreationExtras();
            case 2:
                return detailFragment.getViewModelOwner().getDefaultViewModelProviderFactory();
            default:
                return detailFragment;
        }
    }
}
