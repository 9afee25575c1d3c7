package app.gallery.media2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.LinkedHashMap;

import app.job.v_2;

import app.encoding.u0_2;

/**
 * Replaces the whole label cache with a map computed by SnapshotCacheJob.
 */
public final class RestoreCacheJob extends f6.h_2 implements l6.p_2 {
   public final DateLabelCache cache;
   public final LinkedHashMap labels;

   public RestoreCacheJob(DateLabelCache dataLabelCache, LinkedHashMap linkedHashMap, d6.d_2 completion) {
      super(2, completion);
      this.cache = dataLabelCache;
      this.labels = linkedHashMap;
   }

   @Override
   public final d6.d_2 f(d6.d_2 completion, Object value) {
      return new RestoreCacheJob(this.cache, this.labels, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      RestoreCacheJob job = (RestoreCacheJob)this.f((d6.d_2)completion, (v_2)scope);
      Z5.k_2 unit = Z5.k_2.a;
      job.n(unit);
      return unit;
   }

   @Override
   public final Object n(Object result) {
      // Clears before copying, so any label cached after the snapshot was taken is dropped and
      // recomputed on its next lookup.
      u0_2.z(result);
      ConcurrentHashMap cached = this.cache.labels;
      cached.clear();
      cached.putAll(this.labels);
      return Z5.k_2.a;
   }
}
