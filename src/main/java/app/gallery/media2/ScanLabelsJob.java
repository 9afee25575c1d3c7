/*
 * Keeps the state of a suspended MediaType.scanLabels call: n stores the resumed result, sets the
 * sign bit of label and calls scanLabels again with the stored loader, nulls, and this object
 * last.
 */
package app.gallery.media2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScanLabelsJob extends f6.c_2 {
   public MediaType L$0;
   public ScanState L$1;
   public Map L$2;
   public List L$3;
   public Map L$4;
   public Set L$5;
   public ArrayList L$6;
   public LinkedHashMap L$7;
   public Object result;
   public int label;
   public final MediaType loader;

   public ScanLabelsJob(MediaType loader, f6.c_2 completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MediaType.scanLabels(this.loader, null, null, null, null, null, this);
   }
}
