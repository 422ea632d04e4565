package io.rong.common;

import android.content.Context;
import android.net.Uri;

import app.util.UriUtils;

import java.io.File;

/**
 * The IM SDK's file checks on message media URIs (local path, thumbnail).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether the file or content document behind the URI can be read. */
    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        return UriUtils.exists(context, uri);
    }

    /**
     * Whether the URI names local media: a file URI whose file exists, or any content URI (the
     * resolver is asked only when the media is read).
     */
    public static boolean isValidateLocalUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (UriUtils.isFileUri(uri)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        return UriUtils.isContentUri(uri);
    }
}
