package app.export;

import android.widget.ImageView;

import app.base.UnitValue;
import app.continuation.Completion;
import app.coroutines.SuspendTask;
import app.functions.Callback2;
import app.job.JobScope;
import gms.MessageBar;

/**
 * Failure path of a rotation save; it hides the progress view and shows a message.
 */
public final class HideProgressCoroutine extends SuspendTask implements Callback2 {
    public final SaveCallback fragment;

    public HideProgressCoroutine(SaveCallback saveCallback, Completion completion) {
        super(2, completion);
        this.fragment = saveCallback;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        // Returns a new task bound to the given completion, so each launch starts fresh.
        return new HideProgressCoroutine(this.fragment, completion);
    }

    @Override
    public final Object call(Object scope, Object completion) {
        // Runs the single step at once and returns Unit, without suspending.
        HideProgressCoroutine hideProgressCoroutine = (HideProgressCoroutine) create((Completion) completion, (JobScope) scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        hideProgressCoroutine.runStep(unitValue);
        return unitValue;
    }

    @Override
    public final Object runStep(Object result) {
        SaveCallback saveCallback = this.fragment;
        DetailBackCallback detailBackCallback = saveCallback.host;
        // 8 is View.GONE, which hides the progress view.
        detailBackCallback.rootView.setVisibility(8);
        // The message bar is anchored to the top bar's view.
        MessageBar.make((ImageView) detailBackCallback.topBarBinding.view, 2132017248, -1).show();
        return UnitValue.INSTANCE;
    }
}
