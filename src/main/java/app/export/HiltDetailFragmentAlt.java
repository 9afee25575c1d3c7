package app.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;
import app.layout.LayoutPlanner;
import app.media.model.MediaEntry;

/**
 * Hilt base for VideoFragment: wraps the fragment context and injects the layout planner on attach.
 */
public abstract class HiltDetailFragmentAlt<T extends MediaEntry> extends BaseEditorFragment<T> implements V5.b_2 {

    /**
     * Lazily created under componentLock with a second null check; volatile makes the write
     * visible outside the lock.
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
        // A first attach always passes; later attaches must satisfy T5.f_2.b(contextWrapper) ==
        // activity.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new T5.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once; later calls reuse it even if the parent context changes.
            contextWrapper = new T5.h_2(super.p(), this);
            contextFromParent = I6.d_2.w(super.p());
        }
    }

    /**
     * Injects layoutPlanner at most once; fails with ClassCastException unless this is a
     * VideoFragment and the component a FragmentComponent.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            VideoFragmentInjector injector = (VideoFragmentInjector) e();
            VideoFragment videoFragment = (VideoFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            videoFragment.layoutPlanner = (LayoutPlanner) fragmentComponent.singletonComponent.layoutPlannerProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.W_2 j() {
        return com.bumptech.glide.c_2.l(this, super.j());
    }

    @Override
    public final Context p() {
        // Null only while the parent context is null and contextFromParent is false.
        if (super.p() == null && !contextFromParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
