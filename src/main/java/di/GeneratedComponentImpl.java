/*
 * Fragment-level component built over its activity's component, keeping that component and the
 * singleton graph it carries; the Hilt internal factory comes from the activity.
 */
package di;

import app.di.ActivityEntry;
import app.export.DetailComponent;
import app.export.InfoDialogFragmentInjector;
import app.export.PhotoViewFragmentInjector;
import app.export.VideoFragmentInjector;
import app.gallery.grid.FoldersDialogFragmentInjector;
import app.nav.GeneratedInjector;

import grid.GridComponent;
import hilt.FactoryEntryPoint;
import hilt.InternalFactoryFactory;

/** A fragment's component: it hangs off its activity's component and injects the fragment. */
public final class GeneratedComponentImpl implements GridComponent, DetailComponent, PhotoViewFragmentInjector,
        VideoFragmentInjector, InfoDialogFragmentInjector, FoldersDialogFragmentInjector, GeneratedInjector, FactoryEntryPoint {
    public final SingletonComponentImpl singleton;
    public final ActivityEntry activityComponent;

    public GeneratedComponentImpl(ActivityEntry activityComponent) {
        // Read from the activity component's dependencies, so this component and the activity use
        // the same singleton graph.
        this.singleton = activityComponent.dependencies;
        this.activityComponent = activityComponent;
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegated, so fragment and activity answer with one factory source.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
