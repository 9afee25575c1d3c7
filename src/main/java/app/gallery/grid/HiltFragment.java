/*
 * Base fragment that supplies a Hilt component, a wrapped Context and a Hilt ViewModel factory to
 * its subclass. The component manager is created once on first use, and the context wrapper once
 * on the first attach or context lookup. Both onAttach overloads run a one-time step that casts
 * the component to FoldersDialogFragmentInjector and this fragment to FoldersDialogFragment. A
 * subclass of any other type therefore fails with ClassCastException on attach.
 */
package app.gallery.grid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsLogger;
import app.nav.ImmersiveFragment;

import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment;

import generated.GeneratedComponentOwner;

import hilt.HiltComponentManager;
import hilt.HiltContextWrapper;
import hilt.HiltViewModelFactory;
import hilt.Preconditions;

public abstract class HiltFragment extends ImmersiveFragment implements GeneratedComponentOwner {
  public HiltContextWrapper hiltContext;
  public boolean contextInjected;
  public final Object componentLock = new Object();
  /**
   * volatile, so the double-checked lock in generatedComponent gives other threads a fully built
   * manager.
   */
  public volatile HiltComponentManager componentManager;
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Initialize componentManager lazily and cache it.
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new HiltComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach the host context is null; unless contextInjected was set earlier, null is
    // returned, as the platform would, instead of a wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureHiltInjected();
    // Callers get the Hilt wrapper, not the host context itself.
    return hiltContext;
  }

  public final void ensureHiltInjected() {
    // The body runs only once, so later calls keep the first wrapper; onAttach(Activity) checks
    // that a new attach uses the same activity.
    if (hiltContext == null) {
      hiltContext = new HiltContextWrapper(super.getContext(), this);
      // This flag, read from AnalyticsLogger.isContextFixDisabled, controls the null early return
      // in getContext.
      contextInjected = AnalyticsLogger.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper hiltContextWrapper = hiltContext;
    // A retained fragment would be attached again to a different activity.
    Preconditions.checkState(
        hiltContextWrapper == null || HiltComponentManager.getActivity(hiltContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureHiltInjected();
    // Both onAttach overloads reach this block; the injected flag limits it to one run.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      FoldersDialogFragmentInjector injector = (FoldersDialogFragmentInjector) generatedComponent();
      FoldersDialogFragment fragment = (FoldersDialogFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper, so views inflated for this fragment get
    // the Hilt context.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context host) {
    super.onAttach(host);
    ensureHiltInjected();
    if (!injected) {
      injected = true;
      FoldersDialogFragmentInjector injector = (FoldersDialogFragmentInjector) generatedComponent();
      FoldersDialogFragment fragment = (FoldersDialogFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the platform default factory to HiltViewModelFactory.getFragmentFactory and returns
    // its result as this fragment's view model factory.
    return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
