/*
 * Does the same EXIF orientation write as the file-path export, but through a read-write
 * descriptor opened on the photo's content URI, so the image is edited through the content
 * resolver. The descriptor is closed before the trace is stopped. On success the separate file
 * argument is scanned; on a failed save HideProgressCoroutine is launched on the main scope. An
 * IOException from save is reported to Crashlytics and becomes the failure path, while any other
 * throwable closes the descriptor and leaves the coroutine unchanged.
 */
package app.export;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

import kotlin.Unit;
import app.binding.BottomBarBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import app.exif.ExifEditor;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.media.model.PhotoEntry;
import com.google.firebase.FirebaseApp;
import app.coroutines.AppScopes;
import app.transport.DispatchTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class ExportFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Trace trace;
    public final BottomBarBinding helper;
    public final PhotoEntry entry;
    public final RotationSaveTracker tracker;
    public final ViewerHost controller;
    public final File file;

    public ExportFileCoroutine(Trace trace, BottomBarBinding bottomBarBinding, PhotoEntry photoEntry, RotationSaveTracker rotationSaveTracker, ViewerHost viewerHost, File file, Continuation completion) {
        super(2, completion);
        this.trace = trace;
        this.helper = bottomBarBinding;
        this.entry = photoEntry;
        this.tracker = rotationSaveTracker;
        this.controller = viewerHost;
        this.file = file;
    }

    /**
     * Copies every captured value into a new instance bound to the given continuation; the scope
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        File file = this.file;
        Trace trace = this.trace;
        BottomBarBinding bottomBarBinding = this.helper;
        PhotoEntry photoEntry = this.entry;
        RotationSaveTracker rotationSaveTracker = this.tracker;
        return new ExportFileCoroutine(trace, bottomBarBinding, photoEntry, rotationSaveTracker, this.controller, file, completion);
    }

    /**
     * Runs the body synchronously and returns Unit, since the body never suspends.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ExportFileCoroutine exportFileCoroutine = (ExportFileCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        exportFileCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This outer try only passes throwables through sneakyThrow, so checked exceptions such as
        // FileNotFoundException from openFileDescriptor can leave invokeSuspend without a throws
        // clause.
        try {
            Trace trace = this.trace;
            trace.start();
            BottomBarBinding bottomBarBinding = this.helper;
            // Mode "rw" is needed because the editor writes the EXIF block back into the same
            // descriptor it reads.
            ParcelFileDescriptor parcelFileDescriptor = ((Context) bottomBarBinding.context).getContentResolver().openFileDescriptor(this.entry.data.uri, "rw");
            ViewerHost viewerHost = this.controller;
            // Assigned in both the save and the catch branch, so it is definitely set once the
            // code below the close runs.
            boolean exifSaved;
            try {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                ExifEditor exifEditor = new ExifEditor(fileDescriptor);
                BottomBarBinding.writeExif(bottomBarBinding, exifEditor, ((PhotoViewFragment) viewerHost).lastOrientation);
                try {
                    exifEditor.save();
                    exifSaved = true;
                } catch (IOException e) {
                    FirebaseCrashlytics crashReporter = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashReporter == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    CrashlyticsCore core = crashReporter.core;
                    core.crashlyticsWorkers.common.submit(new DispatchTask(core, 24, e));
                    exifSaved = false;
                }
            } catch (Throwable failure) {
                // Rethrowing inside try/finally closes the descriptor with the failure passed
                // along, so an error from close is attached as suppressed instead of hiding the
                // original throwable.
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(parcelFileDescriptor, failure);
                }
            }
            // Normal path: closing with no cause lets a close error propagate, which skips the
            // trace stop and the scan.
            CloseableKt.closeFinally(parcelFileDescriptor, null);
            trace.putMetric("num_items", 1L);
            trace.stop();
            RotationSaveTracker rotationSaveTracker = this.tracker;
            if (exifSaved) {
                // The scan is run on the file argument, not on the content URI that was just
                // edited.
                rotationSaveTracker.scanSavedFile(this.file);
            } else {
                // The failure UI must run on the main thread, so it is launched on the main scope.
                CoroutineScope dispatcherContext = AppScopes.main;
                SaveCallback saveCallback = rotationSaveTracker.saveCallback;
                BuildersKt.launch(dispatcherContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressCoroutine(saveCallback, null));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
        // produced.
        throw (T) thrown;
    }
}
