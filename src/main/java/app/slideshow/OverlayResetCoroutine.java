/*
 * Coroutine body that, once launched, checks the fragment's options overlay. When the overlay is
 * not visible, it marks the UI hidden in uiVisibleData and asks the fragment to update its system
 * bars. invoke creates a copy tied to the completion and runs its body straight away, and the
 * whole check happens in one step with no suspension point.
 */
package app.slideshow;

import android.view.View;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import app.databinding.SlideshowControls;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Hides the system UI again unless the options overlay is showing.
public final class OverlayResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlideshowFragment fragment;
    
    public OverlayResetCoroutine(SlideshowFragment slideshowFragment, Continuation completion) {
        super(2, completion);
        this.fragment = slideshowFragment;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OverlayResetCoroutine(this.fragment, completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke runs on a new copy made by create, so this instance keeps no per-run state.
        OverlayResetCoroutine continuation = (OverlayResetCoroutine) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so on failure the overlay is not checked and
        // uiVisibleData is left unchanged.
        ResultKt.throwOnFailure(result);
        SlideshowFragment fragment = this.fragment;
        SlideshowControls controls = fragment.binding;
        // A missing binding counts as the overlay being hidden, so the bars are still hidden then.
        if (!(controls != null && controls.overlay.getVisibility() == View.VISIBLE)) {
            fragment.uiVisibleData.setValue(Boolean.FALSE);
            fragment.updateSystemBars();
        }
        return Unit.INSTANCE;
    }
}
