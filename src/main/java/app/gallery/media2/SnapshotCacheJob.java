package app.gallery.media2;

import j$.time.ZonedDateTime;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.job.v_2;
import app.job.w_2;

import app.encoding.u0_2;

/**
 * Recomputes every cached date label against the current time and hands the new map to
 * RestoreCacheJob.
 */
public final class SnapshotCacheJob extends f6.h_2 implements l6.p_2 {
   public final DateLabelCache cache;

   public SnapshotCacheJob(DateLabelCache dataLabelCache, d6.d_2 completion) {
      super(2, completion);
      this.cache = dataLabelCache;
   }

   @Override
   public final d6.d_2 f(d6.d_2 completion, Object value) {
      return new SnapshotCacheJob(this.cache, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      SnapshotCacheJob job = (SnapshotCacheJob)this.f((d6.d_2)completion, (v_2)scope);
      Z5.k_2 unit = Z5.k_2.a;
      job.n(unit);
      return unit;
   }

   @Override
   public final Object n(Object result) {
      u0_2.z(result);
      DateLabelCache dataLabelCache = this.cache;
      ConcurrentHashMap cached = dataLabelCache.labels;
      // The new map is filled from the live cache, so only keys present when iteration runs are
      // refreshed.
      LinkedHashMap refreshed = new LinkedHashMap(a6.v_2.p(cached.size()));
      Iterator iterator = cached.entrySet().iterator();

      // recompute every cached label, then swap them in
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         refreshed.put(entry.getKey(), dataLabelCache.formatLabel((ZonedDateTime)entry.getKey()));
      }

      // The cache is not written here; RestoreCacheJob swaps the refreshed labels in.
      w_2.l(x5.b_2.a, null, new RestoreCacheJob(dataLabelCache, refreshed, null), 3);
      return Z5.k_2.a;
   }
}
