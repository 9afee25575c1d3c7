// Stand-in for the device's MediaStore provider (authority "media"), which a Robolectric host does
// not have: it serves the images and videos of a folder and of its subfolders (a bucket each) as
// the rows of MediaStore.Images and MediaStore.Video (ids, names, sizes, dimensions, orientations,
// dates, MIME types, bucket ids and names, durations), opens their files, and applies deletes and
// updates; its access requests (delete, trash, write) open the stand-in consent screen, ConsentActivity.
// A host registers it.
package mediastore;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.exifinterface.media.ExifInterface;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MediaStoreProvider extends ContentProvider {
    private final File folder;
    /** Column values that updates have set, by row id; they win over what the file gives. */
    private final Map<Long, ContentValues> updates = new HashMap<>();
    /** The ids given so far, by absolute path. */
    private final Map<String, Long> ids = new HashMap<>();
    /** The number of access requests made so far. */
    private int requests;

    public MediaStoreProvider(File folder) {
        this.folder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The media files of the folder and its subfolders (each folder a bucket), in path order. A
     * file's id is given when it is first seen, from 1 in that order, and is kept: as in MediaStore,
     * a delete moves no other file's id.
     */
    private synchronized List<File> files() {
        List<File> media = new ArrayList<>();
        collect(folder, media);
        for (File file : media) {
            ids.putIfAbsent(file.getAbsolutePath(), ids.size() + 1L);
        }
        return media;
    }

    private synchronized long idOf(File file) {
        return ids.get(file.getAbsolutePath());
    }

    private static void collect(File dir, List<File> media) {
        File[] found = dir.listFiles();
        if (found == null) {
            return;
        }
        Arrays.sort(found);
        for (File file : found) {
            String mime = mimeType(file);
            if (file.isDirectory()) {
                collect(file, media);
            } else if (mime.startsWith("image/") || mime.startsWith("video/")) {
                media.add(file);
            }
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime != null ? mime : "application/octet-stream";
    }

    /** "images" or "video" for a MediaStore.Images.Media or MediaStore.Video.Media uri, else null. */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 3 && segments.get(2).equals("media") ? segments.get(1) : null;
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        for (File file : files()) {
            if (idOf(file) == id) {
                return file;
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        String table = table(uri);
        boolean matchTrashed = queryArgs != null && queryArgs.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED) == 1;
        List<String> segments = uri.getPathSegments();
        long only = segments.size() >= 4 ? ContentUris.parseId(uri) : -1;
        List<File> files = files();
        String[] columns = projection != null ? projection : new String[]{"_id", "_display_name", "_data", "mime_type"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Tables other than the media ones (thumbnails, ...) have no rows here.
        for (int i = 0; table != null && i < files.size(); i++) {
            File file = files.get(i);
            long id = idOf(file);
            String mime = mimeType(file);
            boolean wanted = "images".equals(table) ? mime.startsWith("image/") : mime.startsWith("video/");
            if (!wanted || (only != -1 && only != id)) {
                continue;
            }
            ContentValues row = row(id, file, mime, columns);
            Integer trashed = row.getAsInteger("is_trashed");
            if (trashed != null && trashed == 1 && !matchTrashed) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = row.get(columns[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, (Bundle) null, null);
    }

    private ContentValues row(long id, File file, String mime, String[] columns) {
        List<String> wanted = Arrays.asList(columns);
        ContentValues row = new ContentValues();
        long modifiedSeconds = file.lastModified() / 1000;
        String parent = file.getParentFile().getAbsolutePath();
        row.put("_id", id);
        row.put("_size", file.length());
        row.put("datetaken", file.lastModified());
        row.put("date_added", modifiedSeconds);
        row.put("date_modified", modifiedSeconds);
        row.put("mime_type", mime);
        row.put("_display_name", file.getName());
        row.put("title", file.getName());
        // MediaStore's bucket id is the hash of the lower-cased folder path.
        row.put("bucket_id", parent.toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("_data", file.getAbsolutePath());
        row.put("album", (String) null);
        row.put("is_trashed", 0);
        if (wanted.contains("width") || wanted.contains("height") || wanted.contains("orientation")
                || wanted.contains("duration")) {
            if (mime.startsWith("image/")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                row.put("width", options.outWidth);
                row.put("height", options.outHeight);
                row.put("orientation", imageOrientation(file));
            } else {
                long[] track = Mp4Header.read(file);
                row.put("width", track[1]);
                row.put("height", track[2]);
                row.put("orientation", track[3]);
                row.put("duration", videoDuration(file, track[0]));
            }
        }
        ContentValues changed = updates.get(id);
        if (changed != null) {
            row.putAll(changed);
        }
        return row;
    }

    private static int imageOrientation(File file) {
        try {
            return new ExifInterface(file.getAbsolutePath()).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    /** The duration that MediaMetadataRetriever reads, or else the one in the file's MP4 header. */
    private static long videoDuration(File file, long headerDuration) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (RuntimeException e) {
            // not readable here: the header's value stands
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // nothing was held
            }
        }
        return headerDuration;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(fileOf(uri));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /** Deletes the files of the rows that the uri, or an "_id IN (...)" selection on it, names. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<File> doomed = new ArrayList<>();
        List<Long> named = ids(uri, selection, selectionArgs);
        for (File file : files()) {
            if (named.contains(idOf(file))) {
                doomed.add(file);
            }
        }
        int deleted = 0;
        for (File file : doomed) {
            if (file.delete()) {
                deleted++;
            }
        }
        if (deleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deleted;
    }

    /** Keeps the given column values for the rows that the uri or selection names. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<Long> ids = ids(uri, selection, selectionArgs);
        for (long id : ids) {
            ContentValues changed = updates.get(id);
            if (changed == null) {
                changed = new ContentValues();
                updates.put(id, changed);
            }
            changed.putAll(values);
        }
        if (!ids.isEmpty()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return ids.size();
    }

    /**
     * Answers MediaStore.createDeleteRequest, createTrashRequest and createWriteRequest with a PendingIntent to the stand-in consent screen, ConsentActivity,
     * which carries the request's items and column values.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!method.startsWith("create_") || !method.endsWith("_request")) {
            return null;
        }
        Intent consent = new Intent(method).setClass(getContext(), ConsentActivity.class).putExtras(extras);
        Bundle result = new Bundle();
        // a request code of its own, so that no earlier request's PendingIntent stands for this one
        result.putParcelable(MediaStore.EXTRA_RESULT,
                PendingIntent.getActivity(getContext(), ++requests, consent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private List<Long> ids(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = new ArrayList<>();
        if (uri.getPathSegments().size() >= 4) {
            ids.add(ContentUris.parseId(uri));
        } else if (selection != null && selection.contains("(")) {
            String inside = selection.substring(selection.indexOf('(') + 1, selection.lastIndexOf(')'));
            int arg = 0;
            for (String part : inside.split(",")) {
                String value = part.trim();
                if (value.equals("?")) {
                    value = selectionArgs[arg++];
                }
                ids.add(Long.parseLong(value));
            }
        }
        return ids;
    }

    /**
     * Reads an MP4 file's movie duration (ms) and its first video track's width, height and rotation
     * (degrees clockwise); the ExoPlayer stand-in reads the duration through it too.
     */
    public static final class Mp4Header {
        static long[] read(File file) {
            try (FileInputStream in = new FileInputStream(file)) {
                return read(in.getChannel());
            } catch (IOException e) {
                return new long[4];
            }
        }

        public static long[] read(FileChannel in) {
            long[] found = new long[4];
            try {
                walk(in, 0, in.size(), found);
            } catch (IOException e) {
                // not an MP4 file: nothing known
            }
            return found;
        }

        private static void walk(FileChannel in, long start, long end, long[] found) throws IOException {
            long at = start;
            while (at + 8 <= end) {
                ByteBuffer box = readAt(in, at, 8);
                long size = box.getInt() & 0xffffffffL;
                String type = new String(box.array(), 4, 4, StandardCharsets.US_ASCII);
                int header = 8;
                if (size == 1) {
                    size = readAt(in, at + 8, 8).getLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - at;
                }
                if (size < header) {
                    return;
                }
                if (type.equals("moov") || type.equals("trak")) {
                    walk(in, at + header, at + size, found);
                } else if (type.equals("mvhd")) {
                    box = readAt(in, at + header, 32);
                    int version = box.get();
                    box.position(4 + (version == 1 ? 16 : 8));
                    long timescale = box.getInt() & 0xffffffffL;
                    long duration = version == 1 ? box.getLong() : box.getInt() & 0xffffffffL;
                    found[0] = timescale > 0 ? duration * 1000 / timescale : 0;
                } else if (type.equals("tkhd") && found[1] == 0) {
                    // the matrix {a, b, u, c, d, v, x, y, w}, then width and height (16.16 fixed
                    // point), end the box; audio tracks have zero width and height
                    box = readAt(in, at + size - 44, 44);
                    found[1] = box.getInt(36) >>> 16;
                    found[2] = box.getInt(40) >>> 16;
                    // a point (x, y) shows at (a x + c y, b x + d y): a = cos and b = sin of the
                    // clockwise turn on screen (a = 0, b = 1: 90 degrees)
                    long degrees = Math.round(Math.toDegrees(Math.atan2(box.getInt(4), box.getInt(0))));
                    found[3] = (degrees + 360) % 360;
                }
                at += size;
            }
        }

        private static ByteBuffer readAt(FileChannel in, long at, int length) throws IOException {
            ByteBuffer buffer = ByteBuffer.allocate(length);
            while (buffer.hasRemaining()) {
                if (in.read(buffer, at + buffer.position()) < 0) {
                    throw new EOFException();
                }
            }
            buffer.flip();
            return buffer;
        }
    }
}
