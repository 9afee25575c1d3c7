package app.gallery.media2;

import app.nav.PhotoLoader;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Calls refresh on the loader each time it runs; h builds a new copy through f and runs n
 * directly.
 */
public final class RefreshLoaderJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final PhotoLoader loader;

   public RefreshLoaderJob(PhotoLoader photoLoader, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.loader = photoLoader;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new RefreshLoaderJob(this.loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RefreshLoaderJob job = (RefreshLoaderJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.loader.show();
      return kotlin.Unit.INSTANCE;
   }
}
