/*
 * Singleton whose i ignores every value and whose g returns d6.j_2.s.
 */
package flow.core;

public final class NoopCollector implements d6.d_2 {
   public static final NoopCollector INSTANCE = new NoopCollector();

   @Override
   public final d6.i g() {
      return d6.j_2.s;
   }

   @Override
   public final void i(Object value) {
   }
}
