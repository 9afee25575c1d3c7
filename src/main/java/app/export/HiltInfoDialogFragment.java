package app.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.nav.ImmersiveFragment;

import com.lanronex.galleryx.gallery.detail.InfoDialogFragment;

/**
 * Hilt base for InfoDialogFragment: wraps the fragment context and runs injection on attach.
 */
public abstract class HiltInfoDialogFragment extends ImmersiveFragment implements V5.b_2 {

    /**
     * Created lazily with double-checked locking on componentLock; volatile makes the instance
     * written inside the lock visible to other threads.
     */
    public volatile T5.f_2 componentManager;
    public final Object componentLock = new Object();

    public T5.h_2 contextWrapper;
    public boolean contextFromParent;
    public boolean injected = false;

    @Override
    public final void D(Activity activity) {
        this.X = true;
        T5.h_2 contextWrapper = this.contextWrapper;
        // Passes on a first attach, or when T5.f_2.b of the existing wrapper is this activity;
        // otherwise fails with the message shown.
        android.support.v4.media.session.b_2.h(contextWrapper == null || T5.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag keeps this block to one run even though both attach paths reach it.
        if (!injected) {
            injected = true;
            InfoDialogFragmentInjector injector = (InfoDialogFragmentInjector) e();
            InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this;
            // Only throws NullPointerException when the component is null; no fields are assigned.
            injector.getClass();
        }
    }

    @Override
    public final void E(h.i iVar) {
        super.E(iVar);
        initContextWrapper();
        if (!injected) {
            injected = true;
            InfoDialogFragmentInjector injector = (InfoDialogFragmentInjector) e();
            InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        return inflater.cloneInContext(new T5.h_2(inflater, this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new T5.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final androidx.lifecycle.W_2 j() {
        return com.bumptech.glide.c_2.l(this, super.j());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new T5.h_2(super.p(), this);
            this.contextFromParent = I6.d_2.w(super.p());
        }
    }

    @Override
    public final Context p() {
        // Null only when the parent context is null and contextFromParent is false.
        if (super.p() == null && !this.contextFromParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
