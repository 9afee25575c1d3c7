package hilt;

import java.util.Set;

/**
 * What a component hands out to build Hilt view-model factories: viewModelKeys, the class names of
 * the view models that viewModelBuilder, the activity-retained component, builds.
 */
public final class InternalFactoryFactory {
    public final Set viewModelKeys;
    public final ActivityRetainedComponent viewModelBuilder;

    public InternalFactoryFactory(Set viewModelKeys, ActivityRetainedComponent viewModelBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.viewModelBuilder = viewModelBuilder;
    }
}
