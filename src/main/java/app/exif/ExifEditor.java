package app.exif;

import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The exif block of one image file, read on construction and written back by save(); hands on to
 * androidx ExifInterface. A file that cannot be read fails the construction unchecked.
 */
public final class ExifEditor {
    public static final boolean DEBUG = Log.isLoggable("ExifEditor", Log.DEBUG);

    public final ExifInterface exif;

    public ExifEditor(File file) {
        try {
            this.exif = new ExifInterface(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ExifEditor(FileDescriptor fileDescriptor) {
        try {
            this.exif = new ExifInterface(fileDescriptor);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() throws IOException {
        exif.saveAttributes();
    }
}
