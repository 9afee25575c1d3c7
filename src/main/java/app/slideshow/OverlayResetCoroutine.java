package app.slideshow;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import app.databinding.SlideshowControls;
import app.encoding.u0_2;

// Hides the system UI again unless the options overlay is showing.
public final class OverlayResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SlideshowFragment this$0;
    
    public OverlayResetCoroutine(SlideshowFragment slideshowFragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.this$0 = slideshowFragment;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new OverlayResetCoroutine(this.this$0, completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        OverlayResetCoroutine continuation = (OverlayResetCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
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
        return kotlin.Unit.INSTANCE;
    }
}
