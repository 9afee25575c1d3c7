package com.lanronex.galleryx.host;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;

/**
 * The host's android.system.Os for file descriptors (a Robolectric shadow that a test names in its
 * config): Robolectric answers Os.dup with null and keeps Os.lseek offsets in a table without moving
 * the file, and on the JVM a stream over a FileDescriptor closes it when it closes, where Android's
 * streams leave it to its owner. Here dup gives a descriptor on the same open file and position, as
 * dup(2) does, lseek moves the file's position, and the streams over either descriptor leave it open.
 */
@Implements(Os.class)
public final class AndroidFileDescriptors {

    @Implementation
    protected static FileDescriptor dup(FileDescriptor original) throws ErrnoException {
        FileDescriptor copy = new FileDescriptor();
        try {
            Field fd = FileDescriptor.class.getDeclaredField("fd");
            fd.setAccessible(true);
            fd.setInt(copy, fd.getInt(original));
            // marked closed for the JVM's streams only: closing them then leaves the file open
            Field closed = FileDescriptor.class.getDeclaredField("closed");
            closed.setAccessible(true);
            closed.setBoolean(original, true);
            closed.setBoolean(copy, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        try {
            FileChannel file = new FileInputStream(fd).getChannel();
            long base = whence == OsConstants.SEEK_SET ? 0 : whence == OsConstants.SEEK_CUR ? file.position() : file.size();
            file.position(base + offset);
            return base + offset;
        } catch (IOException e) {
            throw new ErrnoException("lseek", OsConstants.ESPIPE);
        }
    }

    /** Unknown, as Robolectric's own Os answers. */
    @Implementation
    protected static long sysconf(int name) {
        return -1;
    }
}
