// Stands in for AndroidVideoCache's FileCacheForCopy (com.danikula:videocache, the app's fork; not served by the registry).
package com.danikula.videocache.file;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A cache file filled by the caller: bytes are appended to "name.download", and complete()
 * renames it to the final name. {@link #file} is the file as it stands.
 */
public class FileCacheForCopy {

    private static final String TEMP_POSTFIX = ".download";

    public File file;
    private RandomAccessFile dataFile;

    public FileCacheForCopy(File target) throws ProxyCacheException {
        try {
            File directory = target.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new ProxyCacheException("Can't create directory " + directory);
            }
            boolean completed = target.exists();
            this.file = completed ? target : new File(target.getParentFile(), target.getName() + TEMP_POSTFIX);
            this.dataFile = new RandomAccessFile(this.file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + target + " as disc cache", e);
        }
    }

    public synchronized long available() throws ProxyCacheException {
        try {
            return dataFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + file, e);
        }
    }

    public synchronized void append(byte[] data, int length) throws ProxyCacheException {
        if (isCompleted()) {
            throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
        }
        try {
            dataFile.seek(available());
            dataFile.write(data, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + length + " bytes to " + file, e);
        }
    }

    public synchronized void complete() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        close();
        String name = file.getName().substring(0, file.getName().length() - TEMP_POSTFIX.length());
        File completed = new File(file.getParentFile(), name);
        if (!file.renameTo(completed)) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + completed);
        }
        file = completed;
        try {
            dataFile = new RandomAccessFile(file, "r");
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }

    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    public synchronized boolean isCompleted() {
        return !file.getName().endsWith(TEMP_POSTFIX);
    }
}
