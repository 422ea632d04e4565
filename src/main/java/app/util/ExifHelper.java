/*
 * Opens EXIF metadata from an already open file descriptor; IOException passes straight to the
 * caller.
 */
package app.util;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;

public final class ExifHelper {

    public static ExifInterface openExifInterface(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }

}
