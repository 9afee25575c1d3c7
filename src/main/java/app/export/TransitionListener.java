package app.export;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

/**
 * Kind 0 targets a DetailFragment; every other kind runs target as a Runnable when d fires. f
 * always forwards to d, and for kind 0 e forwards to g.
 */
public final class TransitionListener implements V1.s_2 {
    public final int kind;
    public final Object target;

    public TransitionListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void onTransitionCancel(final V1.u_2 transition) {
    }

    private void onTransitionEnd(final V1.u_2 transition) {
    }

    private void onTransitionPause(final V1.u_2 transition) {
    }

    private void onTransitionResume(final V1.u_2 transition) {
    }

    @Override
    public final void a(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                m6.h_2.e("transition", transition);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void b(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                m6.h_2.e("transition", transition);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void c(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                m6.h_2.e("transition", transition);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void d(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                m6.h_2.e("transition", transition);
                final DetailFragment fragment = (DetailFragment) this.target;
                // updateTransitionState runs only while x() returns true.
                if (fragment.x()) {
                    fragment.updateTransitionState();
                }
                return;
            }
            default: {
                ((Runnable) this.target).run();
                return;
            }
        }
    }

    @Override
    public final void e(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                this.g(transition);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void f(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                this.d(transition);
                return;
            }
            default: {
                this.d(transition);
                return;
            }
        }
    }

    @Override
    public final void g(final V1.u_2 transition) {
        switch (this.kind) {
            case 0: {
                m6.h_2.e("transition", transition);
                return;
            }
            default: {
                // For any kind but 0, g throws a NullPointerException, so such listeners must not
                // receive this callback.
                throw null;
            }
        }
    }
}
