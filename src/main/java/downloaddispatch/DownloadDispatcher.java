package downloaddispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import breakpoint.BreakpointInfo;
import download.DownloadTask;
import download.result.DownloadResult;
import download.result.ResumeFailureReason;

/**
 * Folds the raw download events into a few simple ones (start, connected, progress with the
 * running offset, retry, result) and hands them to every registered listener. The running state
 * of each task is kept in a {@link DispatchInfo} until the task ends.
 */
public class DownloadDispatcher {
    private final CopyOnWriteArrayList<DispatchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, DispatchInfo> infos = new ConcurrentHashMap<>();

    public void register(@NonNull DispatchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(@NonNull DispatchListener listener) {
        listeners.remove(listener);
    }

    @NonNull
    private DispatchInfo infoOf(@NonNull DownloadTask task) {
        DispatchInfo info = infos.get(task.getId());
        if (info == null) {
            info = new DispatchInfo(task.getId());
            infos.put(task.getId(), info);
        }
        return info;
    }

    public void dispatchTaskStart(@NonNull DownloadTask task) {
        DispatchInfo info = new DispatchInfo(task.getId());
        infos.put(task.getId(), info);
        for (DispatchListener l : listeners) l.onTaskStart(task, info);
    }

    public void dispatchInfoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo breakpoint) {
        DispatchInfo info = infoOf(task);
        info.blockCount = 1;
        info.totalLength = breakpoint.getTotalLength();
        info.currentOffset = breakpoint.getTotalOffset();
        info.infoReady = true;
    }

    /** The first connection of a task reports onConnected, once. */
    public void dispatchConnectEnd(@NonNull DownloadTask task) {
        DispatchInfo info = infoOf(task);
        if (info.connected) return;
        info.connected = true;
        for (DispatchListener l : listeners) {
            l.onConnected(task, info.blockCount, info.currentOffset, info.totalLength);
        }
    }

    public void dispatchFetchProgress(@NonNull DownloadTask task, long increaseBytes) {
        DispatchInfo info = infoOf(task);
        info.currentOffset += increaseBytes;
        for (DispatchListener l : listeners) {
            l.onProgress(task, info.currentOffset, info.totalLength);
        }
    }

    /** The saved offset could not be used: the download restarts from 0, reported as a retry. */
    public void dispatchBreakpointResume(@NonNull DownloadTask task, @NonNull BreakpointInfo breakpoint,
                                         @NonNull ResumeFailureReason reason) {
        DispatchInfo info = infoOf(task);
        info.currentOffset = 0;
        for (DispatchListener l : listeners) l.onRetry(task, reason);
    }

    public void dispatchTaskEnd(@NonNull DownloadTask task, @NonNull DownloadResult result,
                                @Nullable Exception realCause) {
        DispatchInfo info = infos.remove(task.getId());
        if (info == null) info = new DispatchInfo(task.getId());
        for (DispatchListener l : listeners) l.onTaskResult(task, result, realCause, info);
    }

    /** Running state of one task. */
    public static class DispatchInfo {
        private final int id;
        int blockCount;
        long currentOffset;
        long totalLength = -1;
        boolean infoReady;
        boolean connected;

        public DispatchInfo(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public int getBlockCount() {
            return blockCount;
        }

        public long getCurrentOffset() {
            return currentOffset;
        }

        /** -1 when the server sent no length. */
        public long getTotalLength() {
            return totalLength;
        }

        public boolean isInfoReady() {
            return infoReady;
        }
    }

    public interface DispatchListener {
        void onTaskStart(@NonNull DownloadTask task, @NonNull DispatchInfo info);

        void onTaskResult(@NonNull DownloadTask task, @NonNull DownloadResult result,
                          @Nullable Exception realCause, @NonNull DispatchInfo info);

        default void onConnected(@NonNull DownloadTask task, int blockCount, long currentOffset,
                                 long totalLength) {
        }

        default void onProgress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        }

        default void onRetry(@NonNull DownloadTask task, @NonNull ResumeFailureReason cause) {
        }
    }
}
