/*
 * Turns a ZonedDateTime into a display label and caches it per date: getLabel serves a cached
 * label or builds one with formatLabel, which yields the today or yesterday string resource or a
 * DateUtils date string. The constructor registers a DispatchingReceiver for locale-change
 * broadcasts on the app context, and SnapshotCacheJob with RestoreCacheJob rebuild the labels map
 * in bulk.
 */
package app.gallery.media2;

import android.content.Context;
import android.content.IntentFilter;
import android.text.format.DateUtils;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.app.GalleryXApp;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.ConcurrentHashMap;

import app.nav.ViewUtils;
import app.receiver.DispatchingReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class DateLabelCache {
   public final GalleryXApp context;
   public final ConcurrentHashMap labels;

   public DateLabelCache(GalleryXApp app) {
      Intrinsics.checkNotNullParameter(app, "context");
      this.context = app;
      this.labels = new ConcurrentHashMap();
      app.registerReceiver(new DispatchingReceiver(6, this), new IntentFilter("android.intent.action.LOCALE_CHANGED"));
   }

   public final String getLabel(ZonedDateTime date) {
      Intrinsics.checkNotNullParameter(date, "date");
      ConcurrentHashMap cached = this.labels;
      // Keys match by ZonedDateTime equality, which includes the zone, so the same instant in two
      // zones is cached twice.
      String label = (String)cached.get(date);
      if (label != null) {
         return label;
      } else {
         label = this.formatLabel(date);
         cached.put(date, label);
         return label;
      }
   }

   public final String formatLabel(ZonedDateTime date) {
      Instant now = Instant.now();
      Intrinsics.checkNotNullExpressionValue(now, "now(...)");
      ZonedDateTime today = ViewUtils.truncateToDay(now);
      // between counts whole days and truncates toward zero: 30 hours before today gives 1
      // (yesterday), 20 hours before or after gives 0 (today), and 30 hours after gives -1, which
      // goes to the formatted branch.
      long daysAgo = ChronoUnit.DAYS.between(date, today);
      Context app = this.context;
      String label;
      if (daysAgo == 0L) {
         label = app.getString(R.string.today);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      } else if (daysAgo == 1L) {
         label = app.getString(R.string.yesterday);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      } else {
         Intrinsics.checkNotNullParameter(date, "<this>");
         Intrinsics.checkNotNullParameter(app, "context");
         label = DateUtils.formatDateTime(app, date.toInstant().toEpochMilli(), 98326);
         Intrinsics.checkNotNullExpressionValue(label, "formatDateTime(...)");
      }

      return label;
   }
}
