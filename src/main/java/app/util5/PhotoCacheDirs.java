package app.util5;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the photo picker keeps the pictures it takes or crops: the app's external Pictures folder
 * (served by the FileProvider root "external_files"), or its cache folder when there is no
 * external storage.
 */
public class PhotoCacheDirs {

    private PhotoCacheDirs() {
    }

    /** The path of the named file in the picture folder; the folder is made if it is missing. */
    public static String getPictureFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
