// Stand-in for Firebase Crashlytics' CommonUtils (com.google.firebase:firebase-crashlytics),
// which no registry serves: stream helpers.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream fully as UTF-8 text, and closes a nullable Closeable, logging rather than
 * throwing an IOException.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static String streamToString(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = stream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toString("UTF-8");
    }

    /** Closes quietly, logging a failure with the message. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e(SessionReportingCoordinator.TAG, message, e);
        }
    }
}
