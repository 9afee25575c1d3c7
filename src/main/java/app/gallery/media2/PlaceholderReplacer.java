/*
 * The shared PLACEHOLDER instance is the joinToString transform in
 * MediaStoreRequester.deleteInBatches, turning each id string into one bind marker.
 */
package app.gallery.media2;

import kotlin.jvm.internal.Intrinsics;

// Maps every value to a "?" placeholder for SQL selection arguments.
public final class PlaceholderReplacer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final PlaceholderReplacer PLACEHOLDER = new PlaceholderReplacer(1);

   public PlaceholderReplacer(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      // A null or non-String value throws before ? is returned.
      String text = (String)value;
      Intrinsics.checkNotNullParameter(text, "it");
      return "?";
   }
}
