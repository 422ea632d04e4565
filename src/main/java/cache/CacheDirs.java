package cache;

import java.io.File;

import app.util5.AppContext;

/**
 * The app's cache folder, where temporary files (encrypted media copies, edited stickers) are
 * written.
 */
public final class CacheDirs {

    private CacheDirs() {
    }

    public static File getCacheDir() {
        return AppContext.getInstance().getApplication().getCacheDir();
    }

    /**
     * Makes the folders above file, so that it can be created.
     */
    public static void prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
