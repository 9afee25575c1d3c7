package app.gallery.media2;

import app.nav.PhotoLoader;

import app.job.v_2;

import app.encoding.u0_2;

/**
 * Starts the loader only for two non-negative counts with a positive sum, otherwise stops it.
 */
public final class StartOrStopJob extends f6.h_2 implements l6.p_2 {
   public final int firstCount;
   public final int secondCount;
   public final PhotoLoader loader;

   public StartOrStopJob(int first, int second, PhotoLoader photoLoader, d6.d_2 completion) {
      super(2, completion);
      this.firstCount = first;
      this.secondCount = second;
      this.loader = photoLoader;
   }

   @Override
   public final d6.d_2 f(d6.d_2 completion, Object value) {
      return new StartOrStopJob(this.firstCount, this.secondCount, this.loader, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      StartOrStopJob job = (StartOrStopJob)this.f((d6.d_2)completion, (v_2)scope);
      Z5.k_2 unit = Z5.k_2.a;
      job.n(unit);
      return unit;
   }

   @Override
   public final Object n(Object result) {
      u0_2.z(result);
      int first = this.firstCount;
      int second;
      // start only when both counts are valid and there is something to load
      if (first >= 0 && (second = this.secondCount) >= 0 && first + second > 0) {
         this.loader.start();
      } else {
         this.loader.stop();
      }

      return Z5.k_2.a;
   }
}
