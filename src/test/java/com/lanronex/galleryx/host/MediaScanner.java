package com.lanronex.galleryx.host;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * The host's media scanner (a Robolectric shadow that a test names in its config): Robolectric only
 * records the paths that it is asked to scan. Here a scan also finds the file's row in the MediaStore
 * (the stand-in reads the file anew on each query), tells the row's observers that it changed and
 * hands its uri to the caller's listener, as the system's scanner does when it is done.
 */
@Implements(MediaScannerConnection.class)
public final class MediaScanner extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        ContentResolver resolver = context.getContentResolver();
        for (String path : paths) {
            Uri uri = find(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
            if (uri == null) {
                uri = find(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
            }
            if (uri != null) {
                resolver.notifyChange(uri, null);
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }

    private static Uri find(ContentResolver resolver, Uri table, String path) {
        try (Cursor rows = resolver.query(table, new String[]{"_id", "_data"}, null, null, null)) {
            while (rows != null && rows.moveToNext()) {
                if (path.equals(rows.getString(1))) {
                    return ContentUris.withAppendedId(table, rows.getLong(0));
                }
            }
        }
        return null;
    }
}
