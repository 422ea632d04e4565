package app.chat.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.util5.MediaUtils;

import com.qualatec.baselib.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves media and files out of the chat: the app's own picture and video folders, copies into a
 * folder, and the public gallery (MediaStore) for images and videos.
 */
public final class FileSaver {
    private static final String TAG = "FileSaver";
    /** The gallery sub-folder that saved images and videos go to. */
    private static final String ALBUM = "Beem";

    private FileSaver() {
    }

    /** The app's pictures folder on external storage (internal files when there is none), created if missing. */
    public static String getPicturesDir(Context context) {
        return appDir(context, Environment.DIRECTORY_PICTURES);
    }

    /** The app's movies folder on external storage (internal files when there is none), created if missing. */
    public static String getVideoDir(Context context) {
        return appDir(context, Environment.DIRECTORY_MOVIES);
    }

    private static String appDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The MIME type read from the file's content ("image/jpeg", "video/mp4" ...), or null when it
     * is neither a decodable image nor a media file.
     */
    public static String getMimeType(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (!TextUtils.isEmpty(options.outMimeType)) {
            return options.outMimeType;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }

    /** Copies all of in to out, then closes out; in stays open for its owner. */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Copies the content at src into dir under fileName (dir is created if missing); onFailure is
     * called when it can't be read or written.
     */
    public static void saveToDirectory(Context context, Uri src, String dir, String fileName,
                                       MediaUtils.Callback2 onFailure) {
        if (src == null || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            fail(onFailure);
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            fail(onFailure);
            return;
        }
        try (InputStream in = open(context, src)) {
            if (in == null) {
                fail(onFailure);
                return;
            }
            copyStream(in, new FileOutputStream(new File(folder, fileName)));
        } catch (IOException | SecurityException e) {
            Logger.get().e(TAG, "saveToDirectory: " + e.getMessage());
            fail(onFailure);
        }
    }

    private static InputStream open(Context context, Uri src) throws IOException {
        String scheme = src.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new FileInputStream(src.getPath());
        }
        return context.getContentResolver().openInputStream(src);
    }

    private static void fail(MediaUtils.Callback2 onFailure) {
        if (onFailure != null) {
            onFailure.callBack();
        }
    }

    /**
     * Puts a copy of file into the public gallery: mediaType "video" into the videos, anything
     * else into the pictures, in the app's album. True when the copy was written.
     */
    public static boolean saveToGallery(Context context, File file, String mediaType) {
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        boolean video = "video".equals(mediaType);
        String mimeType = getMimeType(file);
        if (TextUtils.isEmpty(mimeType)) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = video ? "video/mp4" : "image/jpeg";
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        Uri collection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String base = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, base + "/" + ALBUM);
            collection = video ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ContentResolver resolver = context.getContentResolver();
        Uri target = null;
        try {
            target = resolver.insert(collection, values);
            if (target == null) {
                return false;
            }
            OutputStream out = resolver.openOutputStream(target);
            if (out == null) {
                resolver.delete(target, null, null);
                return false;
            }
            try (InputStream in = new FileInputStream(file)) {
                copyStream(in, out);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.get().e(TAG, "saveToGallery: " + e.getMessage());
            if (target != null) {
                resolver.delete(target, null, null);
            }
            return false;
        }
    }
}
