/*
 * Base fragment that wires Hilt into its lifecycle. getContext and the layout inflater both expose
 * a HiltContextWrapper, which ensureContextWrapper creates on first need. generatedComponent
 * builds a single HiltComponentManager under a lock, and the default view-model factory comes from
 * HiltViewModelFactory. Both onAttach overloads ensure the wrapper exists and then run the
 * injection step once, guarded by the injected flag. onAttach(Activity) additionally requires that
 * an existing wrapper belongs to the same activity.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;

import com.lanronex.galleryx.common.DeleteConfirmDialogFragment;

import generated.GeneratedComponentOwner;

import hilt.HiltComponentManager;
import hilt.HiltContextWrapper;
import hilt.HiltViewModelFactory;
import hilt.Preconditions;

public abstract class InjectedFragment
        extends ImmersiveFragment
        implements GeneratedComponentOwner {

    public volatile HiltComponentManager componentManager;

    public final Object componentLock = new Object();

    public HiltContextWrapper contextWrapper;

    /**
     * This value is read from AnalyticsLogger when the first wrapper is made. When it is true,
     * getContext returns the wrapper even after the base context has become null.
     */
    public boolean disableGetContextFix;

    public boolean injected;

    public InjectedFragment() {
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false;
        // otherwise it returns the wrapper, created on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper_ = contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, and on re-attach to
        // the same activity. Attaching to a different activity fails it.
        Preconditions.checkState(contextWrapper_ == null ||
                        HiltComponentManager
                                .getActivity(contextWrapper_) ==
                        activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The two onAttach methods share injected, so injection runs once whichever is called first.
        if (!injected) {
            injected = true;
            // generatedComponent() builds the component on first use. The cast means this step
            // only succeeds when the fragment is a DeleteConfirmDialogFragment, and
            // injector.getClass() throws if the component is null.
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            DeleteConfirmDialogFragment fragment = (DeleteConfirmDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            DeleteConfirmDialogFragment fragment = (DeleteConfirmDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call returns a clone of the base inflater bound to a new HiltContextWrapper, built
        // from that inflater and this fragment. Views inflated through it therefore see the
        // wrapped context.
        return inflater.cloneInContext(
            new HiltContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // This flag is set only together with the first wrapper. Later calls leave both the
            // wrapper and the flag untouched.
            disableGetContextFix =
                AnalyticsLogger.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus componentLock ensure only one HiltComponentManager is
        // ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
