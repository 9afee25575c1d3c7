/*
 * Main-scope coroutine body that writes a label computed by LoadHeaderTextJob into a
 * DateViewHolder's dateText. It has no suspension points. create and invoke build a fresh instance
 * for each run with the same holder and text.
 */
package app.gallery.grid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SetHeaderTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DateViewHolder holder;
    public final String text;

    public SetHeaderTextJob(DateViewHolder viewHolder, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = viewHolder;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetHeaderTextJob(this.holder, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetHeaderTextJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Writes to whichever holder was captured at launch, whatever item that holder shows by
        // the time this runs.
        this.holder.dateText.setText(this.text);
        return Unit.INSTANCE;
    }
}
