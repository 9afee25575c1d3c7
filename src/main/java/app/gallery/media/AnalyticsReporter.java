/*
 * Runs as a coroutine body that records Firebase Analytics user properties: days since first
 * install, the stored thumb size, theme and tilt-to-pan settings, and photo, video and bucket
 * totals taken from the bucket stats map it is given. create builds a fresh instance holding the
 * same activity and map, and invoke creates one and runs invokeSuspend on it at once. When the
 * view model has no analytics instance, nothing is read or recorded. A stored preference value
 * that matches no known option is reported as the default option.
 */
package app.gallery.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import app.media.model.BucketStats;
import kotlin.jvm.internal.Intrinsics;
import theme.AppTheme;
import app.settings.ThumbSize;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.gallery.GalleryActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class AnalyticsReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GalleryActivity activity;
    /**
     * Bucket stats values; only the values and the map size are read, so the keys never reach
     * analytics.
     */
    public final LinkedHashMap items;

    public AnalyticsReporter(GalleryActivity activity, LinkedHashMap items, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AnalyticsReporter(this.activity, this.items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AnalyticsReporter reporter = (AnalyticsReporter) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        reporter.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure; otherwise the incoming result is
        // ignored.
        ResultKt.throwOnFailure(result);
        List mediaPermissions = GalleryActivity.mediaPermissions;
        GalleryActivity activity = this.activity;
        FirebaseAnalytics analytics = activity.getViewModel().analytics;
        if (analytics == null) {
            return kotlin.Unit.INSTANCE;
        } else {
            String prefsName = preference.PreferenceNames.defaultName(activity);
            SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
            PackageManager packageManager = activity.getApplicationContext().getPackageManager();
            String packageName = activity.getApplicationContext().getPackageName();
            PackageInfo packageInfo;

            try {
                // Flags 0 requests basic package info; only firstInstallTime is used from it.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Report the failure to Crashlytics and carry on without install info.
                FirebaseCrashlytics crashlytics = com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                // A missing Crashlytics component becomes a NullPointerException, so this path
                // ends the coroutine with an exception instead of recording properties.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }

                CrashlyticsCore core = crashlytics.core;
                // The caught exception is handed to Crashlytics' common worker without waiting,
                // and packageInfo stays null so install age is skipped below.
                core.crashlyticsWorkers.common.submit(new app.transport.DispatchTask(core, 24, e));
                packageInfo = null;
            }

            Long days = null;
            if (packageInfo != null) {
                long firstInstallTime = packageInfo.firstInstallTime;
                // Integer division by DAY_IN_MILLIS truncates, so 36 hours since install gives 1.
                days = (System.currentTimeMillis() - firstInstallTime) / DateUtils.DAY_IN_MILLIS;
            }

            // value stays null when install info is unavailable, and the property is then set with
            // null.
            String value = null;
            if (days != null) {
                value = days.toString();
            }

            analytics.setUserProperty("days_since_first_install", value);
            ThumbSize.Companion.getClass();
            ThumbSize def = ThumbSize.DEFAULT;
            // The stored int is mapped back through BY_VALUE; an int with no entry falls back to
            // DEFAULT, so the reported value is always a known option's value.
            int thumbSize = prefs.getInt("gallery_thumb_size", def.value);
            ThumbSize option = (ThumbSize) ThumbSize.BY_VALUE.get(thumbSize);
            if (option == null) {
                option = def;
            }

            analytics.setUserProperty("thumb_size_option", String.valueOf(option.value));
            AppTheme.Companion.getClass();
            AppTheme defTheme = AppTheme.DEFAULT;
            String theme = prefs.getString("theme_pref", defTheme.key);
            // checkNotNull throws if getString yields null; a missing key yields the default key
            // instead.
            Intrinsics.checkNotNull(theme);
            AppTheme optTheme = (AppTheme) AppTheme.BY_KEY.get(theme);
            if (optTheme == null) {
                optTheme = defTheme;
            }

            analytics.setUserProperty("theme_option", optTheme.key);
            // tilt_to_pan_photo defaults to true when never stored and is sent as the text true or
            // false.
            analytics.setUserProperty("tilt_to_pan_photo", String.valueOf(prefs.getBoolean("tilt_to_pan_photo", true)));
            LinkedHashMap items = this.items;
            int numPhotos = 0;
            // Photo and video totals are summed in separate passes over the same stats; for
            // example, stats with 3 and 5 photos give num_photos "8".
            for (BucketStats stats : (Collection<BucketStats>) items.values()) {
                numPhotos += stats.numPhotos;
            }

            analytics.setUserProperty("num_photos", String.valueOf(numPhotos));
            int numVideos = 0;
            for (BucketStats stats : (Collection<BucketStats>) items.values()) {
                numVideos += stats.numVideos;
            }

            analytics.setUserProperty("num_videos", String.valueOf(numVideos));
            // num_buckets counts map entries, so two buckets give "2" whatever their photo and
            // video counts.
            analytics.setUserProperty("num_buckets", String.valueOf(items.size()));
            return kotlin.Unit.INSTANCE;
        }
    }
}
