/*
 * A shared zero-length d_2 array, and one v_2 labelled NULL.
 */
package flow.core;

import B6.v_2;

public abstract class FlowConstants {
   public static final d6.d_2[] EMPTY_ARRAY = new d6.d_2[0];
   public static final v_2 NULL_VALUE = new v_2(0, "NULL", false);
}
