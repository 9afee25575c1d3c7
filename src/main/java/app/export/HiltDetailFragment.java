package app.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;
import app.layout.LayoutPlanner;
import app.media.model.MediaEntry;

/**
 * Hilt base for PhotoViewFragment: wraps the fragment context and injects the layout planner on attach.
 */
public abstract class HiltDetailFragment<T extends MediaEntry> extends BaseEditorFragment<T> implements V5.b_2 {

    /**
     * Double-checked lazy creation; volatile ensures other threads see the fully published
     * manager.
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
        // Rejects a reattach to a different activity once a wrapper exists; a first attach always
        // passes.
        android.support.v4.media.session.b_2.h(contextWrapper == null || T5.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void E(h.i iVar) {
        super.E(iVar);
        initContextWrapper();
        injectIfNeeded();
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // contextFromParent is computed once, from the context seen on first use.
            this.contextWrapper = new T5.h_2(super.p(), this);
            this.contextFromParent = I6.d_2.w(super.p());
        }
    }

    /**
     * Runs at most once across both attach paths. The casts require this to be a PhotoViewFragment
     * and the component a FragmentComponent, else ClassCastException.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            PhotoViewFragmentInjector injector = (PhotoViewFragmentInjector) e();
            PhotoViewFragment photoViewFragment = (PhotoViewFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            photoViewFragment.layoutPlanner = (LayoutPlanner) fragmentComponent.singletonComponent.layoutPlannerProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.W_2 j() {
        return com.bumptech.glide.c_2.l(this, super.j());
    }

    @Override
    public final Context p() {
        // Returns null only when the parent context is null and contextFromParent is false.
        if (super.p() == null && !this.contextFromParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
