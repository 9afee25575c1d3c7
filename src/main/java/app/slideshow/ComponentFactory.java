package app.slideshow;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import di.SingletonComponentImpl;

import generated.GeneratedComponentOwner;

/**
 * Builds a view model that holds a component. Kind 2, the one the program builds, makes the
 * activity-retained component (T5.d_2) of the owner's activity from the application's component.
 */
public final class ComponentFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Context owner;

    public ComponentFactory(int kind, Context owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        GeneratedComponentOwner application = (GeneratedComponentOwner) owner.getApplicationContext();
        SingletonComponentImpl singleton = (SingletonComponentImpl) application.generatedComponent();
        return (T) new T5.d_2(singleton, new P0.J_2(extras));
    }
}
