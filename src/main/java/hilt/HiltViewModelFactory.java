package hilt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import generated.GeneratedComponentOwner;

import java.util.Set;

/**
 * The default view-model factory of the activities and fragments that components inject: view
 * models named in keys come from the activity-retained component, every other one from delegate.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final Set keys;
    public final ViewModelProvider.Factory delegate;
    public final ActivityRetainedComponent source;

    public HiltViewModelFactory(Set keys, ViewModelProvider.Factory delegate, ActivityRetainedComponent source) {
        this.keys = keys;
        this.delegate = delegate;
        this.source = source;
    }

    /** The factory for a fragment whose component owner is the fragment itself. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        InternalFactoryFactory factories = ((FactoryEntryPoint) ((GeneratedComponentOwner) fragment).generatedComponent()).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(factories.viewModelKeys, delegate, factories.viewModelBuilder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (keys.contains(modelClass.getName())) {
            return (T) source.createViewModel(modelClass.getName());
        }
        return delegate.create(modelClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (keys.contains(modelClass.getName())) {
            return (T) source.createViewModel(modelClass.getName());
        }
        return delegate.create(modelClass, extras);
    }
}
