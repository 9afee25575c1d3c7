package hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityEntry;
import app.slideshow.ComponentFactory;

import generated.GeneratedComponentOwner;

/**
 * Component manager of an activity, and (the instance in parent) of its activity-retained
 * component. For the activity's manager parent is the retained manager, and the activity component
 * is built from the retained component; for the retained manager parent is the activity, whose
 * view-model store keeps the retained component (ActivityRetainedComponent).
 */
public final class ActivityComponentManager implements GeneratedComponentOwner {
    public final ComponentActivity activity;
    public final Object parent;
    private final Object lock = new Object();
    private volatile Object component;

    public ActivityComponentManager(ComponentActivity activity) {
        this(activity, new ActivityComponentManager(activity, activity));
    }

    private ActivityComponentManager(ComponentActivity activity, Object parent) {
        this.activity = activity;
        this.parent = parent;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        if (parent instanceof ActivityComponentManager) {
            return new ActivityEntry((ActivityRetainedComponent) ((ActivityComponentManager) parent).generatedComponent());
        }
        ComponentFactory factory = new ComponentFactory(2, (ComponentActivity) parent);
        return new ViewModelProvider(activity.getViewModelStore(), factory, activity.getDefaultViewModelCreationExtras()).get(ActivityRetainedComponent.class);
    }
}
