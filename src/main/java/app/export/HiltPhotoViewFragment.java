/*
 * Gives PhotoViewFragment its attach-time wiring: a HiltContextWrapper built on first need, a
 * HiltComponentManager created lazily under componentLock, and a wrapped inflater and view-model
 * factory. Each onAttach builds the wrapper and then calls injectIfNeeded, which pulls the layout
 * planner from the component's singleton holder into the PhotoViewFragment's layoutPlanner field.
 * The onAttach(Activity) path first checks that a re-attach comes from the activity already held
 * by the existing wrapper.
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
 * Hilt base for PhotoViewFragment: wraps the fragment context and injects the layout planner on attach.
 */
public abstract class HiltPhotoViewFragment<T extends MediaEntry> extends MediaPageFragment<T> implements GeneratedComponentOwner {

    /**
     * volatile pairs with the lock, so other threads see the created manager.
     */
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    /** The page's views as its Java handlers read them; set while the page has a view. */
    public app.binding.DetailBinding binding;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists; a later attach must match the
        // activity that HiltComponentManager.getActivity finds in the wrapper, or this throws.
        Preconditions.checkState(contextWrapper == null || HiltComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the HiltContextWrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Double-checked: the unlocked test is the fast path, and the locked one
                    // prevents two managers.
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // disableGetContextFix is computed once, from the context seen on first use.
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = AnalyticsLogger.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookup, so repeated attaches never assign layoutPlanner twice.
            injected = true;
            PhotoViewFragmentInjector injector = (PhotoViewFragmentInjector) generatedComponent();
            // The casts assume this is a PhotoViewFragment and the component a
            // GeneratedComponentImpl; either mismatch throws ClassCastException.
            PhotoViewFragment photoViewFragment = (PhotoViewFragment) this;
            GeneratedComponentImpl fragmentComponent = (GeneratedComponentImpl) injector;
            photoViewFragment.layoutPlanner = (LayoutPlanner) fragmentComponent.singleton.layoutPlanner.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the parent context is null and disableGetContextFix is false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
