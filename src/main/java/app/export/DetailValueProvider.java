package app.export;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies one value from the owner for each kind. Kind 0 is X(), and kinds 1, 2 and any other are
 * getters on U().
 */
public final class DetailValueProvider extends Lambda implements Function0 {
    public final int kind;
    public final VideoFragment owner;

    public DetailValueProvider(VideoFragment videoDetailFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = videoDetailFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VideoFragment videoDetailFragment = this.owner;
        switch (kind) {
            case 0:
                return videoDetailFragment.requireParentFragment();
            case 1:
                return videoDetailFragment.requireActivity().getViewModelStore();
            case 2:
                return videoDetailFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return videoDetailFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
