/*
 * Writes the viewer's last orientation into the EXIF data of a file on disk, then either starts a
 * media scan of that file or, if saving failed, launches a coroutine that hides the progress
 * overlay and reports the failure. The whole run is timed by a performance trace that counts one
 * item. An IOException from the save is sent to Crashlytics and turned into the failure path
 * rather than rethrown.
 */
package app.export;

import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import app.binding.BottomBarBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.exif.ExifEditor;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.google.firebase.FirebaseApp;
import app.coroutines.AppScopes;
import app.transport.DispatchTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class ExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Trace trace;
    public final BottomBarBinding helper;
    public final File file;
    public final RotationSaveTracker tracker;
    public final ViewerHost controller;

    public ExportCoroutine(Trace trace, File file, RotationSaveTracker rotationSaveTracker, BottomBarBinding bottomBarBinding, ViewerHost viewerHost, Continuation completion) {
        super(2, completion);
        this.trace = trace;
        this.file = file;
        this.tracker = rotationSaveTracker;
        this.helper = bottomBarBinding;
        this.controller = viewerHost;
    }

    /**
     * Builds a fresh instance carrying the same captured values and the given continuation; the
     * scope argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        Trace trace = this.trace;
        File file = this.file;
        RotationSaveTracker rotationSaveTracker = this.tracker;
        BottomBarBinding bottomBarBinding = this.helper;
        return new ExportCoroutine(trace, file, rotationSaveTracker, bottomBarBinding, this.controller, completion);
    }

    /**
     * Runs the body to completion on the calling thread and returns Unit; the body has no
     * suspension points, so its result is not needed.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportCoroutine exportCoroutine = (ExportCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        exportCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Trace trace = this.trace;
        File file = this.file;
        // Started before the editor is built, so the timed span covers building the editor,
        // writing the tags and saving.
        trace.start();
        ExifEditor exifEditor = new ExifEditor(file);
        BottomBarBinding bottomBarBinding = this.helper;
        BottomBarBinding.writeExif(bottomBarBinding, exifEditor, ((PhotoViewFragment) this.controller).lastOrientation);
        // Stays true unless save throws IOException; any other exception leaves the coroutine
        // before the trace is stopped.
        boolean exifSaved = true;
        try {
            exifEditor.save();
        } catch (IOException e) {
            FirebaseCrashlytics crashReporter = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashReporter == null) {
                // If Crashlytics is not registered, this exception replaces the IOException and
                // the failure branch below is not reached.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashlyticsCore core = crashReporter.core;
            // The report is queued on Crashlytics's common worker, so this thread does not wait
            // for it.
            core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, e));
            exifSaved = false;
        }
        trace.putMetric("num_items", 1L);
        trace.stop();
        RotationSaveTracker tracker = this.tracker;
        if (exifSaved) {
            tracker.scanSavedFile(file);
        } else {
            // View changes must run on the main thread, so the failure handling is launched on the
            // main scope instead of being done here.
            BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressCoroutine(tracker.saveCallback, null));
        }
        return Unit.INSTANCE;
    }
}
