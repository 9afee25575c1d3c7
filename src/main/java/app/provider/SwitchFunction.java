package app.provider;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 4: the slideshow's controls were shown or hidden. The system bars follow them, and shown
 * controls start the timer that hides them again.
 */
public final class SwitchFunction extends Lambda implements Function1 {
    public final int kind;
    public final SlideshowFragment fragment;

    public SwitchFunction(int kind, SlideshowFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object visible) {
        this.fragment.updateSystemBars();
        this.fragment.resetAutoHideTimer();
        return Unit.INSTANCE;
    }
}
