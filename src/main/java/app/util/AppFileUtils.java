package app.util;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders for media and files, one subfolder per kind ("media", "file",
 * "Beem_Images", ...).
 */
public class AppFileUtils {

    /**
     * The absolute path of the named subfolder of the app's external files folder (of its
     * internal files folder when no external storage is mounted). The folder is created if missing.
     */
    public static String getDirPath(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
}
