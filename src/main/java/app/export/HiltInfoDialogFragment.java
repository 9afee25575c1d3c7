/*
 * Supplies Hilt plumbing for InfoDialogFragment: a lazily created HiltComponentManager, a context
 * wrapper built once and reused, an inflater that inflates through a wrapper, and a view-model
 * factory wrapped by HiltViewModelFactory. Both onAttach overloads build the wrapper if it is
 * absent and then run the injection step once, guarded by injected. Here the injection step only
 * casts the component to InfoDialogFragmentInjector and assigns no fields.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsLogger;
import app.nav.ImmersiveFragment;

import generated.GeneratedComponentOwner;

import hilt.HiltComponentManager;
import hilt.HiltContextWrapper;

import com.lanronex.galleryx.gallery.detail.InfoDialogFragment;
import hilt.HiltViewModelFactory;
import hilt.Preconditions;

/**
 * Hilt base for InfoDialogFragment: wraps the fragment context and runs injection on attach.
 */
public abstract class HiltInfoDialogFragment extends ImmersiveFragment implements GeneratedComponentOwner {

    /**
     * volatile, so that a manager written under componentLock is seen by threads that skip the
     * lock on the fast path.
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
        // Passes on a first attach, or when HiltComponentManager.getActivity of the existing wrapper is this activity;
        // otherwise fails with the message shown.
        Preconditions.checkState(contextWrapper == null || HiltComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads carry this block; the flag makes it run at most once per instance.
        if (!injected) {
            injected = true;
            InfoDialogFragmentInjector injector = (InfoDialogFragmentInjector) generatedComponent();
            InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this;
            // Nothing is assigned: the cast is the only effect, and it throws ClassCastException
            // if the component is of another type.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            InfoDialogFragmentInjector injector = (InfoDialogFragmentInjector) generatedComponent();
            InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the HiltContextWrapper as their context instead of the plain one.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; later getContext calls use this stored value.
            this.disableGetContextFix = AnalyticsLogger.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the parent context is null and disableGetContextFix is false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
