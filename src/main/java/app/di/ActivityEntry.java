package app.di;

import app.gallery.media.ComponentSource;

import di.GeneratedComponentImpl;
import di.SingletonComponentImpl;

/**
 * An activity's component: it hangs off the activity-retained component, injects GalleryActivity
 * and builds the components of the activity's fragments.
 */
public final class ActivityEntry implements ComponentSource, S5.a_2 {
    public final SingletonComponentImpl dependencies;
    public final T5.d_2 retained;

    public ActivityEntry(T5.d_2 retained) {
        this.dependencies = retained.singleton;
        this.retained = retained;
    }

    @Override
    public P4.b_2 a() {
        return new P4.b_2(T5.d_2.VIEW_MODEL_KEYS, retained);
    }

    public GeneratedComponentImpl fragmentComponent() {
        return new GeneratedComponentImpl(this);
    }
}
