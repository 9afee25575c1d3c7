/*
 * Reports the detail view model's selected index to a DetailPageDispatcher when run. Both branches
 * of the kind switch do the same work, so kind does not change the result.
 */
package app.export;

import com.lanronex.galleryx.gallery.detail.DetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PositionRunnable implements Runnable {
    public final int kind;
    public final DetailPageDispatcher dispatcher;
    public final DetailFragment fragment;

    public PositionRunnable(final DetailPageDispatcher dispatcher, final DetailFragment fragment, final int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final DetailPageDispatcher dispatcher = this.dispatcher;
                final DetailFragment fragment = this.fragment;
                // Throws if the fragment reference is null, before the view model is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Integer position = fragment.getViewModel().getSelectedIndex();
                // A null selected index falls back to page 0: null gives onPageSelected(0), while
                // 4 gives onPageSelected(4).
                dispatcher.onPageSelected((position != null) ? position.intValue() : 0);
                return;
            }
            default: {
                final DetailPageDispatcher dispatcher = this.dispatcher;
                final DetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Integer position = fragment.getViewModel().getSelectedIndex();
                dispatcher.onPageSelected((position != null) ? position.intValue() : 0);
                return;
            }
        }
    }
}
