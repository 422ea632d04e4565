package app.util5;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local media files addressed by a path or by a file:// or content:// Uri: sizes, real paths,
 * writing and deleting.
 */
public class MediaUtils {

    private static Uri toUri(String pathOrUri) {
        if (TextUtils.isEmpty(pathOrUri)) {
            return null;
        }
        Uri uri = Uri.parse(pathOrUri);
        return uri.getScheme() == null ? Uri.fromFile(new File(pathOrUri)) : uri;
    }

    /** The size in bytes, or 0 when the file does not exist or can't be read. */
    public static long getFileLength(Context context, Uri uri) {
        if (uri == null) {
            return 0;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            if (context == null) {
                return 0;
            }
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
            } catch (RuntimeException e) {
                return 0;
            }
            return 0;
        }
        String path = uri.getPath();
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    public static long getFileLength(Context context, String pathOrUri) {
        return getFileLength(context, toUri(pathOrUri));
    }

    public static long getFileSize(Context context, Uri uri) {
        return getFileLength(context, uri);
    }

    /** The file path behind a file Uri or a content Uri that names a file; null when there is none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && !cursor.isNull(index)) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    public static String getRealPathFromUri(Context context, String pathOrUri) {
        return getRealPathFromUri(context, toUri(pathOrUri));
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    public static String uriToPath(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    /** A file Uri for a plain path, the Uri itself otherwise. */
    public static Uri resolveUri(Context context, Uri uri) {
        if (uri != null && uri.getScheme() == null && uri.getPath() != null) {
            return Uri.fromFile(new File(uri.getPath()));
        }
        return uri;
    }

    /** A file:// Uri whose file exists. */
    public static boolean isValidFileUri(Uri uri) {
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        return new File(uri.getPath()).exists();
    }

    /** Writes the bytes to the path, creating its folder; false on failure. */
    public static boolean writeBytesToFile(String filePath, byte[] bytes) {
        if (TextUtils.isEmpty(filePath) || bytes == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /** Deletes what is inside the folder, and the folder itself when deleteSelf. */
    public static boolean deleteDirectory(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteDirectory(child, true) : child.delete();
            }
        }
        if (deleteSelf) {
            ok &= dir.delete();
        }
        return ok;
    }

    public static boolean deleteDirectory(String path, boolean deleteSelf) {
        return !TextUtils.isEmpty(path) && deleteDirectory(new File(path), deleteSelf);
    }

    /** The total size of the files under the folder (or of the file). */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * A content Uri for a local video file, through the app's file provider (authority: the
     * package name plus ".fileprovider"). Throws IllegalArgumentException for a file outside the
     * provider's paths.
     */
    public static Uri getVideoUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Called back when an operation fails. */
    public interface Callback2 {
        void callBack();
    }

    /** Pages of the PDF behind a file or content Uri; 0 when it can't be opened or read as a PDF. */
    public static int getPdfPageCountFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return 0;
        }
        try (ParcelFileDescriptor fd = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? context.getContentResolver().openFileDescriptor(uri, "r")
                : ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY)) {
            if (fd == null) {
                return 0;
            }
            try (PdfRenderer renderer = new PdfRenderer(fd)) {
                return renderer.getPageCount();
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Copies the file at sourcePath into the shared Downloads collection (Android 10 and later)
     * under displayName; onSaved (may be null) gets the new item's Uri, or null when the copy failed.
     */
    public static Uri saveToDownloads(Context context, String sourcePath, String displayName,
                                      java.util.function.Consumer<Uri> onSaved) {
        Uri item = null;
        if (context != null && !TextUtils.isEmpty(sourcePath) && new File(sourcePath).isFile()) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_DOWNLOADS);
            ContentResolver resolver = context.getContentResolver();
            item = resolver.insert(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (item != null) {
                try (java.io.InputStream in = new java.io.FileInputStream(sourcePath);
                     java.io.OutputStream out = resolver.openOutputStream(item)) {
                    if (out == null) {
                        throw new IOException("no output stream for " + item);
                    }
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException | RuntimeException e) {
                    resolver.delete(item, null, null);
                    item = null;
                }
            }
        }
        if (onSaved != null) {
            onSaved.accept(item);
        }
        return item;
    }
}
