package app.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.W_2;

import com.lanronex.galleryx.common.DeleteConfirmDialogFragment;

public abstract class InjectedFragment
        extends ImmersiveFragment
        implements V5.b_2 {

    public volatile T5.f_2 componentManager;

    public final Object componentLock = new Object();

    public T5.h_2 contextWrapper;

    public boolean isDirectBootContext;

    public boolean injected;

    public InjectedFragment() {
        injected = false;
    }

    @Override
    public final Context p() {
        // Returns null only when there is no base context and isDirectBootContext is false;
        // otherwise it returns the wrapper, created on demand.
        if (super.p() == null && !isDirectBootContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void D(Activity activity) {
        X = true;
        T5.h_2 contextWrapper_ = contextWrapper;
        // A wrapper made on an earlier attach must belong to this same activity.
        android.support.v4.media.session.b_2.h(contextWrapper_ == null ||
                        T5.f_2
                                .b(contextWrapper_) ==
                        activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // D and E share injected, so injection runs once whichever is called first.
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) e();
            // The cast throws ClassCastException unless this is a DeleteConfirmDialogFragment.
            DeleteConfirmDialogFragment fragment = (DeleteConfirmDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void E(h.i context) {
        super.E(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) e();
            DeleteConfirmDialogFragment fragment = (DeleteConfirmDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater K(Bundle savedInstanceState) {
        LayoutInflater inflater = super.K(savedInstanceState);
        // Inflation uses a clone whose context wraps the base inflater together with this
        // fragment.
        return inflater.cloneInContext(
            new T5.h_2(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new T5.h_2(super.p(), this);
            // Computed once, from the same base context as the wrapper.
            isDirectBootContext =
                I6.d_2.w(super.p());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking: the volatile field plus componentLock ensure only one T5.f_2 is
        // ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new T5.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final W_2 j() {
        return com.bumptech.glide.c_2
            .l(this, super.j());
    }
}
