/*
 * Takes a map whose values may be of any type, keeps only the VideoEntry values in a new list and
 * reads the current error value of each one, finishing with Z5.k_2.a. h makes a fresh copy of the
 * job through f and runs its body at once.
 */
package app.gallery.media2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.media.model.VideoEntry;

import app.job.v_2;

import kotlin.ResultKt;

public final class CollectErrorsJob extends f6.h_2 implements l6.p_2 {
   public final Map map;

   public CollectErrorsJob(Map entries, d6.d_2 completion) {
      super(2, completion);
      this.map = entries;
   }

   @Override
   public final d6.d_2 f(d6.d_2 completion, Object value) {
      return new CollectErrorsJob(this.map, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      CollectErrorsJob job = (CollectErrorsJob)this.f((d6.d_2)completion, (v_2)scope);
      Z5.k_2 unit = Z5.k_2.a;
      job.n(unit);
      return unit;
   }

   @Override
   public final Object n(Object result) {
      // throwOnFailure rethrows the exception carried by a failed result, so n stops before the
      // map is read.
      ResultKt.throwOnFailure(result);
      Iterable values = (Iterable)this.map.values();
      ArrayList videos = new ArrayList();
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         Object value = iterator.next();
         if(value instanceof VideoEntry) {
            videos.add(value);
         }
      }

      Iterator videoIterator = videos.iterator();

      while(videoIterator.hasNext()) {
         String error = (String)((VideoEntry)videoIterator.next()).error.getValue();
      }

      return Z5.k_2.a;
   }
}
