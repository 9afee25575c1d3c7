package app.gallery.media2;

import app.nav.PhotoLoader;

import app.job.v_2;

import app.encoding.u0_2;

/**
 * Calls refresh on the loader each time it runs; h builds a new copy through f and runs n
 * directly.
 */
public final class RefreshLoaderJob extends f6.h_2 implements l6.p_2 {
   public final PhotoLoader loader;

   public RefreshLoaderJob(PhotoLoader photoLoader, d6.d_2 completion) {
      super(2, completion);
      this.loader = photoLoader;
   }

   @Override
   public final d6.d_2 f(d6.d_2 completion, Object value) {
      return new RefreshLoaderJob(this.loader, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      RefreshLoaderJob job = (RefreshLoaderJob)this.f((d6.d_2)completion, (v_2)scope);
      Z5.k_2 unit = Z5.k_2.a;
      job.n(unit);
      return unit;
   }

   @Override
   public final Object n(Object result) {
      u0_2.z(result);
      this.loader.refresh();
      return Z5.k_2.a;
   }
}
