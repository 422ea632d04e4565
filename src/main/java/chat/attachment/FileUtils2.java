package chat.attachment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import app.chat.util2.FileSuffixUtils;
import app.util5.MediaUtils;

/**
 * What {@link AttachmentInfo} reads about a picked file: its path, display name, MIME type and
 * size, and the size as text. Delegates to the app's media and file-suffix helpers.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /** The file path behind a file or content Uri; null when there is none. */
    static String getRealPath(Context context, Uri uri) {
        return MediaUtils.getRealPathFromUri(context, uri);
    }

    /** The display name the provider gives, else the Uri's last path segment. */
    static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // Falls back to the path segment.
            }
        }
        return uri.getLastPathSegment();
    }

    /** From the path's extension; null when there is none or it is unknown. */
    static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (TextUtils.isEmpty(extension)) {
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : null;
        }
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    static long getFileSize(Context context, Uri uri) {
        return MediaUtils.getFileSize(context, uri);
    }

    /** "512B", "1.50KB", "2.00MB". */
    static String formatSize(long size) {
        return FileSuffixUtils.formatFileSize(size);
    }

    /** The file's MIME type from its extension; null when unknown. */
    public static String getMimeType(File file) {
        return getMimeType(file.getPath());
    }

    /** The type the provider gives for the Uri, else the one of its path's extension. */
    public static String resolveType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        return TextUtils.isEmpty(type) ? getMimeType(uri.getPath()) : type;
    }

    /** Pictures and videos, which open in the app's own media preview. */
    public static boolean isMediaType(Context context, String mimeType) {
        return mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"));
    }

    /** The file as the app's FileProvider shares it, with read access granted to the intent's receiver. */
    public static Uri getContentUri(Context context, Intent intent, File file) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return MediaUtils.getVideoUri(context, file);
    }
}
