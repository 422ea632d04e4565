/*
 * Callbacks used by UploadTaskManager.cancelByKey: onError for an unknown key, and onCanceled
 * after cancelling.
 */
package app.upload4;

public interface UploadListener2 {
    void onError(int what);

    void onCanceled(Object key);
}
