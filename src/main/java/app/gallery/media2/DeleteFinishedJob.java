/*
 * Closes the delete progress of a DeleteProgressHost once a delete has finished. It chooses
 * between hide and hideQuietly by the image and video counts it was built with.
 */
package app.gallery.media2;

import app.nav.DeleteProgressHost;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Calls hide only for two non-negative counts with a positive sum, otherwise hideQuietly.
 */
public final class DeleteFinishedJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int deletedImages;
   public final int deletedVideos;
   public final DeleteProgressHost loader;

   public DeleteFinishedJob(int deletedImages, int deletedVideos, DeleteProgressHost host, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.deletedImages = deletedImages;
      this.deletedVideos = deletedVideos;
      this.loader = host;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The counts and host are copied into the new instance, which invoke runs at once instead of
      // suspending.
      return new DeleteFinishedJob(this.deletedImages, this.deletedVideos, this.loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      DeleteFinishedJob job = (DeleteFinishedJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // For example, 3 images and 0 videos sum to 3, so hide runs, while 0 and 0, or -1 and 4,
      // take hideQuietly. second is read only once first is known to be non-negative.
      int first = this.deletedImages;
      int second;
      // hide only when both counts are valid and something was deleted
      if (first >= 0 && (second = this.deletedVideos) >= 0 && first + second > 0) {
         this.loader.hide();
      } else {
         this.loader.hideQuietly();
      }

      return kotlin.Unit.INSTANCE;
   }
}
