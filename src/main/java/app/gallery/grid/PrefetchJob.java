package app.gallery.grid;

import java.util.ArrayList;
import java.util.Iterator;

import app.continuation.TaskContinuation;
import app.coroutines.SuspendTask;
import app.encoding.ResultChecks;
import app.functions.Function2;
import app.job.CoroutineScope;
import app.unit.UnitValue;

/**
 * Launched on the IO dispatcher, only after the first grid build, so labels are cached before
 * headers are bound.
 */
public final class PrefetchJob extends SuspendTask implements Function2 {
    public final ArrayList headers;
    public final GridViewModel viewModel;

    public PrefetchJob(ArrayList arrayList, GridViewModel gridViewModel, TaskContinuation continuation) {
        super(2, continuation);
        this.headers = arrayList;
        this.viewModel = gridViewModel;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new PrefetchJob(this.headers, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefetchJob) create((TaskContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result propagates before any lookup.
        ResultChecks.throwOnFailure(obj);
        // Warm the date label cache for every section header.
        Iterator it = this.headers.iterator();
        while (it.hasNext()) {
            SectionHeader sectionHeader = (SectionHeader) it.next();
            GridViewModel gridViewModel = this.viewModel;
            // The result is discarded; only the caching side effect is wanted.
            gridViewModel.dateStringCache.getLabel(sectionHeader.labelDate);
        }
        return UnitValue.INSTANCE;
    }
}
