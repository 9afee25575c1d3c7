/*
 * Keeps the state of a suspended MediaType.queryMedia call in the L$ fields, result and label; n
 * records the value it is resumed with, sets the sign bit of label and calls queryMedia on the
 * stored loader again, passing null for every argument but this object.
 */
package app.gallery.media2;

import app.data.CountRecord;
import app.media.model.QueryTracker;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;

import app.job.j0_2;

public final class LoadMediaSuspension extends f6.c_2 {
   public MediaType L$0;
   public Map L$1;
   public Map L$2;
   public Map L$3;
   public QueryTracker L$4;
   public ConcurrentHashMap L$5;
   public ConcurrentHashMap L$6;
   public List L$7;
   public Object L$8;
   public Object L$9;
   public CountRecord L$10;
   public CountRecord L$11;
   public Map L$12;
   public j0_2 L$13;
   public Object result;
   public int label;
   public final MediaType loader;

   public LoadMediaSuspension(MediaType loader, f6.c_2 completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.loader.queryMedia(null, null, null, null, this);
   }
}
