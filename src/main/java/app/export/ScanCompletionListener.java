/*
 * Called by the media scanner once the saved file has been scanned: it schedules the main-thread
 * completion coroutine and, when both tracker timestamps are set, logs a rotation-done analytics
 * event with three latencies. The callback thread is not guaranteed to be the main thread, so UI
 * work goes through the main scope.
 */
package app.export;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsLogger;
import kotlin.Pair;
import app.binding.BottomBarBinding;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.nav.AnalyticsEvent;
import app.coroutines.AppScopes;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public final RotationSaveTracker owner;

    public ScanCompletionListener(RotationSaveTracker owner) {
        this.owner = owner;
    }

    /**
     * path and uri are ignored; the tracker alone identifies which save finished.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        RotationSaveTracker rotationSaveTracker = this.owner;
        CoroutineScope dispatcherContext = AppScopes.main;
        SaveCompletionCoroutine saveCompletionCoroutine = new SaveCompletionCoroutine(rotationSaveTracker.controller, rotationSaveTracker.saveCallback, null);
        BuildersKt.launch(dispatcherContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveCompletionCoroutine);
        // -1 means unset, so no event is logged unless both the save start and the scan start were
        // recorded.
        if (rotationSaveTracker.startTimeMs != -1 && rotationSaveTracker.scanStartMs != -1) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            BottomBarBinding bottomBarBinding = rotationSaveTracker.helper;
            FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) bottomBarBinding.analytics;
            // When the binding holds no analytics instance, the event is skipped and the
            // completion coroutine still runs.
            if (firebaseAnalytics != null) {
                AnalyticsEvent analyticsEvent = AnalyticsEvent.DETAIL_ROTATION_DONE_BTN;
                Integer num = rotationSaveTracker.rotationDegrees;
                // With startTimeMs 1000, scanStartMs 1300 and now 1800, the event carries
                // save_exif_latency_ms 300, scan_media_latency_ms 500 and execution_time_ms 800.
                AnalyticsLogger.logEvent(firebaseAnalytics, analyticsEvent, MapsKt.mapOf(new Pair("rotation_degrees", num), new Pair("save_exif_latency_ms", Long.valueOf(rotationSaveTracker.scanStartMs - rotationSaveTracker.startTimeMs)), new Pair("scan_media_latency_ms", Long.valueOf(jCurrentTimeMillis - rotationSaveTracker.scanStartMs)), new Pair("execution_time_ms", Long.valueOf(jCurrentTimeMillis - rotationSaveTracker.startTimeMs))));
            }
        }
    }
}
