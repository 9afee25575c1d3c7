/*
 * Abstract pair: test a b_2 node, and return its d_2 array.
 */
package flow.core;

import A6.b_2;

public abstract class ChildProvider {
   public abstract boolean accepts(b_2 node);

   public abstract d6.d_2[] getChildren(b_2 node);
}
