/*
 * Turns the dispatcher's start and result callbacks into five plain hooks: started, completed,
 * canceled, error and busy. onTaskStart is final and calls onStarted, and onTaskResult maps each
 * DownloadResult value to one hook. Subclasses implement all five hooks.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import download.DownloadTask;
import downloadlog.Logger;
import download.result.DownloadResult;
import downloaddispatch.DownloadDispatcher;

/**
 * The plain listener to notify the canceled, finished or errored event.
 */
public abstract class StateDownloadListener extends DownloadListenerAdapter {
    @Override
    public final void onTaskStart(@NonNull DownloadTask task,
                                  @NonNull DownloadDispatcher.DispatchInfo callbackInfo) {
        onStarted(task);
    }

    @Override
    public void onTaskResult(@NonNull DownloadTask task, @NonNull DownloadResult result,
                             @Nullable Exception realCause, @NonNull DownloadDispatcher.DispatchInfo dispatchInfo) {
        // ERROR and PRE_ALLOCATE_FAILED both go to onError with realCause, and FILE_BUSY and
        // SAME_TASK_BUSY both go to onBusy. For example, a FILE_BUSY result calls onBusy(task) and
        // no other hook.
        switch (result) {
            case COMPLETED:
                onCompleted(task);
                break;
            case CANCELED:
                onCanceled(task);
                break;
            case ERROR:
            case PRE_ALLOCATE_FAILED:
                onError(task, realCause);
                break;
            case FILE_BUSY:
            case SAME_TASK_BUSY:
                onBusy(task);
                break;
            // Any result not listed above is logged at info level under the tag DownloadListener3,
            // and no hook runs.
            default:
                Logger.info("DownloadListener3", "Don't support " + result);
                break;
        }
    }

    public abstract void onStarted(@NonNull DownloadTask task);

    public abstract void onCompleted(@NonNull DownloadTask task);

    public abstract void onCanceled(@NonNull DownloadTask task);

    public abstract void onError(@NonNull DownloadTask task, @NonNull Exception e);

    public abstract void onBusy(@NonNull DownloadTask task);
}
