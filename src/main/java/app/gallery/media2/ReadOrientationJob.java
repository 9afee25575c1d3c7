/*
 * Reads the rotation stored in a video's metadata for one uri, using MediaMetadataRetriever with
 * the loader's context, and returns it as an Integer, or -1 when it is unavailable. h makes a
 * fresh copy through f and returns what n returns.
 */
package app.gallery.media2;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.List;

import app.job.v_2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadOrientationJob extends f6.h_2 implements l6.p_2 {
   public final MediaType loader;
   public final Uri uri;

   public ReadOrientationJob(MediaType loader, Uri uri, d6.d_2 completion) {
      super(2, completion);
      this.loader = loader;
      this.uri = uri;
   }

   @Override
   public final d6.d_2 f(d6.d_2 completion, Object value) {
      return new ReadOrientationJob(this.loader, this.uri, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((ReadOrientationJob)this.f((d6.d_2)completion, (v_2)scope)).n(Z5.k_2.a);
   }

   @Override
   public final Object n(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         Uri uri = this.uri;
         List rotations = MediaType.rotations;
         MediaType loader = this.loader;
         // -1 stays the result when the source cannot be opened, the key is absent or parsing
         // fails; a stored value of 90 gives 90.
         int orientation = -1;
         MediaMetadataRetriever retriever = null;
         MediaMetadataRetriever opened = null;
         try {
            opened = new MediaMetadataRetriever();
            opened.setDataSource(loader.context, uri);
         } catch (RuntimeException e) {
            // setDataSource failed after construction, so the retriever is released here and
            // opened set to null to skip the read.
            if (opened != null) {
               opened.release();
            }
            opened = null;
         }

         boolean read = false;
         if (opened != null) {
            try {
               // 24 = METADATA_KEY_VIDEO_ROTATION
               String value = opened.extractMetadata(24);
               if (value != null) {
                  orientation = Integer.parseInt(value);
               }
               read = true;
            } catch (RuntimeException e) {
               // A RuntimeException, such as NumberFormatException from a non-numeric value, is
               // kept in retriever for release below rather than rethrown; other throwables
               // release and propagate.
               retriever = opened;
            } catch (Throwable e) {
               opened.release();
               throw e;
            }
         }

         // Every path that created a retriever releases it exactly once.
         if (read) {
            opened.release();
         } else {
            Intrinsics.checkNotNullParameter("failed to read video orientation in metadata for uri: " + uri, "msg");
            if (retriever != null) {
               retriever.release();
            }
         }

         return new Integer(orientation);
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
