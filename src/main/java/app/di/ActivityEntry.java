package app.di;

import di.GeneratedComponentImpl;
import di.SingletonComponentImpl;
import hilt.ActivityRetainedComponent;
import hilt.FactoryEntryPoint;
import hilt.InternalFactoryFactory;

/**
 * An activity's component: it hangs off the activity-retained component, injects GalleryActivity
 * and builds the components of the activity's fragments.
 */
public final class ActivityEntry implements FactoryEntryPoint {
    public final SingletonComponentImpl dependencies;
    public final ActivityRetainedComponent retained;

    public ActivityEntry(ActivityRetainedComponent retained) {
        this.dependencies = retained.singleton;
        this.retained = retained;
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        return new InternalFactoryFactory(ActivityRetainedComponent.VIEW_MODEL_KEYS, retained);
    }

    public GeneratedComponentImpl fragmentComponent() {
        return new GeneratedComponentImpl(this);
    }
}
