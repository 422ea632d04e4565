/*
 * Thin instance wrappers around java.io.File for building a File from a path, checking that it
 * exists, and reading its length.
 */
package app.files;

import java.io.File;

public class FileHelper {
    public boolean fileExists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long fileLength(File file) {
        return file.length();
    }
}
