package S5;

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
public final class e_2 implements ViewModelProvider.Factory {
    public final Set keys;
    public final ViewModelProvider.Factory delegate;
    public final T5.d_2 source;

    public e_2(Set keys, ViewModelProvider.Factory delegate, T5.d_2 source) {
        this.keys = keys;
        this.delegate = delegate;
        this.source = source;
    }

    /** The factory for a fragment whose component owner is the fragment itself. */
    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        P4.b_2 factories = ((a_2) ((GeneratedComponentOwner) fragment).generatedComponent()).a();
        return new e_2(factories.t, delegate, factories.u);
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
