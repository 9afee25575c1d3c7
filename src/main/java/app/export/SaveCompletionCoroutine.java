package app.export;

import app.base.UnitValue;
import app.continuation.Completion;
import app.coroutines.SuspendTask;
import app.functions.Callback2;
import app.job.JobScope;

/**
 * Success path of a rotation save; it ends the progress state and restores the controls.
 */
public final class SaveCompletionCoroutine extends SuspendTask implements Callback2 {
    public final ViewerHost editor;
    public final SaveCallback fragment;

    public SaveCompletionCoroutine(ViewerHost viewerHost, SaveCallback saveCallback, Completion completion) {
        super(2, completion);
        this.editor = viewerHost;
        this.fragment = saveCallback;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        // Returns a new task bound to the given completion, so each launch starts fresh.
        return new SaveCompletionCoroutine(this.editor, this.fragment, completion);
    }

    @Override
    public final Object call(Object scope, Object completion) {
        // Runs the single step at once and returns Unit, without suspending.
        SaveCompletionCoroutine saveCompletionCoroutine = (SaveCompletionCoroutine) create((Completion) completion, (JobScope) scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        saveCompletionCoroutine.runStep(unitValue);
        return unitValue;
    }

    @Override
    public final Object runStep(Object result) {
        ((PhotoViewFragment) this.editor).lastOrientation = 0;
        SaveCallback saveCallback = this.fragment;
        DetailBackCallback detailBackCallback = saveCallback.host;
        // 8 is View.GONE, which hides the progress view before the controls come back.
        detailBackCallback.rootView.setVisibility(8);
        detailBackCallback.showControls();
        return UnitValue.INSTANCE;
    }
}
