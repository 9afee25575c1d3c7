/*
 * Pairs a Throwable with a d6.i context and forwards each of the four d6.i methods b, f, h and l
 * unchanged to that inner context. These methods never read the cause field.
 */
package flow.core;

import l6.p_2;

/**
 * Holds a cause along with the context it delegates to.
 */
public final class ExceptionContext implements d6.i {
   public final Throwable cause;
   public final d6.i context;

   public ExceptionContext(d6.i context, Throwable cause) {
      this.cause = cause;
      this.context = context;
   }

   @Override
   public final d6.i b(d6.h_2 key) {
      return this.context.b(key);
   }

   @Override
   public final d6.g_2 f(d6.h_2 key) {
      return this.context.f(key);
   }

   @Override
   public final d6.i h(d6.i other) {
      return this.context.h(other);
   }

   @Override
   public final Object l(Object initial, p_2 operation) {
      return this.context.l(initial, operation);
   }
}
