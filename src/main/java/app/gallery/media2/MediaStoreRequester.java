/*
 * Asks the system media store for user consent to trash, untrash, delete or write a set of media
 * entries, and deletes entries directly in batches. requestAccess stores one callback, builds a
 * PendingIntent from the entries' uris and starts it for result; the hosting activity must pass
 * its onActivityResult through this listener, which reports whether the user accepted and then
 * drops the callback. Failures to start a request or to delete a batch are handed to Crashlytics.
 */
package app.gallery.media2;

import app.transport.DispatchTask;
import kotlin.NoWhenBranchMatchedException;

import app.media.model.ActivityResultListener;
import app.media.model.MediaEntry;
import app.media.model.MediaOperation;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.lanronex.galleryx.app.GalleryXApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class MediaStoreRequester implements ActivityResultListener {
   /**
    * Holds only the latest requestAccess callback; a second request before the first result
    * arrives replaces it.
    */
   public kotlin.jvm.internal.Lambda pendingCallback;
   public final GalleryXApp context;

   public MediaStoreRequester(GalleryXApp app) {
      Intrinsics.checkNotNullParameter(app, "context");
      this.context = app;
   }

   // Deletes the entries in chunks of 300; a failed chunk counts as -1.
   public static final int deleteInBatches(MediaStoreRequester requester, Uri uri, ArrayList entries) {
      boolean empty = entries.isEmpty();
      int total = 0;
      if(empty) {
         return 0;
      }

      // Start index of the final chunk, the last of 0, 300, 600, ... not past size - 1: for 650
      // entries it is 600, giving chunks 0-299, 300-599 and 600-649 (the last cut at the list
      // size); for 300 entries it is 0, one chunk.
      int lastStart = ProgressionUtilKt.getProgressionLastElement(0, entries.size() - 1, 300);
      if(lastStart >= 0) {
         total = 0;
         int start = 0;

         while(true) {
            int end = start + 300;
            int size = entries.size();
            if(end <= size) {
               size = end;
            }

            List chunk = entries.subList(start, size);
            int deleted;
            if(chunk.isEmpty()) {
               deleted = 0;
            } else {
               Iterable iterable = chunk;
               ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

               for(MediaEntry entry : (Iterable<MediaEntry>)iterable) {
                  // Each entry is reduced to the numeric id at the end of its uri.
                  ids.add(String.valueOf(ContentUris.parseId(entry.getData().uri)));
               }

               try {
                  // Each id gets one bind placeholder, so ids 12 and 15 give the selection _id IN
                  // (?,?) with arguments 12 and 15; a limit of -1 keeps joinToString from
                  // truncating.
                  deleted = requester.context.getContentResolver()
                        .delete(uri, "_id IN (" + CollectionsKt.joinToString(ids, ",", "", "", -1, "...", PlaceholderReplacer.PLACEHOLDER) + ")",
                        (String[])ids.toArray(new String[0]));
               } catch (RuntimeException e) {
                  // Only a RuntimeException from delete is caught, since the ids are parsed before
                  // the try; the exception is queued on the Crashlytics common worker and the loop
                  // goes on to the next chunk.
                  FirebaseCrashlytics crashlytics = com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                  if(crashlytics == null) {
                     throw new NullPointerException("FirebaseCrashlytics component is not present.");
                  }

                  CrashlyticsCore core = crashlytics.core;
                  core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, e));
                  deleted = -1;
               }
            }

            // A failed chunk lowers the total by one, so the result can fall below the rows
            // actually deleted; three failing chunks give -3.
            total += deleted;
            if(start == lastStart) {
               return total;
            }

            start = end;
         }
      }

      return total;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Other request codes are ignored and leave pendingCallback in place.
      if(requestCode == 74328) {
         // The callback gets true only for RESULT_OK; a cancel or any other code gives false, and
         // the callback is cleared either way.
         kotlin.jvm.internal.Lambda callback = this.pendingCallback;
         if(callback != null) {
            ((kotlin.jvm.functions.Function1)callback).invoke(resultCode == Activity.RESULT_OK);
         }

         this.pendingCallback = null;
      }

   }

   public final void requestAccess(AppCompatActivity activity, Set entries, MediaOperation operation, kotlin.jvm.functions.Function1 callback) {
      this.pendingCallback = (kotlin.jvm.internal.Lambda)callback;
      Context app = this.context;
      PendingIntent request;
      // Ordinals 0 and 1 build a trash request with true (move to trash) and false (restore from
      // trash), 2 a permanent delete request and 3 a write-access request; each is a MediaStore
      // call from API level 30 that shows a system consent dialog.
      switch(operation.ordinal()) {
      case 0: {
         ContentResolver resolver = app.getContentResolver();
         ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            uris.add(((MediaEntry)iterator.next()).getData().uri);
         }

         request = MediaStore.createTrashRequest(resolver, uris, true);
         break;
      }
      case 1: {
         ContentResolver resolver = app.getContentResolver();
         ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            uris.add(((MediaEntry)iterator.next()).getData().uri);
         }

         request = MediaStore.createTrashRequest(resolver, uris, false);
         break;
      }
      case 2: {
         ContentResolver resolver = app.getContentResolver();
         ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            uris.add(((MediaEntry)iterator.next()).getData().uri);
         }

         request = MediaStore.createDeleteRequest(resolver, uris);
         break;
      }
      case 3: {
         ContentResolver resolver = app.getContentResolver();
         ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            uris.add(((MediaEntry)iterator.next()).getData().uri);
         }

         request = MediaStore.createWriteRequest(resolver, uris);
         break;
      }
      default:
         throw new NoWhenBranchMatchedException();
      }

      Intrinsics.checkNotNull(request);

      try {
         // the result comes back through onActivityResult with request code 74328
         activity.startIntentSenderForResult(request.getIntentSender(), 74328, null, 0, 0, 0, null);
      } catch (IntentSender.SendIntentException e) {
         FirebaseCrashlytics crashlytics = com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
         if(crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         }

         CrashlyticsCore core = crashlytics.core;
         core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, e));
         // A request that cannot be started reports false straight away, after the exception is
         // queued on Crashlytics.
         callback.invoke(Boolean.FALSE);
      }

   }
}
