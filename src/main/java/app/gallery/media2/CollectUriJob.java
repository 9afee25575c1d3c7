/*
 * Keeps the state of a suspended MediaType.refreshOrientations call: n stores the result it is
 * resumed with, sets the sign bit of label and calls refreshOrientations again with null arguments
 * and this object as the last one.
 */
package app.gallery.media2;

import android.net.Uri;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Map;

public final class CollectUriJob extends f6.c_2 {
   public MediaType L$0;
   public Map L$1;
   public ConcurrentHashMap L$2;
   public m6.m_2 L$3;
   public Iterator L$4;
   public Uri L$5;
   public boolean Z$0;
   public Object result;
   public int label;
   public final MediaType loader;

   public CollectUriJob(MediaType loader, f6.c_2 completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MediaType.refreshOrientations(this.loader, null, null, null, null, false, this);
   }
}
