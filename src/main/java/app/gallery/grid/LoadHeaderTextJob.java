package app.gallery.grid;

import app.continuation.TaskContinuation;
import app.coroutines.SuspendTask;
import app.dispatch.Dispatchers;
import app.encoding.ResultChecks;
import app.functions.Function2;
import app.job.CoroutineLauncher;
import app.job.CoroutineScope;
import app.unit.UnitValue;

/**
 * Reads the header label on the background dispatcher, then passes the text to SetHeaderTextJob on
 * the main dispatcher.
 */
public final class LoadHeaderTextJob extends SuspendTask implements Function2 {
    public final DateViewHolder holder;
    public final SectionHeader header;

    public LoadHeaderTextJob(DateViewHolder viewHolder, SectionHeader sectionHeader, TaskContinuation continuation) {
        super(2, continuation);
        this.holder = viewHolder;
        this.header = sectionHeader;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new LoadHeaderTextJob(this.holder, this.header, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadHeaderTextJob) create((TaskContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        DateViewHolder dateViewHolder = this.holder;
        // The cache lookup runs here, off the main dispatcher, instead of inside bindItem.
        String label = dateViewHolder.dateStringCache.getLabel(this.header.labelDate);
        // This returns at once. The text is set later, when the main dispatcher runs the new job.
        CoroutineLauncher.launch(Dispatchers.main, null, new SetHeaderTextJob(dateViewHolder, label, null), 3);
        return UnitValue.INSTANCE;
    }
}
