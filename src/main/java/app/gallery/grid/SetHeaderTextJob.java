package app.gallery.grid;

import app.continuation.TaskContinuation;
import app.coroutines.SuspendTask;
import app.encoding.ResultChecks;
import app.functions.Function2;
import app.job.CoroutineScope;
import app.unit.UnitValue;

/**
 * Writes a header's date text. LoadHeaderTextJob launches it on the main dispatcher because it
 * touches a view.
 */
public final class SetHeaderTextJob extends SuspendTask implements Function2 {
    public final DateViewHolder holder;
    public final String text;

    public SetHeaderTextJob(DateViewHolder viewHolder, String str, TaskContinuation continuation) {
        super(2, continuation);
        this.holder = viewHolder;
        this.text = str;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new SetHeaderTextJob(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetHeaderTextJob) create((TaskContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the view is touched.
        ResultChecks.throwOnFailure(obj);
        this.holder.dateText.setText(this.text);
        return UnitValue.INSTANCE;
    }
}
