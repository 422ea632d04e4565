package download;

import androidx.annotation.NonNull;

import java.io.File;

import breakpoint.BreakpointInfo;

/** Where a task stands, judged from the running tasks and the files on disk. */
public final class StatusUtil {
    private StatusUtil() {
    }

    public enum Status {
        /** Queued, not yet started. */
        PENDING,
        RUNNING,
        /** The target file is there and no breakpoint is left. */
        COMPLETED,
        /** A partial download is saved and can be resumed. */
        IDLE,
        /** Never downloaded. */
        UNKNOWN
    }

    @NonNull
    public static Status getStatus(@NonNull DownloadTask task) {
        File file = task.getFile();
        DownloadTask active = DownloadTask.ACTIVE.get(file.getAbsolutePath());
        if (active != null && active.getId() == task.getId()) {
            return active.isRunning() ? Status.RUNNING : Status.PENDING;
        }
        BreakpointInfo saved = BreakpointInfo.load(task.getUrl(), file);
        if (saved != null) return Status.IDLE;
        return file.exists() ? Status.COMPLETED : Status.UNKNOWN;
    }
}
