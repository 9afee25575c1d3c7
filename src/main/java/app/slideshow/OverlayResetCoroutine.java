package app.slideshow;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import app.binding.SlideshowControls;
import app.encoding.u0_2;

// Hides the system UI again unless the options overlay is showing.
public final class OverlayResetCoroutine extends f6.h_2 implements l6.p_2 {
    public final SlideshowFragment this$0;
    
    public OverlayResetCoroutine(SlideshowFragment slideshowFragment, d6.d_2 completion) {
        super(2, completion);
        this.this$0 = slideshowFragment;
    }
    
    @Override
    public final d6.d_2 f(d6.d_2 completion, Object value) {
        return new OverlayResetCoroutine(this.this$0, completion);
    }
    
    @Override
    public final Object h(Object scope, Object completion) {
        w6.v_2 coroutineScope = (w6.v_2) scope;
        OverlayResetCoroutine continuation = (OverlayResetCoroutine) f((d6.d_2) completion, coroutineScope);
        Z5.k_2 unit = Z5.k_2.a;
        continuation.n(unit);
        return unit;
    }
    
    @Override
    public final Object n(Object result) {
        u0_2.z(result);
        SlideshowFragment fragment = this.this$0;
        SlideshowControls controls = fragment.binding;
        // A missing binding counts as the overlay being hidden, so the bars are still hidden then;
        // 0 is VISIBLE.
        if (!(controls != null && controls.overlay.getVisibility() == 0)) {
            // The visibility state is set before updateSystemBars is called.
            fragment.uiVisibleData.k(Boolean.FALSE);
            fragment.updateSystemBars();
        }
        return Z5.k_2.a;
    }
}
