package app.gallery.media;

import com.lanronex.galleryx.gallery.GalleryActivity;

/**
 * Supplies one of the activity's members, chosen by {@code index}.
 */
public final class ActivityAccessor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final GalleryActivity activity;

    public ActivityAccessor(GalleryActivity activity, int i) {
        super(0);
        this.index = i;
        this.activity = activity;
    }

    /**
     * Index 0 returns getDefaultViewModelProviderFactory() and 1 returns getViewModelStore(). Every
     * other index, including negatives, returns getDefaultViewModelCreationExtras().
     */
    @Override
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> this.activity.getDefaultViewModelProviderFactory();
            case 1 -> this.activity.getViewModelStore();
            default -> this.activity.getDefaultViewModelCreationExtras();
        };
    }
}
