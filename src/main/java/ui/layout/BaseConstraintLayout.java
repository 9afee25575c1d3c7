package ui.layout;

import S.n_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements n_2 {
   /**
    * Always zero; assigned once in the static block.
    */
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }

   protected BaseConstraintLayout() {
      super(null, null);
   }
}
