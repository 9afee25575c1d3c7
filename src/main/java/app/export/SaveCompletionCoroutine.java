/*
 * Main-thread cleanup after a successful save and media scan: it resets the fragment's stored
 * orientation to 0, hides the progress overlay and restores the normal detail controls. It holds
 * only the host and the save callback, which create copies into each new instance.
 */
package app.export;

import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerHost editor;
    public final SaveCallback saveCallback;

    public SaveCompletionCoroutine(ViewerHost viewerHost, SaveCallback saveCallback, Continuation completion) {
        super(2, completion);
        this.editor = viewerHost;
        this.saveCallback = saveCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveCompletionCoroutine(this.editor, this.saveCallback, completion);
    }

    /**
     * Runs the body to completion and returns Unit, as the body never suspends.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveCompletionCoroutine saveCompletionCoroutine = (SaveCompletionCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        saveCompletionCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    /**
     * Resetting lastOrientation to 0 makes a later export write orientation 0 unless the viewer
     * sets it again; the cast requires the host to be a PhotoViewFragment.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ((PhotoViewFragment) this.editor).lastOrientation = 0;
        SaveCallback saveCallback = this.saveCallback;
        DetailBackCallback detailBackCallback = saveCallback.callback;
        detailBackCallback.progressOverlay.setVisibility(View.GONE);
        // The controls are brought back in the same main-thread step that hides the overlay.
        detailBackCallback.showNormalControls();
        return Unit.INSTANCE;
    }
}
