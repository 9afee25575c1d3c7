package app.gallery.media2;

import app.nav.PhotoLoader;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Starts the loader only for two non-negative counts with a positive sum, otherwise stops it.
 */
public final class StartOrStopJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int firstCount;
   public final int secondCount;
   public final PhotoLoader loader;

   public StartOrStopJob(int first, int second, PhotoLoader photoLoader, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.firstCount = first;
      this.secondCount = second;
      this.loader = photoLoader;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new StartOrStopJob(this.firstCount, this.secondCount, this.loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StartOrStopJob job = (StartOrStopJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int first = this.firstCount;
      int second;
      // start only when both counts are valid and there is something to load
      if (first >= 0 && (second = this.secondCount) >= 0 && first + second > 0) {
         this.loader.hide();
      } else {
         this.loader.hideQuietly();
      }

      return kotlin.Unit.INSTANCE;
   }
}
