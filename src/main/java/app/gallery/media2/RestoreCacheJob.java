/*
 * Replaces the contents of a DateLabelCache's labels map with a prepared map of date to label;
 * SnapshotCacheJob launches it with freshly formatted labels. invoke builds a new job through
 * create and runs invokeSuspend on it at once.
 */
package app.gallery.media2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class RestoreCacheJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DateLabelCache cache;
   public final LinkedHashMap labels;

   public RestoreCacheJob(DateLabelCache dataLabelCache, LinkedHashMap linkedHashMap, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.cache = dataLabelCache;
      this.labels = linkedHashMap;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new RestoreCacheJob(this.cache, this.labels, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RestoreCacheJob job = (RestoreCacheJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ConcurrentHashMap cached = this.cache.labels;
      // Clearing first drops every date missing from the new map, including any label cached after
      // the snapshot was taken; a getLabel between clear and putAll sees a miss and formats again.
      cached.clear();
      cached.putAll(this.labels);
      return kotlin.Unit.INSTANCE;
   }
}
