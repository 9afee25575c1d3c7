/*
 * Background coroutine body for a date header. It asks the holder's DateLabelCache for the label
 * of the header's labelDate, then launches SetHeaderTextJob on the main scope so the TextView is
 * written from there, not from the background. create and invoke follow the SuspendLambda pattern:
 * each run gets a fresh instance bound to the given continuation. invokeSuspend has no suspension
 * points, so it finishes in a single call.
 */
package app.gallery.grid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.AppScopes;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class LoadHeaderTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DateViewHolder holder;
    public final SectionHeader header;

    public LoadHeaderTextJob(DateViewHolder viewHolder, SectionHeader sectionHeader, Continuation continuation) {
        super(2, continuation);
        this.holder = viewHolder;
        this.header = sectionHeader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadHeaderTextJob(this.holder, this.header, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadHeaderTextJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result passed in, following Kotlin's coroutine resume convention.
        ResultKt.throwOnFailure(obj);
        DateViewHolder dateViewHolder = this.holder;
        // Runs on the background scope, so a slow label lookup does not hold up bindItem.
        String label = dateViewHolder.dateStringCache.getLabel(this.header.labelDate);
        BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetHeaderTextJob(dateViewHolder, label, null));
        return Unit.INSTANCE;
    }
}
