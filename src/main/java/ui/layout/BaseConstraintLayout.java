/*
 * An abstract ConstraintLayout that declares NestedScrollingParent3. Its constructor passes a null
 * Context and AttributeSet, and DEFAULT_FLAGS stays 0.
 */
package ui.layout;

import androidx.core.view.NestedScrollingParent3;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   protected BaseConstraintLayout() {
      super(null, null);
   }
}
