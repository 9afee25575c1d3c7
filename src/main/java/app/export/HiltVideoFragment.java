/*
 * Wires VideoFragment into the component graph on attach. A HiltContextWrapper is built the first
 * time an attach or getContext needs it, and generatedComponent lazily builds one
 * HiltComponentManager per instance. injectIfNeeded then copies the layout planner from the
 * component's singleton holder into the VideoFragment's layoutPlanner field, once per instance.
 * Inflation goes through the wrapper, and view-model creation goes through HiltViewModelFactory.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import di.GeneratedComponentImpl;
import app.layout.LayoutPlanner;
import app.media.model.MediaEntry;

import app.analytics.AnalyticsLogger;

import generated.GeneratedComponentOwner;

import hilt.HiltComponentManager;
import hilt.HiltContextWrapper;
import hilt.HiltViewModelFactory;
import hilt.Preconditions;

/**
 * Hilt base for VideoFragment: wraps the fragment context and injects the layout planner on attach.
 */
public abstract class HiltVideoFragment<T extends MediaEntry> extends MediaPageFragment<T> implements GeneratedComponentOwner {

    /**
     * Null until generatedComponent first runs; volatile, so the unlocked read sees a fully set
     * reference.
     */
    public volatile HiltComponentManager componentManager;

    public final Object componentLock = new Object();

    public HiltContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A first attach always passes; later attaches must satisfy HiltComponentManager.getActivity(contextWrapper) ==
        // activity.
        Preconditions.checkState(contextWrapper == null || HiltComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The Context overload skips the same-activity check that the Activity overload makes.
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Computed from the parent context when the wrapper is first built, and never
            // recomputed.
            disableGetContextFix = AnalyticsLogger.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Guarded, so the planner is assigned once even if attach runs again on this instance.
        if (!injected) {
            injected = true;
            VideoFragmentInjector injector = (VideoFragmentInjector) generatedComponent();
            VideoFragment videoFragment = (VideoFragment) this;
            GeneratedComponentImpl fragmentComponent = (GeneratedComponentImpl) injector;
            // Requires this to be a VideoFragment and the component a GeneratedComponentImpl;
            // otherwise the casts throw ClassCastException.
            videoFragment.layoutPlanner = (LayoutPlanner) fragmentComponent.singleton.layoutPlanner.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models created for this fragment come through
        // HiltViewModelFactory.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only while the parent context is null and disableGetContextFix is false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
