package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Helpers for the local media URIs that messages carry: file:// paths and content:// documents.
 * A file entry (MessageEntry) holds the display name in text, the size in bytes in timestamp and
 * the MIME type in extra.
 */
public class UriUtils {

    private UriUtils() {
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    public static boolean isContentUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }

    public static boolean isAndroidResourceUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
    }

    /** A local URI points at this device: a file or a content document. */
    public static boolean isLocalUri(Uri uri) {
        return isFileUri(uri) || isContentUri(uri);
    }

    /** A media file's URI, as the message stores it (file or content), not a plain path. */
    public static boolean isMediaUri(Uri uri) {
        return isLocalUri(uri);
    }

    /** A content URI of a documents provider: its path starts with /document/ or /tree/. */
    public static boolean isDocumentUri(Uri uri) {
        if (!isContentUri(uri)) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 2 && ("document".equals(segments.get(0)) || "tree".equals(segments.get(0)));
    }

    public static boolean isRemoteUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** A valid URI is non-null and not empty. */
    public static boolean isValidUri(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.toString());
    }

    /**
     * Whether the URI can be read: a file URI whose file exists, or a content URI that the
     * resolver opens. Any other scheme gives false.
     */
    public static boolean exists(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        if (isFileUri(uri)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        if (isContentUri(uri) && context != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean exists(Context context, String uri) {
        return !TextUtils.isEmpty(uri) && exists(context, Uri.parse(uri));
    }

    /**
     * Size in bytes of the file or content document behind the URI; 0 when it cannot be read.
     */
    public static long getFileSize(Context context, Uri uri) {
        if (uri == null) {
            return 0;
        }
        if (isFileUri(uri)) {
            String path = uri.getPath();
            return path == null ? 0 : new File(path).length();
        }
        MessageEntry entry = getFileInfo(context, uri);
        return entry == null ? 0 : entry.getTimestamp();
    }

    public static long getFileSize(Context context, String uri) {
        return TextUtils.isEmpty(uri) ? 0 : getFileSize(context, Uri.parse(uri));
    }

    public static long getFileSize(File file) {
        return file == null ? 0 : file.length();
    }

    /**
     * Name, size and MIME type of the file or content document behind the URI, or null when it
     * does not exist or cannot be queried.
     */
    public static MessageEntry getFileInfo(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (isFileUri(uri)) {
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
            MessageEntry entry = new MessageEntry();
            entry.setText(file.getName());
            entry.setTimestamp(file.length());
            entry.setExtra(mimeTypeOf(file.getName()));
            return entry;
        }
        if (isContentUri(uri) && context != null) {
            ContentResolver resolver = context.getContentResolver();
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                MessageEntry entry = new MessageEntry();
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                entry.setText(name);
                entry.setTimestamp(sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) : 0);
                String type = resolver.getType(uri);
                entry.setExtra(type != null ? type : mimeTypeOf(name));
                return entry;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static MessageEntry getFileInfo(Context context, String uri) {
        return TextUtils.isEmpty(uri) ? null : getFileInfo(context, Uri.parse(uri));
    }

    private static String mimeTypeOf(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    public static InputStream openInputStream(Context context, Uri uri) throws IOException {
        if (isFileUri(uri)) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /**
     * The image type named by the stream's first bytes: "jpg", "png", "gif", "webp" or "bmp";
     * null for anything else. The stream is read from its current position and not closed.
     */
    public static String getFileSuffix(InputStream in) throws IOException {
        byte[] head = new byte[12];
        int read = 0;
        while (read < head.length) {
            int n = in.read(head, read, head.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return "jpg";
        }
        if (read >= 8 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (read >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "gif";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "webp";
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "bmp";
        }
        return null;
    }

    public static byte[] readFileBytes(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readUriBytes(Context context, Uri uri) {
        try (InputStream in = openInputStream(context, uri)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Writes the bytes to dir/name, creating dir first. Returns the file, or null when the bytes
     * are empty or the write fails.
     */
    public static File saveBytes(byte[] data, String dir, String name) {
        if (data == null || data.length == 0 || dir == null || name == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies what the URI holds to dir/name; true when the whole copy was written. */
    public static boolean copyUriToFile(Context context, Uri uri, String dir, String name) {
        if (uri == null || dir == null || name == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (InputStream in = openInputStream(context, uri);
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies what the URI holds to the file at filePath. */
    public static boolean copyUriToFile(Context context, Uri uri, String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return copyUriToFile(context, uri, file.getParent(), file.getName());
    }

    /** A document of the external storage provider ("primary:DCIM/a.jpg"). */
    public static boolean isExternalStorageDocument(Uri uri) {
        return uri != null && "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /** A document of the downloads provider. */
    public static boolean isDownloadsDocument(Uri uri) {
        return uri != null && "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /** A document of the media provider ("image:123"). */
    public static boolean isMediaDocument(Uri uri) {
        return uri != null && "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * The _data column (the file path) of the first row the query gives; null when the URI is
     * null, the query fails or the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (context == null || uri == null) {
            return null;
        }
        final String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** Some providers put the absolute path of an existing file as the URI's last segment. */
    public static boolean hasFilePathInLastSegment(Uri uri) {
        String last = uri == null ? null : uri.getLastPathSegment();
        return last != null && last.startsWith("/") && new File(last).exists();
    }

    /** A content URI of a FileProvider (authority "<package>.fileprovider"). */
    public static boolean isFileProviderUri(Uri uri) {
        return isContentUri(uri) && uri.getAuthority() != null && uri.getAuthority().endsWith(".fileprovider");
    }

    /**
     * The file behind a URI of this app's FileProvider: the first segment names a root of
     * res/xml/file_paths.xml, the rest is the path below it. Null for another app's provider or an
     * unknown root.
     */
    public static String getFileProviderPath(Context context, Uri uri) {
        if (context == null || !isFileProviderUri(uri)
                || !(context.getPackageName() + ".fileprovider").equals(uri.getAuthority())) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            return null;
        }
        File root;
        switch (segments.get(0)) {
            case "files":
                root = context.getFilesDir();
                break;
            case "cache":
                root = context.getCacheDir();
                break;
            case "external_files":
                root = context.getExternalFilesDir(null);
                break;
            default:
                return null;
        }
        if (root == null) {
            return null;
        }
        File file = root;
        for (String segment : segments.subList(1, segments.size())) {
            file = new File(file, segment);
        }
        return file.getAbsolutePath();
    }

    /** The last segment of a file path (the name with its suffix); null for a null path. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return new File(path).getName();
    }

    /** Deletes the file at path if it is a plain file; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.isFile() || file.delete();
    }

    /**
     * The folder of that name in the shared Movies directory (not created here).
     */
    public static String getDirectoryPath(Context context, String name) {
        File movies = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES);
        return new File(movies, name).getAbsolutePath();
    }
}
