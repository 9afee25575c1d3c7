/*
 * Serves as a no-argument function handed to a GridFragment, and what it returns depends on the
 * index fixed at construction. The case-0 factory combines the fragment's main view model with its
 * date label cache. The store, extras and factory from cases 2 to 4 all come from the activity
 * rather than the fragment, so view models obtained with them belong to the activity.
 */
package app.gallery.grid;

import com.google.android.material.appbar.AppBarLayout;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import bindings.GridBinding;
import app.gallery.media.GalleryViewModel;
import app.gallery.media2.DateLabelCache;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 builds a view model factory. Index 1 expands the app bar. Indexes 2 to 4 return values
 * from requireActivity(). Any other index returns the fragment itself.
 */
public final class GridFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final GridFragment fragment;

    public GridFragmentProvider(GridFragment gridFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = gridFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                GridFragment fragment2 = this.fragment;
                GalleryViewModel mainViewModel = fragment2.getMainViewModel();
                DateLabelCache cache = fragment2.dateStringCache;
                // dateStringCache must be set before index 0 is requested. If throwUninitializedPropertyAccessException returns,
                // throw null raises a NullPointerException.
                if (cache != null) {
                    return new GridViewModelFactory(mainViewModel, cache);
                }
                Intrinsics.throwUninitializedPropertyAccessException("dateStringCache");
                throw null;
            }
            case 1: {
                GridBinding binding = this.fragment.binding;
                // Case 1 throws if binding is null when invoked.
                Intrinsics.checkNotNull(binding);
                ((AppBarLayout) binding.appBar).setExpanded(true);
                // Returns Unit because this case exists for its side effect, not for a value.
                return kotlin.Unit.INSTANCE;
            }
            // Cases 2 to 4 throw if the fragment is not attached to an activity, as
            // requireActivity does.
            case 2:
                return this.fragment.requireActivity().getViewModelStore();
            case 3:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
