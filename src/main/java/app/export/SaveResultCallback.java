/*
 * Handles a boolean answer; when it is true, starts the content-URI rotation save by recording the
 * start time on the tracker, showing the progress overlay and launching ExportFileCoroutine on the
 * IO scope. A false answer does nothing, leaving the overlay and the tracker untouched.
 */
package app.export;

import android.view.View;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;

import kotlin.Unit;
import app.binding.BottomBarBinding;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import app.media.model.PhotoEntry;
import app.coroutines.AppScopes;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveResultCallback extends Lambda implements Function1 {
    public final RotationSaveTracker tracker;
    public final Trace trace;
    public final BottomBarBinding helper;
    public final PhotoEntry entry;
    public final ViewerHost controller;
    public final File file;

    public SaveResultCallback(RotationSaveTracker rotationSaveTracker, Trace trace, BottomBarBinding bottomBarBinding, PhotoEntry photoEntry, ViewerHost viewerHost, File file) {
        super(1);
        this.tracker = rotationSaveTracker;
        this.trace = trace;
        this.helper = bottomBarBinding;
        this.entry = photoEntry;
        this.controller = viewerHost;
        this.file = file;
    }

    @Override
    public final Object invoke(Object accepted) {
        // The argument must be a Boolean; null or another type throws here. Unit is returned in
        // both cases.
        if (((Boolean) accepted).booleanValue()) {
            RotationSaveTracker rotationSaveTracker = this.tracker;
            // Recorded before the launch, so save_exif_latency_ms and execution_time_ms in
            // ScanCompletionListener are measured from this point.
            rotationSaveTracker.startTimeMs = System.currentTimeMillis();
            rotationSaveTracker.saveCallback.callback.progressOverlay.setVisibility(View.VISIBLE);
            // The file work runs on the IO scope, away from the thread that showed the overlay.
            BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportFileCoroutine(this.trace, this.helper, this.entry, rotationSaveTracker, this.controller, this.file, null));
        }
        return Unit.INSTANCE;
    }
}
