/*
 * Holds one static mode, taken from i.A and passed to r_2.b first.
 */
package flow.core;

import A6.i;

import m6.r_2;

public abstract class BufferDefaults {
   public static final i DEFAULT_BUFFER_MODE;

   static {
      i mode = i.A;
      r_2.b(3, mode);
      DEFAULT_BUFFER_MODE = mode;
   }
}
