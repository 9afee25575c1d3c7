/*
 * Coroutine that warms the DateLabelCache. It calls getLabel for the labelDate of each
 * SectionHeader in headers and ignores the results. PrepareGridItemsJob launches it on the io
 * scope only when the list it replaced was null or empty.
 */
package app.gallery.grid;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PrefetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A raw list; every element must be a SectionHeader, or the cast in invokeSuspend throws.
     */
    public final ArrayList headers;
    public final GridViewModel viewModel;

    public PrefetchJob(ArrayList arrayList, GridViewModel gridViewModel, Continuation continuation) {
        super(2, continuation);
        this.headers = arrayList;
        this.viewModel = gridViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrefetchJob(this.headers, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefetchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Warm the date label cache for every section header.
        Iterator it = this.headers.iterator();
        while (it.hasNext()) {
            SectionHeader sectionHeader = (SectionHeader) it.next();
            GridViewModel gridViewModel = this.viewModel;
            // The returned label is ignored; the call is made for its effect on the cache.
            gridViewModel.dateStringCache.getLabel(sectionHeader.labelDate);
        }
        return Unit.INSTANCE;
    }
}
