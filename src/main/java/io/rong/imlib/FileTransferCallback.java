/*
 * Listener for a file transfer: success, error, integer progress, cancellation and renaming.
 */
package io.rong.imlib;

public interface FileTransferCallback {
    void onSuccess();

    void onError(RongIMClient.ErrorCode errorInfo);

    void onProgress(int progress);

    void onCanceled();

    void onFileNameChanged(String fileName);
}
