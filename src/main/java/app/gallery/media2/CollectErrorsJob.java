package app.gallery.media2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.media.model.VideoEntry;

import kotlinx.coroutines.CoroutineScope;

import app.encoding.u0_2;

/**
 * Scans the map values and keeps only the VideoEntry ones.
 */
public final class CollectErrorsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final Map map;

   public CollectErrorsJob(Map entries, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.map = entries;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new CollectErrorsJob(this.map, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CollectErrorsJob job = (CollectErrorsJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      u0_2.z(result);
      Iterable values = (Iterable)this.map.values();
      ArrayList videos = new ArrayList();
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         Object value = iterator.next();
         // Values of any other type are skipped, so an empty or video-free map does no work.
         if(value instanceof VideoEntry) {
            videos.add(value);
         }
      }

      Iterator videoIterator = videos.iterator();

      while(videoIterator.hasNext()) {
         String error = (String)((VideoEntry)videoIterator.next()).error.getValue();
      }

      return kotlin.Unit.INSTANCE;
   }
}
