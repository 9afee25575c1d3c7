package com.lanronex.galleryx.testing;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Media files for tests: solid-colour images and minimal MP4 videos, with the dates they are given. */
public final class MediaFiles {
    private MediaFiles() {
    }

    /** Writes a solid-colour image as PNG, JPEG or WEBP (by the file's extension), dated at the given time. */
    public static File image(File file, int width, int height, int color, long modifiedMillis) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        String name = file.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        file.setLastModified(modifiedMillis);
        return file;
    }

    /** Sets EXIF tags (name, value pairs) on a JPEG file, keeping its date. */
    public static void exif(File jpeg, String... tagsAndValues) throws IOException {
        long modified = jpeg.lastModified();
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            exif.setAttribute(tagsAndValues[i], tagsAndValues[i + 1]);
        }
        exif.saveAttributes();
        jpeg.setLastModified(modified);
    }

    /** Writes an MP4 header (ftyp, moov with mvhd and one video track's tkhd) of the given size and length. */
    public static File video(File file, int width, int height, long durationMillis, long modifiedMillis) throws IOException {
        return video(file, width, height, 0, durationMillis, modifiedMillis);
    }

    /** As above, the track turned by the given degrees clockwise (0, 90, 180 or 270) in its tkhd matrix. */
    public static File video(File file, int width, int height, int rotation, long durationMillis, long modifiedMillis) throws IOException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            box(out, "ftyp", 24);   // 8 + major brand, version, two compatible brands
            out.write("isom".getBytes(StandardCharsets.US_ASCII));
            out.writeInt(0x200);
            out.write("isommp41".getBytes(StandardCharsets.US_ASCII));
            box(out, "moov", 8 + 108 + 8 + 92);
            box(out, "mvhd", 108);
            out.writeInt(0);            // version and flags
            out.writeInt(0);            // created
            out.writeInt(0);            // modified
            out.writeInt(1000);         // timescale: milliseconds
            out.writeInt((int) durationMillis);
            out.write(new byte[108 - 28]);
            box(out, "trak", 8 + 92);
            box(out, "tkhd", 92);
            out.writeInt(3);            // version 0, enabled and in movie
            out.write(new byte[92 - 56]);
            int cos = (int) Math.round(Math.cos(Math.toRadians(rotation))) << 16;
            int sin = (int) Math.round(Math.sin(Math.toRadians(rotation))) << 16;
            for (int value : new int[]{cos, sin, 0, -sin, cos, 0, 0, 0, 0x40000000}) {
                out.writeInt(value);    // the matrix {a, b, u, c, d, v, x, y, w}
            }
            out.writeInt(width << 16);
            out.writeInt(height << 16);
        }
        file.setLastModified(modifiedMillis);
        return file;
    }

    private static void box(DataOutputStream out, String type, int size) throws IOException {
        out.writeInt(size);
        out.write(type.getBytes(StandardCharsets.US_ASCII));
    }
}
