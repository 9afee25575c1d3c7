package T5;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityEntry;
import app.slideshow.ComponentFactory;

import generated.GeneratedComponentOwner;

/**
 * Component manager of an activity, and (the instance in v) of its activity-retained component. u is
 * the activity. For the activity's manager v is the retained manager, and the activity component
 * is built from the retained component; for the retained manager v is the activity, whose
 * view-model store keeps the retained component (T5.d_2).
 */
public final class b_2 implements GeneratedComponentOwner {
    public final ComponentActivity u;
    public final Object v;
    private final Object lock = new Object();
    private volatile Object component;

    public b_2(ComponentActivity activity) {
        this(activity, new b_2(activity, activity));
    }

    private b_2(ComponentActivity u, Object v) {
        this.u = u;
        this.v = v;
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
        if (v instanceof b_2) {
            return new ActivityEntry((d_2) ((b_2) v).generatedComponent());
        }
        ComponentFactory factory = new ComponentFactory(2, (ComponentActivity) v);
        return new ViewModelProvider(u.getViewModelStore(), factory, u.getDefaultViewModelCreationExtras()).get(d_2.class);
    }
}
