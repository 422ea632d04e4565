package app.download3;

/**
 * What a download task tells its listener: progress in whole percent, the saved file on success,
 * the failure, and the removal of its tag when the task is cancelled through the dispatcher.
 */
public interface DownloadListenerBase {
    /**
     * @param percent 0..100, called only when the whole percentage goes up.
     */
    void onProgress(int percent);

    /**
     * @param savePath the file the bytes were written to.
     * @param offset the length the download resumed from, 0 for a download from the start.
     */
    void onSuccess(String savePath, long offset);

    void onError(BaseTask<?> task, Exception e);

    /**
     * Called when the task under the tag was cancelled and removed from the dispatcher.
     */
    void hasTask(String tag);
}
