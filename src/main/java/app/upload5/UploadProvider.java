/*
 * Subclass hooks that build the upload task and resolve its download URL.
 */
package app.upload5;

import app.upload4.UploadTask;

public interface UploadProvider {


    void fetchDownloadUrl(String targetKey, MediaUploader.ResultCallback callback);


    UploadTask getTask();
}
