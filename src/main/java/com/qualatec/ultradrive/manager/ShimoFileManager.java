/*
 * Single shared entry point that forwards pause, reset, upload and download requests for Shimo
 * files to the upload and download utility singletons. Every public method is synchronized on this
 * one instance, so calls made through it run one at a time.
 */
package com.qualatec.ultradrive.manager;

import com.qualatec.ultradrive.MainPageWebViewScriptCallback;
import com.qualatec.ultradrive.util.ShimoDownloadUtil;
import com.qualatec.ultradrive.util.ShimoUploadUtil;

public class ShimoFileManager {
    /**
     * The holder class is initialised only on first access, so the instance is built lazily and
     * JVM class initialisation ensures that exactly one is created.
     */
    public static class SingletonPatternHolder {
        private static final ShimoFileManager SINGLETON_PATTERN = new ShimoFileManager();

        public static ShimoFileManager getInstance22() {
            return SINGLETON_PATTERN;
        }

        private SingletonPatternHolder() {}
    }

    /**
     * Returns the holder's instance, the same object on every call.
     */
    public static ShimoFileManager getInstance() {
        return SingletonPatternHolder.getInstance22();
    }

    /**
     * Each method only delegates, and the lock is held just while the delegated call runs.
     */
    public synchronized void pauseDownloadFile(String fileKey){
        ShimoDownloadUtil.get().pauseDownloadFile(fileKey);
    }

    public synchronized void pauseUploadFile(String fileKey) {
        ShimoUploadUtil.get().pauseUploadFile(fileKey);
    }

    public synchronized void resetDownloadFile(String fileKey, MainPageWebViewScriptCallback callback) {
        ShimoDownloadUtil.get().resetDownloadFile(fileKey, callback);
    }

    public synchronized void resetUploadFile(String fileKey) {
        ShimoUploadUtil.get().resetUploadFile(fileKey);
    }

    /**
     * Upload is keyed by local file path, unlike the pause and reset calls, which take a file key.
     */
    public synchronized void uploadFile(String filePath, MainPageWebViewScriptCallback callback) {
        ShimoUploadUtil.get().uploadFile(filePath, callback);
    }

    public synchronized void downloadFileFromShimoCallback(String fileKey,String filePath,
                                                             String imageKey, MainPageWebViewScriptCallback callback) {
        ShimoDownloadUtil.get().downloadFileFromShimoCallback(fileKey, filePath, imageKey, callback);
    }

    public synchronized void downloadFileFromWebViewCallback(String fileKey,String filePath,
                                                             String imageKey, MainPageWebViewScriptCallback callback) {
        ShimoDownloadUtil.get().downloadFileFromWebViewCallback(fileKey, filePath, imageKey, callback);
    }

}
