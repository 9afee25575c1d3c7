package app.export;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies one value from the owner for each kind. Kind 0 is requireParentFragment(), and kinds
 * 1, 2 and any other are getters on requireActivity().
 */
public final class DetailValueProvider extends Lambda implements Function0 {
    public final int kind;
    public final VideoFragment owner;

    public DetailValueProvider(VideoFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VideoFragment fragment = this.owner;
        switch (kind) {
            case 0:
                return fragment.requireParentFragment();
            case 1:
                return fragment.requireActivity().getViewModelStore();
            case 2:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
