/*
 * Opens the delete progress of a DeleteProgressHost as a coroutine step. DeleteFinishedJob later
 * closes a host of the same kind once the counts are known.
 */
package app.gallery.media2;

import app.nav.DeleteProgressHost;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Calls show on the loader each time it runs; invoke builds a new copy through create and runs
 * invokeSuspend directly.
 */
public final class DeleteStartedJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Set once from the constructor's host; invokeSuspend only calls show on it.
    */
   public final DeleteProgressHost loader;

   public DeleteStartedJob(DeleteProgressHost host, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.loader = host;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // Each copy keeps the same host, so repeated runs keep calling show on one loader.
      return new DeleteStartedJob(this.loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      DeleteStartedJob job = (DeleteStartedJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume value throws here, so show is not reached.
      ResultKt.throwOnFailure(result);
      this.loader.show();
      return kotlin.Unit.INSTANCE;
   }
}
