/*
 * Shared state for one rotation save: the callbacks used to reach the UI, the rotation in degrees
 * for analytics, and two timestamps that ScanCompletionListener turns into latencies.
 */
package app.export;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

import app.binding.BottomBarBinding;

public final class RotationSaveTracker {
    public final SaveCallback saveCallback;
    public final BottomBarBinding helper;
    public final int rotationDegrees;
    public final ViewerHost controller;
    public long startTimeMs;
    public long scanStartMs;

    public RotationSaveTracker(SaveCallback saveCallback, BottomBarBinding bottomBarBinding, int rotationDegrees, ViewerHost viewerHost) {
        this.saveCallback = saveCallback;
        this.helper = bottomBarBinding;
        this.rotationDegrees = rotationDegrees;
        this.controller = viewerHost;
        // -1 marks a timestamp as not yet recorded; the analytics event is logged only when both
        // have been set.
        this.startTimeMs = -1L;
        this.scanStartMs = -1L;
    }

    public final void scanSavedFile(File file) {
        // Taken just before the scan starts, so it ends the save span and begins the scan span.
        this.scanStartMs = System.currentTimeMillis();
        BottomBarBinding bottomBarBinding = this.helper;
        // No MIME types are passed; the listener receives this tracker so it can read the
        // timestamps when the scan finishes.
        MediaScannerConnection.scanFile((Context) bottomBarBinding.context, new String[]{file.toString()}, null, new ScanCompletionListener(this));
    }
}
