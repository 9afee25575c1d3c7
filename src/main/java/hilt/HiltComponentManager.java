package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ActivityEntry;

import generated.GeneratedComponentOwner;

/**
 * A fragment's component manager: builds the fragment's component from its activity's component on
 * the first request and hands the same one out afterwards.
 */
public final class HiltComponentManager implements GeneratedComponentOwner {
    public final Fragment fragment;
    private final Object lock = new Object();
    private volatile Object component;

    public HiltComponentManager(Fragment fragment) {
        this.fragment = fragment;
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
        Object host = fragment.getHost();
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        if (!(host instanceof GeneratedComponentOwner)) {
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.getClass());
        }
        ActivityEntry activityComponent = (ActivityEntry) ((GeneratedComponentOwner) host).generatedComponent();
        return activityComponent.fragmentComponent();
    }

    /** The activity under the given context: wrappers are unwrapped until an activity or a plain context is left. */
    public static Context getActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
