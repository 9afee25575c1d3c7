package app.slideshow;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import di.SingletonComponentImpl;

import generated.GeneratedComponentOwner;
import hilt.ActivityRetainedComponent;
import hilt.SavedStateHandleHolder;

/**
 * Builds a view model that holds a component. Kind 2, the one the program builds, makes the
 * activity-retained component (ActivityRetainedComponent) of the owner's activity from the application's component.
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
        return (T) new ActivityRetainedComponent(singleton, new SavedStateHandleHolder(extras));
    }
}
