package fileutil;

import android.content.Context;

import java.io.File;

import app.util5.BitmapUtils;

/** Paths of the files the app writes into its cache folder. */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A new video file's path: {@code <cache>/<dir>/<prefix><name>.mp4}, its folder created. Null
     * when the folder can't be created.
     */
    public static String createCacheFilePath(Context context, String dir, String prefix, String name) {
        String folder = BitmapUtils.getCacheDirectory(context, dir);
        if (folder == null) {
            return null;
        }
        return folder + File.separator + prefix + name + ".mp4";
    }
}
