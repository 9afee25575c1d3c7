/*
 * Main-thread failure handling after an EXIF save: it hides the progress overlay reached through
 * the save callback and shows a short snackbar with the rotation-save-failed message. Its only
 * state is the save callback, which create passes to each new instance.
 */
package app.export;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.material.snackbar.Snackbar;
import com.lanronex.galleryx.R;

public final class HideProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveCallback saveCallback;

    public HideProgressCoroutine(SaveCallback saveCallback, Continuation completion) {
        super(2, completion);
        this.saveCallback = saveCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideProgressCoroutine(this.saveCallback, completion);
    }

    /**
     * Runs the body at once and returns Unit; there is nothing to suspend on.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        HideProgressCoroutine hideProgressCoroutine = (HideProgressCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        hideProgressCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SaveCallback saveCallback = this.saveCallback;
        DetailBackCallback detailBackCallback = saveCallback.callback;
        detailBackCallback.progressOverlay.setVisibility(View.GONE);
        // The snackbar is anchored on the top bar's back button, from which Snackbar.make finds a
        // parent layout; the cast requires that button to be an ImageView.
        Snackbar.make((ImageView) detailBackCallback.topBar.backButton, R.string.rotation_save_failed, Snackbar.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
