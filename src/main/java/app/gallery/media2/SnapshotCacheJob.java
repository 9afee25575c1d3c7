/*
 * Recomputes every label held by a DateLabelCache with formatLabel, collecting date-to-label pairs
 * into a new map, then launches RestoreCacheJob on AppScopes.main to swap that map into the cache.
 * The old labels stay visible until the swap runs.
 */
package app.gallery.media2;

import java.time.ZonedDateTime;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;

public final class SnapshotCacheJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DateLabelCache cache;

   public SnapshotCacheJob(DateLabelCache dataLabelCache, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.cache = dataLabelCache;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new SnapshotCacheJob(this.cache, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SnapshotCacheJob job = (SnapshotCacheJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DateLabelCache dataLabelCache = this.cache;
      ConcurrentHashMap cached = dataLabelCache.labels;
      // mapCapacity sizes the map so every cached entry fits without rehashing; 6 entries give
      // capacity 9.
      LinkedHashMap refreshed = new LinkedHashMap(MapsKt.mapCapacity(cached.size()));
      Iterator iterator = cached.entrySet().iterator();

      // recompute every cached label, then swap them in
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         // formatLabel is used instead of getLabel so the cache is not written while it is
         // iterated; the ConcurrentHashMap iterator is weakly consistent, so dates added during
         // the loop may or may not be included.
         refreshed.put(entry.getKey(), dataLabelCache.formatLabel((ZonedDateTime)entry.getKey()));
      }

      // The swap runs later in its own coroutine; this job returns as soon as it is launched.
      BuildersKt.launch(app.coroutines.AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreCacheJob(dataLabelCache, refreshed, null));
      return kotlin.Unit.INSTANCE;
   }
}
